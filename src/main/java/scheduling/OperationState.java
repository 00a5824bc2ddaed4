/*
 * Pairs a LiveData of operation states with a future. The constructor posts IN_PROGRESS, and each
 * later setState call posts the state and, for SUCCESS or FAILURE, also settles the future.
 */
package scheduling;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.work.Operation;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Publishes the state of an operation and completes a future once the operation
 * succeeds or fails.
 */
public final class OperationState implements Operation {

    public final  MutableLiveData<Operation.State>         state;
    public final SettableFuture<Operation.State.SUCCESS> future;

    public OperationState() {
        state  = new MutableLiveData<>();
        future = SettableFuture.create();
        setState(Operation.IN_PROGRESS);
    }

    public final void setState(Operation.State state) {
        // postValue hands the value to the main thread, so observers may see only the latest of
        // several states posted in quick succession, while the future is settled at once on the
        // calling thread.
        this.state.postValue(state);
        if (state instanceof Operation.State.SUCCESS) {
            future.set(
                    (Operation.State.SUCCESS) state);
        } else if (state instanceof Operation.State.FAILURE) {
            future.setException(
                    ((Operation.State.FAILURE) state).getThrowable());
        }
    }

    @Override
    public final LiveData<Operation.State> getState() {
        return state;
    }

    @Override
    public final ListenableFuture<Operation.State.SUCCESS> getResult() {
        return future;
    }


}
