/*
 * Read-only holder of the offerwall's global config. No code here sets any field except
 * countdownEnabled, through its constructor, so every getter can return null.
 */
package config;

import java.util.List;

/**
 * The offerwall's global config from the offerwall backend, kept as JSON in
 * MONLIX_APP_GLOBAL_CONFIG. theme is the theme key the screens look their resources up by; modules
 * names the parts the loading screen fetches ("surveys", "ads", "offers") and fragments the pages
 * the shell shows, in order.
 */
public final class AppConfig {
    private String theme;
    private List<String> fragments;
    private List<String> modules;
    /**
     * Boxed types let an absent value stay null, distinct from false or 0. Unboxing one of these
     * getters' results while it is null throws NullPointerException.
     */
    private Boolean countdownEnabled;
    private Integer multiplier;
    private String endsAt;
    private Boolean conversionEnabled;

    public AppConfig() {
    }

    /**
     * Sets only countdownEnabled; theme, the lists and the other fields stay null.
     */
    public AppConfig(Boolean countdownEnabled) {
        this.countdownEnabled = countdownEnabled;
    }

    public final String getTheme() {
        return this.theme;
    }

    public final List<String> getFragments() {
        return this.fragments;
    }

    public final List<String> getModules() {
        return this.modules;
    }

    public final Boolean isCountdownEnabled() {
        return this.countdownEnabled;
    }

    public final Integer getMultiplier() {
        return this.multiplier;
    }

    public final String getEndsAt() {
        return this.endsAt;
    }

    public final Boolean getConversionEnabled() {
        return this.conversionEnabled;
    }
}
