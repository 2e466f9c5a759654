/*
 * Converts PoiAwemeTagRateInfo to and from protobuf bytes through Wire's ProtoAdapter: tag 1 holds
 * the rate id string and tag 3 a nested PoiTagRateGrade message. decode gathers tags into the
 * nested Builder, and build copies only the values that arrived onto a new model. encode and
 * encodedSize read the same two fields with the same tags, so a field added to one must be added
 * to the others. Each method that calls PatchProxy first returns the proxy's result whenever it
 * reports the call as supported.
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

public final class ProtobufPoiAwemeTagRateInfoStructV2Adapter extends ProtoAdapter<PoiAwemeTagRateInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds decoded values until build; null means the tag never arrived, and a repeated tag keeps
     * only its last value because the setters overwrite.
     */
    public static final class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public PoiTagRateGrade rateGrade;
        public String rateId;

        public PoiAwemeTagRateInfo build() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36135);
            if (proxy.isSupported) {
                return (PoiAwemeTagRateInfo) proxy.result;
            }
            // A null builder field is not copied, so the model keeps whatever its constructor gave
            // it.
            PoiAwemeTagRateInfo tagRateInfo = new PoiAwemeTagRateInfo();
            String str = this.rateId;
            if (str != null) {
                tagRateInfo.rateId = str;
            }
            PoiTagRateGrade rateGrade2 = this.rateGrade;
            if (rateGrade2 != null) {
                tagRateInfo.rateGrade = rateGrade2;
            }
            return tagRateInfo;
        }

        public Builder setRateGrade(PoiTagRateGrade poiTagRateGrade) {
            this.rateGrade = poiTagRateGrade;
            return this;
        }

        public Builder setRateId(String str) {
            this.rateId = str;
            return this;
        }
    }

    /**
     * Read by encode and encodedSize, so the bytes written and the size reported come from the
     * same values.
     */
    public String rate_id(PoiAwemeTagRateInfo object) {
        return object.rateId;
    }

    public PoiTagRateGrade rate_grade(PoiAwemeTagRateInfo object) {
        return object.rateGrade;
    }

    public final PoiAwemeTagRateInfo decode(ProtoReader protoReader) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{protoReader}, this, changeQuickRedirect, false, 36138);
        if (proxy.isSupported) {
            return (PoiAwemeTagRateInfo) proxy.result;
        }
        Builder builder = new Builder();
        // The token from beginMessage must go back to endMessage after nextTag returns -1, which
        // marks the end of this message.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag == 1) {
                builder.setRateId(ProtoAdapter.STRING.decode(protoReader));
            } else if (nextTag != 3) {
                protoReader.skip();
            } else {
                builder.setRateGrade(PoiTagRateGrade.ADAPTER.decode(protoReader));
            }
        }
        protoReader.endMessage(beginMessage);
        return builder.build();
    }

    public final void encode(ProtoWriter protoWriter, PoiAwemeTagRateInfo obj) throws IOException {
        if (!PatchProxy.proxy(new Object[]{protoWriter, obj}, this, changeQuickRedirect, false, 36137).isSupported) {
            // Wire writes nothing for a null value, so an unset field adds no bytes.
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, rate_id(obj));
            PoiTagRateGrade.ADAPTER.encodeWithTag(protoWriter, 3, rate_grade(obj));
        }
    }

    public final int encodedSize(PoiAwemeTagRateInfo obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 36136);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // A rate id "x" costs 3 bytes: one key byte, one length byte and one character byte; a
        // null grade adds 0.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, rate_id(obj)) + PoiTagRateGrade.ADAPTER.encodedSizeWithTag(3, rate_grade(obj));
    }

    public ProtobufPoiAwemeTagRateInfoStructV2Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, PoiAwemeTagRateInfo.class);
    }
}
