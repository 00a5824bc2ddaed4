/*
 * Stand-in for the payment SDK's (PayPal Android SDK) app-info extra, which Maven Central does not
 * serve: the merchant app's details as shown on the payment screens.
 */
package yb;

import java.io.Serializable;

public final class AppInfoModel implements Serializable {
    public final String appName;

    public AppInfoModel(xb.AppInfo appInfo) {
        this.appName = appInfo.appName;
    }
}
