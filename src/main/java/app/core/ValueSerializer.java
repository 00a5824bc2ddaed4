/*
 * Turns Event messages into protobuf bytes and back using Event.ADAPTER; FileQueue uses it to
 * store each event in its QueueFile.
 */
package app.core;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Sink;
import okio.Source;

public final class ValueSerializer implements Serializer<Event>
{

    @Override
    public void write(ByteArrayOutputStream bytearrayoutputstream,
            Object obj) throws IOException {
        Event event = (Event)obj;
        ProtoAdapter protoadapter = Event.ADAPTER;
        // A null event is refused with a NullPointerException before anything is written.
        if(event == null)
            throw new NullPointerException("value == null");
        Sink sinkwriter = Okio.sink(bytearrayoutputstream);
        BufferedSink bufferedsink = Okio.buffer(sinkwriter);
        protoadapter.encode(bufferedsink, event);
        if(!bufferedsink.isOpen())
            throw new IllegalStateException("closed");
        // push whatever is still buffered into the output stream
        Buffer buffer = bufferedsink.getBuffer();
        long size = buffer.size();
        // Writing the remaining buffered bytes into the underlying sink moves them to the stream;
        // without this step part of the encoding could stay in the buffer, and a zero-size buffer
        // skips the write.
        if(size > 0L)
            sinkwriter.write(buffer, size);
    }

    @Override
    public Object read(ByteArrayInputStream bytearrayinputstream) throws IOException {
        ProtoAdapter protoadapter = Event.ADAPTER;
        Source sourcereader = Okio.source(bytearrayinputstream);
        BufferedSource bufferedsource = Okio.buffer(sourcereader);
        // The whole stream is decoded as a single Event message.
        return (Event)protoadapter.decode(new ProtoReader(bufferedsource));
    }

    public ValueSerializer()
    {
    }
}
