/*
 * Declares the calls the host makes into the IM module. initialize takes the Application, the
 * host's IMServiceConfig and its IMService2 proxy; no other method here receives either of the
 * last two. The remaining methods fall into a few kinds: getters for sub-services (experiments,
 * familiar, relation, mixed business, nav bar, share, notification), launchers for chat, share and
 * group screens that take a Context or Activity, and getter and setter pairs for user switches.
 * Results come back as return values or through callbacks of several kinds: ResultCallback2,
 * Kotlin Function0/1/2 returning Unit, RxJava Consumer, and IM-specific listener types.
 */
package com.ss.android.ugc.aweme.im.service;

import android.content.Context;
import android.os.Bundle;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.base.ResultCallback2;
import com.ss.android.ugc.aweme.im.service.ui.ChatListPanel;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.comment.model.VideoDmComment;
import com.ss.android.ugc.aweme.emoji.model.EmojiModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.im.service.callback.ImCallback;
import com.ss.android.ugc.aweme.im.service.callback.InstallCallback;
import com.ss.android.ugc.aweme.im.service.sender.Sender;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;
import com.ss.android.ugc.aweme.im.service.service.DetailBottomCallback;
import com.ss.android.ugc.aweme.im.service.service.DetailBottomView;
import com.ss.android.ugc.aweme.im.service.service.ExperimentService;
import com.ss.android.ugc.aweme.im.service.service.FamiliarService;
import com.ss.android.ugc.aweme.im.service.service.IImMixBusinessService;
import com.ss.android.ugc.aweme.im.service.service.NavBarService;
import com.ss.android.ugc.aweme.im.service.service.NotificationService;
import com.ss.android.ugc.aweme.im.service.service.RelationService;
import com.ss.android.ugc.aweme.im.service.service.SessionForNotice;
import com.ss.android.ugc.aweme.im.service.service.ShareService;
import com.ss.android.ugc.aweme.im.service.user.callback.ChatRoomUserCallback;
import com.ss.android.ugc.aweme.im.service.user.callback.FollowCallback;
import com.ss.android.ugc.aweme.push.IPushParamsManager;
import com.ss.android.ugc.aweme.sharer.ui.SharePackage;
import com.ss.android.websocket.ws.parser.ImParser;
import imsaas.com.ss.android.ugc.aweme.im.service.model.ChatRoomParams;
import imsaas.com.ss.android.ugc.aweme.im.service.model.ChatUser;
import imsaas.com.ss.android.ugc.aweme.im.service.model.ContactChooseParams;
import imsaas.com.ss.android.ugc.aweme.im.service.model.FansGroupErrorResponse;
import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMConversation;
import com.ss.android.ugc.aweme.im.service.model.IMUser;
import imsaas.com.ss.android.ugc.aweme.im.service.model.InnerPushMessage;
import imsaas.com.ss.android.ugc.aweme.im.service.model.InnerPushNotificationModel;
import imsaas.com.ss.android.ugc.aweme.im.service.model.NoticePushMessage;
import imsaas.com.ss.android.ugc.aweme.im.service.model.ShareVideoParams;
import imsaas.com.ss.android.ugc.aweme.im.service.model.SnackbarParams;
import imsaas.com.ss.android.ugc.aweme.im.service.model.SyncXChatCallback;
import imsaas.com.ss.android.ugc.aweme.im.service.model.SyncXChatConfig;
import imsaas.com.ss.android.ugc.aweme.preload.PreloadTask;
import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import org.json.JSONObject;

/**
 * The IM module's service as the app and the chat screens reach it through the service locator.
 */
public interface IIMService {
    /**
     * Getter counterpart of setAbInterface further down; both use the AbInterface type that
     * carries the feature switches and the emoji style and limit count.
     */
    AbInterface getAbInterface();

    /**
     * One of two enterChooseContact overloads. This one takes loose Bundle params and reports an
     * Integer through ResultCallback2. The other takes a typed ContactChooseParams and has no
     * callback.
     */
    void enterChooseContact(Context context, Bundle params, ResultCallback2<Integer> callback);

    /**
     * getRelationSelectFragment also returns a ChatListPanel, so both lists are handled through
     * the same panel type.
     */
    ChatListPanel getSessionListFragment();

    boolean isXAppInstalled(Context context);

    ExperimentService getExperimentService();

    FamiliarService getFamiliarService();

    /**
     * Returns a boxed Boolean rather than a primitive, so by its type the result admits null; the
     * same holds for isInCallFloatWindow and autoShowInviteDialog.
     */
    Boolean isChatCalling();

    Boolean isInCallFloatWindow();

