// Stand-in for the fingerprint SDK's public API (zone.bi.mobile.fingerprint, not served): a
// serializable map of signal values.
package zone.bi.mobile.fingerprint.api.serialize.model;

import java.io.Serializable;
import java.util.HashMap;

public class FingerprintMap extends HashMap<String, Serializable> {
}
