/*
 * Callers report a connect outcome through one of two no-argument methods.
 */
package placement;

/**
 * Told once whether a connect request ended connected or not.
 */
public interface Callback {
    void onSuccess();

    void onFailure();
}
