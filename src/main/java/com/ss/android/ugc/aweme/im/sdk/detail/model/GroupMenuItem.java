package com.ss.android.ugc.aweme.im.sdk.detail.model;

import java.util.List;

/**
 * One group settings menu entry, parsed by Gson from GroupSettingsMenuResponse.data: its key,
 * current and default value, the selectable values, menu type ("list" or "dialog") and texts.
 */
public final class GroupMenuItem {
    public String key;
    public String value;
    public String defaultValue;
    public List<GroupMenuItemValue> values;
    public String type;
    public String title;
    public String hintTitle;
    public String notice;
}
