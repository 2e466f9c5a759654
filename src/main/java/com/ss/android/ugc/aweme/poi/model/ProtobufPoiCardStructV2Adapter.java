/*
 * Converts PoiCardStructV2 to and from protobuf bytes: tag 1 holds an int32 isShow and tag 2 a url
 * string. decode feeds each known tag to the Builder and skips the rest, and build copies the
 * non-null values onto a new model. encode and encodedSize read the fields through is_show and
 * url, so all three methods must keep the same tag mapping. Unlike url, is_show also goes through
 * PatchProxy, as do build, decode, encode and encodedSize, and each returns the proxy's result
 * when the call is reported as supported.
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

public final class ProtobufPoiCardStructV2Adapter extends ProtoAdapter<PoiCardStructV2> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Fields stay null until decode sets them; if a tag repeats, the last value wins.
     */
    public static final class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public Integer isShow;
        public String url;

        public PoiCardStructV2 build() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36147);
            if (proxy.isSupported) {
                return (PoiCardStructV2) proxy.result;
            }
            // Only non-null values are copied onto the new model; absent ones keep its initial
            // values.
            PoiCardStructV2 poiCardStructV2 = new PoiCardStructV2();
            Integer num = this.isShow;
            if (num != null) {
                poiCardStructV2.isShow = num;
            }
            String str = this.url;
            if (str != null) {
                poiCardStructV2.url = str;
            }
            return poiCardStructV2;
        }

        public Builder setIsShow(Integer num) {
            this.isShow = num;
            return this;
        }

        public Builder setUrl(String str) {
            this.url = str;
            return this;
        }
    }

    /**
     * When the proxy is not supported, returns the model's isShow as it stands, which may be null.
     */
    public Integer is_show(PoiCardStructV2 object) {
        PoiCardStructV2 object2 = object;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{object2}, this, changeQuickRedirect, false, 36149);
        return proxy.isSupported ? (Integer) proxy.result : object2.isShow;
    }

    public String url(PoiCardStructV2 object) {
        return object.url;
    }

    public final PoiCardStructV2 decode(ProtoReader protoReader) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{protoReader}, this, changeQuickRedirect, false, 36151);
        if (proxy.isSupported) {
            return (PoiCardStructV2) proxy.result;
        }
        Builder builder = new Builder();
        // endMessage must receive the token beginMessage returned, after nextTag reports the end
        // with -1.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag == 1) {
                builder.setIsShow(ProtoAdapter.INT32.decode(protoReader));
            } else if (nextTag != 2) {
                protoReader.skip();
            } else {
                builder.setUrl(ProtoAdapter.STRING.decode(protoReader));
            }
        }
        protoReader.endMessage(beginMessage);
        return builder.build();
    }

    public final void encode(ProtoWriter protoWriter, PoiCardStructV2 obj) throws IOException {
        if (!PatchProxy.proxy(new Object[]{protoWriter, obj}, this, changeQuickRedirect, false, 36148).isSupported) {
            // Null values are not written, so each field costs bytes only when set.
            ProtoAdapter.INT32.encodeWithTag(protoWriter, 1, is_show(obj));
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, url(obj));
        }
    }

    public final int encodedSize(PoiCardStructV2 obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 36150);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // isShow 1 costs 2 bytes, one key and one value byte; a negative isShow is written as a
        // 10-byte varint, so -1 costs 11.
        return ProtoAdapter.INT32.encodedSizeWithTag(1, is_show(obj)) + ProtoAdapter.STRING.encodedSizeWithTag(2, url(obj));
    }

    public ProtobufPoiCardStructV2Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, PoiCardStructV2.class);
    }
}
