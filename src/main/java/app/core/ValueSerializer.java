package app.core;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public final class ValueSerializer implements Serializer<Event>
{

    @Override
    public void write(ByteArrayOutputStream bytearrayoutputstream,
            Object obj) {
        Event event = (Event)obj;
        ProtoAdapter protoadapter = Event.ADAPTER;
        // A null event is rejected before any stream is built.
        if(event == null)
            throw new NullPointerException("value == null");
        int streamFlags = Streams.flags;
        com.vungle.warren.utility.e_2 streamOptions = new com.vungle.warren.utility.e_2();
        SinkWriter sinkwriter = new SinkWriter(streamOptions, bytearrayoutputstream);
        BufferedSink bufferedsink = new BufferedSink(sinkwriter);
        protoadapter.encode(bufferedsink, event);
        // Encoding leaves bytes in the sink's buffer. They must be pushed into the output stream
        // here, or the written record would come out short. An empty buffer writes nothing.
        if(bufferedsink.closed)
            throw new IllegalStateException("closed");
        // push whatever is still buffered into the output stream
        Buffer buffer = bufferedsink.buffer;
        long size = buffer.size;
        if(size > 0L)
            bufferedsink.sink.write(buffer, size);
    }

    @Override
    public Object read(ByteArrayInputStream bytearrayinputstream) {
        ProtoAdapter protoadapter = Event.ADAPTER;
        int streamFlags = Streams.flags;
        com.vungle.warren.utility.e_2 streamOptions = new com.vungle.warren.utility.e_2();
        SourceReader sourcereader = new SourceReader(streamOptions, bytearrayinputstream);
        BufferedSource bufferedsource = new BufferedSource(sourcereader);
        // Decoding reads until the input stream is exhausted, so each call must get the bytes of
        // exactly one Event.
        return (Event)protoadapter.decode(new ProtoReader(bufferedsource));
    }

    public ValueSerializer()
    {
    }
}
