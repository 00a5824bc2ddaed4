/*
 * One shared, mutable string, starting at "faq", that every screen reads and writes.
 */
package util;

/**
 * The FAQ type that the FAQ sheet shows next ("faq", "invite", "dailyoffer", "offerwall",
 * "redeem"...). A screen sets it just before it shows {@code app.ui.FaqBottomDialog}.
 */
public final class FaqSource {

    public static String source = "faq";
}
