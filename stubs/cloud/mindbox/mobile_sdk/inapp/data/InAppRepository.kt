// Stand-in for the marketing SDK cloud.mindbox.mobile_sdk (not served): called members only, own code.
// Fetches the in-app config with Volley from the address set in Mindbox.configUrl, puts it in force
// (cached in the preferences as "IN_APP_CONFIG") and keeps the in-apps of the config in force by operation.
package cloud.mindbox.mobile_sdk.inapp.data

import cloud.mindbox.mobile_sdk.Mindbox
import cloud.mindbox.mobile_sdk.inapp.domain.models.InApp
import cloud.mindbox.mobile_sdk.managers.IoScope
import com.android.volley.Request
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.HurlStack
import com.android.volley.toolbox.StringRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import org.json.JSONObject

class InAppRepository {

    class Cache {
        /** In-apps by the lower-cased name of the operation they are shown for. */
        var inAppsByOperation: Map<String, List<InApp>> = emptyMap()

        /** The targeted ones among them. */
        var targetedInAppsByOperation: Map<String, List<InApp>> = emptyMap()
    }

    val cache = Cache()

    /** Fetches the config; an HTTP error is thrown as Volley's error with the response. */
    fun fetchConfig() {
        val url = checkNotNull(Mindbox.configUrl) { "No in-app config address" }
        val response = BasicNetwork(HurlStack()).performRequest(StringRequest(Request.Method.GET, url, {}, {}))
        val config = String(response.data, Charsets.UTF_8)
        IoScope.setConfig(config)
    }

    /** Each config in force, read into [cache]. */
    fun observeConfig(): Flow<Cache> = IoScope.config.filterNotNull().map { config ->
        val inApps = parse(config)
        cache.inAppsByOperation = byOperation(inApps)
        cache.targetedInAppsByOperation = byOperation(inApps.filter { it.targeted })
        cache
    }

    private fun byOperation(inApps: List<InApp>): Map<String, List<InApp>> =
        inApps.flatMap { inApp -> inApp.operations.map { it.lowercase() to inApp } }
            .groupBy({ it.first }, { it.second })

    private fun parse(config: String): List<InApp> {
        if (config.isBlank()) return emptyList()
        val items = JSONObject(config).optJSONArray("inapps") ?: return emptyList()
        return (0 until items.length()).map { index ->
            val item = items.getJSONObject(index)
            val operations = item.getJSONArray("operations")
            InApp(
                id = item.getString("id"),
                operations = (0 until operations.length()).map { operations.getString(it) },
                isPriority = item.optBoolean("isPriority"),
                delayTime = if (item.has("delayTime")) item.getLong("delayTime") else null,
                targeted = item.optBoolean("targeted"),
                text = item.optString("text"),
            )
        }
    }
}
