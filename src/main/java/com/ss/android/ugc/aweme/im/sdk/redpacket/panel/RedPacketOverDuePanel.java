/*
 * Builds and drives the red-packet panel shown when the current user can no longer open a packet:
 * it is past due, fully claimed, or already claimed by them. The constructor clears the container,
 * inflates the overdue layout and sets up lazy view lookups that run on first use.
 * showRedPacketData or showOverDuePacket passes a response to the view model, and then
 * bindListeners wires clicks and LiveData observers and fills the texts from the view model's
 * current info. The detail path runs through openDetailPanel, which reuses an open result or a
 * cached detail before asking the view model to load one, and then hands the chosen detail to the
 * listener panel. Show, close and detail window events are reported with a status derived from the
 * same info.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.panel;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.ies.dmt.ui.widget.DmtStatusView;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.im.sdk.redpacket.RedPacketReceiveActivity;
import com.ss.android.ugc.aweme.im.sdk.redpacket.helper.FromPanelInfo;
import com.ss.android.ugc.aweme.im.sdk.redpacket.helper.RedPacketAnimator;
import com.ss.android.ugc.aweme.im.sdk.redpacket.helper.RedPacketEventReporter;
import com.ss.android.ugc.aweme.im.sdk.redpacket.helper.RedPacketLogger;
import com.ss.android.ugc.aweme.im.sdk.redpacket.helper.RedPacketUtils;
import com.ss.android.ugc.aweme.im.sdk.redpacket.helper.SimplePanelInfo;
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketDetailResponse;
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketInfo2;
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketInfoResponse;
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketOpenEnv;
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketOpenResponse;
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketUserInfo;
import com.ss.android.ugc.aweme.im.sdk.redpacket.enums.RedPacketType;
import com.ss.android.ugc.aweme.im.sdk.redpacket.viewmodel.RedPacketDetailViewModel2;
import com.ss.android.ugc.aweme.im.sdk.utils.ImPictureHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;
import com.ss.android.ugc.aweme.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Panel variant whose receive state is fixed to OVER_DUE; its views resolve lazily against the
 * inflated im_red_packet_overdue_panel layout.
 */
@Metadata
public final class RedPacketOverDuePanel extends RedPacketPanel2 {
    /**
     * Each method below checks PatchProxy.proxy first. When the result reports isSupported, its
     * value is returned (or the method just returns) before any of the body's side effects run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * Each Lazy view field is created in the constructor and calls findViewById on its first get,
     * so no lookup happens before the layout is inflated.
     */
    public final Lazy actionView$delegate;
    public final Lazy amountText$delegate;
    public final Lazy bottomView$delegate;
    public final Lazy closeView$delegate;
    /**
     * Backs getContentView2 and resolves the red_packet_top_bg view.
     */
    public final Lazy contentView3$delegate;
    /**
     * Backs getView and resolves the red_packet_container view, which is the panel root handed to
     * the animator and to SimplePanelInfo.
     */
    public final Lazy detailView$delegate;
    public final Lazy headerView$delegate;
    /**
     * Host panel, used for its panel view in the reveal animation, for hidePanel on close, and for
     * bindSendInfo when switching to details.
     */
    public final RedPacketPanel listener;
    public final Lazy messageText$delegate;
    public final Lazy overdueText$delegate;
    /**
     * Set once to OVER_DUE in the constructor; getReceiveState returns it unchanged.
     */
    public final RedPacketReceiveActivity.PanelType panelType;
    /**
     * Backs getContentView and resolves the red_packet_cancel view, whose click closes the panel.
     */
    public final Lazy receiverView$delegate;
    public final Lazy statusView$delegate;
    public final Lazy titleText$delegate;
    /**
     * View model holding the info, open result, detail, loading and error LiveData that this panel
     * reads and observes.
     */
    public final Lazy viewModelLazy$delegate;

    @Override
    public RedPacketReceiveActivity.PanelType getReceiveState() {
        return this.panelType;
    }

