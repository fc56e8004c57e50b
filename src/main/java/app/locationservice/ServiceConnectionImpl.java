/*
 * Implements one ServiceConnection that serves four kinds of targets, chosen by the integer type
 * passed to its constructor. Both callbacks switch on type and cast target to the class that
 * matches that branch: 0 is a LocationPlugin, 1 a ConfigCollectCoroutine, 2 an InAppSelector, and
 * any other value a FingerprintSession. A target whose class does not match its type throws
 * ClassCastException when the callback runs. On connect, each branch turns the IBinder into its
 * service object and hands it to the target; on disconnect, each branch either logs, posts a task,
 * or clears the target's state.
 */
package app.locationservice;

import binding.ActivityBindingImpl;

import bytes.ByteUtils;

import callbacks.FingerprintCallback;

import collections.ListUtils;

import connection.ConfigCollectCoroutine;
import connection.DisconnectTask;
import connection.ServiceRegistry;

import dispatch.DispatcherContext;

import handlers.MethodCallHandlerImpl;

import helpers.ByteLists;

import host.HostActivity;

import inapp.InAppSelector;

import session.FingerprintSession;

import text.CharsetHolder;

import android.content.ServiceConnection;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import ru.fp.sdk.corext.DateLabel;
import ru.fp.sdk.corext.SdkBinder;
import ru.fp.sdk.corext.manifest.MobileSdkService;

import zone.bi.mobile.fingerprint.impl.cs.FingerprintConstants;
import zone.bi.mobile.fingerprint.impl.cs.FpWorkerService;
import zone.bi.mobile.fingerprint.impl.cs.FpWorkerServiceProxy;

public final class ServiceConnectionImpl implements ServiceConnection {

    /**
     * Fixed at construction. It decides which branch both callbacks take and therefore which class
     * target must be.
     */
    public final int type;

    /**
     * Receives the connected service. It is cast according to type, so its class must match that
     * value.
     */
    public final java.lang.Object target;

