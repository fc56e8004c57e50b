package device.probe;

import java.io.Serializable;
import zone.bi.mobile.fingerprint.api.FingerprintType;

/** A failed collection, with its code; types that have a default report the code instead. */
public class FingerprintException extends RuntimeException {
    public final String detail;
    public final int code;

    public FingerprintException(String message, String detail, int code) {
        super(message);
        this.detail = detail;
        this.code = code;
    }

    public FingerprintException(String message, Throwable cause) {
        super(message, cause);
        this.detail = "";
        this.code = -1;
    }

    public Serializable defaultValue(FingerprintType type) {
        return String.valueOf(code);
    }
}
