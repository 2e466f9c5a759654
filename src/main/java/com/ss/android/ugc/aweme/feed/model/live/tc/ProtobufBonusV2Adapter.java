/*
 * Converts TcBonus objects to and from protobuf with Wire, using fourteen tags: scalar and string
 * fields directly, while author and commerce_info are nested messages handled by
 * BonusAuthor.ADAPTER and BonusCommerce.ADAPTER. Decoding reads each tag into a TcBonusBuilder,
 * and build copies only the values that arrived into a new TcBonus. Encoding and encodedSize go
 * through the same per-field accessors in ascending tag order, so the byte count and the written
 * bytes stay in step. The accessors for int, long and boolean fields carry a PatchProxy check, as
 * do the overrides and build; the others return the field directly.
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

public final class ProtobufBonusV2Adapter extends ProtoAdapter<TcBonus> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Uses boxed types for every field so a null means the tag never appeared; the fourteen
     * setters each store one value and return this for chaining.
     */
    public static final class TcBonusBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public BonusAuthor author;
        public BonusCommerce commerce;
        public String diggText;
        public String diggToast;
        public Boolean mayBeCarp;
        public String openUrl;
        public Long sceneId;
        public Integer source;
        public String style;
        public String subtitle;
        public String text;
        public String title;
        public String token;
        public Integer type;

        public TcBonus build() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7913);
            if (result.isSupported) {
                return (TcBonus) result.result;
            }
            TcBonus tcBonus = new TcBonus();
            Integer num = this.type;
            // Only set values are copied; the Integer, Long and Boolean boxes unbox into TcBonus's
            // primitives, so a missing type, source or scene id reads as 0 and a missing mayBeCarp
            // as false.
            if (num != null) {
                tcBonus.type = num;
            }
            BonusAuthor bonusAuthor = this.author;
            if (bonusAuthor != null) {
                tcBonus.author = bonusAuthor;
            }
            String str = this.title;
            if (str != null) {
                tcBonus.title = str;
            }
            String str2 = this.subtitle;
            // The subtitle from tag 4 goes into the field whose JSON key is subTitle; the separate
            // subTitle field, keyed sub_title, is not filled here.
            if (str2 != null) {
                tcBonus.subtitle = str2;
            }
            String str3 = this.text;
            if (str3 != null) {
                tcBonus.text = str3;
            }
            String str4 = this.style;
            if (str4 != null) {
                tcBonus.style = str4;
            }
            BonusCommerce bonusCommerce = this.commerce;
            if (bonusCommerce != null) {
                tcBonus.commerce = bonusCommerce;
            }
            String str5 = this.openUrl;
            if (str5 != null) {
                tcBonus.openUrl = str5;
            }
            String str6 = this.token;
            if (str6 != null) {
                tcBonus.token = str6;
            }
            Integer num2 = this.source;
            if (num2 != null) {
                tcBonus.source = num2;
            }
            Long l = this.sceneId;
            if (l != null) {
                tcBonus.sceneId = l;
            }
            String str7 = this.diggText;
            if (str7 != null) {
                tcBonus.diggText = str7;
            }
            String str8 = this.diggToast;
            if (str8 != null) {
                tcBonus.diggToast = str8;
            }
            Boolean bool = this.mayBeCarp;
            if (bool != null) {
                tcBonus.mayBeCarp = bool;
            }
            return tcBonus;
        }

        public TcBonusBuilder author(BonusAuthor bonusAuthor) {
            this.author = bonusAuthor;
            return this;
        }

        public TcBonusBuilder source(Integer num) {
            this.source = num;
            return this;
        }

        public TcBonusBuilder type(Integer num) {
            this.type = num;
            return this;
        }

        public TcBonusBuilder sceneId(Long l) {
            this.sceneId = l;
            return this;
        }

        public TcBonusBuilder title(String str) {
            this.title = str;
            return this;
        }

        public TcBonusBuilder subtitle(String str) {
            this.subtitle = str;
            return this;
        }

        public TcBonusBuilder text(String str) {
            this.text = str;
            return this;
        }

        public TcBonusBuilder style(String str) {
            this.style = str;
            return this;
        }

        public TcBonusBuilder openUrl(String str) {
            this.openUrl = str;
            return this;
        }

        public TcBonusBuilder token(String str) {
            this.token = str;
            return this;
        }

        public TcBonusBuilder diggText(String str) {
            this.diggText = str;
            return this;
        }

        public TcBonusBuilder diggToast(String str) {
            this.diggToast = str;
            return this;
        }

        public TcBonusBuilder commerce(BonusCommerce bonusCommerce) {
            this.commerce = bonusCommerce;
            return this;
        }

        public TcBonusBuilder mayBeCarp(Boolean bool) {
            this.mayBeCarp = bool;
            return this;
        }
    }

    public ProtobufBonusV2Adapter() {
        // Registers the adapter for TcBonus with length-delimited encoding, the form protobuf uses
        // for embedded messages.
        super(FieldEncoding.LENGTH_DELIMITED, TcBonus.class);
    }

    /**
     * The reference-type accessors have no PatchProxy check and return the field as is, so any of
     * them may yield null for an unset field.
     */
    public BonusAuthor author(TcBonus tcBonus) {
        return tcBonus.author;
    }

    /**
     * Named after the JSON key commerce_info but reads the commerce field.
     */
    public BonusCommerce commerce_info(TcBonus tcBonus) {
        return tcBonus.commerce;
    }

    public String digg_text(TcBonus tcBonus) {
        return tcBonus.diggText;
    }

    public String digg_toast(TcBonus tcBonus) {
        return tcBonus.diggToast;
    }

    public String open_url(TcBonus tcBonus) {
        return tcBonus.openUrl;
    }

    public String style(TcBonus tcBonus) {
        return tcBonus.style;
    }

    /**
     * Reads subtitle, not subTitle, so only the value keyed subTitle in JSON reaches tag 4.
     */
    public String subTitle(TcBonus tcBonus) {
        return tcBonus.subtitle;
    }

    public String text(TcBonus tcBonus) {
        return tcBonus.text;
    }

    public String title(TcBonus tcBonus) {
        return tcBonus.title;
    }

    public String token(TcBonus tcBonus) {
        return tcBonus.token;
    }

    /**
     * Boxes the primitive type, so it is never null and encode writes tag 1 even when the type is
     * 0.
     */
    public Integer bonus_type(TcBonus tcBonus) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tcBonus}, this, changeQuickRedirect, false, 7918);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return tcBonus.type;
    }

    /**
     * A false value is still written under tag 14, since the boxed primitive is never null.
     */
    public Boolean maybe_carp(TcBonus tcBonus) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tcBonus}, this, changeQuickRedirect, false, 7920);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return tcBonus.mayBeCarp;
    }

    /**
     * Boxed from the primitive sceneId, so it is always present in the encoded output.
     */
    public Long scene_id(TcBonus tcBonus) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tcBonus}, this, changeQuickRedirect, false, 7915);
        if (result.isSupported) {
            return (Long) result.result;
        }
        return tcBonus.sceneId;
    }

    public Integer source(TcBonus tcBonus) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tcBonus}, this, changeQuickRedirect, false, 7914);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return tcBonus.source;
    }

    @Override
    public int encodedSize(TcBonus tcBonus) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tcBonus}, this, changeQuickRedirect, false, 7919);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Must equal the bytes encode writes, tag by tag. Primitive fields always count: a bonus
        // type of 1 adds 2 bytes, one tag byte and one varint byte, and maybe_carp false adds 2
        // more. A negative type or source costs 10 varint bytes, since protobuf int32 sign-extends
        // negatives.
        return ProtoAdapter.INT32.encodedSizeWithTag(1, bonus_type(tcBonus)) + BonusAuthor.ADAPTER.encodedSizeWithTag(2, author(tcBonus)) + ProtoAdapter.STRING.encodedSizeWithTag(3, title(tcBonus)) + ProtoAdapter.STRING.encodedSizeWithTag(4, subTitle(tcBonus)) + ProtoAdapter.STRING.encodedSizeWithTag(5, text(tcBonus)) + ProtoAdapter.STRING.encodedSizeWithTag(6, style(tcBonus)) + BonusCommerce.ADAPTER.encodedSizeWithTag(7, commerce_info(tcBonus)) + ProtoAdapter.STRING.encodedSizeWithTag(8, open_url(tcBonus)) + ProtoAdapter.STRING.encodedSizeWithTag(9, token(tcBonus)) + ProtoAdapter.INT32.encodedSizeWithTag(10, source(tcBonus)) + ProtoAdapter.INT64.encodedSizeWithTag(11, scene_id(tcBonus)) + ProtoAdapter.STRING.encodedSizeWithTag(12, digg_text(tcBonus)) + ProtoAdapter.STRING.encodedSizeWithTag(13, digg_toast(tcBonus)) + ProtoAdapter.BOOL.encodedSizeWithTag(14, maybe_carp(tcBonus));
    }

    @Override
    public TcBonus decode(ProtoReader protoReader) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{protoReader}, this, changeQuickRedirect, false, 7917);
        if (result.isSupported) {
            return (TcBonus) result.result;
        }
        TcBonusBuilder tcBonusBuilder = new TcBonusBuilder();
        // beginMessage returns the end marker that endMessage needs once the tags run out.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                // Each case stores one decoded value; a repeated tag overwrites the earlier one,
                // so the last occurrence wins.
                switch (nextTag) {
                    case 1:
                        tcBonusBuilder.type(ProtoAdapter.INT32.decode(protoReader));
                        break;
                    case 2:
                        // The nested author is decoded in full by BonusAuthor.ADAPTER, which turns
                        // its UrlModel avatars into ImageModel before this builder sees it.
                        tcBonusBuilder.author(BonusAuthor.ADAPTER.decode(protoReader));
                        break;
                    case 3:
                        tcBonusBuilder.title(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    case 4:
                        tcBonusBuilder.subtitle(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    case 5:
                        tcBonusBuilder.text(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    case 6:
                        tcBonusBuilder.style(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    case 7:
                        // The commerce message at tag 7 is decoded by BonusCommerce.ADAPTER as a
                        // nested message.
                        tcBonusBuilder.commerce(BonusCommerce.ADAPTER.decode(protoReader));
                        break;
                    case 8:
                        tcBonusBuilder.openUrl(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    case 9:
                        tcBonusBuilder.token(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    case 10:
                        tcBonusBuilder.source(ProtoAdapter.INT32.decode(protoReader));
                        break;
                    case 11:
                        tcBonusBuilder.sceneId(ProtoAdapter.INT64.decode(protoReader));
                        break;
                    case 12:
                        tcBonusBuilder.diggText(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    case 13:
                        tcBonusBuilder.diggToast(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    case 14:
                        tcBonusBuilder.mayBeCarp(ProtoAdapter.BOOL.decode(protoReader));
                        break;
                    default:
                        // Unknown tags are skipped so decoding carries on past fields this adapter
                        // does not map.
                        protoReader.skip();
                        break;
                }
            } else {
                // Closing the message with the token from beginMessage must come before build,
                // which fills a fresh TcBonus from whatever tags arrived.
                protoReader.endMessage(beginMessage);
                return tcBonusBuilder.build();
            }
        }
    }

    @Override
    public void encode(ProtoWriter protoWriter, TcBonus tcBonus) throws IOException {
        if (!PatchProxy.proxy(new Object[]{protoWriter, tcBonus}, this, changeQuickRedirect, false, 7916).isSupported) {
            // Writes fields in ascending tag order 1 to 14, matching encodedSize; decode accepts
            // them in any order.
            ProtoAdapter.INT32.encodeWithTag(protoWriter, 1, bonus_type(tcBonus));
            // Nested author and commerce messages are written through their own ADAPTER as nested
            // messages.
            BonusAuthor.ADAPTER.encodeWithTag(protoWriter, 2, author(tcBonus));
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, title(tcBonus));
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 4, subTitle(tcBonus));
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 5, text(tcBonus));
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 6, style(tcBonus));
            BonusCommerce.ADAPTER.encodeWithTag(protoWriter, 7, commerce_info(tcBonus));
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 8, open_url(tcBonus));
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 9, token(tcBonus));
            ProtoAdapter.INT32.encodeWithTag(protoWriter, 10, source(tcBonus));
            // scene_id is written as int64, so a scene id of 0 still costs two bytes: one tag byte
            // and a single zero varint.
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 11, scene_id(tcBonus));
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 12, digg_text(tcBonus));
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 13, digg_toast(tcBonus));
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 14, maybe_carp(tcBonus));
        }
    }
}
