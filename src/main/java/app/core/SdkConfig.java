/*
 * Single shared, mutable holder of the SDK version and api key; apiKey stays null until something
 * assigns it.
 */
package app.core;

/**
 * The SDK's own settings that every request carries: its version and the app's api key.
 */
public final class SdkConfig
{

    public static final SdkConfig INSTANCE = new SdkConfig();

    public String version = "1.0.0";
    public String apiKey;

    private SdkConfig()
    {
    }
}
