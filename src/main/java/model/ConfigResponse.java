package model;

/**
 * The backend's app settings (api/config). Nothing in the app reads a setting of it yet.
 */
public final class ConfigResponse {
}
