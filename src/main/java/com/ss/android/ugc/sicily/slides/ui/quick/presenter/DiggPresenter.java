/*
 * Handles the digg control of a slide on top of the card logic in OperatorCardPresenter.
 * onPrepareViews hands the card's root, image and text views to the base presenter and installs a
 * double-tap listener on the digg layout. A double tap on an item not yet digged records the
 * double-click method in extras and replays it as a click on the card's view. onActivate and
 * onStart record the enter and click methods in the same extras, and getActionType marks the card
 * as DIGG. Each method first lets a PatchProxy redirect through quickRedirect handle the call.
 */
package com.ss.android.ugc.sicily.slides.ui.quick.presenter;

import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.common.interaction.InteractionEvent;
import com.ss.android.ugc.sicily.common.interaction.InteractionType;
import com.ss.android.ugc.sicily.gateway.sicily.DiggStatus;
import com.ss.android.ugc.sicily.slides.R;
import com.ss.android.ugc.sicily.slides.ui.view.SlidesDiggLayout;

public final class DiggPresenter extends OperatorCardPresenter {
    public static ChangeQuickRedirect quickRedirect;
    public SlidesDiggLayout diggLayout;

    @Override
    public void onActivate() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67443).isSupported) {
            return;
        }
        // Records the enter method in extras each time the card is activated.
        getSlidesViewModel().putClickEnterMethod(extras);
    }

    @Override
    public void onPrepareViews() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67441).isSupported) {
            return;
        }
        super.onPrepareViews();
        // The root view goes to the base through setView; the image and text views go into its
        // inherited fields.
        setView(findView(R.id.digg_view));
        this.imageView = (ImageView) findView(R.id.digg_image);
        this.textView = (TextView) findView(R.id.digg_text);
        this.diggLayout = (SlidesDiggLayout) findView(R.id.digg_layout);
        this.diggLayout.setActionListener(new SlidesDiggLayout.DiggTouchListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean canDigg() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67439);
                if (proxy.isSupported) {
                    return (Boolean) proxy.result;
                }
                return !AccountProxy2.shared.isLogin();
            }

            @Override
            public void onDoubleTap(MotionEvent motionEvent) {
                if (PatchProxy.proxy(new Object[]{motionEvent}, this, changeQuickRedirect, false, 67440).isSupported) {
                    return;
                }
                DiggPresenter.handleDiggOf(DiggPresenter.this, motionEvent);
            }
        });
    }

    @Override
    public InteractionType getActionType() {
        return InteractionType.DIGG;
    }

    @Override
    public void onStart(InteractionEvent interactionEvent) {
        if (PatchProxy.proxy(new Object[]{interactionEvent}, this, quickRedirect, false, 67442).isSupported) {
            return;
        }
        // The click method is written into extras before the base onStart handles the event.
        getSlidesViewModel().putClickMethod(extras);
        super.onStart(interactionEvent);
    }

    private final void handleDigg(MotionEvent motionEvent) {
        if (PatchProxy.proxy(new Object[]{motionEvent}, this, quickRedirect, false, 67444).isSupported) {
            return;
        }
        // Items already marked UserDigged are left alone, so a double tap never reverses a digg.
        if (getImage().getUserDigged() == DiggStatus.UserDigged) {
            return;
        }
        getSlidesViewModel().putDoubleClickMethod(extras);
        // performClick sends the double tap through the view's own click handling, after the
        // double-click method has been put into extras.
        getView().performClick();
    }

    public static final void handleDiggOf(DiggPresenter diggPresenter, MotionEvent motionEvent) {
        if (PatchProxy.proxy(new Object[]{diggPresenter, motionEvent}, null, quickRedirect, true, 67445).isSupported) {
            return;
        }
        diggPresenter.handleDigg(motionEvent);
    }
}
