/*
 * Checks the title that NotificationContent builds when it merges several notices of one push
 * type. The sender names are taken from the bold-marked part of each notice's title.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.push;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import imsaas.com.ss.android.ugc.aweme.im.service.model.NoticePushMessage;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The aggregated notice names its first two senders.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationContentTest {
    @Test
    public void aggregatedLikesNameTheSenders() {
        Gson gson = new Gson();
        // Gson fills NoticePushMessage from the JSON keys, so the field names must match title,
        // in_app_push_type and from_uid.
        NoticePushMessage ann = gson.fromJson("{\"title\":\"<b>Ann</b> liked your video\",\"in_app_push_type\":\"3\",\"from_uid\":\"1\"}", NoticePushMessage.class);
        NoticePushMessage bob = gson.fromJson("{\"title\":\"<b>Bob</b> liked your video\",\"in_app_push_type\":\"3\",\"from_uid\":\"2\"}", NoticePushMessage.class);
        NotificationContent content = NotificationContent.Companion.fromNoticeList(Arrays.asList(ann, bob), "3");
        // The input list is Ann then Bob, but the title reads Bob first. So the later notice
        // leads, and the names are joined with "、".
        assertEquals("Bob、Ann", content.getTitle());
    }
}
