/*
 * Runs the red packet panel shown before a packet is opened. The constructor inflates the layout
 * into the given container and loads the two backgrounds; child views are looked up lazily.
 * bindData passes the info response to the view model, then refreshByData fills the avatar, sender
 * and title, and wires the buttons and two LiveData observers. A tap on open starts a spinning
 * ring and asks the view model to open. The observers route the result or error to handlers that
 * hand off to the listener panel, show a failure title, or start verification with this panel as
 * callback.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.panel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import bolts.Task;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.api.exceptions.server.ApiCallback;
import com.ss.android.ugc.aweme.base.ui.AvatarImageView;
import com.ss.android.ugc.aweme.im.sdk.BitmapCallback;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.redpacket.RedPacketReceiveActivity;
import com.ss.android.ugc.aweme.im.sdk.redpacket.enums.OpenStatus;
import com.ss.android.ugc.aweme.im.sdk.redpacket.enums.ReceiveStatus;
import com.ss.android.ugc.aweme.im.sdk.redpacket.helper.FromPanelInfo;
import com.ss.android.ugc.aweme.im.sdk.redpacket.helper.RedPacketAnimator;
import com.ss.android.ugc.aweme.im.sdk.redpacket.helper.RedPacketEventReporter;
import com.ss.android.ugc.aweme.im.sdk.redpacket.helper.RedPacketLogger;
import com.ss.android.ugc.aweme.im.sdk.redpacket.helper.RedPacketUtils;
import com.ss.android.ugc.aweme.im.sdk.redpacket.helper.SimplePanelInfo;
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketInfo2;
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketInfoResponse;
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketOpenEnv;
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketOpenResponse;
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketUserInfo;
import com.ss.android.ugc.aweme.im.sdk.redpacket.viewmodel.RedPacketOpenViewModel;
import com.ss.android.ugc.aweme.im.sdk.utils.AnimationHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.ImPictureHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;

import java.util.concurrent.Callable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 拆红包的面板，还包含，错误、过期、抢完了的大内容面板
 */
@Metadata
public final class RedPacketOpenPanel extends RedPacketPanel2 implements RedPacketUtils.VerifyListener {
    /**
     * Passed to the PatchProxy.proxy check at the top of most methods here. When the proxy reports
     * isSupported, the method returns at once, using the proxy's result if it has one, and its own
     * body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final Companion Companion = new Companion(null);


    /**
     * 顶面的背景
     */
    public final Lazy topBackground;
    /**
     * 拆红包后，下面的背景
     */
    public final Lazy bottomBackground;


    /**
     * 头像
     */
    public final Lazy avatarView;
    /**
     * Lazily bound to general_notice_title. refreshByData puts the formatted sender string there,
     * or null when the response has no user.
     */
    public final Lazy senderNameView;
    /**
     * Lazily bound to item_text. It shows the packet title, and showOpenFailed replaces that with
     * the open-failed text.
     */
    public final Lazy titleView;

    // 拆前面板的组件
    /**
     * 拆红包按钮
     */
    public final Lazy openButton;
    /**
     * 拆按钮周边的圆圈
     */
    public final Lazy openingImage;
    /**
     * 拆按钮上面的文字，按钮没有文字去，放这里面了
     */
    public final Lazy openButtonText;

    /**
     * Resolved through ViewModelInitializer with the constructor's activity on first read. It owns
     * the info, opening-state, result and error LiveData that this panel reads instead of keeping
     * its own copies.
     */
    public final Lazy viewModel;
    /**
     * Outer panel that receives every hand-off from here: hidePanel on close, bindSendData for
     * received, bindDetail for expired, and getPanelView for the reveal animation.
     */
    public final RedPacketPanel listener;

    @Override
    public RedPacketReceiveActivity.PanelType getReceiveState() {
        // Always OPEN, because receiveMode is a final field set at construction.
        return receiveMode;
    }

    /**
     * 领取模式
     */
    public final RedPacketReceiveActivity.PanelType receiveMode = RedPacketReceiveActivity.PanelType.OPEN;

