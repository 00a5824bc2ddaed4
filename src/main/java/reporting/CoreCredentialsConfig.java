/*
 * Bridges BaseConfig to SdkCore's credentials; the constructor only forwards value to BaseConfig.
 */
package reporting;

import config.BaseConfig;
import sdk.SdkCore;

public final class CoreCredentialsConfig extends BaseConfig {

    /**
     * Reads credentials from the SdkCore singleton on every call, not at construction.
     */
    @Override
    public final Credentials getConfig() {
        return SdkCore.getInstance().credentials;
    }

    public CoreCredentialsConfig(String value) {
        super(value);
    }
}
