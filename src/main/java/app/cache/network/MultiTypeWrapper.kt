/*
 * One class implements many unrelated interfaces and behaves according to the constructor that
 * built it. Each constructor stores an integer kind and an untyped delegate, such as a map of
 * migrations, a depth-sorted set, a heap-sized object, a Gson adapter, an atomic flag, a view or a
 * resumable callback. Each method casts the delegate to the type it needs, so it only works on an
 * instance built with that type. The companion holds stateless helpers, and the cache-file methods
 * chain filenameForUrl, parentDir and writeTempCacheFile.
 */
package app.cache.network

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import ab.Q_2
import ab.d_2
import ab.f_2
import ab.g_2
import ab.k
import ab.n_2
import B.d1_2
import com.android.volley.Response
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import d9.D_2
import d9.G_2
import d9.s
import d9.t_2
import d9.v_2
import d9.x_2
import D4.i_2
import ha.l
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Reader
import java.io.Serializable
import java.lang.reflect.Type
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.TreeMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import O9.e_2
import okhttp3.ResponseBody
import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface
import org.json.JSONObject
import p7.r
import q9.p_2
import Q0.C0_2
import Q1.o_2
import r1.z_2
import flutter.webview.m_2
import W4.b_2
import x.w_2

/**
 * Interface methods dispatch on the delegate's runtime type, not on kind. Only toString reads
 * kind.
 */
