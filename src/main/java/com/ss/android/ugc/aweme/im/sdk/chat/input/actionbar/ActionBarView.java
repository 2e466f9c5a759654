/*
 * Animated panel over the chat input that lists action items in a RecyclerView. show() inflates
 * the panel, grows its content view from 0 to BUTTON_SIZE and fades it in. hide() shrinks and
 * fades it out, then sets it GONE. Both replace the shared animatorSet and first end any set still
 * running. bindView builds the list from actionBarData, choosing a horizontal row or a four-column
 * grid from the first item's type, and logs a show event. onAnimationFinished is called from the
 * height animation and at the end of show, so the owner can react to size changes.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.actionbar;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.account.AccountServices;
import com.ss.android.ugc.aweme.app.event.EventParamsBuilder;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.im.sdk.abtest.ExperimentGroup;
import com.ss.android.ugc.aweme.im.sdk.chat.input.InputView;
import com.ss.android.ugc.aweme.im.sdk.chat.input.params.InputPanelParams;
import com.ss.android.ugc.exview.ExPanel;

import java.util.Collection;
import java.util.List;

import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 聊天页输入框上方的 ActionBar
 */
public final class ActionBarView extends ExPanel {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final Companion Companion = new Companion(null);

    /**
     * Full open height of the bar in pixels, 50dp converted once at class load. show animates up
     * to it and hide animates down from it; on a screen where 1dp is 3px it is 150.
     */
    public static final int BUTTON_SIZE = DisplayUtils.dpToPx(50);

    /**
     * Starts as an empty list, so bindView hides the panel if no data has been set.
     */
    public List<ActionBarData> actionBarData;

    /**
     * The show or hide set currently held. It is kept so the next call can end it before starting
     * its own, which stops two sets from driving height and alpha at once.
     */
    public AnimatorSet animatorSet;

    /**
     * Set through ActionBarController.setAnimationEndCallback. It may be null, and is skipped when
     * it is.
     */
    public Function0<Unit> onAnimationFinished;

    public RecyclerView recyclerView;

    public final InputPanelParams panelParams;
    public final InputView chatInput;

    public ActionBarView(ViewStub stub, InputPanelParams panelParams, InputView chatInput) {
        super(stub);
        this.panelParams = panelParams;
        this.chatInput = chatInput;
        this.actionBarData = CollectionsKt.emptyList();
    }

