/*
 * Encodes and decodes AdCoverTitleV2 messages in protobuf form through the Wire ProtoAdapter API,
 * with title as string field 1 and web URL as string field 2. Decoding collects fields into the
 * nested Builder and turns them into an object only at the end of the message. Each overriding
 * method, and build, first calls PatchProxy with its own integer; when the result reports
 * isSupported, that result is returned and the method body is skipped.
 */
package com.ss.android.ugc.aweme.profile.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ProtobufAdCoverTitleV2Adapter extends ProtoAdapter<AdCoverTitleV2> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ProtobufAdCoverTitleV2Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, AdCoverTitleV2.class);
    }

    /**
     * Field accessors shared by encodedSize and encode, so both read the same values.
     */
    public String title(AdCoverTitleV2 adCoverTitleV2) {
        return adCoverTitleV2.title;
    }

    public String web_url(AdCoverTitleV2 adCoverTitleV2) {
        return adCoverTitleV2.webUrl;
    }

    @Override // com.squareup.wire.ProtoAdapter
    public int encodedSize(AdCoverTitleV2 adCoverTitleV2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{adCoverTitleV2}, this, changeQuickRedirect, false, 36270);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // The size must match what encode writes, tag 1 and tag 2 with the same values, or a
        // length-delimited parent would carry a wrong length.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, title(adCoverTitleV2))
                + ProtoAdapter.STRING.encodedSizeWithTag(2, web_url(adCoverTitleV2));
    }

    @Override // com.squareup.wire.ProtoAdapter
    public AdCoverTitleV2 decode(ProtoReader protoReader) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{protoReader}, this, changeQuickRedirect, false, 36272);
        if (proxy.isSupported) {
            return (AdCoverTitleV2) proxy.result;
        }
        Builder builder = new Builder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            // nextTag returns -1 at the end of the message, which ends the loop; unknown tags are
            // skipped, so payloads with extra fields still decode.
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                switch (nextTag) {
                    case 1:
                        builder.setTitle(STRING.decode(protoReader));
                        break;
                    case 2:
                        builder.setWebUrl(STRING.decode(protoReader));
                        break;
                    default:
                        protoReader.skip();
                        break;
                }
            } else {
                // endMessage takes the token from beginMessage so the reader returns to the
                // enclosing message's position.
                protoReader.endMessage(beginMessage);
                return builder.build();
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public void encode(ProtoWriter protoWriter, AdCoverTitleV2 adCoverTitleV2) throws IOException {
        if (PatchProxy.proxy(new Object[]{protoWriter, adCoverTitleV2}, this, changeQuickRedirect, false, 36271).isSupported) {
            return;
        }
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        protoAdapter.encodeWithTag(protoWriter, 1, title(adCoverTitleV2));
        protoAdapter.encodeWithTag(protoWriter, 2, web_url(adCoverTitleV2));
    }

    public static final class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String title;
        public String webUrl;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setWebUrl(String webUrl) {
            this.webUrl = webUrl;
            return this;
        }

        /**
         * Copies only non-null builder values, so a field absent from the input keeps the value a
         * fresh AdCoverTitleV2 starts with.
         */
        public AdCoverTitleV2 build() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36269);
            if (proxy.isSupported) {
                return (AdCoverTitleV2) proxy.result;
            }
            AdCoverTitleV2 adCoverTitleV2 = new AdCoverTitleV2();
            String str = this.title;
            if (str != null) {
                adCoverTitleV2.title = str;
            }
            String str2 = this.webUrl;
            if (str2 != null) {
                adCoverTitleV2.webUrl = str2;
            }
            return adCoverTitleV2;
        }
    }
}
