/*
 * Hosts the red packet receive screen. Companion.launch stores a RedPacketOpenEnv in the static
 * pendingOpenEnv and starts the activity. onCreate then runs through createSafely and
 * onCreateInternal, which classify that environment with parsePanelType and have switchPanel build
 * the matching open, over-due or detail panel. Panels call back through the RedPacketPanel methods
 * to replace currentPanel with another panel and animate between them, or to close the screen
 * through hidePanel. The state of currentPanel decides how the activity leaves: open and over-due
 * panels collapse with their own animation and turn off the window transition, while other states
 * finish at once. Every method first passes its arguments and a numeric id to PatchProxy, and
 * returns the proxied result instead of running its body when that result is marked supported.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.helios.sdk.utils.ActivityLifecycleTracker;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.gyf.barlibrary.ImmersionBar;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatActivity2;
import com.ss.android.ugc.aweme.im.sdk.redpacket.helper.DetailPanelInfo;
import com.ss.android.ugc.aweme.im.sdk.redpacket.helper.FromPanelInfo;
import com.ss.android.ugc.aweme.im.sdk.redpacket.helper.RedPacketAnimator;
import com.ss.android.ugc.aweme.im.sdk.redpacket.helper.RedPacketLogger;
import com.ss.android.ugc.aweme.im.sdk.redpacket.helper.RedPacketUtils;
import com.ss.android.ugc.aweme.im.sdk.redpacket.helper.SimplePanelInfo;
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketDetailResponse;
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketInfo2;
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketInfoResponse;
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketOpenEnv;
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketOpenResponse;
import com.ss.android.ugc.aweme.im.sdk.redpacket.panel.RedPacketDetailPanel;
import com.ss.android.ugc.aweme.im.sdk.redpacket.panel.RedPacketOpenPanel;
import com.ss.android.ugc.aweme.im.sdk.redpacket.panel.RedPacketOverDuePanel;
import com.ss.android.ugc.aweme.im.sdk.redpacket.panel.RedPacketPanel;
import com.ss.android.ugc.aweme.im.sdk.redpacket.panel.RedPacketPanel2;
import com.ss.android.ugc.sicily.compat.ActivityOrientationHelper;

import java.util.HashMap;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class RedPacketReceiveActivity extends ChatActivity2 implements RedPacketPanel {
    /**
     * Handed to every PatchProxy.proxy call in this class; nothing in the class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Handoff slot between launch and creation: Companion.launch writes it just before
     * startActivity, onCreateInternal and useNewActivityInOutAnimation read it, and onDestroy
     * resets it to null after the superclass teardown.
     */
    public static RedPacketOpenEnv pendingOpenEnv;
    public static final Companion Companion = new Companion(null);
    /**
     * Copied from pendingOpenEnv in onCreateInternal only after parsePanelType has accepted it.
     * switchPanel and the bind methods dereference it, so they rely on that check having passed.
     */
    public RedPacketOpenEnv openEnv;
    /**
     * Panel on screen now. It is null before switchPanel runs, or after switchPanel meets an
     * invalid type. Its getReceiveState drives back handling, the in/out animation choice, swipe
     * confirmation, hidePanel and the finish transition.
     */
    public RedPacketPanel2 currentPanel;
    /**
     * Lazily created map from view id to the view found for it, filled only by findCachedView.
     */
    public HashMap viewCache;

    @Override
    public final void bindSendData(RedPacketOpenResponse redPacketOpenResponse, FromPanelInfo fromPanelInfo) {
        if (PatchProxy.proxy(new Object[]{redPacketOpenResponse, fromPanelInfo}, this, changeQuickRedirect, false, 25338).isSupported) {
            return;
        }
        FrameLayout frameLayout = (FrameLayout) findCachedView(R.id.red_packet_detail_container);
        RedPacketDetailPanel redPacketDetailPanel = new RedPacketDetailPanel(this, frameLayout, this);
        redPacketDetailPanel.bindNotice(redPacketOpenResponse, this.openEnv);
        DetailPanelInfo detailPanelInfo = redPacketDetailPanel.createPresenter();
        detailPanelInfo.setExtraView(findCachedView(R.id.red_packet_detail_anchor));
        this.currentPanel = redPacketDetailPanel;
        RedPacketAnimator.INSTANCE.animateDetailExpand(this, fromPanelInfo, detailPanelInfo);
    }

    /**
     * True only when a current panel exists and reports DETAIL. With no panel the compared value
     * is null, which never equals DETAIL, so the result is false.
     */
    public final boolean onSwipePreCancelConfirm(){
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25345);
        if (patchResult.isSupported) {
            return (Boolean) patchResult.result;
        }
        RedPacketPanel2 result = this.currentPanel;
        return (result != null ? result.getReceiveState() : null) == PanelType.DETAIL;
    }

    @Override
    public final View getPanelView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25322);
        if (result.isSupported) {
            return (View) result.result;
        }
        return (FrameLayout) findCachedView(R.id.red_packet_receive_panel);
    }

    /**
     * Accepts every slide; the two views and the offset are not read.
     */
    public final boolean onPanelSlide(View view, View view2, float f) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, view2, new Float(f)}, this, changeQuickRedirect, false, 25328);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return true;
    }

    @Override
    public final void bindDetail(RedPacketOpenResponse redPacketOpenResponse, SimplePanelInfo simplePanelInfo) {
        if (PatchProxy.proxy(new Object[]{redPacketOpenResponse, simplePanelInfo}, this, changeQuickRedirect, false, 25334).isSupported) {
            return;
        }
        FrameLayout frameLayout = (FrameLayout) findCachedView(R.id.red_packet_overdue_container);
        RedPacketOverDuePanel redPacketOverDuePanel = new RedPacketOverDuePanel(this, frameLayout, this);
        redPacketOverDuePanel.showOverDuePacket(redPacketOpenResponse, this.openEnv);
        SimplePanelInfo targetPanelInfo = redPacketOverDuePanel.createPanel();
        this.currentPanel = redPacketOverDuePanel;
        RedPacketAnimator.INSTANCE.animateScaleDown(this, simplePanelInfo, targetPanelInfo);
    }

    @Override
    public final void bindSendInfo(RedPacketDetailResponse redPacketDetailResponse, FromPanelInfo fromPanelInfo) {
        if (PatchProxy.proxy(new Object[]{redPacketDetailResponse, fromPanelInfo}, this, changeQuickRedirect, false, 25330).isSupported) {
            return;
        }
        FrameLayout frameLayout = (FrameLayout) findCachedView(R.id.red_packet_detail_container);
        RedPacketDetailPanel redPacketDetailPanel = new RedPacketDetailPanel(this, frameLayout, this);
        redPacketDetailPanel.bindDetail(redPacketDetailResponse, this.openEnv);
        DetailPanelInfo detailPanelInfo = redPacketDetailPanel.createPresenter();
        detailPanelInfo.setExtraView(findCachedView(R.id.red_packet_detail_anchor));
        this.currentPanel = redPacketDetailPanel;
        RedPacketAnimator.INSTANCE.animateDetailExpand(this, fromPanelInfo, detailPanelInfo);
    }

    @Override
    public final void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25325).isSupported) {
            return;
        }
        RedPacketPanel2 redPacketPanel2 = this.currentPanel;
        if (redPacketPanel2 == null || !redPacketPanel2.isDismissible()) {
            hidePanel();
        }
    }

    @Override
    public final void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25340).isSupported) {
            return;
        }
        // As in the other lifecycle overrides, tracking runs before the superclass callback.
        ActivityLifecycleTracker.onActivityResumed(this);
        super.onResume();
        RedPacketUtils.interceptVerifyResult();
    }

    @Override
    public final void setStatusBarColor() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25339).isSupported) {
            return;
        }
        ImmersionBar.with(this).d(true).c();
    }

    @Override
    public final boolean useNewActivityInOutAnimation() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25337);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        PanelType panelType;
        RedPacketPanel2 redPacketPanel2 = this.currentPanel;
        // Example: during launch currentPanel is still null; a pending environment whose valid
        // info has not been received parses as OPEN, so the method returns false.
        if (redPacketPanel2 == null || (panelType = redPacketPanel2.getReceiveState()) == null) {
            panelType = parsePanelType(pendingOpenEnv);
        }
        return super.useNewActivityInOutAnimation() && (panelType == PanelType.DETAIL || panelType == PanelType.UNINITIALIZED);
    }

    @Override
    public final void hidePanel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25327).isSupported) {
            return;
        }
        // Only the open and over-due panels animate out before finishing
        RedPacketPanel2 redPacketPanel2 = this.currentPanel;
        // Any other state, including no panel at all, finishes immediately without the collapse
        // animation.
        if ((redPacketPanel2 != null ? redPacketPanel2.getReceiveState() : null) != PanelType.OPEN) {
            redPacketPanel2 = this.currentPanel;
            if ((redPacketPanel2 != null ? redPacketPanel2.getReceiveState() : null) != PanelType.OVER_DUE) {
                finish();
                return;
            }
        }
        // Reaching this point means currentPanel reported OPEN or OVER_DUE, so it is non-null and
        // the two null checks below cannot throw.
        RedPacketAnimator animator = RedPacketAnimator.INSTANCE;
        View panelView = getPanelView();
        RedPacketPanel2 redPacketPanel22 = this.currentPanel;
        if (redPacketPanel22 == null) {
            Intrinsics.throwNpe();
        }
        View panelBg = redPacketPanel22.getView();
        RedPacketPanel2 redPacketPanel23 = this.currentPanel;
        if (redPacketPanel23 == null) {
            Intrinsics.throwNpe();
        }
        // Zero-argument callback given to animateCollapseToCenter. Invoking it calls the outer
        // activity's finish, which then drops the window transition for these two panel states.
        @Metadata
        final class FinishAction extends Lambda implements Function0 {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object invoke() {
                finishActivity();
                return Unit.INSTANCE;
            }

            public final void finishActivity() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25317).isSupported) {
                    return;
                }
                RedPacketReceiveActivity.this.finish();
            }

            public FinishAction() {
                super(0);
            }
        }
        // Passes the receive panel view, the panel's own view and its content view to the
        // collapse-to-center animation, together with the finish callback.
        animator.animateCollapseToCenter(panelView, panelBg, redPacketPanel23.getContentView(), new FinishAction());
    }

    /**
     * A valid info response takes precedence over a valid detail response. With valid info the
     * type is OVER_DUE if the packet is over-due, fully received, or the current user already has
     * a positive amount. For example, amount 0 with neither flag set gives OPEN, while amount 50
     * gives OVER_DUE. A valid detail response alone gives DETAIL. A null environment, or one with
     * neither response valid, is logged and gives UNINITIALIZED.
     */
    private final PanelType parsePanelType(RedPacketOpenEnv redPacketOpenEnv) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{redPacketOpenEnv}, this, changeQuickRedirect, false, 25333);
        if (result.isSupported) {
            return (PanelType) result.result;
        } else if (redPacketOpenEnv == null) {
            RedPacketLogger.INSTANCE.logError("RedPacketActivity", "parsePanelType params null");
            return PanelType.UNINITIALIZED;
        } else {
            RedPacketInfoResponse redPacketInfoResponse = redPacketOpenEnv.infoResponse;
            RedPacketDetailResponse redPacketDetailResponse = redPacketOpenEnv.detailResponse;
            if (redPacketInfoResponse != null && redPacketInfoResponse.isValid()) {
                RedPacketInfo2 redPacketInfo2 = redPacketInfoResponse.info;
                // A valid info response is expected to carry info; a null here throws a
                // NullPointerException.
                if (redPacketInfo2 == null) {
                    Intrinsics.throwNpe();
                }
                if (redPacketInfo2.isOverDue() || redPacketInfo2.isAllReceived() || redPacketInfo2.getCurUserReceivedAmount() > 0) {
                    return PanelType.OVER_DUE;
                }
                return PanelType.OPEN;
            } else if (redPacketDetailResponse != null && redPacketDetailResponse.isValid()) {
                return PanelType.DETAIL;
            } else {
                RedPacketLogger.INSTANCE.logError("RedPacketActivity", "parsePanelType params invalid: " + redPacketOpenEnv);
                return PanelType.UNINITIALIZED;
            }
        }
    }

    /**
     * Clears the previous panel's container, then builds the panel for the type in its own
     * container from the matching part of openEnv. OPEN and OVER_DUE read infoResponse and DETAIL
     * reads detailResponse, which are the parts parsePanelType found valid when it chose that
     * type.
     */
    private final void switchPanel(PanelType panelType) {
        if (PatchProxy.proxy(new Object[]{panelType}, this, changeQuickRedirect, false, 25336).isSupported) {
            return;
        }
        RedPacketPanel2 redPacketPanel2 = this.currentPanel;
        if (redPacketPanel2 != null) {
            redPacketPanel2.clearContainer();
        }
        switch (panelType) {
            case OPEN:
                FrameLayout openRoot = (FrameLayout) findCachedView(R.id.red_packet_open_container);
                RedPacketOpenPanel redPacketOpenPanel = new RedPacketOpenPanel(this, openRoot, this);
                RedPacketInfoResponse redPacketInfoResponse = this.openEnv.infoResponse;
                if (redPacketInfoResponse == null) {
                    Intrinsics.throwNpe();
                }
                redPacketOpenPanel.bindData(redPacketInfoResponse, this.openEnv);
                redPacketPanel2 = redPacketOpenPanel;
                break;
            case OVER_DUE:
                FrameLayout frameLayout = (FrameLayout) findCachedView(R.id.red_packet_overdue_container);
                RedPacketOverDuePanel redPacketOverDuePanel = new RedPacketOverDuePanel(this, frameLayout, this);
                RedPacketInfoResponse redPacketInfoResponse3 = this.openEnv.infoResponse;
                if (redPacketInfoResponse3 == null) {
                    Intrinsics.throwNpe();
                }
                redPacketOverDuePanel.showRedPacketData(redPacketInfoResponse3, this.openEnv);
                redPacketPanel2 = redPacketOverDuePanel;
                break;
            case DETAIL:
                FrameLayout frameLayout2 = (FrameLayout) findCachedView(R.id.red_packet_detail_container);
                RedPacketDetailPanel redPacketDetailPanel = new RedPacketDetailPanel(this, frameLayout2, this);
                RedPacketDetailResponse redPacketDetailResponse = this.openEnv.detailResponse;
                if (redPacketDetailResponse == null) {
                    Intrinsics.throwNpe();
                }
                redPacketDetailPanel.bindDetail(redPacketDetailResponse, this.openEnv);
                redPacketPanel2 = redPacketDetailPanel;
                break;
            // UNINITIALIZED lands here: the environment is logged, the activity finishes and
            // currentPanel ends up null.
            default:
                RedPacketLogger.INSTANCE.logError("RedPacketActivity", "panelType invalid: " + this.openEnv);
                finish();
                redPacketPanel2 = null;
                break;
        }
        this.currentPanel = redPacketPanel2;
    }

    /**
     * Real stop work reached from stopSafely: records the stop and calls the superclass onStop
     * directly, so this class's onStop override is not entered again.
     */
    public final void stopInternal() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25335).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityStopped(this);
        super.onStop();
    }

    /**
     * Calls the superclass directly, so the setRequestedOrientation override and its guard are not
     * entered again.
     */
    public final void setOrientationInternal(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 25332).isSupported) {
            return;
        }
        super.setRequestedOrientation(i);
    }

    @Override
    public final View findCachedView(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 25323);
        if (result.isSupported) {
            return (View) result.result;
        }
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public final void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25320).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityStarted(this);
        super.onStart();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 25319).isSupported) {
            return;
        }
        createSafely(this, bundle);
    }

    @Override
    public final void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25318).isSupported) {
            return;
        }
        stopSafely(this);
    }

    @Override
    public final void setRequestedOrientation(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 25329).isSupported) {
            return;
        }
        setRequestedOrientationSafely(this, i);
    }

    @Override
    public final void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25344).isSupported) {
            return;
        }
        super.finish();
        PanelType panelType = null;
        RedPacketPanel2 redPacketPanel2 = this.currentPanel;
        if ((redPacketPanel2 != null ? redPacketPanel2.getReceiveState() : null) != PanelType.OPEN) {
            RedPacketPanel2 redPacketPanel22 = this.currentPanel;
            if (redPacketPanel22 != null) {
                panelType = redPacketPanel22.getReceiveState();
            }
            if (panelType != PanelType.OVER_DUE) {
                return;
            }
        }
        overridePendingTransition(0, 0);
    }

    @Override
    public final void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25326).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityDestroyed(this);
        super.onDestroy();
        pendingOpenEnv = null;
        ImmersionBar.with(this).destroy();
    }

    @Override
    public final void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25343).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityPaused(this);
        super.onPause();
    }

    /**
     * The panel type is parsed before super.onCreate so that, for OPEN and OVER_DUE, the enter
     * window animation is turned off before the superclass creation runs. The layout is set even
     * for an invalid environment. In that case the activity logs, finishes and builds no panel.
     * Otherwise the environment is kept in openEnv and switchPanel builds the first panel.
     */
    public final void onCreateInternal(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 25341).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityCreated(this, bundle);
        RedPacketOpenEnv redPacketOpenEnv = pendingOpenEnv;
        PanelType parsePanelType = parsePanelType(redPacketOpenEnv);
        if (parsePanelType == PanelType.OPEN || parsePanelType == PanelType.OVER_DUE) {
            overridePendingTransition(0, 0);
        }
        super.onCreate(bundle);
        setContentView(R.layout.activity_red_packet_receive);
        if (redPacketOpenEnv == null || parsePanelType == PanelType.UNINITIALIZED) {
            RedPacketLogger.INSTANCE.logError("RedPacketActivity", "onCreate: params invalid: " + redPacketOpenEnv);
            finish();
            return;
        }
        this.openEnv = redPacketOpenEnv;
        switchPanel(parsePanelType);
    }

    /**
     * Performs the stop. Then, when EnterTransitionCrashOptimizer has a context, it forces a
     * pre-draw dispatch on the decor view's tree observer; any Throwable from that dispatch is
     * ignored.
     */
    public static final void stopSafely(RedPacketReceiveActivity redPacketReceiveActivity) {
        if (PatchProxy.proxy(new Object[]{redPacketReceiveActivity}, null, changeQuickRedirect, true, 25342).isSupported) {
            return;
        }
        redPacketReceiveActivity.stopInternal();
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                redPacketReceiveActivity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable e) {
            }
        }
    }

    public static final void setRequestedOrientationSafely(RedPacketReceiveActivity redPacketReceiveActivity, int i) {
        if (PatchProxy.proxy(new Object[]{redPacketReceiveActivity, new Integer(i)}, null, changeQuickRedirect, true, 25324).isSupported) {
            return;
        }
        try {
            // On API 26 translucent or floating activities keep their orientation
            if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(redPacketReceiveActivity)) {
                return;
            }
            redPacketReceiveActivity.setOrientationInternal(i);
        } catch (IllegalArgumentException e) {
            if (!redPacketReceiveActivity.isFinishing()) {
                redPacketReceiveActivity.finish();
            }
        }
    }

    /**
     * On API 26, a translucent or floating activity has its orientation adjusted by
     * ActivityOrientationHelper before creation. The try also covers onCreateInternal and the
     * panels it builds, so an IllegalArgumentException anywhere during creation ends the activity
     * unless it is already finishing.
     */
    public static final void createSafely(RedPacketReceiveActivity redPacketReceiveActivity, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{redPacketReceiveActivity, bundle}, null, changeQuickRedirect, true, 25321).isSupported) {
            return;
        }
        try {
            if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(redPacketReceiveActivity)) {
                ActivityOrientationHelper.fixOrientation(redPacketReceiveActivity);
            }
            redPacketReceiveActivity.onCreateInternal(bundle);
        } catch (IllegalArgumentException e) {
            if (!redPacketReceiveActivity.isFinishing()) {
                redPacketReceiveActivity.finish();
            }
        }
    }

    /**
     * UNINITIALIZED marks an unusable or missing environment; the other three name the panel kinds
     * switchPanel can build.
     */
    @Metadata
    public enum PanelType {
        UNINITIALIZED, OPEN, OVER_DUE, DETAIL;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Companion() {
        }

        /**
         * Delegating constructor used by the Companion field initializer, which passes null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The environment travels through the static pendingOpenEnv rather than Intent extras, so
         * the Intent carries only the target class. A second launch before the first activity
         * reads the field overwrites it.
         */
        public final void launch(Context context, RedPacketOpenEnv redPacketOpenEnv) {
            if (PatchProxy.proxy(new Object[]{context, redPacketOpenEnv}, this, changeQuickRedirect, false, 25314).isSupported) {
                return;
            }
            Intent intent = new Intent(context, RedPacketReceiveActivity.class);
            RedPacketReceiveActivity.pendingOpenEnv = redPacketOpenEnv;
            context.startActivity(intent);
        }
    }
}
