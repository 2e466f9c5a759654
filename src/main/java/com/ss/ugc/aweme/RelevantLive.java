/*
 * Holds a category number, a title, two long ids, a name and an extra string. These map to JSON by
 * their Gson names and to protobuf by Wire tags 1 to 6. Decoding reads tags in any order into a
 * Builder and then builds the message. Encoding writes the six tags in order and then any unknown
 * bytes kept from an earlier decode. newBuilder copies every value and those bytes into a Builder.
 * A change made there and rebuilt therefore keeps the unrecognized data. equals and hashCode cover
 * the six fields plus the unknown bytes, and toString covers only the six fields.
 */
package com.ss.ugc.aweme;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.Objects;

import okio.ByteString;

public final class RelevantLive extends Message<RelevantLive, RelevantLive.Builder> {
    /**
     * This is the single adapter instance that every constructor hands to the Message superclass.
     */
    public static final ProtoAdapter<RelevantLive> ADAPTER = new ProtoAdapter_RelevantLive();
    public static final long serialVersionUID = 0L;
    @SerializedName("extra")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 6)
    public String extra;
    @SerializedName("linkmic_ktv_song_author_id")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 3)
    public long linkmicKtvSongAuthorId;
    @SerializedName("linkmic_ktv_song_id")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 4)
    public long linkmicKtvSongId;
    @SerializedName("linkmic_ktv_song_name")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 5)
    public String linkmicKtvSongName;
    @SerializedName("title")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public String title;
    @SerializedName("video_relevant_category")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 1)
    public long videoRelevantCategory;

    /**
     * The three longs start at 0, the three strings start as null, and there are no unknown
     * fields.
     */
    public RelevantLive() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public RelevantLive(Long l, String str, Long l2, Long l3, String str2, String str3) {
        this(l, str, l2, l3, str2, str3, ByteString.EMPTY);
    }

    /**
     * l, l2 and l3 are unboxed into long fields, so null for any of them throws
     * NullPointerException; go through the Builder when a value may be missing.
     */
    public RelevantLive(Long l, String str, Long l2, Long l3, String str2, String str3, ByteString byteString) {
        super(ADAPTER, byteString);
        this.videoRelevantCategory = l;
        this.title = str;
        this.linkmicKtvSongAuthorId = l2;
        this.linkmicKtvSongId = l3;
        this.linkmicKtvSongName = str2;
        this.extra = str3;
    }

    @Override
    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // The hash is cached in the inherited hashCode field after the first call, and 0 means not
        // computed, so a genuine hash of 0 is computed again each time.
        i = unknownFields().hashCode() + Objects.hash(this.videoRelevantCategory, this.title, this.linkmicKtvSongAuthorId, this.linkmicKtvSongId, this.linkmicKtvSongName, this.extra);
        this.hashCode = i;
        return i;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.video_relevant_category = this.videoRelevantCategory;
        builder.title = this.title;
        builder.linkmic_ktv_song_author_id = this.linkmicKtvSongAuthorId;
        builder.linkmic_ktv_song_id = this.linkmicKtvSongId;
        builder.linkmic_ktv_song_name = this.linkmicKtvSongName;
        builder.extra = this.extra;
        builder.addUnknownFields(unknownFields());
        // The stored unknown bytes are added to the builder so a rebuilt message keeps and
        // re-encodes them.
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // The three long fields are always appended and the strings only when non-null;
        // video_relevant_category always comes first, so the replace below always overwrites a
        // leading ", ". For example, category 7, title "t" and everything else at default gives
        // RelevantLive{video_relevant_category=7, title=t, linkmic_ktv_song_author_id=0,
        // linkmic_ktv_song_id=0}.
        stringBuilder.append(", video_relevant_category=");
        stringBuilder.append(this.videoRelevantCategory);
        if (this.title != null) {
            stringBuilder.append(", title=");
            stringBuilder.append(this.title);
        }
        stringBuilder.append(", linkmic_ktv_song_author_id=");
        stringBuilder.append(this.linkmicKtvSongAuthorId);
        stringBuilder.append(", linkmic_ktv_song_id=");
        stringBuilder.append(this.linkmicKtvSongId);
        if (this.linkmicKtvSongName != null) {
            stringBuilder.append(", linkmic_ktv_song_name=");
            stringBuilder.append(this.linkmicKtvSongName);
        }
        if (this.extra != null) {
            stringBuilder.append(", extra=");
            stringBuilder.append(this.extra);
        }
        StringBuilder replace = stringBuilder.replace(0, 2, "RelevantLive{");
        replace.append('}');
        return replace.toString();
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RelevantLive)) {
            return false;
        }
        RelevantLive relevantLive = (RelevantLive) obj;
        // The longs are boxed for Internal.equals and compared by value; unknown bytes must also
        // match.
        if (!(unknownFields().equals(relevantLive.unknownFields()) && Internal.equals(this.videoRelevantCategory, relevantLive.videoRelevantCategory) && Internal.equals(this.title, relevantLive.title) && Internal.equals(this.linkmicKtvSongAuthorId, relevantLive.linkmicKtvSongAuthorId) && Internal.equals(this.linkmicKtvSongId, relevantLive.linkmicKtvSongId) && Internal.equals(this.linkmicKtvSongName, relevantLive.linkmicKtvSongName) && Internal.equals(this.extra, relevantLive.extra))) {
            z = false;
        }
        return z;
    }

    public static final class ProtoAdapter_RelevantLive extends ProtoAdapter<RelevantLive> {
        public ProtoAdapter_RelevantLive() {
            super(FieldEncoding.LENGTH_DELIMITED, RelevantLive.class);
        }

        @Override
        public int encodedSize(RelevantLive relevantLive) {
            // Each long costs a key byte plus its varint length, which is 1 to 10 bytes; a
            // negative value always takes 10. For example, videoRelevantCategory 300 adds 1 + 2 =
            // 3. Null strings add 0, and the unknown bytes are added last.
            int encodedSizeWithTag = ((((ProtoAdapter.INT64.encodedSizeWithTag(1, relevantLive.videoRelevantCategory) + ProtoAdapter.STRING.encodedSizeWithTag(2, relevantLive.title)) + ProtoAdapter.INT64.encodedSizeWithTag(3, relevantLive.linkmicKtvSongAuthorId)) + ProtoAdapter.INT64.encodedSizeWithTag(4, relevantLive.linkmicKtvSongId)) + ProtoAdapter.STRING.encodedSizeWithTag(5, relevantLive.linkmicKtvSongName)) + ProtoAdapter.STRING.encodedSizeWithTag(6, relevantLive.extra);
            return encodedSizeWithTag + relevantLive.unknownFields().size();
        }

        @Override
        public RelevantLive decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            // beginMessage opens a scope whose token endMessage needs afterwards; nextTag returns
            // -1 when the scope's bytes run out.
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                if (nextTag == -1) {
                    break;
                }
                switch (nextTag) {
                    case 1:
                        // INT64 decoding never returns null, so the value always reaches the
                        // field; a repeated tag overwrites the earlier value.
                        builder.video_relevant_category(ProtoAdapter.INT64.decode(protoReader));
                        break;
                    case 2:
                        builder.title(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    case 3:
                        // Tags 3 and 4 are both int64, so swapping their cases would exchange the
                        // two ids without any error.
                        builder.linkmic_ktv_song_author_id(ProtoAdapter.INT64.decode(protoReader));
                        break;
                    case 4:
                        builder.linkmic_ktv_song_id(ProtoAdapter.INT64.decode(protoReader));
                        break;
                    case 5:
                        builder.linkmic_ktv_song_name(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    case 6:
                        builder.extra(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    default:
                        // Unrecognized tags are read by the raw adapter for their peeked wire
                        // type, which moves the reader past them, and are stored with their tag
                        // for encode to write back.
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                        break;
                }
            }
            protoReader.endMessage(beginMessage);
            return builder.build();
        }

        @Override
        public void encode(ProtoWriter protoWriter, RelevantLive relevantLive) throws IOException {
            // The longs are always written, even when 0, but null strings are skipped; the unknown
            // bytes follow in the order they were stored.
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, relevantLive.videoRelevantCategory);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, relevantLive.title);
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 3, relevantLive.linkmicKtvSongAuthorId);
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 4, relevantLive.linkmicKtvSongId);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 5, relevantLive.linkmicKtvSongName);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 6, relevantLive.extra);
            protoWriter.writeBytes(relevantLive.unknownFields());
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<RelevantLive, Builder> {
        public String extra;
        public long linkmic_ktv_song_author_id;
        public long linkmic_ktv_song_id;
        public String linkmic_ktv_song_name;
        public String title;
        public long video_relevant_category;

        @Override
        public RelevantLive build() {
            // Passes the builder's values and the unknown bytes collected by addUnknownField to
            // the full constructor, whose long parameters receive boxed values that are never null
            // here.
            return new RelevantLive(this.video_relevant_category, this.title, this.linkmic_ktv_song_author_id, this.linkmic_ktv_song_id, this.linkmic_ktv_song_name, this.extra, super.buildUnknownFields());
        }

        /**
         * A null argument is ignored and the current value, 0 unless set earlier, is kept; the
         * other Long setters below do the same.
         */
        public Builder video_relevant_category(Long l) {
            if (l == null) {
                return this;
            }
            this.video_relevant_category = l;
            return this;
        }

        /**
         * Unlike the Long setters, the String setters store null, clearing any earlier value.
         */
        public Builder title(String str) {
            this.title = str;
            return this;
        }

        public Builder linkmic_ktv_song_author_id(Long l) {
            if (l == null) {
                return this;
            }
            this.linkmic_ktv_song_author_id = l;
            return this;
        }

        public Builder linkmic_ktv_song_id(Long l) {
            if (l == null) {
                return this;
            }
            this.linkmic_ktv_song_id = l;
            return this;
        }

        public Builder linkmic_ktv_song_name(String str) {
            this.linkmic_ktv_song_name = str;
            return this;
        }

        public Builder extra(String str) {
            this.extra = str;
            return this;
        }

    }
}
