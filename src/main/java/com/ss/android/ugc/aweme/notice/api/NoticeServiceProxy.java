/*
 * Implements INoticeService by forwarding every call to the INoticeService registered in the
 * service registry. The delegate is fetched once, when the singleton instance is built during
 * class initialization, and the same delegate serves every later call. Each method first lets
 * PatchProxy supply a result or skip the call; otherwise arguments and return values pass through
 * unchanged.
 */
package com.ss.android.ugc.aweme.notice.api;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.notice.api.bean.NoticeCountEvent;

import com.ss.android.ugc.aweme.framework.services.ServiceLocator;

import kotlin.Metadata;

@Metadata
public final class NoticeServiceProxy implements INoticeService {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * An instance field initializer runs as part of the constructor, so this lookup happens when
     * instance is created below.
     */
    public final INoticeService noticeService = ServiceLocator.getRegistry().get(INoticeService.class);
    /**
     * Created during static initialization, so the registry is first queried for INoticeService
     * the first time this class is used.
     */
    public static final NoticeServiceProxy instance = new NoticeServiceProxy();

    @Override // com.ss.android.ugc.aweme.notice.api.INoticeService
    public int getNotificationInsInterType() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 33441);
        // A proxy result arrives as a boxed Integer and is unboxed here. Otherwise the delegate's
        // value is returned unchanged.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : this.noticeService.getNotificationInsInterType();
    }

    @Override // com.ss.android.ugc.aweme.notice.api.INoticeService
    public int getNotificationLikeType() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 33435);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : this.noticeService.getNotificationLikeType();
    }

    @Override // com.ss.android.ugc.aweme.notice.api.INoticeService
    public boolean iSshowDefaultWordingInMessageTabFansCell() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 33437);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : this.noticeService.iSshowDefaultWordingInMessageTabFansCell();
    }

    @Override // com.ss.android.ugc.aweme.notice.api.INoticeService
    public void logNoticeCountEvent(NoticeCountEvent noticeCountEvent) {
        if (!PatchProxy.proxy(new Object[]{noticeCountEvent}, this, patchRedirect, false, 33438).isSupported) {
            this.noticeService.logNoticeCountEvent(noticeCountEvent);
        }
    }

    @Override // com.ss.android.ugc.aweme.notice.api.INoticeService
    public void logNoticeCountHideDot() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 33439).isSupported) {
            this.noticeService.logNoticeCountHideDot();
        }
    }

    @Override // com.ss.android.ugc.aweme.notice.api.INoticeService
    public void logNoticeCountShowCount(int i, int i2, boolean z) {
        // The flag is boxed as byte 1 or 0 only for the proxy argument array. The delegate
        // receives the original boolean.
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i), Integer.valueOf(i2), Byte.valueOf(z ? (byte) 1 : 0)}, this, patchRedirect, false, 33436).isSupported) {
            this.noticeService.logNoticeCountShowCount(i, i2, z);
        }
    }

    @Override // com.ss.android.ugc.aweme.notice.api.INoticeService
    public void logNoticeCountShowDot() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 33440).isSupported) {
            this.noticeService.logNoticeCountShowDot();
        }
    }
}
