/*
 * Static access point for the IM service used by notices. A service given to setImService is kept
 * in a static field and returned; when none is set, each lookup falls back to ServiceLocator
 * without caching. The session enabled flag is computed once, lazily, by SessionEnabledProbe,
 * which calls back into the holder for the service. So setImService must run before the first
 * isSessionEnabled call if the set service is to be the one consulted. Each public static method
 * lets the patch proxy answer first, then delegates to the holder.
 */
package com.ss.android.ugc.aweme.im.notice;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.service.IIMServiceForNotice;
import com.ss.android.ugc.aweme.notice.api.badge.BadgeState;
import com.ss.android.ugc.aweme.notice.api.badge.BadgeStateFactory;

import com.ss.android.ugc.aweme.framework.services.ServiceLocator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class NoticeImServiceFacade {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Written only by the holder's setImService; null means the lookup falls back to
     * ServiceLocator on each call.
     */
    public static IIMServiceForNotice imService;
    public static final NoticeImServiceHolder holder = new NoticeImServiceHolder(null);
    /**
     * Evaluated on first read and then cached, so later service changes do not alter the flag.
     */
    public static final Lazy sessionEnabledLazy = LazyKt.lazy(SessionEnabledProbe.INSTANCE);

    public static final IIMServiceForNotice getImService() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4291);
        return result.isSupported ? (IIMServiceForNotice) result.result : NoticeImServiceFacade.holder.getImService();
    }

    public static final IIMServiceForNotice getImServiceOrCreate(boolean create) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(create ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 4293);
        return result.isSupported ? (IIMServiceForNotice) result.result : holder.resolveImService(create);
    }

    public static final void setImService(IIMServiceForNotice service) {
        if (!PatchProxy.proxy(new Object[]{service}, null, changeQuickRedirect, true, 4295).isSupported) {
            holder.setImService(service);
        }
    }

    public static final boolean isSessionEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4296);
        return result.isSupported ? ((Boolean) result.result).booleanValue() : holder.isSessionEnabled();
    }

    @Metadata
    public static final class NoticeImServiceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        public /* synthetic */ NoticeImServiceHolder(DefaultConstructorMarker marker) {
            this();
        }

        public NoticeImServiceHolder() {
        }

        public final boolean isSessionEnabled() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4290);
            return result.isSupported ? ((Boolean) result.result).booleanValue() : readSessionEnabled();
        }

        private final boolean readSessionEnabled() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4286);
            return result.isSupported ? ((Boolean) result.result).booleanValue() : ((Boolean) sessionEnabledLazy.getValue()).booleanValue();
        }

        public final IIMServiceForNotice getImService() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4284);
            // Always calls resolveImService with true, which returns the same service as false
            // would.
            return result.isSupported ? (IIMServiceForNotice) result.result : resolveImService(true);
        }

        // 参数仅用于补丁分发，取值逻辑不依赖它
        public final IIMServiceForNotice resolveImService(boolean create) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(create ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 4287);
            if (result.isSupported) {
                return (IIMServiceForNotice) result.result;
            }
            IIMServiceForNotice service = NoticeImServiceFacade.imService;
            // A set service wins; otherwise ServiceLocator is asked on every call, and its answer
            // is not stored back into imService.
            return service == null ? ServiceLocator.getInstance().getService(IIMServiceForNotice.class) : service;
        }

        public final void setImService(IIMServiceForNotice service) {
            if (!PatchProxy.proxy(new Object[]{service}, this, changeQuickRedirect, false, 4289).isSupported) {
                NoticeImServiceFacade.imService = service;
            }
        }

        public final boolean isNoticeEnabled() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4288);
            // Creates a BadgeState through the factory on each call and reports true only when its
            // count for type 1 is exactly 1.
            return result.isSupported ? ((Boolean) result.result).booleanValue() : BadgeStateFactory.Companion.create(BadgeState.class).getCountByType(1) == 1;
        }
    }
}
