/*
 * Wire ProtoAdapter that turns VisualSearchEntry into protobuf bytes and back, using field tags 1
 * to 4 for title, sub-title, text colour and icon URL. encode and encodedSize read the fields
 * through the four small accessor methods. decode gathers values in the nested Builder, and build
 * then creates the entry. The three adapter methods and build each ask PatchProxy first, and when
 * its result is marked supported they return that result instead of running their own body.
 */
package com.ss.android.ugc.aweme.feed.model.search;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.IOException;

public final class ProtobufVisualSearchEntryStructV2Adapter extends ProtoAdapter<VisualSearchEntry> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The accessors read the entry's public fields; encode and encodedSize both use them, so they
     * see the same values.
     */
    public final UrlModel icon_url(VisualSearchEntry bVar) {
        return bVar.iconUrl;
    }

    public final String sub_title(VisualSearchEntry bVar) {
        return bVar.subTitle;
    }

    public final String text_color(VisualSearchEntry bVar) {
        return bVar.textColor;
    }

    public final String title(VisualSearchEntry bVar) {
        return bVar.title;
    }

    /**
     * LENGTH_DELIMITED marks this message as carried with a length prefix when it is nested in
     * another message; VisualSearchEntry.class names the type handled.
     */
    public ProtobufVisualSearchEntryStructV2Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, VisualSearchEntry.class);
    }

    @Override
    public final int encodedSize(VisualSearchEntry bVar) {
        // When the PatchProxy result is supported, its value is returned as the size and the sum
        // below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bVar}, this, changeQuickRedirect, false, 8000);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Sum of the four tagged fields, matching encode call for call, so a tag change must be
        // made in both places; Wire counts a null field as zero bytes. Example: title "ab" with
        // the rest null gives one key byte, one length byte and two data bytes, so 4.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, title(bVar)) + ProtoAdapter.STRING.encodedSizeWithTag(2, sub_title(bVar)) + ProtoAdapter.STRING.encodedSizeWithTag(3, text_color(bVar)) + UrlModel.ADAPTER.encodedSizeWithTag(4, icon_url(bVar));
    }

    @Override
    public final VisualSearchEntry decode(ProtoReader protoReader) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{protoReader}, this, changeQuickRedirect, false, 8002);
        if (result.isSupported) {
            return (VisualSearchEntry) result.result;
        }
        // Values are collected in a Builder because fields can arrive in any order; a tag seen
        // twice keeps its last value.
        Builder builder = new Builder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // nextTag returns -1 once this message's bytes are used up; endMessage must get the
            // token from beginMessage to close the message before the entry is built.
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return builder.build();
            } else if (nextTag != 1) {
                switch (nextTag) {
                    case 2:
                        builder.subTitle(ProtoAdapter.STRING.decode(protoReader));
                        continue;
                    case 3:
                        builder.textColor(ProtoAdapter.STRING.decode(protoReader));
                        continue;
                    case 4:
                        builder.iconUrl(UrlModel.ADAPTER.decode(protoReader));
                        continue;
                    default:
                        // Unknown tags are skipped, so data carrying extra fields still decodes.
                        protoReader.skip();
                        continue;
                }
            } else {
                // Tag 1 is handled outside the switch, but the loop still goes on to read the next
                // tag.
                builder.title(ProtoAdapter.STRING.decode(protoReader));
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, VisualSearchEntry bVar) throws IOException {
        // A supported PatchProxy result means nothing is written by this method.
        if (PatchProxy.proxy(new Object[]{protoWriter, bVar}, this, changeQuickRedirect, false, 8001).isSupported) {
            return;
        }
        // Wire writes nothing for a null value, so absent fields are left out of the output rather
        // than written empty.
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, title(bVar));
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, sub_title(bVar));
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, text_color(bVar));
        UrlModel.ADAPTER.encodeWithTag(protoWriter, 4, icon_url(bVar));
    }

    /**
     * Mutable collector filled by decode; each setter returns this so calls can chain.
     */
    public static final class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public UrlModel iconUrl;
        public String subTitle;
        public String textColor;
        public String title;

        public final Builder title(String str) {
            this.title = str;
            return this;
        }

        public final Builder subTitle(String str) {
            this.subTitle = str;
            return this;
        }

        public final Builder textColor(String str) {
            this.textColor = str;
            return this;
        }

        public final Builder iconUrl(UrlModel urlModel) {
            this.iconUrl = urlModel;
            return this;
        }

        /**
         * Copies only non-null values, so a field never seen while decoding keeps the entry's
         * default of null.
         */
        public final VisualSearchEntry build() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7999);
            if (result.isSupported) {
                return (VisualSearchEntry) result.result;
            }
            VisualSearchEntry visualSearchEntry = new VisualSearchEntry();
            String str = this.title;
            if (str != null) {
                visualSearchEntry.title = str;
            }
            String str2 = this.subTitle;
            if (str2 != null) {
                visualSearchEntry.subTitle = str2;
            }
            String str3 = this.textColor;
            if (str3 != null) {
                visualSearchEntry.textColor = str3;
            }
            UrlModel urlModel = this.iconUrl;
            if (urlModel != null) {
                visualSearchEntry.iconUrl = urlModel;
            }
            return visualSearchEntry;
        }
    }
}
