/*
 * Stand-in for the payment SDK's (PayPal Android SDK) merchant-app info answer, which Maven Central
 * does not serve.
 */
package xb;

public final class AppInfo {
    public final String appName;

    public AppInfo(String appName) {
        this.appName = appName;
    }
}
