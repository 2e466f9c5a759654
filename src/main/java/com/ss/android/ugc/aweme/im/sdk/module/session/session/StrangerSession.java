/*
 * Models one stranger-message entry in the session list and turns gestures on it into actions.
 * createAction returns a SessionAction whose doAction switches on an action code. Depending on the
 * code it opens a chat room after an asynchronous user query, opens a profile and logs the click,
 * shows a one-item long-press menu, or asks for delete confirmation. The fields age, gender,
 * location and sourceType feed getDescription and getSourceLabel, whose strings go into click
 * tracking. Most methods first offer the call to PatchProxy and return the patch result when it is
 * supported, running their own body only otherwise.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.session;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ImError;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.ies.im.core.api.conversation.ConversationMemberManager;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.common.d.AlertDialogHelper;
import com.ss.android.ugc.aweme.im.saas.ImSaasHelper;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatRoomActivity;
import com.ss.android.ugc.aweme.im.sdk.core.SecUidManager;
import com.ss.android.ugc.aweme.im.sdk.utils.ImChatUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserProfileNavigator;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;
import com.ss.android.ugc.aweme.im.service.activestatus.UserQueryCallback;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.im.service.session.SessionAction;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;

import imsaas.com.ss.android.ugc.aweme.im.service.model.ChatRoomParams;
import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class StrangerSession extends BaseSession {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Looks the conversation up by conversationId on every call; nothing is cached on the session.
     */
    public Conversation getConversation() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 22800);
        if (result.isSupported) {
            return (Conversation) result.result;
        }
        return ConversationManager.getInstance().getConversationByConvId(this.conversationId);
    }

    @Override
    public int getSessionType() {
        // Constant type for stranger sessions; isSameSession compares this value too.
        return 1;
    }

    @Override
    public String getName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 22794);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Without a contact the name falls back to an empty string after logging, so callers never
        // get null from this path.
        IMContact contact = getContact();
        if (contact != null) {
            return contact.getDisplayName();
        }
        ImLog.logError("StrangerSession", "getName user invalid");
        return "";
    }

    /**
     * Zero counts as "not set" in getDescription; the same holds for age.
     */
    public int gender;
    /**
     * Null counts as "no city" in getDescription; an empty string still counts as set.
     */
    public String location;
    /**
     * Only read by toString in the code here.
     */
    public List<Object> itemList = new LinkedList();
    public String nickname;
    public int age;
    /**
     * The default 5 lies outside the 0 to 4 range that getSourceLabel knows, so an unset source
     * yields an empty label.
     */
    public int sourceType = 5;
    /**
     * The stranger label's status, null until a label is stored.
     */
    public Integer strangerStatus;

    // Label naming which of age, gender and city are filled in.
    public static String getDescription(StrangerSession strangerSession) {
        // Builds a 3-bit mask: 1 for age, 2 for gender, 4 for location. For example age 25, gender
        // 1 and location null give 1 | 2 = 3, which selects the gender-plus-age label.
        int flags = 0;
        if (strangerSession.age != 0) {
            // The "0 | 1" is just 1, because flags is still zero at this point.
            flags = 0 | 1;
        }
        if (strangerSession.gender != 0) {
            flags |= 2;
        }
        if (strangerSession.location != null) {
            flags |= 4;
        }
        // Each of the seven non-zero masks has its own label; a mask of 0 (nothing filled in)
        // reaches default and returns an empty string.
        switch (flags) {
            case 1:
                return "年龄";
            case 2:
                return "性别";
            case 3:
                return "性别+年龄";
            case 4:
                return "城市";
            case 5:
                return "城市+年龄";
            case 6:
                return "城市+性别";
            case 7:
                return "城市+性别+年龄";
            default:
                return "";
        }
    }

    /**
     * Maps a source type 0 to 4 to a fixed label for tracking.
     */
    public static String getSourceLabel(int i) {
        String str = "";
        if (i == 0) {
            return "通讯录好友";
        }
        if (i == 1) {
            return "共同好友";
        }
        if (i == 2) {
            return "粉丝团等级";
        }
        if (i == 3) {
            return "关注天数";
        }
        // Any other value, including negatives and the default 5, returns the empty string held in
        // str.
        if (i != 4) {
            return str;
        }
        return "作品信息";
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 22795);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Appends location, age and itemList to the base class text, so the base fields come
        // first.
        String str = super.toString();
        StringBuilder sb = new StringBuilder();
        sb.append("location: ");
        sb.append(this.location);
        sb.append(": age: ");
        sb.append(this.age);
        sb.append(" itemList: ");
        sb.append(this.itemList.toString());
        return str + sb.toString();
    }

    public StrangerSession(String str) {
        super(str);
    }

    @Override
    public SessionAction createAction() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 22799);
        if (result.isSupported) {
            return (SessionAction) result.result;
        }
        // A new action object is created on each call; it captures this session through
        // StrangerSession.this.
        return new SessionAction() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doAction(Context context, SessionRequest sessionRequest, int i, int i2) {
                // The whole dispatch is skipped when the patch handles the call. Codes other than
                // 1, 10, 2, 6, 7, 5 and 0 do nothing.
                if (!PatchProxy.proxy(new Object[]{context, sessionRequest, Integer.valueOf(i), Integer.valueOf(i2)}, this, changeQuickRedirect, false, 22786).isSupported) {
                    // Code 1 opens the chat, but only after queryUser reports back asynchronously,
                    // so the chat room starts from the callback rather than here.
                    if (i == 1) {
                        StrangerSession.this.queryUser(new UserQueryCallback() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onQueryError(Throwable th) {
                                if (!PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 22784).isSupported) {
                                    ImLog.logError("StrangerSession", "createAction onQueryError: " + th.getMessage());
                                }
                            }

                            @Override
                            public void onQueryResult(IMUser iMUser) {
                                String str = "";
                                if (!PatchProxy.proxy(new Object[]{iMUser}, this, changeQuickRedirect, false, 22783).isSupported) {
                                    // A null user stops here, so no chat opens and nothing is
                                    // tracked.
                                    if (iMUser == null) {
                                        ImLog.logError("StrangerSession", "doAction click user invalid");
                                        return;
                                    }
                                    // The type is set on the queried user before the builder below
                                    // reads it.
                                    iMUser.setType(4);
                                    String uid = iMUser.getUid();
                                    // When extras is null, both enter_from and enter_method stay
                                    // empty strings.
                                    String str2 = sessionRequest.extras == null ? "" : sessionRequest.extras.get("enter_from");
                                    if (sessionRequest.extras != null) {
                                        str = sessionRequest.extras.get("enter_method");
                                    }
                                    // Starts the chat with chat type 2, marked as coming from a
                                    // stranger, with "stranger_message" as the previous page.
                                    ChatRoomActivity.start(ChatRoomParams.newBuilder(context, iMUser).setChatType(2).setEnterFrom(str2).setEnterMethod(str).setPreviousPage("stranger_message").setFromStranger(true).params);
                                    // Both casts need sessionRequest to be a StrangerSession, or
                                    // they throw. The conversation id comes from this session,
                                    // while the source label and description come from the request
                                    // object.
                                    ImEventTracker.getInstance().trackClickMessage(StrangerSession.this.conversationId, uid, "stranger", "click_message", str2, ChatRoomActivity.getTrackState(), true, "stranger_message", StrangerSession.getSourceLabel(((StrangerSession) sessionRequest).sourceType), StrangerSession.getDescription((StrangerSession) sessionRequest), -1, 0, null);
                                    ImEventTracker.getInstance().trackStrangerSession(sessionRequest.getIdentity(), "stranger");
                                }
                            }
                        });
                    } else if (i == 10) {
                        // Codes 10, 2 and 6 each record a marker and then open the profile through
                        // reportClickEvent; only the event name passed along differs.
                        ImSaasHelper.markLogicModify("暂不支持打开个人主页");
                        StrangerSession.reportClickEvent(StrangerSession.this, "click_name");
                    } else if (i == 2) {
                        ImSaasHelper.markLogicModify("暂不支持打开个人主页");
                        StrangerSession.reportClickEvent(StrangerSession.this, "click_head");
                    } else if (i == 6) {
                        ImSaasHelper.markLogicModify("暂不支持打开个人主页");
                        StrangerSession.reportClickEvent(StrangerSession.this, "click_video_cover");
                    } else if (i == 7) {
                        // Codes 7 and 0 both lead to the same long-press menu.
                        StrangerSession.showLongPressMenuFor(StrangerSession.this, context, sessionRequest);
                    } else if (i == 5) {
                        // Code 5 deletes only after the user confirms, and tags the delete with
                        // "slide_left".
                        ImChatUtils.INSTANCE.showDeleteConfirm(context, new Function0() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public Object invoke() {
                                return invokeInternal();
                            }

                            public Unit invokeInternal() {
                                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22785);
                                if (result.isSupported) {
                                    return (Unit) result.result;
                                }
                                StrangerSession.deleteSessionFor(StrangerSession.this, sessionRequest, "slide_left");
                                return null;
                            }
                        });
                    } else if (i == 0) {
                        StrangerSession.showLongPressMenuFor(StrangerSession.this, context, sessionRequest);
                    }
                }
            }
        };
    }

    /**
     * Shows a list dialog with a single delete entry; choosing it leads to a second confirmation
     * before deleteSession runs with "long_press".
     */
    private void showLongPressMenu(final Context context, final SessionRequest sessionRequest) {
        if (!PatchProxy.proxy(new Object[]{context, sessionRequest}, this, quickRedirect, false, 22793).isSupported) {
            AlertDialogHelper alertDialogHelper = new AlertDialogHelper(context);
            ArrayList arrayList = new ArrayList();
            arrayList.add(context.getResources().getString(R.string.im_session_delete));
            // The list holds one string, so the array passed in is sized to fit it.
            alertDialogHelper.setItems((CharSequence[]) arrayList.toArray(new String[1]), new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                private Unit onDeleteConfirmed(SessionRequest sessionRequest) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{sessionRequest}, this, changeQuickRedirect, false, 22788);
                    if (result.isSupported) {
                        return (Unit) result.result;
                    }
                    StrangerSession.deleteSessionFor(StrangerSession.this, sessionRequest, "long_press");
                    return null;
                }

                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (!PatchProxy.proxy(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, 22787).isSupported) {
                        // The menu is dismissed for any tapped index; only index 0, the delete
                        // entry, goes on to the confirm dialog.
                        dialogInterface.dismiss();
                        if (i == 0) {
                            ImChatUtils.INSTANCE.showDeleteConfirm(context, () -> onDeleteConfirmed(sessionRequest));
                        }
                    }
                }
            });
            // The long-press event is reported before the dialog is created, whether or not the
            // user picks anything.
            reportEvent("long_press");
            alertDialogHelper.createAlertDialog();
        }
    }

    /**
     * Opens the profile and logs the click, despite the name. The long from getConversationIndex
     * is turned into a string and passed as the first argument to the prefetch, the navigator and
     * the tracker alike.
     */
    private void reportStrangerEvent(String str) {
        if (!PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 22797).isSupported) {
            long conversationIndex = ConversationMemberManager.getConversationIndex(this.conversationId);
            SecUidManager.INSTANCE.prefetchSecUid(String.valueOf(conversationIndex));
            ImUserProfileNavigator.INSTANCE.openProfileWithParams(String.valueOf(conversationIndex), ImUserUtils.getCurrentUid(), "stranger_message", str);
            ImEventTracker.getInstance().trackStrangerProfileClick(String.valueOf(conversationIndex), "stranger_message", str);
        }
    }

    /**
     * Reports the delete with the given source tag, then asks for the conversation's UUID
     * asynchronously. Both callbacks only log the outcome.
     */
    private void deleteSession(SessionRequest sessionRequest, String str) {
        if (!PatchProxy.proxy(new Object[]{sessionRequest, str}, this, quickRedirect, false, 22796).isSupported) {
            reportDeleteEvent(str);
            ConversationManager.getInstance().getConversationUuid(this.conversationId, new ResultCallback2<String>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onFailure(ImError imError) {
                    if (!PatchProxy.proxy(new Object[]{imError}, this, changeQuickRedirect, false, 22790).isSupported) {
                        ImLog.logInfo("StrangerSession", "delete failed: " + imError);
                    }
                }

                @Override
                public void onSuccess(String str) {
                    if (!PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 22789).isSupported) {
                        ImLog.logInfo("StrangerSession", "delete success: " + str);
                    }
                }
            });
            // Runs right after the UUID request is issued, without waiting for its callback, so
            // the delete is tracked even if the request later fails.
            ImEventTracker.getInstance().trackSessionDelete(sessionRequest.getIdentity());
        }
    }

    /**
     * Static entry point that lets the anonymous action reach the private reportStrangerEvent.
     */
    public static void reportClickEvent(StrangerSession strangerSession, String str) {
        if (PatchProxy.proxy(new Object[]{strangerSession, str}, null, quickRedirect, true, 22798).isSupported) {
            return;
        }
        strangerSession.reportStrangerEvent(str);
    }

    /**
     * True when both arguments are the same object. Otherwise false if either is null or any
     * listed field differs.
     */
    public static boolean isSameSession(StrangerSession strangerSession, StrangerSession strangerSession2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{strangerSession, strangerSession2}, null, quickRedirect, true, 22801);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (strangerSession == strangerSession2) {
            return true;
        } else {
            // extras is compared with !=, so two distinct but equal objects count as different.
            // Strings go through TextUtils.equals, which treats two nulls as equal. getName is
            // called on both sessions and can log an error when a contact is missing.
            return (strangerSession == null || strangerSession2 == null || !TextUtils.equals(strangerSession.conversationId, strangerSession2.conversationId) || strangerSession.age != strangerSession2.age || strangerSession.gender != strangerSession2.gender || !TextUtils.equals(strangerSession.location, strangerSession2.location) || !TextUtils.equals(strangerSession.nickname, strangerSession2.nickname) || strangerSession.sourceType != strangerSession2.sourceType || strangerSession.getUnreadCount() != strangerSession2.getUnreadCount() || strangerSession.pinned != strangerSession2.pinned || !TextUtils.equals(strangerSession.getTitle(), strangerSession2.getTitle()) || strangerSession.getSessionType() != strangerSession2.getSessionType() || strangerSession.extras != strangerSession2.extras || strangerSession.isEnabled() != strangerSession2.isEnabled() || !TextUtils.equals(strangerSession.getName(), strangerSession2.getName()) || strangerSession.lastUpdate != strangerSession2.lastUpdate || strangerSession.getIndex() != strangerSession2.getIndex() || strangerSession.requestId != strangerSession2.requestId || strangerSession.timestamp != strangerSession2.timestamp || strangerSession.priority != strangerSession2.priority || !TextUtils.equals(strangerSession.extra, strangerSession2.extra)) ? false : true;
        }
    }

    /**
     * Static entry point that lets the anonymous action reach the private showLongPressMenu.
     */
    public static void showLongPressMenuFor(StrangerSession strangerSession, Context context, SessionRequest sessionRequest) {
        if (PatchProxy.proxy(new Object[]{strangerSession, context, sessionRequest}, null, quickRedirect, true, 22791).isSupported) {
            return;
        }
        strangerSession.showLongPressMenu(context, sessionRequest);
    }

    /**
     * Static entry point used by both the swipe and the long-press confirmations to reach the
     * private deleteSession with their own source tag.
     */
    public static void deleteSessionFor(StrangerSession strangerSession, SessionRequest sessionRequest, String str) {
        if (PatchProxy.proxy(new Object[]{strangerSession, sessionRequest, str}, null, quickRedirect, true, 22792).isSupported) {
            return;
        }
        strangerSession.deleteSession(sessionRequest, str);
    }
}
