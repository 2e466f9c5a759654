/*
 * Converts a MatchedPgcSound to and from protobuf wire bytes through Wire's ProtoAdapter.
 * encodedSize adds up the tagged size of each field. encode writes the same fields in tag order.
 * decode reads tag after tag until the message ends and fills a new object. No state is kept
 * between calls. encodedSize must match exactly what encode writes, because Wire uses that size
 * for the length prefix when this message sits inside another.
 */
package com.ss.android.ugc.aweme.music.model;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.IOException;

/**
 * Wire adapter for MatchedPgcSound: id (1), author (2), title (3), mixed_title (4),
 * mixed_author (5) and cover_medium (6), in the order of the gateway's MatchedPGCSoundStruct
 * record. decode, encodedSize and encode must use the same tags.
 */
public final class ProtobufMatchedPGCSoundStructV2Adapter extends ProtoAdapter<MatchedPgcSound> {

    public ProtobufMatchedPGCSoundStructV2Adapter() {
        // LENGTH_DELIMITED is used because an embedded message goes on the wire as a length prefix
        // followed by its bytes.
        super(FieldEncoding.LENGTH_DELIMITED, MatchedPgcSound.class);
    }

    @Override
    public int encodedSize(MatchedPgcSound message) {
        // Wire counts a null value as 0 bytes. A missing string or cover therefore adds nothing
        // here, just as encode writes nothing for it.
        return INT64.encodedSizeWithTag(1, message.id)
                + STRING.encodedSizeWithTag(2, message.author)
                + STRING.encodedSizeWithTag(3, message.title)
                + STRING.encodedSizeWithTag(4, message.mixedTitle)
                + STRING.encodedSizeWithTag(5, message.mixedAuthor)
                + UrlModel.ADAPTER.encodedSizeWithTag(6, message.coverMedium);
    }

    @Override
    public void encode(ProtoWriter writer, MatchedPgcSound message) throws IOException {
        // Fields go out in tag order. decode does not rely on that order, since it dispatches on
        // each tag it reads.
        INT64.encodeWithTag(writer, 1, message.id);
        STRING.encodeWithTag(writer, 2, message.author);
        STRING.encodeWithTag(writer, 3, message.title);
        STRING.encodeWithTag(writer, 4, message.mixedTitle);
        STRING.encodeWithTag(writer, 5, message.mixedAuthor);
        UrlModel.ADAPTER.encodeWithTag(writer, 6, message.coverMedium);
    }

    /**
     * Unknown tags are skipped.
     */
    @Override
    public MatchedPgcSound decode(ProtoReader reader) throws IOException {
        MatchedPgcSound message = new MatchedPgcSound();
        // The token returned by beginMessage marks this message's bounds and must be handed back
        // to endMessage once all fields are read.
        long token = reader.beginMessage();
        // nextTag returns -1 at the end of this message's bytes. A message with no fields gives
        // back an object whose fields all keep their defaults.
        for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
                // If a tag appears more than once, each later value overwrites the earlier one.
                case 1: message.id = INT64.decode(reader); break;
                case 2: message.author = STRING.decode(reader); break;
                case 3: message.title = STRING.decode(reader); break;
                case 4: message.mixedTitle = STRING.decode(reader); break;
                case 5: message.mixedAuthor = STRING.decode(reader); break;
                case 6: message.coverMedium = UrlModel.ADAPTER.decode(reader); break;
                // Skipped fields are not kept on the object, so re-encoding it drops them.
                default: reader.skip(); break;
            }
        }
        reader.endMessage(token);
        return message;
    }
}
