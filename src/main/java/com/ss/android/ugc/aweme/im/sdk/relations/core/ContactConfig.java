package com.ss.android.ugc.aweme.im.sdk.relations.core;

/**
 * Switches of the contact list sections that ContactRelationLoader builds. All are off by
 * default: every mutual follower is listed, the other sections stay, and friends that other
 * sections also hold are kept.
 */
public final class ContactConfig {
    /**
     * Caps the mutual-friend section at 10 and never treats the list as large.
     */
    public static boolean limitMutualFriends;

    /**
     * Leaves mutual followers out of the friend section.
     */
    public static boolean hideMutualFriends;

    /**
     * Lists only the mutual friends, without the recent-contact sections.
     */
    public static boolean onlyMutualFriends;

    /**
     * Drops from the friend section the friends that the default or recent results also hold.
     */
    public static boolean dedupeFriends;

    private ContactConfig() {
    }
}
