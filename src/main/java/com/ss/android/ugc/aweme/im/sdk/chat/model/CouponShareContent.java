/*
 * Holds a coupon card message as public fields, each returned unchanged by a getter and none with
 * a setter. The nested UiExtraInfo groups the colour settings the card is drawn with, and it is
 * Serializable so it can be passed along with the content.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.model;

import java.io.Serializable;
import java.util.List;
import com.ss.android.ugc.aweme.base.model.UrlModel;

/** A shared coupon card: texts, link, pictures and the colours it is drawn with. */
public class CouponShareContent extends BaseContent {
    public int aweType;
    public String msgTrack;
    public String title;
    public String desc;
    public String hint;
    public String url;
    public String image;
    /**
     * A UrlModel, unlike image, which is a plain string.
     */
    public UrlModel bgUrl;
    public UiExtraInfo uiExtraInfo;

    public int getAweType() {
        return this.aweType;
    }

    public String getMsgTrack() {
        return this.msgTrack;
    }

    public String getTitle() {
        return this.title;
    }

    public String getDesc() {
        return this.desc;
    }

    public String getHint() {
        return this.hint;
    }

    public String getUrl() {
        return this.url;
    }

    public String getImage() {
        return this.image;
    }

    public UrlModel getBgUrl() {
        return this.bgUrl;
    }

    /**
     * Returns null when no colour settings were set, because the field has no initial value.
     */
    public UiExtraInfo getUiExtraInfo() {
        return this.uiExtraInfo;
    }

    /** The colours of the card: text colours, divider colour and the background gradient. */
    public static class UiExtraInfo implements Serializable {
        /**
         * The colours are kept as strings. Nothing here parses them, so their format is whatever
         * the code that reads them expects.
         */
        public String titleColor;
        public String descColor;
        public String hintColor;
        public String lineColor;
        public List<String> bgColor;
        public List<Float> bgColorPosition;
        public int bgColorRenderWay;
    }
}