    /**
     * Entry point for an info response. It feeds the view model, binds views, then plays the
     * reveal animation from the host's panel view into this panel.
     */
    public final void showRedPacketData(RedPacketInfoResponse redPacketInfoResponse, RedPacketOpenEnv redPacketOpenEnv) {
        if (PatchProxy.proxy(new Object[]{redPacketInfoResponse, redPacketOpenEnv}, this, changeQuickRedirect, false, 25623).isSupported) {
            return;
        }
        // bindListeners ends by reading the info LiveData's current value, so the response is
        // handed to the view model before binding. If no info or user is present at that point,
        // the texts stay unset and no show event is reported.
        getViewModel().handleInfo(redPacketInfoResponse, redPacketOpenEnv);
        bindListeners();
        // Animates from the listener's panel view to this panel's root, content and top-background
        // views, so the host's view must already exist.
        RedPacketAnimator.INSTANCE.animateDetailReveal(this.fragment, this.listener.getPanelView(), getView(), getContentView(), getContentView2());
    }

    /**
     * Entry point for an open response. Unlike showRedPacketData, it plays no reveal animation; it
     * only passes the result to the view model and binds.
     */
    public final void showOverDuePacket(RedPacketOpenResponse redPacketOpenResponse, RedPacketOpenEnv redPacketOpenEnv) {
        if (PatchProxy.proxy(new Object[]{redPacketOpenResponse, redPacketOpenEnv}, this, changeQuickRedirect, false, 25614).isSupported) {
            return;
        }
        getViewModel().handleOpenResult(redPacketOpenResponse, redPacketOpenEnv);
        bindListeners();
    }

