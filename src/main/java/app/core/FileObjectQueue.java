/*
 * Implements the queue by passing each call straight to the wrapped QueueFile, with no state or
 * checks of its own. Bounds, ordering, flushing and closing are all the file's.
 */
package app.core;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

/**
 * Queue whose entries live in a {@link QueueFile}, so they survive the process.
 */
public final class FileObjectQueue<T> implements ObjectQueue<T>, Closeable, Flushable
{

    public final QueueFile<T> file;

    public FileObjectQueue(QueueFile<T> file)
    {
        this.file = file;
    }

    @Override
    public int size()
    {
        return file.size();
    }

    @Override
    public void add(T entry) throws IOException
    {
        file.add(entry);
    }

    @Override
    public T get(int index) throws IOException
    {
        return file.get(index);
    }

    @Override
    public void remove(int count) throws IOException
    {
        file.remove(count);
    }

    @Override
    public boolean isEmpty()
    {
        // Emptiness is derived from size rather than asked of the file.
        return file.size() == 0;
    }

    @Override
    public void flush() throws IOException
    {
        file.flush();
    }

    @Override
    public void close() throws IOException
    {
        file.close();
    }
}