    RelationService getRelationService();

    IImMixBusinessService getMixBusinessService();

    NavBarService getNavBarService();

    ShareService getShareService();

    /**
     * The IMService2 passed here also implements IMService, IIMHostProxy and ImHostProxy, so this
     * single object serves every host-proxy view the module uses.
     */
    void initialize(Application application, IMServiceConfig config, IMService2 imService2);

    boolean isImReduction();

    boolean isIMPrivacyOptimized();

    /**
     * refreshLoginState and resetLoginState take no arguments, so the login state they act on
     * comes from outside this interface.
     */
    void refreshLoginState();

    void resetLoginState();

    NotificationService getNotificationService();

    /**
     * The parameter is a boxed Boolean, so callers may pass null as well as true or false.
     */
    void showIMNotification(Boolean isMobParticipantLayout);

    void clearIMNotification();

    void hideIMNotification();

    void ensureIMState();

    void setUnReadNotification(int unReadCount);

    boolean isNotificationMessageQueueEmpty();

    boolean onMainActivityBackPressed(Activity activity);

    void onMainActivityNewIntent(Activity activity, Intent intent);

    void onBlockUserSuccessEvent();

    void tabChangeToNotification();

    /**
     * Pairs with hideLiveNotification below; the live notice is shown from a prepared string
     * together with the id of its group.
     */
    void showLiveNotification(String liveNotificationString, String groupId);

    void hideLiveNotification();

    void privacySettings();

    /**
     * Returns the Dialog to the caller for the given ChatUser instead of reporting through a
     * callback.
     */
    Dialog commentReply(Context context, ChatUser Params);

    void startRelationListActivity(Context context, String uid);

    void onEnterPushActivity(int activityHashCode);

    /**
     * Has the same signature as getConverstaionIdFromIMContact further down; both map an IMContact
     * to its conversation id as a String.
     */
    String getIMContactConversationId(IMContact imContact);

    String getIMContactUserId(IMContact imContact);

    /**
     * The message carries a user type, sender and receiver ids, an int message type, the text and
     * a String map of extensions. The outcome arrives as a FansGroupErrorResponse through a Kotlin
     * Function1.
     */
    void sendMessage(int userType, String selfUserId, String userId, int msgType, String msg, Map<String, String> msgExt, Function1<FansGroupErrorResponse, Unit> callback);

    String getFamiliarConfigContent();

    String getCacheFilePath(String url);

    List<IMUser> getAllFriends();

    /**
     * The overload below drops the async flag; both filter showUsers against a followList that is
     * passed as a single String.
     */
    List<IMUser> searchFollowIMUser(List<IMUser> showUsers, String followList, boolean async);

    List<IMUser> searchFollowIMUser(List<IMUser> showUsers, String followList);

    List<IMUser> getAllFollowIMUsers();

    boolean openPullPageOpt();

    boolean canFetchFollowListIdle();

    List<IMUser> getRecentIMUsers();

    /**
     * Takes a Set, so by equals each contact is counted once, however often the caller added it.
     */
    int getContactListProperty(final Set<IMContact> contacts);

    int getMaxMsgLength();

    int getIMMultiSelectLimit();

    String getConversationId(String id);

    String getConverstaionIdFromIMContact(IMContact imContact);

    /**
     * isMutual is a boxed Boolean; the result of the follow comes back through FollowCallback.
     */
    void followUser(String userId, String secUserId, String enterMethod, Boolean isMutual, Context context, FollowCallback callback);

    /**
     * Takes one list of image paths and one of conversation ids; the callback receives a String.
     */
    void shareLocalVideo(List<String> imageList, List<String> conversationList, Function1<String, Unit> callback);

    void queryChatRoomUser(String conversationShortId, String conversationId, ChatRoomUserCallback callback);

    void logXSendMsgBtnShow(Context context);

    /**
     * Logs the postscript send, and logSendPostscriptMsgResponse logs its result with the same
     * user and text plus a success flag and an error type.
     */
    void logSendPostscriptMsg(String touserid, String msg);

    void logSendPostscriptMsgResponse(String touserid, String msg, boolean isSuccess, int errorType);

    /**
     * Addresses the receiver by user id; sendTextMsgWithConversationId near the end addresses an
     * existing conversation instead.
     */
    void sendTextMsg(String uid, String sanitizedMessage);

    boolean canChatRoomJoinerInvite();

    boolean canChatRoomShowParticipantsInfo();

    boolean canShowInnerNotification(String activityName);

    boolean canShowLiveNotification(String activityName);

    boolean usePushSetting();

