/*
 * Decides whether a quick-action bar appears above the chat input in a one-to-one chat, and which
 * items it holds. Item order and click times are stored as JSON in the Keva repository
 * "input_action_bar". getActionBarData picks one of three lists. If the other user appears with a
 * co-play icon in the last online-friends response, the list is a single join-room item. If
 * cachedVisible, or a fresh canShowActionBar check, is true, it is a sorted list of preset texts
 * that send themselves as messages. Otherwise it is up to four configured feature buttons.
 * checkVisibility computes and caches visibility in the static fields lastActionType and
 * cachedVisible, which resetCache clears. Clicks update stored click times, and the comparators
 * rank the most recent clicks first.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.actionbar;

import android.content.Context;
import android.net.Uri;

import bolts.Task;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.im.core.api.conversation.ConversationMemberManager;
import com.bytedance.ies.im.core.api.conversation.MessageBuilder;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.Message2;
import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.ResultCallback2;
import com.ss.android.ugc.aweme.im.sdk.abtest.ExperimentGroup;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatParams;
import com.ss.android.ugc.aweme.im.sdk.chat.MessageContentUtils;
import com.ss.android.ugc.aweme.im.sdk.chat.input.InputView;
import com.ss.android.ugc.aweme.im.sdk.chat.input.InputViewAb;
import com.ss.android.ugc.aweme.im.sdk.chat.input.channel.BaseChannel;
import com.ss.android.ugc.aweme.im.sdk.chat.input.channel.ChatChannel;
import com.ss.android.ugc.aweme.im.sdk.chat.input.channel.InputViewChannel;
import com.ss.android.ugc.aweme.im.sdk.chat.input.channel.KtvChannel;
import com.ss.android.ugc.aweme.im.sdk.chat.input.channel.VideoChannel;
import com.ss.android.ugc.aweme.im.sdk.chat.input.channel.VoiceChannel;
import com.ss.android.ugc.aweme.im.sdk.chat.input.channel.WatchTogetherChannel;
import com.ss.android.ugc.aweme.im.sdk.chat.input.params.InputPanelParams;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.TextContent;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.ChatMessageUtils;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.VoipHelper;
import com.ss.android.ugc.aweme.im.sdk.redpacket.strings.RedPacketErrorsKt;
import com.ss.android.ugc.aweme.im.sdk.relations.TopOnlineUserListController;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.ActiveStatusManager;
import com.ss.android.ugc.aweme.im.sdk.relations.core.model.item.BaseRelation;
import com.ss.android.ugc.aweme.im.sdk.relations.core.model.item.IconInfo;
import com.ss.android.ugc.aweme.im.sdk.relations.core.model.item.RelationListResponse;
import com.ss.android.ugc.aweme.utils.GsonUtils;

import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

@Metadata
public final class ChatActionBarManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Action type given to the last checkVisibility call that computed a value; it is 0 after
     * resetCache.
     */
    public static int lastActionType;
    /**
     * Visibility last computed by checkVisibility. Null means nothing is cached: getActionBarData
     * then calls canShowActionBar itself, and checkVisibility recomputes for any action type.
     */
    public static Boolean cachedVisible;
    public static final ChatActionBarManager INSTANCE = new ChatActionBarManager();

    /**
     * Callable that recordButtonClick runs in the background. It stamps the matching stored button
     * with the current time so the next sort ranks it higher.
     */
    public static final class ActionBarClickTask implements Callable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final int actionType;

        @Override
        public Object call() {
            return runClickAction();
        }

        public ActionBarClickTask(int i) {
            this.actionType = i;
        }

        /**
         * Reads the whole stored list, updates the first entry whose type equals actionType, and
         * writes the whole list back. Returns Unit when a match was saved. Returns null when
         * nothing matched, and then nothing is stored; for example, type 9 against the default
         * types 8, 15, 16, 11 and 12 changes nothing.
         */
        public final Unit runClickAction() {
            // When the PatchProxy result reports isSupported, its value is returned instead of
            // running the body; the methods below start with the same check.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12743);
            if (result.isSupported) {
                return (Unit) result.result;
            }
            List buttons = ChatActionBarManager.getButtons(ChatActionBarManager.INSTANCE);
            Iterator it = buttons.iterator();
            Unit unit = null;
            Object found;
            while (true) {
                if (it.hasNext()) {
                    found = it.next();
                    if (((ActionBarData) found).getType() == this.actionType) {
                        break;
                    }
                } else {
                    found = null;
                    break;
                }
            }
            ActionBarData actionBarData = (ActionBarData) found;
            if (actionBarData != null) {
                actionBarData.setClickTime(System.currentTimeMillis());
                ChatActionBarManager.saveButtonListFor(ChatActionBarManager.INSTANCE, buttons);
                unit = Unit.INSTANCE;
            }
            return unit;
        }
    }

    /**
     * Gate for any action bar. True only in a single chat whose other user has a non-empty secUid,
     * is not the current user, and has follow status 2, and only while isNotGroupOne holds.
     */
    public static final boolean isFollowedSingleChat(ChatParams chatParams) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{chatParams}, null, changeQuickRedirect, true, 12757);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // getActionBarData and checkVisibility both start from this gate, so outside isNotGroupOne
        // no items are ever returned.
        if (!ExperimentGroup.instance.isNotGroupOne()) {
            return false;
        }
        IMUser singleChatFromUser = chatParams.getSingleChatFromUser();
        if (singleChatFromUser != null) {
            CharSequence secUid = singleChatFromUser.getSecUid();
            if (secUid != null && secUid.length() != 0 && !IMUser.isSelf(singleChatFromUser.getUid()) && singleChatFromUser.getFollowStatus() == 2) {
                // getActiveStatus is called only when isNotGroupFive is true, and then the first
                // component of its result decides the answer.
                return !ExperimentGroup.instance.isNotGroupFive()
                        || ActiveStatusManager.getActiveStatus(singleChatFromUser.getSecUid()).getFirst();
            }
        }
        return false;
    }

    /**
     * Chooses the list to show, in a fixed order. The follow gate comes first, then a co-play
     * online friend, which replaces every other item with one join item. Only then is the cached
     * or freshly computed visibility read: true selects the preset texts and false selects feature
     * buttons.
     */
    public final List<ActionBarData> getActionBarData(InputPanelParams inputPanelParams, InputView inputView) throws InterruptedException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inputPanelParams, inputView}, this, changeQuickRedirect, false, 12767);
        if (result.isSupported) {
            return (List) result.result;
        }
        if (!isFollowedSingleChat(inputPanelParams.chatSession)) {
            return CollectionsKt.emptyList();
        }
        BaseRelation findOnlineUser = findOnlineUser(inputPanelParams.chatSession);
        if (findOnlineUser != null) {
            return buildRoomLinkAction(findOnlineUser, inputPanelParams);
        }
        Boolean bool = cachedVisible;
        // Without a cached value the check runs with no message list, so only the conversation's
        // last message is inspected.
        boolean booleanValue = bool != null ? bool.booleanValue() : canShowActionBar(inputPanelParams.chatSession, null);
        if (!booleanValue) {
            return loadActionBarData(inputPanelParams, inputView);
        }
        return loadEmojiActions(inputPanelParams);
    }

    /**
     * Returns visibility for action type i, reusing cachedVisible when i equals lastActionType and
     * a value is cached. Otherwise the result is false unless the follow gate passes, no co-play
     * friend is found, and canShowActionBar approves. Example: calls with types 3, 3, 5 compute,
     * reuse, then compute again.
     */
    public final boolean checkVisibility(int i, ChatParams chatParams, List<Message2> list) {
        boolean z = false;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(i), chatParams, list}, this, changeQuickRedirect, false, 12761);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (i == lastActionType) {
            Boolean bool = cachedVisible;
            if (bool != null) {
                if (bool != null) {
                    return bool.booleanValue();
                }
                return z;
            }
        }
        // findOnlineUser runs only after the follow gate passes. A found friend forces false here;
        // getActionBarData handles that case with the join item before reading this cache.
        if (isFollowedSingleChat(chatParams) && findOnlineUser(chatParams) == null) {
            z = canShowActionBar(chatParams, list);
        }
        lastActionType = i;
        // The cache is written for false results too, so a hidden result is reused just like a
        // visible one.
        cachedVisible = Boolean.valueOf(z);
        return z;
    }

    /**
     * True when the chat has no message that isVisibleMessage counts. The conversation's last
     * message is checked first, then each message in list, which may be null. Experiment group six
     * skips both checks and always returns true.
     */
    private final boolean canShowActionBar(ChatParams chatParams, List<Message2> list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{chatParams, list}, this, changeQuickRedirect, false, 12760);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (ExperimentGroup.instance.isGroupSix()) {
            return true;
        }
        // When getConversationInfo returns null, only list is examined.
        Conversation participant = ConversationMemberManager.Companion.getConversation(chatParams.getConversationId()).getConversationInfo();
        if (participant != null) {
            Message2 lastMessage = participant.getLastMessage();
            if (lastMessage != null && INSTANCE.isVisibleMessage(lastMessage)) {
                return false;
            }
        }
        if (list != null) {
            for (Message2 message2 : list) {
                if (INSTANCE.isVisibleMessage(message2)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Records a click for action type i on a background task, so the stored list is read and
     * rewritten off the calling thread. It is skipped unless isNotGroupOne holds, the same
     * condition isFollowedSingleChat requires.
     */
    public final void recordButtonClick(int i) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 12750).isSupported && ExperimentGroup.instance.isNotGroupOne()) {
            Task.callInBackground(new ActionBarClickTask(i));
        }
    }

    /**
     * Makes the next checkVisibility call recompute, and makes getActionBarData fall back to
     * canShowActionBar.
     */
    public final void resetCache() {
        lastActionType = 0;
        cachedVisible = null;
    }

    /**
     * Loads the stored feature buttons from JSON. When the stored text yields a null or empty
     * list, five defaults of types 8, 15, 16, 11 and 12 with click time 0 are used and saved, so
     * later reads find them.
     */
    private final List<ActionBarData> loadButtonList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12752);
        if (result.isSupported) {
            return (List) result.result;
        }
        List fromJsonToList = GsonUtils.fromJsonToList(Keva.getRepo("input_action_bar").getString("action_bar_button_info", ""), ActionBarData[].class);
        if (fromJsonToList == null || fromJsonToList.isEmpty()) {
            fromJsonToList = new ArrayList();
            fromJsonToList.add(new ActionBarData(8, 0L));
            fromJsonToList.add(new ActionBarData(15, 0L));
            fromJsonToList.add(new ActionBarData(16, 0L));
            fromJsonToList.add(new ActionBarData(11, 0L));
            fromJsonToList.add(new ActionBarData(12, 0L));
            saveButtonList(fromJsonToList);
        }
        return fromJsonToList;
    }

    /**
     * Serializes the list and overwrites the single key, so callers must pass the full list, not
     * only the changed item.
     */
    private final void saveButtonList(List<ActionBarData> list) {
        if (!PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 12758).isSupported) {
            String json = GsonUtils.toJson(list);
            Keva.getRepo("input_action_bar").storeString("action_bar_button_info", json);
        }
    }

    /**
     * Looks for the chat's other user, by secUid, in the response last cached by
     * TopOnlineUserListController. Only the first matching friend is considered, and it is
     * returned only when its sub-icon status type passes isCoPlay. With no user, no response, no
     * friends or experiment group six, the result is null.
     */
    private final BaseRelation findOnlineUser(ChatParams chatParams) {
        Object obj;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{chatParams}, this, changeQuickRedirect, false, 12759);
        if (result.isSupported) {
            return (BaseRelation) result.result;
        }
        if (ExperimentGroup.instance.isGroupSix()) {
            return null;
        }
        IMContact singleChatFromUser = chatParams.getSingleChatFromUser();
        if (singleChatFromUser != null) {
            RelationListResponse response = TopOnlineUserListController.Companion.getLastResponse();
            if (response != null) {
                Iterable iterable = response.friends;
                if (iterable != null) {
                    Iterator it = iterable.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            obj = null;
                            break;
                        }
                        obj = it.next();
                        BaseRelation baseRelation = (BaseRelation) obj;
                        // Intrinsics.areEqual is null-safe, so two null secUids count as a match.
                        if (Intrinsics.areEqual(singleChatFromUser.getSecUid(), baseRelation.secUid)) {
                            break;
                        }
                    }
                    BaseRelation matched = (BaseRelation) obj;
                    if (matched != null) {
                        IconInfo iconInfo = matched.subIcon;
                        // A null subIcon passes a null status type to isCoPlay.
                        if (IconInfo.DEFAULT.isCoPlay(iconInfo != null ? iconInfo.statusType : null)) {
                            return matched;
                        }
                    }
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Orders feature buttons for prepareActions. Type 8 always comes first because its click time
     * is treated as Long.MAX_VALUE; the rest follow by click time, newest first. Example: type 15
     * clicked at 500, type 11 at 900 and type 8 at 0 sort as 8, 11, 15.
     */
    public static final class ActionOrderComparator<T> implements Comparator<T> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final int compare(T t, T t2) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{t, t2}, this, changeQuickRedirect, false, 12747);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            ActionBarData second = (ActionBarData) t2;
            Long valueOf = second.getType() == 8 ? Long.MAX_VALUE : second.getClickTime();
            ActionBarData first = (ActionBarData) t;
            // The arguments are swapped relative to compare's parameters, which makes the order
            // descending.
            return ComparisonsKt.compareValues(valueOf, Long.valueOf(first.getType() != 8 ? first.getClickTime() : Long.MAX_VALUE));
        }
    }

    /**
     * Builds the preset-text list from stored JSON. On first use it is built from ten default
     * entries, each repeated three times, with type -100 and click time 0, and saved at once.
     * Every item gets the panel params and an EmojiActionChannel. The result is a sorted copy,
     * newest click first.
     */
    private final List<ActionBarData> loadEmojiActions(InputPanelParams inputPanelParams) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inputPanelParams}, this, changeQuickRedirect, false, 12762);
        if (result.isSupported) {
            return (List) result.result;
        }
        String string = Keva.getRepo("input_action_bar").getString("action_bar_emoji_info", "");
        // The list is held in a Ref so that every EmojiActionChannel shares the same list object.
        // Each channel saves it whole, which keeps the other items' click times.
        Ref.ObjectRef objectRef = new Ref.ObjectRef();
        objectRef.element = GsonUtils.fromJsonToList(string, ActionBarData[].class);
        Collection list = (List) objectRef.element;
        // A null or empty stored list counts as first use.
        if (list == null || list.isEmpty()) {
            objectRef.element = new ArrayList();
            for (String t : CollectionsKt.listOf(new String[]{"👋", "[爱心]", "[暗中观察]", "[啤酒]", "[嘴唇]", "[握爪]", "[愉快]", "[不看]", "[飞吻]", "[嘿哈]"})) {
                List emojiList = (List) objectRef.element;
                ActionBarData actionBarData = new ActionBarData(-100, 0L);
                actionBarData.setText(t + t + t);
                emojiList.add(actionBarData);
            }
            saveEmojiList((List) objectRef.element);
        }
        // Channels and panel params are attached on every load, including to items read back from
        // JSON.
        for (ActionBarData actionBarData : (List<ActionBarData>) objectRef.element) {
            actionBarData.setPanelParams(inputPanelParams);
            actionBarData.setChannel(new EmojiActionChannel(actionBarData, inputPanelParams, inputPanelParams, objectRef));
        }
        // sortedWith is stable, so items with equal click times, such as untouched defaults at 0,
        // keep their stored order.
        return CollectionsKt.sortedWith((Iterable) (List) objectRef.element, (Comparator) new ClickTimeComparator());
    }

    /**
     * Newest-click-first ordering for the preset-text list; unlike ActionOrderComparator, it pins
     * no type.
     */
    public static final class ClickTimeComparator<T> implements Comparator<T> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final int compare(T t, T t2) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{t, t2}, this, changeQuickRedirect, false, 12745);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            return ComparisonsKt.compareValues(Long.valueOf(((ActionBarData) t2).getClickTime()), Long.valueOf(((ActionBarData) t).getClickTime()));
        }
    }

    /**
     * Decides whether a message counts as conversation content for canShowActionBar. Types 15 and
     * 1 and recalled messages never count. Type 7 counts only when its parsed content exists and
     * its content type is not 701. Every other type counts.
     */
    private final boolean isVisibleMessage(Message2 message2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{message2}, this, changeQuickRedirect, false, 12753);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        int msgType = message2.getMsgType();
        if (CollectionsKt.listOf(new Integer[]{15, 1}).contains(Integer.valueOf(msgType))) {
            return false;
        }
        if (message2.isRecalled()) {
            return false;
        }
        if (msgType == 7) {
            BaseContent content = MessageContentUtils.content(message2);
            if (content != null) {
                return content.getType() != 701;
            }
            return false;
        }
        return true;
    }

    /**
     * Channel behind one preset-text item. It reports type 0, an empty key and zero icon and title
     * resources, and does its work inside isAvailable.
     */
    public static final class EmojiActionChannel extends ChatChannel {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final ActionBarData $data;
        public final InputPanelParams $panelParams;
        public final Ref.ObjectRef $this_loadEmojiActions;

        @Override
        public int getChannelType() {
            return 0;
        }

        @Override
        public String getChannelKey() {
            return "";
        }

        @Override
        public int getIconRes() {
            return 0;
        }

        @Override
        public int getTitleRes() {
            return 0;
        }

        /**
         * Each call stamps this item with the current time and persists the shared list, so the
         * item sorts first next time. It then sends the item's text as a text message to the
         * conversation and returns true. Every call sends a message, so this is not a
         * side-effect-free availability check.
         */
        @Override
        public boolean isAvailable(Context context) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 12744);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            this.$data.setClickTime(System.currentTimeMillis());
            ChatActionBarManager.saveEmojiListFor(ChatActionBarManager.INSTANCE, (List) this.$this_loadEmojiActions.element);
            MessageBuilder.Companion.newBuilder().setConversationId(this.$panelParams.chatSession.getConversationId()).setContent(TextContent.obtain(this.$data.getText())).send();
            return true;
        }

        /**
         * The first panel params go to the ChatChannel constructor and the second is kept in
         * $panelParams; loadEmojiActions passes the same object for both.
         */
        public EmojiActionChannel(ActionBarData actionBarData, InputPanelParams inputPanelParams, InputPanelParams inputPanelParams2, Ref.ObjectRef objectRef) {
            super(inputPanelParams);
            this.$data = actionBarData;
            this.$panelParams = inputPanelParams2;
            this.$this_loadEmojiActions = objectRef;
        }
    }

    /**
     * Whole-list overwrite like saveButtonList, under the preset-text key of the same repository.
     */
    private final void saveEmojiList(List<ActionBarData> list) {
        if (!PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 12763).isSupported) {
            String json = GsonUtils.toJson(list);
            Keva.getRepo("input_action_bar").storeString("action_bar_emoji_info", json);
        }
    }

    /**
     * Feature-button path of getActionBarData: the stored or default buttons, configured, filtered
     * and trimmed by prepareActions.
     */
    private final List<ActionBarData> loadActionBarData(InputPanelParams inputPanelParams, InputView inputView) throws InterruptedException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inputPanelParams, inputView}, this, changeQuickRedirect, false, 12751);
        if (result.isSupported) {
            return (List) result.result;
        }
        return prepareActions(loadButtonList(), inputPanelParams, inputView);
    }

    /**
     * Builds the single join item, type -200, for a friend returned by findOnlineUser. A watch
     * status sets the watch icon and text; otherwise a KTV status sets the KTV ones. If neither
     * matches, the item gets only its room id and channel.
     */
    private final List<ActionBarData> buildRoomLinkAction(BaseRelation baseRelation, InputPanelParams inputPanelParams) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{baseRelation, inputPanelParams}, this, changeQuickRedirect, false, 12756);
        if (result.isSupported) {
            return (List) result.result;
        }
        ActionBarData panelParams = new ActionBarData(-200, 0L);
        panelParams.setPanelParams(inputPanelParams);
        IconInfo subIcon = baseRelation.subIcon;
        if (IconInfo.DEFAULT.isCoPlayWatch(subIcon != null ? subIcon.statusType : null)) {
            panelParams.setIcon(2131231944);
            panelParams.setText(RedPacketErrorsKt.getString(R.string.im_action_bar_join_watch));
        } else {
            IconInfo ktvIcon = baseRelation.subIcon;
            if (IconInfo.DEFAULT.isCoPlayKtv(ktvIcon != null ? ktvIcon.statusType : null)) {
                panelParams.setIcon(R.drawable.im_action_bar_join_ktv);
                panelParams.setText(RedPacketErrorsKt.getString(R.string.im_action_bar_join_ktv));
            }
        }
        IconInfo iconInfo = baseRelation.subIcon;
        panelParams.setRoomId(String.valueOf(iconInfo != null ? iconInfo.roomId : null));
        // The channel keeps the friend so it can read the jump schema on click.
        panelParams.setChannel(new RoomLinkActionChannel(baseRelation, inputPanelParams, inputPanelParams));
        return CollectionsKt.listOf(panelParams);
    }

    /**
     * Configures every stored button and keeps only those that ended up with both a channel and a
     * non-zero icon. It sorts them with ActionOrderComparator and returns at most four. Only the
     * first type 15 or 16 button survives; every other button of either type is dropped.
     */
    private final List<ActionBarData> prepareActions(List<ActionBarData> list, InputPanelParams inputPanelParams, InputView inputView) throws InterruptedException {
        Object obj;
        List list2;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list, inputPanelParams, inputView}, this, changeQuickRedirect, false, 12766);
        if (result.isSupported) {
            return (List) result.result;
        }
        // Configuration must finish before filtering, since configureAction is what sets channel
        // and icon; type 16 can block here for up to 100 ms.
        for (ActionBarData actionBarData : list) {
            INSTANCE.configureAction(actionBarData, inputPanelParams, inputView);
        }
        Collection arrayList = new ArrayList();
        for (ActionBarData t : list) {
            if (t.getChannel() != null && t.getIcon() != 0) {
                arrayList.add(t);
            }
        }
        List sortedWith = CollectionsKt.sortedWith((Iterable) ((List) arrayList), (Comparator) new ActionOrderComparator());
        Iterator it = sortedWith.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            // The scan follows sorted order, so the chosen call button is the more recently
            // clicked of voice and video.
            if (CollectionsKt.listOf(new Integer[]{16, 15}).contains(((ActionBarData) obj).getType())) {
                break;
            }
        }
        // The first voice or video action is moved right behind the input-view action.
        if (obj != null) {
            int i = 0;
            // Works on a mutable copy, leaving sortedWith intact for the index scan below.
            List list3 = CollectionsKt.toMutableList((Collection) sortedWith);
            CollectionsKt.removeAll(list3, ActionTypeFilter.INSTANCE);
            Iterator it2 = sortedWith.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    // With no type 8 present, i becomes -1 and the call button is inserted at
                    // index 0.
                    i = -1;
                    break;
                } else if (((ActionBarData) it2.next()).getType() == 8) {
                    break;
                } else {
                    i++;
                }
            }
            // Type 8 sorts first, so it sits at index 0 in both lists and the call button goes to
            // index 1. Example: sorted 8, 11, 15, 12, 16 becomes 8, 11, 12 after removal, then 8,
            // 15, 11, 12.
            list3.add(i + 1, obj);
            list2 = CollectionsKt.toList((Iterable) list3);
        } else {
            list2 = sortedWith;
        }
        // take returns the whole list when it holds four or fewer items.
        return CollectionsKt.take((Iterable) list2, 4);
    }

    /**
     * Attaches the panel params and then, per type, the icon, text and channel. Types without a
     * case are left as they are. Type 11 is set up only when draftEnabled is set, type 12 only
     * when autoReplyEnabled is set, and type 8 only when its InputViewChannel is selectable.
     */
    private final void configureAction(ActionBarData actionBarData, InputPanelParams inputPanelParams, InputView inputView) throws InterruptedException {
        if (!PatchProxy.proxy(new Object[]{actionBarData, inputPanelParams, inputView}, this, changeQuickRedirect, false, 12754).isSupported) {
            actionBarData.setPanelParams(inputPanelParams);
            switch (actionBarData.getType()) {
                case 8:
                    if (inputView != null) {
                        InputViewAb inputViewAb = (InputViewAb) inputView;
                        BaseChannel inputViewChannel = new InputViewChannel(inputPanelParams, inputViewAb);
                        if (inputViewChannel.isSelectable()) {
                            actionBarData.setIcon(2131232177);
                            actionBarData.setChannel(inputViewChannel);
                            return;
                        }
                        return;
                    }
                    // Type 8 requires a non-null inputView; a null one ends the whole
                    // configuration pass with this exception.
                    throw new TypeCastException("null cannot be cast to non-null type");
                case 9:
                case 10:
                case 13:
                case 14:
                default:
                    return;
                case 11:
                    if (inputPanelParams.draftEnabled) {
                        actionBarData.setIcon(R.drawable.im_action_bar_watch);
                        actionBarData.setText(RedPacketErrorsKt.getString(R.string.im_action_bar_watch_together));
                        actionBarData.setChannel(new WatchTogetherChannel(inputPanelParams, inputView));
                        return;
                    }
                    return;
                case 12:
                    if (inputPanelParams.autoReplyEnabled) {
                        actionBarData.setIcon(R.drawable.im_action_bar_ktv);
                        actionBarData.setText(RedPacketErrorsKt.getString(R.string.im_action_bar_ktv));
                        actionBarData.setChannel(new KtvChannel(inputPanelParams, inputView));
                        return;
                    }
                    return;
                case 15:
                    actionBarData.setIcon(R.drawable.im_action_bar_voice_call);
                    actionBarData.setText(RedPacketErrorsKt.getString(R.string.im_action_bar_voice_call));
                    actionBarData.setChannel(new VoiceChannel(inputPanelParams));
                    return;
                case 16:
                    // Waits briefly for the asynchronous check before the list is built.
                    CountDownLatch countDownLatch = new CountDownLatch(1);
                    ChatMessageUtils.checkVideoChatEnabled(inputPanelParams.chatSession, new RedPacketCheckCallback(actionBarData, inputPanelParams, inputView, countDownLatch));
                    // await returns after at most 100 ms whether or not the callback ran. A later
                    // result changes the item only after prepareActions has filtered, so that list
                    // holds no video button. InterruptedException propagates to getActionBarData.
                    countDownLatch.await(100L, TimeUnit.MILLISECONDS);
                    return;
            }
        }
    }

    /**
     * Static bridge that lets ActionBarClickTask call the private loadButtonList.
     */
    public static final List getButtons(ChatActionBarManager chatActionBarManager) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{chatActionBarManager}, null, changeQuickRedirect, true, 12765);
        if (result.isSupported) {
            return (List) result.result;
        }
        return chatActionBarManager.loadButtonList();
    }

    /**
     * Static bridge to the private saveButtonList, used by ActionBarClickTask.
     */
    public static final void saveButtonListFor(ChatActionBarManager chatActionBarManager, List list) {
        if (!PatchProxy.proxy(new Object[]{chatActionBarManager, list}, null, changeQuickRedirect, true, 12764).isSupported) {
            chatActionBarManager.saveButtonList(list);
        }
    }

    /**
     * Static bridge to the private saveEmojiList, used by EmojiActionChannel.
     */
    public static final void saveEmojiListFor(ChatActionBarManager chatActionBarManager, List list) {
        if (!PatchProxy.proxy(new Object[]{chatActionBarManager, list}, null, changeQuickRedirect, true, 12755).isSupported) {
            chatActionBarManager.saveEmojiList(list);
        }
    }

    /**
     * Channel for the join item built by buildRoomLinkAction. Like EmojiActionChannel, it reports
     * type 0, an empty key and zero resources.
     */
    public static final class RoomLinkActionChannel extends ChatChannel {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final BaseRelation $relation;
        public final InputPanelParams $panelParams;

        @Override
        public int getChannelType() {
            return 0;
        }

        @Override
        public String getChannelKey() {
            return "";
        }

        @Override
        public int getIconRes() {
            return 0;
        }

        @Override
        public int getTitleRes() {
            return 0;
        }

        /**
         * Parses the friend's jump schema when the relation, its sub-icon and the schema are all
         * present. It returns true in every case, including when any of them is null.
         */
        @Override
        public boolean isAvailable(Context context) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 12746);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            BaseRelation relation = this.$relation;
            if (relation != null) {
                IconInfo iconInfo = relation.subIcon;
                if (iconInfo != null) {
                    String str = iconInfo.jumpSchema;
                    if (str != null) {
                        // The entry parameters are read but not used.
                        Uri parse = Uri.parse(str);
                        parse.getQueryParameter("enter_from_merge");
                        parse.getQueryParameter("enter_method");
                    }
                }
            }
            return true;
        }

        /**
         * The argument order is the reverse of EmojiActionChannel: the second params go to
         * ChatChannel and the first is stored. buildRoomLinkAction passes the same object twice.
         */
        public RoomLinkActionChannel(BaseRelation baseRelation, InputPanelParams inputPanelParams, InputPanelParams inputPanelParams2) {
            super(inputPanelParams2);
            this.$relation = baseRelation;
            this.$panelParams = inputPanelParams;
        }
    }

    /**
     * Predicate for removeAll in prepareActions. It is true for types 16 and 15, so every voice
     * and video button is removed before one is inserted again.
     */
    public static final class ActionTypeFilter extends Lambda implements Function1 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final ActionTypeFilter INSTANCE = new ActionTypeFilter();

        @Override
        public Object invoke(Object actionBarData) {
            return invoke((ActionBarData) actionBarData);
        }

        public ActionTypeFilter() {
            super(1);
        }

        public final boolean invoke(ActionBarData actionBarData) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{actionBarData}, this, changeQuickRedirect, false, 12748);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            return CollectionsKt.listOf(new Integer[]{16, 15}).contains(actionBarData.getType());
        }
    }

    /**
     * Completion callback for the checkVideoChatEnabled call that configureAction starts for type
     * 16. It holds the latch that configureAction waits on.
     */
    public static final class RedPacketCheckCallback<T> implements ResultCallback2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final ActionBarData $data;
        public final InputPanelParams $panelParams;
        public final InputView $textModeFragment;
        public final CountDownLatch $latch;

        @Override
        public void run(Object bool) {
            onRedPacketResult((Boolean) bool);
        }

        /**
         * Sets up the video button only when the check passed and VoipHelper reports no ongoing
         * call. The latch is counted down either way, so configureAction's wait can end before 100
         * ms.
         */
        public final void onRedPacketResult(boolean z) {
            if (!PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 12749).isSupported) {
                if (z && !VoipHelper.INSTANCE.isInCall()) {
                    this.$data.setIcon(R.drawable.im_action_bar_video_call);
                    this.$data.setText(RedPacketErrorsKt.getString(R.string.im_action_bar_video_call));
                    this.$data.setChannel(new VideoChannel(this.$panelParams, this.$textModeFragment));
                }
                this.$latch.countDown();
            }
        }

        public RedPacketCheckCallback(ActionBarData actionBarData, InputPanelParams inputPanelParams, InputView inputView, CountDownLatch countDownLatch) {
            this.$data = actionBarData;
            this.$panelParams = inputPanelParams;
            this.$textModeFragment = inputView;
            this.$latch = countDownLatch;
        }
    }
}
