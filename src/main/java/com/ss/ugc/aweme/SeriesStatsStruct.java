/*
 * Holds five int64 counters at tags 1 to 5, which can also be read from JSON under their
 * snake_case keys. The counters are primitive longs, so they are never null and default to 0. An
 * absent tag therefore decodes to 0 and cannot be told apart from an explicit 0. Decoding fills a
 * Builder, whose setters ignore null, and build() boxes the values into the constructor. Encoding
 * always writes all five tags, then the retained unknown bytes.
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

public final class SeriesStatsStruct extends Message<SeriesStatsStruct, SeriesStatsStruct.Builder> {

    /**
     * This is the shared adapter handed to Message by every constructor.
     */
    public static final ProtoAdapter<SeriesStatsStruct> ADAPTER = new ProtoAdapter_SeriesStatsStruct();
    public static final long serialVersionUID = 0L;
    /**
     * Primitive field: if JSON or the wire leaves this counter out, it stays 0.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @SerializedName("play_vv")
    public long playVv;
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @SerializedName("collect_vv")
    public long collectVv;
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @SerializedName("current_episode")
    public long currentEpisode;
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @SerializedName("updated_to_episode")
    public long updatedToEpisode;
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @SerializedName("total_episode")
    public long totalEpisode;

    /**
     * All five counters start at 0 and the unknown bytes start empty.
     */
    public SeriesStatsStruct() {
        super(ADAPTER, ByteString.EMPTY);
    }

    /**
     * The Long parameters are unboxed into long fields, so passing null for any of them throws
     * NullPointerException.
     */
    public SeriesStatsStruct(Long playVv, Long collectVv, Long currentEpisode, Long updatedToEpisode, Long totalEpisode) {
        this(playVv, collectVv, currentEpisode, updatedToEpisode, totalEpisode, ByteString.EMPTY);
    }

    public SeriesStatsStruct(Long playVv, Long collectVv, Long currentEpisode, Long updatedToEpisode, Long totalEpisode, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.playVv = playVv;
        this.collectVv = collectVv;
        this.currentEpisode = currentEpisode;
        this.updatedToEpisode = updatedToEpisode;
        this.totalEpisode = totalEpisode;
    }

    /**
     * Copies all five counters and the unknown bytes into a fresh builder.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.play_vv = playVv;
        builder.collect_vv = collectVv;
        builder.current_episode = currentEpisode;
        builder.updated_to_episode = updatedToEpisode;
        builder.total_episode = totalEpisode;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SeriesStatsStruct)) return false;
        SeriesStatsStruct o = (SeriesStatsStruct) other;
        // The longs are boxed only so they can go through Internal.equals. The result is the same
        // as comparing the primitives with ==.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(Long.valueOf(playVv), Long.valueOf(o.playVv))
                && Internal.equals(Long.valueOf(collectVv), Long.valueOf(o.collectVv))
                && Internal.equals(Long.valueOf(currentEpisode), Long.valueOf(o.currentEpisode))
                && Internal.equals(Long.valueOf(updatedToEpisode), Long.valueOf(o.updatedToEpisode))
                && Internal.equals(Long.valueOf(totalEpisode), Long.valueOf(o.totalEpisode));
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Objects.hash folds the five counters in field order, and the unknown fields' hash is
            // then added. The result is cached, with 0 meaning "not yet computed".
            result = Objects.hash(playVv, collectVv, currentEpisode, updatedToEpisode, totalEpisode);
            result = result + unknownFields().hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // All five counters are always printed, zeros included, so the leading ", " that
        // replace(0, 2, …) swaps out is always there.
        builder.append(", play_vv=").append(playVv);
        builder.append(", collect_vv=").append(collectVv);
        builder.append(", current_episode=").append(currentEpisode);
        builder.append(", updated_to_episode=").append(updatedToEpisode);
        builder.append(", total_episode=").append(totalEpisode);
        return builder.replace(0, 2, "SeriesStatsStruct{").append('}').toString();
    }

    public static final class ProtoAdapter_SeriesStatsStruct extends ProtoAdapter<SeriesStatsStruct> {
        public ProtoAdapter_SeriesStatsStruct() {
            super(FieldEncoding.LENGTH_DELIMITED, SeriesStatsStruct.class);
        }

        @Override
        public int encodedSize(SeriesStatsStruct value) {
            // The boxed counters are never null, so every field always counts toward the size. For
            // example, 5 at tag 1 takes 2 bytes (1 tag byte plus 1 varint byte). 0 also takes 2
            // bytes. A negative value like -1 takes 11 bytes, because int64 varints sign-extend to
            // 10 bytes.
            return ProtoAdapter.INT64.encodedSizeWithTag(1, value.playVv)
                    + ProtoAdapter.INT64.encodedSizeWithTag(2, value.collectVv)
                    + ProtoAdapter.INT64.encodedSizeWithTag(3, value.currentEpisode)
                    + ProtoAdapter.INT64.encodedSizeWithTag(4, value.updatedToEpisode)
                    + ProtoAdapter.INT64.encodedSizeWithTag(5, value.totalEpisode)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, SeriesStatsStruct value) throws IOException {
            // Each counter is written even when 0, in tag order, followed by the unknown bytes.
            // This must stay in step with encodedSize.
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.playVv);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.collectVv);
            ProtoAdapter.INT64.encodeWithTag(writer, 3, value.currentEpisode);
            ProtoAdapter.INT64.encodeWithTag(writer, 4, value.updatedToEpisode);
            ProtoAdapter.INT64.encodeWithTag(writer, 5, value.totalEpisode);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public SeriesStatsStruct decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // The loop stops when nextTag() returns -1. Tags that never arrive leave the builder's
            // counters at 0, and a repeated tag keeps its last value.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.play_vv(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 2:
                        builder.collect_vv(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 3:
                        builder.current_episode(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 4:
                        builder.updated_to_episode(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 5:
                        builder.total_episode(ProtoAdapter.INT64.decode(reader));
                        break;
                    default:
                        // Any other tag is read raw by its wire encoding and kept, so encode() can
                        // write it back after the five counters.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                        break;
                }
            }
            reader.endMessage(token);
            // No required fields, so build() does not throw here.
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<SeriesStatsStruct, Builder> {
        public long play_vv;

        public long collect_vv;

        public long current_episode;

        public long updated_to_episode;

        public long total_episode;

        @Override
        public SeriesStatsStruct build() {
            // The counters are boxed to match the constructor's Long parameters. Because they are
            // primitives, none of them can be null at this point.
            return new SeriesStatsStruct(Long.valueOf(play_vv), Long.valueOf(collect_vv), Long.valueOf(current_episode),
                    Long.valueOf(updated_to_episode), Long.valueOf(total_episode), super.buildUnknownFields());
        }

        /**
         * A null argument leaves the counter unchanged instead of clearing it. For example,
         * play_vv(7L) followed by play_vv(null) keeps 7. The same holds for the other four
         * setters.
         */
        public Builder play_vv(Long play_vv) {
            if (play_vv == null) {
                return this;
            }
            this.play_vv = play_vv;
            return this;
        }

        public Builder collect_vv(Long collect_vv) {
            if (collect_vv == null) {
                return this;
            }
            this.collect_vv = collect_vv;
            return this;
        }

        public Builder current_episode(Long current_episode) {
            if (current_episode == null) {
                return this;
            }
            this.current_episode = current_episode;
            return this;
        }

        public Builder updated_to_episode(Long updated_to_episode) {
            if (updated_to_episode == null) {
                return this;
            }
            this.updated_to_episode = updated_to_episode;
            return this;
        }

        public Builder total_episode(Long total_episode) {
            if (total_episode == null) {
                return this;
            }
            this.total_episode = total_episode;
            return this;
        }
    }
}
