/*
 * Gson model of the verify reply, mapping JSON msg to message and code to code; a field missing
 * from the JSON stays null.
 */
package app.license;

import com.google.gson.annotations.SerializedName;

public final class ErrorResponse {

    @SerializedName("msg")
    private String message;

    @SerializedName("code")
    private String code;

    public final String getMessage() {
        return this.message;
    }

    public final String getCode() {
        return this.code;
    }
}
