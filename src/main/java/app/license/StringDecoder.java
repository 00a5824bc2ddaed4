/*
 * A Base64 decoder like AppUtils.decodeBase64; decodedValue is decoded from a fixed literal when
 * the class is first loaded.
 */
package app.license;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public final class StringDecoder {
    public static final String decodedValue = decode("X3NlcnZlcmtleTM0MjExOTM1Xw==");

    public static String decode(String encoded) {
        return new String(Base64.decode(encoded.getBytes(StandardCharsets.UTF_8), 0));
    }
}
