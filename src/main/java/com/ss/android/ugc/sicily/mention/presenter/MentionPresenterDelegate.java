/*
 * Holds a ModelDefaults presenter for mention code. setPresenter stores the given instance in the
 * public presenter field unless the PatchProxy redirect takes the call first.
 */
package com.ss.android.ugc.sicily.mention.presenter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.mention.contract.ModelDefaults;

public final class MentionPresenterDelegate implements ModelDefaults {

    public static ChangeQuickRedirect changeQuickRedirect;

    public MentionPresenterDelegate() {

    }

    /**
     * A null argument is stored as it is, which clears the presenter.
     */
    public final void setPresenter(ModelDefaults modelDefaults) {

        if (PatchProxy.proxy(new Object[] {
                modelDefaults
        }, this, changeQuickRedirect, false, 53701).isSupported) {

            return;
        }

        presenter = modelDefaults;
    }

    public ModelDefaults presenter;
}
