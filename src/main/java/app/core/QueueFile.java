/*
 * Persists a FIFO queue in one random-access file and keeps each live record's offset in memory.
 * The constructor either writes a fresh header or scans an existing file to rebuild those offsets;
 * after that, add, get and remove use the offsets and rewrite the header after each change. Every
 * public method synchronizes on the instance because all of them share raf's file pointer. Written
 * bytes are forced to the device only on flush.
 */
package app.core;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.Flushable;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;

/**
 * File of queued records. The file starts with a header (magic, record count, offset of the oldest
 * record) followed by the records, each its length and then the bytes the serializer wrote.
 * Records are appended at the end; removing the oldest ones only moves the header's offset, and the
 * file shrinks back to its header once the queue is empty. A file that does not read back whole
 * fails to open with an IOException.
 */
public final class QueueFile<T> implements Closeable, Flushable
{

    public static final int MAGIC = 0x51464c31;
    /**
     * The header is a 4-byte magic, a 4-byte count and an 8-byte head offset, so an empty queue's
     * file is exactly 16 bytes with head 16.
     */
    public static final int HEADER_LENGTH = 16;

    public final File file;
    public final Serializer<T> serializer;
    public final RandomAccessFile raf;
    /**
     * Offset of each live record's length prefix, oldest first; element 0 is the head written into
     * the header.
     */
    public final ArrayList<Long> offsets;
    public long fileLength;

    public QueueFile(File file, Serializer<T> serializer) throws IOException
    {
        this.file = file;
        this.serializer = serializer;
        this.offsets = new ArrayList<>();
        File parent = file.getParentFile();
        if(parent != null && !parent.exists())
            parent.mkdirs();
        this.raf = new RandomAccessFile(file, "rw");
        try
        {
            if(raf.length() == 0L)
            {
                writeHeader(0, HEADER_LENGTH);
                fileLength = HEADER_LENGTH;
            } else
            {
                readRecords();
            }
        }
        catch(IOException e)
        {
            // Closing before rethrowing keeps a file that fails to open from holding its
            // descriptor.
            raf.close();
            throw e;
        }
    }

    private void readRecords() throws IOException
    {
        long length = raf.length();
        if(length < HEADER_LENGTH)
            throw new IOException("Queue file is too short: " + length);
        raf.seek(0L);
        if(raf.readInt() != MAGIC)
            throw new IOException("Not a queue file: " + file);
        int count = raf.readInt();
        long position = raf.readLong();
        if(position < HEADER_LENGTH || position > length)
            throw new IOException("Bad head offset " + position);
        // Each step skips 4 + length bytes: a 10-byte record at 16 puts the next one at 30. A step
        // past the file end counts as truncation.
        while(position < length)
        {
            if(position + 4 > length)
                throw new IOException("Truncated record at " + position);
            raf.seek(position);
            int recordLength = raf.readInt();
            if(recordLength < 0 || position + 4 + recordLength > length)
                throw new IOException("Truncated record at " + position);
            offsets.add(position);
            position += 4 + recordLength;
        }
        // Bytes before the head are never read, so the stored count covers only live records.
        if(offsets.size() != count)
            throw new IOException("Expected " + count + " records, found " + offsets.size());
        fileLength = length;
    }

    private void writeHeader(int count, long head) throws IOException
    {
        raf.seek(0L);
        raf.writeInt(MAGIC);
        raf.writeInt(count);
        raf.writeLong(head);
    }

    public synchronized int size()
    {
        return offsets.size();
    }

    public synchronized void add(T entry) throws IOException
    {
        // Serializing into memory first means a failing serializer leaves the file untouched.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        serializer.write(bytes, entry);
        byte[] data = bytes.toByteArray();
        long position = fileLength;
        raf.seek(position);
        raf.writeInt(data.length);
        raf.write(data);
        fileLength = position + 4 + data.length;
        offsets.add(position);
        // The header changes only after the record bytes have been written.
        writeHeader(offsets.size(), offsets.get(0));
    }

    @SuppressWarnings("unchecked")
    public synchronized T get(int index) throws IOException
    {
        raf.seek(offsets.get(index));
        byte[] data = new byte[raf.readInt()];
        raf.readFully(data);
        return (T)serializer.read(new ByteArrayInputStream(data));
    }

    public synchronized void remove(int count) throws IOException
    {
        if(count < 0 || count > offsets.size())
            throw new IndexOutOfBoundsException("Cannot remove " + count + " of " + offsets.size());
        if(count == 0)
            return;
        // Only the head moves: with records at 16 and 30, remove(1) writes count 1 and head 30 and
        // leaves the old bytes in place.
        offsets.subList(0, count).clear();
        if(offsets.isEmpty())
        {
            writeHeader(0, HEADER_LENGTH);
            // Emptying the queue cuts the file back to its header, which reclaims every removed
            // record.
            raf.setLength(HEADER_LENGTH);
            fileLength = HEADER_LENGTH;
        } else
        {
            writeHeader(offsets.size(), offsets.get(0));
        }
    }

    @Override
    public synchronized void flush() throws IOException
    {
        raf.getFD().sync();
    }

    @Override
    public synchronized void close() throws IOException
    {
        raf.close();
    }
}
