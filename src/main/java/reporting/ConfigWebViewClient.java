package reporting;

import config.BaseConfig;
import sdk.SdkCore;

public final class ConfigWebViewClient extends BaseConfig {

    /**
     * Reads credentials from the SdkCore singleton on every call, not at construction.
     */
    @Override
    public final Credentials getConfig() {
        return SdkCore.getInstance().credentials;
    }

    public ConfigWebViewClient(String value) {
        super(value);
    }
}
