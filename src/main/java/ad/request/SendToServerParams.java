/*
 * Supplies the configuration, endpoint and parameter text for one request to the server.
 */
package ad.request;

public interface SendToServerParams {
    SdkConfiguration getConfiguration();

    String getEndpoint();

    String getParams();
}
