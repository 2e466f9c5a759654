/*
 * Chooses the send-status indicator for a chat message sent by this user and passes that choice to
 * a SendStatusManager2 controller, which owns the icon, text and pie-chart views. Factory.create
 * inflates the status layout from a ViewStub in the item view and hands its child views to a new
 * manager. bindMessage stores the message and the view model's current read state. Read-state
 * changes arrive as observer callbacks, but only while the layout is attached to a window. Both
 * paths end in updateViewState, which maps the message status and read state to a SendStatusState
 * plus optional UI details. The fields message, readState and lastStatus are shared between these
 * paths.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder.send.status;

import android.app.Activity;
import android.view.View;
import android.view.ViewStub;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.utils.ActivityUtils;
import com.ss.android.ugc.aweme.debug.DebugConfig;
import com.ss.android.ugc.aweme.im.sdk.chat.ReadStateListener;
import com.ss.android.ugc.aweme.im.sdk.chat.ReadStateViewModel;
import com.ss.android.ugc.aweme.im.sdk.chat.SpotReadState;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.BaseChatViewHolder;
import com.ss.android.ugc.aweme.im.sdk.utils.TouchFeedbackUtils;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.image.ImageModuleProvider;

import kotlin.Metadata;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class SendStatusManager implements ReadStateListener {
    public static final Factory factory = new Factory(null);
    /**
     * Read once when the class loads; it gates the per-update content log in updateViewState.
     */
    public static final boolean DEBUG = DebugConfig.isDebug();
    public static ChangeQuickRedirect changeRedirect;
    public final FragmentActivity fragmentActivity;
    /**
     * Message status from the last completed updateViewState run, used by bindMessage to skip
     * rebinding an unchanged message; null before the first update.
     */
    public Integer lastStatus;
    public Message2 message;
    /**
     * Latest read state, taken from the view model at bind time or from a change callback; it may
     * be null.
     */
    public SpotReadState readState;
    public final SendStatusManager2 stateController;
    public final BaseChatViewHolder<?> viewHolder;

    @Metadata
    public static final class Factory {
        public static ChangeQuickRedirect changeRedirect;

        public Factory() {
        }

        public final boolean isDebug() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 16135);
            return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : SendStatusManager.DEBUG;
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Inflates the status layout, so it should be called once per item view. A ViewStub leaves
         * the hierarchy once inflated, so a second call on the same view finds no stub and returns
         * null.
         */
        public final SendStatusManager create(View view, BaseChatViewHolder<?> baseChatViewHolder) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, baseChatViewHolder}, this, changeRedirect, false, 16136);
            if (proxy.isSupported) {
                return (SendStatusManager) proxy.result;
            }
            ImLog.logDebug("SendStatusManager", "initReadStateControllerForExpr start for vh:" + baseChatViewHolder.getClass());
            ViewStub viewStub = (ViewStub) view.findViewById(R.id.im_send_state_stub);
            if (viewStub == null) {
                return null;
            }
            // A layout missing the status container throws a NullPointerException instead of
            // returning null. The child views are cast to the status view types without checks.
            View findViewById = viewStub.inflate().findViewById(R.id.im_send_state_layout);
            if (findViewById == null) {
                Intrinsics.throwNpe();
            }
            SendStateLayout sendStateLayout = (SendStateLayout) findViewById;
            StateIconView stateIconView = (StateIconView) sendStateLayout.findViewById(R.id.im_send_state_icon);
            StateTextView stateTextView = (StateTextView) sendStateLayout.findViewById(R.id.im_send_state_text);
            StateCirclePieChartView stateCirclePieChartView = (StateCirclePieChartView) sendStateLayout.findViewById(2131296807);
            ImLog.logInfo("SendStatusManager", "initReadStateControllerForExpr end success");
            return new SendStatusManager(sendStateLayout, stateIconView, stateTextView, stateCirclePieChartView, baseChatViewHolder);
        }
    }

    /**
     * Hands the typed read state to the listener interface's default onChanged implementation.
     */
    public void handleReadState(SpotReadState spotReadState) {
        if (!PatchProxy.proxy(new Object[]{spotReadState}, this, changeRedirect, false, 16141).isSupported) {
            ReadStateListener.DefaultImpls.onChanged(this, spotReadState);
        }
    }

    /**
     * Restores the bottom margin, one status icon high (SendStatusViewHolder.ICON_SIZE).
     */
    public final void resetState() {
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 16142).isSupported) {
            this.stateController.setBottomMargin(SendStatusViewHolder.Companion.getIconSize());
        }
    }

    /**
     * Drops the bottom margin to 0; resetState puts the icon-height margin back.
     */
    public final void hideState() {
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 16140).isSupported) {
            this.stateController.setBottomMargin(0);
        }
    }

    @Override
    public void onChanged(Object obj) {
        // Observer values arrive untyped; the cast assumes only SpotReadState values are delivered
        // here.
        handleReadState((SpotReadState) obj);
    }

    /**
     * Messages not sent by this user leave the manager untouched. Rebinding an equal message whose
     * status matches lastStatus returns early. A different message, or a changed status, refreshes
     * the read state and redraws.
     */
    public final void bindMessage(Message2 message2) {
        if (!PatchProxy.proxy(new Object[]{message2}, this, changeRedirect, false, 16139).isSupported && message2.isSelf()) {
            if (Intrinsics.areEqual(message2, this.message)) {
                Integer status = this.lastStatus;
                if (status != null && message2.getMsgStatus() == status.intValue()) {
                    return;
                }
            }
            this.message = message2;
            this.stateController.setMessage(message2);
            FragmentActivity fragmentActivity2 = this.fragmentActivity;
            if (fragmentActivity2 != null) {
                // Without a FragmentActivity, the previous readState is kept.
                this.readState = ReadStateViewModel.Companion.get(fragmentActivity2).getCurrentState();
            }
            updateViewState(StatusChangeSource.FROM_BIND);
        }
    }

    @Override
    public void onSpotReadStateChanged(SpotReadState spotReadState) {
        // Replaces the stored read state and recomputes the view; this is the only path on which
        // the change may be animated.
        if (!PatchProxy.proxy(new Object[]{spotReadState}, this, changeRedirect, false, 16143).isSupported) {
            StringBuilder sb = new StringBuilder("onSpotReadStateChanged: ");
            Message2 message2 = this.message;
            sb.append(message2 != null ? Long.valueOf(message2.getMsgId()) : null);
            sb.append(", ");
            sb.append(spotReadState);
            sb.toString();
            this.readState = spotReadState;
            updateViewState(StatusChangeSource.FROM_READ_STATE_CHANGE);
        }
    }

    /**
     * Maps the message status to a state: 0 and 1 give loading, 2 and 5 depend on the read state,
     * 3 gives fail, and any other value is reported and shown as none. With no bound message, it
     * logs and returns without touching the views or lastStatus.
     */
    private final void updateViewState(StatusChangeSource source) {
        boolean animate = false;
        if (PatchProxy.proxy(new Object[]{source}, this, changeRedirect, false, 16138).isSupported) {
            return;
        }
        Message2 message2 = this.message;
        if (message2 == null) {
            ImLog.logInfo("SendStatusManager", "updateViewState fail cause message is null");
            return;
        }
        int msgStatus = message2.getMsgStatus();
        SendStatusUiState sendStatusUiState = null;
        SendStatusState state;
        if (msgStatus == 0 || msgStatus == 1) {
            state = SendStatusState.STATE_LOADING;
        } else if (msgStatus == 2 || msgStatus == 5) {
            SpotReadState spotReadState = this.readState;
            // A null read state counts as 0. The equality check below then picks STATE_NONE, so
            // the read branches only ever see a non-null state.
            int readStatus = spotReadState != null ? spotReadState.readState : 0;
            switch (source) {
                case FROM_BIND:
                    break;
                case FROM_READ_STATE_CHANGE: {
                    // Animate only when the read state belongs to a message created within the last 4 seconds
                    Message2 readMessage = spotReadState != null ? spotReadState.message : null;
                    long createdAt = readMessage != null ? readMessage.getCreatedAt() : 0L;
                    // Example: a read state whose message was created 2500 ms ago animates. One
                    // created 6000 ms ago, or one with no message (createdAt 0), does not. Binds
                    // never animate.
                    if (System.currentTimeMillis() - createdAt < 4000) {
                        animate = true;
                    }
                    break;
                }
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // A read state that belongs to a different message means this message shows no
            // indicator.
            if (!Intrinsics.areEqual(message2, spotReadState != null ? spotReadState.message : null)) {
                state = SendStatusState.STATE_NONE;
            } else if (readStatus == 0) {
                state = SendStatusState.STATE_SENT_SUCCESS;
            } else if (readStatus == 1) {
                // The ratio is the number of readers over count minus 1; with count 5 and 2
                // entries it is 2 / 4 = 0.5. For count 1 or less, no UI details are built, which
                // keeps the divisor above zero.
                if (spotReadState.count > 1) {
                    sendStatusUiState = new SendStatusUiState(((float) spotReadState.getSpotReadStates().size()) / (spotReadState.count - 1), spotReadState.getSpotReadStates().size(), spotReadState, this.viewHolder);
                }
                state = SendStatusState.STATE_PART_READ;
            } else if (readStatus == 2) {
                // The all-read state carries the read state and the view holder, but no ratio
                // computed from the reader list.
                sendStatusUiState = new SendStatusUiState(0.0f, 0, spotReadState, this.viewHolder, 3, null);
                state = SendStatusState.STATE_ALL_READ;
            } else if (readStatus != 3) {
                state = SendStatusState.STATE_NONE;
            } else {
                state = SendStatusState.STATE_SENT_SUCCESS;
            }
        } else if (msgStatus == 3) {
            state = SendStatusState.STATE_FAIL;
        } else {
            // Unknown statuses are reported as an IllegalStateException through the input helper
            // and shown as none instead of crashing.
            ImageModuleProvider.getInputHelper().report(new IllegalStateException("not impl this state"));
            state = SendStatusState.STATE_NONE;
        }
        if (state == null) {
            state = SendStatusState.STATE_NONE;
        }
        if (DEBUG) {
            ImLog.logInfo("SendStatusManager", "message->" + message2.getContent() + ",changeUI:" + state);
        }
        // lastStatus is written after the controller update, so it matches what was last drawn.
        this.stateController.updateState(state, sendStatusUiState, animate);
        this.lastStatus = msgStatus;
    }

    public final void bindClickListener(View.OnClickListener onClickListener, TouchFeedbackUtils.PressFeedbackListener callback) {
        if (!PatchProxy.proxy(new Object[]{onClickListener, callback}, this, changeRedirect, false, 16137).isSupported) {
            // Both listeners go to the controller, which owns the views they attach to.
            this.stateController.setClickListeners(onClickListener, callback);
        }
    }

    public SendStatusManager(SendStateLayout sendStateLayout, StateIconView stateIconView, StateTextView stateTextView, StateCirclePieChartView stateCirclePieChartView, BaseChatViewHolder<?> baseChatViewHolder) {
        this.viewHolder = baseChatViewHolder;
        // The activity is resolved once from the layout. If it is not a FragmentActivity,
        // read-state lookups and observing are skipped for the whole life of this manager.
        Activity a2 = ActivityUtils.getActivity(sendStateLayout);
        if (!(a2 instanceof FragmentActivity)) {
            a2 = null;
        }
        this.fragmentActivity = (FragmentActivity) a2;
        this.stateController = new SendStatusManager2(sendStateLayout, stateIconView, stateTextView, stateCirclePieChartView);
        // Observation follows window attachment: the manager is registered on attach and removed
        // on detach, so detached rows get no read-state callbacks.
        sendStateLayout.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void onViewAttachedToWindow(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 16133).isSupported) {
                    FragmentActivity fragmentActivity = SendStatusManager.this.fragmentActivity;
                    if (fragmentActivity != null) {
                        ReadStateViewModel.Companion.get(fragmentActivity).observe(fragmentActivity, SendStatusManager.this, true);
                    }
                }
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 16134).isSupported) {
                    FragmentActivity fragmentActivity = SendStatusManager.this.fragmentActivity;
                    if (fragmentActivity != null) {
                        ReadStateViewModel.Companion.get(fragmentActivity).removeObserver(SendStatusManager.this);
                    }
                }
            }
        });
    }
}
