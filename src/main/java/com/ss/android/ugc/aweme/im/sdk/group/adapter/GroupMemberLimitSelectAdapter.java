/*
 * Adapter for a paged list of IMContact items where members are picked for a video chat, up to
 * memberLimit people in total. Every row is a GroupMemberViewHolder3, and clicks go to an
 * ItemClickListener that the constructor builds and getClickListener hands out. That listener
 * works on a VideoChatMemberViewModel that GroupViewModelInitializer creates lazily on the
 * constructor's lifecycle owner, so the model is first resolved on the first click. Selection
 * changes are made on the view model, and the clicked row is then redrawn with notifyItemChanged.
 * Unselecting a member also logs an event carrying conversationId and a room id derived from it.
 */
package com.ss.android.ugc.aweme.im.sdk.group.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.sdk.group.invite.VideoChatMemberViewModel;
import com.ss.android.ugc.aweme.im.sdk.group.viewholder.GroupMemberViewHolder3;
import com.ss.android.ugc.aweme.im.sdk.relations.adapter.LoadMoreAdapter;
import com.ss.android.ugc.aweme.im.sdk.relations.holder.AnimatedRelationViewHolder;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.service.IIMXRtcProxy;
import com.ss.android.ugc.aweme.im.service.IMService2;
import com.ss.android.ugc.aweme.utils.ActivityStack;

import com.ss.android.ugc.aweme.im.service.model.IMContact;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.text.StringsKt;

@Metadata
public final class GroupMemberLimitSelectAdapter extends LoadMoreAdapter<IMContact> {
    /**
     * Methods below that call PatchProxy.proxy with this field return its result in place of their
     * own body whenever isSupported is set.
     */
    public static ChangeQuickRedirect redirect;
    /**
     * Read on every unselect click, and callers may replace it. With the default empty string
     * toLongOrNull yields null, so the event is logged with a null room id.
     */
    public String conversationId;
    /**
     * Cap on selected members plus members already in the room. Each view holder also receives it.
     */
    public final int memberLimit;
    /**
     * Resolves, on first access, to the VideoChatMemberViewModel of the constructor's lifecycle
     * owner. It resolves to null when that owner is neither a Fragment nor a FragmentActivity.
     */
    public final Lazy viewModelLazy;
    public Function3<? super Integer, ? super Integer, ? super View, Unit> itemClickListener;

    @Override
    public Function3<Integer, Integer, View, Unit> getClickListener() {
        return (Function3<Integer, Integer, View, Unit>) itemClickListener;
    }

