/*
 * Gathers what a comment post needs (the target struct, text, reply target and text extras) and
 * mirrors each value into an insertion-ordered map of string parameters. Factory.create sets the
 * struct first, which derives the aweme id and writes it to the map, then sets the text, so
 * aweme_id precedes text in the map. Every setter mutates this builder and returns it for
 * chaining, while isEmpty and both isReplying checks read only replyInfo.
 */
package com.ss.android.ugc.sicily.comment.api.request;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.cache_api.ISicilyCacheService;
import com.ss.android.ugc.sicily.comment.api.model.CommentItem;
import com.ss.android.ugc.sicily.comment.api.model.ReplyCommentPager;
import com.ss.android.ugc.sicily.comment.api.model.ReplyComment;
import com.ss.android.ugc.sicily.comment.api.model.ReplyToInfo;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.common.utils.json.JsonUtils;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.gateway.sicily.TextExtraStruct;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class CommentBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Factory factory = new Factory(null);
    public String awemeId = "";
    /**
     * Values are String.valueOf of what was passed, and no code here removes an entry, so a setter
     * only replaces a key it writes again.
     */
    public final Map<String, String> params = new LinkedHashMap<>();
    public ReplyToInfo replyInfo;
    public SicilyStruct sicilyStruct;
    public List<TextExtraStruct> textExtras;
    public CharSequence text = "";

    @Metadata
    public static final class Factory {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public Factory() {
        }

        public final CommentBuilder create(SicilyStruct sicilyStruct, CharSequence charSequence) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sicilyStruct, charSequence}, this, changeQuickRedirect, false, 47074);
            if (proxy.isSupported) {
                return (CommentBuilder) proxy.result;
            }
            return new CommentBuilder(null).setSicilyStruct(sicilyStruct).setText(charSequence);
        }
    }

    /**
     * True until a non-null reply target is set; because setReplyInfo ignores null, it cannot turn
     * true again once false.
     */
    public final boolean isEmpty() {
        return this.replyInfo == null;
    }

    /**
     * A ReplyCommentPager item counts as replying to an item, while a ReplyComment item is covered
     * by isReplyingToReply; with no reply target both checks return false.
     */
    public final boolean isReplyingToItem() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47076);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        CommentItem commentItem = null;
        ReplyToInfo replyToInfo = this.replyInfo;
        if (replyToInfo != null) {
            commentItem = replyToInfo.item;
        }
        return commentItem instanceof ReplyCommentPager;
    }

    public final boolean isReplyingToReply() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47075);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        CommentItem commentItem = null;
        ReplyToInfo replyToInfo = this.replyInfo;
        if (replyToInfo != null) {
            commentItem = replyToInfo.item;
        }
        return commentItem instanceof ReplyComment;
    }

    /**
     * Writes aweme_id before comparing it with the current struct's id; a missing struct or a
     * different id replaces the struct with whatever the cache service returns for that id. When
     * called from setSicilyStruct with a struct that has an id, the two match and no lookup
     * happens.
     */
    public final CommentBuilder setAwemeId(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 47078);
        if (proxy.isSupported) {
            return (CommentBuilder) proxy.result;
        }
        this.awemeId = str;
        putParam("aweme_id", str);
        SicilyStruct sicilyStruct = this.sicilyStruct;
        // Reload the struct from cache when it belongs to another item
        if (!Intrinsics.areEqual((Object) str, sicilyStruct != null ? FeedStructKt.getAwemeId(sicilyStruct) : null)) {
            this.sicilyStruct = ISicilyCacheService.Companion.getInstance().get(str);
        }
        return this;
    }

    public final CommentBuilder setReplyInfo(ReplyToInfo replyToInfo) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{replyToInfo}, this, changeQuickRedirect, false, 47081);
        if (proxy.isSupported) {
            return (CommentBuilder) proxy.result;
        }
        if (replyToInfo != null) {
            this.replyInfo = replyToInfo;
            // putParam skips a null replyId or replyToReplyId, so a value from an earlier call
            // stays in the map.
            putParam("reply_id", replyToInfo.replyId);
            putParam("reply_to_reply_id", replyToInfo.replyToReplyId);
        }
        return this;
    }

    public final CommentBuilder setSicilyStruct(SicilyStruct sicilyStruct) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sicilyStruct}, this, changeQuickRedirect, false, 47080);
        if (proxy.isSupported) {
            return (CommentBuilder) proxy.result;
        }
        this.sicilyStruct = sicilyStruct;
        // Falls back to an empty string when the struct yields no id, so an aweme_id entry is
        // still written.
        String awemeId = FeedStructKt.getAwemeId(sicilyStruct);
        setAwemeId(awemeId != null ? awemeId : "");
        return this;
    }

    public final CommentBuilder setText(CharSequence charSequence) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{charSequence}, this, changeQuickRedirect, false, 47082);
        if (proxy.isSupported) {
            return (CommentBuilder) proxy.result;
        }
        // The map gets String.valueOf of the text, which for a styled CharSequence is only its
        // characters, while the field keeps the original object.
        this.text = charSequence;
        putParam("text", charSequence);
        return this;
    }

    public final CommentBuilder setTextExtras(List<TextExtraStruct> list) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 47079);
        if (proxy.isSupported) {
            return (CommentBuilder) proxy.result;
        }
        this.textExtras = list;
        // A null or empty list is stored in the field but adds no text_extra entry; only a
        // non-empty list is serialized to JSON.
        if (list != null && !list.isEmpty()) {
            putParam("text_extra", JsonUtils.INSTANCE.toJson(list));
        }
        return this;
    }

    private final void putParam(String str, Object obj) {
        if (PatchProxy.proxy(new Object[]{str, obj}, this, changeQuickRedirect, false, 47077).isSupported) {
            return;
        }
        // Null values are dropped rather than stored as the string "null", which String.valueOf
        // would otherwise produce.
        if (obj != null) {
            this.params.put(str, String.valueOf(obj));
        }
    }

    public CommentBuilder() {
    }

    public CommentBuilder(DefaultConstructorMarker marker) {
        this();
    }
}
