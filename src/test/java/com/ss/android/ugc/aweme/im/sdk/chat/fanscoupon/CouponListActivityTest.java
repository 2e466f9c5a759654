/*
 * Opens the coupon list the way a caller would: a plain host activity calls the Launcher, the
 * started intent is captured from the shadow activity, and the list activity is built from it. The
 * list is then measured and laid out by hand at 1080 by 1920, with no coupon data loaded, so its
 * adapter holds one item.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.fanscoupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * A group's coupon list opens and lays out its list before any coupon has come: the list holds
 * only its loading footer.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponListActivityTest {
    @Test
    public void couponListLaysOutBeforeItsCouponsCome() {
        // Pauses frame callbacks, so the list is laid out only by the explicit measure and layout
        // calls.
        ShadowChoreographer.setPaused(true);
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        CouponListActivity.Launcher.start(chat, 7L, 0L);
        // The Launcher only starts an activity; the intent it built is taken from the shadow so
        // CouponListActivity is created with the same extras.
        Intent intent = shadowOf(chat).getNextStartedActivity();
        CouponListActivity coupons = Robolectric.buildActivity(CouponListActivity.class, intent).setup().get();

        RecyclerView list = coupons.findViewById(R.id.rv_temai_show);
        // Without a measure and a layout, the RecyclerView creates no holders, and the holder
        // lookup below would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getAdapter().getItemCount());
        // A non-null holder at position 0 shows that the single item was really bound and laid
        // out, not only counted.
        assertNotNull(list.findViewHolderForAdapterPosition(0));
    }
}
