/*
 * Converts sticker interaction data between InteractStickerStruct objects and protobuf wire bytes,
 * using Wire's ProtoAdapter. encode and encodedSize read the struct through the per-field accessor
 * methods and handle fields 1 to 17 in ascending tag order. decode accepts tags in any order,
 * collects them in an InteractStickerStructBuilder, and calls build to copy the collected values
 * into a new struct. The tag number, adapter and field must match across encode, encodedSize and
 * decode, or bytes written here will not read back into the same fields. Each overridden method,
 * and the type and index accessors, first call PatchProxy and return its result when isSupported
 * is true.
 */
package com.ss.android.ugc.aweme.sticker.data;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;
import com.ss.android.ugc.aweme.poi.model.PoiStruct;
import com.ss.ugc.aweme.GrootInteractionStickerStruct;
import com.ss.ugc.aweme.ReplyToAweme;
import com.ss.ugc.aweme.ReplyToCommentStruct;
import com.ss.ugc.aweme.TagInteractionStickerStruct;
import com.ss.android.ugc.aweme.TextInteractionStickerStruct;
import com.ss.ugc.aweme.VideoShareInfoStruct;

import java.util.List;

/**
 * Declared LENGTH_DELIMITED, so a struct nested in another message is written as a length prefix
 * followed by its fields, and encodedSize supplies that length.
 */
public final class ProtobufInteractionStickerStructV2Adapter extends ProtoAdapter<InteractStickerStruct> {
    /**
     * Static hook passed to every PatchProxy.proxy call in this class, including the ones in
     * encode, decode and encodedSize.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public ProtobufInteractionStickerStructV2Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, InteractStickerStruct.class);
    }

    /**
     * encode and encodedSize read every field through accessors like this one. Changing which Java
     * field backs a tag therefore means changing only its accessor, plus the matching builder line
     * in build.
     */
    public String attr(InteractStickerStruct interactStickerStruct) {
        return interactStickerStruct.attr;
    }

    public GrootInteractionStickerStruct groot_interaction(InteractStickerStruct interactStickerStruct) {
        return interactStickerStruct.grootInteraction;
    }

    public HashtagStruct hashtag_info(InteractStickerStruct interactStickerStruct) {
        return interactStickerStruct.hashtagInfo;
    }

    public Integer image_index(InteractStickerStruct interactStickerStruct) {
        return interactStickerStruct.imageIndex;
    }

    /**
     * Tag 10 is backed by the struct's liveNoticeStruct field, not by a field named after
     * live_preview_info.
     */
    public LiveNoticeStruct live_preview_info(InteractStickerStruct interactStickerStruct) {
        return interactStickerStruct.liveNoticeStruct;
    }

    public MentionStruct mention_info(InteractStickerStruct interactStickerStruct) {
        return interactStickerStruct.mentionInfo;
    }

    /**
     * Tag 3 reads poiStruct, whose type and adapter come from the poi model package, not from this
     * one.
     */
    public PoiStruct poi_info(InteractStickerStruct interactStickerStruct) {
        return interactStickerStruct.poiStruct;
    }

    public ReplyToAweme reply_to_aweme(InteractStickerStruct interactStickerStruct) {
        return interactStickerStruct.replyToAweme;
    }

    public ReplyToCommentStruct reply_to_comment(InteractStickerStruct interactStickerStruct) {
        return interactStickerStruct.replyToComment;
    }

    public TagInteractionStickerStruct tag_interaction(InteractStickerStruct interactStickerStruct) {
        return interactStickerStruct.tagInteraction;
    }

    /**
     * Tag 7 reads mTextStruct, which build fills from the builder's textInfo. The proto name,
     * builder name and struct name all differ for this one field, so a rename must touch all
     * three.
     */
    public String text_info(InteractStickerStruct interactStickerStruct) {
        return interactStickerStruct.mTextStruct;
    }

    /**
     * Returns the struct's list itself. encode writes one tag-11 element per entry, and an empty
     * list adds no bytes.
     */
    public List<TextInteractionStickerStruct> text_interaction(InteractStickerStruct interactStickerStruct) {
        return interactStickerStruct.textInteraction;
    }