    public ServiceConnectionImpl(final java.lang.Object target, final int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onServiceConnected(final android.content.ComponentName componentName, final android.os.IBinder iBinder) {
        switch (this.type) {
            case 0:
                android.util.Log.d("LocationPlugin", "Service connected: " + componentName);
                // A binder of any other class leaves the plugin untouched and only logs the
                // connection.
                if (iBinder instanceof ValueFadeActionUpdate) {
                    final com.lyokone.location.FlutterLocationService service = ((ValueFadeActionUpdate) iBinder).service;
                    final LocationPlugin locationPlugin = (LocationPlugin) this.target;
                    locationPlugin.locationService = service;
                    // Gives the service the current activity before any listeners are registered.
                    // This needs activityBinding to be non-null, so the plugin must still be
                    // attached to an activity.
                    service.d((HostActivity) ((ActivityBindingImpl) locationPlugin.activityBinding).activity);
                    ((ActivityBindingImpl) locationPlugin.activityBinding).addListener(locationPlugin.locationService.e);
                    ((java.util.HashSet) ((ActivityBindingImpl) locationPlugin.activityBinding).listeners).add(locationPlugin.locationService.e);
                    ((java.util.HashSet) ((ActivityBindingImpl) locationPlugin.activityBinding).listeners).add(locationPlugin.locationService);
                    // Hands locationService.e and the service to both channel handlers.
                    // LocationPlugin.release nulls these same fields later. methodHandler and
                    // streamHandler must exist, which means the engine must be attached.
                    final MethodCallHandlerImpl methodHandler = locationPlugin.methodHandler;
                    methodHandler.location = locationPlugin.locationService.e;
                    methodHandler.locationService = locationPlugin.locationService;
                    locationPlugin.streamHandler.location = locationPlugin.locationService.e;
                    break;
                }
                break;
            case 1:
                final ConfigCollectCoroutine deviceService = (ConfigCollectCoroutine) this.target;
                deviceService.logger.log("ServiceConnectionImpl.onServiceConnected(%s)", componentName);
                // Work on the binder is posted to the coroutine's handler instead of running
                // inline in the callback; disconnect uses the same handler, so both tasks run in
                // the order they were posted.
                deviceService.getHandler().post(new ServiceRegistry(this, iBinder));
                break;
            case 2:
                // Any other binder class makes this branch do nothing, so the selector's
                // dispatcherContext is left uncompleted.
                if (iBinder instanceof SdkBinder) {
                    final MobileSdkService boundService = ((SdkBinder) iBinder).service;
                    final InAppSelector inAppSelector = (InAppSelector) this.target;
                    final DispatcherContext sdkContext = DateLabel.dispatcherContext;
                    // Bytes are taken one at a time, skipping ahead by the listed step after each one
                    final byte[] firstEncoded = { 77, 80, -100, 100, -105, 111, 78, -20, -124, -21, 98, -75, -43, 104, 101, 105, 95,
                            -114, -87, 108, 33, -50, 76, -123, 101, -117, 105, -13, 35, 83, 0, -35, -90, 100, -90, -52,
                            107, -16, 88, -82 };
                    // Gives the skip after each byte taken. Once the list runs out, only the index
                    // returned by appendByte moves the loop forward.
                    final List firstSteps = ListUtils.listOf(new Integer[] { 4, 4, 4, 3, 4, 4, 3, 2, 3 });
                    final ArrayList firstBytes = new ArrayList<>();
                    int firstIndex = 0;
                    int firstStep = 0;
                    // The loop ends when the index reaches 40. The bytes collected so far are then
                    // turned into a string with CharsetHolder.charset.
                    while (firstIndex < 40) {
                        firstIndex = ByteLists.appendByte(firstEncoded[firstIndex], firstBytes, firstIndex, 1);
                        if (firstStep < firstSteps.size()) {
                            firstIndex += ((Number) firstSteps.get(firstStep)).intValue();
                            firstStep++;
                        }
                    }
                    final String firstDecoded = new String(ByteUtils.toByteArray(firstBytes), CharsetHolder.charset);
                    final byte[] secondEncoded = { 83, 70, -89, -5, 116, -6, 114, 67, 97, -5, -18, 78, 68, 114, -127, 27, 41, 79, 116,
                            -10, -86, 18, 105, 122, -27, 4, 110, 102, -68, 103, -105, 39, 74, -31, 32, -116, 123, 103,
                            77, 51, 94, 111, -48, 120, -25, 98, 8, 71, -61, 105, 80, -8, 106, 30, 108, -74, -44, -20,
                            101, 12, 24, -74, -111, 83, -17, -5, 100, -41, 3, 55, -117, 107, -96, 98, 32, -45, 74, -18,
                            115, -48, 105, -1, 93, 101, 19, 72, 42, 32, 114, -27, -92, 118, -79, 6, 105, -120, 106,
                            -103, -87, 99, 84, 32, -69, 29, 101, 127, -36, 46, -90, 35, 72, -63, 46, 15, 82, 46, -47,
                            -107 };
                    final List secondSteps = ListUtils.listOf(new Integer[] { 3, 3, 4, 4, 3, 3, 2, 4, 3, 2, 3, 3, 4, 3, 4,
                            2, 4, 2, 3, 4, 4, 2, 2, 4, 4, 2, 4, 2, 2 });
                    final ArrayList secondBytes = new ArrayList<>();
                    int secondIndex = 0;
                    int secondStep = 0;
                    // The same walk as the first array, with its own step list and a bound of 118.
                    while (secondIndex < 118) {
                        secondIndex = ByteLists.appendByte(secondEncoded[secondIndex], secondBytes, secondIndex, 1);
                        if (secondStep < secondSteps.size()) {
                            secondIndex += ((Number) secondSteps.get(secondStep)).intValue();
                            secondStep++;
                        }
                    }
                    final MobileSdkService mobileSdkService = boundService;
                    // Both decoded strings go to DateLabel.report with false. After that, the
                    // selector's dispatcherContext is completed with the bound service as its
                    // second argument.
                    DateLabel.report(firstDecoded, new String(ByteUtils.toByteArray(secondBytes), CharsetHolder.charset), false);
                    ((DispatcherContext) inAppSelector.dispatcherContext).complete(null, mobileSdkService);
                    break;
                }
                break;
            default:
                final int fingerprintCode = FingerprintConstants.defaultCode;
                int resultCode = -1;
                FpWorkerService impl;
                // A null binder leaves the worker null, but ready is still set to true below.
                if (iBinder == null) {
                    impl = null;
                }
                else {
                    // The usual AIDL lookup: a binder in the same process returns its
                    // FpWorkerService implementation directly, and a binder from another process
                    // is wrapped in FpWorkerServiceProxy, which forwards calls across the binder.
                    final IInterface queryLocalInterface = iBinder.queryLocalInterface("zone.bi.mobile.fingerprint.impl.cs.IFpWorkerService");
                    if (queryLocalInterface == null || !(queryLocalInterface instanceof FpWorkerService)) {
                        impl = new FpWorkerServiceProxy(iBinder);
                    }
                    else {
                        impl = (FpWorkerService)queryLocalInterface;
                    }
                }
                final FingerprintSession fingerprintSession = (FingerprintSession)this.target;
                fingerprintSession.worker = impl;
                // Set whether or not a worker was obtained, so ready alone does not mean worker is
                // non-null.
                fingerprintSession.ready = true;
                // The callback only runs when both a callback and a worker exist. If getCode
                // throws RemoteException, the callback receives -1.
                if (fingerprintSession.callback != null && impl != null) {
                    try {
                        resultCode = impl.getCode();
                    }
                    catch (RemoteException ex) {}
                    ((FingerprintCallback) fingerprintSession.callback).onResult(resultCode);
                    break;
                }
                break;
        }
    }

    @Override
    public void onServiceDisconnected(final android.content.ComponentName componentName) {
        final int i = this.type;
        // The location branch only logs. The plugin's references are cleared by
        // LocationPlugin.release, not here.
        if (i == 0) {
            android.util.Log.d("LocationPlugin", "Service disconnected:" + componentName);
            return;
        }
        if (i != 1) {
            if (i != 2) {
                // Reverses the connect branch: ready goes false and the worker is dropped, so
                // later users see no service.
                final FingerprintSession fingerprintSession = (FingerprintSession)this.target;
                fingerprintSession.ready = false;
                fingerprintSession.worker = null;
                return;
            }
            ((InAppSelector)this.target).disconnect();
        }
        else {
            // Posts a DisconnectTask to the same handler as the connect task, so it runs after any
            // ServiceRegistry task already queued.
            final ConfigCollectCoroutine configCollectCoroutine = (ConfigCollectCoroutine)this.target;
            configCollectCoroutine.logger.log("ServiceConnectionImpl.onServiceDisconnected(%s)", componentName);
            configCollectCoroutine.getHandler().post(new DisconnectTask(this, 1));
        }
    }
}
