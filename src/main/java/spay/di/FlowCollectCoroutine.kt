/*
 * Wires one object whose eight Any?-typed fields are filled in three unrelated ways, depending on
 * which constructor runs. The first constructor takes an x3_2 component and builds a chain of
 * SingletonProvider-wrapped providers (storage, workerFactory, dataSource, repository, cache,
 * seamlessAuth) plus unscoped factories made from them. It registers 31 of those factories in a
 * ProviderMap keyed by class and stores a singleton IndexedProvider over that map in settings. The
 * second constructor stores four module handles and gives the other four fields lazies built from
 * LazyPart callbacks on this object, while the third only records work-runtime objects and an
 * application context. createSessionHandler and resolveModule cast the fields, so each works only
 * on an instance whose constructor stored the types it expects.
 */
package spay.di

import android.content.Context

import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkSpec

import adapter.ProviderAdapters
import bindings.DependencyFactory
import core.RuntimeHandle
import datastore.StorageModule
import inject.IndexedProvider
import inject.InstanceProvider
import inject.ProviderMap
import inject.ProviderMapBuilder
import inject.SingletonProvider
import lazies.Lazies
import modules.ModuleApi
import processing.ProcessorHandle
import services.ServiceModule
import tasks.TaskScheduler
import values.LazyValue
import workconfig.WorkConfig

import java.util.ArrayList

import com.tallara.A1_2
import com.tallara.Ac
import com.tallara.B5_2
import com.tallara.Be
import com.tallara.C6_2
import com.tallara.C8_2
import com.tallara.Cc
import com.tallara.D7_2
import com.tallara.E3_2
import com.tallara.E9_2
import com.tallara.Eg
import com.tallara.Ge
import com.tallara.H_2
import com.tallara.I4_2
import com.tallara.J1_2
import com.tallara.J2_2
import com.tallara.J4_2
import com.tallara.J9_2
import com.tallara.Kf
import com.tallara.L0_2
import com.tallara.M0_2
import com.tallara.Md
import com.tallara.N1_2
import com.tallara.Nf
import com.tallara.Ng
import com.tallara.Pf
import com.tallara.Q4_2
import com.tallara.R1_2
import com.tallara.R3_2
import com.tallara.R4_2
import com.tallara.S3_2
import com.tallara.V6_2
import com.tallara.W1_2
import com.tallara.Xe
import com.tallara.Y0_2
import com.tallara.Y8_2
import com.tallara.Ya_2
import com.tallara.c4_2
import com.tallara.d7_2
import com.tallara.dc
import com.tallara.g3_2
import com.tallara.gc
import com.tallara.ic
import com.tallara.l1_2
import com.tallara.m3_2
import com.tallara.m5_2
import com.tallara.mb
import com.tallara.mc
import com.tallara.o8_2
import com.tallara.p_2
import com.tallara.q_2
import com.tallara.rf
import com.tallara.s4_2
import com.tallara.s9_2
import com.tallara.sh
import com.tallara.th
import com.tallara.u1_2
import com.tallara.u4_2
import com.tallara.ug
import com.tallara.vb
import com.tallara.w_2
import com.tallara.x1_2
import com.tallara.x3_2
import com.tallara.xc
import com.tallara.y_2

/**
 * Fields are declared Any? so the three constructors can reuse the same slots for different types;
 * for example parent holds an x3_2 after the first constructor, a ModuleHost after the second and
 * a WorkConfig after the third, so any reader must cast according to how the instance was built.
 */
class FlowCollectCoroutine {
    @JvmField
    val parent: Any?
    @JvmField
    val storage: Any?
    @JvmField
    val workerFactory: Any?
    @JvmField
    val dataSource: Any?
    @JvmField
    val repository: Any?
    @JvmField
    val cache: Any?
    @JvmField
    val seamlessAuth: Any?
    @JvmField
    var settings: Any?