    /**
     * Wraps this panel with its root container view for the caller.
     */
    public final SimplePanelInfo createPanel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25628);
        return proxy.isSupported ? (SimplePanelInfo) proxy.result : new SimplePanelInfo(this, getView());
    }

    /**
     * Loads the bottom background image if a picture path is configured. A null or empty path
     * returns early, leaving the layout's own background.
     */
    private final void setupBackground() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25611).isSupported) {
            return;
        }
        String redPacketBgPicturePath = ImPictureHelper.instance.getRedPacketBgPicturePath();
        if (redPacketBgPicturePath == null || redPacketBgPicturePath.length() == 0) {
            return;
        }
        ImPictureHelper.instance.loadBitmap(redPacketBgPicturePath, "/im_red_packet_bottom_bg.png", new com.ss.android.ugc.aweme.im.sdk.BitmapCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onBitmapReady(Bitmap bitmap) {
                // A null bitmap leaves the current background untouched.
                if (PatchProxy.proxy(new Object[]{bitmap}, this, changeQuickRedirect, false, 25606).isSupported || bitmap == null) {
                    return;
                }
                // Goes through requireCloseView, so the lazy lookup of red_packet_bottom_layout
                // runs at callback time, after the constructor has inflated the layout.
                RedPacketOverDuePanel.requireCloseView(RedPacketOverDuePanel.this).setBackground(new BitmapDrawable(bitmap));
            }
        });
    }

    /**
     * Every dismissal query reports a close event first; whether the panel may close is left to
     * the superclass.
     */
    @Override
    public boolean isDismissible() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25617);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        trackWindowEvent("chat_redpacket_window_close");
        return super.isDismissible();
    }

    /**
     * Picks the detail source in a fixed order: an open result is converted to a detail, otherwise
     * a cached detail is used, otherwise a load is started. The open result wins even when a
     * detail is also cached.
     */
    private final void openDetailPanel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25636).isSupported) {
            return;
        }
        RedPacketOpenResponse redPacketOpenResponse = getViewModel().getOpenResultLiveData().getValue();
        if (redPacketOpenResponse != null) {
            RedPacketLogger.INSTANCE.logWarning("RedPacketOverDuePanel", "openDetailPanel by open");
            showDetailPanel(RedPacketDetailResponse.Companion.fromOpenResponse(redPacketOpenResponse));
            return;
        }
        RedPacketDetailResponse redPacketDetailResponse = getViewModel().getDetailLiveData().getValue();
        if (redPacketDetailResponse != null) {
            RedPacketLogger.INSTANCE.logWarning("RedPacketOverDuePanel", "openDetailPanel by detail");
            showDetailPanel(redPacketDetailResponse);
            return;
        }
        RedPacketLogger.INSTANCE.logWarning("RedPacketOverDuePanel", "openDetailPanel fetch detail");
        // No detail yet: the detail LiveData observer in bindListeners calls back into this method
        // when a value arrives, and that call then takes the cached-detail branch unless an open
        // result has appeared meanwhile.
        getViewModel().loadRedPacketDetail();
    }

    /**
     * Wires clicks and observers, then fills the panel from the current info. It is called from
     * both entry points, and each call registers the observers again against the fragment
     * lifecycle.
     */
    private final void bindListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25626).isSupported) {
            return;
        }
        // Tapping the footer opens the detail panel through the same source order as
        // openDetailPanel.
        getBottomView().setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 25599).isSupported) {
                    return;
                }
                RedPacketOverDuePanel.accessOpenDetailPanel(RedPacketOverDuePanel.this);
            }
        });
        // Tapping the red_packet_cancel view reports a close event and asks the host panel to
        // hide.
        getContentView().setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 25600).isSupported) {
                    return;
                }
                RedPacketOverDuePanel.accessTrackWindowEvent(RedPacketOverDuePanel.this, "chat_redpacket_window_close");
                RedPacketOverDuePanel.this.listener.hidePanel();
            }
        });
        // The builder is set before the loading observer below can call showLoading() or reset()
        // on the status view.
        getStatusView().setBuilder(DmtStatusView.Builder.create(this.fragment).withDefaults());
        // True shows the status view's loading state. Any other value, including null or false,
        // resets it.
        getViewModel().getLoadingLiveData().observe(this.fragment, new Observer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void onLoadingChanged(Boolean bool) {
                if (PatchProxy.proxy(new Object[]{bool}, this, changeQuickRedirect, false, 25601).isSupported) {
                    return;
                }
                // areEqual treats a null emission as not loading, so a null never reaches an
                // unboxing step.
                if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
                    RedPacketOverDuePanel.requireStatusView(RedPacketOverDuePanel.this).showLoading();
                } else {
                    RedPacketOverDuePanel.requireStatusView(RedPacketOverDuePanel.this).reset();
                }
            }

            @Override
            public void onChanged(Object obj) {
                onLoadingChanged((Boolean) obj);
            }
        });
        // A new detail value re-enters openDetailPanel rather than using the emitted value
        // directly, so an open result, if present, still takes precedence.
        getViewModel().getDetailLiveData().observe(this.fragment, new Observer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void onDetailChanged(RedPacketDetailResponse redPacketDetailResponse) {
                if (PatchProxy.proxy(new Object[]{redPacketDetailResponse}, this, changeQuickRedirect, false, 25602).isSupported) {
                    return;
                }
                RedPacketOverDuePanel.accessOpenDetailPanel(RedPacketOverDuePanel.this);
            }

            @Override
            public void onChanged(Object obj) {
                onDetailChanged((RedPacketDetailResponse) obj);
            }
        });
        // Any error emission shows a generic request-error toast; the throwable itself is not
        // shown or logged here.
        getViewModel().getErrorLiveData().observe(this.fragment, new Observer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void onErrorChanged(Throwable th) {
                if (PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 25603).isSupported) {
                    return;
                }
                DmtToast.makeNegativeToast(RedPacketOverDuePanel.this.fragment, R.string.im_red_packet_request_err).show();
            }

            @Override
            public void onChanged(Object obj) {
                onErrorChanged((Throwable) obj);
            }
        });
        // Info and user both come from the same info response. A missing response leaves both
        // null.
        RedPacketInfoResponse redPacketInfoResponse = getViewModel().getInfoLiveData().getValue();
        RedPacketInfo2 redPacketInfo2 = redPacketInfoResponse != null ? redPacketInfoResponse.info : null;
        RedPacketUserInfo redPacketUserInfo = redPacketInfoResponse != null ? redPacketInfoResponse.user : null;
        // Both parts are needed because the sender nickname and secUid come from the user, and the
        // title, amount and status come from the info.
        if (redPacketInfo2 == null || redPacketUserInfo == null) {
            RedPacketLogger.INSTANCE.logError("RedPacketOverDuePanel", "refreshByData invalid " + redPacketInfoResponse);
            return;
        }
        // Texts and amount state are filled before the show event is reported, and that event
        // reads the same info.
        showPacketDetails(redPacketInfo2, redPacketUserInfo);
        updateAmountState(redPacketInfo2);
        trackWindowEvent("chat_redpacket_window_show");
    }

    // Patchable static accessors used from the inner listeners and view initializers.
    public static final void accessOpenDetailPanel(RedPacketOverDuePanel panel) {
        if (PatchProxy.proxy(new Object[]{panel}, null, changeQuickRedirect, true, 25622).isSupported) {
            return;
        }
        panel.openDetailPanel();
    }

    public static final DmtStatusView requireStatusView(RedPacketOverDuePanel panel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{panel}, null, changeQuickRedirect, true, 25621);
        return proxy.isSupported ? (DmtStatusView) proxy.result : panel.getStatusView();
    }

    public static final View requireCloseView(RedPacketOverDuePanel panel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{panel}, null, changeQuickRedirect, true, 25613);
        return proxy.isSupported ? (View) proxy.result : panel.getCloseView();
    }

    /**
     * Reports the detail window event, then hands the detail plus this panel's views to the host
     * so it can build the detail panel from them.
     */
    private final void showDetailPanel(RedPacketDetailResponse redPacketDetailResponse) {
        if (PatchProxy.proxy(new Object[]{redPacketDetailResponse}, this, changeQuickRedirect, false, 25635).isSupported) {
            return;
        }
        trackWindowEvent("chat_redpacket_window_detail");
        this.listener.bindSendInfo(redPacketDetailResponse, new FromPanelInfo(this, this.container, getView(), getContentView(), getContentView2(), getCloseView(), getHeaderView()));
    }

    /**
     * Chooses between showing the received amount and showing a reason text. For example, a
     * received amount of 150 sets the amount text from formatCents(150), shows the action view and
     * hides the overdue text.
     */
    private final void updateAmountState(RedPacketInfo2 redPacketInfo2) {
        if (PatchProxy.proxy(new Object[]{redPacketInfo2}, this, changeQuickRedirect, false, 25632).isSupported) {
            return;
        }
        // A positive received amount wins over overdue or all-received, because the user already
        // claimed a share.
        if (redPacketInfo2.getCurUserReceivedAmount() > 0) {
            getAmountText().setText(RedPacketUtils.instance.formatCents(Long.valueOf(redPacketInfo2.getCurUserReceivedAmount())));
            getActionView().setVisibility(View.VISIBLE);
            getOverdueText().setVisibility(View.GONE);
            return;
        }
        // Overdue is checked before all-received. With amount 0, isOverDue true and isAllReceived
        // true, the text shows the formatted due day rather than the all-received message.
        if (redPacketInfo2.isOverDue()) {
            getOverdueText().setText(this.fragment.getResources().getString(R.string.im_red_packet_overdue_at, RedPacketUtils.instance.formatMonthDay(Long.valueOf(redPacketInfo2.getDueTime()))));
        } else if (redPacketInfo2.isAllReceived()) {
            getOverdueText().setText(R.string.im_red_packet_all_received);
        } else {
            // Neither overdue nor all claimed is logged as an error. The overdue text is still
            // made visible below, with whatever text it already had.
            RedPacketLogger.INSTANCE.logError("RedPacketOverDuePanel", "Illegal state when open over-due panel");
        }
        getActionView().setVisibility(View.GONE);
        getOverdueText().setVisibility(View.VISIBLE);
    }

    /**
     * Reports a window event with a status string. It returns silently when info or user is
     * missing, so no events fire before info is loaded.
     */
    private final void trackWindowEvent(String str) {
        RedPacketInfo2 redPacketInfo2;
        String str2;
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 25624).isSupported) {
            return;
        }
        RedPacketUserInfo redPacketUserInfo2 = null;
        RedPacketInfoResponse redPacketInfoResponse = getViewModel().getInfoLiveData().getValue();
        if (redPacketInfoResponse != null) {
            redPacketInfo2 = redPacketInfoResponse.info;
        } else {
            redPacketInfo2 = null;
        }
        RedPacketInfoResponse redPacketInfoResponse2 = getViewModel().getInfoLiveData().getValue();
        if (redPacketInfoResponse2 != null) {
            redPacketUserInfo2 = redPacketInfoResponse2.user;
        }
        if (redPacketInfo2 == null || redPacketUserInfo2 == null) {
            return;
        }
        // Status order differs from updateAmountState: all-received is checked before overdue.
        // With amount 0, all received and overdue, the status is "none_left" even though the panel
        // shows the overdue text.
        if (redPacketInfo2.getCurUserReceivedAmount() > 0) {
            str2 = "opened";
        } else if (redPacketInfo2.isAllReceived()) {
            str2 = "none_left";
        } else {
            // Amount 0, not all received and not overdue gives an empty status string.
            str2 = redPacketInfo2.isOverDue() ? "expired" : "";
        }
        // Whether the sender's secUid is the current user is reported, along with the packet id,
        // type and token from the view model.
        RedPacketEventReporter.INSTANCE.reportEvent(str, getViewModel().getPacketId(), redPacketInfo2.getRedPacketType(), ImUserUtils.isCurrentUser(redPacketUserInfo2.secUid), str2, getViewModel().getPacketToken());
    }

    public static final View accessFindView(RedPacketOverDuePanel panel, int id) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{panel, Integer.valueOf(id)}, null, changeQuickRedirect, true, 25633);
        return proxy.isSupported ? (View) proxy.result : panel.findViewInternal(id);
    }

    /**
     * Searches this.container by id with an unchecked cast to T. An id missing from the container
     * gives null, and a view of another type fails at the caller's cast.
     */
    private final <T extends View> T findViewInternal(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 25629);
        return proxy.isSupported ? (T) proxy.result : (T) this.container.findViewById(i);
    }

    /**
     * Fills the sender line and title, and may hide the footer that opens details.
     */
    private final void showPacketDetails(RedPacketInfo2 redPacketInfo2, RedPacketUserInfo redPacketUserInfo) {
        if (PatchProxy.proxy(new Object[]{redPacketInfo2, redPacketUserInfo}, this, changeQuickRedirect, false, 25630).isSupported) {
            return;
        }
        getMessageText().setText(this.fragment.getResources().getString(R.string.im_red_packet_sender, redPacketUserInfo.nickname));
        getTitleText().setText(redPacketInfo2.getTitle());
        // The footer is hidden only when all four conditions hold: a SINGLE_FIXED packet, a sender
        // other than the current user, nothing received by the user, and the packet overdue. In
        // that case the detail panel can no longer be opened by tapping the footer.
        if (redPacketInfo2.getRedPacketType() == RedPacketType.SINGLE_FIXED.getValue() && !ImUserUtils.isCurrentUser(redPacketUserInfo.secUid) && redPacketInfo2.getCurUserReceivedAmount() <= 0 && redPacketInfo2.isOverDue()) {
            getBottomView().setVisibility(View.GONE);
        }
    }

    public static final void accessTrackWindowEvent(RedPacketOverDuePanel panel, String event) {
        if (PatchProxy.proxy(new Object[]{panel, event}, null, changeQuickRedirect, true, 25627).isSupported) {
            return;
        }
        panel.trackWindowEvent(event);
    }

    /**
     * Each getter below returns its Lazy's value, so the first call does the findViewById lookup
     * and later calls reuse the same view.
     */
    private final DmtStatusView getStatusView() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25625);
        return proxy.isSupported ? (DmtStatusView) proxy.result : (DmtStatusView) this.statusView$delegate.getValue();
    }

    private final View getHeaderView() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25608);
        return proxy.isSupported ? (View) proxy.result : (View) this.headerView$delegate.getValue();
    }

    /**
     * Backed by contentView3$delegate, which resolves red_packet_top_bg.
     */
    private final View getContentView2() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25610);
        return proxy.isSupported ? (View) proxy.result : (View) this.contentView3$delegate.getValue();
    }

    private final View getActionView() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25618);
        return proxy.isSupported ? (View) proxy.result : (View) this.actionView$delegate.getValue();
    }

    private final DmtTextView getAmountText() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25631);
        return proxy.isSupported ? (DmtTextView) proxy.result : (DmtTextView) this.amountText$delegate.getValue();
    }

    private final DmtTextView getOverdueText() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25637);
        return proxy.isSupported ? (DmtTextView) proxy.result : (DmtTextView) this.overdueText$delegate.getValue();
    }

    /**
     * Resolves red_packet_bottom_layout. It is both the target of the loaded background bitmap and
     * one of the views handed to the host in FromPanelInfo.
     */
    private final View getCloseView() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25619);
        return proxy.isSupported ? (View) proxy.result : (View) this.closeView$delegate.getValue();
    }

    private final DmtTextView getMessageText() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25616);
        return proxy.isSupported ? (DmtTextView) proxy.result : (DmtTextView) this.messageText$delegate.getValue();
    }

    private final DmtTextView getTitleText() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25612);
        return proxy.isSupported ? (DmtTextView) proxy.result : (DmtTextView) this.titleText$delegate.getValue();
    }

    /**
     * Resolves red_packet_footer, the view whose click opens details and which showPacketDetails
     * may hide.
     */
    private final View getBottomView() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25615);
        return proxy.isSupported ? (View) proxy.result : (View) this.bottomView$delegate.getValue();
    }

    /**
     * The view model comes from a Lazy built in the constructor with the activity, so it is
     * created on first use.
     */
    private final RedPacketDetailViewModel2 getViewModel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25609);
        return proxy.isSupported ? (RedPacketDetailViewModel2) proxy.result : (RedPacketDetailViewModel2) this.viewModelLazy$delegate.getValue();
    }

    /**
     * Root view of this panel, red_packet_container.
     */
    @Override
    public View getView() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25634);
        return proxy.isSupported ? (View) proxy.result : (View) this.detailView$delegate.getValue();
    }

    /**
     * Resolves red_packet_cancel, the view whose click closes the panel.
     */
    @Override
    public View getContentView() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25620);
        return proxy.isSupported ? (View) proxy.result : (View) this.receiverView$delegate.getValue();
    }

    /**
     * Holds no state or members beyond its constructors.
     */
    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Sets up the lazy lookups first, then replaces the container's contents with the overdue
     * layout, then starts the background load.
     */
    public RedPacketOverDuePanel(androidx.fragment.app.FragmentActivity fragmentActivity, ViewGroup viewGroup, RedPacketPanel redPacketPanel) {
        super(fragmentActivity, viewGroup);
        this.listener = redPacketPanel;
        // None of these Function0 bodies run here; each runs on its field's first getValue, after
        // the inflate call at the end of the constructor.
        this.statusView$delegate = LazyKt.lazy(new Function0<DmtStatusView>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final DmtStatusView invoke() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25604);
                return proxy.isSupported ? (DmtStatusView) proxy.result : (DmtStatusView) RedPacketOverDuePanel.accessFindView(RedPacketOverDuePanel.this, R.id.dmt_status_view);
            }
        });
        this.headerView$delegate = LazyKt.lazy(new Function0<View>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final View invoke() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25593);
                return proxy.isSupported ? (View) proxy.result : RedPacketOverDuePanel.accessFindView(RedPacketOverDuePanel.this, R.id.red_packet_header);
            }
        });
        this.contentView3$delegate = LazyKt.lazy(new Function0<View>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final View invoke() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25595);
                return proxy.isSupported ? (View) proxy.result : RedPacketOverDuePanel.accessFindView(RedPacketOverDuePanel.this, R.id.red_packet_top_bg);
            }
        });
        this.actionView$delegate = LazyKt.lazy(new Function0<View>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final View invoke() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25589);
                return proxy.isSupported ? (View) proxy.result : RedPacketOverDuePanel.accessFindView(RedPacketOverDuePanel.this, R.id.red_packet_action);
            }
        });
        this.amountText$delegate = LazyKt.lazy(new Function0<DmtTextView>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final DmtTextView invoke() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25590);
                return proxy.isSupported ? (DmtTextView) proxy.result : (DmtTextView) RedPacketOverDuePanel.accessFindView(RedPacketOverDuePanel.this, R.id.red_packet_total_text);
            }
        });
        this.overdueText$delegate = LazyKt.lazy(new Function0<DmtTextView>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final DmtTextView invoke() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25598);
                return proxy.isSupported ? (DmtTextView) proxy.result : (DmtTextView) RedPacketOverDuePanel.accessFindView(RedPacketOverDuePanel.this, R.id.red_packet_overdue_text);
            }
        });
        this.closeView$delegate = LazyKt.lazy(new Function0<View>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final View invoke() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25591);
                return proxy.isSupported ? (View) proxy.result : RedPacketOverDuePanel.accessFindView(RedPacketOverDuePanel.this, R.id.red_packet_bottom_layout);
            }
        });
        this.messageText$delegate = LazyKt.lazy(new Function0<DmtTextView>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final DmtTextView invoke() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25605);
                return proxy.isSupported ? (DmtTextView) proxy.result : (DmtTextView) RedPacketOverDuePanel.accessFindView(RedPacketOverDuePanel.this, R.id.general_notice_title);
            }
        });
        this.titleText$delegate = LazyKt.lazy(new Function0<DmtTextView>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final DmtTextView invoke() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25594);
                return proxy.isSupported ? (DmtTextView) proxy.result : (DmtTextView) RedPacketOverDuePanel.accessFindView(RedPacketOverDuePanel.this, R.id.item_text);
            }
        });
        this.bottomView$delegate = LazyKt.lazy(new Function0<View>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final View invoke() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25596);
                return proxy.isSupported ? (View) proxy.result : RedPacketOverDuePanel.accessFindView(RedPacketOverDuePanel.this, R.id.red_packet_footer);
            }
        });
        // Created lazily with the activity, so the view model is obtained only when a method first
        // needs it.
        this.viewModelLazy$delegate = LazyKt.lazy(new ViewModelInitializer2(fragmentActivity));
        this.panelType = RedPacketReceiveActivity.PanelType.OVER_DUE;
        this.detailView$delegate = LazyKt.lazy(new Function0<View>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final View invoke() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25597);
                return proxy.isSupported ? (View) proxy.result : RedPacketOverDuePanel.accessFindView(RedPacketOverDuePanel.this, R.id.red_packet_container);
            }
        });
        this.receiverView$delegate = LazyKt.lazy(new Function0<View>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final View invoke() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25592);
                return proxy.isSupported ? (View) proxy.result : RedPacketOverDuePanel.accessFindView(RedPacketOverDuePanel.this, R.id.red_packet_cancel);
            }
        });
        // Clears any views already in the container so the inflated overdue layout becomes its
        // only content before any lazy lookup runs.
        viewGroup.removeAllViews();
        // Inflates with attachToRoot true, so the layout's views are added straight into
        // viewGroup.
        LayoutInflater.from(fragmentActivity).inflate(R.layout.im_red_packet_overdue_panel, viewGroup, true);
        // Runs after inflation, so the background callback's close-view lookup finds the inflated
        // bottom layout.
        setupBackground();
    }
}
