/*
 * IServiceFactory whose companion builds services. create returns a new EmptyService on each call
 * unless PatchProxy reports the call as supported, in which case the patch's result is cast to
 * IService. The companion's two constructors both end in the no-argument one, and the static
 * Companion field holds the instance built with a null marker.
 */
package com.ss.android.ugc.aweme.service.impl;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.ss.android.ugc.aweme.service.IService;
import imsaas.com.ss.android.ugc.aweme.service.IServiceFactory;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class ServiceFactory implements IServiceFactory {
    public static final Companion Companion = new Companion(null);

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect quickRedirect;

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * No caching is done, so repeated calls yield distinct EmptyService objects.
         */
        public final IService create() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 36641);
            if (!proxy.isSupported) {
                return new EmptyService();
            }
            return (IService) proxy.result;
        }
    }
}
