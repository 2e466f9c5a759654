/*
 * Routes a group-member action code to the screen that handles it, using the activity on top of
 * ActivityStack. routeMemberAction branches on the code: 220 opens RelationSelectActivity, 221 and
 * 230 open GroupMemberSelectActivity, 227 and 228 add an admin-selection fragment through
 * openGroupFragment, and any other code does nothing. In half-screen mode (z true), codes 220, 221
 * and 230 are reported to the OnSelectListener instead of starting an activity.
 * routeMemberAction$default fills omitted arguments from a bit mask before delegating, and
 * openMemberSelect forwards its arguments unchanged. Each method first calls PatchProxy.proxy and
 * returns early when the proxy reports the call as supported.
 */
package com.ss.android.ugc.aweme.im.sdk.detail.adapter;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.utils.ActivityStack;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImModeAbFlag;
import com.ss.android.ugc.aweme.im.sdk.detail.GroupManagerDetailFragment;
import com.ss.android.ugc.aweme.im.sdk.detail.api.OnSelectListener;
import com.ss.android.ugc.aweme.im.sdk.group.GroupAdminSelectFragment2;
import com.ss.android.ugc.aweme.im.sdk.group.GroupAdminSelectFragment;
import com.ss.android.ugc.aweme.im.sdk.group.GroupMemberSelectActivity;
import com.ss.android.ugc.aweme.im.sdk.relations.RelationSelectActivity;

import imsaas.com.ss.android.ugc.aweme.im.service.model.ContactChooseParams;

import kotlin.Metadata;

/**
 * 根据操作类型路由到对应的成员选择页面或群管理员 Fragment.
 */
@Metadata
public final class GroupMemberRouter {
    /**
     * Passed to every PatchProxy.proxy call in this class; when a call is reported as supported,
     * the method body is skipped.
     */
    public static ChangeQuickRedirect redirectData;

