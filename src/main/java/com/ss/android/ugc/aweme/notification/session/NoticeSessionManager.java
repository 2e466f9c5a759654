/*
 * Routes notice and session calls to a processor object that exists only while a user is logged
 * in. The static initializer registers the singleton as a login listener and builds a processor if
 * someone is already logged in. Each public method first lets the patch redirect handle the call,
 * then reads the volatile processor into a local and forwards to it. When there is no processor,
 * the call does nothing, returns null, or returns its input list unchanged. Account callbacks swap
 * the processor under the instance lock.
 */
package com.ss.android.ugc.aweme.notification.session;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.account.AccountServices;
import com.ss.android.ugc.aweme.account.service.IAccountService;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;
import com.ss.android.ugc.aweme.notice.api.bean.NoticeItem;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BaseNotice;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeGroupCount;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeListResponse;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.List;

import com.ss.android.ugc.aweme.framework.services.ServiceLocator;
import kotlin.Metadata;

@Metadata
public final class NoticeSessionManager implements IAccountService.LoginListener {

    /**
     * Single shared instance; the static initializer registers it as the login and logout
     * listener.
     */
    public static final NoticeSessionManager INSTANCE = new NoticeSessionManager();
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Volatile so that a processor swapped by onAccountResult on one thread is seen by readers on
     * other threads. Callers copy it to a local so that the null check and the call use the same
     * object.
     */
    public static volatile NoticeSessionManager2 processor;

    public final void handleNotices(List<? extends BaseNotice> list, int i) {
        // A supported proxy result means a patched implementation already ran, so the body is
        // skipped.
        if (PatchProxy.proxy(new Object[]{list, new Integer(i)}, this, patchRedirect, false, 34815).isSupported) {
            return;
        }
        NoticeSessionManager2 noticeSessionManager2 = processor;
        if (noticeSessionManager2 != null) {
            noticeSessionManager2.syncNoticeList(list, i);
        }
    }

