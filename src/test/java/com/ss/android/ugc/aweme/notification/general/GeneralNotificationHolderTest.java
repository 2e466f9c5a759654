/*
 * Binds a general notice that carries only a schema URL to a holder built on a bare view. It then
 * checks that bindJump itself starts an activity whose data ends with that schema, with no tap
 * needed.
 */
package com.ss.android.ugc.aweme.notification.general;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.ss.android.ugc.aweme.notice.repo.list.bean.GeneralNoticeStruct2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.HashMap;

/**
 * A tap on a general notice with a schema and no other-app extra opens the schema.
 */
@RunWith(RobolectricTestRunner.class)
public class GeneralNotificationHolderTest {
    @Test
    public void tapOpensTheNoticeSchema() {
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        // The holder needs no real row layout here: a bare View, a null second argument and an
        // empty map are enough for bindJump.
        GeneralNotificationHolder holder = new GeneralNotificationHolder(new View(app), null, new HashMap<>());
        GeneralNoticeStruct2 notice = new GeneralNoticeStruct2();
        notice.schemaUrl = "//setting/main";
        // Both trailing arguments are null, so there is no other-app extra and the schema route is
        // taken. endsWith is used because the started data may carry something before the schema.
        GeneralNotificationHolder.bindJump(holder, notice, null, null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        assertTrue(intent.getDataString().endsWith("//setting/main"));
    }
}
