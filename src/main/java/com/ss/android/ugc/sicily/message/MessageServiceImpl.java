/*
 * Implements the message service entry points. It names and builds the main message fragment, and
 * it hands notice setup and the dot and unread streams to the NoticeCountManager and
 * NoticeDotManager singletons. Every method except getMessageMainClazz and getService first offers
 * the call to PatchProxy. getService prefers what ServiceLookup returns and otherwise lazily
 * creates one shared MessageServiceImpl.
 */
package com.ss.android.ugc.sicily.message;

import androidx.fragment.app.Fragment;

import io.reactivex.Observable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.ServiceLookup;
import com.ss.android.ugc.sicily.message.api.IMessageService;
import com.ss.android.ugc.sicily.message.config2.NoticeCountManager;
import com.ss.android.ugc.sicily.message.config2.NoticeDotManager;
import com.ss.android.ugc.sicily.message.list.MessageMainFragment;

public final class MessageServiceImpl implements IMessageService {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Class<? extends Fragment> getMessageMainClazz() {
        // Returns the class with no redirect check, unlike getMessageMainFragment.
        return MessageMainFragment.class;
    }

    @Override
    public Fragment getMessageMainFragment() {
        PatchProxyResult redirect = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53709);
        if (redirect.isSupported) {
            return (Fragment) redirect.result;
        }
        // A new fragment is made on each call.
        return new MessageMainFragment();
    }

    @Override
    public void initMessageService() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53707).isSupported) {
            return;
        }
        NoticeCountManager.INSTANCE.init();
    }

    @Override
    public Observable<Boolean> observeMessageDot() {
        PatchProxyResult redirect = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53710);
        if (redirect.isSupported) {
            return (Observable) redirect.result;
        }
        return NoticeDotManager.INSTANCE.observeDot();
    }

    @Override
    public Observable<String> observeMessageUnread() {
        PatchProxyResult redirect = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53708);
        if (redirect.isSupported) {
            return (Observable) redirect.result;
        }
        return NoticeDotManager.INSTANCE.observeUnread();
    }

    /**
     * The flag z is only passed on to ServiceLookup.getService. When that returns null, the check
     * repeated inside the lock on IMessageService.class lets only one thread create the fallback,
     * and later calls reuse the stored instance. The final cast requires
     * ServiceLookup.messageService to hold a MessageServiceImpl.
     */
    public static IMessageService getService(boolean z) {
        Object wrapService = ServiceLookup.getService(IMessageService.class, z);
        if (wrapService != null) {
            return (IMessageService) wrapService;
        }

        if (ServiceLookup.messageService == null) {
            synchronized (IMessageService.class) {
                if (ServiceLookup.messageService == null) {
                    ServiceLookup.messageService = new MessageServiceImpl();
                }
            }
        }
        return (MessageServiceImpl) ServiceLookup.messageService;
    }
}
