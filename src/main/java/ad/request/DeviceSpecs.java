/*
 * Immutable value object holding a snapshot of device, network and app properties, with equals,
 * hashCode and toString based on every field. Optional values use boxed types that may be null.
 * deviceDescription and localeList must be non-null, because hashCode calls their hashCode
 * directly. No operating-system field is stored: hashCode folds in a fixed 0 for it and toString
 * prints operatingSystem=0. AdResponseParser copies most of the fields into its request JSON.
 */
package ad.request;

import java.util.List;

import app.calnovex.ActivityUtils;
import app.calnovex.BackgroundHelper;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceSpecs {
    /**
     * Null when the diagonal is unknown; AdResponseParser then sends "unknown" for it.
     */
    public final Double screenSizeDiagonalInches;
    /**
     * Must be non-null, since hashCode calls its hashCode and AdResponseParser iterates it.
     * Equality is list equality, so order matters.
     */
    public final List<String> localeList;
    public final String brand;
    public final String manufacturer;
    /**
     * orientation, isEmulator, architecture, applicationName and applicationBuild take part in
     * equals, hashCode and toString, but AdResponseParser does not write them into its request
     * JSON.
     */
    public final String orientation;
    public final String applicationName;
    public final String applicationVersion;
    public final String mobileCountryCode;
    public final String provider;
    public final String locale;
    /**
     * Boxed so it can be null; a null value hashes as 0 and equals only another null.
     */
    public final Boolean nfcEnabled;
    /**
     * Must be non-null, because hashCode calls deviceDescription.hashCode() with no null check.
     */
    public final String deviceDescription;
    public final String connectionType;
    /**
     * Primitive flags add 1 or 0 to the hash, rather than the 1231 or 1237 that Boolean.hashCode
     * would give.
     */
    public final boolean isEmulator;
    public final Boolean isRoaming;
    public final Boolean nfcExists;
    public final Boolean installNonMarketApps;
    /**
     * Boxed Integer; null hashes as 0, while a non-null value adds Integer.hashCode, which is the
     * number itself.
     */
    public final Integer targetSdk;
    public final String board;
    public final String userAgent;
    public final String applicationBuild;
    public final String applicationId;
    public final String architecture;
    public final Boolean developerEnabled;
    public final Boolean accessibilityEnabled;
    /**
     * videoSupport and hardwareAccelerated are primitive, so AdResponseParser always sends them,
     * unlike the boxed flags that go through putIfNotNull.
     */
    public final boolean videoSupport;
    public final Integer screenHeight;
    /**
     * Primitive int, added to the hash as its own value; AdResponseParser sends it as text.
     */
    public final int operatingSystemVersion;
    public final Integer screenWidth;
    public final boolean hardwareAccelerated;
    public final String mobileNetworkCode;

    /**
     * Stores every argument as given, with no checks. The list is kept by reference, so later
     * changes to the caller's list change equals and hashCode results.
     */
    public DeviceSpecs(String deviceDescription, String provider, String mobileCountryCode, String mobileNetworkCode, Boolean nfcEnabled, Boolean nfcExists, String applicationId, int operatingSystemVersion, Integer screenHeight, Integer screenWidth, String manufacturer, String applicationVersion, String connectionType, String locale, Double screenSizeDiagonalInches, Boolean isRoaming, Boolean accessibilityEnabled, Boolean developerEnabled, Boolean installNonMarketApps, boolean hardwareAccelerated, String userAgent, Integer targetSdk, String board, String brand, boolean videoSupport, List localeList, String orientation, boolean isEmulator, String architecture, String applicationName, String applicationBuild) {
        this.deviceDescription = deviceDescription;
        this.provider = provider;
        this.mobileCountryCode = mobileCountryCode;
        this.mobileNetworkCode = mobileNetworkCode;
        this.nfcEnabled = nfcEnabled;
        this.nfcExists = nfcExists;
        this.applicationId = applicationId;
        this.operatingSystemVersion = operatingSystemVersion;
        this.screenHeight = screenHeight;
        this.screenWidth = screenWidth;
        this.manufacturer = manufacturer;
        this.applicationVersion = applicationVersion;
        this.connectionType = connectionType;
        this.locale = locale;
        this.screenSizeDiagonalInches = screenSizeDiagonalInches;
        this.isRoaming = isRoaming;
        this.accessibilityEnabled = accessibilityEnabled;
        this.developerEnabled = developerEnabled;
        this.installNonMarketApps = installNonMarketApps;
        this.hardwareAccelerated = hardwareAccelerated;
        this.userAgent = userAgent;
        this.targetSdk = targetSdk;
        this.board = board;
        this.brand = brand;
        this.videoSupport = videoSupport;
        this.localeList = localeList;
        this.orientation = orientation;
        this.isEmulator = isEmulator;
        this.architecture = architecture;
        this.applicationName = applicationName;
        this.applicationBuild = applicationBuild;
    }

    /**
     * Uses the usual 31-multiplier scheme: each step adds one field's hash to the running value
     * and multiplies by 31, a null contributes 0, and int overflow simply wraps. For example, if
     * deviceDescription hashes to 2 and provider is null, the value after the provider step is
     * (2*31 + 0)*31 = 1922.
     */
    @Override
    public final int hashCode() {
        int result = this.deviceDescription.hashCode() * 31;
        result = (result + (this.provider == null ? 0 : this.provider.hashCode())) * 31;
        result = (result + (this.mobileCountryCode == null ? 0 : this.mobileCountryCode.hashCode())) * 31;
        result = (result + (this.mobileNetworkCode == null ? 0 : this.mobileNetworkCode.hashCode())) * 31;
        result = (result + (this.nfcEnabled == null ? 0 : this.nfcEnabled.hashCode())) * 31;
        result = (result + (this.nfcExists == null ? 0 : this.nfcExists.hashCode())) * 31;
        // the operating system is always 0
        result = (((result + (this.applicationId == null ? 0 : this.applicationId.hashCode())) * 31) + 0) * 31;
        result = (result + this.operatingSystemVersion) * 31;
        result = (result + (this.screenHeight == null ? 0 : this.screenHeight.hashCode())) * 31;
        // manufacturer is folded in through ActivityUtils.addHash rather than an inline null
        // check; the same helper handles orientation further down.
        result = ActivityUtils.addHash((result + (this.screenWidth == null ? 0 : this.screenWidth.hashCode())) * 31, this.manufacturer);
        result = (result + (this.applicationVersion == null ? 0 : this.applicationVersion.hashCode())) * 31;
        result = (result + (this.connectionType == null ? 0 : this.connectionType.hashCode())) * 31;
        result = (result + (this.locale == null ? 0 : this.locale.hashCode())) * 31;
        result = (result + (this.screenSizeDiagonalInches == null ? 0 : this.screenSizeDiagonalInches.hashCode())) * 31;
        result = (result + (this.isRoaming == null ? 0 : this.isRoaming.hashCode())) * 31;
        result = (result + (this.accessibilityEnabled == null ? 0 : this.accessibilityEnabled.hashCode())) * 31;
        result = (result + (this.developerEnabled == null ? 0 : this.developerEnabled.hashCode())) * 31;
        result = (result + (this.installNonMarketApps == null ? 0 : this.installNonMarketApps.hashCode())) * 31;
        // A primitive boolean contributes 1 when true and 0 when false.
        result = (result + (this.hardwareAccelerated ? 1 : 0)) * 31;
        result = (result + (this.userAgent == null ? 0 : this.userAgent.hashCode())) * 31;
        result = (result + (this.targetSdk == null ? 0 : this.targetSdk.hashCode())) * 31;
        result = (result + (this.board == null ? 0 : this.board.hashCode())) * 31;
        result = (result + (this.brand == null ? 0 : this.brand.hashCode())) * 31;
        result = (result + (this.videoSupport ? 1 : 0)) * 31;
        // localeList is added with no null guard, so a null list throws NullPointerException here.
        result = ActivityUtils.addHash((this.localeList.hashCode() + result) * 31, this.orientation);
        result = (result + (this.isEmulator ? 1 : 0)) * 31;
        result = (result + (this.architecture == null ? 0 : this.architecture.hashCode())) * 31;
        result = (result + (this.applicationName == null ? 0 : this.applicationName.hashCode())) * 31;
        // The last field is added without a final multiplication by 31.
        return result + (this.applicationBuild == null ? 0 : this.applicationBuild.hashCode());
    }

    /**
     * Lists the fields in constructor order, shows the fixed operatingSystem=0, and labels
     * targetSdk as targetSDK. The applicationBuild value and the closing parenthesis are handed to
     * BackgroundHelper.finish.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DeviceSpecs(deviceDescription=");
        sb.append(this.deviceDescription);
        sb.append(", provider=");
        sb.append(this.provider);
        sb.append(", mobileCountryCode=");
        sb.append(this.mobileCountryCode);
        sb.append(", mobileNetworkCode=");
        sb.append(this.mobileNetworkCode);
        sb.append(", nfcEnabled=");
        sb.append(this.nfcEnabled);
        sb.append(", nfcExists=");
        sb.append(this.nfcExists);
        sb.append(", applicationId=");
        sb.append(this.applicationId);
        sb.append(", operatingSystem=0, operatingSystemVersion=");
        sb.append(this.operatingSystemVersion);
        sb.append(", screenHeight=");
        sb.append(this.screenHeight);
        sb.append(", screenWidth=");
        sb.append(this.screenWidth);
        sb.append(", manufacturer=");
        sb.append(this.manufacturer);
        sb.append(", applicationVersion=");
        sb.append(this.applicationVersion);
        sb.append(", connectionType=");
        sb.append(this.connectionType);
        sb.append(", locale=");
        sb.append(this.locale);
        sb.append(", screenSizeDiagonalInches=");
        sb.append(this.screenSizeDiagonalInches);
        sb.append(", isRoaming=");
        sb.append(this.isRoaming);
        sb.append(", accessibilityEnabled=");
        sb.append(this.accessibilityEnabled);
        sb.append(", developerEnabled=");
        sb.append(this.developerEnabled);
        sb.append(", installNonMarketApps=");
        sb.append(this.installNonMarketApps);
        sb.append(", hardwareAccelerated=");
        sb.append(this.hardwareAccelerated);
        sb.append(", userAgent=");
        sb.append(this.userAgent);
        sb.append(", targetSDK=");
        sb.append(this.targetSdk);
        sb.append(", board=");
        sb.append(this.board);
        sb.append(", brand=");
        sb.append(this.brand);
        sb.append(", videoSupport=");
        sb.append(this.videoSupport);
        sb.append(", localeList=");
        sb.append(this.localeList);
        sb.append(", orientation=");
        sb.append(this.orientation);
        sb.append(", isEmulator=");
        sb.append(this.isEmulator);
        sb.append(", architecture=");
        sb.append(this.architecture);
        sb.append(", applicationName=");
        sb.append(this.applicationName);
        sb.append(", applicationBuild=");
        return BackgroundHelper.finish(sb, this.applicationBuild, ')');
    }

    /**
     * Compares fields in constructor order and returns false at the first difference.
     * Intrinsics.areEqual treats two nulls as equal and a null against a value as different, and
     * primitives are compared with !=. Every field that feeds hashCode is compared here, so equal
     * objects get equal hashes.
     */
    @Override
    public final boolean equals(Object obj) {
        // The identity check skips the field comparison when both references are the same object.
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(obj instanceof DeviceSpecs)) {
            return false;
        }
        DeviceSpecs deviceSpecs = (DeviceSpecs) obj;
        if (!Intrinsics.areEqual(this.deviceDescription, deviceSpecs.deviceDescription)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.provider, deviceSpecs.provider)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mobileCountryCode, deviceSpecs.mobileCountryCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mobileNetworkCode, deviceSpecs.mobileNetworkCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nfcEnabled, deviceSpecs.nfcEnabled)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nfcExists, deviceSpecs.nfcExists)) {
            return false;
        }
        // applicationId and operatingSystemVersion are checked in one condition, around the spot
        // where hashCode inserts the constant operating system.
        if (!Intrinsics.areEqual(this.applicationId, deviceSpecs.applicationId) || this.operatingSystemVersion != deviceSpecs.operatingSystemVersion) {
            return false;
        }
        if (!Intrinsics.areEqual(this.screenHeight, deviceSpecs.screenHeight)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.screenWidth, deviceSpecs.screenWidth)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.manufacturer, deviceSpecs.manufacturer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.applicationVersion, deviceSpecs.applicationVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.connectionType, deviceSpecs.connectionType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.locale, deviceSpecs.locale)) {
            return false;
        }
        // The comparison uses Double.equals, so 6.0 matches 6.0 and NaN matches NaN, but 0.0
        // differs from -0.0.
        if (!Intrinsics.areEqual(this.screenSizeDiagonalInches, deviceSpecs.screenSizeDiagonalInches)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isRoaming, deviceSpecs.isRoaming)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accessibilityEnabled, deviceSpecs.accessibilityEnabled)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.developerEnabled, deviceSpecs.developerEnabled)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.installNonMarketApps, deviceSpecs.installNonMarketApps)) {
            return false;
        }
        if (this.hardwareAccelerated != deviceSpecs.hardwareAccelerated) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userAgent, deviceSpecs.userAgent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.targetSdk, deviceSpecs.targetSdk)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.board, deviceSpecs.board)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.brand, deviceSpecs.brand)) {
            return false;
        }
        if (this.videoSupport != deviceSpecs.videoSupport) {
            return false;
        }
        // The same locales are required in the same order; for example, [en, de] differs from [de,
        // en].
        if (!Intrinsics.areEqual(this.localeList, deviceSpecs.localeList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orientation, deviceSpecs.orientation)) {
            return false;
        }
        if (this.isEmulator != deviceSpecs.isEmulator) {
            return false;
        }
        if (!Intrinsics.areEqual(this.architecture, deviceSpecs.architecture)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.applicationName, deviceSpecs.applicationName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.applicationBuild, deviceSpecs.applicationBuild)) {
            return false;
        }
        return true;
    }
}