    /**
     * trackList is a single String and is written as one STRING field under tag 4.
     */
    public String track_info(InteractStickerStruct interactStickerStruct) {
        return interactStickerStruct.trackList;
    }

    public VideoShareInfoStruct video_share_info(InteractStickerStruct interactStickerStruct) {
        return interactStickerStruct.videoShareInfo;
    }

    public VoteStruct vote_info(InteractStickerStruct interactStickerStruct) {
        return interactStickerStruct.voteStruct;
    }

    /**
     * Unlike most accessors, index and type first consult PatchProxy and return its Integer result
     * when isSupported is true. Otherwise they return the struct field.
     */
    public Integer index(InteractStickerStruct interactStickerStruct) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{interactStickerStruct}, this, changeQuickRedirect, false, 39865);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        return interactStickerStruct.index;
    }

    public Integer type(InteractStickerStruct interactStickerStruct) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{interactStickerStruct}, this, changeQuickRedirect, false, 39862);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        return interactStickerStruct.type;
    }

    @Override
    public int encodedSize(InteractStickerStruct interactStickerStruct) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{interactStickerStruct}, this, changeQuickRedirect, false, 39864);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Sums each field's size in the same tag order encode uses. Wire counts a null value as
        // zero bytes, so only set fields add length. Example: type=2, index=0 and everything else
        // null or empty. Tags 1 and 2 each cost one tag byte plus one varint byte, giving 4. A
        // negative int32 such as -1 would cost 1 + 10 bytes instead.
        return INT32.encodedSizeWithTag(1, type(interactStickerStruct)) + INT32.encodedSizeWithTag(2, index(interactStickerStruct)) + PoiStruct.ADAPTER.encodedSizeWithTag(3, poi_info(interactStickerStruct)) + STRING.encodedSizeWithTag(4, track_info(interactStickerStruct)) + STRING.encodedSizeWithTag(5, attr(interactStickerStruct)) + VoteStruct.ADAPTER.encodedSizeWithTag(6, vote_info(interactStickerStruct)) + STRING.encodedSizeWithTag(7, text_info(interactStickerStruct)) + MentionStruct.ADAPTER.encodedSizeWithTag(8, mention_info(interactStickerStruct)) + HashtagStruct.ADAPTER.encodedSizeWithTag(9, hashtag_info(interactStickerStruct)) + LiveNoticeStruct.ADAPTER.encodedSizeWithTag(10, live_preview_info(interactStickerStruct)) + TextInteractionStickerStruct.ADAPTER.asRepeated().encodedSizeWithTag(11, text_interaction(interactStickerStruct)) + VideoShareInfoStruct.ADAPTER.encodedSizeWithTag(12, video_share_info(interactStickerStruct)) + GrootInteractionStickerStruct.ADAPTER.encodedSizeWithTag(13, groot_interaction(interactStickerStruct)) + ReplyToAweme.ADAPTER.encodedSizeWithTag(14, reply_to_aweme(interactStickerStruct)) + TagInteractionStickerStruct.ADAPTER.encodedSizeWithTag(15, tag_interaction(interactStickerStruct)) + INT32.encodedSizeWithTag(16, image_index(interactStickerStruct)) + ReplyToCommentStruct.ADAPTER.encodedSizeWithTag(17, reply_to_comment(interactStickerStruct));
    }

    @Override
    public InteractStickerStruct decode(ProtoReader unprotoReader) throws java.io.IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{unprotoReader}, this, changeQuickRedirect, false, 39866);
        if (proxy.isSupported) {
            return (InteractStickerStruct) proxy.result;
        }
        // A fresh builder per call holds the decoded values. Fields absent from the bytes stay
        // null there, and build does not copy them.
        InteractStickerStructBuilder unprotoBuilder = new InteractStickerStructBuilder();
        // endMessage must receive the token that beginMessage returns once nextTag reports the
        // end. Without that pairing, the reader's nesting state would be wrong for any enclosing
        // message.
        long beginMessage = unprotoReader.beginMessage();
        while (true) {
            int nextTag = unprotoReader.nextTag();
            // -1 means the current message has no more fields, so this is the only exit from the
            // loop.
            if (nextTag == -1) {
                unprotoReader.endMessage(beginMessage);
                return unprotoBuilder.build();
            }
            // Tags may arrive in any order. For a singular field, a repeated tag calls the setter
            // again and the last value wins: tag 1 read as 3 and then 5 leaves type at 5.
            switch (nextTag) {
                case 1:
                    unprotoBuilder.setType(INT32.decode(unprotoReader));
                    break;
                case 2:
                    unprotoBuilder.setIndex(INT32.decode(unprotoReader));
                    break;
                case 3:
                    // Each nested struct is decoded by its own ADAPTER from the same reader, which
                    // limits that adapter to the nested field's bytes.
                    unprotoBuilder.setPoiStruct(PoiStruct.ADAPTER.decode(unprotoReader));
                    break;
                case 4:
                    unprotoBuilder.setTrackList(STRING.decode(unprotoReader));
                    break;
                case 5:
                    unprotoBuilder.setAttr(STRING.decode(unprotoReader));
                    break;
                case 6:
                    unprotoBuilder.setVoteStruct(VoteStruct.ADAPTER.decode(unprotoReader));
                    break;
                case 7:
                    unprotoBuilder.setTextInfo(STRING.decode(unprotoReader));
                    break;
                case 8:
                    unprotoBuilder.setMentionInfo(MentionStruct.ADAPTER.decode(unprotoReader));
                    break;
                case 9:
                    unprotoBuilder.setHashtagInfo(HashtagStruct.ADAPTER.decode(unprotoReader));
                    break;
                case 10:
                    unprotoBuilder.setLiveNoticeStruct(LiveNoticeStruct.ADAPTER.decode(unprotoReader));
                    break;
                case 11:
                    // Repeated field. Each tag-11 occurrence appends one decoded element to the
                    // builder's list directly, so three occurrences give a three-item list in
                    // stream order.
                    unprotoBuilder.textInteraction.add(TextInteractionStickerStruct.ADAPTER.decode(unprotoReader));
                    break;
                case 12:
                    unprotoBuilder.setVideoShareInfo(VideoShareInfoStruct.ADAPTER.decode(unprotoReader));
                    break;
                case 13:
                    unprotoBuilder.setGrootInteraction(GrootInteractionStickerStruct.ADAPTER.decode(unprotoReader));
                    break;
                case 14:
                    unprotoBuilder.setReplyToAweme(ReplyToAweme.ADAPTER.decode(unprotoReader));
                    break;
                case 15:
                    unprotoBuilder.setTagInteraction(TagInteractionStickerStruct.ADAPTER.decode(unprotoReader));
                    break;
                case 16:
                    unprotoBuilder.setImageIndex(INT32.decode(unprotoReader));
                    break;
                case 17:
                    unprotoBuilder.setReplyToComment(ReplyToCommentStruct.ADAPTER.decode(unprotoReader));
                    break;
                default:
                    // Unknown tags are skipped, not kept. Re-encoding a decoded struct therefore
                    // drops any field that this switch does not list.
                    unprotoReader.skip();
                    break;
            }
        }
    }

    @Override
    public void encode(ProtoWriter writer, InteractStickerStruct interactStickerStruct) throws java.io.IOException {
        // The body runs only when the proxy reports no support. Otherwise the call returns without
        // writing anything here.
        if (!PatchProxy.proxy(new Object[]{writer, interactStickerStruct}, this, changeQuickRedirect, false, 39863).isSupported) {
            // Fields are written in ascending tag order. Wire's encodeWithTag writes nothing for a
            // null value, so unset fields leave no bytes.
            INT32.encodeWithTag(writer, 1, type(interactStickerStruct));
            INT32.encodeWithTag(writer, 2, index(interactStickerStruct));
            PoiStruct.ADAPTER.encodeWithTag(writer, 3, poi_info(interactStickerStruct));
            STRING.encodeWithTag(writer, 4, track_info(interactStickerStruct));
            STRING.encodeWithTag(writer, 5, attr(interactStickerStruct));
            VoteStruct.ADAPTER.encodeWithTag(writer, 6, vote_info(interactStickerStruct));
            STRING.encodeWithTag(writer, 7, text_info(interactStickerStruct));
            MentionStruct.ADAPTER.encodeWithTag(writer, 8, mention_info(interactStickerStruct));
            HashtagStruct.ADAPTER.encodeWithTag(writer, 9, hashtag_info(interactStickerStruct));
            LiveNoticeStruct.ADAPTER.encodeWithTag(writer, 10, live_preview_info(interactStickerStruct));
            // asRepeated writes one tagged element per list entry, which matches how decode
            // appends one element per occurrence.
            TextInteractionStickerStruct.ADAPTER.asRepeated().encodeWithTag(writer, 11, text_interaction(interactStickerStruct));
            VideoShareInfoStruct.ADAPTER.encodeWithTag(writer, 12, video_share_info(interactStickerStruct));
            GrootInteractionStickerStruct.ADAPTER.encodeWithTag(writer, 13, groot_interaction(interactStickerStruct));
            ReplyToAweme.ADAPTER.encodeWithTag(writer, 14, reply_to_aweme(interactStickerStruct));
            TagInteractionStickerStruct.ADAPTER.encodeWithTag(writer, 15, tag_interaction(interactStickerStruct));
            INT32.encodeWithTag(writer, 16, image_index(interactStickerStruct));
            ReplyToCommentStruct.ADAPTER.encodeWithTag(writer, 17, reply_to_comment(interactStickerStruct));
        }
    }

    /**
     * Mutable holder that decode fills through public setters, each returning this so calls can be
     * chained. build copies the non-null values into a new InteractStickerStruct.
     */
    public static final class InteractStickerStructBuilder {
        /**
         * Separate static hook for the builder, used only by build.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        public String attr;
        public GrootInteractionStickerStruct grootInteraction;
        public HashtagStruct hashtagInfo;
        public Integer imageIndex;
        public Integer index;
        public LiveNoticeStruct liveNoticeStruct;
        public MentionStruct mentionInfo;
        public PoiStruct poiStruct;
        public ReplyToAweme replyToAweme;
        public ReplyToCommentStruct replyToComment;
        public TagInteractionStickerStruct tagInteraction;
        /**
         * Holds tag 7 until build moves it into the struct's mTextStruct.
         */
        public String textInfo;
        /**
         * Starts as an empty mutable list, so decode can append tag-11 elements without a null
         * check.
         */
        public List<TextInteractionStickerStruct> textInteraction = Internal.newMutableList();
        /**
         * Holds tag 4 as one string, which build moves into the struct's trackList.
         */
        public String trackList;
        public Integer type;
        public VideoShareInfoStruct videoShareInfo;
        public VoteStruct voteStruct;

        public InteractStickerStructBuilder setType(Integer num) {
            this.type = num;
            return this;
        }

        public InteractStickerStructBuilder setIndex(Integer num) {
            this.index = num;
            return this;
        }

        public InteractStickerStructBuilder setPoiStruct(PoiStruct poiStruct) {
            this.poiStruct = poiStruct;
            return this;
        }

        public InteractStickerStructBuilder setTrackList(String str) {
            this.trackList = str;
            return this;
        }

        public InteractStickerStructBuilder setAttr(String str) {
            this.attr = str;
            return this;
        }

        public InteractStickerStructBuilder setVoteStruct(VoteStruct voteStruct) {
            this.voteStruct = voteStruct;
            return this;
        }

        public InteractStickerStructBuilder setTextInfo(String str) {
            this.textInfo = str;
            return this;
        }

        public InteractStickerStructBuilder setMentionInfo(MentionStruct mentionStruct) {
            this.mentionInfo = mentionStruct;
            return this;
        }

        public InteractStickerStructBuilder setHashtagInfo(HashtagStruct hashtagStruct) {
            this.hashtagInfo = hashtagStruct;
            return this;
        }

        public InteractStickerStructBuilder setLiveNoticeStruct(LiveNoticeStruct liveNoticeStruct) {
            this.liveNoticeStruct = liveNoticeStruct;
            return this;
        }

        public InteractStickerStructBuilder setVideoShareInfo(VideoShareInfoStruct videoShareInfoStruct) {
            this.videoShareInfo = videoShareInfoStruct;
            return this;
        }

        public InteractStickerStructBuilder setGrootInteraction(GrootInteractionStickerStruct grootInteractionStickerStruct) {
            this.grootInteraction = grootInteractionStickerStruct;
            return this;
        }

        public InteractStickerStructBuilder setReplyToAweme(ReplyToAweme replyToAweme) {
            this.replyToAweme = replyToAweme;
            return this;
        }

        public InteractStickerStructBuilder setTagInteraction(TagInteractionStickerStruct tagInteractionStickerStruct) {
            this.tagInteraction = tagInteractionStickerStruct;
            return this;
        }

        public InteractStickerStructBuilder setImageIndex(Integer num) {
            this.imageIndex = num;
            return this;
        }

        public InteractStickerStructBuilder setReplyToComment(ReplyToCommentStruct replyToCommentStruct) {
            this.replyToComment = replyToCommentStruct;
            return this;
        }

        /**
         * For each field, a null builder value leaves the new struct with whatever its constructor
         * assigned. A non-null value replaces it.
         */
        public InteractStickerStruct build() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39860);
            if (proxy.isSupported) {
                return (InteractStickerStruct) proxy.result;
            }
            // A new struct per call, so repeated build calls on one builder give separate objects.
            // Any nested values they share are the builder's references.
            InteractStickerStruct interactStickerStruct = new InteractStickerStruct();
            Integer type = this.type;
            if (type != null) {
                interactStickerStruct.type = type;
            }
            Integer index = this.index;
            if (index != null) {
                interactStickerStruct.index = index;
            }
            PoiStruct poiStruct = this.poiStruct;
            if (poiStruct != null) {
                interactStickerStruct.poiStruct = poiStruct;
            }
            String trackList = this.trackList;
            if (trackList != null) {
                interactStickerStruct.trackList = trackList;
            }
            String attr = this.attr;
            if (attr != null) {
                interactStickerStruct.attr = attr;
            }
            VoteStruct voteStruct = this.voteStruct;
            if (voteStruct != null) {
                interactStickerStruct.voteStruct = voteStruct;
            }
            String textInfo = this.textInfo;
            if (textInfo != null) {
                // The builder's textInfo lands in mTextStruct, the same field that text_info reads
                // back for encoding.
                interactStickerStruct.mTextStruct = textInfo;
            }
            MentionStruct mentionStruct = this.mentionInfo;
            if (mentionStruct != null) {
                interactStickerStruct.mentionInfo = mentionStruct;
            }
            HashtagStruct hashtagStruct = this.hashtagInfo;
            if (hashtagStruct != null) {
                interactStickerStruct.hashtagInfo = hashtagStruct;
            }
            LiveNoticeStruct liveNoticeStruct = this.liveNoticeStruct;
            if (liveNoticeStruct != null) {
                interactStickerStruct.liveNoticeStruct = liveNoticeStruct;
            }
            // textInteraction starts non-null, so this branch assigns unless the public field was
            // set to null. The struct then holds the builder's own list, which is empty when no
            // tag 11 was read.
            List<TextInteractionStickerStruct> list = this.textInteraction;
            if (list != null) {
                interactStickerStruct.textInteraction = list;
            }
            VideoShareInfoStruct videoShareInfoStruct = this.videoShareInfo;
            if (videoShareInfoStruct != null) {
                interactStickerStruct.videoShareInfo = videoShareInfoStruct;
            }
            GrootInteractionStickerStruct grootInteractionStickerStruct = this.grootInteraction;
            if (grootInteractionStickerStruct != null) {
                interactStickerStruct.grootInteraction = grootInteractionStickerStruct;
            }
            ReplyToAweme replyToAweme = this.replyToAweme;
            if (replyToAweme != null) {
                interactStickerStruct.replyToAweme = replyToAweme;
            }
            TagInteractionStickerStruct tagInteractionStickerStruct = this.tagInteraction;
            if (tagInteractionStickerStruct != null) {
                interactStickerStruct.tagInteraction = tagInteractionStickerStruct;
            }
            Integer imageIndex = this.imageIndex;
            if (imageIndex != null) {
                interactStickerStruct.imageIndex = imageIndex;
            }
            ReplyToCommentStruct replyToCommentStruct = this.replyToComment;
            if (replyToCommentStruct != null) {
                interactStickerStruct.replyToComment = replyToCommentStruct;
            }
            // Only fields that decode actually saw have overwritten the constructor's values in
            // the returned struct.
            return interactStickerStruct;
        }
    }
}