    @Override
    public void onAccountResult(int i, boolean z, int i2, User user) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), new Byte(z ? (byte) 1 : (byte) 0), new Integer(i2), user}, this, patchRedirect, false, 34827).isSupported) {
            return;
        }
        // Serializes account callbacks so that one reset and replacement cannot interleave with
        // another.
        synchronized (this) {
            ImLog.logInfo("NoticeSessionManager", "onAccountResult:" + i + ", success:" + z);
            if (z) {
                NoticeSessionManager2 noticeSessionManager2 = null;
                // For a successful result, i of 1 or 2 clears the old cache and installs a fresh
                // processor. i of 3 clears the cache and leaves processor null. Any other i skips
                // the reset but still sets processor to null at the assignment below. A failed
                // result (z false) leaves the processor untouched.
                if (i != 1 && i != 2) {
                    if (i == 3) {
                        try {
                            INSTANCE.reset();
                        } catch (Exception e) {
                            AppLogger.logException(e);
                        }
                    }
                } else {
                    try {
                        INSTANCE.reset();
                        // If reset or the constructor throws, the exception is only logged and
                        // processor ends up null.
                        noticeSessionManager2 = new NoticeSessionManager2();
                    } catch (Exception e) {
                        AppLogger.logException(e);
                    }
                }
                processor = noticeSessionManager2;
            }
        }
    }

    /**
     * Clears the current processor's cache but keeps the same processor installed.
     */
    public final void reset() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 34825).isSupported) {
            return;
        }
        NoticeSessionManager2 noticeSessionManager2 = processor;
        if (noticeSessionManager2 != null) {
            noticeSessionManager2.clearNoticeCache();
        }
    }

    public static final void addMessage(SessionRequest sessionRequest) {
        if (PatchProxy.proxy(new Object[]{sessionRequest}, null, patchRedirect, true, 34817).isSupported) {
            return;
        }
        NoticeSessionManager2 noticeSessionManager2 = processor;
        if (noticeSessionManager2 != null) {
            // With no processor the request is dropped silently.
            NoticeSessionManager2.updateNoticeSession2(noticeSessionManager2, sessionRequest, 0, 2, null);
        }
    }

    public static final void updateMessage(SessionRequest sessionRequest) {
        if (PatchProxy.proxy(new Object[]{sessionRequest}, null, patchRedirect, true, 34822).isSupported) {
            return;
        }
        NoticeSessionManager2 noticeSessionManager2 = processor;
        if (noticeSessionManager2 != null) {
            // Forwards the request to the processor's delete routine.
            noticeSessionManager2.deleteNoticeSession2(sessionRequest);
        }
    }

    public static final SessionRequest findMessage(String str) {
        SessionRequest noticeSession2;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, patchRedirect, true, 34819);
        if (proxy.isSupported) {
            return (SessionRequest) proxy.result;
        }
        NoticeSessionManager2 noticeSessionManager2 = processor;
        // Yields null both when there is no processor and when the processor finds nothing for the
        // key.
        return (noticeSessionManager2 == null || (noticeSession2 = noticeSessionManager2.getNoticeSession2(str)) == null) ? null : noticeSession2;
    }

    public static final void handleEvent(NoticeListResponse noticeListResponse) {
        if (PatchProxy.proxy(new Object[]{noticeListResponse}, null, patchRedirect, true, 34826).isSupported) {
            return;
        }
        // A null response is ignored rather than passed on to the processor.
        if (noticeListResponse != null) {
            NoticeSessionManager2 noticeSessionManager2 = processor;
            if (noticeSessionManager2 != null) {
                noticeSessionManager2.saveNoticeResponse(noticeListResponse);
            }
        }
    }

    public static final void addNotices(List<NoticeItem> list) {
        if (PatchProxy.proxy(new Object[]{list}, null, patchRedirect, true, 34824).isSupported) {
            return;
        }
        NoticeSessionManager2 noticeSessionManager2 = processor;
        if (noticeSessionManager2 != null) {
            noticeSessionManager2.cacheNoticeApiList(list);
        }
    }

    public final void updateUnread(int i) {
        NoticeSessionManager2 noticeSessionManager2;
        // Returns early when a patch handled the call or no processor exists.
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, patchRedirect, false, 34818).isSupported || (noticeSessionManager2 = processor) == null) {
            return;
        }
        noticeSessionManager2.deleteGeneralNoticeSession2(i);
    }

    public static final List<NoticeGroupCount> filterNotices(List<NoticeGroupCount> list, boolean z) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list, new Byte(z ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, 34816);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        NoticeSessionManager2 noticeSessionManager2 = processor;
        // Without a processor the caller's list is passed through as is. For example, during
        // logout the counts come back unmerged.
        return noticeSessionManager2 != null ? noticeSessionManager2.mergeNotices(list, z) : list;
    }

    public static final List<BaseNotice> filterNoticesByType(int i, List<? extends BaseNotice> list, boolean z) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i), list, new Byte(z ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, 34823);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // When z is false, the list is returned unchanged without consulting the processor. The
        // same happens below when no processor exists.
        if (!z) {
            return (List<BaseNotice>) list;
        }
        NoticeSessionManager2 noticeSessionManager2 = processor;
        if (noticeSessionManager2 != null) {
            return noticeSessionManager2.pickNoticeList(i, list);
        }
        return (List<BaseNotice>) list;
    }

    static {
        // The listener is registered before the login state is read, and processor is assigned
        // only after that read.
        ServiceLocator.get().getService(IAccountService.class).addLoginOrLogoutListener(INSTANCE);
        NoticeSessionManager2 noticeSessionManager2 = null;
        boolean isLogin = AccountServices.getUserService().isLogin();
        ImLog.logInfo("NoticeSessionManager", "init processor with login state:" + isLogin);
        try {
            // A processor is created only for a logged-in user. A constructor failure is logged
            // and leaves processor null.
            if (isLogin) {
                noticeSessionManager2 = new NoticeSessionManager2();
            }
        } catch (Exception e) {
            AppLogger.logException(e);
        }
        processor = noticeSessionManager2;
    }
}
