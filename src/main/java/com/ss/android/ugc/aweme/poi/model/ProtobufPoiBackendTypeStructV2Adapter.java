/*
 * Converts PoiBackendType to and from protobuf bytes: tags 1, 2 and 3 hold the code, name and desc
 * strings. decode loops over tags, hands each known string to the matching Builder setter and
 * skips the rest, then build copies the non-null values onto a new model. encode and encodedSize
 * use the same tag-to-field mapping and must stay in step with decode. When PatchProxy reports a
 * call as supported, its result replaces the body of decode, encode, encodedSize or build.
 */
package com.ss.android.ugc.aweme.poi.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;

public final class ProtobufPoiBackendTypeStructV2Adapter extends ProtoAdapter<PoiBackendType> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each field stays null until its tag is read; a tag that appears twice leaves only the later
     * string.
     */
    public static final class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String code;
        public String desc;
        public String name;

        public PoiBackendType build() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36139);
            if (proxy.isSupported) {
                return (PoiBackendType) proxy.result;
            }
            // Only non-null values are copied, so an absent tag leaves the model's own initial
            // value in place.
            PoiBackendType poiBackendType = new PoiBackendType();
            String str = this.code;
            if (str != null) {
                poiBackendType.code = str;
            }
            String str2 = this.name;
            if (str2 != null) {
                poiBackendType.name = str2;
            }
            String str3 = this.desc;
            if (str3 != null) {
                poiBackendType.desc = str3;
            }
            return poiBackendType;
        }

        public Builder setCode(String str) {
            this.code = str;
            return this;
        }

        public Builder setDesc(String str) {
            this.desc = str;
            return this;
        }

        public Builder setName(String str) {
            this.name = str;
            return this;
        }
    }

    /**
     * These readers feed encode and encodedSize, keeping the written fields and the computed size
     * in agreement.
     */
    public String code(PoiBackendType object) {
        return object.code;
    }

    public String desc(PoiBackendType object) {
        return object.desc;
    }

    public String name(PoiBackendType object) {
        return object.name;
    }

    public final PoiBackendType decode(ProtoReader protoReader) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{protoReader}, this, changeQuickRedirect, false, 36140);
        if (proxy.isSupported) {
            return (PoiBackendType) proxy.result;
        }
        Builder builder = new Builder();
        // beginMessage returns a token that endMessage needs once nextTag signals the end with -1.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag == 1) {
                builder.setCode(ProtoAdapter.STRING.decode(protoReader));
            } else if (nextTag == 2) {
                builder.setName(ProtoAdapter.STRING.decode(protoReader));
            } else if (nextTag != 3) {
                protoReader.skip();
            } else {
                builder.setDesc(ProtoAdapter.STRING.decode(protoReader));
            }
        }
        protoReader.endMessage(beginMessage);
        return builder.build();
    }

    public final void encode(ProtoWriter protoWriter, PoiBackendType obj) throws IOException {
        if (!PatchProxy.proxy(new Object[]{protoWriter, obj}, this, changeQuickRedirect, false, 36141).isSupported) {
            // Fields are written in ascending tag order, 1, 2, 3, which puts name between code and
            // desc.
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, code(obj));
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, name(obj));
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, desc(obj));
        }
    }

    public final int encodedSize(PoiBackendType obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 36142);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // For code "A" and null name and desc: tag 1 costs one key byte plus one length byte plus
        // one data byte, 3 in all, and each null field adds 0, giving 3.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, code(obj)) + ProtoAdapter.STRING.encodedSizeWithTag(2, name(obj)) + ProtoAdapter.STRING.encodedSizeWithTag(3, desc(obj));
    }

    public ProtobufPoiBackendTypeStructV2Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, PoiBackendType.class);
    }
}
