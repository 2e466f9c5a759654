package com.ss.android.ugc.aweme.notice.api.bean;

/**
 * The unread count of one channel of the follow tab, as the notice count response gives it.
 */
public class FollowTabChannelCount {
    public int channel;
    public int count;
}
