package com.bytedance.im.core.model;

/**
 * A group's welcome words and whether they are shown to members who join.
 */
public class GroupWelcome {
    public int showStatus;
    public String welcome;

    public GroupWelcome(int showStatus, String welcome) {
        this.showStatus = showStatus;
        this.welcome = welcome;
    }
}
