/*
 * Cipher settings for LicenseVerifier: the RSA transform with PKCS#1 v1.5 padding, and the charset
 * that turns plain text into bytes.
 */
package app.license;

public final class CryptoConfig {
    public static final String decodedValue = AppUtils.decodeBase64("Y29tLnh0cmVtYmF0dGxlLnBvaW50");
    public static final String cipherTransform;
    public static final String charsetName = "UTF-8";

    static {
        cipherTransform = "RSA/ECB/PKCS1Padding";
    }
}