    /**
     * i is stored under key_member_list_type, str is the session id, i2 is the action code, num is
     * the container view id used for fragments, z is the half-screen flag and i3 is the group
     * role. Nothing happens when ActivityStack has no top activity, and that includes codes 227
     * and 228, even though openGroupFragment never uses the activity.
     */
    public static final void routeMemberAction(int i, String str, int i2, Integer num, FragmentManager fragmentManager, boolean z, int i3, OnSelectListener onSelectListener) {
        Object[] objArr = {Integer.valueOf(i), str, Integer.valueOf(i2), num, fragmentManager, Byte.valueOf(z ? (byte) 1 : 0), Integer.valueOf(i3), onSelectListener};
        ChangeQuickRedirect changeQuickRedirect = redirectData;
        if (PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 18373).isSupported) {
            return;
        }
        Activity activity = ActivityStack.getTopActivity();
        if (activity != null) {
            if (i2 == 220) {
                // In half-screen mode the listener receives the action code and no activity
                // starts; with a null listener the call does nothing at all.
                if (z) {
                    if (onSelectListener != null) {
                        onSelectListener.onSelect(220);
                    }
                    return;
                }
                // When the AB flag's level matches, the picker gets a multi-select
                // ContactChooseParams. Otherwise it gets a Bundle, and that is the only path that
                // passes the group role i3 and also hands the action code to the start call.
                if (ImModeAbFlag.instance.isLevelMatched()) {
                    RelationSelectActivity.startWithParams(activity,
                            ContactChooseParams.newBuilder(1).setMultiSelect(true).setMemberListType(i).setSessionId(str).params);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("key_member_list_type", i);
                    bundle.putInt("key_group_role", i3);
                    bundle.putString("session_id", str);
                    RelationSelectActivity.startWithBundle(activity, bundle, i2);
                }
            } else if (i2 == 221) {
                if (z) {
                    if (onSelectListener != null) {
                        onSelectListener.onSelect(221);
                    }
                } else {
                    GroupMemberSelectActivity.Companion.start$default(GroupMemberSelectActivity.Companion, activity, i, str, i2, null, null, 48, null);
                }
            } else if (i2 == 227 || i2 == 228) {
                // Fragment codes skip the listener shortcut; the half-screen flag is passed on so
                // it can pick the slide animations.
                openGroupFragment(i, str, i2, num, fragmentManager, z);
            } else if (i2 == 230) {
                if (z) {
                    if (onSelectListener != null) {
                        onSelectListener.onSelect(230);
                    }
                } else {
                    GroupMemberSelectActivity.Companion.start$default(GroupMemberSelectActivity.Companion, activity, i, str, i2, null, null, 48, null);
                }
            }
        }
    }

    /**
     * The mask i4 picks which trailing arguments fall back to defaults: 16 nulls the
     * FragmentManager, 32 clears z, 64 zeroes i3 and 128 nulls the listener. For example,
     * MemberActionViewHolder passes 64 together with an explicit 0, so i3 ends up 0 and every
     * other argument is used as given.
     */
    public static void routeMemberAction$default(int i, String str, int i2, Integer num, FragmentManager fragmentManager, boolean z, int i3, OnSelectListener onSelectListener, int i4, Object obj) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i), str, Integer.valueOf(i2), num, fragmentManager, Byte.valueOf(z ? (byte) 1 : 0), Integer.valueOf(i3), onSelectListener, Integer.valueOf(i4), obj}, null, redirectData, true, 18372).isSupported) {
            return;
        }
        routeMemberAction(i, str, i2, num, (i4 & 16) != 0 ? null : fragmentManager, (i4 & 32) != 0 ? false : z, (i4 & 64) != 0 ? 0 : i3, (i4 & 128) != 0 ? null : onSelectListener);
    }

    /**
     * Takes the same arguments as routeMemberAction and forwards them unchanged, unless the proxy
     * handles the call.
     */
    public static final void openMemberSelect(int i, String str, int i2, Integer num, FragmentManager fragmentManager, boolean z, int i3, OnSelectListener onSelectListener) {
        Object[] objArr = {Integer.valueOf(i), str, Integer.valueOf(i2), num, fragmentManager, Byte.valueOf(z ? (byte) 1 : 0), Integer.valueOf(i3), onSelectListener};
        ChangeQuickRedirect changeQuickRedirect = redirectData;
        if (!PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 18374).isSupported) {
            routeMemberAction(i, str, i2, num, fragmentManager, z, i3, onSelectListener);
        }
    }

    /**
     * Creates GroupAdminSelectFragment for code 227 or GroupAdminSelectFragment2 for code 228, and
     * returns immediately for any other code. The same string str2 serves as both the fragment tag
     * and the back-stack entry name.
     */
    public static final void openGroupFragment(int i, String str, int i2, Integer num, FragmentManager fragmentManager, boolean z) {
        String str2;
        Fragment fragment;
        Object[] objArr = {Integer.valueOf(i), str, Integer.valueOf(i2), num, fragmentManager, Byte.valueOf(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect = redirectData;
        if (!PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 18371).isSupported) {
            if (i2 == 227) {
                str2 = "group_manager_add_fragment";
                fragment = new GroupAdminSelectFragment();
            } else if (i2 == 228) {
                str2 = "group_manager_remove_fragment";
                fragment = new GroupAdminSelectFragment2();
            } else {
                return;
            }
            // The arguments carry the list type, the session id and the half-screen flag; the
            // group role is not part of this bundle.
            Bundle bundle = new Bundle();
            bundle.putInt("key_member_list_type", i);
            bundle.putString("session_id", str);
            bundle.putBoolean("live_half_screen", z);
            fragment.setArguments(bundle);
            // A null FragmentManager gives a null transaction, so every later step is skipped.
            FragmentTransaction transaction = fragmentManager != null ? fragmentManager.beginTransaction() : null;
            // Nothing is added or committed unless num is given. num is both the container where
            // the current fragment is looked up and the container the new fragment is added to.
            if (num != null) {
                Fragment current = fragmentManager != null ? fragmentManager.findFragmentById(num.intValue()) : null;
                // Only a GroupManagerDetailFragment in the container is hidden, not removed, so
                // popping this back-stack entry shows it again; any other fragment there stays
                // visible.
                if ((current instanceof GroupManagerDetailFragment) && transaction != null) {
                    transaction.hide(current);
                }
                if (transaction != null) {
                    // Half-screen mode slides vertically from the bottom and full-screen mode
                    // slides horizontally from the right. The same pair serves for enter/exit and
                    // for popEnter/popExit.
                    transaction.setCustomAnimations(z ? R.anim.slide_in_bottom : R.anim.slide_in_right, z ? R.anim.slide_out_bottom : R.anim.slide_out_right, !z ? R.anim.slide_in_right : R.anim.slide_in_bottom, !z ? R.anim.slide_out_right : R.anim.slide_out_bottom);
                }
                if (transaction != null) {
                    FragmentTransaction added = transaction.add(num.intValue(), fragment, str2);
                    if (added != null) {
                        FragmentTransaction backStack = added.addToBackStack(str2);
                        if (backStack != null) {
                            // commitAllowingStateLoss lets the transaction run even after the host
                            // has saved its state, but the transaction is then lost if that state
                            // is restored.
                            backStack.commitAllowingStateLoss();
                        }
                    }
                }
            }
        }
    }
}
