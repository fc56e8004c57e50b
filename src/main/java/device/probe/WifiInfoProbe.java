/*
 * Reads one attribute of the current Wi-Fi connection, chosen by the mode given at construction,
 * and returns it as a String: the channel number, the signal strength, or the network name. The
 * constructor passes ProbeBase the fingerprint type for that mode, and collect branches on the
 * same field. The channel branch reports "0" instead of failing when the manager is missing or the
 * frequency is not listed. The RSSI and SSID branches throw ProbeException with code 1 when their
 * data is missing.
 */
package device.probe;

import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.io.Serializable;

import zone.bi.mobile.fingerprint.api.FingerprintType;

public final class WifiInfoProbe extends ProbeBase {
    /**
     * In collect, 0 reads the channel, 1 reads the SSID and any other value reads the RSSI.
     */
    public final int mode;
    /**
     * May be null; each branch in collect checks it before use.
     */
    public final WifiManager wifiManager;

    public WifiInfoProbe(WifiManager wifiManager, int i) {
        // Mode 1 gives SSID, 2 gives WifiRssi and any other value gives WifiChannel; the type is
        // chosen inline because it must go to super before the fields are set.
        super(i == 1 ? FingerprintType.SSID : i == 2 ? FingerprintType.WifiRssi : FingerprintType.WifiChannel);
        this.mode = i;
        this.wifiManager = wifiManager;
    }

