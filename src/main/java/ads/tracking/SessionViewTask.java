/*
 * Delivers one state and time to each named session, looking the sessions up only when the task
 * runs.
 */
package ads.tracking;

import java.util.HashSet;

import org.json.JSONObject;

/**
 * Sends one snapshot to each tracked session named in sessionIds.
 */
public class SessionViewTask extends QueueTask {
    public final HashSet<String> sessionIds;
    public final JSONObject state;
    public final long time;

    public SessionViewTask(Dispatcher dispatcher, HashSet<String> sessionIds, JSONObject state, long time) {
        super(dispatcher);
        // Copied, so later changes to the caller's set do not change who receives this snapshot.
        this.sessionIds = new HashSet<>(sessionIds);
        this.state = state;
        this.time = time;
    }

    @Override
    public void run() {
        for (String id : this.sessionIds) {
            // A session removed after queuing is no longer found and is skipped. Every other
            // session gets the same JSONObject, not a copy.
            AdSession session = SessionRegistry.instance.find(id);
            if (session != null) {
                session.publishState(this.state, this.time);
            }
        }
    }
}