    boolean startChatFromPush(Context context, String uid, long fromUserType, String imSchema, String secUid, boolean fromIM, IPushParamsManager.Params params);

    /**
     * Returns the DialogFragment for the caller to show; the callback's result is untyped Object.
     */
    DialogFragment startGroupManagerFragment(String type, String conversationId, ResultCallback2<Object> callback);

    void enterChooseContact(Context context, ContactChooseParams chooseParams);

    DetailBottomView getDetailBottomView(View fragmentContent, DetailBottomCallback callback);

    /**
     * shareSingleMsg below has the same shape for one IMContact; both report a Boolean through
     * ResultCallback2.
     */
    void shareMsg(Context context, List<IMContact> imContacts, SharePackage sharePackage, ResultCallback2<Boolean> callback);

    void shareSingleMsg(Context context, IMContact imContact, SharePackage sharePackage, ResultCallback2<Boolean> callback);

    /**
     * The answer arrives asynchronously through an RxJava Consumer of Boolean, not as a return
     * value.
     */
    void getShareUserCanSendMsg(String secUid, io.reactivex.functions.Consumer<Boolean> callback);

    void showShareDialog(Activity activity, SharePackage sharePackage, IMUser imUser, ResultCallback2<Boolean> callback);

    void clickChat(String imTabChatName);

    void cacheRecentShareContact(IMContact imContact);

    boolean needAdjustNewGroupChatAvatar(IMContact contact);

    void tryToAdjustImGroupNewAvatar(RemoteImageView imageView, IMContact imContact);

    void tryLoadSessionListSnapshot(Context context);

    void openInviteFriendFragment(Activity activity, Integer requestCode, Bundle Params);

    void goXApp(Activity activity, String conversationId, String selfUid);

    /**
     * getEnableRecEmoticon and setEnableRecEmoticon form a getter and setter pair.
     * setHasOperatedEnableRecEmoticon records on its own whether the user has changed that
     * setting.
     */
    boolean getEnableRecEmoticon();

    void setEnableRecEmoticon(boolean enable);

    void setHasOperatedEnableRecEmoticon(boolean operated);

    /**
     * A getter and setter pair for the user's switch; isScreenShotShareExperimentOpen further down
     * answers for the experiment separately.
     */
    boolean getScreenShotShareEnable();

    void setScreenShotShareEnable(boolean isEnable);

    int getAge(String uid);

    /**
     * Notice pushes come in here, while showInnerPush and showInnerPushNotification handle inner
     * pushes, the latter keyed by an int type.
     */
    void showNoticePush(NoticePushMessage noticePushMessage);

    void reportExamPassIfNeed();

    void downloadFile(String downloadUrl, ImCallback imCallback);

    boolean canShowNoticePushGuide(String activityName);

    boolean canShowOldPushGuide();

    /**
     * defaultShareIcon is an int, the icon to use when the IM icon is not applied to imShareIcon.
     */
    void wrapperIMShareIcon(Context context, RemoteImageView imShareIcon, int defaultShareIcon);

    void wrapperIMShareText(Context context, TextView imShareText);

    ChatListPanel getRelationSelectFragment();

    void setAbInterface(AbInterface imService);

    boolean sendGroupInviteCardMsg(List<String> inviteIds, String receiverId, String groupId, String inviterId, String inviterName);

    void startSelectChatMsg(Context context, String conversationId, IMUser imUser, int showingPage, String action);

    /**
     * Pairs with getInputMenuCustomizer; the Sender stored here is what that getter hands out.
     */
    void setInputMenuCustomizer(Sender sender);

    Sender getInputMenuCustomizer();

    /**
     * block takes the same five arguments, so both calls log under one set of fields.
     */
    void unblock(String activity, String aweme, String event, Integer isFollow, String enterFrom);

    void block(String activity, String aweme, String event, Integer isFollow, String enterFrom);

    /**
     * One of several PreloadTask providers, along with provideFetchIMFollowListRequest,
     * getPreloadFriendsCountTask and getPreloadTask; preloadView instead takes an int scene and
     * reports through its boolean.
     */
    PreloadTask getSessionListFragmentPreloadInstanceTask(Activity act);

    boolean startChatFromOutSide(Context context, String activityName, String activityScenes, String entronType, boolean update_fans, String uid, boolean onlyOpenSession);

    void updateIMUser(IMUser imUser);

    /**
     * The overload below drops the ResultCallback2. Both return a boolean straight away, so any
     * later outcome can come back only through the callback.
     */
    boolean startChat(ChatRoomParams params, ResultCallback2<Boolean> callback);

    boolean startChat(ChatRoomParams params);

