/*
 * Fills the text part of the backflow dialog: title, subtitle and an action button read from the
 * stored BackFlowDialogData, plus a close view. The close view and the action button both dismiss
 * the hosting dialog through dismissHost; the action button then also opens the data's schema with
 * SmartRouter and sends a reflow_window_click event. The button is shown only when the schema is
 * non-empty, and getHolder gives the click handler the fragment's context.
 */
package com.ss.android.ugc.sicily.share.impl.backflow.window;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.view.ViewModelHolder;
import com.ss.android.ugc.sicily.applog.api.EventLogger;
import com.ss.android.ugc.sicily.common.ui.button.RoundStateButton;
import com.ss.android.ugc.sicily.common.utils.ViewClickKt;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.share.impl.R;
import com.ss.android.ugc.sicily.gateway.sicily.ShareUserStruct;
import com.ss.android.ugc.sicily.share.api.backflow.model.BackFlowDialogData;

import kotlin.Metadata;

import org.json.JSONObject;

@Metadata
public final class BackflowWindowFragment extends BackflowBaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView titleView;
    public TextView subtitleView;
    public RoundStateButton actionButton;

    @Override
    public void bindViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66896).isSupported) {
            return;
        }
        this.titleView = (TextView) findFluentView(R.id.title_view);
        this.subtitleView = (TextView) findFluentView(R.id.subtitle_view);
        this.actionButton = (RoundStateButton) findFluentView(R.id.action_button);
        // Closing only dismisses the host; unlike the action button it opens nothing and logs
        // nothing.
        findFluentView(R.id.close_view).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 66895).isSupported) {
                    return;
                }
                BackflowWindowFragment.this.dismissHost();
            }
        });
    }

    @Override
    public void bindData() {
        String schema;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66897).isSupported) {
            return;
        }
        TextView textView = this.titleView;
        if (textView != null) {
            BackFlowDialogData backFlowDialogData = this.model;
            // A null model sets null text on each of the three views.
            textView.setText(backFlowDialogData != null ? backFlowDialogData.title : null);
        }
        TextView textView2 = this.subtitleView;
        if (textView2 != null) {
            BackFlowDialogData backFlowDialogData2 = this.model;
            textView2.setText(backFlowDialogData2 != null ? backFlowDialogData2.subTitle : null);
        }
        RoundStateButton roundStateButton = this.actionButton;
        if (roundStateButton != null) {
            BackFlowDialogData backFlowDialogData3 = this.model;
            roundStateButton.setText(backFlowDialogData3 != null ? backFlowDialogData3.buttonText : null);
        }
        RoundStateButton roundStateButton2 = this.actionButton;
        if (roundStateButton2 != null) {
            // Dismisses the dialog, opens the schema and logs the click.
            ViewClickKt.setDebouncedClickListener$default(roundStateButton2, null, new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 66894).isSupported) {
                        return;
                    }
                    BackflowWindowFragment.this.dismissHost();
                    Context context = getHolder(BackflowWindowFragment.this).getContext();
                    // The listener reads model when clicked, not when bound, so a later item
                    // passed to shouldHide changes what the click opens and logs.
                    BackFlowDialogData model = BackflowWindowFragment.this.model;
                    JSONObject jSONObject = null;
                    // A null model hands a null route to SmartRouter.
                    SmartRouter.buildRoute(context, model != null ? model.schema : null).open();
                    EventLogger.EventBuilder newEvent = EventLogger.helper.newEvent();
                    BackFlowDialogData backFlowDialogData = BackflowWindowFragment.this.model;
                    // reflow_type carries the share scene and from_user_id the sharing user's id,
                    // each null when the model or the user info is missing.
                    EventLogger.EventBuilder put = newEvent.put("reflow_type", backFlowDialogData != null ? backFlowDialogData.shareScene : null);
                    BackFlowDialogData backFlowDialogData2 = BackflowWindowFragment.this.model;
                    ShareUserStruct shareUserInfo;
                    String userId = (backFlowDialogData2 == null || (shareUserInfo = backFlowDialogData2.shareUserInfo) == null) ? null : shareUserInfo.getUserId();
                    EventLogger.EventBuilder put2 = put.put("from_user_id", userId);
                    BackFlowDialogData backFlowDialogData3 = BackflowWindowFragment.this.model;
                    if (backFlowDialogData3 != null) {
                        // The parsed extra fields are handed to putJson; the value stays null when
                        // there is no model.
                        jSONObject = backFlowDialogData3.parseLogExtra();
                    }
                    put2.putJson(jSONObject).send("reflow_window_click");
                }
            }, 1, null);
        }
        BackFlowDialogData backFlowDialogData = this.model;
        // Example: a null model, a null schema or "" hides the button, while a schema of any
        // length above zero shows it; the click listener above is attached in both cases.
        if (backFlowDialogData != null && (schema = backFlowDialogData.schema) != null && (schema.length() > 0)) {
            RoundStateButton roundStateButton3 = this.actionButton;
            if (roundStateButton3 != null) {
                ViewUtilsKt.show(roundStateButton3);
                return;
            }
            return;
        }
        RoundStateButton roundStateButton4 = this.actionButton;
        if (roundStateButton4 != null) {
            ViewUtilsKt.setGone(roundStateButton4);
        }
    }

    /**
     * Static accessor used from the click listener; it returns the fragment's getHelper() unless
     * PatchProxy supplies a result.
     */
    public static final ViewModelHolder getHolder(BackflowWindowFragment backflowWindowFragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{backflowWindowFragment}, null, changeQuickRedirect, true, 66899);
        if (proxy.isSupported) {
            return (ViewModelHolder) proxy.result;
        }
        return backflowWindowFragment.getHelper();
    }
}
