/*
 * Swaps a chat text bubble for an exam card when the message carries an exam template the user may
 * still take. bind decides with Companion.canShowExam, which checks the first template's id
 * against ExamIdChecker, the per-exam finished flag in ConversationSettingsManager and the current
 * user's exam list. When the card is shown, bind hides the text view found by setup, inflates the
 * exam stub once, wires a click that opens the exam URL, and in single chats logs a show event
 * once per message. setup must run before bind, since the hidden text view and the long-press
 * container come from it. Each method other than the constructors first asks the patch proxy, and
 * returns the proxy's result instead of running its body when the proxy reports the call as
 * supported.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatConversation;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatParams;
import com.ss.android.ugc.aweme.im.sdk.chat.container.ContentViewContainer;
import com.ss.android.ugc.aweme.im.sdk.chat.exam.ExamIdChecker;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.SystemContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.TextContent;
import com.ss.android.ugc.aweme.im.sdk.utils.ConversationSettingsManager;
import com.ss.android.ugc.aweme.im.sdk.utils.GsonHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.SafeUrlOpenHelper;
import com.ss.android.ugc.aweme.profile.model.ExamStatus;

import com.google.gson.reflect.TypeToken;

import java.util.HashSet;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ExamBinder {
    /**
     * Handed to each patch proxy call in the instance methods and in the static isExamVisible.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Shared instance holding canShowExam, so bind and the static isExamVisible give the same
     * answer.
     */
    public static final Companion companion = new Companion(null);
    /**
     * Container stored by setup; long presses on the exam card and its tip are forwarded to it,
     * and a null value drops them.
     */
    public ContentViewContainer listener;
    /**
     * The regular text view (R.id.text), hidden while the exam card shows and made visible again
     * for other messages.
     */
    public View contentView;
    /**
     * Exam card inflated from the stub; it is null until the first bind that shows an exam, and
     * later binds reuse it.
     */
    public View examView;
    /**
     * Tappable description inside the exam card, looked up lazily from examView and hidden once
     * the answer limit is passed.
     */
    public DmtTextView examTextView;
    /**
     * Tip view inside the exam card; it only receives the long-press forwarder.
     */
    public DmtTextView examTipView;

    /**
     * Reads how many answers are stored for the given exam id from the conversation settings
     * singleton; callers pass 0 when the message has no usable template.
     */
    private final int queryAnswerCount(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, patchRedirect, false, 15868);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return ConversationSettingsManager.getInstance().getExamAnswerCount(i);
    }

    /**
     * Builds the exam link by appending query pairs to the first template's exam URL. Example: URL
     * "u", conversation "c", exam id 5 and 2 stored answers give
     * "u&chat_type=1&cid=c&answer_type=5&answer_count=2". With null content or message, the
     * missing pieces appear as the text "null", because String.valueOf and StringBuilder.append
     * render null that way.
     */
    private final String buildExamUrl(TextContent textContent, Message2 akVar) {
        Object[] objArr = new Object[2];
        int i = 0;
        objArr[0] = textContent;
        objArr[1] = akVar;
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, patchRedirect, false, 15866);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        Integer num = null;
        String examUrl = (textContent == null || textContent.getExtContent() == null || textContent.getExtContent().getExamTemplete() == null || textContent.getExtContent().getExamTemplete()[0] == null) ? null : textContent.getExtContent().getExamTemplete()[0].getExamUrl();
        StringBuilder sb = new StringBuilder();
        sb.append("&chat_type=1&cid=");
        String conversationId = akVar == null ? (String) null : akVar.getConversationId();
        sb.append(conversationId);
        sb.append("&answer_type=");
        Integer valueOf = (textContent == null || textContent.getExtContent() == null || textContent.getExtContent().getExamTemplete() == null || textContent.getExtContent().getExamTemplete()[0] == null) ? null : Integer.valueOf(textContent.getExtContent().getExamTemplete()[0].getExamId());
        sb.append(valueOf);
        sb.append("&answer_count=");
        // The answer count lookup needs a primitive id, so a missing template falls back to exam
        // id 0 here, while answer_type above was appended as null.
        if (!(textContent == null || textContent.getExtContent() == null || textContent.getExtContent().getExamTemplete() == null || textContent.getExtContent().getExamTemplete()[0] == null)) {
            num = Integer.valueOf(textContent.getExtContent().getExamTemplete()[0].getExamId());
        }
        if (num != null) {
            i = num.intValue();
        }
        sb.append(queryAnswerCount(i));
        return String.valueOf(examUrl) + sb.toString();
    }

    /**
     * Must run before bind: it keeps the item's R.id.text view as the bubble to hide and stores
     * the container that receives long presses from the exam card.
     */
    public final void setup(View contentView, ContentViewContainer contentViewContainer) {
        if (PatchProxy.proxy(new Object[]{contentView, contentViewContainer}, this, patchRedirect, false, 15870).isSupported) {
            return;
        }
        this.contentView = contentView.findViewById(R.id.text);
        this.listener = contentViewContainer;
    }

    /**
     * Decides whether the exam description stays tappable, and does nothing when there are no
     * templates. If the stored answer count is strictly greater than the template's maximum tries,
     * the description is hidden and both counts are logged. Otherwise it is shown and its click
     * opens the URL from buildExamUrl. Example with a maximum of 3: a count of 3 keeps it visible,
     * while a count of 4 hides it.
     */
    private final void bindExamClick(View view, TextContent textContent, Message2 akVar) {
        int i = 3;
        if (PatchProxy.proxy(new Object[]{view, textContent, akVar}, this, patchRedirect, false, 15867).isSupported) {
            return;
        }
        if (((textContent == null || textContent.getExtContent() == null || textContent.getExtContent().getExamTemplete() == null) ? 0 : textContent.getExtContent().getExamTemplete().length) <= 0) {
            return;
        }
        if (textContent != null && textContent.getExtContent() != null && textContent.getExtContent().getExamTemplete() != null && textContent.getExtContent().getExamTemplete()[0] != null) {
            // The description is looked up only while the field is unset; if examView is not
            // inflated yet it stays null and is searched for again on a later call.
            if (this.examTextView == null) {
                View view2 = this.examView;
                this.examTextView = view2 == null ? (DmtTextView) null : (DmtTextView) view2.findViewById(R.id.description);
            }
            int examId = (textContent.getExtContent() == null || textContent.getExtContent().getExamTemplete() == null || textContent.getExtContent().getExamTemplete()[0] == null) ? 0 : textContent.getExtContent().getExamTemplete()[0].getExamId();
            int queryAnswerCount = queryAnswerCount(examId);
            // The fallback maximum of 3 applies only when the template is missing, and the
            // enclosing check has already ruled that out.
            if (queryAnswerCount > ((textContent.getExtContent() == null || textContent.getExtContent().getExamTemplete() == null || textContent.getExtContent().getExamTemplete()[0] == null) ? 3 : textContent.getExtContent().getExamTemplete()[0].getMaxExamTryTimes())) {
                DmtTextView dmtTextView = this.examTextView;
                if (dmtTextView != null) {
                    dmtTextView.setVisibility(View.GONE);
                }
                // The log line queries the answer count again instead of reusing the value
                // compared above.
                StringBuilder append = new StringBuilder().append("answerCount:");
                int examId2 = (textContent.getExtContent() == null || textContent.getExtContent().getExamTemplete() == null || textContent.getExtContent().getExamTemplete()[0] == null) ? 0 : textContent.getExtContent().getExamTemplete()[0].getExamId();
                StringBuilder append2 = append.append(queryAnswerCount(examId2)).append(", maxCount:");
                if (textContent.getExtContent() != null && textContent.getExtContent().getExamTemplete() != null && textContent.getExtContent().getExamTemplete()[0] != null) {
                    i = textContent.getExtContent().getExamTemplete()[0].getMaxExamTryTimes();
                }
                ImLog.logInfo("TextReceiveInvalidViewHolder", append2.append(i).toString());
                return;
            }
            // Visibility is set in both branches because the same view is bound again for other
            // messages and may have been hidden by an earlier one.
            DmtTextView dmtTextView2 = this.examTextView;
            if (dmtTextView2 != null) {
                dmtTextView2.setVisibility(View.VISIBLE);
            }
            String buildExamUrl = buildExamUrl(textContent, akVar);
            DmtTextView dmtTextView3 = this.examTextView;
            if (dmtTextView3 != null) {
                // A new listener replaces the previous one on each bind, so the URL and message it
                // opens always belong to the message now shown.
                dmtTextView3.setOnClickListener(new ExamClickListener(view, buildExamUrl, textContent, akVar));
            }
        }
    }

    /**
     * Logs an exam show event at most once per message id, and only in single chats, where
     * chatParams is cast to ChatConversation to reach its set of ids already logged. The set is
     * created on first use. Messages without templates return before their id is added, so they
     * are checked again on later binds.
     */
    private final void logExamShow(ChatParams chatParams, TextContent textContent, Message2 akVar) {
        if (PatchProxy.proxy(new Object[]{chatParams, textContent, akVar}, this, patchRedirect, false, 15865).isSupported) {
            return;
        }
        if (chatParams.isSingleChat()) {
            ChatConversation chatConversation = (ChatConversation) chatParams;
            if (chatConversation.getSingleLogSet() == null) {
                chatConversation.setSingleLogSet(new HashSet<>());
            }
            HashSet<Long> singleLogSet = chatConversation.getSingleLogSet();
            if (singleLogSet != null && !singleLogSet.contains(akVar.getMsgId())) {
                if (((textContent == null || textContent.getExtContent() == null || textContent.getExtContent().getExamTemplete() == null) ? 0 : textContent.getExtContent().getExamTemplete().length) <= 0) {
                    return;
                }
                String conversationId = akVar.getConversationId();
                int examId = (textContent == null || textContent.getExtContent() == null || textContent.getExtContent().getExamTemplete() == null || textContent.getExtContent().getExamTemplete()[0] == null) ? 0 : textContent.getExtContent().getExamTemplete()[0].getExamId();
                ImEventTracker.logExamShow(textContent, conversationId, examId);
                HashSet<Long> singleLogSet2 = chatConversation.getSingleLogSet();
                if (singleLogSet2 != null) {
                    // The id is added only after the event call returns, so the first bind of each
                    // message is the one that logs.
                    singleLogSet2.add(akVar.getMsgId());
                }
            }
        }
    }

    public static final class Companion {
        public static ChangeQuickRedirect patchRedirect;

        /**
         * Captures the generic type List<? extends ExamStatus> so Gson can turn the user's JSON
         * exam list into typed elements.
         */
        public static final class ExamStatusListToken extends TypeToken<List<? extends ExamStatus>> {
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns true only when the content has at least one template, the first template's id
         * passes ExamIdChecker, that exam is not marked finished in the conversation settings, and
         * the current user's exam list does not rule it out. A null parsed list, or no entry for
         * the same id, leaves the result true; a matching entry keeps it true only when its status
         * is exactly 0. Example for exam 5: an entry for 5 with status 0 gives true, an entry for
         * 5 with status 2 or a null status gives false, and only an entry for 7 gives true.
         */
        public final boolean canShowExam(BaseContent baseContent) {
            boolean z = true;
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{baseContent}, this, patchRedirect, false, 15861);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            SystemContent extContent = baseContent == null ? null : baseContent.getExtContent();
            if (((extContent == null || extContent.getExamTemplete() == null) ? 0 : extContent.getExamTemplete().length) <= 0) {
                return false;
            }
            if (baseContent != null && baseContent.getExtContent() != null && baseContent.getExtContent().getExamTemplete() != null) {
                SystemContent.ExamTemplate[] examTemplates = baseContent.getExtContent().getExamTemplete();
                int examId = (examTemplates == null || examTemplates[0] == null) ? 0 : examTemplates[0].getExamId();
                if (!ExamIdChecker.isValidExamId(examId)) {
                    return false;
                }
                ConversationSettingsManager settingsManager = ConversationSettingsManager.getInstance();
                int examId2 = (baseContent.getExtContent() == null || baseContent.getExtContent().getExamTemplete() == null || baseContent.getExtContent().getExamTemplete()[0] == null) ? 0 : baseContent.getExtContent().getExamTemplete()[0].getExamId();
                if (settingsManager.isExamFinished(examId2)) {
                    return false;
                }
                SystemContent.ExamTemplate[] examTemplates2 = baseContent.getExtContent().getExamTemplete();
                Integer valueOf = (examTemplates2 == null || examTemplates2[0] == null) ? null : Integer.valueOf(examTemplates2[0].getExamId());
                String examinationList = ImUserUtils.getCurrentUser().getImExaminationList();
                Iterable<ExamStatus> iterable = (List) GsonHelper.getGson().fromJson(examinationList, new ExamStatusListToken().getType());
                if (iterable != null) {
                    // Only the first entry matching the exam id decides the result
                    for (ExamStatus examStatus : iterable) {
                        if (Intrinsics.areEqual(examStatus.getExamId(), valueOf)) {
                            Integer examStatus2 = examStatus.getExamStatus();
                            // A null status counts as not 0, so it also hides the exam.
                            if (examStatus2 == null || examStatus2.intValue() != 0) {
                                z = false;
                            }
                            break;
                        }
                    }
                }
                return z;
            }
            return false;
        }
    }

    /**
     * Holds the item view, URL, content and message captured at bind time; the context used to
     * open the URL comes from the stored item view, not from the view that was clicked.
     */
    public static final class ExamClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect patchRedirect;
        public final View view;
        public final String url;
        public final TextContent content;
        public final Message2 message;

        @Override
        public final void onClick(View view) {
            if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 15864).isSupported) {
                Context context = this.view.getContext();
                SafeUrlOpenHelper.openSafeUrl(context, this.url);
                TextContent textContent = this.content;
                Message2 akVar = this.message;
                // The click is logged after the URL is opened, with a null conversation id when no
                // message was captured.
                ImEventTracker.logExamClick(textContent, akVar == null ? (String) null : akVar.getConversationId());
            }
        }

        public ExamClickListener(View view, String str, TextContent textContent, Message2 akVar) {
            this.view = view;
            this.url = str;
            this.content = textContent;
            this.message = akVar;
        }
    }

    /**
     * Forwards a long press on the exam card to the binder's container, and returns true to
     * consume the press even when no container was set.
     */
    private static final class ExamLongClickListener implements View.OnLongClickListener {
        public static ChangeQuickRedirect patchRedirect;
        private final ExamBinder binder;

        ExamLongClickListener(ExamBinder binder) {
            this.binder = binder;
        }

        @Override
        public final boolean onLongClick(View view) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 15862);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            ContentViewContainer container = binder.listener;
            if (container != null) {
                container.longClick();
            }
            return true;
        }
    }

    /**
     * Same forwarding as ExamLongClickListener, attached to the tip view so a press on the tip
     * behaves like a press on the card.
     */
    private static final class ExamTipLongClickListener implements View.OnLongClickListener {
        public static ChangeQuickRedirect patchRedirect;
        private final ExamBinder binder;

        ExamTipLongClickListener(ExamBinder binder) {
            this.binder = binder;
        }

        @Override
        public final boolean onLongClick(View view) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 15863);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            ContentViewContainer container = binder.listener;
            if (container != null) {
                container.longClick();
            }
            return true;
        }
    }

    /**
     * Static entry point for callers without a binder instance; it gives the same answer as
     * canShowExam.
     */
    public static final boolean isExamVisible(BaseContent baseContent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{baseContent}, null, patchRedirect, true, 15871);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : companion.canShowExam(baseContent);
    }

    /**
     * Chooses between the exam card and the normal text bubble for one message, and does nothing
     * when the message or item view is null. Only akVar, view, textContent and chatParams are
     * used; the other arguments reach only the patch proxy.
     */
    public final void bind(View view, Message2 akVar, Message2 akVar2, TextContent textContent, Integer num, List<? extends Object> list, ChatParams chatParams) {
        if (!PatchProxy.proxy(new Object[]{view, akVar, akVar2, textContent, num, list, chatParams}, this, patchRedirect, false, 15869).isSupported && akVar != null && view != null) {
            if (companion.canShowExam(textContent)) {
                View view2 = this.contentView;
                if (view2 != null) {
                    view2.setVisibility(View.GONE);
                }
                // The stub is inflated and given its long-press forwarders only on the first exam
                // bind; later binds reuse the cached examView.
                if (this.examView == null) {
                    View inflate = ((ViewStub) view.findViewById(R.id.exam)).inflate();
                    inflate.setOnLongClickListener(new ExamLongClickListener(this));
                    if (this.examTipView == null) {
                        this.examTipView = (DmtTextView) inflate.findViewById(R.id.exam_tip);
                    }
                    DmtTextView dmtTextView = this.examTipView;
                    if (dmtTextView != null) {
                        dmtTextView.setOnLongClickListener(new ExamTipLongClickListener(this));
                    }
                    this.examView = inflate;
                }
                // bindExamClick runs after inflation so its lazy lookup of the description can
                // find the view inside examView.
                bindExamClick(view, textContent, akVar);
                View view3 = this.examView;
                if (view3 != null) {
                    view3.setVisibility(View.VISIBLE);
                }
                // The show is logged even when bindExamClick hid the description for too many
                // answers.
                logExamShow(chatParams, textContent, akVar);
                return;
            }
            // Non-exam messages restore the text bubble, undoing what an earlier exam bind on the
            // same views did.
            View view4 = this.examView;
            if (view4 != null) {
                view4.setVisibility(View.GONE);
            }
            View view5 = this.contentView;
            if (view5 != null) {
                view5.setVisibility(View.VISIBLE);
            }
        }
    }
}
