package config

import android.content.Context

/** Where metrics are posted: the "clickstream_url" setting, else the address [otherwise] gives. */
class EndpointConfig(val url: String) {
    companion object {
        const val PREFERENCES = "corext_settings"

        fun fromSettings(context: Context, otherwise: () -> String): EndpointConfig {
            val url = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString("clickstream_url", null)
            return EndpointConfig(url ?: otherwise())
        }
    }
}
