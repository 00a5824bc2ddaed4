/*
 * Immutable Wire protobuf message holding device, display, locale, package and carrier details in
 * eighteen optional fields numbered 1 to 18. Instances are made through the nested Builder, and
 * newBuilder copies a message back into a builder for edits. DeviceInfoAdapter sizes, encodes,
 * decodes and redacts messages, skipping every null field so absent values never reach the wire.
 * Tags the adapter does not recognise are kept as unknown fields and written back unchanged, so a
 * decode followed by a re-encode keeps them. equals and hashCode cover all eighteen fields plus
 * the unknown fields, while toString lists only the non-null fields.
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
Device Information
*/
public final class DeviceInfo extends Message<DeviceInfo, DeviceInfo.Builder>
{
    /**
     * Single shared adapter, created in the static block below; the constructor hands it to
     * Message so every instance encodes through it.
     */
    public static final DeviceInfoAdapter ADAPTER;
    /**
     * Any field may be null, meaning absent; the adapter writes only non-null fields, so a null
     * field and an omitted field look the same on the wire.
     */
    public final String mac;
    public final String deviceId;
    public final String deviceMaker;
    public final String deviceModel;
    public final String osName;
    public final String osVer;
    /**
     * The three display fields are int32 values written as varints under tags 7 to 9; every other
     * field is a string.
     */
    public final Integer displayDensity;
    public final Integer displayWidth;
    public final Integer displayHeight;
    public final String locale;
    public final String timezone;
    public final String pkgId;
    public final String pkgSign;
    public final String sdk;
    public final String countrySim;
    public final String countryNet;
    public final String imei;
    public final String androidId;

    /**
     * Takes every field plus the raw unknown-field bytes; Builder.build is the usual caller and
     * passes the bytes it collected during decode.
     */
    public DeviceInfo(String mac, String deviceId, String deviceMaker, String deviceModel, String osName, String osVer, Integer displayDensity, Integer 
            displayWidth, Integer displayHeight, String locale, String timezone, String pkgId, String pkgSign, String sdk, 
            String countrySim, String countryNet, String imei, String androidId, ByteString unknownFields)
    {
        // Message keeps the adapter and the unknown-field bytes; unknownFields() later returns
        // those bytes for equality, hashing and re-encoding.
        super(DeviceInfo.ADAPTER, unknownFields);
        this.mac = mac;
        this.deviceId = deviceId;
        this.deviceMaker = deviceMaker;
        this.deviceModel = deviceModel;
        this.osName = osName;
        this.osVer = osVer;
        this.displayDensity = displayDensity;
        this.displayWidth = displayWidth;
        this.displayHeight = displayHeight;
        this.locale = locale;
        this.timezone = timezone;
        this.pkgId = pkgId;
        this.pkgSign = pkgSign;
        this.sdk = sdk;
        this.countrySim = countrySim;
        this.countryNet = countryNet;
        this.imei = imei;
        this.androidId = androidId;
    }

