/*
 * Declares two ways to watch a user's active status: by uid plus an int, or by IMContact. Each way
 * reports through an ActiveStatusResultListener. The DefaultImpls helpers let callers omit
 * trailing arguments. Each helper checks a bit mask, puts 0 or null in place of the omitted
 * values, and then calls the matching interface method on the given observer.
 */
package com.ss.android.ugc.aweme.im.service.activestatus;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import com.ss.android.ugc.aweme.im.service.model.IMContact;

import kotlin.Metadata;

@Metadata
public interface ActiveStatusObserver {

    /**
     * 观察uid的活跃状态
     *
     * @param uid 要观察活跃状态的用户uid
     * @param listener 活跃状态变了的回调
     */
    void observeAndUpdateActiveStatus(String uid, int i, ActiveStatusResultListener listener);

    /**
     * 观察某个会话对应用户的活跃状态
     *
     * @param contact 要观察的会话信息
     * @param listener 活跃状态变了的回调
     */
    void observeAndUpdateActiveStatus(IMContact contact, ActiveStatusResultListener listener);

    @Metadata
    public final class DefaultImpls {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Mask bit 2 replaces the int with 0 and bit 4 replaces the listener with null, so a mask
         * of 4 keeps i but observes with no listener. When obj is non-null, the helper throws
         * UnsupportedOperationException and never reaches the observer.
         */
        public static /* synthetic */ void observeAndUpdateActiveStatus$default(ActiveStatusObserver activeStatusObserver, String uid, int i, ActiveStatusResultListener activeStatusResultListener, int i2, Object obj) {
            if (PatchProxy.proxy(new Object[]{activeStatusObserver, uid, Integer.valueOf(i), activeStatusResultListener, Integer.valueOf(i2), obj}, null, changeQuickRedirect, true, 31289).isSupported) {
                return;
            }
            if (obj == null) {
                if ((i2 & 2) != 0) {
                    i = 0;
                }
                if ((i2 & 4) != 0) {
                    activeStatusResultListener = null;
                }
                activeStatusObserver.observeAndUpdateActiveStatus(uid, i, activeStatusResultListener);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: observeAndUpdateActiveStatus");
        }

        /**
         * Only bit 2 of the mask is checked here, and it drops the listener to null; other bits
         * have no effect. A non-null obj throws instead of calling the observer.
         */
        public static /* synthetic */ void observeAndUpdateActiveStatus$default(ActiveStatusObserver activeStatusObserver, IMContact contact, ActiveStatusResultListener activeStatusResultListener, int i, Object obj) {
            if (PatchProxy.proxy(new Object[]{activeStatusObserver, contact, activeStatusResultListener, Integer.valueOf(i), obj}, null, changeQuickRedirect, true, 31288).isSupported) {
                return;
            }
            if (obj == null) {
                if ((i & 2) != 0) {
                    activeStatusResultListener = null;
                }
                activeStatusObserver.observeAndUpdateActiveStatus(contact, activeStatusResultListener);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: observeAndUpdateActiveStatus");
        }
    }
}
