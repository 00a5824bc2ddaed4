/*
 * Defines a Wire protobuf message with its builder and adapter. The fields use tags 1 (string
 * name), 2 (int64 time) and 3 (DeviceInfo), and each is written only when non-null. Tags the
 * decoder does not know are kept as unknown fields, so decoding and re-encoding preserves them.
 * Instances are immutable; changes go through newBuilder and build.
 */
package app.core;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/*
One logged SDK event: its name, when it happened (ms since the epoch) and the device it came from
*/
public final class Event extends Message<Event, Event.Builder>
{

    /**
     * Single shared adapter, handed to the Message constructor for this message's encoding.
     */
    public static final EventAdapter ADAPTER = new EventAdapter();
    public final String name;
    public final Long time;
    public final DeviceInfo info;

    public Event(String name, Long time, DeviceInfo info, ByteString unknownFields)
    {
        super(Event.ADAPTER, unknownFields);
        this.name = name;
        this.time = time;
        this.info = info;
    }

    @Override
    public Builder newBuilder()
    {
        // Copies every field and the unknown fields, so building an unchanged builder gives an
        // equal Event.
        Builder builder = new Builder();
        builder.name = name;
        builder.time = time;
        builder.info = info;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof Event))
            return false;
        Event event = (Event)obj;
        // Unknown fields take part in equality, so two events with the same fields but different
        // unknown bytes are not equal.
        return unknownFields().equals(event.unknownFields()) && Internal.equals(name, event.name) && Internal.equals(time, event.time) && Internal.equals(info, event.info);
    }

    @Override
    public int hashCode()
    {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed. A
        // hash that really is 0 is recomputed on every call.
        int result = hashCode;
        if(result == 0){
            result = unknownFields().hashCode();
            // Each step multiplies by 37 and adds the field's hash, or 0 for null. With
            // unknown-field hash h and only name set, the result is (h*37 +
            // name.hashCode())*37*37.
            result = result * 37 + (name != null ? name.hashCode() : 0);
            result = result * 37 + (time != null ? time.hashCode() : 0);
            result = result * 37 + (info != null ? info.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        if(name != null)
            builder.append(", name=").append(name);
        if(time != null)
            builder.append(", time=").append(time);
        if(info != null)
            builder.append(", info=").append(info);
        // Each present field starts with ", ", and the first two characters are replaced by
        // "Event{". Name "open" and time 5 give "Event{name=open, time=5}"; no fields give
        // "Event{}".
        return builder.replace(0, 2, "Event{").append('}').toString();
    }

    public static final class EventAdapter extends ProtoAdapter<Event>
    {

        @Override
        public int encodedSize(Event event)
        {
            int size = 0;
            if(event.name != null)
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, event.name);
            if(event.time != null)
                size += ProtoAdapter.INT64.encodedSizeWithTag(2, event.time);
            if(event.info != null)
                size += DeviceInfo.ADAPTER.encodedSizeWithTag(3, event.info);
            // Unknown fields count as raw bytes, matching encode, which writes them after the
            // known fields.
            return size + event.unknownFields().size();
        }

        @Override
        public Event decode(ProtoReader protoreader) throws IOException
        {
            Builder builder = new Builder();
            long token = protoreader.beginMessage();
            for(;;)
            {
                // nextTag returns -1 at the end of this message, which ends the loop through case
                // -1.
                int tag = protoreader.nextTag();
                switch(tag)
                {
                default:
                    // Tags other than 1 to 3 are read with their wire encoding and stored as
                    // unknown fields rather than dropped.
                    FieldEncoding fieldEncoding = protoreader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(protoreader));
                    break;

                case 1:
                    builder.name = ProtoAdapter.STRING.decode(protoreader);
                    break;

                case 2:
                    builder.time = ProtoAdapter.INT64.decode(protoreader);
                    break;

                case 3:
                    builder.info = DeviceInfo.ADAPTER.decode(protoreader);
                    break;

                case -1:
                    protoreader.endMessage(token);
                    return builder.build();
                }
            }
        }

        @Override
        public void encode(ProtoWriter protowriter, Event event) throws IOException
        {
            if(event.name != null)
                ProtoAdapter.STRING.encodeWithTag(protowriter, 1, event.name);
            if(event.time != null)
                ProtoAdapter.INT64.encodeWithTag(protowriter, 2, event.time);
            if(event.info != null)
                DeviceInfo.ADAPTER.encodeWithTag(protowriter, 3, event.info);
            protowriter.writeBytes(event.unknownFields());
        }

        @Override
        public Event redact(Event event)
        {
            // Keeps name and time, redacts the nested DeviceInfo and drops all unknown fields.
            Builder builder = event.newBuilder();
            if(builder.info != null)
                builder.info = DeviceInfo.ADAPTER.redact(builder.info);
            builder.clearUnknownFields();
            return builder.build();
        }

        public EventAdapter()
        {
            super(FieldEncoding.LENGTH_DELIMITED, Event.class);
        }
    }

    public static final class Builder extends Message.Builder<Event, Builder>
    {

        public String name;
        public Long time;
        public DeviceInfo info;

        @Override
        public Event build()
        {
            // buildUnknownFields hands the builder's collected unknown fields to the new event.
            return new Event(name, time, info, super.buildUnknownFields());
        }

        public Builder()
        {
        }
    }
}
