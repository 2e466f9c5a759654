/*
 * Binds a row whose text asks the user to complete their profile, with one clickable part inside
 * it. A tap on that part opens the profile edit route through PrivacySettingsRouter, then passes
 * the bound CompleteProfile to an optional callback. The span reads the callback from its field at
 * tap time, so setCallback may be called before or after bind and the latest value is used.
 */
package com.ss.android.ugc.aweme.notification.interactive.holder;

import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.notification.interactive.loader.CompleteProfile;

import imsaas.com.bytedance.router.PrivacySettingsRouter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class UnseenViewHolder extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect quickRedirect;

    public UnseenViewHolder(View view) {
        super(view);
    }

    /**
     * Null until setCallback is called; when it is null, a tap still navigates and only skips this
     * notification.
     */
    public Function1<Object, Unit> callback;

    public final void setCallback(Function1<Object, Unit> function1) {
        if (PatchProxy.proxy(new Object[]{function1}, this, quickRedirect, false, 34393).isSupported) {
            return;
        }
        this.callback = function1;
    }

    /**
     * Shows the hint text and turns its link part into a span that opens the profile editor.
     */
    public final void bind(final CompleteProfile completeProfile) {
        if (PatchProxy.proxy(new Object[]{completeProfile}, this, quickRedirect, false, 34394).isSupported) {
            return;
        }
        String string = this.itemView.getContext().getString(R.string.unseen_profile_hint);
        String string2 = this.itemView.getContext().getString(R.string.unseen_profile_link);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string);
        // Position of the first occurrence of the link text inside the hint, searched
        // case-sensitively from index 0; the span covers exactly that substring, from linkStart to
        // linkStart plus the link's length.
        final int linkStart = StringsKt.indexOf((CharSequence) string, string2, 0, false);
        // The LinkMovementMethod set on the text view after this span is what lets the span
        // receive taps; without it the text would render but not respond.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 34391).isSupported) {
                    return;
                }
                // Navigation comes first; the callback then receives the CompleteProfile captured
                // by this bind, since each bind creates its own span.
                PrivacySettingsRouter.open(UnseenViewHolder.this.itemView.getContext(), "aweme://profile_edit");
                Function1<Object, Unit> function1 = UnseenViewHolder.this.callback;
                if (function1 != null) {
                    function1.invoke(completeProfile);
                }
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                if (PatchProxy.proxy(new Object[]{textPaint}, this, quickRedirect, false, 34392).isSupported) {
                    return;
                }
                // Colors the link with R.color.unseen_hint_text and turns off the underline, so
                // the color alone sets the link apart from the rest of the hint.
                textPaint.setColor(UnseenViewHolder.this.itemView.getContext().getResources().getColor(R.color.unseen_hint_text));
                textPaint.setUnderlineText(false);
            }

        }, linkStart, linkStart + string2.length(), 17);
        ((DmtTextView) this.itemView.findViewById(R.id.privacy_policy_content)).setMovementMethod(LinkMovementMethod.getInstance());
        ((DmtTextView) this.itemView.findViewById(R.id.privacy_policy_content)).setText(spannableStringBuilder);
    }

}
