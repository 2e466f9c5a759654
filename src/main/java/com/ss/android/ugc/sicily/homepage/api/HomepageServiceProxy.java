/*
 * Forwards every IHomepageService call to one delegate, obtained once from HomepageServiceImpl and
 * held by a single shared static instance. Each method first passes its arguments to
 * PatchProxy.proxy with its own numeric id and the static changeQuickRedirect. When the returned
 * result reports isSupported, that result is used and the delegate is skipped; void methods simply
 * return. Otherwise the call goes to the delegate with the same arguments.
 */
package com.ss.android.ugc.sicily.homepage.api;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.homepage.HomepageServiceImpl;
import com.ss.android.ugc.sicily.publishapi.publishservice.PublishCallback;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class HomepageServiceProxy implements IHomepageService {

    /**
     * Passed, together with the method's own id, into every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created eagerly when the class loads, so the delegate below is obtained at that time as
     * well.
     */
    public static final HomepageServiceProxy instance = new HomepageServiceProxy();

    /**
     * Created once per instance with false as its argument; every call that PatchProxy.proxy does
     * not report as supported ends up here.
     */
    public final IHomepageService delegate = HomepageServiceImpl.createIHomepageServicebyMonsterPlugin(false);

    @Override
    public Class<? extends FragmentActivity> getMainActivityClass() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53141);
        if (proxy.isSupported) {
            Object result = proxy.result;
            // Unchecked cast of the intercepted result to the declared return type.
            return (Class<? extends FragmentActivity>) result;
        }
        return delegate.getMainActivityClass();
    }

    @Override
    public PublishCallback getMainPublishCallback(FragmentActivity activity, List<String> type) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity, type}, this, changeQuickRedirect, false, 53143);
        if (proxy.isSupported) {
            Object result = proxy.result;
            return (PublishCallback) result;
        }
        return delegate.getMainPublishCallback(activity, type);
    }

    @Override
    public boolean getShouldShowPrivacyPolicyDialog() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53142);
        if (proxy.isSupported) {
            Object result = proxy.result;
            // A supported result must be a Boolean, because it is unboxed here.
            return ((Boolean) result).booleanValue();
        }
        return delegate.getShouldShowPrivacyPolicyDialog();
    }

    @Override
    public void setShouldShowPrivacyPolicyDialog(boolean show) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, before it goes to
        // PatchProxy.proxy.
        if (PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 53146).isSupported) {
            return;
        }
        delegate.setShouldShowPrivacyPolicyDialog(show);
    }

    @Override
    public void switchTab(String tabId) {
        if (PatchProxy.proxy(new Object[]{tabId}, this, changeQuickRedirect, false, 53145).isSupported) {
            return;
        }
        delegate.switchTab(tabId);
    }

    @Override
    public void switchToFollowTab() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53140).isSupported) {
            return;
        }
        delegate.switchToFollowTab();
    }

    @Override
    public Observable<Boolean> windowFocusChange() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53144);
        if (proxy.isSupported) {
            Object result = proxy.result;
            return (Observable<Boolean>) result;
        }
        return delegate.windowFocusChange();
    }
}
