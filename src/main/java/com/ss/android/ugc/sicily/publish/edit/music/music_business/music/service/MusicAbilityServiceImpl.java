/*
 * Implements IMusicAbilityService by forwarding to the coupon-guide check and to MusicUtil's music
 * validation. The static factory first asks ServiceLookup for a registered implementation.
 * Otherwise it falls back to one process-wide instance kept in ServiceLookup.cachedServiceQ. Each
 * instance method first consults PatchProxy, and when that result is supported it is returned
 * instead of running the body.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_business.music.service;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.ServiceLookup;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicAbilityService;
import com.ss.android.ugc.sicily.publish.edit.music.music_business.guide.CouponGuide;
import com.ss.android.ugc.sicily.publish.edit.music.music_business.music.util.MusicUtil;

import kotlin.Metadata;

@Metadata
public final class MusicAbilityServiceImpl implements IMusicAbilityService {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Double-checked locking on the interface class. The outer null check skips the lock once the
     * cached object exists. The inner check under the lock stops two racing threads from each
     * creating an instance.
     */
    public static IMusicAbilityService createIMusicAbilityServicebyMonsterPlugin(boolean allowPlugin) {
        Object service = ServiceLookup.getService(IMusicAbilityService.class, allowPlugin);
        if (service != null) {
            return (IMusicAbilityService) service;
        }
        Object obj = ServiceLookup.cachedServiceQ;
        if (obj == null) {
            synchronized (IMusicAbilityService.class) {
                obj = ServiceLookup.cachedServiceQ;
                if (obj == null) {
                    obj = new MusicAbilityServiceImpl();
                    ServiceLookup.cachedServiceQ = obj;
                }
            }
        }
        // Assumes cachedServiceQ holds a MusicAbilityServiceImpl; any other object stored there
        // would make this cast throw ClassCastException.
        return (MusicAbilityServiceImpl) obj;
    }

    @Override
    public final boolean getReceiveNewCoupon() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58303);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return CouponGuide.shouldShowCouponGuide();
    }

    @Override
    public final boolean checkValidMusic(MusicModel musicModel, Context context, boolean checkDuration) {
        // The boolean is boxed as a Byte of 1 or 0 to fit the PatchProxy argument array.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{musicModel, context, new Byte(checkDuration ? (byte) 1 : (byte) 0)},
            this, changeQuickRedirect, false, 58304);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Goes to the three-argument MusicModel overload, which validates with the toast flag set
        // to false.
        return MusicUtil.checkValidMusic(musicModel, context, checkDuration);
    }
}
