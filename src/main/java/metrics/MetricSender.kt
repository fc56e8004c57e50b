package metrics

/** Sends metrics through [transport] (a NetworkModule) to [endpoint] (an EndpointConfig). */
class MetricSender(val transport: Any?, val endpoint: Any?)
