/*
 * Base for action bar item holders. It keeps the item's root view for subclasses to bind and
 * reports click events. reportClick builds the chat_action_bar_click event from the item's own
 * panel params, the signed-in user, the show type and the item's click type.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.actionbar;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.account.AccountServices;
import com.ss.android.ugc.aweme.app.event.EventParamsBuilder;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.im.sdk.abtest.ExperimentGroup;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatParams;
import com.ss.android.ugc.aweme.im.sdk.chat.input.params.InputPanelParams;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseActionBarViewHolder extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The item view given to the constructor; subclasses look up their child views from it.
     */
    public final View rootView;

    public abstract void bind(ActionBarData actionBarData);

    public final void reportClick(ActionBarData actionBarData, String showType) {
        String style;
        String conversationId;
        String toUserId = null;
        ChatParams chatSession;
        if (PatchProxy.proxy(new Object[]{actionBarData, showType}, this, changeQuickRedirect, false, 12798).isSupported) {
            return;
        }
        String eventName = "chat_action_bar_click";
        EventParamsBuilder builder = EventParamsBuilder.newBuilder();
        // An item may lack panel params or a chat session. In that case conversation_id, and below
        // it to_user_id, are passed as null instead of throwing.
        InputPanelParams panelParams = actionBarData.getPanelParams();
        if (panelParams != null && (chatSession = panelParams.chatSession) != null) {
            conversationId = chatSession.getConversationId();
        } else {
            conversationId = null;
        }
        EventParamsBuilder withConversation = builder.appendParam("conversation_id", conversationId);
        InputPanelParams targetParams = actionBarData.getPanelParams();
        if (targetParams != null) {
            ChatParams targetSession = targetParams.chatSession;
            if (targetSession != null) {
                toUserId = targetSession.getSingleChatFromUserId();
            }
        }
        EventParamsBuilder params = withConversation.appendParam("to_user_id", toUserId).appendParam("from_user_id", AccountServices.getUserService().getCurUserId()).appendParam("chat_type", "private");
        // Same style rule as the show event: fill only for a normal show in experiment group three
        // or six, otherwise linear. ActionBarViewHolder passes interaction, so its clicks report
        // linear.
        if (Intrinsics.areEqual((Object) showType, (Object) "normal") && ExperimentGroup.instance.isGroupThreeOrSix()) {
            style = "fill";
        } else {
            style = "linear";
        }
        EventReporter.onEvent(eventName, params.appendParam("style", style).appendParam("show_type", showType).appendParam("click_type", actionBarData.getClickType()).params);
    }

    public BaseActionBarViewHolder(View rootView) {
        super(rootView);
        this.rootView = rootView;
    }
}
