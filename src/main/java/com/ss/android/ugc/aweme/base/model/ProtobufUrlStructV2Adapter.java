/*
 * Converts UrlModel to and from protobuf bytes. encodedSize must equal what encode writes, since
 * Wire uses it as the length prefix when the model is nested; both skip tag 2 when urlList is
 * null. decode fills a fresh model field by field.
 */
package com.ss.android.ugc.aweme.base.model;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Wire adapter for UrlModel: uri (1), url_list (2), width (3), height (4), url_key (5),
 * data_size (6) and file_hash (7), in the order of the gateway's UrlStruct record. decode,
 * encodedSize and encode must use the same tags.
 */
public final class ProtobufUrlStructV2Adapter extends ProtoAdapter<UrlModel> {

    public ProtobufUrlStructV2Adapter() {
        // Length-delimited, as every message type, so a UrlModel can be a field of another record.
        super(FieldEncoding.LENGTH_DELIMITED, UrlModel.class);
    }

    @Override
    public int encodedSize(UrlModel message) {
        return STRING.encodedSizeWithTag(1, message.uri)
                + (message.urlList != null ? STRING.asRepeated().encodedSizeWithTag(2, message.urlList) : 0)
                + INT32.encodedSizeWithTag(3, message.width)
                + INT32.encodedSizeWithTag(4, message.height)
                + STRING.encodedSizeWithTag(5, message.urlKey)
                + INT64.encodedSizeWithTag(6, message.size)
                + STRING.encodedSizeWithTag(7, message.fileHash);
    }

    @Override
    public void encode(ProtoWriter writer, UrlModel message) throws IOException {
        STRING.encodeWithTag(writer, 1, message.uri);
        // This null check mirrors the one in encodedSize; dropping either makes the size disagree
        // with the written bytes.
        if (message.urlList != null) {
            STRING.asRepeated().encodeWithTag(writer, 2, message.urlList);
        }
        INT32.encodeWithTag(writer, 3, message.width);
        INT32.encodeWithTag(writer, 4, message.height);
        STRING.encodeWithTag(writer, 5, message.urlKey);
        INT64.encodeWithTag(writer, 6, message.size);
        STRING.encodeWithTag(writer, 7, message.fileHash);
    }

    /**
     * Unknown tags are skipped; each url_list record adds one URL.
     */
    @Override
    public UrlModel decode(ProtoReader reader) throws IOException {
        UrlModel message = new UrlModel();
        // Created up front so tag 2 can append, and so a record without url_list still gives an
        // empty, non-null list.
        message.urlList = new ArrayList<>();
        long token = reader.beginMessage();
        // nextTag returns -1 at the end of the message; tags may come in any order, and a repeated
        // single-value tag keeps its last value.
        for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
                case 1: message.uri = STRING.decode(reader); break;
                case 2: message.urlList.add(STRING.decode(reader)); break;
                case 3: message.width = INT32.decode(reader); break;
                case 4: message.height = INT32.decode(reader); break;
                case 5: message.urlKey = STRING.decode(reader); break;
                case 6: message.size = INT64.decode(reader); break;
                case 7: message.fileHash = STRING.decode(reader); break;
                // Unknown fields are not kept, so re-encoding loses them.
                default: reader.skip(); break;
            }
        }
        reader.endMessage(token);
        return message;
    }
}
