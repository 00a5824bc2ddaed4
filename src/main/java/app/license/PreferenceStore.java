/*
 * Holds one SharedPreferences file, opened with mode 0 (MODE_PRIVATE), and one editor for it;
 * LicenseVerifier reads dt and ok, and PurchaseVerifyCallback writes them through the editor.
 */
package app.license;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;

public final class PreferenceStore {

    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    @SuppressLint({"CommitPrefEdits"})
    public PreferenceStore(Activity activity) {
        this.preferences = activity.getSharedPreferences("pefrrewardapp", 0);
        this.editor = this.preferences.edit();
    }
}
