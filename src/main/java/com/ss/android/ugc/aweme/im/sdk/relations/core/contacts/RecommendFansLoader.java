/*
 * Loads a list of fans and turns each into an IMContact through the BaseLoader machinery.
 * loadItems blocks on FansGroupApi's fetchFansList future, copies the returned fans and stores the
 * response's inviteNumLeft; getConverter supplies a function reference that routes each FansUser
 * through convertFrom and convert to FansUser.toImUser. Provider is the factory: each Provider
 * owns one loader and hands that same instance out from both createLoader and getLoader.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.contacts;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.api.FansGroupApi;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.model.FansListResponse;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.model.FansUser;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.im.service.model.IMContact;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class RecommendFansLoader extends BaseLoader<FansUser, IMContact> {
    public static ChangeQuickRedirect quickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * Updated by every loadItems that gets past the blocking call: the response's inviteNumLeft,
     * or 0 when the response or that field is null. If the call throws, the earlier value stays.
     */
    public int inviteNumLeft;
    /**
     * Fixed at construction to a ConvertReference bound to this loader and returned unchanged by
     * getConverter.
     */
    public final Function1<FansUser, IMContact> converter;

    @Override
    public Function1<FansUser, IMContact> getConverter() {
        return converter;
    }

    public RecommendFansLoader() {
        // Function reference to convertInternal, bound to this loader.
        final class ConvertReference extends FunctionReference implements Function1 {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object invoke(Object fansUser) {
                return invoke((FansUser) fansUser);
            }

            public final IMContact invoke(FansUser fansUser) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fansUser}, this, changeQuickRedirect, false, 27177);
                if (proxy.isSupported) {
                    return (IMContact) proxy.result;
                }
                return RecommendFansLoader.convertFrom((RecommendFansLoader) receiver, fansUser);
            }

            public ConvertReference(RecommendFansLoader loader) {
                super(1, loader);
            }

            @Override
            public final String getName() {
                return "convertInternal";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27176);
                if (proxy.isSupported) {
                    return (KDeclarationContainer) proxy.result;
                }
                return Reflection.getOrCreateKotlinClass(RecommendFansLoader.class);
            }

            @Override
            public final String getSignature() {
                return "convertInternal(Lcom/ss/android/ugc/aweme/im/sdk/group/fansgroup/model/RecommendFans;)Lcom/ss/android/ugc/aweme/im/service/model/IMContact;";
            }
        }
        converter = (Function1) new ConvertReference(this);
    }

    public static final class Companion {
        public static ChangeQuickRedirect quickRedirect;

        /**
         * Every call makes a new Provider and so a new loader, so state such as inviteNumLeft is
         * not shared between factories.
         */
        public final Provider createFactory() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 27175);
            return proxy.isSupported ? (Provider) proxy.result : new Provider();
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final class Provider extends BaseLoader.BaseLoaderFactory {
        public static ChangeQuickRedirect quickRedirect;
        /**
         * The single loader this factory serves; createLoader, getInstance and getLoader all
         * return it unless the proxy supplies another from getInstance.
         */
        public final RecommendFansLoader loader = new RecommendFansLoader();

        @Override
        public BaseLoader createLoader() {
            return getInstance();
        }

        public RecommendFansLoader getInstance() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 27174);
            return proxy.isSupported ? (RecommendFansLoader) proxy.result : this.loader;
        }

        @Override
        public BaseLoader getLoader() {
            return this.loader;
        }
    }

    @Override
    public List<FansUser> initialItems() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 27178);
        return proxy.isSupported ? (List) proxy.result : new ArrayList();
    }

    @Override
    public List<FansUser> loadItems() {
        Integer loggedInviteNum;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 27180);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        ArrayList arrayList = new ArrayList();
        try {
            FansListResponse fansListResponse = FansGroupApi.holder.getNormalApi().fetchFansList(20).get();
            List<FansUser> list = null;
            if (fansListResponse != null) {
                list = fansListResponse.fansList;
            }
            if (list == null) {
                list = CollectionsKt.emptyList();
            }
            arrayList.addAll(list);
            ImLog.logInfo("RecommendFansLoader", "RecommendFansLoader recommendFans list size " + (fansListResponse == null ? null : fansListResponse.fansList));
            // Resolves the count: with no response num stays 0; with a response the assignment
            // inside the condition takes its inviteNumLeft, and a null there is replaced by 0. For
            // example, a response carrying 3 gives 3, one carrying null gives 0.
            Integer num = 0;
            if (fansListResponse != null && (num = fansListResponse.inviteNumLeft) == null) {
                num = 0;
            }
            this.inviteNumLeft = num.intValue();
            StringBuilder append = new StringBuilder().append("RecommendFansLoader inviteNumLeft ");
            // Repeats the same resolution for the log line, so the logged number equals the stored
            // inviteNumLeft.
            if (fansListResponse != null && (loggedInviteNum = fansListResponse.inviteNumLeft) != null) {
                num = loggedInviteNum;
            }
            ImLog.logInfo("RecommendFansLoader", append.append(num).toString());
        } catch (Exception e) {
            ImLog.logError("RecommendFansLoader", "exception: " + e.getMessage());
        }
        return arrayList;
    }

    /**
     * Conversion is entirely FansUser.toImUser; the loader adds nothing of its own.
     */
    private final IMContact convert(FansUser fansUser) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fansUser}, this, quickRedirect, false, 27181);
        return proxy.isSupported ? (IMContact) proxy.result : fansUser.toImUser();
    }

    /**
     * Static bridge that ConvertReference calls with its bound loader, because convert is private.
     */
    public static final IMContact convertFrom(RecommendFansLoader recommendFansLoader, FansUser fansUser) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{recommendFansLoader, fansUser}, null, quickRedirect, true, 27179);
        return proxy.isSupported ? (IMContact) proxy.result : recommendFansLoader.convert(fansUser);
    }
}
