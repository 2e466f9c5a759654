/*
 * A ViewModel that builds a HostHolder from an optional host and the options' enabled flag. It
 * asks that holder for a Host lazily and caches the result. getHost returns the cached host and
 * calls createHost only while the cache is null.
 */
package com.bytedance.lifecycle.fragment;

import androidx.lifecycle.ViewModel;

import com.bytedance.host.Host;
import com.bytedance.host.HostHolder;

import kotlin.Metadata;

/**
 * Keeps the host created by the holder and creates it on first access.
 */
@Metadata
public final class HostViewModel extends ViewModel {
    public Host cachedHost;
    public final HostHolder hostHolder;

    public final Host getHost() {
        Host host = this.cachedHost;
        // If createHost returns null, the cache stays null and the next call asks the holder
        // again.
        return host == null ? this.createHost() : host;
    }

    public final Host createHost() {
        Host host = this.hostHolder.createHost();
        this.cachedHost = host;
        return host;
    }

    /**
     * options must be non-null, since enabled is read from it.
     */
    public HostViewModel(Host host, LogicOptions options) {
        super();
        this.hostHolder = host == null ? new HostHolder(null, options.enabled) : new HostHolder(host, options.enabled);
    }
}
