/*
 * Converts BonusAuthor objects to and from protobuf messages with Wire, mapping id to tag 1, name
 * to tag 2 and the large, thumb and medium avatars to tags 3, 4 and 5. Decoding reads tags into a
 * BonusAuthorBuilder, and build copies the values that arrived into a new BonusAuthor. Encoding
 * and encodedSize read the object back through the same per-field accessors. Avatars are UrlModel
 * on the wire but ImageModel on BonusAuthor, so both directions convert each image with a Gson
 * JSON round trip.
 */
package com.ss.android.ugc.aweme.feed.model.live.tc;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImageModel;
import com.ss.android.ugc.aweme.utils.GsonProvider;

import java.io.IOException;

public final class ProtobufBonusAuthorV2Adapter extends ProtoAdapter<BonusAuthor> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds decoded fields in nullable boxes so build can tell a field that never appeared on the
     * wire from one that carried a zero or empty value; the setters return this for chaining.
     */
    public static final class BonusAuthorBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public UrlModel avatarLarge;
        public UrlModel avatarMedium;
        public UrlModel avatarThumb;
        public Long id;
        public String name;

        public BonusAuthor build() {
            // When PatchProxy reports isSupported, its result is returned and nothing below runs;
            // the same check opens most methods in these adapters, each with its own number.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7900);
            if (result.isSupported) {
                return (BonusAuthor) result.result;
            }
            BonusAuthor bonusAuthor = new BonusAuthor();
            Long l = this.id;
            // Only values that were set are copied, so a message without tag 1 leaves id at 0 and
            // one without tag 2 leaves name null; the Long is unboxed into the primitive field.
            if (l != null) {
                bonusAuthor.id = l;
            }
            String str = this.name;
            if (str != null) {
                bonusAuthor.name = str;
            }
            // UrlModel and ImageModel share a JSON form, so convert through it
            UrlModel urlModel = this.avatarLarge;
            // Absent avatars skip the conversion and stay null on the BonusAuthor.
            if (urlModel != null) {
                bonusAuthor.avatarLarge = GsonProvider.getDefault().getGson().fromJson(GsonProvider.getDefault().getGson().toJson(urlModel), ImageModel.class);
            }
            UrlModel urlModel2 = this.avatarThumb;
            if (urlModel2 != null) {
                bonusAuthor.avatarThumb = GsonProvider.getDefault().getGson().fromJson(GsonProvider.getDefault().getGson().toJson(urlModel2), ImageModel.class);
            }
            UrlModel urlModel3 = this.avatarMedium;
            if (urlModel3 != null) {
                bonusAuthor.avatarMedium = GsonProvider.getDefault().getGson().fromJson(GsonProvider.getDefault().getGson().toJson(urlModel3), ImageModel.class);
            }
            return bonusAuthor;
        }

        public BonusAuthorBuilder avatarLarge(UrlModel urlModel) {
            this.avatarLarge = urlModel;
            return this;
        }

        public BonusAuthorBuilder avatarThumb(UrlModel urlModel) {
            this.avatarThumb = urlModel;
            return this;
        }

        public BonusAuthorBuilder avatarMedium(UrlModel urlModel) {
            this.avatarMedium = urlModel;
            return this;
        }

        public BonusAuthorBuilder id(Long l) {
            this.id = l;
            return this;
        }

        public BonusAuthorBuilder name(String str) {
            this.name = str;
            return this;
        }
    }

    public ProtobufBonusAuthorV2Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, BonusAuthor.class);
    }

    /**
     * Returns the field as stored, with no PatchProxy check, so it may be null when no name was
     * set.
     */
    public String name(BonusAuthor bonusAuthor) {
        return bonusAuthor.name;
    }

    /**
     * Boxes the primitive id, so the result is never null and encode always writes tag 1, even for
     * an id of 0.
     */
    public Long id(BonusAuthor bonusAuthor) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bonusAuthor}, this, changeQuickRedirect, false, 7903);
        if (result.isSupported) {
            return (Long) result.result;
        }
        return bonusAuthor.id;
    }

    public UrlModel avatar_larger(BonusAuthor bonusAuthor) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bonusAuthor}, this, changeQuickRedirect, false, 7904);
        if (result.isSupported) {
            return (UrlModel) result.result;
        }
        // Gson writes a null avatarLarge as the JSON literal null, which reads back as null, so a
        // missing image stays missing instead of becoming an empty UrlModel; each call repeats the
        // full round trip and nothing is cached.
        return GsonProvider.getDefault().getGson().fromJson(GsonProvider.getDefault().getGson().toJson(bonusAuthor.avatarLarge), UrlModel.class);
    }

    public UrlModel avatar_medium(BonusAuthor bonusAuthor) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bonusAuthor}, this, changeQuickRedirect, false, 7901);
        if (result.isSupported) {
            return (UrlModel) result.result;
        }
        return GsonProvider.getDefault().getGson().fromJson(GsonProvider.getDefault().getGson().toJson(bonusAuthor.avatarMedium), UrlModel.class);
    }

    public UrlModel avatar_thumb(BonusAuthor bonusAuthor) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bonusAuthor}, this, changeQuickRedirect, false, 7906);
        if (result.isSupported) {
            return (UrlModel) result.result;
        }
        return GsonProvider.getDefault().getGson().fromJson(GsonProvider.getDefault().getGson().toJson(bonusAuthor.avatarThumb), UrlModel.class);
    }

    @Override
    public BonusAuthor decode(ProtoReader protoReader) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{protoReader}, this, changeQuickRedirect, false, 7907);
        if (result.isSupported) {
            return (BonusAuthor) result.result;
        }
        BonusAuthorBuilder bonusAuthorBuilder = new BonusAuthorBuilder();
        // The value from beginMessage marks where this nested message ends and must be passed back
        // to endMessage before the builder is used.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // A tag of -1 means the message has no more fields, so the builder's collected values
            // become the result.
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return bonusAuthorBuilder.build();
            } else if (nextTag == 1) {
                // If a tag repeats, each decode overwrites the builder field, so the last value
                // read wins.
                bonusAuthorBuilder.id(ProtoAdapter.INT64.decode(protoReader));
            } else if (nextTag == 2) {
                bonusAuthorBuilder.name(ProtoAdapter.STRING.decode(protoReader));
            } else if (nextTag == 3) {
                bonusAuthorBuilder.avatarLarge(UrlModel.ADAPTER.decode(protoReader));
            } else if (nextTag == 4) {
                // Tags 3, 4 and 5 map to large, thumb and medium in that order, matching encode
                // and encodedSize; changing one side alone would swap the images.
                bonusAuthorBuilder.avatarThumb(UrlModel.ADAPTER.decode(protoReader));
            } else if (nextTag != 5) {
                // Any tag not mapped here is skipped, so decoding continues past it.
                protoReader.skip();
            } else {
                bonusAuthorBuilder.avatarMedium(UrlModel.ADAPTER.decode(protoReader));
            }
        }
    }

    @Override
    public int encodedSize(BonusAuthor bonusAuthor) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bonusAuthor}, this, changeQuickRedirect, false, 7902);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // The sum must equal the bytes encode writes, so it uses the same tags and accessors; for
        // example an id of 1 costs 2 bytes, one tag byte plus one varint byte. Each avatar is
        // converted again here, separately from encode.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, id(bonusAuthor)) + ProtoAdapter.STRING.encodedSizeWithTag(2, name(bonusAuthor)) + UrlModel.ADAPTER.encodedSizeWithTag(3, avatar_larger(bonusAuthor)) + UrlModel.ADAPTER.encodedSizeWithTag(4, avatar_thumb(bonusAuthor)) + UrlModel.ADAPTER.encodedSizeWithTag(5, avatar_medium(bonusAuthor));
    }

    @Override
    public void encode(ProtoWriter protoWriter, BonusAuthor bonusAuthor) throws IOException {
        // The body runs only when PatchProxy does not report isSupported; otherwise nothing is
        // written here.
        if (!PatchProxy.proxy(new Object[]{protoWriter, bonusAuthor}, this, changeQuickRedirect, false, 7905).isSupported) {
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, id(bonusAuthor));
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, name(bonusAuthor));
            UrlModel.ADAPTER.encodeWithTag(protoWriter, 3, avatar_larger(bonusAuthor));
            UrlModel.ADAPTER.encodeWithTag(protoWriter, 4, avatar_thumb(bonusAuthor));
            UrlModel.ADAPTER.encodeWithTag(protoWriter, 5, avatar_medium(bonusAuthor));
        }
    }
}
