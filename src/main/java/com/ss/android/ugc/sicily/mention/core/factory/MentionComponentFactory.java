/*
 * Builds a presenter and its view from two type codes. The first code picks MentionPresenter or
 * DefaultMentionPresenter, and the second picks which MentionFactory loader becomes the view. Any
 * other value in either code makes the method return null, so callers must handle a null result.
 * The chosen loader is bound through setView before the presenter is returned.
 */
package com.ss.android.ugc.sicily.mention.core.factory;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.mention.contract.ContractDefaults;
import com.ss.android.ugc.sicily.mention.contract.ModelDefaults;
import com.ss.android.ugc.sicily.mention.contract.Presenter;
import com.ss.android.ugc.sicily.mention.core.DefaultMentionPresenter;
import com.ss.android.ugc.sicily.mention.core.MentionPresenter;
import com.ss.android.ugc.sicily.mention.loader.factory.MentionFactory;

import kotlin.Metadata;

@Metadata
public final class MentionComponentFactory {
    public static ChangeQuickRedirect quickRedirect;
    public static final MentionComponentFactory INSTANCE = new MentionComponentFactory();

    public final ContractDefaults create(int i, int i2, String str, ModelDefaults modelDefaults) {
        MentionPresenter mentionPresenter;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i), Integer.valueOf(i2), str, modelDefaults}, this, quickRedirect, false, 53567);
        if (proxy.isSupported) {
            return (ContractDefaults) proxy.result;
        }
        // For example, create(2, 4, s, d) yields a DefaultMentionPresenter whose view is
        // createSimpleLoader(s, 3, "comment_user").
        if (i == 1) {
            mentionPresenter = new MentionPresenter(modelDefaults);
        } else if (i == 2) {
            mentionPresenter = new DefaultMentionPresenter(modelDefaults);
        } else {
            // An unknown first code returns null before any loader is built.
            return null;
        }
        Presenter presenter;
        if (i2 == 1) {
            presenter = MentionFactory.INSTANCE.createDefaultLoader(str, 2, "comment_user");
        } else if (i2 == 2 || i2 == 3) {
            // Codes 2 and 3 share a loader built with mask 7, so every argument takes its default
            // and str is ignored.
            presenter = MentionFactory.createLoader$default(MentionFactory.INSTANCE, null, 0, null, 7, null);
        } else if (i2 == 4) {
            presenter = MentionFactory.INSTANCE.createSimpleLoader(str, 3, "comment_user");
        } else {
            // The presenter already built is discarded here without ever receiving a view.
            return null;
        }
        mentionPresenter.setView(presenter);
        return mentionPresenter;
    }
}
