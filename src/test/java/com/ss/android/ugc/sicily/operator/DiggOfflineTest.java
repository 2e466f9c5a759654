/*
 * Binds a digg operator manager to hand-made views and an item read from JSON, then clicks the
 * root view. It checks the count and the icon before and after the request's answer. A session put
 * in the passport cache makes the click count as signed in. The listener records the messages it
 * gets, and the first one ends the wait for the failure. The count goes from 5 to 6 at the click,
 * then back to 5 once the one error arrives.
 */
package com.ss.android.ugc.sicily.operator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.sdk.passport.cache.CacheManager;
import com.google.gson.Gson;
import com.ss.android.ugc.core.operator_api.IOperatorManager;
import com.ss.android.ugc.core.operator_api.OperatorEventListener;
import com.ss.android.ugc.core.operator_api.OperatorViews;
import com.ss.android.ugc.sicily.common.interaction.InteractionEvent;
import com.ss.android.ugc.sicily.common.interaction.InteractionType;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * A like on a video's digg button, signed in: the count goes up at once; offline the request
 * fails, the listener gets the error and the button shows the item's own count again.
 */
@RunWith(RobolectricTestRunner.class)
public class DiggOfflineTest {
    @Test
    public void diggShowsAtOnceAndIsUndoneWhenTheRequestFails() throws Exception {
        // Frames stop running on their own; only the wait below moves the main looper forward.
        ShadowChoreographer.setPaused(true);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CacheManager.forContext(host).setSession(1L, "sec1", "");
        FrameLayout root = new FrameLayout(host);
        ImageView icon = new ImageView(host);
        TextView count = new TextView(host);
        // The click goes to the root, the icon carries the selected state and the text view shows
        // the count.
        OperatorViews views = new OperatorViews() {
            public ImageView getImageView() {
                return icon;
            }

            public View getRootView() {
                return root;
            }

            public TextView getTextView() {
                return count;
            }
        };
        List<String> errors = new ArrayList<>();
        // Only onMessage matters here: the failure arrives through it, while the start and dismiss
        // callbacks do nothing.
        OperatorEventListener listener = new OperatorEventListener() {
            public void onStart(InteractionEvent event) {
            }

            public void onDismiss() {
            }

            public void onMessage(String message) {
                // String.valueOf turns a null message into "null", so even a null message is
                // counted and ends the wait.
                errors.add(String.valueOf(message));
            }
        };
        // Holds only what the digg needs: the video feed type, the id 42 and a digg count of 5.
        SicilyStruct item = new Gson().fromJson("{\"feed_type\":\"SicilyVideoType\",\"video\":{\"aweme_id\":\"42\",\"statistics\":{\"digg_count\":5}}}", SicilyStruct.class);
        IOperatorManager.Companion.createManager().bindView(views, item, InteractionType.DIGG, listener, Bundle::new);
        // Binding shows the item's own count at once.
        assertEquals("5", count.getText().toString());

        root.performClick();
        // Shows 5 plus the user's own digg before the request has answered.
        assertEquals("6", count.getText().toString());
        assertTrue(icon.isSelected());
        // Waits up to 100 rounds of 50 ms real sleep plus 50 ms of looper time, about five
        // seconds, since the answer may come from another thread and be posted back.
        for (int i = 0; i < 100 && errors.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals(1, errors.size());
        // After the failure the count is the item's own 5 again and the icon is no longer
        // selected.
        assertEquals("5", count.getText().toString());
        assertFalse(icon.isSelected());
    }
}
