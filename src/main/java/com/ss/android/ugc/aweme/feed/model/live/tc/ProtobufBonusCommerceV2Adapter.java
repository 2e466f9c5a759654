/*
 * Converts BonusCommerce objects to and from protobuf with Wire, where the only field is id under
 * tag 1 as an int64. Decoding feeds the tag into a BonusCommerceBuilder whose build creates the
 * object; encoding and encodedSize both read id through the same accessor. Most methods open with
 * a PatchProxy check whose supported result is returned in place of the body.
 */
package com.ss.android.ugc.aweme.feed.model.live.tc;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ProtobufBonusCommerceV2Adapter extends ProtoAdapter<BonusCommerce> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Keeps id as a nullable Long so build can tell whether tag 1 ever arrived.
     */
    public static final class BonusCommerceBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public Long id;

        public BonusCommerce build() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7908);
            if (result.isSupported) {
                return (BonusCommerce) result.result;
            }
            BonusCommerce bonusCommerce = new BonusCommerce();
            Long l = this.id;
            // Only a decoded id is copied; otherwise the freshly constructed object's id is left
            // untouched.
            if (l != null) {
                bonusCommerce.id = l;
            }
            return bonusCommerce;
        }

        public BonusCommerceBuilder id(Long l) {
            this.id = l;
            return this;
        }
    }

    public ProtobufBonusCommerceV2Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, BonusCommerce.class);
    }

    public Long id(BonusCommerce bonusCommerce) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bonusCommerce}, this, changeQuickRedirect, false, 7910);
        if (result.isSupported) {
            return (Long) result.result;
        }
        return bonusCommerce.id;
    }

    @Override
    public int encodedSize(BonusCommerce bonusCommerce) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bonusCommerce}, this, changeQuickRedirect, false, 7911);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Must match what encode writes; an id of 300, for instance, takes 3 bytes: one tag byte
        // and a two-byte varint.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, id(bonusCommerce));
    }

    @Override
    public BonusCommerce decode(ProtoReader protoReader) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{protoReader}, this, changeQuickRedirect, false, 7909);
        if (result.isSupported) {
            return (BonusCommerce) result.result;
        }
        BonusCommerceBuilder bonusCommerceBuilder = new BonusCommerceBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // -1 ends the message; endMessage receives the token from beginMessage before build
            // runs.
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return bonusCommerceBuilder.build();
            } else if (nextTag != 1) {
                // Every tag other than 1 is skipped, so extra fields in the message do not stop
                // decoding.
                protoReader.skip();
            } else {
                bonusCommerceBuilder.id(ProtoAdapter.INT64.decode(protoReader));
            }
        }
    }

    @Override
    public void encode(ProtoWriter protoWriter, BonusCommerce bonusCommerce) throws IOException {
        if (!PatchProxy.proxy(new Object[]{protoWriter, bonusCommerce}, this, changeQuickRedirect, false, 7912).isSupported) {
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, id(bonusCommerce));
        }
    }
}
