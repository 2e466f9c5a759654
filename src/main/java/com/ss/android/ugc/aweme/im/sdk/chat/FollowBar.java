/*
 * Shows and drives the follow prompt bar in a chat screen, inflated through the StubBackedView
 * base from a ViewStub. After bindView looks up the container, tip text and both buttons, one
 * shared click listener routes taps. A follow tap logs an event and sends a FollowService request;
 * on success the button is restyled, the bar is hidden and the new follow status is broadcast on
 * EventBus. A close tap logs, records a UserExtra and hides the bar. setState animates the
 * container height between 0 and collapsedHeight with a matching fade and reports the height
 * through VisibilityEvent. setParams should run before a follow so the request carries real values
 * rather than the empty defaults.
 */
package com.ss.android.ugc.aweme.im.sdk.chat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.ies.ugc.appcontext.ContextProvider;
import com.ss.android.common.util.NetworkUtils;
import com.ss.android.ugc.aweme.im.sdk.chat.model.UserExtra;
import com.ss.android.ugc.aweme.im.sdk.chat.view.StubBackedView;
import com.ss.android.ugc.aweme.im.sdk.chat.view.VisibilityGate;
import com.ss.android.ugc.aweme.im.sdk.model.FollowSuccessEvent;
import com.ss.android.ugc.aweme.im.sdk.storage.user.UserExtraManager;
import com.ss.android.ugc.aweme.im.sdk.utils.ImApiUtil;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.sdk.utils.TouchFeedbackUtils;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.userservice.FollowStatusUser;
import com.ss.android.ugc.aweme.utils.EventBusUtils;
import com.ss.android.ugc.image.ImageModuleProvider;

import imsaas.com.ss.android.ugc.aweme.framework.services.FollowService;
import com.ss.android.ugc.aweme.framework.services.ServiceLocator;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import com.ss.android.ugc.aweme.R;

/**
 * Chat Follow Bar
 */
public class FollowBar extends StubBackedView{
    /**
     * Event about the bar's expansion, posted through EventBusUtils. visible is true on each frame
     * of the expand animation and false on the single post at its end. In the posts made here,
     * height is always collapsedHeight.
     */
    public static class VisibilityEvent {

        public int height;

        public boolean visible;

