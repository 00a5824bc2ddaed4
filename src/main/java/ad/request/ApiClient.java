/*
 * Keeps the transport it is given, typed as Object.
 */
package ad.request;

public final class ApiClient {
    public final Object httpTransport;

    public ApiClient(Object httpTransport) {
        this.httpTransport = httpTransport;
    }
}
