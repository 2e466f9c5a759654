/*
 * Closes the half-screen announcement editor and returns to the announcement view. triggerClose
 * puts the hosting dialog window back to the announcement fragment's base height, hides the soft
 * keyboard through that fragment's title bar, and pops the parent's child back stack to the
 * "detailFragment" entry. It reaches the GroupAnnouncementFragment through the
 * TitleBarClickListener that created it. It returns null unless PatchProxy supplies a result.
 */
package com.ss.android.ugc.aweme.im.sdk.detail;

import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils;
import com.ss.android.ugc.aweme.im.sdk.detail.api.Closer;

import kotlin.Metadata;
import kotlin.TypeCastException;

@Metadata
public final class FragmentCallback implements Closer {

    public static ChangeQuickRedirect quickRedirect;

    public final TitleBarClickListener clickListener;

    public FragmentCallback(TitleBarClickListener titleBarClickListener) {
        this.clickListener = titleBarClickListener;
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.detail.api.Closer
    public Object triggerClose(int resultCode, Object obj) {
        Object[] objArr = {Integer.valueOf(resultCode), obj};
        // A supported PatchProxy result is returned as is, and no step below runs.
        PatchProxyResult result = PatchProxy.proxy(objArr, this, quickRedirect, false, 17232);
        if (result.isSupported) {
            return result.result;
        }
        Fragment fragment = this.clickListener.fragment.getParentFragment();
        if (fragment == null) {
            // The announcement fragment's parent must be a DialogFragment: null throws here, and
            // any other type fails on the cast.
            throw new TypeCastException("null cannot be cast to non-null type");
        }
        Dialog dialog = ((DialogFragment) fragment).getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                // This drops any extra height DialogHeightCallback.onSelect added while editing.
                attributes.height = this.clickListener.fragment.parentFragmentHeight;
                window.setAttributes(attributes);
            }
        }
        KeyboardUtils.hideSoftInput(GroupAnnouncementFragment.titleBarOf(this.clickListener.fragment));
        // The parent is looked up again, and a null parent or manager just skips the pop.
        Fragment fragment2 = this.clickListener.fragment.getParentFragment();
        if (fragment2 != null) {
            FragmentManager childFragmentManager = fragment2.getChildFragmentManager();
            if (childFragmentManager != null) {
                // Flag 0 pops entries above the one named "detailFragment" but keeps that entry.
                // The pop is asynchronous and happens after this method returns.
                childFragmentManager.popBackStack("detailFragment", 0);
            }
        }
        return null;
    }
}
