package com.ss.android.ugc.aweme.comment.model;

import java.io.Serializable;

/**
 * A danmaku comment on a video, as a friend's reply to it is sent into a chat.
 */
public class VideoDmComment implements Serializable {
}
