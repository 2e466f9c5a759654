/*
 * Holds the state a reply flow works with, namely chat parameters, conversation session, input
 * callback and message, in public fields that callers assign directly. The companion hands out one
 * instance per FragmentActivity, so every component in that activity reads and writes the same
 * fields.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.reply.viewmodel;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.im.core.api.conversation.ConversationSession;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatParams;
import com.ss.android.ugc.aweme.im.sdk.chat.input.InputView;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class ReplyMessageViewModel extends ViewModel {
    public static final Companion Companion = new Companion(null);
    public ChatParams chatParams;
    public ConversationSession imClient;
    public InputView.Selectable inputCallback;
    public Message2 message;

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final ReplyMessageViewModel getViewModel(FragmentActivity fragmentActivity) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{fragmentActivity}, this, changeQuickRedirect, false, 14762);
            if (result.isSupported) {
                return (ReplyMessageViewModel) result.result;
            }
            // The fixed key ReplyMessageViewModel makes repeated calls with the same activity
            // return the same instance for as long as that activity's ViewModelStore keeps it.
            return ViewModelProviders.of(fragmentActivity).get("ReplyMessageViewModel", ReplyMessageViewModel.class);
        }
    }
}
