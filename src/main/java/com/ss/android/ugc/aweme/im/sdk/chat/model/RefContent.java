package com.ss.android.ugc.aweme.im.sdk.chat.model;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.sharer.ui.SharePackage;

import java.util.ArrayList;

/** A message that quotes (references) another message: its own text and the referenced item. */
public class RefContent extends BaseContent {
    public String text;
    public String itemId;
    public UrlModel coverUrl;
    public String title;
    public int width;
    public int height;
    /** What the reference quotes (6: a shared video the reply box answers). */
    public int refType;
    public ArrayList<RichTextInfo> richTextInfos;

    public static final Companion Companion = new Companion();

    public String getText() {
        return this.text;
    }

    public String getItemId() {
        return this.itemId;
    }

    /** A reference telling of a mention in an item (a video) names that item. */
    public boolean isMentionRefContent() {
        return this.itemId != null && this.itemId.length() > 0;
    }

    public static final class Companion {
        /** A reply that quotes what the given reference quotes, with the reply's own text. */
        public RefContent fromRefContent(RefContent ref, String text, int refType, ArrayList<RichTextInfo> richTextInfos) {
            RefContent content = new RefContent();
            content.itemId = ref.itemId;
            content.coverUrl = ref.coverUrl;
            content.title = ref.title;
            content.width = ref.width;
            content.height = ref.height;
            content.text = text;
            content.refType = refType;
            content.richTextInfos = richTextInfos;
            return content;
        }

        /** A reply that quotes the shared item of a share package (its target and title). */
        public RefContent fromSharePackage(String text, SharePackage sharePackage, int refType, ArrayList<RichTextInfo> richTextInfos) {
            RefContent content = new RefContent();
            content.itemId = sharePackage.targetId;
            content.title = sharePackage.title;
            content.text = text;
            content.refType = refType;
            content.richTextInfos = richTextInfos;
            return content;
        }
    }
}
