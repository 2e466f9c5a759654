/*
 * Shows a bottom-sheet safety tip in a chat, filled from a tip model, and reports show, close and
 * countdown events. onContentReady finds the views and calls bindTipsData, which fills them, wires
 * both buttons and, when the model has a positive limit, starts a countdown. While the countdown
 * runs, dismiss refuses to close the sheet. The fields isCountingDown, countDownTimer and
 * clickSource are shared by the listeners and dismiss, so each click sets clickSource just before
 * it dismisses. The per-type "seen" state in ConversationSettingsManager is updated either on show
 * or when the countdown ends, depending on the tip type.
 */
package com.ss.android.ugc.aweme.im.sdk.safe;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.ss.android.ugc.aweme.R;
import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.ies.ugc.appcontext.ActivityStack;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.lighten.core.CircleOptions;
import com.bytedance.lighten.core.Lighten;
import com.bytedance.lighten.loader.SmartImageView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ss.android.ugc.aweme.app.event.EventParamsBuilder;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.countdown.SafeCountDownTimer;
import com.ss.android.ugc.aweme.im.sdk.abtest.UnderAgeOption;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatConversation;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatParams;
import com.ss.android.ugc.aweme.im.sdk.core.ImCoreUtils;
import com.ss.android.ugc.aweme.im.sdk.group.management.GroupActionHelper;
import com.ss.android.ugc.aweme.im.sdk.group.view.BaseBottomShareDialog;
import com.ss.android.ugc.aweme.im.sdk.utils.ConversationSettingsManager;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import kotlin.TypeCastException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 聊天场景下的安全提示弹窗，处理各类安全提示的展示和交互。
 */
public final class UnderAgeSafeTipsDialog extends BaseBottomShareDialog {

    /**
     * Every method here first calls PatchProxy.proxy with this field, and returns without running
     * its own body when the result reports isSupported.
     */
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Invoked after each dismissal that gets past the countdown gate; it may be null, so it is
     * checked before use.
     */
    public final Function0<Unit> dismissCallback;
    /**
     * Read only by the report click, to find the conversation and, for a single chat, to cast it
     * to ChatConversation for the sender.
     */
    public ChatParams chatConversation;
    public SmartImageView avatarImage;
    public DmtTextView titleText;
    public DmtTextView messageText;
    public DmtTextView reportButton;
    public DmtTextView actionButton;
    public SafeCountDownTimer countDownTimer;
    /**
     * Sent as account_type in the close event: "click_button", "click_report", or the default
     * "click_blank" for any other dismissal.
     */
    public String clickSource;
    public String conversationId;
    public String toUserId;
    public String chatType;
    public final UnderAgeOption tipsModel;
    /**
     * Milliseconds per countdown step, and also the divisor that turns the remaining milliseconds
     * into whole seconds.
     */
    public final long countDownInterval = 1000;
    /**
     * True from the start of a countdown until onFinish or a report click; dismiss returns early
     * while it is set.
     */
    public boolean isCountingDown;

    public UnderAgeSafeTipsDialog(UnderAgeOption tipsModel, Context context,
                                  Function0<Unit> dismissCallback) {
        super(context);
        this.tipsModel = tipsModel;
        this.dismissCallback = dismissCallback;
        this.clickSource = "click_blank";
    }

    @Override
    public int getLayoutId() {
        return R.layout.im_layout_under_age_safe_tips;
    }

