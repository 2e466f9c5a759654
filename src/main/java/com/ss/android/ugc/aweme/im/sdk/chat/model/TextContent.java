/*
 * Holds a text message's content and builds it through the obtain factories, which fill only the
 * fields they are handed and leave the others at their defaults (null, false, 0).
 */
package com.ss.android.ugc.aweme.im.sdk.chat.model;

import java.util.ArrayList;

/** A plain text message, with its rich text spans (mentions) and display flags. */
public class TextContent extends BaseContent {
    public String text;
    public ArrayList<RichTextInfo> richTextInfos;
    public boolean isDefault;
    public int heartType;
    /**
     * Transient, so serializing the content skips this flag.
     */
    public transient boolean isShareText;

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public ArrayList<RichTextInfo> getRichTextInfos() {
        return this.richTextInfos;
    }

    public boolean isDefault() {
        return this.isDefault;
    }

    public int getHeartType() {
        return this.heartType;
    }

    @Override
    public String getMsgHint() {
        // A null text gives an empty hint, never null.
        return this.text == null ? "" : this.text;
    }

    public static TextContent obtain(String text) {
        TextContent content = new TextContent();
        content.text = text;
        return content;
    }

    public static TextContent obtain(String text, int type, ArrayList<RichTextInfo> richTextInfos) {
        TextContent content = obtain(text);
        // type is the field inherited from the base content; this overload sets it together with
        // the spans, which may be null.
        content.type = type;
        content.richTextInfos = richTextInfos;
        return content;
    }

    /** The text of a reference message, as plain text content. */
    public static TextContent obtain(RefContent refContent) {
        // refContent must not be null; only its text is copied, so the type and spans of the
        // result stay unset.
        return obtain(refContent.getText());
    }
}
