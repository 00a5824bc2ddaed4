/*
 * RSA-encrypts a string with an embedded public key and, as a side effect, starts a purchase check
 * until one succeeds for the stored day. PurchaseVerifyCallback writes the result to the same
 * preferences under dt and ok, and the next call reads them. Encryption doesn't wait for the
 * check: the request is enqueued asynchronously and the cipher runs straight after.
 */
package app.license;

import android.app.Activity;
import android.util.Base64;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.crypto.Cipher;

public final class LicenseVerifier {
    public static String encrypt(Activity activity, String plainText) throws Exception {
        activity.getPackageName();
        String tag = Constants.placeholder;
        Calendar calendar = Calendar.getInstance();
        DateFormat dayFormat = new SimpleDateFormat("dd");
        dayFormat.format(calendar.getTime());
        PreferenceStore preferenceStore = new PreferenceStore(activity);
        // A request is sent when no date is stored, when the stored day of the month differs from
        // today's, or when ok isn't true. For example, dt "07" with ok true on the 7th skips it.
        // Only the day of the month is compared, so the same day in a later month also matches.
        if (preferenceStore.preferences.getString("dt", "").equals("") || !preferenceStore.preferences.getString("dt", "").equals(dayFormat.format(calendar.getTime())) || !preferenceStore.preferences.getBoolean("ok", false)) {
            String today = dayFormat.format(calendar.getTime());
            try {
                // If building or enqueuing the call fails, the exception is swallowed here, so
                // encryption still goes ahead.
                RetrofitClient.getRetrofit().create(PurchaseVerifyApi.class).verifyPurchase("YOUR_ITEM_ID", activity.getPackageName()).enqueue(new PurchaseVerifyCallback(activity, preferenceStore, today));
            } catch (Exception e) {
                e.getMessage();
                String errorTag = Constants.placeholder;
            }
        } else {
            preferenceStore.preferences.getString("dt", "");
            dayFormat.format(calendar.getTime());
        }
        Cipher cipher = Cipher.getInstance(CryptoConfig.cipherTransform);
        PublicKey publicKey = null;
        try {
            // X509EncodedKeySpec needs the key in X.509 SubjectPublicKeyInfo DER form, decoded
            // from the Base64 literal.
            publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode("MIICIjANBgkqhkiG9w0BAQEFAAOCAg8AMIICCgKCAgEAiNagrx3TU2LmmQsUYAp59h1KRq7x3RPL\nyTT2IuxYQbioALaIdQS0YmqlV5DDL8ynzjaygFcrDXAolBeBhZT45BgZ2IY4dHi7eO+jgWPEkgNr\nnbMaUpZuXOeZesXheSSxkhRE/2R8X13TJzhsAD8InKXxsMnj2vl6cy9wOI5rHAIrvyGJM19AjAwC\nQp3aqFDpvewnpE5gdq+/ojtSRl5UgsatZMiNAIc5nX6hUKuhhQn+mk4EOtahsH8boSovDnvmCEg7\nBcHcOHOOgipjT/osjUJSSHF4mGuheH2qR54bXJlI4b9wkQ9b2NpIoOKi/zluLZjLA0LCBQOJQNaM\nR3jq5cuD1TNDrEVrhCvRTLJ5x7rytFuEsQxdS1j3868+iJ5Cy/xgsr5TFGVtNTPFQ4v3Prz8FVjw\nzMiJcnpMAkLCF75cxU51Ehtu3P8ZB8jaDkyK3HWTEZ+zcCNLzSwyQNSNACF/ge3vB3FGIlOGeUwo\nGKFt5o+lZ8iMRIsGlpvxgb0fLr1glDRefjcPfnM7YV218W1JQUnwkBgrZ0D4zzGEZMVYjjuaQPkD\n/Zh+FwFyzWi3Eb9kiLlvYEWYXhdkFymU2LwkAVp9s00ukByiP79YBprwCdfNHkBUU7HPl808m1Ac\nGrihE9/V/9SRmD9qLzLtsSxTVXQJxJgUYbiDrchx5NECAwEAAQ==",
                    0)));
        } catch (InvalidKeySpecException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Mode 1 is Cipher.ENCRYPT_MODE.
        cipher.init(1, publicKey);
        // With PKCS#1 v1.5 padding, the input can be at most the modulus length in bytes minus 11,
        // so a longer plainText makes doFinal throw. The result is Base64 with DEFAULT flags,
        // which wraps lines.
        return Base64.encodeToString(cipher.doFinal(plainText.getBytes(CryptoConfig.charsetName)), 0);
    }
}