    @Override
    public final Serializable collect() {
        String ssid;
        int i = this.mode;
        if (i == 0) {
            // Map the frequency in MHz to its Wi-Fi channel number
            WifiManager wifiManager = this.wifiManager;
            // With no manager the frequency is 0, which matches no case and ends as "0".
            int frequency = wifiManager != null ? wifiManager.getConnectionInfo().getFrequency() : 0;
            String str = "0";
            // The 2.4 GHz channels follow channel = (frequency - 2407) / 5, so 2462 gives (2462 -
            // 2407) / 5 = 11.
            if (frequency != 2462) {
                // By the same rule, 2467 gives 12 and 2472 gives 13.
                if (frequency != 2467) {
                    if (frequency != 2472) {
                        // 2484 breaks the 5 MHz pattern, since the rule would give 15.4, so
                        // channel 14 is listed on its own.
                        if (frequency != 2484) {
                            // The 5 GHz channels follow channel = (frequency - 5000) / 5, so 5500
                            // gives (5500 - 5000) / 5 = 100.
                            if (frequency != 5500) {
                                if (frequency != 5520) {
                                    // Steps of 20 MHz give channel numbers four apart: 5520 gives
                                    // 104, 5540 gives 108, and so on up to 5700, which gives 140.
                                    if (frequency != 5540) {
                                        if (frequency != 5560) {
                                            if (frequency != 5580) {
                                                if (frequency != 5600) {
                                                    if (frequency != 5620) {
                                                        if (frequency != 5640) {
                                                            if (frequency != 5660) {
                                                                if (frequency != 5680) {
                                                                    if (frequency != 5700) {
                                                                        // The upper 5 GHz group starts at 5745, which gives
                                                                        // (5745 - 5000) / 5 = 149; 5765 gives 153 and 5785
                                                                        // gives 157.
                                                                        if (frequency != 5745) {
                                                                            if (frequency != 5765) {
                                                                                if (frequency != 5785) {
                                                                                    // The switch covers the remaining listed
                                                                                    // frequencies: 2.4 GHz channels 1 to 10, the lower 5
                                                                                    // GHz channels 36 to 64, and channels 161 and 165.
                                                                                    switch (frequency) {
                                                                                        // 2412 gives (2412 - 2407) / 5 = 1, the lowest 2.4
                                                                                        // GHz channel.
                                                                                        case 2412:
                                                                                            str = "1";
                                                                                            break;
                                                                                        case 2417:
                                                                                            str = "2";
                                                                                            break;
                                                                                        case 2422:
                                                                                            str = "3";
                                                                                            break;
                                                                                        case 2427:
                                                                                            str = "4";
                                                                                            break;
                                                                                        case 2432:
                                                                                            str = "5";
                                                                                            break;
                                                                                        case 2437:
                                                                                            str = "6";
                                                                                            break;
                                                                                        case 2442:
                                                                                            str = "7";
                                                                                            break;
                                                                                        case 2447:
                                                                                            str = "8";
                                                                                            break;
                                                                                        case 2452:
                                                                                            str = "9";
                                                                                            break;
                                                                                        // 2457 gives 10, the last 2.4 GHz value in the
                                                                                        // switch, since 11 to 14 were matched above.
                                                                                        case 2457:
                                                                                            str = "10";
                                                                                            break;
                                                                                        // 5180 gives (5180 - 5000) / 5 = 36, the first 5 GHz
                                                                                        // channel here.
                                                                                        case 5180:
                                                                                            str = "36";
                                                                                            break;
                                                                                        // 5190 sits 10 MHz above 5180, so channels 38, 42
                                                                                        // and 46 fall between 36, 40, 44 and 48.
                                                                                        case 5190:
                                                                                            str = "38";
                                                                                            break;
                                                                                        case 5200:
                                                                                            str = "40";
                                                                                            break;
                                                                                        case 5210:
                                                                                            str = "42";
                                                                                            break;
                                                                                        case 5220:
                                                                                            str = "44";
                                                                                            break;
                                                                                        case 5230:
                                                                                            str = "46";
                                                                                            break;
                                                                                        case 5240:
                                                                                            str = "48";
                                                                                            break;
                                                                                        // Above 5240 the list moves in 20 MHz steps: 5260
                                                                                        // gives 52, 5280 gives 56, 5300 gives 60 and 5320
                                                                                        // gives 64; 5250 is not listed.
                                                                                        case 5260:
                                                                                            str = "52";
                                                                                            break;
                                                                                        case 5280:
                                                                                            str = "56";
                                                                                            break;
                                                                                        case 5300:
                                                                                            str = "60";
                                                                                            break;
                                                                                        case 5320:
                                                                                            str = "64";
                                                                                            break;
                                                                                        // 5805 gives 161 and 5825 gives 165, the highest
                                                                                        // channel this table knows.
                                                                                        case 5805:
                                                                                            str = "161";
                                                                                            break;
                                                                                        case 5825:
                                                                                            str = "165";
                                                                                            break;
                                                                                        // Any unlisted frequency, such as 5250 or a 6 GHz
                                                                                        // value, gives "0" rather than an exception.
                                                                                        default:
                                                                                            str = "0";
                                                                                            break;
                                                                                    }
                                                                                } else {
                                                                                    // 5785 gives (5785 - 5000) / 5 = 157.
                                                                                    str = "157";
                                                                                }
                                                                            } else {
                                                                                str = "153";
                                                                            }
                                                                        } else {
                                                                            str = "149";
                                                                        }
                                                                    } else {
                                                                        // 5700 gives (5700 - 5000) / 5 = 140, the top of the
                                                                        // 20 MHz run that starts at 5500.
                                                                        str = "140";
                                                                    }
                                                                } else {
                                                                    str = "136";
                                                                }
                                                            } else {
                                                                str = "132";
                                                            }
                                                        } else {
                                                            str = "128";
                                                        }
                                                    } else {
                                                        str = "124";
                                                    }
                                                } else {
                                                    str = "120";
                                                }
                                            } else {
                                                str = "116";
                                            }
                                        } else {
                                            str = "112";
                                        }
                                    } else {
                                        str = "108";
                                    }
                                } else {
                                    str = "104";
                                }
                            } else {
                                str = "100";
                            }
                        } else {
                            str = "14";
                        }
                    } else {
                        str = "13";
                    }
                } else {
                    str = "12";
                }
            } else {
                // 2462 gives 11, the first value tested in the chain.
                str = "11";
            }
            // The channel is returned as text, the same type the other two branches return.
            return str;
        }
        // Any mode other than 0 and 1 reaches this branch.
        if (i != 1) {
            WifiManager wifiManager = this.wifiManager;
            if (wifiManager == null) {
                throw new ProbeException("mWifiManager == null", 1);
            }
            // The RSSI is in dBm and returned as decimal text, so -55 becomes "-55".
            return String.valueOf(wifiManager.getConnectionInfo().getRssi());
        }
        WifiManager wifiManager = this.wifiManager;
        if (wifiManager == null) {
            throw new ProbeException("mWifiManager == null", 1);
        }
        // From here on, the branch reads the SSID, and each missing piece throws with code 1.
        WifiInfo connectionInfo = wifiManager.getConnectionInfo();
        if (connectionInfo == null) {
            throw new ProbeException("wifiInfo == null", 1);
        }
        // Only a fully associated connection counts; while scanning, associating or
        // authenticating, the state is not COMPLETED and this throws.
        if (connectionInfo.getSupplicantState() != SupplicantState.COMPLETED) {
            throw new ProbeException("wifiInfo.getSupplicantState() != SupplicantState.COMPLETED", 1);
        }
        String rawSsid = connectionInfo.getSSID();
        if (rawSsid != null) {
            // Android wraps a UTF-8 SSID in double quotes, and this removes every quote character,
            // so the quoted form of HomeNet becomes HomeNet.
            ssid = rawSsid.replace("\"", "");
        } else {
            ssid = null;
        }
        // "<unknown ssid>" is the placeholder Android reports when the network name is not
        // available to the caller.
        if (ssid == null || ssid.equals("<unknown ssid>")) {
            throw new ProbeException("ssid == null || ssid.equals(UNKNOWN_SSID)", 1);
        }
        return ssid;
    }
}