    /**
     * Pairs with isChatShowingOnTop; both return booleans about the chat screen currently on top.
     */
    boolean finishChatIfShowing();

    boolean isChatShowingOnTop();

    void showGroupInviteDialog(Context context, String uriString, int showGroupShare, String enterFrom);

    void markSessionInMsgHelperRead(int from, int msgType);

    void updateIMUserFollowStatus(IMUser imUser);

    boolean isIMUIOptimizeExpGroup();

    /**
     * Notice sessions are handled through SessionRequest objects. There are two update overloads,
     * the second adding an int notice type, and getNoticeSession looks one up by conversation id.
     */
    void deleteNoticeSession(SessionRequest request);

    void updateNoticeSession(SessionRequest request);

    void updateNoticeSession(SessionRequest request, int mNoticeTypeRespond);

    SessionForNotice getSessionForNotice();

    SessionRequest getNoticeSession(String conversationId);

    boolean showNewAtFriendStyle();

    void enterChatV3(String fromnotify, String fromgroupid, String source, String token, String enterFrom, String event_type, String isFollow, JSONObject extra);

    void deleteXrChatRoomSession(String conversationId);

    /**
     * The participant count and online state are boxed Longs. The Function0 callback carries no
     * result, only the signal that the work is done.
     */
    void insertOrUpdateXrChatRoomSession(String conversationId, List<String> showParticipantSecIds, List<String> showParticipantNicknames, Long roomParticipantsCount, Long officialOnlinestate, Function0<Unit> callback);

    boolean isInMainFeed();

    int getLayoutId();

    void cleanFeedUpdateCount(String type);

    int getUpdateTagCount(String type);

    void cleanUpdateTagCount(String conversationId);

    /**
     * Typed as Object, as is getIMMsgFeedFragment, so callers must cast to the concrete type they
     * expect.
     */
    Object getCreatorFansGroupCardItem();

    UserActiveStatusProvider getUserActiveStatusProvider();

    Object getIMMsgFeedFragment();

    /**
     * requestCode is a boxed Integer, so null can be passed where no result is wanted;
     * openInviteFriendFragment takes its request code the same way.
     */
    void openGroupChatSelectMemberFragment(Activity activity, int chatType, String entryMethod, String conversationId, Integer requestCode, String entryTitle, String postToastTitle, Bundle params, Function0<Unit> callback);

    boolean exitUser(String enterFrom, String groupId);

    String getImageFilePath(String url);

    boolean preloadView(Activity activity, int activityScenes);

    PreloadTask provideFetchIMFollowListRequest();

    String convertSearchKeyword(String enterFrom, String searchId, String keyword, String entranceInfo);

    void deleteGeneralNoticeSession(String source);

    /**
     * The answer comes back through a Function1 of Boolean rather than a return value.
     */
    void checkIsInDoNotBotherMode(String fromUserId, Function1<Boolean, Unit> callback);

    boolean needDemoteNoticeSession(long templateId);

    /**
     * A flag pair: setNeedToContinuePlayInAct writes what isNeedToContinuePlayInAct reads.
     */
    boolean isNeedToContinuePlayInAct();

    void setNeedToContinuePlayInAct(boolean needToContinue);

    boolean isTeenModeON();

    void addGroupConfirmDialog(Context context, int type, String groupId, Map<String, String> map, Bundle params, io.reactivex.functions.Consumer<Boolean> callback);

    void commandShareVideo(Context context, ShareVideoParams shareVideoParams, boolean isPrivateUser, boolean isFriend, Runnable runnable);

    void showIMSnackbar(Context context, View parent, SnackbarParams snackbarParams);

    /**
     * A listener receives a String and an Integer; unRegisterFollowStatusChanged takes the same
     * Function2 type to remove it.
     */
    void registerFollowStatusChanged(Function2<String, Integer, Unit> listener);

    void unRegisterFollowStatusChanged(Function2<String, Integer, Unit> listener);

    boolean isCreateGroupStrengthOn();

    /**
     * Like createGroupConversationForFans, it reports through a Function2 that receives both an
     * IMConversation and a FansGroupErrorResponse.
     */
    void createGroup(List<Long> list, int count, Map<String, String> map, boolean enable, Function2<IMConversation, FansGroupErrorResponse, Unit> callback);

    boolean isScreenShotShareExperimentOpen();

    void showInnerPush(InnerPushMessage innerPushMessage);

    void reportAnswerResult(int status, boolean success, String time);

    void requestJoinImGroup(String id, String sceneType, Map<String, String> extra, String tips, Function1<FansGroupErrorResponse, Unit> callback);

