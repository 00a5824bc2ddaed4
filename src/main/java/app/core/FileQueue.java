/*
 * Wraps a queue of Event objects that tries to persist them in a file through QueueFile and
 * ValueSerializer. Every operation runs while holding the instance lock. Any exception from the
 * underlying queue triggers reset, which deletes the file and swaps in an empty in-memory list
 * queue. From then on events live only in memory, and callers get fallback values instead of
 * errors.
 */
package app.core;

import java.io.Closeable;
import java.io.File;
import java.io.Flushable;
import java.util.LinkedList;

public final class FileQueue implements Flushable
{

    public final File file;
    /**
     * The lock is the instance itself, so external code synchronizing on this object also blocks
     * queue operations.
     */
    public final FileQueue lock;
    public ObjectQueue<Event> queue;

    public FileQueue(File file1)
    {
        file = file1;
        lock = this;
        try
        {
            ValueSerializer valueserializer = new ValueSerializer();
            QueueFile<Event> queuefile = new QueueFile<>(file1, valueserializer);
            queue = new FileObjectQueue<>(queuefile);
        }
        catch(Exception exception)
        {
            // If the file cannot be opened or read, the queue starts empty in memory; reset copes
            // with queue still being null here because null is not Closeable.
            reset();
        }
    }

    public int size()
    {
        synchronized(lock){
            try
            {
                int n = queue.size();
                return n;
            }
            catch(Exception exception)
            {
                // On failure size reports 0, get returns null and isEmpty returns true, so a
                // caller draining the queue simply stops.
                reset();
                return 0;
            }
        }
    }

    public void remove(int i)
    {
        synchronized(lock){
            try
            {
                queue.remove(i);
            }
            catch(Exception exception)
            {
                reset();
            }
        }
    }

    public void add(Event event)
    {
        synchronized(lock){
            try
            {
                queue.add(event);
            }
            catch(Exception exception)
            {
                // Any error, including one from the retry below, drops the event without telling
                // the caller.
                reset();
                // retry once on the fresh in-memory queue
                try
                {
                    queue.add(event);
                }
                catch(Exception exception1) { }
            }
        }
    }

    @Override
    public void flush()
    {
        synchronized(lock){
            ObjectQueue<Event> current = queue;
            // A queue that is not Flushable is left untouched, so flush does nothing for it.
            if(current instanceof Flushable)
            {
                try
                {
                    ((Flushable)current).flush();
                }
                catch(Exception exception)
                {
                    reset();
                }
            }
        }
    }

    public Event get(int i)
    {
        synchronized(lock){
            try
            {
                Event item = queue.get(i);
                return item;
            }
            catch(Exception exception)
            {
                reset();
                return null;
            }
        }
    }

    public boolean isEmpty()
    {
        synchronized(lock){
            try
            {
                boolean empty = queue.isEmpty();
                return empty;
            }
            catch(Exception exception)
            {
                reset();
                return true;
            }
        }
    }

    /**
     * Deletes the backing file before closing the old queue, discarding every queued event, then
     * replaces queue with an empty LinkedList-backed one. It takes no lock itself and is called
     * from inside the locked blocks above and from the constructor.
     */
    public void reset()
    {
        file.delete();
        ObjectQueue<Event> current = queue;
        if(current instanceof Closeable)
        {
            try
            {
                ((Closeable)current).close();
            }
            catch(Exception exception) { }
        }
        LinkedList<Event> linkedlist = new LinkedList<>();
        queue = new ListObjectQueue<>(linkedlist);
    }
}
