// Stand-in for the clickstream SDK's payload model (ru.sber.platform.clickstream, not served): one
// named metric with its properties, serialized to JSON for the POST.
package ru.sber.platform.clickstream.clickstreamlite.internal.models

import kotlinx.serialization.Serializable

@Serializable
class ClickstreamPayload(val name: String, val properties: Map<String, String> = emptyMap())
