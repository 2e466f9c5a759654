/*
 * Drives the send-status row of a chat message, an icon, a text and a read pie chart inside one
 * layout, from a SendStatusState. updateState is the single entry point: it resets clickability,
 * drops any pending delayed loading, picks icon, text, ratio and visibility per state, applies
 * them, and records the state. When the retry policy is in one of its first three modes, a
 * main-looper handler delays the loading look. STATE_LOADING hides the row and posts message 1,
 * which later re-enters updateState with STATE_LOADING_REAL unless a newer update removes it
 * first. In group chats, read states tag the icon so that a tap opens the readers sheet instead of
 * the normal click listener.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder.send.status;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImRetryPolicy;
import com.ss.android.ugc.aweme.im.sdk.chat.IMSettingsProvider;
import com.ss.android.ugc.aweme.im.sdk.chat.SpotReadState;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.like.DmLikeItem;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.readers.dialog.ReadersBottomSheet;
import com.ss.android.ugc.aweme.im.sdk.utils.AnimationHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.TouchFeedbackUtils;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * 发送状态视图 (图标, 文案, 已读饼图) 的状态管理
 */
public final class SendStatusManager2 {

    public static final Companion Companion = new Companion();

    public static final int failIconRes = 2131232209;

    public static final class Companion {

        public Companion() {
        }

        public final int getFailIconRes() {
            return failIconRes;
        }
    }

    public final Context context;

    /**
     * Read once at construction; false when no settings provider is found for the context.
     */
    public final boolean isGroup;
    /**
     * Created on the first STATE_LOADING_REAL and reused afterwards, so every loading spin shares
     * one animation.
     */
    public Animation loadingAnimation;
    /**
     * The last state passed to updateState, null before the first call; STATE_LOADING checks it to
     * keep an already spinning loader.
     */
    public SendStatusState state;

    /**
     * Null unless the retry policy is in its first three modes; when null, STATE_LOADING switches
     * to the real loading look at once.
     */
    public final Handler handler;

    public final SendStateLayout layout;
    public final StateIconView iconView;
    public final StateTextView textView;

    public final StateCirclePieChartView pieChartView;

    public SendStatusManager2(
            SendStateLayout layout,
            StateIconView iconView,
            StateTextView textView,
            StateCirclePieChartView pieChartView
    ) {
        this.layout = layout;
        this.iconView = iconView;
        this.textView = textView;
        this.pieChartView = pieChartView;
        context = layout.getContext();
        IMSettingsProvider settingsProvider = IMSettingsProvider.Companion.get(context);
        isGroup = settingsProvider != null && settingsProvider.isGroupChat();
        this.iconView.setVisibility(View.VISIBLE);
        this.textView.setVisibility(View.VISIBLE);
        handler = createHandler();
    }

