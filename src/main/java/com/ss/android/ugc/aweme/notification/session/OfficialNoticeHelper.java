package com.ss.android.ugc.aweme.notification.session;

import android.content.Context;
import android.content.DialogInterface;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.account.AccountServices;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.common.d.AlertDialogHelper;
import com.ss.android.ugc.aweme.im.service.session.SessionAction;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;
import com.ss.android.ugc.aweme.notice.api.NoticeCountManager;
import com.ss.android.ugc.aweme.notice.api.abtest.NoticeABService;
import com.ss.android.ugc.aweme.notice.api.bean.NoticeCountEvent;
import com.ss.android.ugc.aweme.profile.model.UrgeDetail;
import com.ss.android.ugc.aweme.utils.EventBusUtils;

import imsaas.com.bytedance.router.PrivacySettingsRouter;
import com.ss.android.ugc.aweme.framework.services.ServiceLocator;

import java.util.HashMap;
import java.util.Map;

/**
 * Session entry for message type 52. That type is also in NoticeDatabase.filteredTypes, so this
 * session's notices are never stored in NoticeCache.
 */
public class OfficialNoticeHelper extends BaseNoticeSession {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void setupLabel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34865).isSupported) {
            return;
        }
        super.setupLabel();
        // Assigned after super.setupLabel(), so this title replaces whatever the base class set.
        this.title = "抖一下";
    }

    @Override
    public SessionAction createAction() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34869);
        if (proxy.isSupported) {
            return (SessionAction) proxy.result;
        }
        // Action types 1 and 2 open the urge page and consume the unread count. Type 0 shows a
        // one-item dialog. Any other type does nothing.
        return new SessionAction() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doAction(Context context, SessionRequest sessionRequest, int actionType, int extra) {
                if (!PatchProxy.proxy(new Object[]{context, sessionRequest, Integer.valueOf(actionType), Integer.valueOf(extra)}, this, changeQuickRedirect, false, 34864).isSupported) {
                    if (actionType == 1 || actionType == 2) {
                        // Read the count before clearUnread() below. That call sets the urge
                        // counter to 0, so reading afterwards could send 0 in the intent and the
                        // report.
                        int count = OfficialNoticeHelper.this.unreadCount;
                        UrgeDetail urgeDetail = AccountServices.getUserService().getCurUser().getUrgeDetail();
                        // fall back to the account's urge counter when the session has no unread count
                        if (count == 0 && urgeDetail != null) {
                            count = (int) urgeDetail.getUrgeUnreadCount();
                        }
                        context.startActivity(PrivacySettingsRouter.buildRoute(context, "//notification_urge").withParam("from_where", 21).withParam("unRead_message_count", count).withParam("enter_from", "message").buildIntent());
                        // Clear only after the intent has been built with the count. The report
                        // below uses the saved count, not the now-zeroed fields.
                        OfficialNoticeHelper.this.clearUnread();
                        OfficialNoticeHelper.reportUrgeCount(OfficialNoticeHelper.this, count);
                    } else if (actionType == 0) {
                        AlertDialogHelper alertDialogHelper = new AlertDialogHelper(context);
                        // The dialog has a single entry, so index 0 is the only choice that clears
                        // the count.
                        alertDialogHelper.setItems(new String[]{context.getResources().getString(R.string.im_session_delete)}, new DialogInterface.OnClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                if (!PatchProxy.proxy(new Object[]{dialogInterface, Integer.valueOf(which)}, this, changeQuickRedirect, false, 34863).isSupported) {
                                    // Dismiss on every click. Only item 0 also changes state.
                                    dialogInterface.dismiss();
                                    if (which == 0) {
                                        OfficialNoticeHelper.this.clearUnread();
                                        // Refresh after clearing so the reloaded view shows no
                                        // unread items.
                                        OfficialNoticeHelper.this.refreshData();
                                    }
                                }
                            }
                        });
                        alertDialogHelper.createAlertDialog();
                    }
                }
            }
        };
    }

    @Override
    public void clearUnread() {
        // Resets the count in three places: the base session, the user's urge detail (when
        // present) and the shared notice count.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34866).isSupported) {
            super.clearUnread();
            UrgeDetail urgeDetail = AccountServices.getUserService().getCurUser().getUrgeDetail();
            if (urgeDetail != null) {
                urgeDetail.setUrgeUnreadCount(0L);
            }
            // Exactly one path publishes the zero. With the switch on, NoticeCountManager is
            // cleared and the event-bus post is skipped. With it off, a NoticeCountEvent with
            // count 0 is posted instead.
            if (ServiceLocator.get().getService(NoticeABService.class).isNoticeCountRefactorEnabled()) {
                NoticeCountManager.clearCount(new int[]{getMessageType()});
                return;
            }
            EventBusUtils.postEvent(new NoticeCountEvent(getMessageType(), 0));
        }
    }

    /**
     * Sends "enter_official_message" with the count as a decimal string, e.g. 3 becomes "3".
     */
    private void reportShowCount(int i) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 34868).isSupported) {
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put("show_cnt", String.valueOf(i));
            hashMap.put("account_type", "urge_update_info");
            hashMap.put("notice_type", "yellow_dot");
            EventReporter.onEvent("enter_official_message", hashMap);
        }
    }

    /**
     * Static entry to the private reporter, called from the session action with the count captured
     * before clearing.
     */
    public static void reportUrgeCount(OfficialNoticeHelper officialNoticeHelper, int i) {
        if (!PatchProxy.proxy(new Object[]{officialNoticeHelper, Integer.valueOf(i)}, null, changeQuickRedirect, true, 34867).isSupported) {
            officialNoticeHelper.reportShowCount(i);
        }
    }

    @Override
    public int getMessageType() {
        return 52;
    }

    @Override
    public int getNoticeType() {
        return 23;
    }

    @Override
    public int getTabIndex() {
        return 1;
    }

    @Override
    public String getName() {
        return "\u5b98\u65b9";
    }
}
