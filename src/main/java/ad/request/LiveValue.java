/*
 * Guards the value and the observer list with the instance lock but calls observers outside it, on
 * a copy of the list, so an observer may add or remove observers during its callback.
 */
package ad.request;

import java.util.ArrayList;

/**
 * A value its observers follow: each new value goes to every observer, and a new observer gets
 * the current one at once. Observers are called on the thread that posts.
 */
public final class LiveValue {
    public Object value;
    public final ArrayList<Observer> observers = new ArrayList<>();

    public interface Observer {
        void onChanged(Object obj);
    }

    public final void post(Object value) {
        ArrayList<Observer> current;
        synchronized (this) {
            this.value = value;
            // Copying under the lock lets the loop run without holding it and without a
            // ConcurrentModificationException.
            current = new ArrayList<>(this.observers);
        }
        for (Observer observer : current) {
            observer.onChanged(value);
        }
    }

    public final void observe(Observer observer) {
        Object value;
        synchronized (this) {
            this.observers.add(observer);
            value = this.value;
        }
        // A null current value is not delivered, so a new observer waits for the next non-null
        // post.
        if (value != null) {
            observer.onChanged(value);
        }
    }

    public final synchronized void removeObserver(Observer observer) {
        this.observers.remove(observer);
    }
}
