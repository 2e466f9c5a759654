/*
 * Declares the message feature's service contract: an init call, the main message fragment and its
 * class, and two Rx streams for the unread text and the dot flag. Callers reach an implementation
 * through Companion.getService(), which asks the patch proxy first and otherwise falls back to
 * MessageServiceImpl.getService(false).
 */
package com.ss.android.ugc.sicily.message.api;

import androidx.fragment.app.Fragment;

import io.reactivex.Observable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.message.MessageServiceImpl;

import kotlin.Metadata;

@Metadata
public interface IMessageService {
    /**
     * Shared ServiceProvider singleton, so IMessageService.Companion.getService() works from Java
     * without anyone creating a provider.
     */
    ServiceProvider Companion = ServiceProvider.instance;

    void initMessageService();
    // Service Provider
    @Metadata
    final class ServiceProvider {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final ServiceProvider instance = new ServiceProvider();

        public final IMessageService getService() {
            PatchProxyResult redirectResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53758);
            if (redirectResult.isSupported) {
                return (IMessageService) redirectResult.result;
            }
            return MessageServiceImpl.getService(false);
        }
    }

    Fragment getMessageMainFragment();
    Class<? extends Fragment> getMessageMainClazz();

    Observable<String> observeMessageUnread();

    Observable<Boolean> observeMessageDot();
}
