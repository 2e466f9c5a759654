/*
 * ViewHolder for one action bar item: it binds the item's text and icon, handles taps on its
 * button, and can hide the whole bar it belongs to. A tap is debounced and logged as an
 * interaction click. It then checks on the io scheduler whether the item's live room is still
 * alive, and on the main thread a response showing no live room hides the ActionBarView given at
 * creation. Factory inflates the item layout and pairs it with that view.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.actionbar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtButton;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.ies.ugc.aha.util.TouchAreaHelper;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.chat.input.channel.ChatChannel;
import com.ss.android.ugc.aweme.im.sdk.live.LiveStatusService;
import com.ss.android.ugc.aweme.im.sdk.live.response.CheckAliveResponse;
import com.ss.android.ugc.aweme.im.sdk.live.response.RoomAliveInfo;
import com.ss.android.ugc.aweme.im.sdk.utils.ClickDebouncer;
import com.ss.android.ugc.aweme.im.sdk.utils.TouchFeedbackUtils;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ActionBarViewHolder extends BaseActionBarViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Factory Companion = new Factory(null);
    /**
     * The bar that owns this row. It is held so a row can hide the whole bar, not only itself.
     */
    public final ActionBarView actionBarView;

    @Override
    public void bind(final ActionBarData actionBarData) {
        if (PatchProxy.proxy(new Object[]{actionBarData}, this, changeQuickRedirect, false, 12789).isSupported) {
            return;
        }
        ((DmtTextView) this.rootView.findViewById(R.id.tv_action_text)).setText(actionBarData.getText());
        ((ImageView) this.rootView.findViewById(R.id.iv_action_icon)).setImageResource(actionBarData.getIcon());
        ((DmtButton) this.rootView.findViewById(R.id.btn_action)).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                // ClickDebouncer.isRapidClick with a 500 ms window can drop the tap before
                // anything is logged.
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 12786).isSupported || ClickDebouncer.INSTANCE.isRapidClick(view, 500L)) {
                    return;
                }
                ActionBarViewHolder actionBarViewHolder = ActionBarViewHolder.this;
                // The click is logged before any network work, so it is recorded even if the room
                // check later fails.
                actionBarViewHolder.reportClick(actionBarData, "interaction");
                ChatChannel channel = actionBarData.getChannel();
                if (channel != null) {
                    channel.isAvailable(ActionBarViewHolder.this.rootView.getContext());
                }
                // The room check runs on the io scheduler and its result is delivered on the main
                // thread, because hiding the bar animates views.
                LiveStatusService.INSTANCE.checkAlive(actionBarData.getRoomId()).subscribeOn(((io.reactivex.schedulers.Schedulers) null).io())
                        .observeOn(((io.reactivex.android.schedulers.AndroidSchedulers) null).mainThread()).subscribe(new io.reactivex.functions.Consumer<CheckAliveResponse>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void accept(CheckAliveResponse checkAliveResponse) {
                        List<RoomAliveInfo> responseData;
                        RoomAliveInfo theRoomInfo;
                        if (PatchProxy.proxy(new Object[]{checkAliveResponse}, this, changeQuickRedirect, false, 12785).isSupported) {
                            return;
                        }
                        // Hides the bar when the response is null, its data is null or empty, its first
                        // entry is null, or that entry is not alive.
                        if (checkAliveResponse == null || (responseData = checkAliveResponse.data) == null || responseData.isEmpty() || (theRoomInfo = responseData.get(0)) == null || !theRoomInfo.alive) {
                            ActionBarViewHolder.hidePanelOf(ActionBarViewHolder.this);
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    // Errors end here with no action, so a failed check leaves the bar as it is.
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
            }
        });
        // The button's touch target is widened, with the 16dp offset passed three times and 6dp
        // passed once. The same button also gets press feedback.
        int offset = DisplayUtils.dpToPx(16);
        TouchFeedbackUtils.applyPressFeedback(this.rootView.findViewById(R.id.btn_action));
        TouchAreaHelper.Companion.getInstance().expandTouchArea((DmtButton) this.rootView.findViewById(R.id.btn_action), offset, offset, offset, DisplayUtils.dpToPx(6));
    }

    private final void hideActionBar() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12787).isSupported) {
            this.actionBarView.hide();
        }
    }

    /**
     * Static accessor the anonymous subscriber uses to reach the private hideActionBar.
     */
    public static final void hidePanelOf(ActionBarViewHolder holder) {
        if (!PatchProxy.proxy(new Object[]{holder}, null, changeQuickRedirect, true, 12788).isSupported) {
            holder.hideActionBar();
        }
    }

    @Metadata
    public static final class Factory {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Factory() {
        }

        public Factory(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Inflates item_action_bar against parent so it gets proper layout params, but does not
         * attach it, since RecyclerView attaches holder views itself.
         */
        public final ActionBarViewHolder createHolder(ViewGroup parent, ActionBarView actionBarView) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, actionBarView}, this, changeQuickRedirect, false, 12784);
            if (result.isSupported) {
                return (ActionBarViewHolder) result.result;
            }
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_action_bar, parent, false);
            return new ActionBarViewHolder(view, actionBarView);
        }
    }

    public ActionBarViewHolder(View itemView, ActionBarView actionBarView) {
        super(itemView);
        this.actionBarView = actionBarView;
    }
}
