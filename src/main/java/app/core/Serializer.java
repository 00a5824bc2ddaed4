/*
 * Converts a queue entry to and from one QueueFile record. The bytes write produces become the
 * record unchanged, and read gets a stream over exactly that record's bytes.
 */
package app.core;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Turns one queue entry of type T into the bytes of its record and back. The entry is passed and
 * returned as an Object, so an implementation casts it to its own type.
 */
public interface Serializer<T>
{

    void write(ByteArrayOutputStream out, Object value) throws IOException;

    Object read(ByteArrayInputStream in) throws IOException;
}