    /**
     * Static bridge the inner listener uses to reach the private view model getter. A null result
     * makes the listener skip the click.
     */
    public static final VideoChatMemberViewModel accessViewModel(GroupMemberLimitSelectAdapter groupMemberLimitSelectAdapter) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{groupMemberLimitSelectAdapter}, null, redirect, true, 19512);
        if (result.isSupported) {
            return (VideoChatMemberViewModel) result.result;
        }
        return groupMemberLimitSelectAdapter.getLoadMoreThreshold();
    }

    /**
     * Every row gets a GroupMemberViewHolder3 built with memberLimit; the view type and lifecycle
     * owner arguments are not used.
     */
    @Override
    public AnimatedRelationViewHolder<IMContact> createItemViewHolder(ViewGroup viewGroup, int i, LifecycleOwner lifecycleOwner) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i), lifecycleOwner}, this, redirect, false, 19510);
        if (result.isSupported) {
            return (AnimatedRelationViewHolder) result.result;
        }
        return new GroupMemberViewHolder3(viewGroup, memberLimit);
    }

    public GroupMemberLimitSelectAdapter(LifecycleOwner lifecycleOwner, int memberLimit) {
        super(lifecycleOwner);
        this.memberLimit = memberLimit;
        // The same class object serves as both model class and key class, so the model is stored
        // under its own class name in the owner's ViewModelStore, and any lookup with that key on
        // the same owner shares the instance.
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(VideoChatMemberViewModel.class);
        this.viewModelLazy = LazyKt.lazy(new GroupViewModelInitializer(viewModelClass, lifecycleOwner, viewModelClass));
        this.conversationId = "";
        @Metadata
        final class ItemClickListener extends Lambda implements Function3 {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object invoke(Object first, Object second, Object third) {
                invoke(((Number) first).intValue(), ((Number) second).intValue(), (View) third);
                return Unit.INSTANCE;
            }

            /**
             * Acts only when the first argument is 0, 1 or 2. The second argument serves as the
             * adapter position for both getItem and notifyItemChanged.
             */
            public final void invoke(int position, int itemViewType, View view) {
                if (PatchProxy.proxy(new Object[]{new Integer(position), new Integer(itemViewType), view}, this, changeQuickRedirect,
                        false, 19509).isSupported) {
                    return;
                }
                String roomId = "";
                if (position == 0 || position == 1 || position == 2) {
                    VideoChatMemberViewModel videoChatMemberViewModel = GroupMemberLimitSelectAdapter.accessViewModel(GroupMemberLimitSelectAdapter.this);
                    // Members already in the room cannot be toggled
                    if (videoChatMemberViewModel != null && !CollectionsKt.contains((Iterable) videoChatMemberViewModel.inRoomMembers, GroupMemberLimitSelectAdapter.this.getItem(itemViewType))) {
                        // Example: with memberLimit 9, 2 members in the room and 7 selected, the
                        // sum is exactly 9, so clicking someone from previousMembers shows a
                        // warning and leaves the selection unchanged. Any other sum lets the click
                        // through.
                        if (videoChatMemberViewModel.getSelectMemberList().size() + videoChatMemberViewModel.inRoomMembers.size() == GroupMemberLimitSelectAdapter.this.memberLimit
                                && CollectionsKt.contains((Iterable) videoChatMemberViewModel.previousMembers, GroupMemberLimitSelectAdapter.this.getItem(itemViewType))) {
                            DmtToast.makeWarning(ActivityStack.getTopActivity(), R.string.im_calling_member_in_call).show();
                        } else {
                            IMContact member = GroupMemberLimitSelectAdapter.this.getItem(itemViewType);
                            if (member != null) {
                                VideoChatMemberViewModel videoChatMemberViewModel5 = GroupMemberLimitSelectAdapter.accessViewModel(GroupMemberLimitSelectAdapter.this);
                                if (videoChatMemberViewModel5 != null) {
                                    // A member found in both selectedMembers and the current
                                    // mSelectedMember value is treated as being unselected, so the
                                    // event is logged before setSelectedMember runs.
                                    if (videoChatMemberViewModel5.selectedMembers.contains(member)) {
                                        List<IMContact> list = videoChatMemberViewModel5.mSelectedMember.getValue();
                                        if (list != null && list.contains(member)) {
                                            String groupId = GroupMemberLimitSelectAdapter.this.conversationId;
                                            String conversationIdText = GroupMemberLimitSelectAdapter.this.conversationId;
                                            Number conversationLongId;
                                            // The room id comes from the RTC proxy only when
                                            // conversationId parses as a long. If the service or
                                            // proxy is missing, or it returns null, roomId stays
                                            // the empty string. An unparsable id, such as the
                                            // default "", makes it null.
                                            if (conversationIdText != null && (conversationLongId = StringsKt.toLongOrNull(conversationIdText)) != null) {
                                                long longValue = conversationLongId.longValue();
                                                IMService2 iMService2 = ImSdkCore.getInstance().getImService();
                                                if (iMService2 != null) {
                                                    IIMXRtcProxy xRtcProxy = iMService2.getXrtcProxy();
                                                    if (xRtcProxy != null) {
                                                        String groupChatRoomId = xRtcProxy.getGroupChatRoomId(longValue);
                                                        if (groupChatRoomId != null) {
                                                            roomId = groupChatRoomId;
                                                        }
                                                    }
                                                }
                                            } else {
                                                roomId = null;
                                            }
                                            ImEventTracker.logMemberUnselected(groupId, roomId);
                                        }
                                    }
                                    // Runs for both select and unselect clicks, always on the
                                    // first view model reference. The clicked row is then redrawn
                                    // so its holder shows the new state.
                                    videoChatMemberViewModel.setSelectedMember(member);
                                    GroupMemberLimitSelectAdapter.this.notifyItemChanged(itemViewType);
                                }
                            }
                        }
                    }
                }
            }

            public ItemClickListener() {
                super(3);
            }
        }
        this.itemClickListener = new ItemClickListener();
    }

    /**
     * Returns the value of viewModelLazy unless a patch result replaces it. The Lazy caches its
     * first value, so later calls return the same instance, or null again.
     */
    private final VideoChatMemberViewModel getLoadMoreThreshold() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 19511);
        return (VideoChatMemberViewModel) (result.isSupported ? result.result : this.viewModelLazy.getValue());
    }
}
