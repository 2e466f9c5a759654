package com.ss.android.ugc.aweme.im.sdk.detail.model;

/**
 * One condition row of a group upgrade: its name and description, the link that helps meet it,
 * its type (1: an action row) and status (1: met).
 */
public final class DetailItem {
    public String name;
    public String desc;
    public String link;
    public Integer type;
    public Integer status;
}
