/*
 * Abstract base that pairs a fixed string value with a Credentials object that each subclass
 * supplies.
 */
package config;

import reporting.Credentials;

/**
 * A named source of the offer-wall SDK's credentials.
 */
public abstract class BaseConfig {
    public final String value;

    public BaseConfig(String value) {
        this.value = value;
    }

    public abstract Credentials getConfig();
}
