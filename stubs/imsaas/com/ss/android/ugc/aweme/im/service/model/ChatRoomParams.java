// Stands for the IM SaaS SDK's chat room launch parameters: which conversation or user to open,
// where the opening came from, and the display extras. The app reads them into its ChatParams.
package imsaas.com.ss.android.ugc.aweme.im.service.model;

import android.content.Context;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.io.Serializable;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public class ChatRoomParams implements Serializable {
    public static final Companion Companion = new Companion();

    private transient Context context;
    private String sessionId;
    private int chatType;
    private int source;
    private String enterMethod;
    private boolean fansGroup;
    private Serializable groupCheckMsg;
    private EnterChatReadStateParams enterChatReadStateParams;
    private IMUser imUser;
    private String shareUserId;
    private String chatExt;
    private String imAdLog;
    private int enterFrom;
    private String previousPage;
    private String secondPreviousPage;
    private boolean loadingByHalfScreen;
    /** The chat opens on a group that was just created. */
    private boolean newGroup;
    private float floatPageHeightBias = 1.0f;
    private int scene;
    private boolean needShowAdReportBtn;
    private boolean expandToFullWhenInput;
    private long targetMsgOrderIndex;
    private boolean hasAirborneMsg;
    private long oldReadIndex;
    private int preloadMsgSerialId;
    private String tempTitle;
    private String defaultInputString;
    private int chatRoomId = -1;
    private Map<String, String> saasLogExtra;
    private String enterFromPage;
    private int followStatus;
    private int sessionType;
    private SessionModel sessionModel;
    private boolean foldable;
    private String sourceName;
    private Object testFlag;
    private String tabName;
    /** The sender's name as the push showed it, until the chat has the user. */
    private String pushNickName;
    /** The app a system share came from, shown by the chat it opens. */
    private String thirdAppName;
    /** Told when the chat it opens sends a message; it does not go with the params into an intent. */
    private transient Function1 onSendCallback;
    /** Opened from the stranger inbox. */
    private boolean fromStranger;
    /** Opened from a cell of the online-friends strip. */
    private boolean fromOnlineBoard;
    /** What the message-selection screen selects messages for. */
    private int selectMsgType;

    public static Builder newBuilder(Context context, int chatType, String sessionId) {
        return Companion.newBuilder(context, chatType, sessionId);
    }

    public static Builder newBuilder(Context context, IMUser imUser) {
        return Companion.newBuilder(context, imUser);
    }

    public static final class Companion {
        public Builder newBuilder(Context context, int chatType, String sessionId) {
            Builder builder = new Builder();
            builder.params.context = context;
            builder.params.chatType = chatType;
            builder.params.sessionId = sessionId;
            return builder;
        }

        public Builder newBuilder(Context context, IMUser imUser) {
            Builder builder = new Builder();
            builder.params.context = context;
            builder.params.imUser = imUser;
            return builder;
        }
    }

    public static final class Builder {
        public final ChatRoomParams params = new ChatRoomParams();

        public Builder setSource(int source) {
            params.source = source;
            return this;
        }

        public Builder setChatType(int chatType) {
            params.chatType = chatType;
            return this;
        }

        /** A single chat has chat type 0, a group chat 3, as the launches by conversation type pass them. */
        public Builder singleChat(boolean single) {
            params.chatType = single ? 0 : 3;
            return this;
        }

        public Builder setFromStranger(boolean fromStranger) {
            params.fromStranger = fromStranger;
            return this;
        }

        public Builder setFromOnlineBoard(boolean fromOnlineBoard) {
            params.fromOnlineBoard = fromOnlineBoard;
            return this;
        }

        public Builder setEnterMethod(String enterMethod) {
            params.enterMethod = enterMethod;
            return this;
        }

        public Builder setPreviousPage(String previousPage) {
            params.previousPage = previousPage;
            return this;
        }

        public Builder setEnterFromType(int enterFrom) {
            params.enterFrom = enterFrom;
            return this;
        }

        public Builder setEnterFrom(int enterFrom) {
            params.enterFrom = enterFrom;
            return this;
        }

        public Builder setEnterFrom(String enterFromPage) {
            params.enterFromPage = enterFromPage;
            return this;
        }

        public Builder setFollowStatus(int followStatus) {
            params.followStatus = followStatus;
            return this;
        }

        public Builder withLogExtra(Map<String, String> saasLogExtra) {
            params.saasLogExtra = saasLogExtra;
            return this;
        }

        public Builder setHalfChat(boolean halfChat) {
            params.loadingByHalfScreen = halfChat;
            return this;
        }

        public Builder setNewGroup(boolean newGroup) {
            params.newGroup = newGroup;
            return this;
        }

        public Builder setSessionType(int sessionType) {
            params.sessionType = sessionType;
            return this;
        }

        public Builder setSessionModel(SessionModel sessionModel) {
            params.sessionModel = sessionModel;
            return this;
        }

        public Builder setFoldable(boolean foldable) {
            params.foldable = foldable;
            return this;
        }

        public Builder setSource(String sourceName) {
            params.sourceName = sourceName;
            return this;
        }

        public Builder setTestFlag(Object testFlag) {
            params.testFlag = testFlag;
            return this;
        }

        public Builder setTabName(String tabName) {
            params.tabName = tabName;
            return this;
        }

        /** The message preload the platform service started for the chat opened from a push. */
        public Builder setReadMode(int preloadMsgSerialId) {
            params.preloadMsgSerialId = preloadMsgSerialId;
            return this;
        }

        public Builder setPushNickName(String pushNickName) {
            params.pushNickName = pushNickName;
            return this;
        }

        public Builder setThirdAppName(String thirdAppName) {
            params.thirdAppName = thirdAppName;
            return this;
        }

        public Builder setOnSendCallback(Function1 onSendCallback) {
            params.onSendCallback = onSendCallback;
            return this;
        }

        /** The chat opens at the message with this order index. */
        public Builder setTargetMsgOrderIndex(long targetMsgOrderIndex) {
            params.targetMsgOrderIndex = targetMsgOrderIndex;
            return this;
        }

        /** What the message-selection screen selects messages for. */
        public Builder setSelectMsgType(int selectMsgType) {
            params.selectMsgType = selectMsgType;
            return this;
        }
    }

    public Context getContext() {
        return context;
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getChatType() {
        return chatType;
    }

    public int getSource() {
        return source;
    }

    public String getEnterMethod() {
        return enterMethod;
    }

    public boolean isFansGroup() {
        return fansGroup;
    }

    public Serializable getGroupCheckMsg() {
        return groupCheckMsg;
    }

    public EnterChatReadStateParams getEnterChatReadStateParams() {
        return enterChatReadStateParams;
    }

    public IMUser getImUser() {
        return imUser;
    }

    public void setImUser(IMUser imUser) {
        this.imUser = imUser;
    }

    public String getShareUserId() {
        return shareUserId;
    }

    public String getChatExt() {
        return chatExt;
    }

    public String getImAdLog() {
        return imAdLog;
    }

    public int getSelectMsgType() {
        return selectMsgType;
    }

    public int getEnterFrom() {
        return enterFrom;
    }

    public String getPreviousPage() {
        return previousPage;
    }

    public String getSecondPreviousPage() {
        return secondPreviousPage;
    }

    public boolean getLoadingByHalfScreen() {
        return loadingByHalfScreen;
    }

    public float getFloatPageHeightBias() {
        return floatPageHeightBias;
    }

    public int getScene() {
        return scene;
    }

    public boolean getNeedShowAdReportBtn() {
        return needShowAdReportBtn;
    }

    public boolean getExpandToFullWhenInput() {
        return expandToFullWhenInput;
    }

    public long getTargetMsgOrderIndex() {
        return targetMsgOrderIndex;
    }

    public boolean getHasAirborneMsg() {
        return hasAirborneMsg;
    }

    public long getOldReadIndex() {
        return oldReadIndex;
    }

    public int getPreloadMsgSerialId() {
        return preloadMsgSerialId;
    }

    public String getTempTitle() {
        return tempTitle;
    }

    public String getDefaultInputString() {
        return defaultInputString;
    }

    public int getChatRoomId() {
        return chatRoomId;
    }

    public Map<String, String> getSaasLogExtra() {
        return saasLogExtra;
    }

    public String getPushNickName() {
        return pushNickName;
    }

    public String getThirdAppName() {
        return thirdAppName;
    }

    public Function1 getOnSendCallback() {
        return onSendCallback;
    }
}
