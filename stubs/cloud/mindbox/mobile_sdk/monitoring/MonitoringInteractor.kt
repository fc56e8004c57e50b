// Stand-in for the marketing SDK cloud.mindbox.mobile_sdk (not served): a plain stand-in of the
// monitoring that uploads the SDK's logs to the marketing service (not rebuilt).
package cloud.mindbox.mobile_sdk.monitoring

class MonitoringInteractor {
    suspend fun startMonitoring() {
    }
}
