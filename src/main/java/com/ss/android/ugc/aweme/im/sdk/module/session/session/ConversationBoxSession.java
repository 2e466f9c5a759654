package com.ss.android.ugc.aweme.im.sdk.module.session.session;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.ss.android.ugc.aweme.im.sdk.core.MessageBoxManager;
import com.bytedance.ies.ugc.appcontext.ActivityStack;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.im.core.box.ConversationBoxUpdate;
import com.bytedance.im.core.model.Conversation;
import com.ss.android.ugc.aweme.common.d.AlertDialogHelper;
import com.ss.android.ugc.aweme.im.sdk.module.box.MessageBoxListActivity;
import com.ss.android.ugc.aweme.im.sdk.module.session.DialogItemStore;
import com.ss.android.ugc.aweme.im.sdk.module.session.SessionConverter;
import com.ss.android.ugc.aweme.im.sdk.module.session.SessionHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.ConversationSettingsManager;
import com.ss.android.ugc.aweme.im.sdk.utils.ImChatUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.sdk.utils.LongClickLogger;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.im.service.session.SessionAction;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;
import com.ss.android.ugc.aweme.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 消息盒子（聚合会话）
 */
public final class ConversationBoxSession extends ImSession {

    /**
     * Single row that aggregates the boxed conversations. It reuses ImSession, but getIdentity is
     * fixed and does not use conversationId.
     */
    public static final ConversationBoxFactory FACTORY = new ConversationBoxFactory();
    public CharSequence summary;
    public String boxConversationId;
    public Conversation boxConversation;
    public boolean hasSelfMention;
    public int selfMentionCount;

    @Override
    public CharSequence getTitle() {
        // The summary is rebuilt on every call. This also updates hasSelfMention, selfMentionCount
        // and possibly key.
        refreshSummary();
        if (summary == null) {
            return "";
        }
        return summary;
    }

    @Override
    public int getType() {
        return 41;
    }

    @Override
    public SessionAction createAction() {
        return new SessionAction() {
            @Override
            public void doAction(Context context, SessionRequest session, int actionType, int position) {
                // 1: 点击, 5: 删除, 0: 长按
                if (actionType == 1) {
                    // The first flag matches hasUnread(). The second is true when at least one
                    // conversation has an unread self-mention.
                    ImEventTracker.logBoxClick(priority > 0 || hasSelfMention, selfMentionCount > 0);
                    MessageBoxListActivity.Companion.start(context);
                } else if (actionType == 5) {
                    confirmDelete(context, true);
                } else if (actionType == 0) {
                    showLongPressMenu(context, session, position);
                }
            }
        };
    }

