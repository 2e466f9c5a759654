/*
 * Chooses which LoadMoreAdapter of IMContact to build for a relation or group-member screen, keyed
 * by an integer type plus optional Bundle flags. Both methods first let PatchProxy return a
 * result, and when it reports isSupported that result is returned as is. Some cases return their
 * adapter at once, while others assign loadMoreAdapter and break to one shared return. The static
 * $default method resolves an omitted bundle to null and then calls the instance method, so both
 * hooks can run.
 */
package com.ss.android.ugc.aweme.im.sdk.relations;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.group.adapter.GroupBundleAdapter;
import com.ss.android.ugc.aweme.im.sdk.group.adapter.GroupMemberAdapter;
import com.ss.android.ugc.aweme.im.sdk.group.adapter.GroupMemberLimitSelectAdapter;
import com.ss.android.ugc.aweme.im.sdk.group.adapter.GroupMemberSelectAdapter;
import com.ss.android.ugc.aweme.im.sdk.group.adapter.GroupMemberSelectAdapter2;
import com.ss.android.ugc.aweme.im.sdk.group.adapter.GroupRelationAdapter;
import com.ss.android.ugc.aweme.im.sdk.relations.adapter.LoadMoreAdapter;
import com.ss.android.ugc.aweme.im.sdk.relations.adapter.RelationSelectAdapter;
import com.ss.android.ugc.aweme.im.sdk.share.landscapepanel.adapter.MemberListAdapter;

import com.ss.android.ugc.aweme.im.service.model.IMContact;

import kotlin.Metadata;

@Metadata
public final class RelationActionFactory {
    /**
     * A static field read by both methods and passed to each PatchProxy.proxy call, which each use
     * their own id.
     */
    public static ChangeQuickRedirect quickRedirect;

    /**
     * A null bundle makes every flag below read as false, so no bottom sheet and no half screen.
     * For example, type 0 whose bundle holds relation_select_show_bottom_sheet true yields
     * RelationSelectAdapter(owner, true).
     */
    public final LoadMoreAdapter<IMContact> createRelationAction(androidx.lifecycle.LifecycleOwner lifecycleOwner, Fragment fragment, int type, Bundle bundle) {
        LoadMoreAdapter<IMContact> loadMoreAdapter;
        // Hotfix hook: a patch may supply the result instead
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{lifecycleOwner, fragment, Integer.valueOf(type), bundle}, this, quickRedirect, false, 26357);
        if (proxy.isSupported) {
            return (LoadMoreAdapter) proxy.result;
        }
        // Starts false and is set only by cases 0, 4, 2, 3, 21 and 8, each of which reads the
        // bottom-sheet key from the bundle.
        boolean showBottomSheet = false;
        switch (type) {
            case 0:
            case 4:
                if (bundle != null && bundle.getBoolean("relation_select_show_bottom_sheet")) {
                    showBottomSheet = true;
                }
                return new RelationSelectAdapter(lifecycleOwner, showBottomSheet);
            case 1:
                // The relation list is a LoadMoreAdapter only in its select form, with nothing preselected.
                return new RelationSelectAdapter(lifecycleOwner, false);
            case 2:
            case 3:
            case 21:
                if (bundle != null && bundle.getBoolean("relation_select_show_bottom_sheet")) {
                    showBottomSheet = true;
                }
                return new GroupRelationAdapter(lifecycleOwner, showBottomSheet);
            case 5:
                // The fragment is passed as null here, while cases 9 and 10 pass the caller's
                // fragment.
                loadMoreAdapter = new GroupMemberSelectAdapter2(lifecycleOwner, null, false, 6, null);
                break;
            case 6:
                loadMoreAdapter = new GroupMemberAdapter(lifecycleOwner);
                break;
            case 7:
                loadMoreAdapter = new GroupMemberSelectAdapter(lifecycleOwner);
                break;
            case 8:
                if (bundle != null && bundle.getBoolean("relation_select_show_bottom_sheet")) {
                    showBottomSheet = true;
                }
                RelationSelectAdapter adapter = new RelationSelectAdapter(lifecycleOwner, showBottomSheet);
                // Among all the cases, only type 8 sets specialMode, and it does so after
                // construction.
                adapter.specialMode = true;
                return adapter;
            case 9:
                loadMoreAdapter = new GroupMemberSelectAdapter2(lifecycleOwner, fragment, false, 4, null);
                break;
            case 10:
                // Types 9 and 10 build identical adapters.
                loadMoreAdapter = new GroupMemberSelectAdapter2(lifecycleOwner, fragment, false, 4, null);
                break;
            case 11:
                loadMoreAdapter = new GroupRelationAdapter(lifecycleOwner, false);
                break;
            case 12:
                loadMoreAdapter = new RelationSelectAdapter(lifecycleOwner, false);
                break;
            case 14:
            case 15:
            case 18:
            case 19:
                // The bottom-sheet flag is never read on this path, so halfScreen starts false. It
                // depends only on the separate group_member_select_half_screen key.
                boolean halfScreen = showBottomSheet;
                if (bundle != null && bundle.getBoolean("group_member_select_half_screen")) {
                    halfScreen = true;
                }
                loadMoreAdapter = new GroupMemberSelectAdapter2(lifecycleOwner, fragment, halfScreen);
                break;
            case 16:
            case 17:
                loadMoreAdapter = new GroupMemberLimitSelectAdapter(lifecycleOwner, 5);
                break;
            case 20:
                loadMoreAdapter = new MemberListAdapter(lifecycleOwner);
                break;
            case 22:
                // The bundle is handed over whole, and it may be null here.
                loadMoreAdapter = new GroupBundleAdapter(lifecycleOwner, bundle);
                break;
            default:
                // This covers 13, negatives and any type above 22.
                loadMoreAdapter = new RelationSelectAdapter(lifecycleOwner, false, 2, null);
                break;
        }
        // Every case that breaks, rather than returning early, exits here.
        return loadMoreAdapter;
    }

    // Default-argument bridge: bit 8 of the mask means the bundle was omitted
    public static LoadMoreAdapter createRelationAction$default(RelationActionFactory relationActionFactory, androidx.lifecycle.LifecycleOwner lifecycleOwner, Fragment fragment, int type, Bundle bundle, int mask, Object marker) {
        // The receiver is null and the static flag is true, unlike the instance hook.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{relationActionFactory, lifecycleOwner, fragment, Integer.valueOf(type), bundle, Integer.valueOf(mask), marker}, null, quickRedirect, true, 26358);
        if (proxy.isSupported) {
            return (LoadMoreAdapter) proxy.result;
        }
        // A set bit replaces whatever bundle was passed. With mask 8 the bundle becomes null, and
        // with mask 0 the caller's bundle is kept.
        if ((mask & 8) != 0) {
            bundle = null;
        }
        // This goes through the instance method, so its own patch hook is checked as well.
        return relationActionFactory.createRelationAction(lifecycleOwner, fragment, type, bundle);
    }
}
