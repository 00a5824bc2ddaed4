/*
 * Turns one AdRequestInput into the server's markup, or into an Error.
 */
package ad.request;

public interface ResponseParser {
    Result<AdMarkup> parse(AdRequestInput adRequestInput);
}