    /**
     * Task.call with UI_THREAD_EXECUTOR runs the view updates on the main thread, whatever thread
     * calls this callback. The log line is written at once on the calling thread.
     */
    @Override
    public void onRedPacketVerifyEnd(final String message, final boolean shouldShow) {
        // The boolean is passed to the proxy as a Byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(new Object[]{message, Byte.valueOf(shouldShow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 25569).isSupported) {
            return;
        }
        RedPacketLogger.INSTANCE.logWarning("RedPacketOpenPanel", "onRedPacketVerifyEnd: " + message);
        Task.call(new Callable<Unit>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Unit call() {
                applyVerifyResult();
                return Unit.INSTANCE;
            }

            public final void applyVerifyResult() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25545).isSupported) {
                    return;
                }
                // Undoes what openRedPacket set: the button is shown and enabled again with the
                // open label and enabled colour, and the ring stops and is hidden. The user can
                // then tap again.
                RedPacketOpenPanel.openButtonOf(RedPacketOpenPanel.this).setVisibility(View.VISIBLE);
                RedPacketOpenPanel.openButtonOf(RedPacketOpenPanel.this).setEnabled(true);
                RedPacketOpenPanel.openButtonTextOf(RedPacketOpenPanel.this).setText(R.string.im_red_packet_open);
                RedPacketOpenPanel.openButtonTextOf(RedPacketOpenPanel.this).setTextColor(RedPacketOpenPanel.this.fragment.getResources().getColor(R.color.im_red_packet_confirm_enabled));
                AnimationHelper.cancelAnimation(RedPacketOpenPanel.openingImageOf(RedPacketOpenPanel.this));
                RedPacketOpenPanel.openingImageOf(RedPacketOpenPanel.this).setVisibility(View.GONE);
                // The toast choice depends on both values. With a non-empty message, that text is
                // toasted whatever shouldShow is. With a null or empty message, the generic
                // request-error toast appears only if shouldShow is true. For example, ("", false)
                // shows nothing and (null, true) shows the generic error.
                if (message == null || message.length() == 0) {
                    if (shouldShow) {
                        DmtToast.makeToast(RedPacketOpenPanel.this.fragment, R.string.im_red_packet_request_err).show();
                        return;
                    }
                    return;
                }
                Context context = RedPacketOpenPanel.this.fragment;
                String msg = message;
                DmtToast.makeToast(context, msg).show();
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Returns the close button view, not the packet container that getView returns.
     */
    @Override
    public View getContentView() {
        return getCloseButton();
    }

    /**
     * Hides the open button and stops the ring animation, but leaves the ring's visibility as it
     * was. Hiding the button is what makes later close reports say "failed" instead of "unopened".
     */
    private final void showOpenFailed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25574).isSupported) {
            return;
        }
        getOpenButton().setVisibility(View.GONE);
        AnimationHelper.cancelAnimation(getOpeningImage());
        getTitleView().setText(R.string.im_red_packet_open_failed);
        reportEvent("chat_redpacket_window_show", "failed");
    }

    /**
     * 加载背景图
     */
    private final void loadBackgrounds() {
        // Runs only when the picture path is non-empty; otherwise the layout's own backgrounds
        // stay. Both images come from the same base path with different file names. A null bitmap
        // is ignored, so a failed load keeps the existing background.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25557).isSupported) {
            return;
        }
        ImPictureHelper pictureHelper = ImPictureHelper.instance;
        String redPacketBgPicturePath = pictureHelper.getRedPacketBgPicturePath();
        if (redPacketBgPicturePath != null && redPacketBgPicturePath.length() != 0) {
            ImPictureHelper topHelper = ImPictureHelper.instance;
            String pictureSource1 = redPacketBgPicturePath;
            topHelper.loadBitmap(pictureSource1, "/im_open_red_packet_bg_top.png", new BitmapCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onBitmapReady(Bitmap bitmap) {
                    if (!PatchProxy.proxy(new Object[]{bitmap}, this, changeQuickRedirect, false, 25552).isSupported && bitmap != null) {
                        RedPacketOpenPanel.topBackgroundOf(RedPacketOpenPanel.this).setBackground(new BitmapDrawable(bitmap));
                    }
                }
            });
            ImPictureHelper bottomHelper = ImPictureHelper.instance;
            String pictureSource2 = redPacketBgPicturePath;
            bottomHelper.loadBitmap(pictureSource2, "/im_red_packet_bottom_bg.png", new BitmapCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onBitmapReady(Bitmap bitmap) {
                    if (!PatchProxy.proxy(new Object[]{bitmap}, this, changeQuickRedirect, false, 25553).isSupported && bitmap != null) {
                        RedPacketOpenPanel.bottomBackgroundOf(RedPacketOpenPanel.this).setBackground(new BitmapDrawable(bitmap));
                    }
                }
            });
            return;
        }
    }

    @Override
    public boolean isDismissible() {
        // Unlike most methods here, this one returns the proxy's Boolean result when the proxy
        // reports isSupported.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25562);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // A close is reported before the base class decides. The status comes from the open
        // button: visible gives "unopened", and hidden (after showOpenFailed) gives "failed".
        reportEvent("chat_redpacket_window_close", getOpenButton().getVisibility() == View.VISIBLE ? "unopened" : "failed");
        return super.isDismissible();
    }

    /**
     * Reads the latest value from openResultData instead of the value passed to the observer. With
     * no value, it logs and leaves the UI unchanged.
     */
    private final void handleOpenResult() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25568).isSupported) {
            return;
        }
        RedPacketOpenResponse response = getViewModel().getOpenResultData().getValue();
        if (response == null) {
            RedPacketLogger.INSTANCE.logError("RedPacketOpenPanel", "onRedPacketOpenResult response invalid");
            return;
        }
        // A bizCode other than SUCCESS goes to verification with the server's message and auth
        // URL, and this panel is the listener. The button stays disabled with the ring spinning
        // here; onRedPacketVerifyEnd is the code in this class that restores it.
        if (response.bizCode != OpenStatus.SUCCESS.getValue()) {
            RedPacketUtils.instance.verifyByBizCode(fragment, response.bizCode, response.bizMsg, response.authUrl, this);
            return;
        }
        int openStatus = response.openStatus;
        // SUCCESS or ALREADY_RECEIVED hands off to the received view. OVER or DUE hands off to the
        // expired detail. Any other status, including unknown values, shows the failure title on
        // this panel.
        if (openStatus == ReceiveStatus.SUCCESS.getValue() || openStatus == ReceiveStatus.ALREADY_RECEIVED.getValue()) {
            showReceived(response);
        } else if (openStatus == ReceiveStatus.OVER.getValue() || openStatus == ReceiveStatus.DUE.getValue()) {
            showExpired(response);
        } else {
            showOpenFailed();
        }
    }


    /**
     * Logs the error message and, when the error is an ApiCallback, its server response, then
     * shows the failure state. A null error is logged as "null" and still leads to showOpenFailed.
     */
    private final void handleOpenError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25583).isSupported) {
            return;
        }
        Throwable error = getViewModel().getErrorData().getValue();
        RedPacketLogger redPacketLogger = RedPacketLogger.INSTANCE;
        StringBuilder sb = new StringBuilder();
        sb.append("onRedPacketOpenError: error=");
        sb.append(error == null ? null : error.getMessage());
        sb.append(", response=");
        // Any other error type is nulled before the cast, so the cast cannot throw and "null" is
        // logged for the response.
        if (!(error instanceof ApiCallback)) {
            error = null;
        }
        ApiCallback aCallback = (ApiCallback) error;
        sb.append(aCallback == null ? null : aCallback.getResponse());
        redPacketLogger.logError("RedPacketOpenPanel", sb.toString());
        showOpenFailed();
    }

    /**
     * 刷新面板数据
     */
    private final void refreshByData() {
        // Does nothing but log unless the view model holds a valid info response. Each call sets
        // the click listeners again and adds another observer pair, so every extra call makes one
        // more handler run per LiveData change. The inherited fragment serves both as the Context
        // for resources and toasts and as the lifecycle owner.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25580).isSupported) {
            return;
        }
        RedPacketInfoResponse response = getViewModel().getOpenInfoData().getValue();
        if (response != null && response.isValid()) {
            AvatarImageView avatar = getAvatarView();
            RedPacketUserInfo user = response.user;
            // With no user, the avatar is bound with a null URL.
            ImFrescoHelper.bindAvatar(avatar, user == null ? null : user.avatar);
            DmtTextView senderName = getSenderNameView();
            RedPacketUserInfo user2 = response.user;
            String str = null;
            // A missing nickname is formatted as an empty string, and a missing user clears the
            // text to null.
            senderName.setText(user2 == null ? null : fragment.getResources().getString(R.string.im_red_packet_sender, user2.nickname == null ? "" : user2.nickname));
            DmtTextView title = getTitleView();
            RedPacketInfo2 info = response.info;
            if (info != null) {
                str = info.getTitle();
            }
            title.setText(str);
            getCloseButton().setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View it) {
                    if (PatchProxy.proxy(new Object[]{it}, this, changeQuickRedirect, false, 25547).isSupported) {
                        return;
                    }
                    // Uses the same open-button visibility rule as isDismissible, so both close
                    // paths report the same status.
                    String status = RedPacketOpenPanel.openButtonOf(RedPacketOpenPanel.this).getVisibility() == View.VISIBLE ? "unopened" : "failed";
                    RedPacketOpenPanel.reportEventOf(RedPacketOpenPanel.this, "chat_redpacket_window_close", status);
                    RedPacketOpenPanel.this.listener.hidePanel();
                }
            });
            getOpenButton().setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View it) {
                    if (PatchProxy.proxy(new Object[]{it}, this, changeQuickRedirect, false, 25548).isSupported) {
                        return;
                    }
                    RedPacketOpenPanel.openRedPacketOf(RedPacketOpenPanel.this);
                }
            });
            // Both observers ignore the value they get and let the handlers re-read the LiveData.
            // If a value is already set, LiveData delivers it once the owner is active, so a
            // handler can run without a new tap.
            getViewModel().getOpenResultData().observe(fragment, new Observer() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onChanged(Object obj) {
                    onOpenResult((RedPacketOpenResponse) obj);
                }

                private final void onOpenResult(RedPacketOpenResponse it) {
                    if (PatchProxy.proxy(new Object[]{it}, this, changeQuickRedirect, false, 25549).isSupported) {
                        return;
                    }
                    RedPacketOpenPanel.handleOpenResultOf(RedPacketOpenPanel.this);
                }
            });
            getViewModel().getErrorData().observe(fragment, new Observer() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onChanged(Object obj) {
                    onOpenError((Throwable) obj);
                }

                private final void onOpenError(Throwable it) {
                    if (!PatchProxy.proxy(new Object[]{it}, this, changeQuickRedirect, false, 25550).isSupported) {
                        RedPacketOpenPanel.handleOpenErrorOf(RedPacketOpenPanel.this);
                    }
                }
            });
            // Reported only after the views and listeners are in place, and only when reportEvent
            // finds both info and user.
            reportEvent("chat_redpacket_window_show", "unopened");
            return;
        }
        RedPacketLogger redPacketLogger = RedPacketLogger.INSTANCE;
        redPacketLogger.logError("RedPacketOpenPanel", "refreshByData invalid: " + response);
    }

    /**
     * 开红包
     */
    private final void openRedPacket() {
        // Guards against a second request while one is running. The guard trusts the view model's
        // opening state, which this method does not set. A null or false state counts as not
        // opening.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25585).isSupported) {
            return;
        }
        Object isOpen = getViewModel().getOpeningStateData().getValue();
        RedPacketLogger redPacketLogger = RedPacketLogger.INSTANCE;
        redPacketLogger.logWarning("RedPacketOpenPanel", "openRedPacket: isOpening=" + isOpen);
        // 正在拆红包时不重复请求
        if (Intrinsics.areEqual(isOpen, Boolean.valueOf(true))) {
            return;
        }
        // Disabling the button and switching its label and colour shows the opening state.
        // onRedPacketVerifyEnd is the code here that reverses it.
        getOpenButton().setEnabled(false);
        getOpenButtonText().setText(R.string.im_red_packet_opening);
        getOpenButtonText().setTextColor(fragment.getResources().getColor(R.color.im_red_packet_confirm_disabled));
        getOpeningImage().setVisibility(View.VISIBLE);
        // Cancelling first keeps the ring from stacking a second rotation on one that is still
        // running.
        AnimationHelper.cancelAnimation(getOpeningImage());
        getOpeningImage().startAnimation(AnimationHelper.createRotateAnimation(800, null));
        getViewModel().openRedPacket();
    }

    /**
     * Static bridge that lets the anonymous callbacks reach a private getter. Like the other
     * static *Of methods, it consults PatchProxy with a null receiver and the static flag set.
     */
    public static final View openButtonOf(RedPacketOpenPanel panel) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{panel}, null, changeQuickRedirect, true, 25570);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return panel.getOpenButton();
    }

    /**
     * Called from the open button's click listener.
     */
    public static final void openRedPacketOf(RedPacketOpenPanel panel) {
        if (PatchProxy.proxy(new Object[]{panel}, null, changeQuickRedirect, true, 25564).isSupported) {
            return;
        }
        panel.openRedPacket();
    }

    /**
     * Bridge from the result observer to the private handler.
     */
    public static final void handleOpenResultOf(RedPacketOpenPanel panel) {
        if (PatchProxy.proxy(new Object[]{panel}, null, changeQuickRedirect, true, 25565).isSupported) {
            return;
        }
        panel.handleOpenResult();
    }

    public static final void handleOpenErrorOf(RedPacketOpenPanel panel) {
        if (PatchProxy.proxy(new Object[]{panel}, null, changeQuickRedirect, true, 25563).isSupported) {
            return;
        }
        panel.handleOpenError();
    }

    public static final DmtTextView openButtonTextOf(RedPacketOpenPanel panel) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{panel}, null, changeQuickRedirect, true, 25576);
        if (proxyResult.isSupported) {
            return (DmtTextView) proxyResult.result;
        }
        return panel.getOpenButtonText();
    }

    public static final ImageView openingImageOf(RedPacketOpenPanel panel) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{panel}, null, changeQuickRedirect, true, 25582);
        if (proxyResult.isSupported) {
            return (ImageView) proxyResult.result;
        }
        return panel.getOpeningImage();
    }

    /**
     * Looks up the view in the container that the constructor inflated into. The cast is
     * unchecked, so a wrong type fails where the result is used, and an absent id gives null.
     */
    private final <T extends View> T findView(int id) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(id)}, this, changeQuickRedirect, false, 25584);
        if (proxyResult.isSupported) {
            return (T) proxyResult.result;
        }
        return (T) container.findViewById(id);
    }

    /**
     * Leaves this panel's views as they are and passes the response, with this panel and its
     * packet container, to the listener's detail view.
     */
    private final void showExpired(RedPacketOpenResponse openResponse) {
        if (PatchProxy.proxy(new Object[]{openResponse}, this, changeQuickRedirect, false, 25560).isSupported) {
            return;
        }
        View contentView = getView();
        SimplePanelInfo panelInfo = new SimplePanelInfo(this, contentView);
        listener.bindDetail(openResponse, panelInfo);
    }

    public static final View topBackgroundOf(RedPacketOpenPanel panel) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{panel}, null, changeQuickRedirect, true, 25586);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return panel.getTopBackground();
    }

    public static final View bottomBackgroundOf(RedPacketOpenPanel panel) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{panel}, null, changeQuickRedirect, true, 25573);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return panel.getBottomBackground();
    }

    /**
     * Passes the container, packet view, close button and both backgrounds to the listener with
     * the response. The received view can then take over or animate these existing views.
     */
    private final void showReceived(RedPacketOpenResponse openResponse) {
        if (PatchProxy.proxy(new Object[]{openResponse}, this, changeQuickRedirect, false, 25572).isSupported) {
            return;
        }
        FromPanelInfo panelInfo = new FromPanelInfo(this, container, getView(), getCloseButton(), getTopBackground(), getBottomBackground(), null, 64, null);
        listener.bindSendData(openResponse, panelInfo);
    }

    /**
     * Bridge that the lazy initializers in the constructor use to call the private findView.
     */
    public static final View findViewOf(RedPacketOpenPanel panel, int id) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{panel, Integer.valueOf(id)}, null, changeQuickRedirect, true, 25588);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return panel.findView(id);
    }

    /**
     * 上报红包弹窗事件，红包信息或发送者缺失时不上报
     */
    private final void reportEvent(String event, String status) {
        if (PatchProxy.proxy(new Object[]{event, status}, this, changeQuickRedirect, false, 25558).isSupported) {
            return;
        }
        RedPacketInfoResponse response = getViewModel().getOpenInfoData().getValue();
        RedPacketUserInfo user = null;
        RedPacketInfo2 info;
        if (response != null) {
            info = response.info;
        } else {
            info = null;
        }
        RedPacketInfoResponse response2 = getViewModel().getOpenInfoData().getValue();
        if (response2 != null) {
            user = response2.user;
        }
        if (info != null && user != null) {
            RedPacketEventReporter.INSTANCE.reportEvent(event, getViewModel().getPacketId(), info.getRedPacketType(),
                    ImUserUtils.isCurrentUser(user.secUid), status, getViewModel().getPacketToken());
        }
    }


    /**
     * Order matters here. The lazies only record how to find views, and Kotlin lazy caches its
     * first result. The container is cleared and the layout inflated before any lazy is read, so
     * no lookup runs early and caches null.
     */
    public RedPacketOpenPanel(FragmentActivity ac, ViewGroup container, RedPacketPanel listener) {
        super(ac, container);
        this.listener = listener;
        this.topBackground = LazyKt.lazy((Function0) new Function0<View>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final View invoke() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25544);
                if (proxyResult.isSupported) {
                    return (View) proxyResult.result;
                }
                return RedPacketOpenPanel.findViewOf(RedPacketOpenPanel.this, R.id.red_packet_top_bg);
            }
        });
        this.bottomBackground = LazyKt.lazy((Function0) new Function0<View>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final View invoke() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25538);
                if (proxyResult.isSupported) {
                    return (View) proxyResult.result;
                }
                return RedPacketOpenPanel.findViewOf(RedPacketOpenPanel.this, R.id.red_packet_bottom_layout);
            }
        });
        this.avatarView = LazyKt.lazy((Function0) new Function0<AvatarImageView>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final AvatarImageView invoke() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25537);
                if (proxyResult.isSupported) {
                    return (AvatarImageView) proxyResult.result;
                }
                return (AvatarImageView) RedPacketOpenPanel.findViewOf(RedPacketOpenPanel.this, R.id.red_packet_avatar);
            }
        });
        this.senderNameView = LazyKt.lazy((Function0) new Function0<DmtTextView>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final DmtTextView invoke() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25551);
                if (proxyResult.isSupported) {
                    return (DmtTextView) proxyResult.result;
                }
                return (DmtTextView) RedPacketOpenPanel.findViewOf(RedPacketOpenPanel.this, R.id.general_notice_title);
            }
        });
        this.titleView = LazyKt.lazy((Function0) new Function0<DmtTextView>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final DmtTextView invoke() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25543);
                if (proxyResult.isSupported) {
                    return (DmtTextView) proxyResult.result;
                }
                return (DmtTextView) RedPacketOpenPanel.findViewOf(RedPacketOpenPanel.this, R.id.item_text);
            }
        });
        this.openButton = LazyKt.lazy((Function0) new Function0<View>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final View invoke() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25540);
                if (proxyResult.isSupported) {
                    return (View) proxyResult.result;
                }
                return RedPacketOpenPanel.findViewOf(RedPacketOpenPanel.this, R.id.red_packet_confirm);
            }
        });
        this.openingImage = LazyKt.lazy((Function0) new Function0<ImageView>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final ImageView invoke() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25541);
                if (proxyResult.isSupported) {
                    return (ImageView) proxyResult.result;
                }
                // The ring around the open button is the view with id publish_progress_bar_view in
                // this layout.
                return (ImageView) RedPacketOpenPanel.findViewOf(RedPacketOpenPanel.this, R.id.publish_progress_bar_view);
            }
        });
        this.openButtonText = LazyKt.lazy((Function0) new Function0<DmtTextView>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final DmtTextView invoke() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25542);
                if (proxyResult.isSupported) {
                    return (DmtTextView) proxyResult.result;
                }
                return (DmtTextView) RedPacketOpenPanel.findViewOf(RedPacketOpenPanel.this, R.id.red_packet_open_text);
            }
        });
        // The view model is also lazy, so it is fetched for the activity on first use.
        this.viewModel = LazyKt.lazy((Function0) new ViewModelInitializer(ac));
        this.packetContainer = LazyKt.lazy((Function0) new Function0<View>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final View invoke() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25546);
                if (proxyResult.isSupported) {
                    return (View) proxyResult.result;
                }
                return RedPacketOpenPanel.findViewOf(RedPacketOpenPanel.this, R.id.red_packet_container);
            }
        });
        this.closeButton = LazyKt.lazy((Function0) new Function0<ImageView>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final ImageView invoke() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25539);
                if (proxyResult.isSupported) {
                    return (ImageView) proxyResult.result;
                }
                return (ImageView) RedPacketOpenPanel.findViewOf(RedPacketOpenPanel.this, R.id.red_packet_cancel);
            }
        });
        // Replaces whatever the container showed before and makes sure it is visible.
        container.removeAllViews();
        container.setVisibility(View.VISIBLE);
        // attachToRoot is true, so the inflated views become children of container, where findView
        // searches.
        LayoutInflater.from(ac).inflate(R.layout.im_red_packet_open_panel, container, true);
        // Runs after inflation, so the background views exist when the bitmap callbacks resolve
        // them.
        loadBackgrounds();
    }

    /**
     * Bridge that the close button's click listener uses to report events.
     */
    public static final void reportEventOf(RedPacketOpenPanel panel, String event, String status) {
        if (PatchProxy.proxy(new Object[]{panel, event, status}, null, changeQuickRedirect, true, 25579).isSupported) {
            return;
        }
        panel.reportEvent(event, status);
    }

    private final View getTopBackground() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25556);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // Like the other private getters, this triggers the lazy lookup on first call and returns
        // the cached view afterwards.
        return (View) this.topBackground.getValue();
    }

    private final View getBottomBackground() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25566);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return (View) this.bottomBackground.getValue();
    }


    private final AvatarImageView getAvatarView() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25561);
        if (proxyResult.isSupported) {
            return (AvatarImageView) proxyResult.result;
        }
        return (AvatarImageView) this.avatarView.getValue();
    }

    private final DmtTextView getSenderNameView() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25559);
        if (proxyResult.isSupported) {
            return (DmtTextView) proxyResult.result;
        }
        return (DmtTextView) this.senderNameView.getValue();
    }

    private final DmtTextView getTitleView() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25567);
        if (proxyResult.isSupported) {
            return (DmtTextView) proxyResult.result;
        }
        return (DmtTextView) this.titleView.getValue();
    }

    private final View getOpenButton() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25575);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return (View) this.openButton.getValue();
    }

    private final ImageView getOpeningImage() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25578);
        if (proxyResult.isSupported) {
            return (ImageView) proxyResult.result;
        }
        return (ImageView) this.openingImage.getValue();
    }

    private final DmtTextView getOpenButtonText() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25571);
        if (proxyResult.isSupported) {
            return (DmtTextView) proxyResult.result;
        }
        return (DmtTextView) this.openButtonText.getValue();
    }

    private final RedPacketOpenViewModel getViewModel() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25581);
        if (proxyResult.isSupported) {
            return (RedPacketOpenViewModel) proxyResult.result;
        }
        return (RedPacketOpenViewModel) this.viewModel.getValue();
    }

    /**
     * Lazily bound to red_packet_container. getView returns it as this panel's view for the
     * hand-offs and the reveal animation.
     */
    public final Lazy packetContainer;
    /**
     * Lazily bound to red_packet_cancel. refreshByData attaches its click listener.
     */
    public final Lazy closeButton;

    public ImageView getCloseButton() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25555);
        if (proxyResult.isSupported) {
            return (ImageView) proxyResult.result;
        }
        return (ImageView) this.closeButton.getValue();
    }

    @Override
    public View getView() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25587);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return (View) this.packetContainer.getValue();
    }

    /**
     * 绑定后台返回的红包数据
     */
    public final void bindData(RedPacketInfoResponse response, RedPacketOpenEnv env) {
        if (PatchProxy.proxy(new Object[]{response, env}, this, changeQuickRedirect, false, 25577).isSupported) {
            return;
        }
        getViewModel().onInfoLoaded(response, env);
        refreshByData();
        RedPacketAnimator.animateDetailReveal$default(RedPacketAnimator.INSTANCE, fragment, listener.getPanelView(), getView(), getCloseButton(), null, 16, null);
    }

    @Metadata
    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
