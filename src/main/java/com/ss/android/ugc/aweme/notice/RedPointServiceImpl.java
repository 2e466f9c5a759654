/*
 * Implements NoticeCountService by sending each call to one of two backends, chosen anew on every
 * call by NoticeAbSwitch: NoticeCountManager when the switch is on, RedPointManager2 when it is
 * off. Each method forwards its arguments to the chosen backend. The exceptions are clear, which
 * on the switched-on path unregisters the type's callback; observe, which has no fallback; and
 * getCountFor, which drops its array on the fallback path.
 */
package com.ss.android.ugc.aweme.notice;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.message.redPoint.RedPointManager2;
import com.ss.android.ugc.aweme.notice.abtest.NoticeAbSwitch;
import com.ss.android.ugc.aweme.notice.api.bean.NoticeBadge;
import com.ss.android.ugc.aweme.notice.api.count.NoticeCountListener2;
import com.ss.android.ugc.aweme.notice.api.count.NoticeCountService;

import imsaas.com.ss.android.ugc.state.NoticeState;

import kotlin.Metadata;

@Metadata
public final class RedPointServiceImpl implements NoticeCountService
{
    public static ChangeQuickRedirect changeQuickRedirect;
    
    @Override
    public int getCount(final int n) {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[] { n }, this, RedPointServiceImpl.changeQuickRedirect, false, 33359);
        if (proxy.isSupported) {
            return (int)proxy.result;
        }
        if (NoticeAbSwitch.isEnabled()) {
            return NoticeCountManager.INSTANCE.getCount(n);
        }
        return RedPointManager2.getInstance().getCount(n);
    }
    
    @Override
    public void clear(final int n) {
        if (PatchProxy.proxy(new Object[] { n }, this, RedPointServiceImpl.changeQuickRedirect, false, 33363).isSupported) {
            return;
        }
        // With the switch on, clearing a type means unregistering its callback rather than
        // resetting its count.
        if (NoticeAbSwitch.isEnabled()) {
            NoticeCountManager.INSTANCE.unregisterCallback(n);
        }
        else {
            RedPointManager2.getInstance().clear(n);
        }
    }
    
    @Override
    public int getNoticeCount(final int n) {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[] { n }, this, RedPointServiceImpl.changeQuickRedirect, false, 33349);
        if (proxy.isSupported) {
            return (int)proxy.result;
        }
        if (NoticeAbSwitch.isEnabled()) {
            return NoticeCountManager.INSTANCE.getStoredCount(n);
        }
        return RedPointManager2.getInstance().getStoredCount(n);
    }
    
    @Override
    public void clearCounts(final int... array) {
        if (PatchProxy.proxy(new Object[] { array }, this, RedPointServiceImpl.changeQuickRedirect, false, 33365).isSupported) {
            return;
        }
        // Clears each listed type in order. An empty array does nothing, a repeated type is
        // cleared twice, and a null array would fail when its length is read.
        if (NoticeAbSwitch.isEnabled()) {
            for (int length = array.length, i = 0; i < length; ++i) {
                NoticeCountManager.INSTANCE.clearCount(array[i]);
            }
        }
        else {
            for (int length = array.length, j = 0; j < length; ++j) {
                RedPointManager2.getInstance().clearCount(array[j]);
            }
        }
    }
    
    @Override
    public int getCounts(final int[] array) {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[] { array }, this, RedPointServiceImpl.changeQuickRedirect, false, 33354);
        if (proxy.isSupported) {
            return (int)proxy.result;
        }
        // Returns the backend's single total over the given types.
        if (NoticeAbSwitch.isEnabled()) {
            return NoticeCountManager.INSTANCE.sumUnread(array);
        }
        return RedPointManager2.getInstance().sumUnread(array);
    }
    
    @Override
    public int getCountFor(final int n, final int[] array) {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[] { n, array }, this, RedPointServiceImpl.changeQuickRedirect, false, 33340);
        if (proxy.isSupported) {
            return (int)proxy.result;
        }
        // The switched-on backend receives both the type and the array, while the fallback uses
        // only the type.
        if (NoticeAbSwitch.isEnabled()) {
            return NoticeCountManager.INSTANCE.sumUnreadByType(n, array);
        }
        return RedPointManager2.getInstance().getCountByType(n);
    }
    
    @Override
    public void setCount(final int n, final int n2) {
        if (PatchProxy.proxy(new Object[] { n, n2 }, this, RedPointServiceImpl.changeQuickRedirect, false, 33343).isSupported) {
            return;
        }
        if (NoticeAbSwitch.isEnabled()) {
            NoticeCountManager.INSTANCE.notifyNoticeChanged(n, n2);
        }
        else {
            RedPointManager2.getInstance().notifyNoticeChanged(n, n2);
        }
    }
    
    @Override
    public void setCallback(final int n, final NoticeCountListener2 noticeCountListener2) {
        if (PatchProxy.proxy(new Object[] { n, noticeCountListener2 }, this, RedPointServiceImpl.changeQuickRedirect, false, 33346).isSupported) {
            return;
        }
        // A listener registered while the switch is on can later be removed through clear only if
        // the switch is still on at that time.
        if (NoticeAbSwitch.isEnabled()) {
            NoticeCountManager.INSTANCE.registerCallback(n, noticeCountListener2);
        }
        else {
            RedPointManager2.getInstance().registerCallback(n, noticeCountListener2);
        }
    }
    
    @Override
    public void observe(final LifecycleOwner owner, final Observer<NoticeBadge> observer, final int n) {
        if (PatchProxy.proxy(new Object[] { owner, observer, n }, this, RedPointServiceImpl.changeQuickRedirect, false, 33344).isSupported) {
            return;
        }
        // With the switch off, the observer is never attached and receives no badges.
        if (NoticeAbSwitch.isEnabled()) {
            NoticeCountManager.INSTANCE.observeCount(n, owner, observer);
        }
    }
    
    @Override
    public void updateState(final NoticeState param, final boolean flag, final int n) {
        // The boolean is passed to the patch proxy as a byte, 1 or 0.
        if (PatchProxy.proxy(new Object[] { param, (byte)(flag ? 1 : 0), n }, this, RedPointServiceImpl.changeQuickRedirect, false, 33339).isSupported) {
            return;
        }
        // Both backends receive the same three values, but in different parameter orders.
        if (NoticeAbSwitch.isEnabled()) {
            NoticeCountManager.INSTANCE.loadNoticeCount(flag, n, param);
        }
        else {
            RedPointManager2.getInstance().loadNoticeCount(param, flag, n);
        }
    }
}
