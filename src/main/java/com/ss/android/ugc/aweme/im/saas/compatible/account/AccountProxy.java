/*
 * Exposes the current account, as held by UserManager, to the IM code: its uid, open id and sec
 * uid, a comparison of a given open id or sec uid with the current one, and deletion of the cached
 * user data. The refresh methods map an open id to a full user by fetching user info from the IM
 * API. They run either asynchronously, with the result delivered on the main thread to the two
 * callback classes, or on the calling thread. On success the fetched user becomes the current
 * user; on failure the current user is replaced by one with an empty open id but the previous uid.
 * Loading the class registers onOpenIdChanged with GlobalObserver.
 */
package com.ss.android.ugc.aweme.im.saas.compatible.account;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.account.model.OpenIdUser;
import com.ss.android.ugc.aweme.im.saas.GlobalObserver;
import com.ss.android.ugc.aweme.im.sdk.model.ImResponseModel;
import com.ss.android.ugc.aweme.im.sdk.utils.ImApiUtil;
import com.ss.android.ugc.aweme.profile.model.User;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

@Metadata
public final class AccountProxy {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final AccountProxy INSTANCE = new AccountProxy();

    static {
        // Runs once when the class is loaded, so the open id change observer is registered a
        // single time for the singleton.
        GlobalObserver.registObserver(GlobalObserver.EVENT_OPENID_CHANGED, new AccountProxyOpenIdChangedCallback(INSTANCE));
    }

    public final void clearUserDataCache() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9745).isSupported) {
            return;
        }
        UserManager.Companion.inst().delete(getCurUserId());
    }

    public final OpenIdUser getCurUser() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9742);
        return proxy.isSupported ? (OpenIdUser) proxy.result : UserManager.Companion.inst().getCurUser();
    }

    /**
     * All three id getters go through getCurUser() on each call, so they reflect whichever user
     * UserManager holds at that moment.
     */
    public final String getCurUserId() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9736);
        return proxy.isSupported ? (String) proxy.result : getCurUser().getUid();
    }

    public final String getCurUserOpenId() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9743);
        return proxy.isSupported ? (String) proxy.result : getCurUser().getOpenId();
    }

    public final String getCurUserSecId() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9744);
        return proxy.isSupported ? (String) proxy.result : getCurUser().getSecUid();
    }

    public final void onOpenIdChanged() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9738).isSupported) {
            return;
        }
        UserManager.Companion.inst().getCurUser();
    }

    public final boolean checkMatchOpenidUid(String openId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{openId}, this, changeQuickRedirect, false, 9741);
        // Intrinsics.areEqual is null-safe, so a null argument matches only when the current open
        // id is also null.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : Intrinsics.areEqual((Object) openId, (Object) getCurUserOpenId());
    }

    public final boolean checkMatchSecUid(String secUid) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{secUid}, this, changeQuickRedirect, false, 9739);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : Intrinsics.areEqual((Object) secUid, (Object) getCurUserSecId());
    }

    public final void refreshMappingUid(String openId, Function0<Unit> callback) {
        if (PatchProxy.proxy(new Object[]{openId, callback}, this, changeQuickRedirect, false, 9737).isSupported) {
            return;
        }
        // The request carries only the open id, as a one-element JSON array; the fetch runs on the
        // io scheduler and the handlers run on the main thread. The callback is invoked only by
        // the success handler, after the new user is stored, and never on error.
        ImApiUtil.getImApiV1().observeFetchUserInfo(null, ImApiUtil.toJsonArray(CollectionsKt.listOf(openId))).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AccountProxyRefreshMappingUidCallback(openId, callback), AccountProxyRefreshMappingUidErrorCallback.INSTANCE);
    }

    public final void refreshMappingUidSync(String openId, String userId) {
        if (PatchProxy.proxy(new Object[]{openId, userId}, this, changeQuickRedirect, false, 9740).isSupported) {
            return;
        }
        try {
            // Sends both the uid and the open id and obtains the response through get() on the
            // calling thread; if users is null, toUser is given null.
            List<IMUser> list = ImApiUtil.getImApiV1().fetchUserInfoSync(ImApiUtil.toJsonArray(CollectionsKt.listOf(userId)), ImApiUtil.toJsonArray(CollectionsKt.listOf(openId))).get().users;
            User user = IMUser.toUser(list != null ? list.get(0) : null, new OpenIdUser(openId));
            if (user != null) {
                UserManager.Companion.inst().setCurUser((OpenIdUser) user, false);
            } else {
                // A null conversion result is turned into an exception so that it reaches the same
                // fallback as a network error.
                throw new TypeCastException("null cannot be cast to non-null type");
            }
        } catch (Throwable e) {
            OpenIdUser openIdUser = new OpenIdUser("");
            openIdUser.setUid(UserManager.Companion.inst().getCurUserId());
            UserManager.Companion.inst().setCurUser(openIdUser, false);
        }
    }

    /**
     * Function reference to {@link AccountProxy#onOpenIdChanged()}, registered for open id change events.
     */
    @Metadata
    static final class AccountProxyOpenIdChangedCallback extends FunctionReference implements Function0 {
        public static ChangeQuickRedirect changeQuickRedirect;

        AccountProxyOpenIdChangedCallback(AccountProxy proxy) {
            // Arity 0, with the AccountProxy as bound receiver, which callOnOpenIdChanged reads
            // back from the inherited receiver field.
            super(0, proxy);
        }

        /**
         * Function0 entry point; it returns Unit.INSTANCE because the referenced method returns
         * nothing.
         */
        @Override
        public Object invoke() {
            callOnOpenIdChanged();
            return Unit.INSTANCE;
        }

        public final void callOnOpenIdChanged() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9732).isSupported) {
                return;
            }
            ((AccountProxy) receiver).onOpenIdChanged();
        }

        /**
         * getName, getOwner and getSignature describe the referenced member for Kotlin reflection:
         * onOpenIdChanged on AccountProxy, taking no arguments and returning void.
         */
        @Override
        public final String getName() {
            return "onOpenIdChanged";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9733);
            return proxy.isSupported ? (KDeclarationContainer) proxy.result : Reflection.getOrCreateKotlinClass(AccountProxy.class);
        }

        @Override
        public final String getSignature() {
            return "onOpenIdChanged()V";
        }
    }
}
