/*
 * Converts PoiDouDiscountStruct to and from protobuf bytes: tag 1 holds the discount label string,
 * tag 2 a nested DouDiscountMixInfo, and tag 3 a nested PoiDouDiscountRankInfoStruct. decode
 * passes each nested message to the ADAPTER of its own type, which comes from a different package,
 * and collects the results in the Builder. build copies the non-null values onto a new
 * PoiDouDiscountStruct. encode and encodedSize use the same three tags and must stay in step with
 * decode. When PatchProxy reports a call as supported, that call returns the proxy's result
 * instead.
 */
package com.ss.android.ugc.aweme.poi.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.ss.android.ugc.aweme.feed.model.DouDiscountMixInfo;
import com.ss.ugc.aweme.PoiDouDiscountRankInfoStruct;
import java.io.IOException;

public final class ProtobufPoiDouDiscountStructV2Adapter extends ProtoAdapter<PoiDouDiscountStruct> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Every field stays null until its tag is read; a second occurrence of a tag overwrites the
     * first.
     */
    public static final class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String douDiscountLabel;
        public DouDiscountMixInfo douDiscountMixInfo;
        public PoiDouDiscountRankInfoStruct douDiscountRankInfo;

        public PoiDouDiscountStruct build() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36152);
            if (proxy.isSupported) {
                return (PoiDouDiscountStruct) proxy.result;
            }
            // A null builder field is skipped, so the model keeps its initial value for any tag
            // that never arrived.
            PoiDouDiscountStruct poiDouDiscountStruct = new PoiDouDiscountStruct();
            String str = this.douDiscountLabel;
            if (str != null) {
                poiDouDiscountStruct.douDiscountLabel = str;
            }
            DouDiscountMixInfo douDiscountMixInfo2 = this.douDiscountMixInfo;
            if (douDiscountMixInfo2 != null) {
                poiDouDiscountStruct.douDiscountMixInfo = douDiscountMixInfo2;
            }
            PoiDouDiscountRankInfoStruct poiDouDiscountRankInfoStruct = this.douDiscountRankInfo;
            if (poiDouDiscountRankInfoStruct != null) {
                poiDouDiscountStruct.douDiscountRankInfo = poiDouDiscountRankInfoStruct;
            }
            return poiDouDiscountStruct;
        }

        public Builder setDouDiscountLabel(String str) {
            this.douDiscountLabel = str;
            return this;
        }

        public Builder setDouDiscountMixInfo(DouDiscountMixInfo douDiscountMixInfo2) {
            this.douDiscountMixInfo = douDiscountMixInfo2;
            return this;
        }

        public Builder setDouDiscountRankInfo(PoiDouDiscountRankInfoStruct poiDouDiscountRankInfoStruct) {
            this.douDiscountRankInfo = poiDouDiscountRankInfoStruct;
            return this;
        }
    }

    /**
     * The three readers below supply encode and encodedSize with the same values, so the size
     * matches the bytes written.
     */
    public String dou_discount_label(PoiDouDiscountStruct object) {
        return object.douDiscountLabel;
    }

    public DouDiscountMixInfo dou_discount_mix_info(PoiDouDiscountStruct object) {
        return object.douDiscountMixInfo;
    }

    public PoiDouDiscountRankInfoStruct dou_discount_rank_info(PoiDouDiscountStruct object) {
        return object.douDiscountRankInfo;
    }

    public final PoiDouDiscountStruct decode(ProtoReader protoReader) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{protoReader}, this, changeQuickRedirect, false, 36154);
        if (proxy.isSupported) {
            return (PoiDouDiscountStruct) proxy.result;
        }
        Builder builder = new Builder();
        // The token from beginMessage is required by endMessage after the loop ends on -1.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag == 1) {
                builder.setDouDiscountLabel(ProtoAdapter.STRING.decode(protoReader));
            } else if (nextTag == 2) {
                // The nested adapter reads the whole embedded message before control returns to
                // this loop.
                builder.setDouDiscountMixInfo(DouDiscountMixInfo.ADAPTER.decode(protoReader));
            } else if (nextTag != 3) {
                protoReader.skip();
            } else {
                builder.setDouDiscountRankInfo(PoiDouDiscountRankInfoStruct.ADAPTER.decode(protoReader));
            }
        }
        protoReader.endMessage(beginMessage);
        return builder.build();
    }

    public final void encode(ProtoWriter protoWriter, PoiDouDiscountStruct obj) throws IOException {
        if (!PatchProxy.proxy(new Object[]{protoWriter, obj}, this, changeQuickRedirect, false, 36153).isSupported) {
            // Fields are written in tag order 1, 2, 3; a null field writes nothing.
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, dou_discount_label(obj));
            DouDiscountMixInfo.ADAPTER.encodeWithTag(protoWriter, 2, dou_discount_mix_info(obj));
            PoiDouDiscountRankInfoStruct.ADAPTER.encodeWithTag(protoWriter, 3, dou_discount_rank_info(obj));
        }
    }

    public final int encodedSize(PoiDouDiscountStruct obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 36155);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // For a label "ab" and null nested fields the size is 4: one key byte, one length byte and
        // two data bytes; each nested message adds its key, length prefix and body only when set.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, dou_discount_label(obj)) + DouDiscountMixInfo.ADAPTER.encodedSizeWithTag(2, dou_discount_mix_info(obj)) + PoiDouDiscountRankInfoStruct.ADAPTER.encodedSizeWithTag(3, dou_discount_rank_info(obj));
    }

    public ProtobufPoiDouDiscountStructV2Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, PoiDouDiscountStruct.class);
    }
}
