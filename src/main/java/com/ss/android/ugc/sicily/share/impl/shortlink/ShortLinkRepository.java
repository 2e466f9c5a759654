/*
 * Turns one shorten request into an Observable that yields a single link, either the shortened one
 * or the input link.
 */
package com.ss.android.ugc.sicily.share.impl.shortlink;

import io.reactivex.Observable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.gateway.RxCallAdapter;

import java.util.concurrent.TimeUnit;

import kotlin.Metadata;

@Metadata
public final class ShortLinkRepository {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ShortLinkRepository INSTANCE = new ShortLinkRepository();

    /**
     * Chain order matters: timeout sits before retry, so each of up to three subscriptions gets
     * its own 3-second limit, about 9 seconds at worst. subscribeOn moves the request onto the IO
     * scheduler.
     */
    public final Observable<String> requestShortLink(String link, String channel) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{link, channel}, this, changeQuickRedirect, false, 66988);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // Keep only non-empty short links; on failure or timeout emit the original link
        return RxCallAdapter.toObservable(ShortLinkApi.shortenUrl(link, channel == null ? "kesong" : channel)).filter(HasLinkPredicate.INSTANCE).map(ExtractLinkMapper.INSTANCE).timeout(3L, TimeUnit.SECONDS).retry(2L).onErrorReturn(new FallbackLinkMapper(link)).defaultIfEmpty(link).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }
}
