/*
 * Modal dialog showing the privacy policy text with two inline links and agree and disagree
 * buttons. onCreate inflates the layout, blocks cancelling by back press or outside touch, wires
 * the debounced buttons and then builds the content text. Agree records agreement through
 * PrivacyPolicyAgreementProxy and closes the dialog. Disagree closes it and kills the app's own
 * process.
 */
package com.ss.android.ugc.sicily.homepage.privacy;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Process;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.utils.ViewClickKt;
import com.ss.android.ugc.sicily.common.utils.privacy.PrivacyPolicyAgreementProxy;
import com.ss.android.ugc.sicily.homepage.R;

import kotlin.Metadata;
import kotlin.text.StringsKt;

@Metadata
public final class PrivacyPolicyDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    public View agreeButton;
    public Activity activity;
    public View disagreeButton;
    public TextView titleView;
    public TextView contentView;

    private final void setupAgreementText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53185).isSupported) {
            return;
        }
        String string = getContext().getString(R.string.privacy_policy_user_agreement);
        String string2 = getContext().getString(R.string.privacy_policy_link);
        // The format string receives both link labels, and their positions are then found by
        // searching the formatted text.
        String string3 = getContext().getString(R.string.privacy_policy_content_format, new Object[]{string, string2});
        String str = string3;
        SpannableString spannableString = new SpannableString(str);
        // Each label is expected to appear in the formatted text, and its first case-sensitive
        // occurrence is used. For example, label "A" in "Read A and B" spans 5 to 6.
        int start = StringsKt.indexOf(str, string, 0, false);
        int length = string.length() + start;
        int start2 = StringsKt.indexOf(str, string2, 0, false);
        int length2 = string2.length() + start2;
        // 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at a span's edges does not inherit it;
        // StyleSpan(1) is bold.
        spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.privacy_policy_link)), start, length, 33);
        spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.privacy_policy_link)), start2, length2, 33);
        spannableString.setSpan(new StyleSpan(1), start, length, 33);
        spannableString.setSpan(new StyleSpan(1), start2, length2, 33);
        // Each label gets color, bold and a click span that opens its page from this dialog's
        // activity.
        spannableString.setSpan(new UserAgreementLinkSpan(this.activity), start, length, 33);
        spannableString.setSpan(new PrivacyPolicyLinkSpan(this.activity), start2, length2, 33);
        // The tail text is appended after the spanned part, so no link styling reaches it.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(spannableString);
        spannableStringBuilder.append(getContext().getString(R.string.privacy_policy_content_tail));
        // Without LinkMovementMethod, touches on ClickableSpan ranges do not trigger onClick.
        this.contentView.setMovementMethod(LinkMovementMethod.getInstance());
        this.contentView.setText(spannableStringBuilder);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 53184).isSupported) {
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.dialog_privacy_policy);
        // Together with the next line, this leaves the buttons as the only way to close the
        // dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        this.titleView = findViewById(R.id.privacy_policy_title);
        this.contentView = findViewById(R.id.privacy_policy_content);
        this.agreeButton = findViewById(R.id.privacy_policy_agree);
        this.disagreeButton = findViewById(R.id.privacy_policy_disagree);
        View view = this.agreeButton;
        ViewClickKt.setDebouncedClickListener$default(view, null, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                // Agreement is recorded only while activity is non-null.
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 53182).isSupported && PrivacyPolicyDialog.this.activity != null) {
                    PrivacyPolicyAgreementProxy.instance.agreePrivacyPolicy();
                    PrivacyPolicyDialog.this.dismiss();
                }
            }
        }, 1, null);
        View view2 = this.disagreeButton;
        ViewClickKt.setDebouncedClickListener$default(view2, null, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 53183).isSupported) {
                    PrivacyPolicyDialog.this.dismiss();
                    Process.killProcess(Process.myPid());
                }
            }
        }, 1, null);
        // Runs last because it needs contentView, which is found above.
        setupAgreementText();
    }

    public PrivacyPolicyDialog(Activity activity) {
        super(activity, R.style.PrivacyPolicyDialog);
        this.activity = activity;
    }
}
