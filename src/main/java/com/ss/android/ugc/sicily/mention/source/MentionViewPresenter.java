/*
 * Wraps a MentionTextViewModel built from the given string and passes attachment on. attach stores
 * the view and attaches the model with a new anonymous View2, not the passed view. It does the
 * same for the inner presenter only when that presenter is non-null.
 */
package com.ss.android.ugc.sicily.mention.source;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.mention.contract.Presenter;

import kotlin.Metadata;

@Metadata
public final class MentionViewPresenter implements Presenter {
    public static ChangeQuickRedirect quickRedirect;
    public final MentionTextViewModel model;
    public Presenter presenter;
    public Presenter.View2 view;

    public MentionViewPresenter(String str) {
        this.model = new MentionTextViewModel(str);
    }

    @Override // com.ss.android.ugc.sicily.mention.contract.Presenter
    public void attach(Presenter.View2 view2) {
        if (PatchProxy.proxy(new Object[]{view2}, this, quickRedirect, false, 53621).isSupported) {
            return;
        }
        this.view = view2;
        this.model.attach(new Presenter.View2() {
        });
        Presenter presenter = this.presenter;
        // Nothing in this class assigns presenter, so this branch runs only if outside code sets
        // the public field.
        if (presenter != null) {
            presenter.attach(new Presenter.View2() {
            });
        }
    }
}
