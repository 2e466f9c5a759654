/*
 * Converts FeedEventCardInfo objects to and from protobuf bytes with five string fields on tags 1
 * to 5. Small accessor methods read each field off the object and feed both encodedSize and
 * encode. decode collects tag values into FeedEventCardInfoBuilder, and build copies them onto a
 * fresh FeedEventCardInfo. clientData is not a string on the object; it travels as JSON text
 * produced and parsed with the shared Gson instance. Unknown tags are skipped on decode, so they
 * are lost if the result is encoded again.
 */
package com.ss.ugc.aweme;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.ss.android.ugc.aweme.feed.model.FeedClientData;
import com.ss.android.ugc.aweme.utils.GsonProvider;

import java.io.IOException;

public final class ProtobufFeedEventCardInfoAdapter extends ProtoAdapter<FeedEventCardInfo> {
    public ProtobufFeedEventCardInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, FeedEventCardInfo.class);
    }

    public String extra(FeedEventCardInfo feedEventCardInfo) {
        return feedEventCardInfo.extra;
    }

    public String fe_data(FeedEventCardInfo feedEventCardInfo) {
        return feedEventCardInfo.feData;
    }

    public String schema(FeedEventCardInfo feedEventCardInfo) {
        return feedEventCardInfo.schema;
    }

    public String setting_key(FeedEventCardInfo feedEventCardInfo) {
        return feedEventCardInfo.settingKey;
    }

    public String client_data(FeedEventCardInfo feedEventCardInfo) {
        // Serializes the FeedClientData object to JSON with the default Gson, so tag 4 carries
        // text rather than a nested message. encodedSize and encode each call this, so the object
        // is serialized twice per write, and the size only matches if both calls produce the same
        // text.
        return GsonProvider.getDefault().getGson().toJson(feedEventCardInfo.clientData);
    }

    public final int encodedSize(FeedEventCardInfo feedEventCardInfo) {
        // The sum covers only the five known fields, matching encode, which writes no unknown
        // bytes.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, setting_key(feedEventCardInfo)) + ProtoAdapter.STRING.encodedSizeWithTag(2, schema(feedEventCardInfo)) + ProtoAdapter.STRING.encodedSizeWithTag(3, fe_data(feedEventCardInfo)) + ProtoAdapter.STRING.encodedSizeWithTag(4, client_data(feedEventCardInfo)) + ProtoAdapter.STRING.encodedSizeWithTag(5, extra(feedEventCardInfo));
    }

    public final void encode(ProtoWriter protoWriter, FeedEventCardInfo feedEventCardInfo) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, setting_key(feedEventCardInfo));
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, schema(feedEventCardInfo));
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, fe_data(feedEventCardInfo));
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 4, client_data(feedEventCardInfo));
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 5, extra(feedEventCardInfo));
    }

    public final FeedEventCardInfo decode(ProtoReader protoReader) throws IOException {
        FeedEventCardInfoBuilder feedEventCardInfoBuilder = new FeedEventCardInfoBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            switch (nextTag) {
                // -1 marks the end of this message, after which endMessage closes the bounds
                // opened by beginMessage.
                case -1:
                    protoReader.endMessage(beginMessage);
                    return feedEventCardInfoBuilder.build();
                case 1:
                    feedEventCardInfoBuilder.setSettingKey(ProtoAdapter.STRING.decode(protoReader));
                    break;
                case 2:
                    feedEventCardInfoBuilder.setSchema(ProtoAdapter.STRING.decode(protoReader));
                    break;
                case 3:
                    feedEventCardInfoBuilder.setFeData(ProtoAdapter.STRING.decode(protoReader));
                    break;
                case 4:
                    feedEventCardInfoBuilder.setClientData(ProtoAdapter.STRING.decode(protoReader));
                    break;
                case 5:
                    feedEventCardInfoBuilder.setExtra(ProtoAdapter.STRING.decode(protoReader));
                    break;
                default:
                    // Unrecognised tags are read past and dropped rather than kept.
                    protoReader.skip();
                    break;
            }
        }
    }

    public static final class FeedEventCardInfoBuilder {
        public String settingKey;
        public String schema;
        public String feData;
        public String clientData;
        public String extra;

        /**
         * Only non-null builder values are assigned, so a tag absent from the input leaves
         * whatever the FeedEventCardInfo constructor set for that field.
         */
        public final FeedEventCardInfo build() {
            FeedEventCardInfo feedEventCardInfo = new FeedEventCardInfo();
            String str = this.settingKey;
            if (str != null) {
                feedEventCardInfo.settingKey = str;
            }
            String str2 = this.schema;
            if (str2 != null) {
                feedEventCardInfo.schema = str2;
            }
            String str3 = this.feData;
            if (str3 != null) {
                feedEventCardInfo.feData = str3;
            }
            if (this.clientData != null) {
                // Rebuilds the FeedClientData object from the JSON text read under tag 4; text
                // Gson cannot parse makes build, and so the whole decode, fail.
                feedEventCardInfo.clientData = GsonProvider.getDefault().getGson().fromJson(this.clientData, FeedClientData.class);
            }
            String str4 = this.extra;
            if (str4 != null) {
                feedEventCardInfo.extra = str4;
            }
            return feedEventCardInfo;
        }

        public final FeedEventCardInfoBuilder setSettingKey(String str) {
            this.settingKey = str;
            return this;
        }

        public final FeedEventCardInfoBuilder setSchema(String str) {
            this.schema = str;
            return this;
        }

        public final FeedEventCardInfoBuilder setFeData(String str) {
            this.feData = str;
            return this;
        }

        /**
         * Takes the raw JSON text; parsing waits until build.
         */
        public final FeedEventCardInfoBuilder setClientData(String str) {
            this.clientData = str;
            return this;
        }

        public final FeedEventCardInfoBuilder setExtra(String str) {
            this.extra = str;
            return this;
        }
    }
}
