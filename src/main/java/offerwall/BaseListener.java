/*
 * Implementers receive each OfferwallEvent and branch on its type, CLOSED or ERROR.
 */
package offerwall;

/**
 * Gets the offer wall's events.
 */
public interface BaseListener {
    void onEvent(OfferwallEvent event);
}
