/*
 * Stand-in for the payment SDK's (PayPal Android SDK) static screen spec of its activities, which
 * Maven Central does not serve.
 */
package yb;

public final class AppInfoSpec {
    public final String screen;

    public AppInfoSpec(String screen) {
        this.screen = screen;
    }
}
