package com.ss.android.ugc.sicily.publishapi.publishservice;

/**
 * The reply to a create request, with the local cover of the post that was created.
 */
public class CreateBaseSicilyResponse extends PublishResponse {
    public transient String videoCoverPath;
}
