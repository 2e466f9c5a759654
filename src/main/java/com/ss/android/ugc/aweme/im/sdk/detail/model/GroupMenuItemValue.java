package com.ss.android.ugc.aweme.im.sdk.detail.model;

/**
 * One selectable value of a GroupMenuItem: the stored value and its display text.
 */
public final class GroupMenuItemValue {
    public String value;
    public String text;
}
