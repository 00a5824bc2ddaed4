// Stand-in for com.unity3d.services.ads.gmascar.managers.BiddingBaseManager of the Unity Ads SDK (com.unity3d.ads:unity-ads),
// whose internal lambda body a(manager, token) is reached only by app.license.DispatchTask kind 5, which nothing in the app
// constructs. No Unity Ads bidding runs here, so the token goes nowhere.
package com.unity3d.services.ads.gmascar.managers;

public class BiddingBaseManager {

    public static void a(BiddingBaseManager manager, String token) {
    }
}