    constructor(component: x3_2) {
        // The component is kept so that createSessionHandler can later read its providers and call
        // b() on it.
        parent = component
        // storage is the one scoped provider here built with no input from the component;
        // repository, dependencyProvider and several l1_2, E3_2 and A1_2 factories all take it.
        storage = SingletonProvider.of(ProviderAdapters.adapt(V6_2(7)))
        // y0Factory4 is used twice: wrapped inside j4Provider here, and passed unwrapped to Ng and
        // C6_2 further down.
        val y0Factory4 = Y0_2(component.e, 4)
        val j4Provider = SingletonProvider.of(ProviderAdapters.adapt(J4_2(y0Factory4, component.s, 0)))
        // workerFactory is built from j4Provider and component.j and is itself the input of
        // l0Provider, so the steps up to dataSource must stay in this order, because each one
        // needs the provider object made just before it.
        workerFactory = SingletonProvider.of(ProviderAdapters.adapt(DependencyFactory(j4Provider, component.j, 2)))
        val l0Provider = SingletonProvider.of(ProviderAdapters.adapt(L0_2(workerFactory as InstanceProvider, 5)))
        val j9Provider = SingletonProvider.of(ProviderAdapters.adapt(J9_2(l0Provider, component.p, component.h)))
        // Traced chain for dataSource: y0Factory4 feeds j4Provider, which with component.j feeds
        // workerFactory, then l0Provider, then j9Provider (the three-argument J9_2), and finally
        // this four-argument J9_2 with trailing 2, which also reads component.e and component.h
        // directly; createSessionHandler reads the result again through an InstanceProvider cast.
        dataSource = SingletonProvider.of(ProviderAdapters.adapt(J9_2(component.e, j9Provider, component.h, 2)))
        // r3BaseFactory is not wrapped in SingletonProvider.of; this single factory object is
        // passed by reference to the M0_2, Y8_2, R3_2, c4_2, H_2, W1_2 and u1_2 factories below.
        val r3BaseFactory = R3_2(dataSource as InstanceProvider, component.i, component.h, component.l, component.r)
        // repository depends only on storage and two component providers, and most of the
        // factories below take it.
        repository = SingletonProvider.of(
            ProviderAdapters.adapt(y_2(storage as InstanceProvider, component.i, component.l, 2))
        )
        val m0FirstFactory = M0_2(
            r3BaseFactory,
            component.s,
            repository as InstanceProvider,
            component.i,
            component.h,
            workerFactory as InstanceProvider
        )
        // y8Factory0, y8Factory1 and y8Factory2 share the same inputs and differ only in the
        // trailing number; 0 and 1 go to Ng, while 2 goes to u1FirstFactory.
        val y8Factory0 = Y8_2(r3BaseFactory, repository as InstanceProvider, component.h, 0)
        val y8Factory1 = Y8_2(r3BaseFactory, repository as InstanceProvider, component.h, 1)
        val r3Factory2 = R3_2(
            r3BaseFactory,
            repository as InstanceProvider,
            component.i,
            storage as InstanceProvider,
            component.h,
            2
        )
        val j2Factory0 = J2_2(
            component.t,
            storage as InstanceProvider,
            repository as InstanceProvider,
            component.l,
            0
        )
        val j4Factory2 = J4_2(component.t, component.i, 2)
        val l0Factory1 = L0_2(component.i, 1)
        // The three c4_2 factories built from component.i differ only in the trailing number and
        // all feed u1FirstFactory; c4Factory5 is also reused by r4FirstFactory.
        val c4Factory5 = c4_2(r3BaseFactory, component.i, 5)
        val c4Factory4 = c4_2(r3BaseFactory, component.i, 4)
        val c4Factory7 = c4_2(r3BaseFactory, component.i, 7)
        val y8Factory2 = Y8_2(r3BaseFactory, repository as InstanceProvider, component.h, 2)
        // j2Provider is a scoped four-argument J2_2, separate from the unscoped j2Factory0; it is
        // shared by u1FirstFactory, m3Factory, m0ThirdFactory, u1FifthFactory and r4Factory0.
        val j2Provider = SingletonProvider.of(
            ProviderAdapters.adapt(J2_2(component.h, component.i, storage as InstanceProvider, component.d))
        )
        val u1FirstFactory = u1_2(
            c4Factory5,
            c4Factory4,
            c4Factory7,
            y8Factory2,
            component.i,
            storage as InstanceProvider,
            j2Provider,
            component.d
        )
        // cache wraps L0_2 over repository with trailing 2 in a singleton, while l0Factory6 below
        // builds L0_2 over the same repository unscoped with trailing 6; both go to Ng.
        cache = SingletonProvider.of(ProviderAdapters.adapt(L0_2(repository as InstanceProvider, 2)))
        val w1Factory1 = W1_2(r3BaseFactory, repository as InstanceProvider, component.u, component.m, 1)
        val hFactory1 = H_2(r3BaseFactory, 1)
        val l0Factory6 = L0_2(repository as InstanceProvider, 6)
        // seamlessAuth is the scoped Y0_2 variant with trailing 3 from component.e; y0Factory4,
        // y0Factory1 and y0Factory6 come from the same source unscoped, and createSessionHandler
        // reads this field later.
        seamlessAuth = SingletonProvider.of(ProviderAdapters.adapt(Y0_2(component.e, 3)))
        val r3SecondFactory = R3_2(
            r3BaseFactory,
            component.s,
            repository as InstanceProvider,
            component.h,
            workerFactory as InstanceProvider
        )
        val c4Factory2 = c4_2(r3BaseFactory, repository as InstanceProvider, 2)
        val c4Factory1 = c4_2(r3BaseFactory, repository as InstanceProvider, 1)
        val y0Factory1 = Y0_2(component.e, 1)
        // Ng takes 29 inputs matched by position, so this order must follow Ng's constructor; the
        // result is registered below under D7_2.
        val ngFactory = Ng(
            storage as InstanceProvider,
            component.i,
            m0FirstFactory,
            y8Factory0,
            y8Factory1,
            r3Factory2,
            j2Factory0,
            j4Factory2,
            l0Factory1,
            u1FirstFactory,
            component.h,
            cache as InstanceProvider,
            repository as InstanceProvider,
            w1Factory1,
            component.u,
            hFactory1,
            workerFactory as InstanceProvider,
            y0Factory4,
            component.l,
            l0Provider,
            j9Provider,
            l0Factory6,
            component.d,
            seamlessAuth as InstanceProvider,
            r3SecondFactory,
            c4Factory2,
            c4Factory1,
            component.f,
            y0Factory1
        )
        val l1Factory7 = l1_2(
            component.l,
            component.i,
            repository as InstanceProvider,
            storage as InstanceProvider,
            7
        )
        // dependencyFactory3 reads j9Provider and is shared by m0SecondFactory and r4Factory2.
        val dependencyFactory3 = DependencyFactory(j9Provider, component.i, 3)
        val m0SecondFactory = M0_2(
            component.l,
            component.i,
            storage as InstanceProvider,
            repository as InstanceProvider,
            component.h,
            dependencyFactory3
        )
        val r4Factory2 = R4_2(
            component.l,
            component.i,
            storage as InstanceProvider,
            repository as InstanceProvider,
            component.h,
            component.u,
            dependencyFactory3,
            2
        )
        // dependencyProvider is the scoped DependencyFactory over storage with trailing 4, used by
        // m3Factory and r4FirstFactory.
        val dependencyProvider = SingletonProvider.of(
            ProviderAdapters.adapt(DependencyFactory(storage as InstanceProvider, component.h, 4))
        )
        val m3Factory = m3_2(
            component.l,
            component.i,
            component.h,
            storage as InstanceProvider,
            repository as InstanceProvider,
            component.u,
            j2Provider,
            workerFactory as InstanceProvider,
            dependencyProvider
        )
        val e3Factory1 = E3_2(
            component.l,
            component.i,
            storage as InstanceProvider,
            repository as InstanceProvider,
            component.h,
            1
        )
        // l1Factory3 passes storage before repository, while l1Factory7, l1Factory4, l1Factory1,
        // l1Factory0 and l1Factory6 pass repository first, and l1Factory2 and l1Factory5 pass
        // workerFactory in storage's place; keep each call's argument order as written when
        // editing.
        val l1Factory3 = l1_2(
            component.l,
            component.i,
            storage as InstanceProvider,
            repository as InstanceProvider,
            3
        )
        val l1Factory4 = l1_2(
            component.l,
            component.i,
            repository as InstanceProvider,
            storage as InstanceProvider,
            4
        )
        val l1Factory1 = l1_2(
            component.l,
            component.i,
            repository as InstanceProvider,
            storage as InstanceProvider,
            1
        )
        val l1Factory0 = l1_2(
            component.l,
            component.i,
            repository as InstanceProvider,
            storage as InstanceProvider,
            0
        )
        val l1Factory2 = l1_2(
            component.l,
            component.i,
            repository as InstanceProvider,
            workerFactory as InstanceProvider,
            2
        )
        val e3Factory2 = E3_2(
            component.l,
            component.i,
            storage as InstanceProvider,
            repository as InstanceProvider,
            component.h,
            2
        )
        val y0Factory6 = Y0_2(component.e, 6)
        val r3Factory3 = R3_2(
            component.l,
            component.i,
            repository as InstanceProvider,
            storage as InstanceProvider,
            y0Factory6,
            3
        )
        // l0Factory12 is used only by j2SecondFactory.
        val l0Factory12 = L0_2(component.i, 12)
        val j2SecondFactory = J2_2(component.l, component.i, l0Factory12, repository as InstanceProvider)
        // u1SecondFactory is one unscoped factory shared by c6Factory, the four A1_2 factories,
        // r4ThirdFactory, m0ThirdFactory and u1FifthFactory.
        val u1SecondFactory = u1_2(
            component.i,
            storage as InstanceProvider,
            component.h,
            component.u,
            component.m,
            seamlessAuth as InstanceProvider,
            component.l,
            r3BaseFactory
        )
        val hFactory0 = H_2(r3BaseFactory, 0)
        val r4FirstFactory = R4_2(
            c4Factory5,
            repository as InstanceProvider,
            component.i,
            hFactory0,
            component.h,
            dependencyProvider,
            storage as InstanceProvider
        )
        // component.v is read only in this call.
        val r4SecondFactory = R4_2(
            component.i,
            component.l,
            cache as InstanceProvider,
            component.u,
            repository as InstanceProvider,
            workerFactory as InstanceProvider,
            component.v
        )
        val pFactory0 = p_2(component.u, component.l, 0)
        val c4Factory3 = c4_2(r3BaseFactory, repository as InstanceProvider, 3)
        // C6_2 gathers 17 inputs, including component.k_2, which is read nowhere else; the result
        // is registered under Ge.
        val c6Factory = C6_2(
            storage as InstanceProvider,
            component.i,
            repository as InstanceProvider,
            component.l,
            u1SecondFactory,
            component.u,
            r4FirstFactory,
            r4SecondFactory,
            pFactory0,
            c4Factory3,
            y0Factory4,
            y0Factory1,
            j4Factory2,
            component.h,
            component.d,
            workerFactory as InstanceProvider,
            component.k_2
        )
        val c4Factory0 = c4_2(r3BaseFactory, repository as InstanceProvider, 0)
        val c4Factory6 = c4_2(r3BaseFactory, repository as InstanceProvider, 6)
        val u1ThirdFactory = u1_2(
            component.l,
            component.i,
            repository as InstanceProvider,
            storage as InstanceProvider,
            c4Factory0,
            c4Factory3,
            c4Factory2,
            c4Factory6
        )
        val w1Factory0 = W1_2(
            r3BaseFactory,
            storage as InstanceProvider,
            repository as InstanceProvider,
            component.i,
            0
        )
        val u1FourthFactory = u1_2(
            component.l,
            component.i,
            repository as InstanceProvider,
            storage as InstanceProvider,
            component.u,
            w1Factory0,
            component.m,
            workerFactory as InstanceProvider
        )
        val yFactory3 = y_2(component.i, repository as InstanceProvider, component.l, 3)
        val a1Factory2 = A1_2(
            component.l,
            component.i,
            u1SecondFactory,
            repository as InstanceProvider,
            storage as InstanceProvider,
            2
        )
        val r4ThirdFactory = R4_2(
            component.l,
            component.i,
            u1SecondFactory,
            repository as InstanceProvider,
            storage as InstanceProvider,
            component.h,
            component.u
        )
        val a1Factory3 = A1_2(
            component.l,
            component.i,
            u1SecondFactory,
            repository as InstanceProvider,
            storage as InstanceProvider,
            3
        )
        val a1Factory0 = A1_2(
            component.l,
            component.i,
            u1SecondFactory,
            repository as InstanceProvider,
            storage as InstanceProvider,
            0
        )
        val a1Factory1 = A1_2(
            component.l,
            component.i,
            u1SecondFactory,
            repository as InstanceProvider,
            storage as InstanceProvider,
            1
        )
        val m0ThirdFactory = M0_2(
            component.l,
            component.i,
            u1SecondFactory,
            repository as InstanceProvider,
            storage as InstanceProvider,
            j2Provider
        )
        val u1FifthFactory = u1_2(
            component.l,
            component.i,
            u1SecondFactory,
            repository as InstanceProvider,
            storage as InstanceProvider,
            j2Provider,
            workerFactory as InstanceProvider,
            component.h
        )
        val r4Factory0 = R4_2(
            component.l,
            component.i,
            repository as InstanceProvider,
            j2Provider,
            component.h,
            storage as InstanceProvider,
            workerFactory as InstanceProvider,
            0
        )
        val l1Factory6 = l1_2(
            component.l,
            component.i,
            repository as InstanceProvider,
            storage as InstanceProvider,
            6
        )
        val l1Factory5 = l1_2(
            component.l,
            component.i,
            repository as InstanceProvider,
            workerFactory as InstanceProvider,
            5
        )
        val yFactory1 = y_2(component.i, repository as InstanceProvider, component.l, 1)
        val yFactory0 = y_2(component.i, repository as InstanceProvider, component.l, 0)
        val e3Factory0 = E3_2(
            component.l,
            component.i,
            repository as InstanceProvider,
            storage as InstanceProvider,
            component.u,
            0
        )
        // Factories keyed by the class they build
        val builder = ProviderMapBuilder(0)
        // Each map value is a plain factory passed through adapt without SingletonProvider.of,
        // unlike the fields above; every key class appears exactly once across these 31 puts.
        builder.put(D7_2::class.java, ProviderAdapters.adapt(ngFactory))
        builder.put(I4_2::class.java, ProviderAdapters.adapt(l1Factory7))
        builder.put(N1_2::class.java, ProviderAdapters.adapt(m0SecondFactory))
        builder.put(rf::class.java, ProviderAdapters.adapt(r4Factory2))
        builder.put(gc::class.java, ProviderAdapters.adapt(m3Factory))
        builder.put(x1_2::class.java, ProviderAdapters.adapt(e3Factory1))
        builder.put(Be::class.java, ProviderAdapters.adapt(l1Factory3))
        builder.put(Nf::class.java, ProviderAdapters.adapt(l1Factory4))
        builder.put(ic::class.java, ProviderAdapters.adapt(l1Factory1))
        builder.put(s9_2::class.java, ProviderAdapters.adapt(l1Factory0))
        builder.put(Ac::class.java, ProviderAdapters.adapt(l1Factory2))
        builder.put(C8_2::class.java, ProviderAdapters.adapt(e3Factory2))
        builder.put(B5_2::class.java, ProviderAdapters.adapt(r3Factory3))
        builder.put(th::class.java, ProviderAdapters.adapt(j2SecondFactory))
        builder.put(Ge::class.java, ProviderAdapters.adapt(c6Factory))
        builder.put(J1_2::class.java, ProviderAdapters.adapt(u1ThirdFactory))
        builder.put(Ya_2::class.java, ProviderAdapters.adapt(u1FourthFactory))
        builder.put(s4_2::class.java, ProviderAdapters.adapt(yFactory3))
        builder.put(Kf::class.java, ProviderAdapters.adapt(a1Factory2))
        builder.put(Xe::class.java, ProviderAdapters.adapt(r4ThirdFactory))
        builder.put(R1_2::class.java, ProviderAdapters.adapt(a1Factory3))
        builder.put(E9_2::class.java, ProviderAdapters.adapt(a1Factory0))
        builder.put(Pf::class.java, ProviderAdapters.adapt(a1Factory1))
        builder.put(mb::class.java, ProviderAdapters.adapt(m0ThirdFactory))
        builder.put(S3_2::class.java, ProviderAdapters.adapt(u1FifthFactory))
        builder.put(xc::class.java, ProviderAdapters.adapt(r4Factory0))
        builder.put(g3_2::class.java, ProviderAdapters.adapt(l1Factory6))
        builder.put(ug::class.java, ProviderAdapters.adapt(l1Factory5))
        builder.put(Md::class.java, ProviderAdapters.adapt(yFactory1))
        builder.put(o8_2::class.java, ProviderAdapters.adapt(yFactory0))
        builder.put(dc::class.java, ProviderAdapters.adapt(e3Factory0))
        // The map is the only route from settings to these factories; locals that are neither map
        // values nor fields stay reachable only through the objects that took them, such as Ng and
        // C6_2.
        val entries = builder.entries
        val providerMap = ProviderMap(entries)
        // settings is the last field assigned, only after every map entry is in place.
        settings = SingletonProvider.of(ProviderAdapters.adapt(IndexedProvider(providerMap, 6)))
    }

