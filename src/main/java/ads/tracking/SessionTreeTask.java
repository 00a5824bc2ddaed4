/*
 * Adds no behaviour to SessionViewTask; it delivers the same snapshot to the named sessions under
 * a distinct type.
 */
package ads.tracking;

import java.util.HashSet;

import org.json.JSONObject;

/**
 * Sends the screen's view tree to the visible sessions.
 */
public final class SessionTreeTask extends SessionViewTask {

    public SessionTreeTask(Dispatcher dispatcher, HashSet<String> sessionIds, JSONObject state, long time) {
        super(dispatcher, sessionIds, state, time);
    }
}
