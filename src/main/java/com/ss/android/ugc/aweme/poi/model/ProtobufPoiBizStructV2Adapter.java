/*
 * Converts PoiBizStruct to and from protobuf bytes: tag 1 is a nested PoiDouDiscountStruct, tag 2
 * a boolean, and tag 9 a nested PoiAwemeTagRateInfo. decode sends each nested message to that
 * type's own ADAPTER and the boolean to Wire's BOOL adapter, collecting the results in the
 * Builder. build then copies the non-null values onto a new PoiBizStruct. encode and encodedSize
 * use the same three tags and must stay in step with decode. Each call that goes through
 * PatchProxy returns the proxy's result whenever the proxy reports it as supported.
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

public final class ProtobufPoiBizStructV2Adapter extends ProtoAdapter<PoiBizStruct> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Boxed Boolean lets the builder tell an absent tag 2, which stays null, from an explicit
     * false.
     */
    public static final class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public PoiDouDiscountStruct douDiscountInfo;
        public Boolean showWantToGoButton;
        public PoiAwemeTagRateInfo tagRateInfo;

        public PoiBizStruct build() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36143);
            if (proxy.isSupported) {
                return (PoiBizStruct) proxy.result;
            }
            // A null builder field is skipped, so that field of the model keeps its constructed
            // value.
            PoiBizStruct poiBizStruct = new PoiBizStruct();
            PoiDouDiscountStruct poiDouDiscountStruct = this.douDiscountInfo;
            if (poiDouDiscountStruct != null) {
                poiBizStruct.douDiscountInfo = poiDouDiscountStruct;
            }
            // Copied whenever the tag arrived, even when its value is false.
            Boolean bool = this.showWantToGoButton;
            if (bool != null) {
                poiBizStruct.showWantToGoButton = bool;
            }
            PoiAwemeTagRateInfo poiAwemeTagRateInfo = this.tagRateInfo;
            if (poiAwemeTagRateInfo != null) {
                poiBizStruct.tagRateInfo = poiAwemeTagRateInfo;
            }
            return poiBizStruct;
        }

        public Builder setDouDiscountInfo(PoiDouDiscountStruct poiDouDiscountStruct) {
            this.douDiscountInfo = poiDouDiscountStruct;
            return this;
        }

        public Builder setShowWantToGoButton(Boolean bool) {
            this.showWantToGoButton = bool;
            return this;
        }

        public Builder setTagRateInfo(PoiAwemeTagRateInfo poiAwemeTagRateInfo) {
            this.tagRateInfo = poiAwemeTagRateInfo;
            return this;
        }
    }

    /**
     * Readers shared by encode and encodedSize so both see the same field values.
     */
    public PoiDouDiscountStruct dou_discount_info(PoiBizStruct object) {
        return object.douDiscountInfo;
    }

    public Boolean show_want_to_go_button(PoiBizStruct object) {
        return object.showWantToGoButton;
    }

    public PoiAwemeTagRateInfo tag_rate_info(PoiBizStruct object) {
        return object.tagRateInfo;
    }

    public final PoiBizStruct decode(ProtoReader protoReader) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{protoReader}, this, changeQuickRedirect, false, 36145);
        if (proxy.isSupported) {
            return (PoiBizStruct) proxy.result;
        }
        Builder builder = new Builder();
        // The value from beginMessage must be handed to endMessage once nextTag returns -1.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag == 1) {
                builder.setDouDiscountInfo(PoiDouDiscountStruct.ADAPTER.decode(protoReader));
            } else if (nextTag == 2) {
                builder.setShowWantToGoButton(ProtoAdapter.BOOL.decode(protoReader));
            } else if (nextTag != 9) {
                protoReader.skip();
            } else {
                // The nested message is read whole by its own adapter before the loop moves to the
                // next tag.
                builder.setTagRateInfo(PoiAwemeTagRateInfo.ADAPTER.decode(protoReader));
            }
        }
        protoReader.endMessage(beginMessage);
        return builder.build();
    }

    public final void encode(ProtoWriter protoWriter, PoiBizStruct obj) throws IOException {
        if (!PatchProxy.proxy(new Object[]{protoWriter, obj}, this, changeQuickRedirect, false, 36144).isSupported) {
            PoiDouDiscountStruct.ADAPTER.encodeWithTag(protoWriter, 1, dou_discount_info(obj));
            // A null Boolean writes nothing, while false writes a key and a zero byte.
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 2, show_want_to_go_button(obj));
            PoiAwemeTagRateInfo.ADAPTER.encodeWithTag(protoWriter, 9, tag_rate_info(obj));
        }
    }

    public final int encodedSize(PoiBizStruct obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 36146);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // With only showWantToGoButton set to true the size is 2: key byte 16, which is field 2
        // with varint type, plus one value byte; both nested fields add 0 when null.
        return PoiDouDiscountStruct.ADAPTER.encodedSizeWithTag(1, dou_discount_info(obj)) + ProtoAdapter.BOOL.encodedSizeWithTag(2, show_want_to_go_button(obj)) + PoiAwemeTagRateInfo.ADAPTER.encodedSizeWithTag(9, tag_rate_info(obj));
    }

    public ProtobufPoiBizStructV2Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, PoiBizStruct.class);
    }
}