    constructor(
        runtime: RuntimeHandle,
        host: ModuleHost,
        storageModule: StorageModule,
        config: ModuleConfig,
        serviceModule: ServiceModule
    ) {
        // The four module handles are stored before this object is passed to any LazyPart, so a
        // LazyPart that reads these fields later finds them set.
        parent = host
        storage = storageModule
        workerFactory = config
        dataSource = serviceModule
        // Each lazy wraps a LazyPart holding this object and a distinct index, from 3 for
        // repository down to 0 for settings.
        repository = Lazies.create(LazyPart(this, 3))
        cache = Lazies.create(LazyPart(this, 2))
        seamlessAuth = Lazies.create(LazyPart(this, 1))
        settings = Lazies.create(LazyPart(this, 0))
    }

    constructor(
        context: Context,
        workConfig: WorkConfig,
        taskScheduler: TaskScheduler,
        processorHandle: ProcessorHandle,
        database: WorkDatabase,
        workSpec: WorkSpec,
        values: ArrayList<*>
    ) {
        // The same slots hold work-runtime objects here: parent takes the WorkConfig, dataSource
        // the WorkDatabase, repository the WorkSpec and cache the list of values.
        parent = workConfig
        storage = taskScheduler
        workerFactory = processorHandle
        dataSource = database
        repository = workSpec
        cache = values
        // Storing applicationContext rather than context means this object keeps the process-wide
        // application context instead of a possibly shorter-lived one such as an Activity.
        val applicationContext: Context = context.applicationContext
        seamlessAuth = applicationContext
        settings = androidx.biometric.e_2(20)
    }