    public final void hide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12782).isSupported) {
            return;
        }
        // Ending rather than cancelling jumps the old set to its final values and fires its end
        // listener. A running hide therefore sets the view GONE, or a running show calls
        // onAnimationFinished, before the new set starts.
        if (animatorSet != null && animatorSet.isRunning()) {
            if (animatorSet != null) {
                animatorSet.end();
            }
        }
        // hide does not call inflate(). If the panel was never inflated, the content view is null
        // and the update listener does nothing on each frame.
        ValueAnimator hideHeight = ValueAnimator.ofInt(BUTTON_SIZE, 0);
        hideHeight.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onAnimationUpdate(ValueAnimator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 12772).isSupported) {
                    return;
                }
                View view = getContentView(ActionBarView.this);
                if (view == null) {
                    return;
                }
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                if (layoutParams != null) {
                    Object animatedValue = animation.getAnimatedValue();
                    if (animatedValue != null) {
                        // With linear timing each frame's height is proportional to elapsed time.
                        // With BUTTON_SIZE 150, the frame 50 ms into the 100 ms run gives 75.
                        layoutParams.height = (Integer) animatedValue;
                        View updatedView = getContentView(ActionBarView.this);
                        if (updatedView != null) {
                            updatedView.setLayoutParams(layoutParams);
                        }
                        // Called on every height frame, not only at the finish, so the owner can
                        // follow the changing height.
                        Function0<Unit> function0 = onAnimationFinished;
                        if (function0 != null) {
                            function0.invoke();
                            return;
                        }
                        return;
                    }
                    // A null animated value cannot become an int height, so the listener throws
                    // here instead.
                    throw new TypeCastException("null cannot be cast to non-null type");
                }
            }
        });
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(getContentView(), "alpha", new float[]{1.0f, 0.0f});
        AnimatorSet newAnimatorSet = new AnimatorSet();
        // playTogether is called once for each animator. Both end up in the same set and start
        // together.
        newAnimatorSet.playTogether(new Animator[]{alphaAnimator});
        newAnimatorSet.playTogether(new Animator[]{hideHeight});
        animatorSet = newAnimatorSet;
        if (animatorSet != null) {
            // setDuration returns the same set, so it is non-null here and these null checks pass.
            AnimatorSet it = animatorSet.setDuration(100);
            if (it != null) {
                it.addListener(new Animator.AnimatorListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 12773).isSupported) {
                            return;
                        }
                        // Removes the bar from layout once the fade and shrink are done, so it no
                        // longer takes space.
                        ActionBarView.this.setVisibility(View.GONE);
                    }
                });
                it.setInterpolator(new LinearInterpolator());
                if (it != null) {
                    it.start();
                }
            }
        }
    }

    public final void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12780).isSupported) {
            return;
        }
        // Inflates first so getContentView has a view to size and fade.
        inflate();
        if (animatorSet != null && animatorSet.isRunning()) {
            if (animatorSet != null) {
                animatorSet.end();
            }
        }
        ValueAnimator showHeight = ValueAnimator.ofInt(0, BUTTON_SIZE);
        showHeight.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onAnimationUpdate(ValueAnimator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 12774).isSupported) {
                    return;
                }
                View view = getContentView(ActionBarView.this);
                if (view == null) {
                    return;
                }
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                if (layoutParams != null) {
                    Object animatedValue = animation.getAnimatedValue();
                    if (animatedValue != null) {
                        layoutParams.height = (Integer) animatedValue;
                        View updatedView = getContentView(ActionBarView.this);
                        if (updatedView != null) {
                            updatedView.setLayoutParams(layoutParams);
                        }
                        Function0<Unit> function0 = onAnimationFinished;
                        if (function0 != null) {
                            function0.invoke();
                            return;
                        }
                        return;
                    }
                    throw new TypeCastException("null cannot be cast to non-null type");
                }
            }
        });
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(getContentView(), "alpha", new float[]{0.0f, 1.0f});
        AnimatorSet newAnimatorSet = new AnimatorSet();
        newAnimatorSet.playTogether(new Animator[]{alphaAnimator});
        newAnimatorSet.playTogether(new Animator[]{showHeight});
        animatorSet = newAnimatorSet;
        if (animatorSet != null) {
            AnimatorSet set = animatorSet.setDuration(100);
            if (set != null) {
                set.addListener(new Animator.AnimatorListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 12775).isSupported) {
                            return;
                        }
                        // Makes the bar visible and forces alpha to 0 before the first frame, so
                        // it does not flash at full opacity.
                        ActionBarView.this.setVisibility(View.VISIBLE);
                        View view = getContentView(ActionBarView.this);
                        if (view != null) {
                            view.setAlpha(0.0f);
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 12776).isSupported) {
                            return;
                        }
                        // Called once more at the end, so the owner sees the final height of
                        // BUTTON_SIZE.
                        Function0<Unit> function0 = onAnimationFinished;
                        if (function0 != null) {
                            function0.invoke();
                        }
                    }
                });
                set.setInterpolator(new LinearInterpolator());
                if (set != null) {
                    set.start();
                }
            }
        }
    }

    /**
     * Static accessor the anonymous listeners use to reach getContentView. It can return null, and
     * each listener checks for that.
     */
    public static final View getContentView(ActionBarView actionBarView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{actionBarView}, null, changeQuickRedirect, true, 12781);
        if (result.isSupported) {
            return (View) result.result;
        }
        return actionBarView.getContentView();
    }

    /**
     * Only replaces the list. bindView reads it, so it must be set before the panel builds its
     * views.
     */
    public final void setActionBarData(List<ActionBarData> actionBarData) {
        if (PatchProxy.proxy(new Object[]{actionBarData}, this, changeQuickRedirect, false, 12778).isSupported) {
            return;
        }
        this.actionBarData = actionBarData;
    }

    private final void reportShow(String type) {
        String style;
        if (PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 12777).isSupported) {
            return;
        }
        String eventName = "chat_action_bar_show";
        // conversation_id and to_user_id come from the chat session in panelParams, and
        // from_user_id from the signed-in user. chat_type is fixed to private.
        EventParamsBuilder params = EventParamsBuilder.newBuilder().appendParam("conversation_id", this.panelParams.chatSession.getConversationId()).appendParam("to_user_id", this.panelParams.chatSession.getSingleChatFromUserId()).appendParam("from_user_id", AccountServices.getUserService().getCurUserId()).appendParam("chat_type", "private");
        // Style is fill only for a normal show while the user is in experiment group three or six.
        // interaction and light_emoji always report linear; BaseActionBarViewHolder uses the same
        // rule for clicks.
        if (Intrinsics.areEqual((Object) type, (Object) "normal") && ExperimentGroup.instance.isGroupThreeOrSix()) {
            style = "fill";
        } else {
            style = "linear";
        }
        EventReporter.onEvent(eventName, params.appendParam("style", style).appendParam("show_type", type).params);
    }

    @Override
    public void bindView(View rootView) {
        if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 12783).isSupported) {
            return;
        }
        this.recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        Collection<ActionBarData> data = this.actionBarData;
        // With no items the bar animates out and no adapter is set, so the list stays empty.
        if (data == null || data.isEmpty()) {
            hide();
            return;
        }
        RecyclerView list = this.recyclerView;
        if (list != null) {
            // The first item sets the layout for the whole list. Type -200 or -100 gives one
            // horizontal row; any other type gives a four-column grid with vertical scrolling
            // turned off.
            int viewType = this.actionBarData.get(0).getType();
            list.setLayoutManager((viewType == -200 || viewType == -100) ? new LinearLayoutManager(rootView.getContext(), RecyclerView.HORIZONTAL, false) : new GridLayoutManager(rootView.getContext(), 4) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            ActionBarAdapter adapter = new ActionBarAdapter(this);
            adapter.setItems(this.actionBarData);
            // The first item's type also picks the reported show type and the spacing. -200
            // reports interaction with no decoration, -100 reports light_emoji with
            // ActionBarItemDecoration(true), and any other type reports normal with
            // ActionBarItemDecoration(false).
            int firstItemType = adapter.items.get(0).getType();
            if (firstItemType == -200) {
                reportShow("interaction");
            } else if (firstItemType != -100) {
                reportShow("normal");
                list.addItemDecoration(new ActionBarItemDecoration(false));
            } else {
                reportShow("light_emoji");
                list.addItemDecoration(new ActionBarItemDecoration(true));
            }
            list.setAdapter(adapter);
        }
    }

    /**
     * Empty companion; BUTTON_SIZE and the other statics are plain fields of the outer class.
     */
    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
