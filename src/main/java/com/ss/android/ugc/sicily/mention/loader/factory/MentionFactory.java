/*
 * Builds mention Presenter objects. createLoader wraps a MentionViewPresenter around an inner view
 * model chosen by useNewLoader. createDefaultLoader routes to createLoader unless debugMode is
 * set, and createSimpleLoader returns a MentionSecondaryViewModel directly. Each method first asks
 * PatchProxy, and when it reports the call as supported, its result replaces the body.
 */
package com.ss.android.ugc.sicily.mention.loader.factory;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.mention.contract.Presenter;
import com.ss.android.ugc.sicily.mention.source.MentionDefaultViewModel;
import com.ss.android.ugc.sicily.mention.source.MentionSecondaryViewModel;
import com.ss.android.ugc.sicily.mention.source.MentionTextViewModel;
import com.ss.android.ugc.sicily.mention.source.MentionViewModel;
import com.ss.android.ugc.sicily.mention.source.MentionViewPresenter;
import com.ss.android.ugc.sicily.mention.loader.config.FeatureFlags;

import kotlin.Metadata;

@Metadata
public final class MentionFactory {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final boolean debugMode = false;
    public static final MentionFactory INSTANCE = new MentionFactory();
    /**
     * Read once at class initialization from FeatureFlags.isEnabled, which returns true, so
     * createLoader picks MentionDefaultViewModel.
     */
    public static final boolean useNewLoader = FeatureFlags.isEnabled();

    public final Presenter createDefaultLoader(String label, int limit, String query) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{label, Integer.valueOf(limit), query}, this, changeQuickRedirect, false, 53659);
        if (proxy.isSupported) {
            return (Presenter) proxy.result;
        }
        // debugMode is a constant false, so this delegates to createLoader; the
        // MentionTextViewModel branch would take only the query and drop label and limit.
        if (!debugMode) {
            return createLoader(label, limit, query);
        }
        return new MentionTextViewModel(query);
    }

    public final Presenter createSimpleLoader(String label, int limit, String query) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{label, Integer.valueOf(limit), query}, this, changeQuickRedirect, false, 53657);
        if (proxy.isSupported) {
            return (Presenter) proxy.result;
        }
        // The constructor order is limit, label, query, unlike this method's label, limit, query
        // parameters.
        return new MentionSecondaryViewModel(limit, label, query);
    }

    public final Presenter createLoader(String label, int limit, String query) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{label, Integer.valueOf(limit), query}, this, changeQuickRedirect, false, 53661);
        if (proxy.isSupported) {
            return (Presenter) proxy.result;
        }
        // The outer presenter gets only the query; label and limit reach the inner model assigned
        // to its presenter field.
        MentionViewPresenter mentionViewPresenter = new MentionViewPresenter(query);
        if (useNewLoader) {
            mentionViewPresenter.presenter = new MentionDefaultViewModel(limit, label, query);
        } else {
            mentionViewPresenter.presenter = new MentionViewModel(limit, label, query);
        }
        return mentionViewPresenter;
    }

    public static Presenter createLoader$default(MentionFactory mentionFactory, String label, int limit, String query, int mask, Object marker) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{mentionFactory, label, new Integer(limit), query, new Integer(mask), marker}, null, changeQuickRedirect, true, 53662);
        if (proxy.isSupported) {
            return (Presenter) proxy.result;
        }
        // Each mask bit marks an argument to replace with its default: bit 1 sets label to empty,
        // bit 2 sets limit to 0, and bit 4 sets query to empty. For example, mask 5 resets label
        // and query and keeps the given limit.
        if ((mask & 1) != 0) {
            label = "";
        }
        if ((mask & 2) != 0) {
            limit = 0;
        }
        if ((mask & 4) != 0) {
            query = "";
        }
        return mentionFactory.createLoader(label, limit, query);
    }
}