    @Override
    public void onContentReady() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 27727).isSupported) {
            return;
        }
        super.onContentReady();
        // Expands the sheet fully so all of the tip's content shows at once, without being partly
        // collapsed.
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        avatarImage = findViewById(R.id.aweiv_safe_tips_image);
        titleText = findViewById(R.id.txtv_safe_tips_title);
        messageText = findViewById(R.id.txtv_safe_tips_message);
        reportButton = findViewById(R.id.txtv_safe_tips_report);
        actionButton = findViewById(R.id.btn_safe_tips);

        // Has to run after the findViewById calls, because binding reads the view fields they set.
        bindTipsData();
    }

    @Override
    public void show() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 27736).isSupported) {
            return;
        }
        super.show();
        // Types 3 and 4, and tips without a countdown, are marked as seen as soon as they show;
        // other countdown tips are marked in onFinish instead (type 5 is cleared there).
        if (tipsModel.type == 3 || tipsModel.type == 4 || tipsModel.limit <= 0) {
            ConversationSettingsManager.getInstance().updateSafeTipsState(tipsModel.type, true);
        }
        EventReporter.report("teen_safety_popup_show", EventParamsBuilder.newBuilder()
            .param("chat_type", chatType)
            .param("conversation_id", conversationId)
            .param("to_user_id", toUserId)
            .param("popup_type", getPopupType())
            .params);
    }

    @Override
    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 27735).isSupported) {
            return;
        }
        // 倒计时结束前不能关闭
        if (isCountingDown) return;
        super.dismiss();
        // The callback and the close event run only after the sheet has really been dismissed,
        // never when the gate above blocks it.
        if (dismissCallback != null) {
            dismissCallback.invoke();
        }
        EventReporter.report("teen_safety_popup_close", EventParamsBuilder.newBuilder()
            .param("chat_type", chatType)
            .param("conversation_id", conversationId)
            .param("to_user_id", toUserId)
            .param("popup_type", getPopupType())
            .param("account_type", clickSource)
            .params);
        // Resets the source so a later dismissal that is not from a button click reports
        // "click_blank" again.
        clickSource = "click_blank";
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 27731).isSupported) {
            return;
        }
        if (countDownTimer != null) {
            // Frees the timer on destroy, so its listener stops touching the views afterwards.
            countDownTimer.release();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResume() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 27729).isSupported) {
            return;
        }
        if (countDownTimer != null) {
            // Continues a countdown that onPause paused; it does nothing when no countdown was
            // started.
            countDownTimer.resume();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onPause() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 27733).isSupported) {
            return;
        }
        if (countDownTimer != null) {
            // Pauses the countdown while the screen is in the background, so the wait is counted
            // only while it is visible.
            countDownTimer.pause();
        }
    }

    private void bindTipsData() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 27730).isSupported) {
            return;
        }
        UnderAgeOption model = tipsModel;
        if (avatarImage != null) {
            // Hidden first, so the image only shows when the model has an image URL.
            avatarImage.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(model.imageUrl)) {
            if (avatarImage != null) {
                avatarImage.setVisibility(View.VISIBLE);
            }
            // The image gets an 8 dp corner radius, turned into pixels from the application
            // context.
            CircleOptions options = CircleOptions.newBuilder().cornersRadius(UIUtils2.dip2Px(AppContextManager.INSTANCE.getApplicationContext(), 8.0F)).build();
            Lighten.load(android.net.Uri.parse(model.imageUrl))
                .into(avatarImage)
                .circle(options)
                .display();
        }

        // The title and the description each collapse with GONE when empty, so they take no space
        // in the layout.
        if (TextUtils.isEmpty(model.title)) {
            if (titleText != null) {
                titleText.setVisibility(View.GONE);
            }
        } else {
            if (titleText != null) {
                titleText.setVisibility(View.VISIBLE);
            }
            if (titleText != null) {
                titleText.setText(model.title);
            }
        }

        if (TextUtils.isEmpty(model.description)) {
            if (messageText != null) {
                messageText.setVisibility(View.GONE);
            }
        } else {
            if (messageText != null) {
                messageText.setVisibility(View.VISIBLE);
            }
            if (messageText != null) {
                messageText.setText(model.description);
            }
        }

        if (model.canReport) {
            if (reportButton != null) {
                reportButton.setVisibility(View.VISIBLE);
            }
        } else {
            if (reportButton != null) {
                reportButton.setVisibility(View.GONE);
            }
        }

        // A countdown is started only for a positive limit; with zero or less the button works at
        // once.
        if (model.limit > 0) {
            startCountDown(model.limit, model.confirm);
        }

        if (actionButton != null) {
            actionButton.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public final void onClick(View v) {
                    if (PatchProxy.proxy(new Object[] {v}, this, quickRedirect, false,
                            27721).isSupported) {
                        return;
                    }
                    // Sets the source before dismiss, since dismiss reports it and then resets it.
                    UnderAgeSafeTipsDialog.this.clickSource = "click_button";
                    UnderAgeSafeTipsDialog.this.dismiss();
                }
            });
        }

        if (reportButton != null) {
            reportButton.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public final void onClick(View v) {
                    if (PatchProxy.proxy(new Object[] {v}, this, quickRedirect, false,
                            27723).isSupported) {
                        return;
                    }
                    UnderAgeSafeTipsDialog.this.clickSource = "click_report";
                    // Clears the gate and releases the timer before dismiss, so the sheet closes
                    // even during a countdown and no later tick or finish fires.
                    UnderAgeSafeTipsDialog.this.isCountingDown = false;
                    if (UnderAgeSafeTipsDialog.this.countDownTimer != null) {
                        UnderAgeSafeTipsDialog.this.countDownTimer.release();
                    }
                    UnderAgeSafeTipsDialog.this.dismiss();
                    // Reporting marks this tip type as seen whatever the conversation type, even
                    // if it is neither single nor group.
                    ConversationSettingsManager.getInstance().updateSafeTipsState(tipsModel.type, true);
                    Conversation conversation = ConversationManager.Companion.getInstance().getConversationByConvId(chatConversation == null ? null : chatConversation.getConversationId());
                    if (conversation != null && conversation.isSingleChat()) {
                        ChatParams chatParams = chatConversation;
                        if (chatParams == null) {
                            // A single chat with no chat params ends in this exception instead of
                            // reporting.
                            throw new TypeCastException("null cannot be cast to non-null type");
                        }
                        IMUser fromUser = ((ChatConversation) chatParams).getFromUser();
                        Activity activity = ActivityStack.INSTANCE.getTopActivity();
                        // If reportUser returns false, the method returns and the click_report
                        // event is not sent.
                        if (!ImCoreUtils.reportUser(conversation, activity, fromUser, fromUser == null ? null : fromUser.getUniqueId(), chatConversation == null ? null : chatConversation.getChatType())) {
                            return;
                        }
                        EventReporter.report("click_report", new EventParamsBuilder()
                            .param("author_id", toUserId)
                            .param("object_id", conversationId)
                            .param("object_type", "im")
                            .param("enter_method", "click_popup")
                            .params);
                    } else if (conversation != null && conversation.isGroupChat()) {
                        // For a group chat the group detail page opens only through runIfJoined,
                        // with no report event.
                        GroupActionHelper.runIfJoined(UnderAgeSafeTipsDialog.this.getContext(), conversationId, new Runnable() {
                            public static ChangeQuickRedirect quickRedirect;

                            @Override
                            public final void run() {
                                if (PatchProxy.proxy(new Object[0], this, quickRedirect, false,
                                        27722).isSupported) {
                                    return;
                                }
                                ImCoreUtils.openGroupDetail(conversation, ActivityStack.INSTANCE.getTopActivity());
                            }
                        });
                    }
                }
            });
        }
    }

    private void startCountDown(final int seconds, final String defaultText) {
        if (PatchProxy.proxy(new Object[] {seconds, defaultText}, this, quickRedirect, false, 27728).isSupported) {
            return;
        }
        // Set before the timer is made, so dismiss is blocked from the start; the button is also
        // disabled until onFinish.
        isCountingDown = true;
        if (actionButton != null) {
            actionButton.setEnabled(false);
        }
        // The total is seconds times the interval, e.g. a limit of 5 gives 5000 ms in 1000 ms
        // steps.
        countDownTimer = new SafeCountDownTimer(seconds * countDownInterval, countDownInterval, new SafeCountDownTimer.Listener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onStart() {
                if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 27724).isSupported) {
                    return;
                }
                if (actionButton != null) {
                    // Shows the full seconds count at once, so the label does not wait for the
                    // first tick.
                    actionButton.setText(getContext().getString(R.string.kk_i18n_msg_safe_tips_countdown, defaultText, seconds));
                }
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 27725).isSupported) {
                    return;
                }
                // Ends the gate and gives the button back its plain confirm text, so the sheet can
                // be dismissed again.
                isCountingDown = false;
                if (actionButton != null) {
                    actionButton.setEnabled(true);
                }
                if (actionButton != null) {
                    actionButton.setText(defaultText);
                }
                // Type 5 clears its saved tip when the countdown ends. Other types apart from 3
                // and 4 are marked seen here, and the limit check always passes because a
                // countdown only starts for a positive limit.
                if (tipsModel.type == 5) {
                    ConversationSettingsManager.getInstance().clearSafeTips(tipsModel.type);
                } else if (tipsModel.limit > 0 && tipsModel.type != 3 && tipsModel.type != 4) {
                    ConversationSettingsManager.getInstance().updateSafeTipsState(tipsModel.type, true);
                }
                EventReporter.report("teen_safety_popup_countdown", EventParamsBuilder.newBuilder()
                    .param("chat_type", chatType)
                    .param("conversation_id", conversationId)
                    .param("to_user_id", toUserId)
                    .param("popup_type", getPopupType())
                    .params);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (PatchProxy.proxy(new Object[] {millisUntilFinished}, this, quickRedirect, false,
                        27726).isSupported) {
                    return;
                }
                if (actionButton != null) {
                    // Whole seconds come from integer division, e.g. 3999 ms remaining shows 3.
                    actionButton.setText(getContext().getString(R.string.kk_i18n_msg_safe_tips_countdown, defaultText, (int) (millisUntilFinished / countDownInterval)));
                }
            }
        });
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    /**
     * Maps the tip type to the popup_type value used in every event; unknown types give an empty
     * string.
     */
    private String getPopupType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 27734);
        if (result.isSupported) {
            // A supported proxy result supplies the value in place of the switch below.
            return (String) result.result;
        }
        switch (tipsModel.type) {
            case 1:
                return "safety_education";
            case 2:
                return "strange";
            case 3:
                return "sensitive_item";
            case 4:
                return "video_call";
            case 5:
                return "5";
            default:
                return "";
        }
    }
}
