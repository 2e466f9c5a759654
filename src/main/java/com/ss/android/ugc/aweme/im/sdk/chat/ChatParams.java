/*
 * Holds the settings a chat screen opens with and builds them from a ChatRoomParams. loadFrom
 * passes the input to Companion.create. create picks a ChatGroupState for chatType 3 and a
 * ChatConversation for every other type, fills in that subtype's own fields and works out the
 * conversation id and final chat type. It then copies the shared page and display settings. The
 * isXxxChat predicates read chatType back, and isGroupShowVideoCallView adds the stored
 * conversation from ConversationManager. Several methods first ask PatchProxy and return its
 * result instead of running their body when isSupported is set.
 */
package com.ss.android.ugc.aweme.im.sdk.chat;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.Message2;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.ies.im.core.api.conversation.ConversationMemberManager;
import com.ss.android.ugc.aweme.im.sdk.chat.compare.ChatCompareKt;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.ChatMessageUtils;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.ConversationUtils;
import com.ss.android.ugc.aweme.im.sdk.core.ImCoreUtils;
import com.ss.android.ugc.aweme.im.sdk.core.IMUserCache;
import com.ss.android.ugc.aweme.im.sdk.group.management.GroupMemberManager;
import com.ss.android.ugc.aweme.im.sdk.group.model.GroupCheckMessage;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import imsaas.com.ss.android.ugc.aweme.im.service.model.ChatRoomParams;
import imsaas.com.ss.android.ugc.aweme.im.service.model.EnterChatReadStateParams;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Metadata;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public class ChatParams
        implements Serializable {
    /**
     * Passed to every PatchProxy.proxy call on instances and on loadFrom; the Companion has its
     * own field for create.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Returns null for null input. The builder is chosen before the id and type are settled,
         * because the non-group path may need the resolved user to find the conversation id.
         */
        public final ChatParams create(final ChatRoomParams input) {
            PatchProxyResult proxy =
                    PatchProxy.proxy(new Object[] { input }, this,
                            changeQuickRedirect, false, 11991);
            if (proxy.isSupported) {
                return (ChatParams) proxy.result;
            }
            ChatParams chatParams = null;

            if (input != null) {
                String conversationId = input.getSessionId();
                int chatType = input.getChatType();
                // Type 3 is the value isGroupChat tests. The cast of getGroupCheckMsg throws
                // ClassCastException if that object is not a GroupCheckMessage.
                if (chatType == 3) {
                    ChatGroupState chatGroupState = new ChatGroupState();
                    chatParams = chatGroupState;
                    chatGroupState.setFansGroup(input.isFansGroup());
                    chatGroupState.setGroupCheckMessage((GroupCheckMessage) input.getGroupCheckMsg());
                    EnterChatReadStateParams readParams = input.getEnterChatReadStateParams();
                    // Read-state params are optional. Without them, readers keeps the empty list
                    // and lastMessageId stays -1 from the ChatParams constructor.
                    if (readParams != null) {
                        chatGroupState.setLastMessageId(readParams.getLastMsgId());
                        // toMutableList copies the readers array into a new list, so later changes
                        // to the array do not reach this object.
                        chatGroupState.setReaders(ArraysKt.toMutableList(readParams.getReaders()));
                    }

                } else {
                    IMUser user = input.getImUser();
                    IMUser localuser;
                    // A fake user is replaced by the cached local user with the same uid and
                    // secUid when the cache has one; otherwise the fake user is kept. A null user
                    // skips this step.
                    if (user != null && user.isFake()) {
                        localuser = IMUserCache.getLocalUser(user.getUid(), user.getSecUid());
                        if (localuser != null) {
                            user = localuser;
                        }
                    }
                    ChatConversation Conversation = new ChatConversation();
                    chatParams = Conversation;
                    Conversation.setShareUserId(input.getShareUserId());
                    Conversation.setChatExt(input.getChatExt());
                    Conversation.setImAdLog(input.getImAdLog());
                    Conversation.setFromUser(user);
                    EnterChatReadStateParams readParams = input.getEnterChatReadStateParams();
                    if (readParams != null) {
                        Conversation.setReaders(ArraysKt.toMutableList(readParams.getReaders()));
                        Conversation.setLastMessageId(readParams.getLastMsgId());
                    }
                    // Runs for every non-group entry, after the cache swap and before the id
                    // fallback below, so it sees the raw session id, which may be empty.
                    EmptyUserReporter.reportEmptyUser(user, conversationId, input.getEnterFrom(),
                            "BaseChatRoomActivity");
                    //会话 id 为空时，根据 uid 获取
                    if (TextUtils.isEmpty(conversationId) && user != null) {
                        // -1 marks a uid that could not be parsed. Any parse failure, including a
                        // null uid, is logged and leaves it at -1.
                        long imId = -1;
                        try {
                            imId = Long.parseLong(user.getUid());
                        } catch (Throwable throwable) {
                            ImLog.logException(throwable);
                        }
                        // A zero, negative or unparsable uid ends the build early. The caller gets
                        // the ChatConversation with its user, ad and read fields set, but with the
                        // default empty conversation id and chat type 0 (the int default), and
                        // with no page or display settings copied. For example, uid "abc" gives -1
                        // and uid "0" gives 0; both return here.
                        if (imId <= 0) {
                            ImLog.logError("BaseChatRoom",
                                    "initParams uid invalid: " + user.getUid());
                            return chatParams;
                        }
                        // The numeric uid, for example "12345" parsed to 12345L, is turned into
                        // the id by ConversationMemberManager.getUuid.
                        conversationId =
                                ConversationMemberManager.Companion.getUuid(imId);
                    }
                }

                //推送进入或满足条件的会话按类型 4 处理
                if (chatType != 3 && input.getEnterFrom() == 12) {
                    // Type 4 is the value isAuthorSupporterChat tests. Only this entry path also
                    // calls trackSession with the id.
                    chatType = 4;
                    ConversationUtils.trackSession(conversationId);
                } else {
                    // Other entries become type 4 only if isSessionValid accepts the id; a group
                    // chat keeps type 3 on both paths. For example, type 0 with a valid session
                    // becomes 4, while type 1 with an invalid one stays 1.
                    if (chatType != 3 && ConversationUtils.isSessionValid(conversationId)) {
                        chatType = 4;
                    }
                }

                // A null id is not stored, so the field keeps its initial empty string.
                if (conversationId != null) {
                    chatParams.setConversationId(conversationId);
                }
                chatParams.setEnterFrom(input.getEnterFrom());
                chatParams.setChatType(chatType);

                // A null page name from input does not overwrite the empty-string default; the
                // same holds for the second previous page below.
                if (input.getPreviousPage() != null) {
                    chatParams.setPreviousPage(input.getPreviousPage());
                }

                if (input.getSecondPreviousPage() != null) {
                    chatParams.setSecondPreviousPage(input.getSecondPreviousPage());
                }

                // The remaining settings are copied as they are for every chat type, with no
                // checks, so null maps or titles from input stay null.
                chatParams.setLoadingByHalfScreen(input.getLoadingByHalfScreen());
                chatParams.setFloatPageHeightBias(input.getFloatPageHeightBias());
                chatParams.setScene(input.getScene());
                chatParams.setNeedShowAdReportBtn(input.getNeedShowAdReportBtn());
                chatParams.setExpandToFullWhenInput(input.getExpandToFullWhenInput());
                chatParams.setTargetMsgOrderIndex(input.getTargetMsgOrderIndex());
                chatParams.setHasAirborneMsg(input.getHasAirborneMsg());
                chatParams.setOldReadIndex(input.getOldReadIndex());
                chatParams.setPreloadMsgSerialId(input.getPreloadMsgSerialId());
                chatParams.setTempTitle(input.getTempTitle());
                chatParams.setDefaultInputString(input.getDefaultInputString());
                chatParams.setChatRoomId(input.getChatRoomId());
                chatParams.setSaasLogExtra(input.getSaasLogExtra());
            }
            return chatParams;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * The isXxxChat predicates read this: 0 friend, 1 stranger, 2 enterprise, 3 group, 4 author
     * supporter. Any other value matches none of them.
     */
    public int chatType;
    public int enterFrom;
    public HashMap<String, String> localMap = new HashMap();
    /**
     * Boxed, so it stays null until something sets it; callers of isPeerStrange must handle null.
     */
    public Boolean peerStrange;
    public String previousPage = "";
    public String secondPreviousPage = "";
    public boolean loadingByHalfScreen;
    public boolean loadingByFragmentOnly;
    /**
     * Starts at 1.0, but create always overwrites it from input unless it returns early.
     */
    public float floatPageHeightBias = 1.0F;
    public int scene;
    public boolean needShowAdReportBtn;

    /**
     * Starts as an empty string rather than null; create leaves it that way when no id is found.
     */
    public String conversationId = "";
    public boolean expandToFullWhenInput;
    public long targetMsgOrderIndex;
    public boolean hasAirborneMsg;
    public long oldReadIndex;
    public int preloadMsgSerialId;
    public String tempTitle;
    public String defaultInputString;
    public int chatRoomId;
    public List<Message2> selectMsgList;
    public int selectMsgType;
    public List<Long> readers;
    public long lastMessageId;
    public boolean needCloseEvent;
    public Map<String, String> saasLogExtra;
    public int fansGroupShowCount;

    /**
     * Sets the defaults create depends on when there are no read-state params: an empty readers
     * list and lastMessageId -1. chatRoomId also starts at -1 until create copies it.
     */
    public ChatParams() {
        readers = new ArrayList<Long>();
        lastMessageId = -1;
        chatRoomId = -1;
    }

    /**
     * Static entry point. Unless PatchProxy handles the call, it returns whatever Companion.create
     * builds, including null for null input.
     */
    public static final ChatParams loadFrom(ChatRoomParams input) {
        PatchProxyResult proxy =
                PatchProxy.proxy(new Object[] { input }, null,
                        changeQuickRedirect, true, 11993);
        if (proxy.isSupported) {
            return (ChatParams) proxy.result;
        }
        return Companion.create(input);
    }

    public final int getChatRoomId() {
        return this.chatRoomId;
    }

    public final void setChatRoomId(int chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    public final int getChatType() {
        return chatType;
    }

    public final void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public final String getConversationId() {
        return this.conversationId;
    }

    /**
     * When PatchProxy takes the call, the field is left unchanged. The same applies to the other
     * proxied setters.
     */
    public final void setConversationId(final String value) {
        if (PatchProxy.proxy(new Object[] { value }, this,
                changeQuickRedirect, false, 11994).isSupported) {
            return;
        }

        this.conversationId = value;
    }

    public final String getDefaultInputString() {
        return this.defaultInputString;
    }

    public final void setDefaultInputString(String defaultInputString) {
        this.defaultInputString = defaultInputString;
    }

    public final int getEnterFrom() {
        return this.enterFrom;
    }

    public final void setEnterFrom(int enterFrom) {
        this.enterFrom = enterFrom;
    }

    public final boolean getExpandToFullWhenInput() {
        return this.expandToFullWhenInput;
    }

    public final void setExpandToFullWhenInput(boolean expandToFullWhenInput) {
        this.expandToFullWhenInput = expandToFullWhenInput;
    }

    public final float getFloatPageHeightBias() {
        return this.floatPageHeightBias;
    }

    public final void setFloatPageHeightBias(float floatPageHeightBias) {
        this.floatPageHeightBias = floatPageHeightBias;
    }

    public final boolean getHasAirborneMsg() {
        return this.hasAirborneMsg;
    }

    public final void setHasAirborneMsg(boolean hasAirborneMsg) {
        this.hasAirborneMsg = hasAirborneMsg;
    }

    public final long getLastMessageId() {
        return this.lastMessageId;
    }

    public final void setLastMessageId(long lastMessageId) {
        this.lastMessageId = lastMessageId;
    }

    public final boolean getLoadingByFragmentOnly() {
        return this.loadingByFragmentOnly;
    }

    public final void setLoadingByFragmentOnly(boolean loadingByFragmentOnly) {
        this.loadingByFragmentOnly = loadingByFragmentOnly;
    }

    public final boolean getLoadingByHalfScreen() {
        return this.loadingByHalfScreen;
    }

    public final void setLoadingByHalfScreen(final boolean value) {
        this.loadingByHalfScreen = value;
    }

    public final HashMap<String, String> getLocalMap() {
        return this.localMap;
    }

    public final void setLocalMap(HashMap<String, String> value) {
        if (PatchProxy.proxy(new Object[] { value }, this,
                changeQuickRedirect, false, 11997).isSupported) {
            return;
        }

        this.localMap = value;
    }

    public final boolean getNeedShowAdReportBtn() {
        return this.needShowAdReportBtn;
    }

    public final void setNeedShowAdReportBtn(boolean needShowAdReportBtn) {
        this.needShowAdReportBtn = needShowAdReportBtn;
    }

    public final long getOldReadIndex() {
        return this.oldReadIndex;
    }

    public final void setOldReadIndex(long oldReadIndex) {
        this.oldReadIndex = oldReadIndex;
    }

    public final int getPreloadMsgSerialId() {
        return this.preloadMsgSerialId;
    }

    public final void setPreloadMsgSerialId(int preloadMsgSerialId) {
        this.preloadMsgSerialId = preloadMsgSerialId;
    }

    public final String getPreviousPage() {
        return this.previousPage;
    }

    public final void setPreviousPage(String value) {
        if (PatchProxy.proxy(new Object[] { value }, this,
                changeQuickRedirect, false, 11995).isSupported) {
            return;
        }

        this.previousPage = value;
    }

    public final List<Long> getReaders() {
        return this.readers;
    }

    /**
     * Stores the list reference it is given, so later changes by the caller show up through
     * getReaders. A null list replaces the constructor's empty list.
     */
    public final void setReaders(List<Long> value) {
        if (PatchProxy.proxy(new Object[] { value }, this,
                changeQuickRedirect, false, 11992).isSupported) {
            return;
        }
        this.readers = value;
    }

    public final Map<String, String> getSaasLogExtra() {
        return this.saasLogExtra;
    }

    public final void setSaasLogExtra(Map<String, String> saasLogExtra) {
        this.saasLogExtra = saasLogExtra;
    }

    public final int getScene() {
        return this.scene;
    }

    public final void setScene(int scene) {
        this.scene = scene;
    }

    public final String getSecondPreviousPage() {
        return this.secondPreviousPage;
    }

    public final void setSecondPreviousPage(String value) {
        if (PatchProxy.proxy(new Object[] { value }, this,
                changeQuickRedirect, false, 11998).isSupported) {
            return;
        }

        this.secondPreviousPage = value;
    }

    public final List<Message2> getSelectMsgList() {
        return this.selectMsgList;
    }

    public final void setSelectMsgList(List<Message2> selectMsgList) {
        this.selectMsgList = selectMsgList;
    }

    public final int getSelectMsgType() {
        return this.selectMsgType;
    }

    public final void setSelectMsgType(int selectMsgType) {
        this.selectMsgType = selectMsgType;
    }

    public final long getTargetMsgOrderIndex() {
        return this.targetMsgOrderIndex;
    }

    public final void setTargetMsgOrderIndex(long targetMsgOrderIndex) {
        this.targetMsgOrderIndex = targetMsgOrderIndex;
    }

    public final String getTempTitle() {
        return this.tempTitle;
    }

    public final void setTempTitle(String tempTitle) {
        this.tempTitle = tempTitle;
    }

    /**
     * Type 4 also counts as a single chat in isSingleChat.
     */
    public final boolean isAuthorSupporterChat() {
        return this.chatType == 4;
    }

    public final boolean isEnterpriseChat() {
        return this.chatType == 2;
    }

    public final boolean isFriendChat() {
        return this.chatType == 0;
    }

    public final boolean isGroupChat() {
        return this.chatType == 3;
    }

    /**
     * 是否显示音视频按钮
     */
    public final boolean isGroupShowVideoCallView() {
        PatchProxyResult proxy =
                PatchProxy.proxy(new Object[] {}, this,
                        changeQuickRedirect, false, 11996);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }

        // True only for a group chat whose conversation ConversationManager finds, that is not a
        // special group and not unavailable, and that has more than one member. The airborne flag
        // must also be on, with a member limit not below the threshold. For example, a normal
        // five-member group with the flag true and isBelowThreshold false gives true; the same
        // group with one member gives false.
        if (this.isGroupChat()) {
            Conversation temp = ConversationManager.Companion.getInstance()
                    .getConversationByConvId(conversationId);
            if (temp != null) {
                Conversation it = temp;
                boolean special = ImCoreUtils.isSpecialGroup(it);
                if (!special) {
                    int memberLimit = ImCoreUtils.getMemberLimit(it);
                    Integer circleThreshold = ChatMessageUtils.getMemberThreshold();
                    // areEqual against true treats a null flag as off. The threshold is compared
                    // with the group's member limit, not its current member count.
                    boolean airborneOpen = Intrinsics.areEqual(ChatMessageUtils.getAirborneFlag(), true) && !
                            ChatCompareKt.isBelowThreshold(circleThreshold, memberLimit);

                    return !GroupMemberManager.isUnavailableGroup(it) && it.getMemberCount() > 1 &&
                            airborneOpen;
                }
                return false;
            }
        }
        return false;
    }

    public final boolean isNeedCloseEvent() {
        return this.needCloseEvent;
    }

    public final void setNeedCloseEvent(boolean needCloseEvent) {
        this.needCloseEvent = needCloseEvent;
    }

    public final Boolean isPeerStrange() {
        return this.peerStrange;
    }

    public final void setPeerStrange(Boolean peerStrange) {
        this.peerStrange = peerStrange;
    }

    public final boolean isSingleChat() {
        // Every type except group counts as single. An unknown value such as 5 is neither single
        // nor group.
        int type = this.chatType;
        return type == 0 || type == 1 || type == 2 || type == 4;
    }

    public final boolean isStrangerChat() {
        return this.chatType == 1;
    }

    /**
     * The base version returns null. The method is not final, so subclasses can supply the peer
     * user; the same goes for the id method below.
     */
    public IMUser getSingleChatFromUser() {
        return null;
    }

    public String getSingleChatFromUserId() {
        return null;
    }

    public final int getFansGroupShowCount() {
        return fansGroupShowCount;
    }

    public final void setFansGroupShowCount(int showCount) {
        fansGroupShowCount = showCount;
    }
}
