// Stand-in for the fingerprint SDK's public API (zone.bi.mobile.fingerprint, not served): the
// signal types that device.probe's collectors report under. hasDefault: a failed collection is
// reported with the failure's default value instead of being left out.
package zone.bi.mobile.fingerprint.api;

public enum FingerprintType {
    AgentAppInfo(false), ApplicationMD5(false), ShareScreenInfo(false), InstallationSource(false),
    IpV6Address(false), Locale(false), DstOffset(false), DeviceModel(false), Uptime(false),
    TimeZoneOffset(false), OsName(false), SdkVersion(false), Manufacturer(false), IpV4Address(false),
    Timestamp(true), Speed(true), Latitude(true), LocationProvider(true), Bearing(true), Accuracy(true),
    VerticalAccuracy(true), Longitude(true), Altitude(true), GpsStatus(true), LocationSnapshot(false),
    PhoneCallDirection(false), ScreenshotCount(false), SimCard(false), VpnApps(false), WifiChannel(false),
    SSID(false), WifiRssi(false);

    public final boolean hasDefault;

    FingerprintType(boolean hasDefault) {
        this.hasDefault = hasDefault;
    }
}
