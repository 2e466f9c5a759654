/*
 * Carries the text a share produced, such as a copied command or link.
 */
package com.ss.android.ugc.sicily.share.impl.action2;

/**
 * 分享结果
 *
 */
public final class ShareEvent {

    public ShareEvent(String text) {
        this.text = text;

    }

    public ShareEvent() {
        this(null);
    }

    public String text;
}
