/*
 * Produces the draft preview for a session row. loadText looks for a draft on the row's
 * conversation, or on the stranger conversation for type-1 sessions. When it finds one, it stores
 * the draft time in draftTime, flattens and shortens the text, and returns a coloured bracketed
 * label followed by the emoji-rendered draft. Sessions without a draft receive an empty string.
 * The text view goes to SessionHintHelper for emoji rendering.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.session.hint;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.im.core.model.Conversation;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.abtest.MsgRefOpenFlag;
import com.ss.android.ugc.aweme.im.sdk.core.ImCoreUtils;
import com.ss.android.ugc.aweme.im.sdk.module.session.session.StrangerSession;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.Regex;

@Metadata
public final class DraftSessionHint extends SessionHint {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);

    /**
     * Time of the draft last found by loadText; a later call that finds no draft keeps the earlier
     * value, or null.
     */
    public Long draftTime;

    public final Context context;

    public final SessionRequest sessionInfo;

    public final Conversation conversation;

    public final AppCompatTextView textView;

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
        CharSequence preview;
        if (!PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 22826).isSupported) {
            CharSequence charSequence = "";
            boolean hasDraft = false;
            // For types 20 and 0, a draft exists when the draft content is non-empty, or when the
            // reference-message flag is on and the conversation has a referenced message. In that
            // second case the content may be null and becomes empty text.
            if ((this.sessionInfo.getType() == 20 || this.sessionInfo.getType() == 0) && (MsgRefOpenFlag.isEnabled() && ImCoreUtils.hasRefMsg(this.conversation) || !TextUtils.isEmpty(this.conversation.getDraftContent()))) {
                CharSequence draftContent = this.conversation.getDraftContent();
                charSequence = draftContent == null ? "" : draftContent;
                hasDraft = true;
                this.draftTime = this.conversation.getDraftTime();
            } else if (this.sessionInfo.getType() == 1) {
                // The cast expects every type-1 session to be a StrangerSession; a null stranger
                // conversation or an empty draft leaves hasDraft false.
                Conversation strangerConversation = ((StrangerSession) this.sessionInfo).getConversation();
                if (!(strangerConversation == null || TextUtils.isEmpty(strangerConversation.getDraftContent()))) {
                    charSequence = strangerConversation.getDraftContent();
                    this.draftTime = strangerConversation.getDraftTime();
                    hasDraft = true;
                }
            }
            if (!hasDraft) {
                callback.invoke(charSequence);
                return;
            }
            // Flatten line breaks so the draft fits on one line
            if (TextUtils.isEmpty(charSequence)) {
                preview = "";
            } else {
                // Carriage returns and line feeds each become one space, so a draft "a\r\nb" turns
                // into "a  b" with two spaces.
                String withoutCarriageReturns = new Regex("\r").replace(charSequence, " ");
                preview = new Regex("\n").replace(withoutCarriageReturns, " ");
            }
            // Previews longer than 100 characters are cut to their first 100; a 150-character
            // draft keeps characters 0 to 99.
            if (!TextUtils.isEmpty(preview) && preview.length() > 100) {
                preview = preview.subSequence(0, 100).toString();
            }
            CharSequence applyEmojiSpans = SessionHintHelper.INSTANCE.applyEmojiSpans(this.textView, preview, this.context);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // The prefix is "[", then a string resource read from the application context, then "]
            // "; its length is saved below so the draft's colour starts right after it.
            spannableStringBuilder.append((CharSequence) "[").append((CharSequence) AppContextManager.INSTANCE.getApplicationContext().getResources().getString(2131755762)).append((CharSequence) "] ");
            spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.context, R.color.notice_sub_tab_text)), 0, spannableStringBuilder.length(), 33);
            int length = spannableStringBuilder.length();
            spannableStringBuilder.append(applyEmojiSpans);
            // Both spans use flag 33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so notice_sub_tab_text
            // covers only the prefix and text_primary covers only the appended draft.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.context, R.color.text_primary)), length, spannableStringBuilder.length(), 33);
            callback.invoke(spannableStringBuilder);
        }
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.module.session.session.hint.SessionHint
    public int getHintType() {
        return 4;
    }

    public DraftSessionHint(Context context, SessionRequest sessionRequest, Conversation conversation, AppCompatTextView appCompatTextView) {
        this.context = context;
        this.sessionInfo = sessionRequest;
        this.conversation = conversation;
        this.textView = appCompatTextView;
    }
}
