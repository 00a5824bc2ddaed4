/*
 * Base class whose execute returns null. Subclasses override it and may call it first, as
 * ConnectRequest does.
 */
package app.core;

import java.net.MalformedURLException;

import api.ApiException;

/**
 * Shared base of the SDKs' request and result-handler classes.
 */
public abstract class AbstractRequest {

    /** Runs the request over the connection and gives its result; the base has none. */
    public Object execute(Connection connection) throws MalformedURLException, ApiException {
        return null;
    }
}
