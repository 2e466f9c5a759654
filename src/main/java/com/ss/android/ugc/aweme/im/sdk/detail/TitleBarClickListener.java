/*
 * Handles title bar taps for GroupAnnouncementFragment. The left button asks the fragment's Closer
 * to close, and the right button opens the announcement editor with the current notice text. In
 * full-screen mode the editor is GroupInfoEditActivity. In half-screen mode a GroupAnnEditFragment
 * is added to the parent fragment's child manager in the parentId container, with a
 * FragmentCallback to close it and a DialogHeightCallback to resize the dialog. Title, subtitle
 * and extra taps do nothing.
 */
package com.ss.android.ugc.aweme.im.sdk.detail;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.detail.api.Closer;
import com.ss.android.ugc.aweme.im.sdk.widget.ImTextTitleBar;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class TitleBarClickListener implements ImTextTitleBar.OnTitlebarClickListener {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Public so FragmentCallback and DialogHeightCallback can reach the announcement fragment's
     * base height, views and parent.
     */
    public final GroupAnnouncementFragment fragment;

    @Override // com.ss.android.ugc.aweme.im.sdk.widget.ImTextTitleBar.OnTitlebarClickListener
    public void onExtraClick() {
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.widget.ImTextTitleBar.OnTitlebarClickListener
    public void onSubtitleClick() {
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.widget.ImTextTitleBar.OnTitlebarClickListener
    public void onTitleClick() {
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.widget.ImTextTitleBar.OnTitlebarClickListener
    public void onLeftClick() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17233).isSupported) {
            return;
        }
        Closer closer = this.fragment.sessionParams;
        // With no closer set, the back tap does nothing.
        if (closer != null) {
            // Passes -1 as the result code; mask 2 marks the second argument to take its default.
            Closer.CloserDefaults.triggerClose$default(closer, -1, null, 2, null);
        }
    }

    public TitleBarClickListener(GroupAnnouncementFragment groupAnnouncementFragment) {
        this.fragment = groupAnnouncementFragment;
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.widget.ImTextTitleBar.OnTitlebarClickListener
    public void onRightClick() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17234).isSupported) {
            return;
        }
        String str = null;
        boolean isHalf = this.fragment.isHalf;
        // Full-screen mode starts the edit activity and returns before any fragment transaction.
        if (!isHalf) {
            GroupInfoEditActivity.Companion companion = GroupInfoEditActivity.Companion;
            FragmentActivity fragmentActivity = this.fragment.getActivity();
            if (fragmentActivity == null) {
                // getActivity is null once the fragment is detached, and then this throws.
                Intrinsics.throwNpe();
            }
            String str2 = this.fragment.conversationId;
            CharSequence text = GroupAnnouncementFragment.noticeViewOf(this.fragment).getText();
            // 56 is 8+16+32, marking the fourth to sixth arguments (the null, 0 and null
            // placeholders) to take their defaults.
            GroupInfoEditActivity.Companion.startWithDefaults(companion, fragmentActivity, str2, text != null ? text.toString() : null, null, 0, null, 56, null);
            return;
        }
        FragmentCallback fragmentCallback = new FragmentCallback(this);
        GroupAnnEditFragment groupAnnEditFragment = new GroupAnnEditFragment(fragmentCallback, null);
        // Both callbacks keep this listener to reach the announcement fragment. The height
        // callback goes into the editor's listener field, not the constructor.
        groupAnnEditFragment.listener = new DialogHeightCallback(groupAnnEditFragment, this);
        Bundle bundle = new Bundle();
        bundle.putString("conversationId", this.fragment.conversationId);
        // The current notice text is passed as editInfo, or null when the view has no text.
        CharSequence text2 = GroupAnnouncementFragment.noticeViewOf(this.fragment).getText();
        if (text2 != null) {
            str = text2.toString();
        }
        bundle.putString("editInfo", str);
        bundle.putString("source", "");
        bundle.putBoolean("isHalf", true);
        bundle.putInt("type", 1);
        groupAnnEditFragment.setArguments(bundle);
        Fragment parentFragment = this.fragment.getParentFragment();
        // Without a parent fragment no transaction is built and the tap has no effect.
        if (parentFragment != null) {
            FragmentManager childFragmentManager = parentFragment.getChildFragmentManager();
            if (childFragmentManager != null) {
                FragmentTransaction transaction = childFragmentManager.beginTransaction();
                if (transaction != null) {
                    // The announcement fragment is hidden rather than removed, so it keeps its
                    // state. Popping the back stack entry shows it again.
                    FragmentTransaction updated = transaction.hide(this.fragment);
                    if (updated != null) {
                        // Enter slides in from the right and pop-exit slides out to the right;
                        // exit and pop-enter use 0, so they have no animation.
                        FragmentTransaction animated = updated.setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_out_right);
                        if (animated != null) {
                            FragmentTransaction added = animated.add(this.fragment.parentId, groupAnnEditFragment, "GroupInfoEditFragment");
                            if (added != null) {
                                // The back stack entry uses the same name as the tag, so a back
                                // press or pop undoes the add and the hide together.
                                FragmentTransaction named = added.addToBackStack("GroupInfoEditFragment");
                                if (named != null) {
                                    // commit schedules the transaction, and it runs after this
                                    // method returns.
                                    named.commit();
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