    @Override
    public String getIdentity() {
        return "conversation_box";
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public int getIndex() {
        return ConversationSettingsManager.getInstance().getBoxIndex();
    }

    @Override
    public int hashCode() {
        // A null boxConversationId contributes 0 to the hash.
        return (super.hashCode() * 31 + (boxConversationId != null ? boxConversationId.hashCode() : 0));
    }

    public final boolean hasUnread() {
        return priority > 0 || hasSelfMention;
    }

    @Override
    public String getKey() {
        return AppContextManager.INSTANCE.getApplicationContext().getString(R.string.im_conversation_box);
    }

    private void refreshSummary() {
        List<Conversation> infos = MessageBoxManager.Companion.getInstance().getConversations();
        int unreadSessionCount = 0;
        int selfMentionSessionCount = 0;
        SessionRequest firstUnreadSession = null;
        if (infos != null) {
            for (Conversation info : infos) {
                // This loop only ever sets the flag to true. Once true, it is not reset here on
                // later refreshes.
                if (!hasSelfMention) {
                    hasSelfMention = SessionHelper.Companion.hasUnreadMark(info);
                }
                // Counts conversations with unread self-mentions, not individual mentions.
                Collection<?> selfMentionIds = info.getUnreadSelfMentionedMessages();
                if (selfMentionIds != null && !selfMentionIds.isEmpty()) {
                    selfMentionSessionCount++;
                }
                if (info.getUnreadCount() > 0) {
                    unreadSessionCount++;
                    if (firstUnreadSession == null) {
                        // The first unread conversation in list order supplies the name and title
                        // for the single-unread summary.
                        firstUnreadSession = SessionConverter.convertConversation(info, true);
                    }
                }
            }
        }
        // With nothing unread, key is taken from the box conversation. It becomes null if that
        // conversation cannot be converted.
        if (unreadSessionCount <= 0 && boxConversation != null) {
            SessionRequest boxSession = SessionConverter.convertConversation(boxConversation, true);
            key = boxSession != null ? boxSession.getKey() : null;
        }
        selfMentionCount = selfMentionSessionCount;
        CharSequence newSummary;
        if (selfMentionSessionCount > 0) {
            // @未读会话
            SpannableStringBuilder builder = new SpannableStringBuilder();
            newSummary = builder;
            builder.append(AppContextManager.INSTANCE.getApplicationContext().getResources().getString(R.string.im_box_mention_summary, selfMentionSessionCount));
            Activity curActivity = ActivityStack.INSTANCE.getTopActivity();
            // Colour is resolved against the top activity when one exists, otherwise against the
            // application context.
            Context baseContext = curActivity != null ? curActivity.getBaseContext() : null;
            if (baseContext == null) {
                baseContext = AppContextManager.INSTANCE.getApplicationContext();
            }
            int color = ContextCompat.getColor(baseContext, R.color.text_accent);
            // The colour span is set before the second append, so only the mention text is
            // coloured and the unread-count text is not.
            builder.setSpan(new ForegroundColorSpan(color), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(AppContextManager.INSTANCE.getApplicationContext().getResources().getString(R.string.im_box_unread_summary, priority));
        } else if (unreadSessionCount > 0 && priority > 0) {
            // Exactly one unread conversation gives "[name]:" followed by the count text when
            // priority > 1, or by that conversation's title otherwise. Missing values fall back to
            // this row's key and title.
            if (unreadSessionCount == 1) {
                String firstKey = firstUnreadSession != null ? firstUnreadSession.getKey() : null;
                if (firstKey == null) {
                    firstKey = key;
                }
                if (priority > 1) {
                    newSummary = "[" + abbreviateName(firstKey) + "]:" + AppContextManager.INSTANCE.getApplicationContext().getResources().getString(R.string.im_box_unread_summary, priority);
                } else {
                    CharSequence firstTitle = firstUnreadSession != null ? firstUnreadSession.getTitle() : null;
                    if (firstTitle == null) {
                        firstTitle = title;
                    }
                    newSummary = "[" + abbreviateName(firstKey) + "]:" + firstTitle;
                }
            } else {
                newSummary = AppContextManager.INSTANCE.getApplicationContext().getResources().getString(R.string.im_box_unread_summary, priority);
            }
        } else {
            // With nothing unread or priority 0, the summary shows the key and title stored from
            // the last box update.
            newSummary = "[" + abbreviateName(key) + "]:" + title;
        }
        summary = newSummary;
    }

    private void confirmDelete(Context context, boolean isSwipe) {
        ImChatUtils.INSTANCE.showDeleteConfirm(context, new DeleteClickAction(isSwipe));
    }

    private void showLongPressMenu(final Context context, SessionRequest session, final int position) {
        if (context == null || session == null) {
            return;
        }
        AlertDialogHelper helper = new AlertDialogHelper(context);
        final DialogItemStore dialogLongPress = new DialogItemStore();
        String deleteLabel = context.getString(R.string.im_session_delete);
        dialogLongPress.addItem(new DialogItemStore.DialogItem(5, deleteLabel));
        helper.setItems(dialogLongPress.getActionInfos().toArray(new String[0]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                LongClickLogger.logLongClick(position + ":actionType hit long_click,and click for:" + which);

                dialog.dismiss();
                int action = dialogLongPress.getActionType(which);
                if (action == 5) {
                    confirmDelete(context, false);
                }
            }
        });
        // This setKey override only logs an event. The key field is not changed.
        setKey("long_press");
        helper.createAlertDialog();
    }

    /**
     * null gives "singleChat" and an empty name is returned as is. Names over 10 chars keep the
     * first 10 and get "...", so a 12-char name becomes 10 chars plus "...".
     */
    private String abbreviateName(String name) {
        String finalName = "singleChat";
        if (name != null) {
            finalName = name;
            if (!TextUtils.isEmpty(name)) {
                if (name.length() > 10) {
                    finalName = name.substring(0, 10) + "...";
                }
            }
        }
        return finalName;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConversationBoxSession)) {
            return false;
        }
        ConversationBoxSession other = (ConversationBoxSession) obj;
        // Equal only when box id, key, title, timestamp and priority all match.
        return !(!TextUtils.equals(boxConversationId, other.boxConversationId)
                || !TextUtils.equals(key, other.key)
                || !TextUtils.equals(title, other.title)
                || timestamp != other.timestamp
                || priority != other.priority);
    }

    @Override
    public void setKey(String key) {
        // The argument is only logged and never stored. Code that needs to change the key assigns
        // the field directly.
        ImEventTracker.logEvent("chat_cell_quick_access_toolbar", key, "inner_message", "", "消息盒子", false);
    }

    @Override
    public void setIndex(int index) {
        // The index is stored in ConversationSettingsManager, not on this object, and getIndex
        // reads it back from there.
        ConversationSettingsManager.getInstance().setBoxIndex(index);
    }

    public static final class ConversationBoxFactory {
        public ConversationBoxFactory() {
        }

        public final List<SessionRequest> convertAll(List<? extends Conversation> sessions) {
            List<SessionRequest> result = new ArrayList<>();
            if (sessions != null) {
                SessionRequest session;
                for (Conversation info : sessions) {
                    // Null inputs are dropped. The remaining ones keep their input order.
                    session = FACTORY.convert(info);
                    if (session != null) {
                        result.add(session);
                    }
                }
            }
            return result;
        }

        private SessionRequest convert(Conversation session) {
            if (session == null) {
                return null;
            }
            return SessionConverter.convertConversation(session, true, false);
        }

        public final ConversationBoxSession createFromBoxUpdate(ConversationBoxUpdate boxUpdate) {
            if (boxUpdate == null) {
                return null;
            }
            SessionRequest info = SessionConverter.convertConversation(boxUpdate.conversation, true);
            if (info == null) {
                ImLog.logError("MBoxCellSession", "onConversationBoxUpdate session null");
                return null;
            }
            // Only a positive unread count overrides priority. It is narrowed to int.
            if (boxUpdate.unreadCount > 0) {
                info.setPriority((int) boxUpdate.unreadCount);
            }
            ConversationBoxSession session = new ConversationBoxSession();
            session.key = info.getKey();
            session.boxConversationId = info.getIdentity();
            // The title is copied as a String snapshot, so any spans are lost.
            session.title = info.getTitle().toString();
            session.setTimestamp(info.timestamp);
            session.setPriority(info.priority);
            session.boxConversation = boxUpdate.conversation;
            session.payload = R.drawable.im_conversation_box_avatar;
            return session;
        }
    }

}
