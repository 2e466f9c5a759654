/*
 * Converts PoiTagRateGrade to and from protobuf bytes, with a single int32 type at tag 1. decode
 * reads tag 1 into the Builder, skips every other tag and builds a new model. encode and
 * encodedSize read the value through type. Calls that go through PatchProxy return the proxy's
 * result when it reports the call as supported.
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

public final class ProtobufPoiTagRateGradeStructV2Adapter extends ProtoAdapter<PoiTagRateGrade> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Stays null when tag 1 is absent, and then build leaves the model's own type in place.
         */
        public Integer type;

        public PoiTagRateGrade build() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36178);
            if (proxy.isSupported) {
                return (PoiTagRateGrade) proxy.result;
            }
            PoiTagRateGrade poiTagRateGrade = new PoiTagRateGrade();
            Integer num = this.type;
            if (num != null) {
                poiTagRateGrade.type = num;
            }
            return poiTagRateGrade;
        }

        public Builder setType(Integer num) {
            this.type = num;
            return this;
        }
    }

    /**
     * Without proxy support, returns the model's type as it is, possibly null.
     */
    public Integer type(PoiTagRateGrade object) {
        PoiTagRateGrade object2 = object;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{object2}, this, changeQuickRedirect, false, 36181);
        return proxy.isSupported ? (Integer) proxy.result : object2.type;
    }

    public final PoiTagRateGrade decode(ProtoReader protoReader) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{protoReader}, this, changeQuickRedirect, false, 36182);
        if (proxy.isSupported) {
            return (PoiTagRateGrade) proxy.result;
        }
        Builder builder = new Builder();
        // beginMessage and endMessage bracket this message, and nextTag returns -1 at its end.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag != 1) {
                protoReader.skip();
            } else {
                builder.setType(ProtoAdapter.INT32.decode(protoReader));
            }
        }
        protoReader.endMessage(beginMessage);
        return builder.build();
    }

    public final void encode(ProtoWriter protoWriter, PoiTagRateGrade obj) throws IOException {
        if (!PatchProxy.proxy(new Object[]{protoWriter, obj}, this, changeQuickRedirect, false, 36180).isSupported) {
            // A null type writes no bytes at all.
            ProtoAdapter.INT32.encodeWithTag(protoWriter, 1, type(obj));
        }
    }

    public final int encodedSize(PoiTagRateGrade obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 36179);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Type 3 costs 2 bytes, key byte 8 plus value byte 3; a null type gives 0.
        return ProtoAdapter.INT32.encodedSizeWithTag(1, type(obj));
    }

    public ProtobufPoiTagRateGradeStructV2Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, PoiTagRateGrade.class);
    }
}
