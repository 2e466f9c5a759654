/*
 * Maps an integer screen type and an optional argument bundle to a new member-list fragment. Most
 * types map to one fixed class. Types 0, 2 and 3 switch to a bottom-sheet variant when the
 * bundle's relation_select_show_bottom_sheet flag is true, and types 16 and 17 choose between two
 * video chat fragments through an A/B gate. Unlisted types fall back to GroupMemberFragment. The
 * factory holds no state, so each call returns a new fragment.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.c;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.abtest.ChatAbTestGate;
import com.ss.android.ugc.aweme.im.sdk.contacts.ContactsFragment;
import com.ss.android.ugc.aweme.im.sdk.group.CallingInviteFriendBottomSheetFragment;
import com.ss.android.ugc.aweme.im.sdk.group.GroupAddFragment;
import com.ss.android.ugc.aweme.im.sdk.group.GroupAdminSelectFragment;
import com.ss.android.ugc.aweme.im.sdk.group.GroupAdminSelectFragment2;
import com.ss.android.ugc.aweme.im.sdk.group.GroupCreateFragment;
import com.ss.android.ugc.aweme.im.sdk.group.GroupFragment;
import com.ss.android.ugc.aweme.im.sdk.group.GroupManageFragment;
import com.ss.android.ugc.aweme.im.sdk.group.GroupMemberFragment;
import com.ss.android.ugc.aweme.im.sdk.group.GroupMemberListFragment;
import com.ss.android.ugc.aweme.im.sdk.group.GroupMemberSelectFragment;
import com.ss.android.ugc.aweme.im.sdk.group.GroupMemberSelectFragment2;
import com.ss.android.ugc.aweme.im.sdk.group.GroupMemberVideoChatFragment;
import com.ss.android.ugc.aweme.im.sdk.group.GroupMemberVideoChatFragment2;
import com.ss.android.ugc.aweme.im.sdk.group.GroupNoticeFragment;
import com.ss.android.ugc.aweme.im.sdk.group.GroupSelectBottomSheetFragment;
import com.ss.android.ugc.aweme.im.sdk.group.XrInviteFriendSheetFragment;
import com.ss.android.ugc.aweme.im.sdk.relations.RelationFragment;
import com.ss.android.ugc.aweme.im.sdk.share.landscapepanel.GroupListFragment;

import kotlin.Metadata;

@Metadata
public final class RelationFragmentFactory {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Default-argument entry point: when the mask has the bit worth 2, the bundle counts as
     * omitted and becomes null before delegating. For example, mask 2 with type 0 yields
     * GroupMemberFragment, because a null bundle cannot carry the sheet flag. Other mask bits are
     * ignored.
     */
    public static Fragment createFragment$default(RelationFragmentFactory relationFragmentFactory, int i, Bundle bundle, int i2, Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{relationFragmentFactory, Integer.valueOf(i), bundle, Integer.valueOf(i2), obj}, null, patchRedirect, true, 27444);
        if (proxy.isSupported) {
            return (Fragment) proxy.result;
        }
        if ((i2 & 2) != 0) {
            bundle = null;
        }
        return relationFragmentFactory.createFragment(i, bundle);
    }

    /**
     * The bundle is only read for the sheet flag; this method does not attach it to the returned
     * fragment as its arguments.
     */
    public final Fragment createFragment(int i, Bundle bundle) {
        BaseMemberListFragment baseMemberListFragment;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i), bundle}, this, patchRedirect, false, 27445);
        if (proxy.isSupported) {
            return (Fragment) proxy.result;
        }
        switch (i) {
            case 0:
                // A null bundle and an absent flag both read as false and give
                // GroupMemberFragment; only an explicit true gives the sheet variant.
                if (bundle == null || !bundle.getBoolean("relation_select_show_bottom_sheet")) {
                    baseMemberListFragment = new GroupMemberFragment();
                    break;
                } else {
                    baseMemberListFragment = new GroupSelectBottomSheetFragment();
                    break;
                }
            case 1:
                baseMemberListFragment = new RelationFragment();
                break;
            case 2:
            case 3:
                // Same flag test as type 0: types 2 and 3 give GroupFragment, or
                // GroupMemberSelectFragment when the flag is true.
                if (bundle == null || !bundle.getBoolean("relation_select_show_bottom_sheet")) {
                    baseMemberListFragment = new GroupFragment();
                    break;
                } else {
                    baseMemberListFragment = new GroupMemberSelectFragment();
                    break;
                }
            case 4:
                baseMemberListFragment = new GroupNoticeFragment();
                break;
            case 5:
                baseMemberListFragment = new GroupCreateFragment();
                break;
            case 6:
                baseMemberListFragment = new GroupAddFragment();
                break;
            case 7:
                baseMemberListFragment = new GroupManageFragment();
                break;
            case 8:
                baseMemberListFragment = new ContactsFragment();
                break;
            case 9:
                baseMemberListFragment = new GroupAdminSelectFragment();
                break;
            case 10:
                baseMemberListFragment = new GroupAdminSelectFragment2();
                break;
            case 11:
                // Unlike types 2 and 3, type 11 ignores the bundle and always gives GroupFragment.
                baseMemberListFragment = new GroupFragment();
                break;
            case 12:
                baseMemberListFragment = new GroupMemberFragment();
                break;
            case 14:
            case 15:
                baseMemberListFragment = new GroupMemberListFragment();
                break;
            case 16:
            case 17:
                // Both types return here directly instead of going through baseMemberListFragment,
                // and the gate is read again on every call.
                if (ChatAbTestGate.instance.isAllowed()) {
                    return new GroupMemberVideoChatFragment2();
                }
                return new GroupMemberVideoChatFragment();
            case 19:
                baseMemberListFragment = new GroupMemberSelectFragment2();
                break;
            case 21:
                baseMemberListFragment = new GroupListFragment();
                break;
            case 22:
                baseMemberListFragment = new XrInviteFriendSheetFragment();
                break;
            case 23:
                baseMemberListFragment = new CallingInviteFriendBottomSheetFragment();
                break;
            // Types 13, 18 and 20, negative values and anything above 23 reach this default.
            default:
                baseMemberListFragment = new GroupMemberFragment();
                break;
        }
        return baseMemberListFragment;
    }
}