    private Handler createHandler() {
        if (ImRetryPolicy.instance.isFirstThreeModes()) {
        return new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    // what == 1: 延迟后展示 loading
                    if (msg.what != 1) {
                        // updateState posts only what 1, so any other message fails loudly.
                        throw new IllegalArgumentException("msg is illegal:" + msg);
                    }
                    // Flags 6 passes a null ui state and no animation, so the delayed loading
                    // appears without an animated visibility change.
                    updateState$default(SendStatusManager2.this, SendStatusState.STATE_LOADING_REAL, null, false, 6, null);
                }
            };
        } else {
            return null;
        }
    }

    private boolean isReadState(SendStatusState state) {
        return state == SendStatusState.STATE_PART_READ || state == SendStatusState.STATE_ALL_READ;
    }


    private String resolveText(int res) {
        return context.getString(res);
    }

    public void setBottomMargin(int margin) {
        // Returns early when the parent is a ConstraintLayout, when the params carry no margins,
        // or when the margin is unchanged, which avoids a needless layout pass.
        if (layout.getParent() instanceof ConstraintLayout) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
        if (params.bottomMargin == margin) {
            return;
        }
        params.bottomMargin = margin;
        layout.requestLayout();
    }


    public void setMessage(Message2 message) {
        // 50331648: 状态码标签, 67108864: 附带数据标签
        layout.setTag(50331648, Integer.valueOf(6));
        layout.setTag(67108864, message);
    }

    public void setClickListeners(View.OnClickListener clickListener, TouchFeedbackUtils.PressFeedbackListener touchListener) {
        // In group chats a tap first reads the icon tags: code 2, set by updateState for read
        // states, with a SendStatusUiState attached opens the readers sheet and skips
        // clickListener. Code 2 without a ui state does nothing, and any other case runs
        // clickListener.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (isGroup) {
                    Object obj = iconView.getTag(50331648);
                    if (obj != null && Intrinsics.areEqual(obj, Integer.valueOf(2))) {
                        Object obj1 = iconView.getTag(67108864);
                        SendStatusUiState uiState = obj1 instanceof SendStatusUiState ? (SendStatusUiState) obj1 : null;
                        if (uiState != null) {
                            SpotReadState readState = uiState.readState;
                            // The holder base holds no like panel (the like panel is left out
                            // of the build): the sheet gets the empty list.
                            List<DmLikeItem> items = CollectionsKt.emptyList();
                            ReadersBottomSheet.Companion.show(
                                    readState,
                                    items,
                                    (layout.getContext() instanceof FragmentActivity)
                                            ? ((FragmentActivity) layout.getContext()).getSupportFragmentManager()
                                            : null,
                                    "from_has_read",
                                    readState.message.getConversationId());
                        }
                        return;
                    }
                }
                clickListener.onClick(v);
            }
        });
        // Touch feedback runs only while the layout is clickable; returning false leaves the event
        // to the view, so clicks still arrive.
        layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View v, MotionEvent event) {
                if (layout.isClickable()) {
                    touchListener.onTouch(v, event);
                }
                return false;
            }
        });
    }


    public void updateState(SendStatusState newState, SendStatusUiState uiState, boolean shouldAnim) {

        Integer iconRes = null;
        // States that leave icon or ratio null still pass null to setRes and setRatio at the end.
        Float ratio = null;

        String text = null;
        int visible = View.VISIBLE;
        // Each call starts non-clickable and visible and drops a queued delayed loading, so a
        // newer state always replaces a pending STATE_LOADING; only the fail state and group read
        // states make the row clickable again.
        layout.setClickable(false);
        if (handler != null) {
            handler.removeMessages(1);
        }
        switch (newState) {
            case STATE_NONE:
                visible = View.GONE;
                break;
            case STATE_FAIL:
                layout.setClickable(true);
                // Code 1 is not the code 2 the click handler looks for, so tapping a failed row
                // goes to clickListener.
                iconView.setTag(50331648, Integer.valueOf(1));
                iconRes = failIconRes;
                text = resolveText(2131755524);
                break;
            case STATE_LOADING:
                if (handler == null) {
                    // 没有handler, 直接刷loading状态
                    updateState$default(this, SendStatusState.STATE_LOADING_REAL, null, false, 6, null);
                    return;
                }
                if (state == SendStatusState.STATE_LOADING_REAL) {
                    // 已经是Loading状态了, 直接复用
                    iconView.startAnimation(loadingAnimation);
                    // Returns before the common tail, so icon, text, visibility and state stay as
                    // they were and only the spin restarts.
                    return;
                }
                // With an interval of 500, a STATE_SENT_SUCCESS arriving 300 later removes message
                // 1, and the spinner never appears.
                handler.sendMessageDelayed(
                        Message.obtain(
                                handler,
                                1
                        ), ImRetryPolicy.instance.getIntervalMillis());
                // 延迟期间先隐藏
                visible = View.GONE;
                break;
            case STATE_LOADING_REAL:
                if (loadingAnimation == null) {
                    loadingAnimation = AnimationHelper.createRotateAnimation(800, null);
                }
                iconView.startAnimation(loadingAnimation);
                iconRes = 2131232148;
                text = resolveText(2131756967);
                break;
            case STATE_SENT_SUCCESS:
                text = resolveText(R.string.im_read_state_sent);
                iconRes = R.drawable.im_read_state_sent_icon;
                break;
            case STATE_PART_READ:
                // Without a ui state, the text shows 1 reader and the pie is full at ratio 1.0;
                // this state sets no icon.
                int readerSize = (uiState == null) ? (1) : (uiState.readerSize);
                text = context.getString(R.string.im_read_state_part_read, readerSize);
                ratio = (uiState == null) ? 1.0f : uiState.readRatio;
                break;
            case STATE_ALL_READ:
                iconRes = R.drawable.im_read_state_read_icon;
                text = resolveText(
                        isGroup ?
                                R.string.im_read_state_all_read
                                :
                                R.string.im_read_state_read
                );
                break;
            default:
                break;
        }

        // Also runs for a read state passed without uiState: the code tag is set, but an earlier
        // ui state tag stays in place for the click handler.
        if (isGroup && (isReadState(newState))) {
            iconView.setTag(50331648, Integer.valueOf(2));
            if (uiState != null) {
                iconView.setTag(67108864, uiState);
            }
            layout.setClickable(true);
        }
        // Every state except STATE_LOADING_REAL stops the spin, including STATE_LOADING, so the
        // icon stays still while the delayed loading waits.
        if (newState != SendStatusState.STATE_LOADING_REAL) {
            AnimationHelper.cancelAnimation(iconView);
        }

        if (SendStatusManager.factory.isDebug())
            ImLog.logInfo(
                "SendStatusManager",
                "isGroup:" + isGroup + ",changeUI->" + visible + ",shouldAnim:" + shouldAnim +
                        ",before:" + textView.getText() + "->" +
                        "after:" + (text == null ? "null" : text)
            );
        iconView.setRes(iconRes);
        pieChartView.setRatio(ratio);
        // Text is replaced only when non-null, so STATE_NONE and STATE_LOADING keep the previous
        // text behind the hidden row.
        if (text != null) {
            textView.setText(text);
        }
        layout.animateVisibility(visible, shouldAnim);
        state = newState;
    }

    /**
     * Bit 2 replaces uiState with null and bit 4 replaces shouldAnim with false, so flags 6 means
     * updateState(newState, null, false); bit 1 and otherFlags are not read.
     */
    public static void updateState$default(
            SendStatusManager2 instance,
            SendStatusState newState, SendStatusUiState uiState,
            boolean shouldAnim, int flags,
            Object otherFlags
    ) {
        if ((flags & 2) != 0) {
            uiState = null;
        }
        if ((flags & 4) != 0) {
            shouldAnim = false;
        }
        instance.updateState(newState, uiState, shouldAnim);
    }
}
