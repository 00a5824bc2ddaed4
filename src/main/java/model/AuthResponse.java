/*
 * Gson fills the public fields from the JSON keys named in each SerializedName, and the getters
 * return them as stored, with no conversion. A key missing from the reply leaves its field null.
 * code is a string, so the success value 201 is text, not a number.
 */
package model;

import com.google.gson.annotations.SerializedName;

/**
 * The backend's reply to a sign-in or sign-up (api/auth/login, api/auth/signup): code "201" on
 * success, the message to show otherwise, and the signed-in user.
 */
public final class AuthResponse {

    @SerializedName("code")
    public String code;

    @SerializedName("message")
    public String message;

    /**
     * user_id sits at the top level beside data, not inside it.
     */
    @SerializedName("user_id")
    public String userId;

    @SerializedName("data")
    public Data data;

    public final String getCode() {
        return this.code;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final Data getData() {
        return this.data;
    }

    /** The signed-in user and the session token the backend issued. */
    public static final class Data {

        @SerializedName("token")
        public String token;

        @SerializedName("name")
        public String name;

        @SerializedName("email")
        public String email;

        @SerializedName("profile")
        public String profile;

        /**
         * Both balances are kept as strings as sent; promo_wallet_balance has no getter, so it is
         * read through the public field.
         */
        @SerializedName("wallet_balance")
        public String walletBalance;

        @SerializedName("promo_wallet_balance")
        public String promoWalletBalance;

        public final String getToken() {
            return this.token;
        }

        public final String getName() {
            return this.name;
        }

        public final String getEmail() {
            return this.email;
        }

        public final String getProfile() {
            return this.profile;
        }

        public final String getWalletBalance() {
            return this.walletBalance;
        }
    }
}