class MultiTypeWrapper :
    z_2,
    C.b_2,
    i_2,
    H7.c_2,
    O6.a_2,
    e_2,
    s,
    o_2,
    f_2<Any?>,
    g_2<Any?, Any?>,
    k<ResponseBody, Any?>,
    Response.Listener<Any?> {

    /**
     * Set once by every constructor. The typed constructors fix it at 7, 22, 27 or 28, and the
     * others take it from the caller.
     */
    @JvmField
    val kind: Int

    /**
     * Its class must match the casts in the methods called on this instance. The (kind, flag)
     * constructor leaves it null.
     */
    @JvmField
    var delegate: Any? = null

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Fetches a value from an O6.c_2 delegate and wraps it in M6.f_2. The value must be an M6.i_2,
     * or the cast throws.
     */
    override fun a(): Any? {
        val value = (delegate as O6.c_2).a()
        return M6.f_2(value as M6.i_2)
    }

    /**
     * On success, resumes the delegate with the response's b value. Otherwise it resumes with
     * u8.e_2.c applied to an n_2 built from the whole response.
     */
    override fun onResponse(call: d_2<Any?>, response: Q_2<Any?>) {
        val successful = response.a.isSuccessful
        val continuation = delegate as l
        if (successful) {
            continuation.resumeWith(response.b)
            return
        }
        continuation.resumeWith(u8.e_2.c(n_2(response)))
    }

    constructor(delegate: Any?, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    /**
     * Kind 5 gets the empty map that addMigrations fills, and 14 gets the set used by add, remove
     * and toString. Kind 15 gets an object built around this instance, and 19 a counter starting
     * at 0. Every other kind, including the 4 used by decode and encode, gets Ea.a_2(-1, null,
     * true).
     */
    constructor(kind: Int) {
        this.kind = kind
        delegate = when (kind) {
            5 -> LinkedHashMap<Any?, Any?>()
            14 -> C0_2(Q0.f_2.b)
            15 -> Q1.g_2(this)
            19 -> AtomicInteger(0)
            else -> Ea.a_2(-1, null, true)
        }
    }

    /**
     * Ignores the level and does nothing.
     */
    override fun a(level: Int) {}

    /**
     * Turns the JSONObject into text and resumes the delegate with it. A response of any other
     * type throws ClassCastException.
     */
    override fun onResponse(response: Any?) {
        val json = (response as JSONObject).toString()
        (delegate as D8.k).resumeWith(json)
    }

    constructor(context: Context) {
        kind = 7
        // Touches the class so its static state is initialised.
        F7.I_2.a
        val activityManager = context.getSystemService("activity") as ActivityManager
        // A seventh of the app's heap; 0x100000 is the large-heap flag.
        val maxSize = (
            (if ((context.applicationInfo.flags and 0x100000) != 0) activityManager.largeMemoryClass
            else activityManager.memoryClass) * 1048576L / 7L
            ).toInt()
        // With a memory class of 256, the size is 256 × 1048576 / 7 = 38347922. The product is
        // computed as a Long, so it can't overflow before the division.
        delegate = F7.o_2(maxSize)
    }

    /**
     * The Gson argument is not stored. Only the adapter is kept, and convert reads with it.
     */
    constructor(gson: Gson, adapter: TypeAdapter<*>) {
        kind = 27
        delegate = adapter
    }

    /**
     * Wraps the initial value in an AtomicBoolean.
     */
    constructor(value: Boolean) {
        kind = 22
        delegate = AtomicBoolean(value)
    }

    constructor(view: TextView) {
        kind = 28
        // The delegate is c2.i_2 built from the view.
        delegate = c2.i_2(view)
    }

    companion object {
        @JvmStatic
        fun decode(text: String): ByteArray {
            // Each call builds a new kind-4 instance, so conversions share no state.
            return (MultiTypeWrapper(4).delegate as Ea.a_2).b(text)
        }

        @JvmStatic
        fun encode(bytes: ByteArray): String {
            return (MultiTypeWrapper(4).delegate as Ea.a_2).d(bytes)
        }

        @JvmStatic
        fun filenameForUrl(url: String, extension: b_2, isTemp: Boolean): String {
            var suffix = extension.a
            if (isTemp) {
                suffix = ".temp" + suffix
            }
            var sanitizedUrl = url.replace(Regex("\\W+"), "")
            // Keeps the whole file name within 255 characters.
            val maxLength = 242 - suffix.length
            // With the 10-character suffix ".temp.json", maxLength is 232. A longer name is
            // replaced by the fixed 32 hex digits of its MD5.
            if (sanitizedUrl.length > maxLength) {
                val digest: MessageDigest
                try {
                    digest = MessageDigest.getInstance("MD5")
                } catch (e: NoSuchAlgorithmException) {
                    // If MD5 is unavailable, the name is cut to maxLength instead of hashed.
                    sanitizedUrl = sanitizedUrl.substring(0, maxLength)
                    return b1.j_2.i("lottie_cache_", sanitizedUrl, suffix)
                }
                val bytes = digest.digest(sanitizedUrl.toByteArray())
                val builder = StringBuilder()
                for (value in bytes) {
                    // %02x formats a negative byte by adding 256, so -1 prints as "ff" and every
                    // byte yields exactly two digits.
                    builder.append(String.format("%02x", value))
                }
                sanitizedUrl = builder.toString()
            }
            return b1.j_2.i("lottie_cache_", sanitizedUrl, suffix)
        }

        @JvmStatic
        fun getConnectionTypes(capabilities: NetworkCapabilities?): ArrayList<String> {
            val types = ArrayList<String>()
            // 12 is the internet capability; the transports are wifi (1), wifi aware (5),
            // ethernet (3), vpn (4), cellular (0) and bluetooth (2).
            if (capabilities != null && capabilities.hasCapability(12)) {
                if (capabilities.hasTransport(1) || capabilities.hasTransport(5)) {
                    types.add("wifi")
                }
                if (capabilities.hasTransport(3)) {
                    types.add("ethernet")
                }
                if (capabilities.hasTransport(4)) {
                    types.add("vpn")
                }
                if (capabilities.hasTransport(0)) {
                    types.add("mobile")
                }
                if (capabilities.hasTransport(2)) {
                    types.add("bluetooth")
                }
                // An internet network with none of the listed transports is reported as "other".
                if (types.isEmpty() && capabilities.hasCapability(12)) {
                    types.add("other")
                }
                if (types.isEmpty()) {
                    types.add("none")
                }
                return types
            }
            // Null capabilities, or capabilities without internet, yield just ["none"].
            types.add("none")
            return types
        }
    }

    /**
     * Needs a kind-5 delegate. Migrations are indexed by their start value, then by end value in a
     * TreeMap, so the ends under each start stay sorted.
     */
    fun addMigrations(vararg migrations: F2.a_2) {
        for (migration in migrations) {
            val start = migration.a
            val byStart = delegate as LinkedHashMap<Int, TreeMap<Int, F2.a_2>>
            var existing = byStart[start]
            if (existing == null) {
                existing = TreeMap()
                byStart[start] = existing
            }
            val targets = existing
            val end = migration.b
            // A second migration with the same start and end replaces the first and logs a warning
            // under the "ROOM" tag.
            if (targets.containsKey(end)) {
                Log.w("ROOM", "Overriding migration " + targets[end] + " with " + migration)
            }
            targets[end] = migration
        }
    }

    /**
     * Offers no virtual nodes and returns null for every id.
     */
    fun createAccessibilityNodeInfo(virtualViewId: Int): Q1.f_2? {
        return null
    }

    /**
     * Reports no focused node for any focus type.
     */
    fun findFocus(focus: Int): Q1.f_2? {
        return null
    }

    /**
     * Needs a View delegate. A null delegate makes the call a no-op.
     */
    fun hideSoftInput() {
        val view = delegate as View?
        if (view != null) {
            (view.context.getSystemService("input_method") as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun parentDir(): File {
        val provider = delegate as N4.d_2
        val dir = File(provider.a.cacheDir, "lottie_network_cache")
        // A plain file at the directory's path is deleted first so mkdirs can create the
        // directory. Neither call's result is checked.
        if (dir.isFile) {
            dir.delete()
        }
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }

    /**
     * Handles no action and reports false.
     */
    fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    fun remove(node: Q0.I_2): Boolean {
        // Reports an unattached node through N0.a_2.b, then removes the node from the kind-14 set
        // and returns the set's answer.
        if (!node.I()) {
            N0.a_2.b("DepthSortedSet.remove called on an unattached node")
        }
        return (delegate as C0_2).remove(node)
    }

    /**
     * Resolves nested classes through their outer class and top-level classes through the package
     * fragment for their parent name.
     */
    fun resolveClass(javaClass: j9.n_2): d9.e_2? {
        val fqName = javaClass.c()
        val declaringClass = javaClass.a_7.declaringClass
        val outerClass = if (declaringClass != null) j9.n_2(declaringClass) else null
        // For A.B, A is resolved first, then B is looked up by short name in A's scope. Any
        // missing step gives null.
        if (outerClass != null) {
            val outerDescriptor = resolveClass(outerClass)
            val scope = outerDescriptor?.i0()
            val classifier = scope?.a(javaClass.e(), l9.c_2.FROM_JAVA_LOADER)
            if (classifier is d9.e_2) {
                return classifier
            }
        } else if (fqName != null) {
            val parent = fqName.e()
            // The fragment comes from the delegate's lookup of the parent name. If none is found,
            // the method falls through to null.
            val fragment = z8.n_2.O(m_2.h((delegate as p9.d_2).c(parent))) as p_2?
            if (fragment != null) {
                val resolver = fragment.k_2.d
                return resolver.v(javaClass.e(), javaClass)
            }
        }
        return null
    }

    fun setPaymentRequestEnabled(enabled: Boolean) {
        (delegate as WebSettingsBoundaryInterface).setPaymentRequestEnabled(enabled)
    }

    fun showSoftInput() {
        val view = delegate as View?
        if (view != null) {
            var target: View?
            if (!view.isInEditMode && !view.onCheckIsTextEditor()) {
                target = view.rootView.findFocus()
            } else {
                view.requestFocus()
                target = view
            }
            if (target == null) {
                // When nothing has focus, the content root becomes the target.
                target = view.rootView.findViewById<View>(android.R.id.content)
            }
            // Runs nothing unless the target's window has focus, and posts the work rather than
            // doing it inline.
            if (target != null && target.hasWindowFocus()) {
                target.post(P1.C_2(target, 0))
            }
        }
    }

    @Throws(IOException::class)
    fun writeTempCacheFile(url: String, stream: InputStream, extension: b_2): File {
        val fileName = filenameForUrl(url, extension, true)
        val file = File(parentDir(), fileName)
        try {
            val output: OutputStream = FileOutputStream(file)
            try {
                val buffer = ByteArray(1024)
                while (true) {
                    val read = stream.read(buffer)
                    // read returns -1 only at end of stream. Each pass writes exactly the bytes
                    // just read.
                    if (read == -1) {
                        break
                    }
                    output.write(buffer, 0, read)
                }
                output.flush()
            } finally {
                output.close()
            }
        } finally {
            stream.close()
        }
        return file
    }

    /**
     * Enqueues the call with a B.c_2 built from the future and 19, and returns the future without
     * waiting.
     */
    override fun adapt(call: d_2<Any?>): Any? {
        val enqueuedCall = call as ab.z_2<Any?>
        val future = ab.h_2(enqueuedCall)
        enqueuedCall.enqueue(B.c_2(future, 19))
        return future
    }

    override fun b(view: View): Boolean {
        // The passed pager's current item minus one, so item 3 gives 2. The delegate's pager moves
        // there only when its r flag is set, and true is returned either way.
        val item = (view as ViewPager2).currentItem - 1
        val pager = (delegate as r).d as ViewPager2
        if (pager.r) {
            pager.b(item)
        }
        return true
    }

    override fun build(): t_2 {
        // The delegate itself is the built result and must be a U9.c_2.
        return delegate as U9.c_2
    }

    /**
     * Like the other s-returning methods below, ignores its argument and returns this, so chained
     * calls change nothing.
     */
    override fun c(value: g9.u_2): s {
        return this
    }

    override fun calculatePosition_llwVHH4(
        anchorBounds: n1.k,
        windowSize: Long,
        layoutDirection: n1.m_2,
        popupContentSize: Long
    ): Long {
        // The offset holds x in its high and y in its low 32 bits. An offset of (10, 20) adds 10
        // to anchorBounds.a and 20 to anchorBounds.b. Each axis then goes through Ca.a_2.c with
        // the matching content and window sizes, and only the x axis depends on layout direction.
        val offset = ((delegate as N8.a_2).invoke() as n1.j_2).a
        // Packs the horizontal position into the high and the vertical one into the low 32 bits.
        return (Ca.a_2.c(
            anchorBounds.a + (offset shr 32).toInt(),
            (popupContentSize shr 32).toInt(),
            (windowSize shr 32).toInt(),
            layoutDirection == n1.m_2.Ltr
        ).toLong() shl 32) or (Ca.a_2.c(
            anchorBounds.b + (offset and 0xffffffffL).toInt(),
            (popupContentSize and 0xffffffffL).toInt(),
            (windowSize and 0xffffffffL).toInt(),
            true
        ).toLong() and 0xffffffffL)
    }

    override fun convert(value: ResponseBody): Any? {
        val body = value
        val charReader: Reader = body.charStream()
        val jsonReader = w7.a_2(charReader)
        // After G(2), the adapter reads one value. D() must then report END_DOCUMENT, otherwise
        // JsonIOException rejects any trailing content. The body is closed whether reading
        // succeeds or throws.
        jsonReader.G(2)
        val result: Any?
        try {
            result = (delegate as TypeAdapter<*>).read(jsonReader)
            if (jsonReader.D() != w7.b_2.END_DOCUMENT) {
                throw JsonIOException("JSON document was not fully consumed.")
            }
        } finally {
            body.close()
        }
        return result
    }

    override fun d(key: D4.b_2, bitmap: Bitmap, extras: Map<String, Any>) {
        // Passes the key, bitmap, extras and the size from P8.a_2.E to the delegate's q.
        val size = P8.a_2.E(bitmap)
        (delegate as D4.h_2).q(key, bitmap, extras, size)
    }

    override fun e(list: List<*>): s {
        return this
    }

    override fun f(value: x_2): s {
        return this
    }

    override fun g(result: Serializable?) {
        (delegate as l8.o_2).success(result)
    }

    override fun h(kind: Int): s {
        return this
    }

    override fun i(): s {
        return this
    }

    override fun j(name: B9.f_2): s {
        return this
    }

    override fun k(type: S9.x_2): s {
        return this
    }

    override fun l(): s {
        return this
    }

    override fun m(): s {
        return this
    }

    /**
     * Finds nothing for any key.
     */
    override fun n(key: D4.b_2): D4.c_2? {
        return null
    }

    override fun o(additionalAnnotations: e9.h_2): s {
        return this
    }

    override fun onFailure(call: d_2<Any?>, t: Throwable) {
        // Counterpart of onResponse's unsuccessful branch: the continuation resumes with the
        // throwable wrapped by u8.e_2.c.
        val failure = u8.e_2.c(t)
        (delegate as l).resumeWith(failure)
    }

    override fun p(): s {
        return this
    }

    override fun q(scope: d1_2, value: Float, target: Float, callback: C.d_2, continuation: C.g_2): Any? {
        // Passes C.l.a a target built from x.d_2.b(28, 0.0f, target) and the delegate. A
        // suspension marker is returned as is, and any other result must be a C.a_2.
        val result = C.l.a(scope, value, x.d_2.b(28, 0.0f, target), delegate as w_2, callback, continuation)
        if (result === E8.a_2.COROUTINE_SUSPENDED) {
            return result
        }
        return result as C.a_2
    }

    override fun r(): s {
        return this
    }

    override fun responseType(): Type {
        // The delegate must itself be the Type.
        return delegate as Type
    }

    override fun s(owner: d9.e_2): s {
        return this
    }

    override fun t(): s {
        return this
    }

    override fun toString(): String {
        // Kind 14 prints the set. All other kinds use the default text.
        return when (kind) {
            14 -> (delegate as C0_2).toString()
            else -> super.toString()
        }
    }

    override fun u(message: String?, details: HashMap<*, *>?) {
        (delegate as l8.o_2).b("sqlite_error", message, details)
    }

    override fun v(classId: B9.b_2): O9.d_2? {
        // Walks the descriptors found for the class id's a field in order and returns the first
        // non-null match from a P9.d_2. Other descriptor types are skipped.
        for (descriptor in v_2.i(delegate as G_2, classId.a) as ArrayList<D_2>) {
            if (descriptor is P9.d_2) {
                val found = descriptor.j.v(classId)
                if (found != null) {
                    return found
                }
            }
        }
        return null
    }

    override fun w(visibility: d9.n_2): s {
        return this
    }

    override fun x(): s {
        return this
    }

    fun add(node: Q0.I_2) {
        // Same attachment check as remove, then inserts the node into the kind-14 set.
        if (!node.I()) {
            N0.a_2.b("DepthSortedSet.add called on an unattached node")
        }
        (delegate as C0_2).add(node)
    }

    /**
     * Adds no extra data.
     */
    fun addExtraDataToAccessibilityNodeInfo(virtualViewId: Int, info: Q1.f_2?, extraDataKey: String?, arguments: Bundle?) {}
}
