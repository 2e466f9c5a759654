/*
 * Shows the inherited ContentHint text only while the conversation's last message is recent, and
 * an empty string otherwise. loadText looks the conversation up again through ConversationManager
 * by the session's identity instead of using the stored one. It reads the last message time
 * through MessageUtils and checks its age against a fixed window for type 0 sessions and a
 * configured window for type 20. Because it reports type 7, the inherited isAirborne gives the
 * base result instead of false.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.session.hint;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.Message2;
import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.im.sdk.abtest.UserActiveStatusConfigHolder;
import com.ss.android.ugc.aweme.im.sdk.utils.MessageUtils;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;

import java.util.Set;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class RecentMessageHint extends ContentHint {
    /**
     * Hides ContentHint's field of the same name; only the methods declared in this class use it.
     */
    public static ChangeQuickRedirect quickRedirect;

    public static final Companion Companion = new Companion(null);

    @Override
    public Set<DownwardHint> createDownwardHints() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 22805);
        return proxy.isSupported ? (Set) proxy.result : SetsKt.setOf(new DownwardHint(11, true));
    }

    @Override
    public void loadText(Function1<? super CharSequence, Unit> callback) {
        boolean recent;
        if (!PatchProxy.proxy(new Object[]{callback}, this, quickRedirect, false, 22804).isSupported) {
            Conversation conversationById = ConversationManager.Companion.getInstance().getConversationByConvId(this.session.getIdentity());
            // A missing conversation or a missing last message both fall through to the empty
            // string.
            if (conversationById != null) {
                Message2 lastMessage = conversationById.getLastMessage();
                if (lastMessage != null) {
                    // 1800000 ms = 30 minutes
                    if (this.session.getType() == 0 && System.currentTimeMillis() - MessageUtils.getMessageTime(lastMessage) < 1800000) {
                        recent = true;
                    } else {
                        // groupDelay is multiplied by 1000 to compare with a millisecond age, so a
                        // value of 600 allows 10 minutes; sessions of any type other than 0 and 20
                        // are never recent.
                        recent = this.session.getType() == 20 && System.currentTimeMillis() - MessageUtils.getMessageTime(lastMessage) < UserActiveStatusConfigHolder.instance.getConfig().groupDelay * 1000;
                    }
                    if (recent) {
                        callback.invoke(getContentText());
                        return;
                    }
                }
            }
            // Apart from a patched call, the callback runs exactly once, with either the content
            // text or an empty string.
            callback.invoke("");
        }
    }

    @Override
    public int getHintType() {
        return 7;
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public RecentMessageHint(Context context, SessionRequest sessionRequest, Conversation conversation, SmartImageView smartImageView, AppCompatTextView appCompatTextView) {
        super(context, sessionRequest, conversation, smartImageView, appCompatTextView);
    }
}
