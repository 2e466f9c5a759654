/*
 * Each time shouldHide runs, after the base handling, this sets the height of
 * comment_panel_container to three quarters of the screen height. For a 2400-pixel screen, that
 * gives 1800 pixels.
 */
package com.ss.android.ugc.sicily.comment.panel.host;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.sicily.base.SicilyBaseFragment;
import com.ss.android.ugc.sicily.comment.R;
import com.ss.android.ugc.sicily.common.utils.DeviceScreenUtils;

import kotlin.Metadata;

@Metadata
public final class HalfScreenCommentPanelFragment extends SicilyBaseFragment {
    public static ChangeQuickRedirect quickRedirect53;

    private final void adjustPanelHeight() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect53, false, 47775).isSupported) {
            return;
        }
        View findFluentView = findFluentView(R.id.comment_panel_container);
        // The cast truncates toward zero: a 2401-pixel screen gives 1800.75, which is stored as
        // 1800. The layout params object is changed in place.
        findFluentView.getLayoutParams().height = (int) (DeviceScreenUtils.getScreenHeight() * 0.75f);
        // Changing the layout params object in place does not re-measure the view, so this call is
        // needed for the new height to take effect.
        findFluentView.requestLayout();
    }

    @Override
    public void shouldHide(Countable countable) {
        if (PatchProxy.proxy(new Object[]{countable}, this, quickRedirect53, false, 47774).isSupported) {
            return;
        }
        super.shouldHide(countable);
        // The height is set after super.shouldHide returns, so it is set again each time this
        // method runs.
        adjustPanelHeight();
    }
}
