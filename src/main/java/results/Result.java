/*
 * Both fields are typed Object; data starts as an empty HashMap and error as null.
 */
package results;

import java.util.HashMap;

/**
 * The signals collected so far (data: signal key to signal) and the last error, if any.
 */
public final class Result {
    public Object data = new HashMap<String, Object>();
    public Object error;
}
