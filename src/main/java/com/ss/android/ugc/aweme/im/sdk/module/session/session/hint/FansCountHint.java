/*
 * Shows an accent-coloured line built from a formatted string resource and the integer from
 * ImIntSetting. It appears only for sessions that are SessionCellMenu instances with
 * hasExtraAction set; every other session receives an empty string.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.session.hint;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Conversation;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImIntSetting;
import com.ss.android.ugc.aweme.im.sdk.module.session.session.SessionCellMenu;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class FansCountHint extends SessionHint {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);

    public final Context context;

    public final SessionRequest sessionInfo;

    public final Conversation conversation;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void loadText(Function1<? super CharSequence, Unit> callback) {
        if (!PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 22832).isSupported) {
            SessionRequest sessionRequest = this.sessionInfo;
            // A request that is not a SessionCellMenu and a menu without an extra action both fall
            // back to empty text.
            if (!(sessionRequest instanceof SessionCellMenu) || !((SessionCellMenu) sessionRequest).hasExtraAction) {
                callback.invoke("");
                return;
            }
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // The setting value fills the format argument of the resource string, so the number
            // shown is re-read from ImIntSetting on each call.
            spannableStringBuilder.append(this.context.getResources().getString(2131756441, Integer.valueOf(ImIntSetting.getSetting())));
            // The whole line gets text_accent; flag 33 keeps the span from growing if text is
            // appended after it.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.context, R.color.text_accent)), 0, spannableStringBuilder.length(), 33);
            callback.invoke(spannableStringBuilder);
        }
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.module.session.session.hint.SessionHint
    public int getHintType() {
        return 0;
    }

    public FansCountHint(Context context, SessionRequest sessionRequest, Conversation conversation) {
        this.context = context;
        this.sessionInfo = sessionRequest;
        this.conversation = conversation;
    }
}
