/*
 * Shared strings: placeholder is an empty, mutable tag read by several classes, and encodedConfig
 * is decoded three times by RetrofitClient.
 */
package app.license;

public final class Constants {
    public static String placeholder = "";
    public static final String decodedText = AppUtils.decodeBase64("UHVyY2hhc2UgRGV0YWlsIE5vdCBGb3VuZCA=");
    public static final String encodedConfig = "WVVoU01HTklUVFpNZVRsb1kwZHJkV1JIVm1waFIwWjNZMGRzZFdKdE9USlpXRkp3WWpJMGRWa3lPWFJNTWtaM1lWTTVNazFUT0QwPQ==";
}