    /**
     * Copies every field and the unknown-field bytes into a fresh Builder, so calling build on it
     * unchanged yields a message equal to this one.
     */
    @Override
    public Builder newBuilder()
    {
        Builder builder = new Builder();
        builder.mac = mac;
        builder.deviceId = deviceId;
        builder.deviceMaker = deviceMaker;
        builder.deviceModel = deviceModel;
        builder.osName = osName;
        builder.osVer = osVer;
        builder.displayDensity = displayDensity;
        builder.displayWidth = displayWidth;
        builder.displayHeight = displayHeight;
        builder.locale = locale;
        builder.timezone = timezone;
        builder.pkgId = pkgId;
        builder.pkgSign = pkgSign;
        builder.sdk = sdk;
        builder.countrySim = countrySim;
        builder.countryNet = countryNet;
        builder.imei = imei;
        builder.androidId = androidId;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Two messages are equal only when their unknown-field bytes and all eighteen fields match;
     * Internal.equals treats two nulls as equal, so an absent field matches an absent field.
     */
    @Override
    public boolean equals(Object obj)
    {
        if(obj == this) //fast-path
            return true; 
        if(!(obj instanceof DeviceInfo)) //invalid type
            return false; 
        DeviceInfo info = (DeviceInfo)obj; //cast obj
        return unknownFields().equals(info.unknownFields()) && Internal.equals(mac, info.mac) && Internal.equals(deviceId, info.deviceId) && Internal.equals(deviceMaker, info.deviceMaker) && Internal.equals(deviceModel, info.deviceModel) && Internal.equals(osName, info.osName) && Internal.equals(osVer, info.osVer) && Internal.equals(displayDensity, info.displayDensity) && Internal.equals(displayWidth, info.displayWidth) && Internal.equals(displayHeight, info.displayHeight) && Internal.equals(locale, info.locale) && Internal.equals(timezone, info.timezone) && Internal.equals(pkgId, info.pkgId) && Internal.equals(pkgSign, info.pkgSign) && Internal.equals(sdk, info.sdk) && Internal.equals(countrySim, info.countrySim) && Internal.equals(countryNet, info.countryNet) && Internal.equals(imei, info.imei) && Internal.equals(androidId, info.androidId);
    }

    @Override
    public int hashCode()
    {
        // The hashCode field inherited from Message caches the result, with zero meaning not yet
        // computed; a message whose hash really is zero is recomputed on each call.
        int result = hashCode; //memoized hashcode
        if(result == 0){
            // Starts from the unknown-field hash and folds in each field as result*37 plus that
            // field's hash, with null adding zero. For example, a running value h followed by a
            // null mac becomes 37h. Field order therefore matters, and reordering these lines
            // changes every hash.
            result = unknownFields().hashCode();
            result = result * 37 + (mac != null ? mac.hashCode() : 0);
            result = result * 37 + (deviceId != null ? deviceId.hashCode() : 0);
            result = result * 37 + (deviceMaker != null ? deviceMaker.hashCode() : 0);
            result = result * 37 + (deviceModel != null ? deviceModel.hashCode() : 0);
            result = result * 37 + (osName != null ? osName.hashCode() : 0);
            result = result * 37 + (osVer != null ? osVer.hashCode() : 0);
            result = result * 37 + (displayDensity != null ? displayDensity.hashCode() : 0);
            result = result * 37 + (displayWidth != null ? displayWidth.hashCode() : 0);
            result = result * 37 + (displayHeight != null ? displayHeight.hashCode() : 0);
            result = result * 37 + (locale != null ? locale.hashCode() : 0);
            result = result * 37 + (timezone != null ? timezone.hashCode() : 0);
            result = result * 37 + (pkgId != null ? pkgId.hashCode() : 0);
            result = result * 37 + (pkgSign != null ? pkgSign.hashCode() : 0);
            result = result * 37 + (sdk != null ? sdk.hashCode() : 0);
            result = result * 37 + (countrySim != null ? countrySim.hashCode() : 0);
            result = result * 37 + (countryNet != null ? countryNet.hashCode() : 0);
            result = result * 37 + (imei != null ? imei.hashCode() : 0);
            result = result * 37 + (androidId != null ? androidId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString()
    {
        // Each present field is appended with a leading ", " so that the first separator can be
        // swapped for the prefix at the end.
        StringBuilder builder = new StringBuilder();
        if(mac != null)
            builder.append(", mac=").append(mac);
        if(deviceId != null)
            builder.append(", deviceId=").append(deviceId);
        if(deviceMaker != null)
            builder.append(", deviceMaker=").append(deviceMaker);
        if(deviceModel != null)
            builder.append(", deviceModel=").append(deviceModel);
        if(osName != null)
            builder.append(", osName=").append(osName);
        if(osVer != null)
            builder.append(", osVer=").append(osVer);
        if(displayDensity != null)
            builder.append(", displayD=").append(displayDensity);
        if(displayWidth != null)
            builder.append(", displayW=").append(displayWidth);
        if(displayHeight != null)
            builder.append(", displayH=").append(displayHeight);
        if(locale != null)
            builder.append(", locale=").append(locale);
        if(timezone != null)
            builder.append(", timezone=").append(timezone);
        if(pkgId != null)
            builder.append(", pkgId=").append(pkgId);
        if(pkgSign != null)
            builder.append(", pkgSign=").append(pkgSign);
        if(sdk != null)
            builder.append(", sdk=").append(sdk);
        if(countrySim != null)
            builder.append(", countrySim=").append(countrySim);
        if(countryNet != null)
            builder.append(", countryNet=").append(countryNet);
        if(imei != null)
            builder.append(", imei=").append(imei);
        if(androidId != null)
            builder.append(", androidId=").append(androidId);
        // Replaces the leading ", " with "Info{". For example, only osName set gives ", osName=x"
        // and then "Info{osName=x}". With no fields set the buffer is empty, replace clamps its
        // end to the length, and the result is "Info{}".
        return builder.replace(0, 2, "Info{").append('}').toString();
    }

    static 
    {
        ADAPTER = new DeviceInfoAdapter();
    }

    /**
     * Adapter that fixes the mapping from fields to tag numbers; tags 1 to 18 must match across
     * encodedSize, encode and decode, or bytes written by one side will be read into the wrong
     * fields by the other.
     */
    public static final class DeviceInfoAdapter extends ProtoAdapter<DeviceInfo>
    {

        @Override
        public int encodedSize(DeviceInfo info)
        {
            // Must add up to exactly the bytes encode writes: the same null fields are skipped
            // here, and the raw unknown-field bytes are counted last, just as encode appends them.
            int size = 0;
            if(info.mac != null)
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, info.mac);
            if(info.deviceId != null)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, info.deviceId);
            if(info.deviceMaker != null)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, info.deviceMaker);
            if(info.deviceModel != null)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, info.deviceModel);
            if(info.osName != null)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, info.osName);
            if(info.osVer != null)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, info.osVer);
            if(info.displayDensity != null)
                size += ProtoAdapter.INT32.encodedSizeWithTag(7, info.displayDensity);
            // INT32 sizes a non-negative value as a plain varint; for example, a width of 1080
            // takes two bytes plus one byte for tag 8.
            if(info.displayWidth != null)
                size += ProtoAdapter.INT32.encodedSizeWithTag(8, info.displayWidth);
            if(info.displayHeight != null)
                size += ProtoAdapter.INT32.encodedSizeWithTag(9, info.displayHeight);
            if(info.locale != null)
                size += ProtoAdapter.STRING.encodedSizeWithTag(10, info.locale);
            if(info.timezone != null)
                size += ProtoAdapter.STRING.encodedSizeWithTag(11, info.timezone);
            if(info.pkgId != null)
                size += ProtoAdapter.STRING.encodedSizeWithTag(12, info.pkgId);
            if(info.pkgSign != null)
                size += ProtoAdapter.STRING.encodedSizeWithTag(13, info.pkgSign);
            if(info.sdk != null)
                size += ProtoAdapter.STRING.encodedSizeWithTag(14, info.sdk);
            if(info.countrySim != null)
                size += ProtoAdapter.STRING.encodedSizeWithTag(15, info.countrySim);
            // From tag 16 onward the key (16<<3|2 = 130) exceeds 127, so the key varint needs two
            // bytes instead of one.
            if(info.countryNet != null)
                size += ProtoAdapter.STRING.encodedSizeWithTag(16, info.countryNet);
            if(info.imei != null)
                size += ProtoAdapter.STRING.encodedSizeWithTag(17, info.imei);
            if(info.androidId != null)
                size += ProtoAdapter.STRING.encodedSizeWithTag(18, info.androidId);
            return size + info.unknownFields().size();
        }

        @Override
        public DeviceInfo decode(ProtoReader protoreader) throws IOException
        {
            Builder builder = new Builder();
            // beginMessage returns a token that endMessage checks once the tag stream ends,
            // marking the bounds of this message in the reader.
            long token = protoreader.beginMessage();
            for(;;)
            {
                // nextTag returns -1 when the message ends. A tag that appears twice overwrites
                // the earlier value in the builder, so the last occurrence wins.
                int tag = protoreader.nextTag();
                switch(tag)
                {
                // Unrecognised tags are read with the raw adapter that FieldEncoding gives
                // for the current wire type. They are stored in the builder so build re-emits them
                // as unknownFields.
                default:
                    FieldEncoding wireType = protoreader.peekFieldEncoding();
                    builder.addUnknownField(tag, wireType, wireType.rawProtoAdapter().decode(protoreader));
                    break;

                case 1: // '\001'
                    builder.mac = (String)ProtoAdapter.STRING.decode(protoreader);
                    break;

                case 2: // '\002'
                    builder.deviceId = (String)ProtoAdapter.STRING.decode(protoreader);
                    break;

                case 3: // '\003'
                    builder.deviceMaker = (String)ProtoAdapter.STRING.decode(protoreader);
                    break;

                case 4: // '\004'
                    builder.deviceModel = (String)ProtoAdapter.STRING.decode(protoreader);
                    break;

                case 5: // '\005'
                    builder.osName = (String)ProtoAdapter.STRING.decode(protoreader);
                    break;

                case 6: // '\006'
                    builder.osVer = (String)ProtoAdapter.STRING.decode(protoreader);
                    break;

                case 7: // '\007'
                    // Read directly as a 32-bit varint, matching the INT32 adapter that encode
                    // uses for tag 7.
                    builder.displayDensity = protoreader.readVarint32();
                    break;

                case 8: // '\b'
                    builder.displayWidth = protoreader.readVarint32();
                    break;

                case 9: // '\t'
                    builder.displayHeight = protoreader.readVarint32();
                    break;

                case 10: // '\n'
                    builder.locale = (String)ProtoAdapter.STRING.decode(protoreader);
                    break;

                case 11: // '\013'
                    builder.timezone = (String)ProtoAdapter.STRING.decode(protoreader);
                    break;

                case 12: // '\f'
                    builder.pkgId = (String)ProtoAdapter.STRING.decode(protoreader);
                    break;

                case 13: // '\r'
                    builder.pkgSign = (String)ProtoAdapter.STRING.decode(protoreader);
                    break;

                case 14: // '\016'
                    builder.sdk = (String)ProtoAdapter.STRING.decode(protoreader);
                    break;

                case 15: // '\017'
                    builder.countrySim = (String)ProtoAdapter.STRING.decode(protoreader);
                    break;

                case 16: // '\020'
                    builder.countryNet = (String)ProtoAdapter.STRING.decode(protoreader);
                    break;

                case 17: // '\021'
                    builder.imei = (String)ProtoAdapter.STRING.decode(protoreader);
                    break;

                case 18: // '\022'
                    builder.androidId = (String)ProtoAdapter.STRING.decode(protoreader);
                    break;

                case -1: 
                    // Closes the scope opened by beginMessage before building, so any outer decode
                    // resumes after this message.
                    protoreader.endMessage(token);
                    return builder.build();
                }
            }
        }

        @Override
        public void encode(ProtoWriter activityrunnable, DeviceInfo info) throws IOException
        {
            // Writes fields in tag order, each only when non-null, then appends the stored
            // unknown-field bytes verbatim so fields this version does not know are preserved.
            if(info.mac != null)
                ProtoAdapter.STRING.encodeWithTag(activityrunnable, 1, info.mac);
            if(info.deviceId != null)
                ProtoAdapter.STRING.encodeWithTag(activityrunnable, 2, info.deviceId);
            if(info.deviceMaker != null)
                ProtoAdapter.STRING.encodeWithTag(activityrunnable, 3, info.deviceMaker);
            if(info.deviceModel != null)
                ProtoAdapter.STRING.encodeWithTag(activityrunnable, 4, info.deviceModel);
            if(info.osName != null)
                ProtoAdapter.STRING.encodeWithTag(activityrunnable, 5, info.osName);
            if(info.osVer != null)
                ProtoAdapter.STRING.encodeWithTag(activityrunnable, 6, info.osVer);
            if(info.displayDensity != null)
                ProtoAdapter.INT32.encodeWithTag(activityrunnable, 7, info.displayDensity);
            if(info.displayWidth != null)
                ProtoAdapter.INT32.encodeWithTag(activityrunnable, 8, info.displayWidth);
            if(info.displayHeight != null)
                ProtoAdapter.INT32.encodeWithTag(activityrunnable, 9, info.displayHeight);
            if(info.locale != null)
                ProtoAdapter.STRING.encodeWithTag(activityrunnable, 10, info.locale);
            if(info.timezone != null)
                ProtoAdapter.STRING.encodeWithTag(activityrunnable, 11, info.timezone);
            if(info.pkgId != null)
                ProtoAdapter.STRING.encodeWithTag(activityrunnable, 12, info.pkgId);
            if(info.pkgSign != null)
                ProtoAdapter.STRING.encodeWithTag(activityrunnable, 13, info.pkgSign);
            if(info.sdk != null)
                ProtoAdapter.STRING.encodeWithTag(activityrunnable, 14, info.sdk);
            if(info.countrySim != null)
                ProtoAdapter.STRING.encodeWithTag(activityrunnable, 15, info.countrySim);
            if(info.countryNet != null)
                ProtoAdapter.STRING.encodeWithTag(activityrunnable, 16, info.countryNet);
            if(info.imei != null)
                ProtoAdapter.STRING.encodeWithTag(activityrunnable, 17, info.imei);
            if(info.androidId != null)
                ProtoAdapter.STRING.encodeWithTag(activityrunnable, 18, info.androidId);
            activityrunnable.writeBytes(info.unknownFields());
        }

        @Override
        public DeviceInfo redact(DeviceInfo info)
        {
            // No field is treated as sensitive here: redact keeps every known value and drops only
            // the unknown fields.
            Builder builder = info.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }

        public DeviceInfoAdapter()
        {
            // LENGTH_DELIMITED is the wire type this message takes when nested in another message:
            // a length prefix followed by its encoded bytes.
            super(FieldEncoding.LENGTH_DELIMITED, DeviceInfo.class);
        }
    }

    /**
     * Mutable holder filled field by field, either by decode or by callers after newBuilder;
     * unknown fields are gathered through the inherited addUnknownField and addUnknownFields.
     */
    public static final class Builder extends Message.Builder<DeviceInfo, Builder>
    {

        /**
         * Every field starts null, so an untouched builder yields a message with every field
         * absent.
         */
        public String mac;
        public String deviceId;
        public String deviceMaker;
        public String deviceModel;
        public String osName;
        public String osVer;
        public Integer displayDensity;
        public Integer displayWidth;
        public Integer displayHeight;
        public String locale;
        public String timezone;
        public String pkgId;
        public String pkgSign;
        public String sdk;
        public String countrySim;
        public String countryNet;
        public String imei;
        public String androidId;

        public final DeviceInfo build()
        {
            // Snapshots the current field values and the collected unknown-field bytes into a new
            // immutable message; changing the builder afterwards does not affect the result.
            return new DeviceInfo(mac, deviceId, deviceMaker, deviceModel, osName, osVer, displayDensity, displayWidth, displayHeight, locale, timezone, pkgId, pkgSign, sdk, countrySim, countryNet, imei, androidId, super.buildUnknownFields());
        }

        public Builder()
        {
        }
    }

}
