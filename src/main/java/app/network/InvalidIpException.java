/*
 * Checked exception whose message is always the fixed text "Invalid Ip".
 */
package app.network;

public final class InvalidIpException extends Exception {
    public InvalidIpException() {
        super("Invalid Ip");
    }
}
