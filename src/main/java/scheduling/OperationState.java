package scheduling;

import androidx.lifecycle.f0;
import androidx.work.p_2;

import u2.SettableFuture;

/**
 * Publishes the state of an operation and completes a future once the operation
 * succeeds or fails.
 */
public final class OperationState implements androidx.work.p_2 {

    public final  f0<p_2.a_2>         state;
    public final SettableFuture<p_2.a_2.c_2> future;

    public OperationState() {
        state  = new f0<>();
        future = new SettableFuture<>();
        // The initial state is published so observers see a value from the start.
        setState(androidx.work.p_2.b);
    }

    /**
     * Success completes the future with the state and failure with its error; any other state only
     * updates the published value and leaves the future pending.
     */
    public final void setState(p_2.a_2 state) {
        this.state.k(state);
        if (state instanceof p_2.a_2.c_2) {
            future.set(
                    (p_2.a_2.c_2) state);
        } else if (state instanceof p_2.a_2.a_3) {
            future.setException(
                    ((p_2.a_2.a_3) state).a);
        }
    }


}