    fun createSessionHandler(): Cc {
        // Relies on the first constructor's contents: parent must be an x3_2 and storage,
        // seamlessAuth and dataSource must be InstanceProviders, otherwise these casts throw
        // ClassCastException.
        val component = parent as x3_2
        // component.i and component.h are each read twice and component.b() is called twice;
        // whether both reads give the same object depends on those providers and on b(), so the Cc
        // arguments and the q_2 arguments may or may not share instances.
        val dataContract = component.i.get() as u4_2
        val sPayStorage = (storage as InstanceProvider).get() as mc
        val featuresSource = component.h
        val featuresHandler = featuresSource.get() as Q4_2
        val authHandler = component.u.get() as w_2
        val setCookieHandler = component.m.get() as vb
        val seamlessAuthFeature = (seamlessAuth as InstanceProvider).get() as d7_2
        val rd = component.b()
        val sPayDataSource = (dataSource as InstanceProvider).get() as m5_2
        val sPayDataContract = component.i.get() as u4_2
        val dataFeaturesHandler = featuresSource.get() as Q4_2
        val dataRd = component.b()
        // Each call of this method constructs two separate sh objects and a new Eg for q_2.
        val sh1 = sh()
        val sh2 = sh()
        val eg = Eg()
        // q_2 is built first from the second set of reads; Cc then takes the first set plus this
        // q_2 as its last argument.
        val dataRepository = q_2(sPayDataSource, sPayDataContract, dataFeaturesHandler, dataRd, sh1, sh2, eg)
        return Cc(dataContract, sPayStorage, featuresHandler, authHandler, setCookieHandler, seamlessAuthFeature, rd, dataRepository)
    }

    fun resolveModule(): ModuleApi {
        // Works only when settings holds a LazyValue; the value from getValue is cast to
        // ModuleApi, so another type in either place throws ClassCastException.
        return (settings as LazyValue).getValue() as ModuleApi
    }
}
