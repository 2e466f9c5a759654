/*
 * Helpers for the follow button on follow notices: one checks whether a notice takes the follow
 * action, one picks the button's label, and one dims a target view while another is pressed. In
 * setupTouchFade, the anonymous touch listener reaches the private animateAlpha through the static
 * animateAlphaFrom bridge. Every method except isFollowAction first asks PatchProxy, and when the
 * proxy reports isSupported, its result replaces the method body.
 */
package com.ss.android.ugc.aweme.notification.interactive.follow;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.notice.repo.list.bean.FollowNotice;

import kotlin.Metadata;

@Metadata
public final class FollowActionHelper {
    public static final FollowActionHelper INSTANCE = new FollowActionHelper();
    public static ChangeQuickRedirect redirect;

    /**
     * True only for type 98 with i2 equal to 1 and i3 equal to 0. For example, (98, 1, 0) gives
     * true, while (98, 1, 5) and (97, 1, 0) give false.
     */
    public static final boolean isFollowAction(int i, int i2, int i3) {
        return i != 98 ? false : i2 != 1 ? false : i3 == 0;
    }

    /**
     * Any type other than 98 gets the follow-back label, and so does type 98 with i2 equal to 1.
     * followNotice is read only when i is 98 and i2 is not 1, so it may be null in every other
     * case.
     */
    public static final String getStatusText(int i, int i2, FollowNotice followNotice, Context context) {
        String str;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i), Integer.valueOf(i2), followNotice, context}, null, redirect, true, 34726);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        boolean z = false;
        if (i == 98) {
            if (i2 == 1) {
                return context.getString(R.string.follow_back);
            }
            // A follower request status of 1 shows the accept label; any other status shows the
            // pending label.
            if (followNotice.getUser().getFollowerReqStatus() == 1) {
                z = true;
            }
            str = context.getString(z ? R.string.follow_request_accept : R.string.follow_request_pending);
            return str;
        }
        str = context.getString(R.string.follow_back);
        return str;
    }

    /**
     * A null view means no listener is attached. If view2 is null, the animation step skips it.
     */
    public static final void setupTouchFade(View view, final View view2, final float f) {
        if (PatchProxy.proxy(new Object[]{view, view2, Float.valueOf(f)}, null, redirect, true, 34728).isSupported) {
            return;
        }
        if (view != null) {
            // Dims view2 while the touch is held and restores it on release or cancel.
            view.setOnTouchListener(new View.OnTouchListener() {
                public static ChangeQuickRedirect redirect;

                @Override
                public final boolean onTouch(View touchedView, MotionEvent motionEvent) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{touchedView, motionEvent}, this, redirect, false, 34725);
                    if (proxy.isSupported) {
                        return (Boolean) proxy.result;
                    }
                    // getAction is compared unmasked, so MOVE and multi-pointer actions fall
                    // through and leave the alpha as it is.
                    int action = motionEvent.getAction();
                    if (action != MotionEvent.ACTION_DOWN) {
                        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                            FollowActionHelper.animateAlphaFrom(FollowActionHelper.INSTANCE, false, view2, f);
                        }
                    } else {
                        FollowActionHelper.animateAlphaFrom(FollowActionHelper.INSTANCE, true, view2, f);
                    }
                    // Returning false leaves the event unconsumed, so the view's own click
                    // handling still runs after the fade.
                    return false;
                }
            });
        }
    }

    /**
     * When z is true the view fades from full opacity down to f; when z is false it returns from f
     * to 1.0. Each animation runs for 100 ms. For example, with f = 0.5, a press animates alpha
     * from 1.0 to 0.5 and a release from 0.5 to 1.0.
     */
    private final void animateAlpha(boolean z, View view, float f) {
        if (!PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0), view, Float.valueOf(f)}, this, redirect, false, 34727).isSupported && view != null) {
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, "alpha", new float[]{z ? 1.0f : f, !z ? 1.0f : f});
            ofFloat.setDuration(100);
            ofFloat.start();
        }
    }

    /**
     * Static entry point that forwards to the given helper's private animateAlpha, so the touch
     * listener can call it.
     */
    public static final void animateAlphaFrom(FollowActionHelper followActionHelper, boolean z, View view, float f) {
        if (!PatchProxy.proxy(new Object[]{followActionHelper, Byte.valueOf(z ? (byte) 1 : (byte) 0), view, Float.valueOf(f)}, null, redirect, true, 34729).isSupported) {
            followActionHelper.animateAlpha(z, view, f);
        }
    }
}
