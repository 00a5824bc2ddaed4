/*
 * Contract for a persistent FIFO queue in which every operation, reads included, may fail with an
 * IOException, so callers must handle storage errors on each call.
 */
package app.core;

import java.io.IOException;

/**
 * First-in first-out queue of entries. get(i) gives the i-th oldest entry, remove(n) drops the n
 * oldest ones.
 */
public interface ObjectQueue<T>
{

    int size() throws IOException;

    void add(T entry) throws IOException;

    T get(int index) throws IOException;

    void remove(int count) throws IOException;

    boolean isEmpty() throws IOException;
}
