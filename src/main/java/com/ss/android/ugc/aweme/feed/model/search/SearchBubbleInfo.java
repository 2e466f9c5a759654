/*
 * Gson model of a search bubble: a show flag, its text, its delay, a group id, a word list and an
 * imprId. shouldShowBubble turns the string flag into a boolean. setBubbleDelay is the only setter
 * that defers to PatchProxy first.
 */
package com.ss.android.ugc.aweme.feed.model.search;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SearchBubbleInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("popping_bubble_text")
    public String bubbleText;
    @SerializedName("group_id")
    public String groupId;
    /**
     * Has no SerializedName, so Gson matches the key imprId by the field name; otherwise it is
     * filled through setImprId.
     */
    public String imprId;
    @SerializedName("popping_bubble")
    public String showBubble;
    /**
     * The element type is Object, so Gson fills the list with its generic values such as maps,
     * strings and numbers rather than typed models.
     */
    @SerializedName("word_list")
    public List<Object> words;
    /**
     * Kept as a string, with "0" used when the payload has no delay key.
     */
    @SerializedName("popping_bubble_delay")
    public String bubbleDelay = "0";

    public final String getBubbleDelay() {
        return this.bubbleDelay;
    }

    public final String getBubbleText() {
        return this.bubbleText;
    }

    public final String getGroupId() {
        return this.groupId;
    }

    public final String getImprId() {
        return this.imprId;
    }

    public final String getShowBubble() {
        return this.showBubble;
    }

    public final List<Object> getWords() {
        return this.words;
    }

    public final boolean shouldShowBubble() {
        // A supported PatchProxy result replaces the comparison below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8019);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Only the exact string "1" gives true; null, "0", "true" or " 1" all give false, and
        // areEqual accepts null on either side without throwing.
        return Intrinsics.areEqual((Object) "1", (Object) this.showBubble);
    }

    public final void setBubbleText(String str) {
        this.bubbleText = str;
    }

    public final void setGroupId(String str) {
        this.groupId = str;
    }

    public final void setImprId(String str) {
        this.imprId = str;
    }

    public final void setShowBubble(String str) {
        this.showBubble = str;
    }

    public final void setWords(List<Object> list) {
        this.words = list;
    }

    public final void setBubbleDelay(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 8018).isSupported) {
            return;
        }
        this.bubbleDelay = str;
    }
}
