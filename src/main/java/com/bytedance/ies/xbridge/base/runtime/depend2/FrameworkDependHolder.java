/*
 * Holds the host's depend implementations in one object that bridge code reaches through a
 * volatile static. A Builder fills a fresh holder through chained setters. build publishes that
 * holder as the global instance and returns it, and until a build runs, getInstance returns null.
 * Each build replaces the global instance, and any depend not set on the builder stays null in the
 * holder it built.
 */
package com.bytedance.ies.xbridge.base.runtime.depend2;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The host depends the bridge methods use. The holder a builder builds becomes the global one.
 */
@Metadata
public final class FrameworkDependHolder {
    public static final Companion Companion = new Companion(null);
    /**
     * volatile, so fields set on the builder before build are visible to any thread that
     * afterwards reads this instance.
     */
    public static volatile FrameworkDependHolder instance;
    public IHostContextDepend hostContextDepend;
    public IHostUserDepend userDepend;
    public IHostRouterDepend hostRouterDepend;
    public IHostStyleUIDepend styleUIDepend;
    public IHostFrameworkDepend frameworkDepend;
    public IHostLogDepend logDepend;
    public IHostNetworkDepend networkDepend;
    public IHostMediaDepend mediaDepend;
    public IHostPermissionDepend permissionDepend;
    public IHostOpenDepend hostOpenDepend;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker is not used; this constructor only delegates to the no-argument one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Null until a builder has built one.
         */
        public final FrameworkDependHolder getInstance() {
            return FrameworkDependHolder.instance;
        }

        public final Builder builder() {
            return new Builder();
        }
    }

    public static final class Builder {
        /**
         * The setters write straight into this holder. A setter called after build changes the
         * published instance as well, and calling build twice publishes the same object again.
         */
        public final FrameworkDependHolder holder = new FrameworkDependHolder();

        public final Builder setHostContextDepend(IHostContextDepend depend) {
            this.holder.hostContextDepend = depend;
            return this;
        }

        public final Builder setUserDepend(IHostUserDepend depend) {
            this.holder.userDepend = depend;
            return this;
        }

        public final Builder setRouterDepend(IHostRouterDepend depend) {
            this.holder.hostRouterDepend = depend;
            return this;
        }

        public final Builder setStyleUIDepend(IHostStyleUIDepend depend) {
            this.holder.styleUIDepend = depend;
            return this;
        }

        public final Builder setFrameworkDepend(IHostFrameworkDepend depend) {
            this.holder.frameworkDepend = depend;
            return this;
        }

        public final Builder setLogDepend(IHostLogDepend depend) {
            this.holder.logDepend = depend;
            return this;
        }

        public final Builder setNetworkDepend(IHostNetworkDepend depend) {
            this.holder.networkDepend = depend;
            return this;
        }

        public final Builder setMediaDepend(IHostMediaDepend depend) {
            this.holder.mediaDepend = depend;
            return this;
        }

        public final Builder setPermissionDepend(IHostPermissionDepend depend) {
            this.holder.permissionDepend = depend;
            return this;
        }

        public final FrameworkDependHolder build() {
            // The global instance changes only here, so the last build to run on any builder
            // decides which holder callers get.
            FrameworkDependHolder.instance = this.holder;
            return this.holder;
        }
    }
}
