package com.ss.android.ugc.sicily.publishapi.event;

import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.publishapi.data.Creation;

/**
 * Posted on the publish event bus when a publish ends: type 1 for a failure, 2 for a created post,
 * which feedItem then holds together with the server's notice.
 */
public class PublishRequest {
    public final int type;
    public final String tag;
    public final Creation creation;
    public final SicilyStruct feedItem;
    public String notify;
    public String notifyExtra;

    public PublishRequest(int type, String tag, Creation creation, SicilyStruct feedItem) {
        this.type = type;
        this.tag = tag;
        this.creation = creation;
        this.feedItem = feedItem;
    }
}
