/*
 * One lazily created instance holds the credentials and the message texts; start replaces the
 * credentials on every call, so the most recent call wins.
 */
package sdk;

import java.util.EnumMap;
import java.util.Map;

import reporting.Credentials;

/**
 * The offer-wall SDK's state: the credentials it was started with and its messages.
 */
public final class SdkCore {
    public static SdkCore instance;

    /**
     * Holds Credentials.EMPTY until start runs, so reads made before start get the empty value
     * rather than null.
     */
    public Credentials credentials = Credentials.EMPTY;
    public final Messages messages = new Messages();

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized SdkCore getInstance() {
        if (instance == null) {
            instance = new SdkCore();
        }
        return instance;
    }

    public static SdkCore start(Credentials credentials) {
        SdkCore core = getInstance();
        core.credentials = credentials;
        return core;
    }

    public static final class Messages {
        /**
         * The EnumMap keeps entries in ErrorKey order; each key starts with a default English
         * text.
         */
        public final Map<ErrorKey, String> entries = new EnumMap<>(ErrorKey.class);

        public enum ErrorKey {
            ERROR_LOADING_OFFERWALL,
            ERROR_LOADING_OFFERWALL_NO_INTERNET_CONNECTION
        }

        public Messages() {
            this.entries.put(ErrorKey.ERROR_LOADING_OFFERWALL, "An error happened when loading the offer wall");
            this.entries.put(ErrorKey.ERROR_LOADING_OFFERWALL_NO_INTERNET_CONNECTION, "An error happened when loading the offer wall (no internet connection)");
        }
    }
}