        public VisibilityEvent (boolean visible, int height) {
            this.visible = visible;
            this.height = height;
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public View closeButton;
    public View container;
    public View.OnClickListener clickListener;
    public DmtTextView tipText;
    public TextView followButton;
    /**
     * Tracking parameters sent with the follow request. setParams replaces them only with non-null
     * values, and doFollow and reportDismiss turn a null back into "".
     */
    public String enterFrom = "";
    public String toUserId = "";
    public String enterMethod = "";
    /**
     * Height in pixels currently applied to the container. It is updated on every animation frame
     * and set to collapsedHeight or 0 when an animation ends.
     */
    public int currentHeight;
    /**
     * Full height of the shown bar: 60 dp converted to pixels once, when the class loads, using
     * the application context. Both animations run between this value and 0 and divide by it to
     * get the alpha.
     */
    public static int collapsedHeight = (int) UIUtils2.dip2Px(ImageModuleProvider.getAppContext(), 60.0f);
    /**
     * The chat partner. Its follower status picks the logged follow action type and its gender
     * fills the tip text; onFollowSuccess writes the new follow status back into it.
     */
    public IMUser user;
    public ChatParams followSource;
    /**
     * When isGroup is true the follow is logged as a group follow against sessionId; otherwise it
     * is logged against toUserId.
     */
    public String sessionId;
    public boolean isGroup;

    /**
     * Only stores the user and the follow source. Views are not looked up until bindView, so
     * followButton, tipText and container stay null until then.
     */
    public FollowBar(ViewStub viewStub, IMUser user, ChatParams followSource, VisibilityGate stateGate) {
        super(viewStub, stateGate);
        this.user = user;
        this.followSource = followSource;
    }

    @Override
    public int getViewType() {
        return 2;
    }

    /**
     * Builds the shared listener once; later calls keep the existing instance. The listener tells
     * the two buttons apart by view id, so it depends on bindView having set followButton and
     * closeButton.
     */
    private void initClickListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11347).isSupported) {
            return;
        }
        if (clickListener != null) {
            return;
        }
        clickListener = new View.OnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onClick(final View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 11340).isSupported) {
                    return;
                }
                if (view.getId() == followButton.getId()) {
                    triggerFollow(FollowBar.this);
                } else if (view.getId() == closeButton.getId()) {
                    // Close path: log the dismissal, store a UserExtra for this user's uid through
                    // UserExtraManager, then hide the bar through setState, which may run the
                    // collapse animation.
                    triggerClose(FollowBar.this);
                    UserExtraManager.getInstance().update(new UserExtra(user.getUid(), true, false));
                    setState(View.GONE);
                }
            }
        };
    }

    /**
     * Attaches the one listener to both buttons and adds press feedback only to the follow button.
     */
    private void bindClicks() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11344).isSupported) {
            return;
        }
        initClickListener();

        followButton.setOnClickListener(clickListener);
        closeButton.setOnClickListener(clickListener);
        TouchFeedbackUtils.applyPressFeedback(followButton);
    }

    /**
     * Views are found inside label_view_container of the inflated rootView. bindClicks must come
     * after these lookups because it sets listeners on the buttons found here.
     */
    @Override
    public void bindView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11354).isSupported) {
            return;
        }
        container = rootView.findViewById(R.id.label_view_container);

        followButton =  container.findViewById(R.id.found_bt);
        tipText = (DmtTextView) container.findViewById(R.id.tip_text);
        closeButton = container.findViewById(R.id.close_bt);

        bindClicks();
    }

    /**
     * Static entry into the private doFollow, called by the click listener with the enclosing bar.
     */
    public static void triggerFollow(FollowBar followBar) {
        if (PatchProxy.proxy(new Object[]{followBar}, null, changeQuickRedirect, true, 11345).isSupported) {
            return;
        }
        followBar.doFollow();
    }

    public static void triggerClose(FollowBar followBar) {
        if (PatchProxy.proxy(new Object[]{followBar}, null, changeQuickRedirect, true, 11346).isSupported) {
            return;
        }
        followBar.reportDismiss();
    }

    /**
     * Logs the close with toUserId, turning a null id into "" first.
     */
    private void reportDismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11350).isSupported) {
            return;
        }
        if (toUserId == null) {
            toUserId = "";
        }
        ImEventTracker.getInstance().logCloseFollowBar(toUserId);
    }

    /**
     * Logs the follow, then asks FollowService to follow toUserId. The outcome arrives later
     * through the callback and is not returned here.
     */
    private void doFollow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11343).isSupported) {
            return;
        }
        if (toUserId == null) {
            toUserId =  "";
        }
        if (enterMethod == null) {
            enterMethod = "";
        }

        // Follower status 1 logs FOLLOW_BACK_ACTION; any other value, including negative ones,
        // logs FOLLOW_ACTION.
        int followType = user.getFollowerStatus() == 1 ? FollowActionType.FOLLOW_BACK_ACTION.getValue() : FollowActionType.FOLLOW_ACTION.getValue();
        if (isGroup) {
            ImEventTracker.getInstance().logGroupFollow(sessionId, followType, followSource);
        } else {
            ImEventTracker.getInstance().logFollow(toUserId, followType, followSource);
        }

        // The request carries enterFrom, toUserId and enterMethod as they are at this moment, plus
        // the literal 1.
        ServiceLocator.getInstance().getService(FollowService.class).follow(
                enterFrom, toUserId,
                enterMethod, 1,
                new FollowService.Callback() {
                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public void onSuccess(FollowStatusUser followStatusUser) {
                        if (PatchProxy.proxy(new Object[]{followStatusUser}, this, quickRedirect, false, 11341).isSupported) {
                            return;
                        }
                        FollowBar.this.onFollowSuccess(followStatusUser);
                    }

                    @Override
                    public void onFailure(Exception exception) {
                        if (PatchProxy.proxy(new Object[]{exception}, this, quickRedirect, false, 11342).isSupported) {
                            return;
                        }
                        // The toast context comes from container, so the bar must already be
                        // bound. When no network is available, the network-unavailable text
                        // replaces the generic follow-failed text.
                        Context context = FollowBar.this.container.getContext();
                        String errorStr = context.getString(R.string.dm_follow_failed_hint);
                        if (!NetworkUtils.isNetworkAvailable(context)) {
                            errorStr = context.getString(R.string.network_unavailable);
                        }
                        DmtToast.makeNegativeToast(context, errorStr).show();

                        // The trace log is written only when an exception object is present. A
                        // JSONException while filling it is printed, and the log still goes out
                        // with whatever fields were already put.
                        if (exception != null) {
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("service", "follow_failed");
                                jsonObject.put("error", exception.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            ImLog.logInfo("IMFollowStatusTrace", jsonObject.toString());
                        }
                    }
                });
    }

    /**
     * Work is posted to rootView so that the view changes, the follow-status write and the
     * EventBus posts all run on the UI thread.
     */
    public void onFollowSuccess(final FollowStatusUser followStatusUser) {
        if (PatchProxy.proxy(new Object[]{followStatusUser}, this, changeQuickRedirect, false, 11352).isSupported) {
            return;
        }
        rootView.post(new Runnable() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11339).isSupported) {
                    return;
                }
                ImLog.logInfo("IMFollowStatusTrace", "onFollowSuccess from followStatusBar");
                // The status goes in as the first argument of applyFollowButton, which becomes
                // updateFollowButton's showStatus, with followStatus -1. Example: status 4 shows
                // the friend label, 1 shows the already-sent-request label because -1 is negative,
                // 2 shows the removed-request label, and 0 falls to the default branch with the
                // plain follow text.
                applyFollowButton(FollowBar.this, followStatusUser.getFollowStatus(),-1);
                setState(View.GONE);

                EventBus.getDefault().post(new FollowSuccessEvent(toUserId));
                // Any returned status other than 4 is stored on the user as 1.
                // adjustFollowStatusIfNot then runs on the user before the UserUpdateEvent is
                // posted with it.
                if (followStatusUser.getFollowStatus() == 4) {
                    user.setFollowStatus(4);
                } else {
                    user.setFollowStatus(1);
                }
                IMUser.adjustFollowStatusIfNot(user);
                EventBus.getDefault().post(new IMUser.UserUpdateEvent(user, false));
            }
        });
    }

    /**
     * Does nothing once the bar is GONE. Follow status 1 selects the follow-back title and any
     * other value the plain title. Either title is a format string filled with a title derived
     * from the user's gender. It then calls updateFollowButton with showStatus 0, which always
     * lands in the default branch.
     */
    public void updateTip(final int followStatus) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(followStatus)}, this, changeQuickRedirect, false, 11349).isSupported) {
            return;
        }
        if (getState() == View.GONE) {
            return;
        }
        int tipId;
        String text;
        if (followStatus == 1) {
            tipId = R.string.follow_container_title_back_following;
        } else {
            tipId = R.string.follow_container_title_following;
        }
        text = String.format(AppContextManager.INSTANCE.getApplicationContext().getResources().getString(tipId), ImApiUtil.getTitleByType(user.getGender()));
        tipText.setText(text);
        updateFollowButton(0,followStatus);

    }

    /**
     * showStatus picks the style. Values 2, 1 and 4 give a transparent button with font_color_48
     * text; any other value gives the filled button with wh0 text. followStatus matters only in
     * two places. For showStatus 1, a value of 1 picks the removed-request text and every other
     * value, negatives included, the already-sent text. In the default branch it is passed to
     * getTipTextRes.
     */
    private void updateFollowButton(int showStatus, int followStatus) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(showStatus), Integer.valueOf(followStatus)}, this, changeQuickRedirect, false, 11348).isSupported) {
            return;
        }
        if (showStatus == 2) {
            followButton.setText(R.string.follow_container_button_removed_request);
            followButton.setBackground(ContextProvider.getContext().getResources().getDrawable(R.drawable.btn_follow_container_button_transparent_bg));
            followButton.setTextColor(ContextProvider.getContext().getResources().getColor(R.color.font_color_48));
        } else if (showStatus == 1) {
            int tipId;
            if (followStatus >= 0) {
                if (followStatus == 1) {
                    tipId = R.string.follow_container_button_removed_request;
                } else {
                    tipId = R.string.follow_container_button_already_send_request;
                }
            } else {
                tipId = R.string.follow_container_button_already_send_request;
            }
            followButton.setText(tipId);
            followButton.setBackground(ContextProvider.getContext().getResources().getDrawable(R.drawable.btn_follow_container_button_transparent_bg));
            followButton.setTextColor(ContextProvider.getContext().getResources().getColor(R.color.font_color_48));
        } else if(showStatus == 4) {
            followButton.setText(R.string.follow_container_button_friend);
            followButton.setBackground(ContextProvider.getContext().getResources().getDrawable(R.drawable.btn_follow_container_button_transparent_bg));
            followButton.setTextColor(ContextProvider.getContext().getResources().getColor(R.color.font_color_48));
        } else {
            followButton.setText(getTipTextRes(followStatus));
            followButton.setBackground(ContextProvider.getContext().getResources().getDrawable(R.drawable.btn_follow_container_button_bg));
            followButton.setTextColor(ContextProvider.getContext().getResources().getColor(R.color.wh0));
        }
    }

    /**
     * Follow status 1 maps to the follow-back label; every other value maps to the plain follow
     * label.
     */
    private int getTipTextRes(int followStatus) {
        if (followStatus == 1) {
            return R.string.follow_container_button_follow_back;
        } else {
            return R.string.follow_container_button_follow;
        }
    }

    /**
     * A request for the current state is ignored before the base class sees it. After the base
     * class records the state, animation runs only while the inherited hidden flag is true. Only
     * VISIBLE and GONE animate; any other state gets just the base handling.
     */
    @Override
    public void setState(int state) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(state)}, this, changeQuickRedirect, false, 11353).isSupported) {
            return;
        }
        if (state == getState()) {
            return;
        }
        super.setState(state);
        if (!hidden) {
            return;
        }

        if (state == View.VISIBLE) {
            // Expand runs from 0 to collapsedHeight. Alpha is height divided by collapsedHeight,
            // so at the halfway value the bar is at 0.5 alpha.
            final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, collapsedHeight);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    if (PatchProxy.proxy(new Object[]{valueAnimator}, this, quickRedirect, false, 11333).isSupported) {
                        return;
                    }
                    float v = (float) valueAnimator.getAnimatedValue();
                    currentHeight = (int) v;
                    container.getLayoutParams().height = currentHeight;
                    container.setAlpha(v / collapsedHeight);
                    container.requestLayout();

                    String.format("onAnimationUpdate() called with: value = [%s]", String.valueOf(v));

                    // Posted on every frame with visible true and the full collapsedHeight, not
                    // the current frame height.
                    EventBusUtils.postEvent(new VisibilityEvent(true, collapsedHeight));
                }
            });
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void onAnimationStart(Animator animator) {
                    if (PatchProxy.proxy(new Object[]{animator}, this, quickRedirect, false, 11334).isSupported) {
                        return;
                    }
                    super.onAnimationStart(animator);
                    // The container is made visible at zero alpha so it grows from nothing instead
                    // of appearing at full opacity.
                    container.setAlpha(0.0f);
                    container.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    if (PatchProxy.proxy(new Object[]{animator}, this, quickRedirect, false, 11335).isSupported) {
                        return;
                    }
                    super.onAnimationEnd(animator);
                    // Pins height, alpha and currentHeight to their final values, then posts once
                    // more with visible false.
                    currentHeight = collapsedHeight;
                    container.setAlpha(1.0f);
                    container.getLayoutParams().height = collapsedHeight;
                    container.requestLayout();

                    EventBusUtils.postEvent(new VisibilityEvent(false, collapsedHeight));
                }
            });

            valueAnimator.start();
        } else if(state == View.GONE) {
            // Collapse mirrors the expand, running from collapsedHeight to 0. Dividing by
            // collapsedHeight makes the alpha reach 0 at the end.
            final ValueAnimator valueAnimator = ValueAnimator.ofFloat(collapsedHeight, 0);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    if (PatchProxy.proxy(new Object[]{valueAnimator}, this, quickRedirect, false, 11336).isSupported) {
                        return;
                    }
                    float v = (float) valueAnimator.getAnimatedValue();
                    currentHeight = (int) v;
                    container.getLayoutParams().height = currentHeight;
                    container.setAlpha(v / collapsedHeight);
                    container.requestLayout();
                }
            });
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void onAnimationEnd(Animator animator) {
                    if (PatchProxy.proxy(new Object[]{animator}, this, quickRedirect, false, 11338).isSupported) {
                        return;
                    }
                    super.onAnimationEnd(animator);
                    // Height, alpha and currentHeight are set to zero and the container is set
                    // GONE. No VisibilityEvent is posted on collapse.
                    container.setAlpha(0.0f);
                    container.getLayoutParams().height = 0;
                    currentHeight = 0;
                    container.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationStart(Animator animator) {
                    if (PatchProxy.proxy(new Object[]{animator}, this, quickRedirect, false, 11337).isSupported) {
                        return;
                    }
                    super.onAnimationStart(animator);
                    // Forces the container visible at full alpha so the collapse starts from the
                    // shown state.
                    container.setAlpha(1.0f);

                    container.setVisibility(View.VISIBLE);
                }
            });
            valueAnimator.start();
        }
    }

    /**
     * The arguments are forwarded in their order. followStatus fills updateFollowButton's
     * showStatus, and showStatus fills its followStatus.
     */
    public static void applyFollowButton(FollowBar followBar, int followStatus, int showStatus) {
        if (PatchProxy.proxy(new Object[]{followBar, Integer.valueOf(followStatus), Integer.valueOf(showStatus)}, null, changeQuickRedirect, true, 11351).isSupported) {
            return;
        }
        followBar.updateFollowButton(followStatus, showStatus);
    }

    /**
     * A null argument leaves the current value in place, so passing null cannot clear a field that
     * already holds a value.
     */
    public void setParams(String enterFrom, String toUserId, String enterMethod) {
        if (enterFrom != null) {
            this.enterFrom = enterFrom;
        }
        if (toUserId != null) {
            this.toUserId = toUserId;
        }
        if (enterMethod != null) {
            this.enterMethod = enterMethod;
        }
    }

}
