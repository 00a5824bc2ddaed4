/*
 * Builds and sends one ad request. requestAd reads the user id, its type and consent from the
 * IdentityProvider and stops at the first failed lookup. It combines them with the configuration
 * and the stored DeviceSpecs into a payload and input for the ResponseParser, and wraps parsed
 * markup in an AdResponse. readDevice collects device and app traits through platform services,
 * leaving a trait null when its service or value is absent.
 */
package ad.request;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Makes one ad request from the SDK configuration, the user's identity and the device's traits.
 */
public final class RequestClient {
    /**
     * Sent as the payload's version field on every request.
     */
    public static final int SDK_VERSION = 6;

    public final ResponseParser parser;
    public final IdentityProvider identity;
    /**
     * SurveyAds builds this once with readDevice, so every request of this client reports the same
     * snapshot.
     */
    public final DeviceSpecs deviceSpecs;

    public RequestClient(ResponseParser parser, IdentityProvider identity, DeviceSpecs deviceSpecs) {
        this.parser = parser;
        this.identity = identity;
        this.deviceSpecs = deviceSpecs;
    }

    /** Success with the received ad, or the Error of the identity lookup or of the request. */
    public final Result requestAd(SdkConfiguration configuration) {
        Result<String> userId = this.identity.getUserId();
        if (!(userId instanceof Result.Success)) {
            // The failed Result is returned as it is; because it is an Error, callers that check
            // with instanceof see it whatever its type argument.
            return userId;
        }
        Result<UserIdType> userIdType = this.identity.getUserIdType();
        if (!(userIdType instanceof Result.Success)) {
            return userIdType;
        }
        Result<Boolean> consent = this.identity.hasConsent();
        // Opt-out unless consent is a Success holding true; an Error, false or a null value all
        // give optOut true.
        boolean optOut = !(consent instanceof Result.Success && Boolean.TRUE.equals(((Result.Success<Boolean>) consent).value));
        // debug is the inverse of releaseMode, and the timestamp is taken now, in milliseconds.
        AdRequestPayload payload = new AdRequestPayload(configuration.apiKey, optOut, ((Result.Success<String>) userId).value, configuration.surveyFormat, configuration.surveyId, configuration.requestUUID, SDK_VERSION, !configuration.releaseMode, System.currentTimeMillis(), configuration.clickId);
        // Both lookups have passed their Success checks at this point, so their values can be
        // unwrapped.
        AdRequestInput input = new AdRequestInput(configuration.offerwallMode, configuration.indicatorPosition, configuration.platform, ((Result.Success<UserIdType>) userIdType).value, payload, this.deviceSpecs, configuration.rewardedMode);
        Result<AdMarkup> markup = this.parser.parse(input);
        if (markup instanceof Result.Success) {
            return new Result.Success<>(new AdResponse(((Result.Success<AdMarkup>) markup).value));
        }
        // Any result from the parser that is not a Success is returned unchanged.
        return markup;
    }

    /** The device's traits as the ad server wants them; a trait the device does not tell is null. */
    public static DeviceSpecs readDevice(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        Configuration configuration = context.getResources().getConfiguration();
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String provider = null;
        String mcc = null;
        String mnc = null;
        Boolean roaming = null;
        if (telephony != null) {
            // An empty operator name is stored as null, the same as an absent one.
            provider = emptyToNull(telephony.getNetworkOperatorName());
            String operator = telephony.getNetworkOperator();
            // The operator code is the three-digit MCC followed by the MNC; for example, "12345"
            // splits into "123" and "45". A code of three characters or fewer leaves both null.
            if (operator != null && operator.length() > 3) {
                mcc = operator.substring(0, 3);
                mnc = operator.substring(3);
            }
            // Set only when a TelephonyManager exists; otherwise roaming stays null.
            roaming = telephony.isNetworkRoaming();
        }
        // A device without NFC hardware gives a null adapter, which is reported as NFC absent and
        // not enabled.
        NfcAdapter nfc = NfcAdapter.getDefaultAdapter(context);
        String connectionType = null;
        // getActiveNetworkInfo needs the network-state permission; without it the
        // SecurityException is swallowed and the type stays null.
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = connectivity != null ? connectivity.getActiveNetworkInfo() : null;
            if (network != null && network.getTypeName() != null) {
                // Lower-cased with Locale.ROOT so the result does not depend on the device
                // language; for example, "WIFI" becomes "wifi".
                connectionType = network.getTypeName().toLowerCase(Locale.ROOT);
            }
        } catch (SecurityException ignored) {
        }
        String appVersion = null;
        String appBuild = null;
        // Any failure in this lookup leaves both the version name and the build code null.
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appVersion = info.versionName;
            appBuild = String.valueOf(info.versionCode);
        } catch (Exception ignored) {
        }
        ApplicationInfo app = context.getApplicationInfo();
        CharSequence label = app.loadLabel(context.getPackageManager());
        AccessibilityManager accessibility = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // True when at least one accessibility service of any feedback type is enabled; null when
        // the service is unavailable.
        Boolean accessibilityEnabled = accessibility != null ? !accessibility.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK).isEmpty() : null;
        // A missing setting reads as 0 and counts as off.
        Boolean developerEnabled = Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;
        Boolean nonMarketApps = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.INSTALL_NON_MARKET_APPS, 0) != 0;
        // Only an Activity has a window to inspect; any other context reports false.
        boolean hardwareAccelerated = context instanceof Activity && (((Activity) context).getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED) != 0;
        // Physical size on each axis, from pixels divided by dots per inch.
        double widthInches = metrics.widthPixels / (double) metrics.xdpi;
        double heightInches = metrics.heightPixels / (double) metrics.ydpi;
        ArrayList<String> locales = new ArrayList<>();
        for (int i = 0; i < configuration.getLocales().size(); i++) {
            locales.add(configuration.getLocales().get(i).toString());
        }
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        // String.valueOf turns a null build field into "null", so these checks never throw on a
        // missing value.
        boolean emulator = fingerprint.startsWith("generic") || fingerprint.contains("robolectric") || String.valueOf(Build.PRODUCT).contains("sdk");
        // The diagonal is rounded to one decimal. For example, 2.7 by 4.8 inches gives sqrt(7.29 +
        // 23.04) ≈ 5.507; times 10 that is 55.07, which rounds to 55, and divided by 10.0 gives
        // 5.5. An empty ABI list sends null.
        return new DeviceSpecs(
                Build.MODEL, provider, mcc, mnc,
                nfc != null ? nfc.isEnabled() : Boolean.FALSE, nfc != null,
                context.getPackageName(), Build.VERSION.SDK_INT,
                metrics.heightPixels, metrics.widthPixels,
                Build.MANUFACTURER, appVersion, connectionType, Locale.getDefault().toString(),
                Math.round(Math.sqrt(widthInches * widthInches + heightInches * heightInches) * 10) / 10.0,
                roaming, accessibilityEnabled, developerEnabled, nonMarketApps, hardwareAccelerated,
                System.getProperty("http.agent"), app.targetSdkVersion, Build.BOARD, Build.BRAND, true,
                locales,
                configuration.orientation == Configuration.ORIENTATION_LANDSCAPE ? "landscape" : "portrait",
                emulator, Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : null,
                label != null ? label.toString() : null, appBuild);
    }

    static String emptyToNull(String value) {
        // Treats null and "" alike and returns null for both.
        return value == null || value.isEmpty() ? null : value;
    }
}
