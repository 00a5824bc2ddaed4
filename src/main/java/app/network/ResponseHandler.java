/*
 * Callback with one method that receives a response value typed as Serializable.
 */
package app.network;

import java.io.Serializable;

public interface ResponseHandler<T> {
    void handle(Serializable value);
}
