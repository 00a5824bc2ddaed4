/*
 * Implements the queue over the caller's list, keeping the reference, so outside changes to that
 * list show in the queue.
 */
package app.core;

import java.util.List;

/**
 * In-memory queue over a list; what it holds is lost with the process.
 */
public final class ListObjectQueue<T> implements ObjectQueue<T>
{

    public final List<T> list;

    public ListObjectQueue(List<T> list)
    {
        this.list = list;
    }

    @Override
    public int size()
    {
        return list.size();
    }

    @Override
    public void add(T entry)
    {
        list.add(entry);
    }

    @Override
    public T get(int index)
    {
        return list.get(index);
    }

    @Override
    public void remove(int count)
    {
        // count must lie in 0..size. With three entries, remove(4) or remove(-1) throws, and
        // remove(0) changes nothing.
        if(count < 0 || count > list.size())
            throw new IndexOutOfBoundsException("Cannot remove " + count + " of " + list.size());
        // Clearing the sublist view removes the first count entries from the list itself.
        list.subList(0, count).clear();
    }

    @Override
    public boolean isEmpty()
    {
        return list.isEmpty();
    }
}
