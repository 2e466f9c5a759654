/*
 * Panel entry of type 13 that opens a fans-group coupon flow only after the server allows it.
 * refreshStatus requests the coupon status off the main thread and then, on the main thread, sets
 * hasRequestServer, refreshSucceeded, canJump and tipText and repaints iconView. When the user
 * taps, isAvailable reads those fields: it shows a toast and returns false after a failed or
 * missing refresh, for a banned group, or when the server refuses. Otherwise it calls openChannel,
 * which reports status 0 to the InputView. Because refreshSucceeded starts false, no tap can open
 * the flow until a refresh has succeeded.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.channel;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatGroupState;
import com.ss.android.ugc.aweme.im.sdk.chat.fanscoupon.api.CouponApi;
import com.ss.android.ugc.aweme.im.sdk.chat.fanscoupon.api.CouponStatusResponse2;
import com.ss.android.ugc.aweme.im.sdk.chat.input.InputView;
import com.ss.android.ugc.aweme.im.sdk.chat.input.params.InputPanelParams;
import com.ss.android.ugc.aweme.im.sdk.group.management.GroupMemberManager;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import kotlin.Metadata;

@Metadata
public final class FansGroupCouponChannel
        extends BaseChannel {
    public static ChangeQuickRedirect changeRedirect;
    public static final FansGroupCouponChannel.Companion Companion;
    /**
     * Copied from response.isSuccess() on a status_code 0 response and cleared on error. A
     * response with any other status_code leaves it unchanged.
     */
    public boolean canJump;
    /**
     * Set by any response or error. Until then getSelectedIconRes shows the same icon as a success.
     */
    public boolean hasRequestServer;
    /**
     * Repainted by the refreshStatus callbacks only when it is non-null.
     */
    public ImageView iconView;
    public int iconRes2;
    public int titleRes2;
    /**
     * Set true only by a status_code 0 response and false by an error. isAvailable refuses every
     * tap while it is false, including before the first response.
     */
    public boolean refreshSucceeded;
    public InputView chatInput;
    /**
     * Server toast text for a refused coupon, stored as "" when the server sent none. isAvailable
     * fills an empty value from a string resource before showing it.
     */
    public String tipText;

    @Override
    public int getIconRes() {
        return this.iconRes2;
    }

    @Override
    public int getTitleRes() {
        return this.titleRes2;
    }

    /**
     * Worked cases: no response yet gives !false = true, so 2131231752. An error gives true and
     * false, so 2131231753. A status_code 0 success gives canJump true, so 2131231752.
     */
    @Override
    public int getSelectedIconRes() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 13401);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        ImLog.logInfo("FansGroupCouponChannel",
                      "getIconId() hasRequestServer " + this.hasRequestServer + " canJump " + this.canJump);
        return (!this.hasRequestServer || this.canJump) ? 2131231752 : 2131231753;
    }

    // Queries the coupon status of this group and updates the entry icon with the result.
    public final void refreshStatus() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 13402).isSupported) {
            return;
        }
        ImLog.logInfo("FansGroupCouponChannel", "refreshStatus");
        // The conversation id is parsed as the numeric group id. Long.parseLong throws
        // NumberFormatException for an id that is not a decimal long, and then no request is made.
        long groupId = Long.parseLong(this.inputHost.chatSession.getConversationId());
        // The request runs on the io scheduler and the callbacks on the Android main thread, so
        // every field write and setImageResource call happens on the UI thread.
        // Single.fromObservable signals onError if the source completes with no item or emits more
        // than one.
        Single.fromObservable(CouponApi.PROVIDER.getApi().sendCoupon(groupId)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new SingleObserver() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                if (PatchProxy.proxy(new Object[] {d}, this, changeRedirect, false, 13399).isSupported) {
                    return;
                }
            }

            // The raw SingleObserver receives Object, so the value is cast here. A value of any
            // other type throws ClassCastException.
            @Override
            public void onSuccess(Object value) {
                this.handleResponse((CouponStatusResponse2) value);
            }

            public void handleResponse(CouponStatusResponse2 response) {
                if (PatchProxy.proxy(new Object[] {response}, this, changeRedirect, false, 13400).isSupported) {
                    return;
                }
                // Set before the status check, so a non-zero status_code still moves getSelectedIconRes
                // off the pre-request icon while canJump is false.
                FansGroupCouponChannel.this.hasRequestServer = true;
                ImLog.logInfo("FansGroupCouponChannel", "onSuccess response is " + response);
                // Only status_code 0 updates refreshSucceeded, canJump, tipText and the icon. Any
                // other code leaves them as they were.
                if (response.status_code == 0) {
                    FansGroupCouponChannel.this.refreshSucceeded = true;
                    boolean success = response.isSuccess();
                    if (success) {
                        ImageView icon = FansGroupCouponChannel.this.iconView;
                        if (icon != null) {
                            icon.setImageResource(2131231752);
                        }
                    } else {
                        // A null toast becomes "", so isAvailable later substitutes its default
                        // string.
                        String toast = response.toast;
                        FansGroupCouponChannel.this.tipText = toast != null ? toast : "";
                        ImageView icon = FansGroupCouponChannel.this.iconView;
                        if (icon != null) {
                            icon.setImageResource(2131231753);
                        }
                    }

                    // Written after the icon in both branches, from the same isSuccess() value, so
                    // the icon and canJump agree.
                    FansGroupCouponChannel.this.canJump = success;
                }
            }

            @Override
            public void onError(Throwable e) {
                if (PatchProxy.proxy(new Object[] {e}, this, changeRedirect, false, 13398).isSupported) {
                    return;
                }
                FansGroupCouponChannel.this.hasRequestServer = true;
                FansGroupCouponChannel.this.refreshSucceeded = false;
                FansGroupCouponChannel.this.canJump = false;
                ImLog.logInfo("FansGroupCouponChannel", "on Error " + e.getMessage());
                // iconView may be null. The flags still change, and getSelectedIconRes reflects them.
                ImageView icon = FansGroupCouponChannel.this.iconView;
                if (icon != null) {
                    icon.setImageResource(2131231753);
                }
            }
        });
    }

    /**
     * Called only from isAvailable after every check has passed. It sends status 0 tagged
     * "FansGroupCoupon" to the InputView and logs a click with result 1. A null chatInput would
     * throw here.
     */
    private final void openChannel(Context context, String groupType) {
        if (PatchProxy.proxy(new Object[] {context, groupType}, this, changeRedirect, false, 13403).isSupported) {
            return;
        }
        this.chatInput.onStatusUpdate(0, "FansGroupCoupon");
        ImEventTracker.trackFansCouponClick(this.inputHost.chatSession.getConversationId(), 1, groupType);
    }

    // Shows a toast and returns false when the coupon entry cannot be opened; opens it otherwise.
    @Override
    public boolean isAvailable(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {context}, this, changeRedirect, false, 13404);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        ImLog.logInfo("FansGroupCouponChannel", "refreshFrequencySuccess " + this.refreshSucceeded + " canJump " + this.canJump);
        // Group type comes from ChatGroupState when the session is one, and is "normal" otherwise.
        // It is used only in the click events.
        String groupType = this.inputHost.chatSession instanceof ChatGroupState ? ((ChatGroupState) this.inputHost.chatSession).getGroupType() : "normal";
        // The checks run in a fixed order, and each refusal logs a click with result 0: refresh
        // failed or never done, then banned group, then server refusal. A banned group is
        // therefore detected only after a successful refresh.
        if (!this.refreshSucceeded) {
            DmtToast.makeToast(context, 2131756223).show();
            ImEventTracker.trackFansCouponClick(this.inputHost.chatSession.getConversationId(), 0, groupType);
            return false;
        } else if (GroupMemberManager.isBannedSession(this.inputHost.chatSession.getConversationId())) {
            ImLog.logInfo("FansGroupCouponChannel", "group is banned");
            DmtToast.makeToast(context, R.string.im_group_banned).show();
            ImEventTracker.trackFansCouponClick(this.inputHost.chatSession.getConversationId(), 0, groupType);
            return false;
        } else if (!this.canJump) {
            ImEventTracker.trackFansCouponClick(this.inputHost.chatSession.getConversationId(), 0, groupType);
            // Falls back to a string resource when the server gave no toast, and keeps it in
            // tipText so later taps reuse it.
            if (TextUtils.isEmpty(this.tipText)) {
                this.tipText = context.getString(2131756222);
            }

            DmtToast.makeToast(context, this.tipText).show();
            return false;
        } else {
            this.openChannel(context, groupType);
            return true;
        }
    }

    /**
     * Constant type 13. This class has no channelType field, unlike the other entries.
     */
    @Override
    public int getChannelType() {
        return 13;
    }

    @Override
    public String getChannelKey() {
        return "fans_coupon";
    }

    static {
        Companion = new FansGroupCouponChannel.Companion(null);
    }

    /**
     * chatInput is stored for openChannel. iconView, iconRes2 and titleRes2 are not set here.
     */
    public FansGroupCouponChannel(InputPanelParams inputHost, InputView chatInput) {
        super(inputHost);
        this.chatInput = chatInput;
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
