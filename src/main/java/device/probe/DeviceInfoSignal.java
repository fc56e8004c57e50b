/*
 * Collects one device attribute per instance, chosen by kind, and returns it as a Serializable,
 * mostly a String. The kinds cover network addresses (0 for IPv6, 14 for IPv4), locale,
 * daylight-saving and zone offsets in minutes, uptime in seconds, model and maker names, the SDK
 * level and fixed values. Kind 4 always throws ProbeException and relies on defaultValue for its
 * result. A kind outside 0 to 14 reaches the final CollectorException.
 */
package device.probe;

import android.os.Build;
import android.os.SystemClock;

import java.io.Serializable;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import zone.bi.mobile.fingerprint.api.FingerprintType;

public final class DeviceInfoSignal extends ProbeBase {

    public final int kind;

    public DeviceInfoSignal(FingerprintType fingerprintType, int kind) {
        super(fingerprintType);
        this.kind = kind;
    }

    @Override
    public Serializable collect() {
        String o = "";
        // Kinds 0 and 14 share one scan pattern. Interfaces are visited in enumeration order and,
        // within each, only addresses of the wanted family are checked. The first non-loopback
        // match ends the whole search.
        switch (kind) {
            case 0:
            {
                try {
                    Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
                    label60:
                    while(interfaces.hasMoreElements()) {
                        final Enumeration<InetAddress> mInetAddresses = interfaces.nextElement().getInetAddresses();

                        while(true) {
                            InetAddress address;
                            do {
                                if (!mInetAddresses.hasMoreElements()) {
                                    // When this interface's addresses run out, control moves on to
                                    // the next interface rather than ending the search.
                                    continue label60;
                                }

                                address = mInetAddresses.nextElement();
                            } while(!(address instanceof Inet6Address));

                            // A loopback match is skipped, and scanning continues within the same
                            // interface.
                            if (!address.isLoopbackAddress()) {
                                String hostAddress = address.getHostAddress();
                                if (hostAddress != null) {
                                    // only the part before the scope id is reported
                                    o = hostAddress;
                                    try {
                                        if (!hostAddress.isEmpty() && hostAddress.contains("%")) {
                                            // The scope suffix is cut at the first '%'. For
                                            // example, "fe80::1%wlan0" becomes "fe80::1".
                                            o = hostAddress.substring(0, hostAddress.indexOf('%'));
                                        }
                                    } catch (Error error) {
                                        // If trimming throws an Error, the full address is kept,
                                        // scope id included.
                                        o = hostAddress;
                                    }
                                }
                                // If getHostAddress gave null, o is still the empty string set at
                                // the top, so the result is "" rather than an exception.
                                return o;
                            }
                        }
                    }
                } catch (SocketException e) {
                    throw new CollectorException(e.getMessage(), e);
                }
                // Reached only when no interface had a non-loopback IPv6 address, for example on a
                // device with only the loopback interface up.
                throw new CollectorException("Uncaught exception");
            }
            case 1:
            {
                return "";
            }
            case 2:
            {
                // Every SDK branch, including the fallback for levels other than 26 to 35, passes
                // an empty array to ProbeUtil.fromBytes, so the result does not depend on the
                // level.
                int sdk = Build.VERSION.SDK_INT;
                if (sdk == 35) {
                    byte[] bytes = new byte[0];
                    return ProbeUtil.fromBytes(bytes);
                } else if (sdk == 34) {
                    byte[] bytes = new byte[0];
                    return ProbeUtil.fromBytes(bytes);
                } else if (sdk == 33) {
                    byte[] bytes = new byte[0];
                    return ProbeUtil.fromBytes(bytes);
                } else if (sdk == 32) {
                    byte[] bytes = new byte[0];
                    return ProbeUtil.fromBytes(bytes);
                } else if (sdk == 31) {
                    byte[] bytes = new byte[0];
                    return ProbeUtil.fromBytes(bytes);
                } else if (sdk == 30) {
                    byte[] bytes = new byte[0];
                    return ProbeUtil.fromBytes(bytes);
                } else if (sdk == 29) {
                    byte[] bytes = new byte[0];
                    return ProbeUtil.fromBytes(bytes);
                } else if (sdk == 28) {
                    byte[] bytes = new byte[0];
                    return ProbeUtil.fromBytes(bytes);
                } else if (sdk != 26 && sdk != 27) {
                    byte[] bytes = new byte[0];
                    return ProbeUtil.fromBytes(bytes);
                } else {
                    byte[] bytes = new byte[0];
                    return ProbeUtil.fromBytes(bytes);
                }
            }
            case 3:
            {
                // Locale.toString joins language and country with an underscore, for example
                // "en_US".
                return Locale.getDefault().toString();
            }
            case 4:
            {
                throw new ProbeException("ignored", 1);
            }
            case 5:
            {
                TimeZone zone = TimeZone.getDefault();
                long savingsMinutes;
                // Savings count only while daylight time is in effect now. A zone with one hour of
                // DST reports 3600000 ms, so the result is "60" in summer and "0" in winter.
                if (zone.inDaylightTime(new Date())) {
                    savingsMinutes = TimeUnit.MILLISECONDS.toMinutes(zone.getDSTSavings());
                } else {
                    savingsMinutes = 0L;
                }

                return String.valueOf(savingsMinutes);
            }
            case 6:
            {
                return ProbeUtil.formatName(Build.MODEL);
            }
            case 7:
            {
                // elapsedRealtime counts milliseconds since boot, including deep sleep. For
                // example, 93500 ms truncates to "93".
                return String.valueOf(TimeUnit.MILLISECONDS.toSeconds(SystemClock.elapsedRealtime()));
            }
            case 8:
            {
                // The calendar only supplies the current instant. The offset comes from the
                // default zone at that instant, so DST is included. An offset of +5:30 is 19800000
                // ms, giving "330", and zones west of GMT give negative values.
                final Calendar gCal = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault());
                final TimeZone timeZone = TimeZone.getDefault();
                final long timeMillis = gCal.getTimeInMillis();
                int offset = timeZone.getOffset(timeMillis);
                TimeUnit unit = TimeUnit.MILLISECONDS;
                o = Long.toString(unit.toMinutes(offset));
                return o;
            }
            case 9:
            {
                return "Android";
            }
            case 10:
            {
                // Returns a Boolean rather than a String, unlike the other kinds.
                return Boolean.TRUE;
            }
            case 11:
            {
                return String.valueOf(Build.VERSION.SDK_INT);
            }
            case 12:
            {
                final String man = Build.MANUFACTURER;
                final String mod = Build.MODEL;
                // The comparison is case-insensitive under the ROOT locale. Maker "Google" with
                // model "Pixel 7" gives "Google", while maker "samsung" with model "Samsung SM-X"
                // keeps the model, which already starts with the maker.
                o = mod.toLowerCase(Locale.ROOT).startsWith(man.toLowerCase(Locale.ROOT)) ? mod : man;
                o = ProbeUtil.formatName(o);
                return o;
            }
            case 13:
            {
                return Integer.toString(Build.VERSION.SDK_INT);
            }
            case 14:
            {
                try {
                    Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
                    label60:
                    while(interfaces.hasMoreElements()) {
                        final Enumeration<InetAddress> mInetAddresses = interfaces.nextElement().getInetAddresses();

                        while(true) {
                            InetAddress address;
                            do {
                                if (!mInetAddresses.hasMoreElements()) {
                                    continue label60;
                                }

                                address = mInetAddresses.nextElement();
                            } while(!(address instanceof Inet4Address));

                              // Unlike kind 0, the IPv4 text is returned as is, with no scope-id
                              // trimming.
                              if (!address.isLoopbackAddress()) {
                                  String hostAddress = address.getHostAddress();
                                  if (hostAddress != null) {
                                      o = hostAddress;
                                  }
                                  return o;
                              }
                        }
                    }
                } catch (SocketException e) {
                    throw new CollectorException(e.getMessage(), e);
                }
                // Reached only when no interface had a non-loopback IPv4 address.
                throw new CollectorException("Uncaught exception");
            }
        }

        throw new CollectorException("Build.VERSION.SDK_INT >= Build.VERSION_CODES.O");
    }

    @Override
    public Serializable defaultValue() {
        switch (kind){
            // Kind 4 gets a value derived from the fingerprint type's hash code. For example, a
            // hash of 42 gives "42".
            case 4: return String.valueOf(type.hashCode());
            default: return super.defaultValue();
        }
    }
}
