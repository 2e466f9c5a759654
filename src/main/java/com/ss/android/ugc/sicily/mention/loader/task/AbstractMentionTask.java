/*
 * Base Presenter for mention tasks. It stores the search query, a result list that starts empty, a
 * MentionSelection cache and a default 10-second timeout, and attach records the view that
 * subclasses report to.
 */
package com.ss.android.ugc.sicily.mention.loader.task;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.friends.bean.RecommendUserItem;
import com.ss.android.ugc.sicily.mention.contract.Presenter;
import com.ss.android.ugc.sicily.mention.model.MentionSelection;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public abstract class AbstractMentionTask implements Presenter {
    public List<? extends RecommendUserItem> results;
    /**
     * Null until attach is called; attach replaces any earlier view rather than adding one.
     */
    public Presenter.View2 listener;
    public final MentionSelection cache;
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion companion = new Companion(null);
    public final String query;
    public long timeoutSeconds;
    public TimeUnit timeUnit;

    @Override // com.ss.android.ugc.sicily.mention.contract.Presenter
    public void attach(Presenter.View2 listener) {
        // When PatchProxy reports the call as supported, the listener is not stored.
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 53644).isSupported) {
            return;
        }
        this.listener = listener;
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public AbstractMentionTask(String query) {
        this.query = query;
        this.timeoutSeconds = 10L;
        this.timeUnit = TimeUnit.SECONDS;
        // The cache and the result list are created per instance, so separate tasks do not share
        // selection state or results.
        this.cache = new MentionSelection();
        this.results = new ArrayList();
    }
}
