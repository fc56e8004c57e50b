// Stand-in for the fingerprint SDK's public API (zone.bi.mobile.fingerprint, not served): a
// serializable list of signal values.
package zone.bi.mobile.fingerprint.api.serialize.model;

import java.io.Serializable;
import java.util.ArrayList;

public class FingerprintList extends ArrayList<Serializable> {
    public FingerprintList(int initialCapacity) {
        super(initialCapacity);
    }
}
