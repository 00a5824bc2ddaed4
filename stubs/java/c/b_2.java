/*
 * Stand-in for the web survey wall SDK's "leave survey" request body (obfuscated c.b_2 of that
 * SDK, not served by Maven Central): the reason the user gave, sent as {"reason": "..."}.
 */
package c;

import com.google.gson.annotations.SerializedName;

public final class b_2 {
    @SerializedName("reason")
    public final String a;

    public b_2(String reason) {
        this.a = reason;
    }
}