    void showInnerPushNotification(int type, InnerPushNotificationModel model);

    boolean isSkeletonTwoLine();

    boolean isGifSearchSettingExperimentOpen();

    boolean isImFriendVideoApproveDmReplyExpGroup();

    /**
     * setPushVibrateSwitch further down is the setter for this switch.
     */
    boolean getPushVibrateSwitch();

    void logLiveInnerPushSetting(String str);

    void setPushVibrateSwitch(boolean enable);

    void logInnerPushSetting(String str);

    boolean optimizeImSessionListOverdraw();

    /**
     * Takes a boxed Boolean, so null can be passed as well as on or off.
     */
    void setKeyMtInnerPushSwitchOn(Boolean isOn);

    boolean useNewActivityInOutAnimation();

    boolean useNewActivitySlideStyle();

    boolean isLongPressFansGroupHide();

    boolean isNoticeFold(String convId);

    DialogFragment showNoticeGuideFragment(Fragment fragment, String entranceInfo);

    boolean isLoadingWebOriginInfoSettings();

    void createGroupConversationForFans(List<Long> params, Function2<IMConversation, FansGroupErrorResponse, Unit> messageSenderCallback);

    void sendAskTextMsg(String toUserId, String msg, AskTextListener listener);

    void onNewNoticeArrived(int noticeType, Bundle params);

    boolean hasGeneratedXEmoji();

    /**
     * The overload below adds the Aweme being shown, so the answer can depend on the video as well
     * as the scene.
     */
    boolean isDetailStickerEnable(String scene);

    boolean isDetailStickerEnable(Aweme aweme, String scene);

    boolean useWhitePushStyle();

    boolean isXPlanB();

    boolean isXPlanOpen();

    void wrapperVideoShareBtnImIconAndText(boolean isShared, RemoteImageView imShareIconView, ResultCallback2<Boolean> openLayoutCallback);

    boolean isShowVideoShareIM();

    Boolean autoShowInviteDialog();

    /**
     * The shorter overload below has no InstallCallback; this one adds failCallback beside the
     * Runnable that is run afterwards.
     */
    void wrapperSyncXAlert(Context context, int dialogPosition, boolean defaultSyncToX, Runnable runnable, InstallCallback failCallback);

    void wrapperSyncXAlert(Context context, int dialogPosition, boolean defaultSyncToX, Runnable doPostAction);

    void wrapperSyncXBlockWithDialog(Context context, boolean isBlock, DialogInterface.OnClickListener positiveListener);

    /**
     * Shares the FansGroupErrorResponse callback form of requestJoinImGroup and sendMessage.
     */
    void addGroupMemberListForFans(String conversationId, String conversationShortId, long rootMessageId, long number, int creationId, Function1<FansGroupErrorResponse, Unit> messageSenderCallback);

    void addGroupByPassword(String sourceScene, Bundle bundle);

    boolean canIm();

    boolean checkCanShareMsg(IMContact imContact, SharePackage sharePackage);

    /**
     * Works on the directory that getAudioDownloadCachePath returns; the boolean reports the
     * outcome.
     */
    boolean clearAudioDownloadCache();

    void friendVideoDmComment(Context context, VideoDmComment comment, String enterFrom, UrlModel cover, String awemeId, String text, EmojiModel emoji);

    File getAudioDownloadCachePath();

    /**
     * memberId is a boxed Long; the member comes back as an IMContact of the conversation.
     */
    IMContact getGroupMember(Long memberId, String conversationId);

    String getGroupName(String conversationId);

    IMErrorMonitor getIMErrorMonitor();

    ImParser getImParser();

    PreloadTask getPreloadFriendsCountTask();

    PreloadTask getPreloadTask();

    /**
     * Gives IM a look at every activity result; the boolean says whether IM consumed it.
     */
    boolean handlerIMonActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    boolean isIMPushExperimentOpen();

    void loadWcdbLibrary();

    void sendTextMsgWithConversationId(String conversationId, String message);

    boolean useNewChatSchemaParse();

    /**
     * Combines the sync-to-X prompt with opening a chat with imUser, with SyncXChatConfig
     * controlling the prompt and SyncXChatCallback receiving the result.
     */
    void wrapperChatWithSyncXAlert(Activity activity, IMUser imUser, int dialogPosition, SyncXChatConfig config, SyncXChatCallback callback, String enterFrom);

    void wrapperDeleteSessionAlert(Context context, Function0<Unit> callback);

    void wrapperSendMessageSyncXIcon(RemoteImageView iconView, int iconRes);

    void wrapperShareToX(Activity activity, Bundle bundle, int shareType);
}
