/*
 * Lists IMContact rows as GroupSelectionPanel items, with header rows before the data and a footer
 * row after it. A click on a row can add that contact to the selection held by a
 * GroupSelectionViewModel. The click travels from SelectionCallback through onItemClick to
 * handleItemClick. handleItemClick maps the adapter position to a data item with maybeLoadMore and
 * checks the selected-count and total-size limits. It then either shows a toast or calls
 * selectContact, which stores the contact and rebinds that row. The view model is looked up lazily
 * from the host's ViewModelProvider on first use, and made by reflection if the host has none.
 */
package com.ss.android.ugc.aweme.im.sdk.group.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.ss.android.ugc.aweme.im.sdk.group.invite.GroupSelectionViewModel;
import com.ss.android.ugc.aweme.im.sdk.group.viewholder.GroupSelectionPanel;
import com.ss.android.ugc.aweme.im.sdk.relations.adapter.LoadMoreAdapter;
import com.ss.android.ugc.aweme.im.sdk.relations.holder.AnimatedRelationViewHolder;
import com.ss.android.ugc.aweme.im.sdk.relations.c.MemberListPresenter;
import com.ss.android.ugc.aweme.im.sdk.utils.ConversationSettingsManager;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.R;

import com.ss.android.ugc.aweme.im.service.model.IMContact;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class GroupMemberSelectAdapter extends LoadMoreAdapter {
    /**
     * Has no members; the constructor taking a DefaultConstructorMarker only delegates to the
     * no-argument one.
     */
    public static final Companion Companion = new Companion(null);
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Wraps a ViewModelLazyInitializer, so the selection view model is looked up on the first
     * getValue and reused afterwards.
     */
    public final Lazy viewModelLazy;

    /**
     * The owner is cast straight to Context, so it must itself be a Context such as an activity; a
     * Fragment is not a Context and the cast would throw.
     */
    public final Context context;

    /**
     * Receives the click type, the adapter position and the clicked view; the constructor sets it
     * to a SelectionCallback.
     */
    public Function3<? super Integer, ? super Integer, ? super View, Unit> selectionCallback;

    @Override
    public Function3<Integer, Integer, View, Unit> getClickListener() {
        // Unchecked cast from the wildcard field type to the exact Function3 type the base adapter
        // expects.
        return (Function3<Integer, Integer, View, Unit>) this.selectionCallback;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /** Lazily fetches the view model from the owning fragment or activity. */
    public static final class ViewModelLazyInitializer extends Lambda<ViewModel> implements Function0<ViewModel> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final KClass viewModelClass;
        public final LifecycleOwner lifecycleOwner;
        public final KClass viewModelClassForName;

        public ViewModelLazyInitializer(KClass viewModelClass, LifecycleOwner lifecycleOwner, KClass viewModelClassForName) {
            super(0);
            this.viewModelClass = viewModelClass;
            this.lifecycleOwner = lifecycleOwner;
            this.viewModelClassForName = viewModelClassForName;
        }

        @Override
        public final ViewModel invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19489);
            if (proxy.isSupported) {
                return (ViewModel) proxy.result;
            }
            // The provider calls this factory only when its store has no instance under the key,
            // so reaching it means the host did not create the view model first.
            ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public <T extends ViewModel> T create(Class<T> cls) {
                    try {
                        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cls}, this, changeQuickRedirect, false, 19488);
                        if (proxy.isSupported) {
                            return (T) proxy.result;
                        }
                        ImLog.logInfo("activityViewModel", JvmClassMappingKt.getJavaClass(ViewModelLazyInitializer.this.viewModelClass).getSimpleName() + " should be created in the host before being used.");
                        return cls.newInstance();
                    } catch (Throwable throwable) {
                        // Checked exceptions from newInstance are rethrown unchanged through
                        // sneakyThrow, because create cannot declare them.
                        throw sneakyThrow(throwable);
                    }
                }

                // Rethrows checked exceptions without declaring them.
                private <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
                    throw (E) thrown;
                }
            };
            LifecycleOwner owner = this.lifecycleOwner;
            ViewModel viewModel = null;
            ViewModelProvider provider;
            // A Fragment owner uses its own store and a FragmentActivity owner the activity's
            // store; any other owner returns null, and every later getViewModel call then sees
            // null.
            if (owner instanceof Fragment) {
                provider = ViewModelProviders.of((Fragment) owner, factory);
            } else {
                if (!(owner instanceof FragmentActivity)) {
                    return viewModel;
                }
                provider = ViewModelProviders.of((FragmentActivity) owner, factory);
            }
            if (provider != null) {
                // Keying by the full class name makes all lookups for this class in one store
                // return the same shared instance.
                viewModel = provider.get(JvmClassMappingKt.getJavaClass(this.viewModelClassForName).getName(), JvmClassMappingKt.getJavaClass(this.viewModelClass));
            }
            return viewModel;
        }
    }

    @Override
    public int getBasicItemCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19493);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Counts data items plus header rows and leaves out the footer; a null list counts as 0,
        // so 1 header and 20 contacts give 21.
        List dataList = getCurrentItems();
        return (dataList != null ? dataList.size() : 0) + getHeaderCount();
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19495);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // showFooter adds one footer row after the data, so 21 becomes 22.
        if (showFooter) {
            return getBasicItemCount() + 1;
        }
        return getBasicItemCount();
    }

    @Override
    public Object getItem(int i) {
        // Positions outside the data range give null here rather than throwing, so callers must
        // check the result.
        return maybeLoadMore(i);
    }

    public IMContact maybeLoadMore(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 19491);
        if (proxy.isSupported) {
            return (IMContact) proxy.result;
        }
        // Header positions and positions at or past the basic item count give null. With 1 header,
        // position 1 maps to dataList[0] and position 20 to dataList[19].
        if (i < getHeaderCount() || i >= getBasicItemCount()) {
            return null;
        }
        List dataList = getCurrentItems();
        if (dataList != null) {
            // Subtracting the header count turns an adapter position into a list index.
            return (IMContact) dataList.get(i - getHeaderCount());
        }
        return null;
    }

    /**
     * Static bridge that lets the inner callback reach the private handleItemClick.
     */
    public static final void onItemClick(GroupMemberSelectAdapter adapter, int i) {
        if (!PatchProxy.proxy(new Object[]{adapter, Integer.valueOf(i)}, null, changeQuickRedirect, true, 19497).isSupported) {
            adapter.handleItemClick(i);
        }
    }

    @Override
    public AnimatedRelationViewHolder<IMContact> createItemViewHolder(ViewGroup viewGroup, int i, LifecycleOwner owner) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup, Integer.valueOf(i), owner}, this, changeQuickRedirect, false, 19492);
        if (proxy.isSupported) {
            return (AnimatedRelationViewHolder) proxy.result;
        }
        // The view type is ignored; every item row is a GroupSelectionPanel bound to the given
        // lifecycle owner.
        return new GroupSelectionPanel(owner, viewGroup);
    }

    final class SelectionCallback extends Lambda<Unit> implements Function3<Integer, Integer, View, Unit> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public SelectionCallback() {
            super(3);
        }

        @Override
        public Unit invoke(Integer clickType, Integer position, View view) {
            // Unboxes the arguments and forwards them; a null Integer would throw
            // NullPointerException on unboxing.
            invoke(clickType.intValue(), position.intValue(), view);
            return Unit.INSTANCE;
        }

        public final void invoke(int clickType, int position, View view) {
            // Only click types 0, 1 and 2 are handled; any other type does nothing.
            if (!PatchProxy.proxy(new Object[]{Integer.valueOf(clickType), Integer.valueOf(position), view}, this, changeQuickRedirect, false, 19490).isSupported && (clickType == 0 || clickType == 1 || clickType == 2)) {
                GroupMemberSelectAdapter.onItemClick(GroupMemberSelectAdapter.this, position);
            }
        }
    }

    private final GroupSelectionViewModel getViewModel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19494);
        if (proxy.isSupported) {
            return (GroupSelectionViewModel) proxy.result;
        }
        return (GroupSelectionViewModel) this.viewModelLazy.getValue();
    }

    private final void selectContact(IMContact contact, int i) {
        if (!PatchProxy.proxy(new Object[]{contact, Integer.valueOf(i)}, this, changeQuickRedirect, false, 19496).isSupported) {
            // Without a view model nothing is stored, but the row is still rebound.
            MemberListPresenter viewModel = getViewModel();
            if (viewModel != null) {
                viewModel.setSelectedMember(contact);
            }
            // Rebinds only the clicked row, at its adapter position, so the panel can show the new
            // selection state.
            notifyItemChanged(i);
        }
    }

    public GroupMemberSelectAdapter(LifecycleOwner owner) {
        super(owner);
        this.context = (Context) owner;
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(GroupSelectionViewModel.class);
        this.viewModelLazy = LazyKt.lazy(new ViewModelLazyInitializer(viewModelClass, owner, viewModelClass));
        this.selectionCallback = new SelectionCallback();
        // From construction, getItemCount counts one footer row after the data.
        this.showFooter = true;
    }

    private final void handleItemClick(int i) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 19498).isSupported) {
            // Header and footer positions give null, so clicks on them do nothing.
            IMContact contact = maybeLoadMore(i);
            if (contact != null) {
                MemberListPresenter viewModel = getViewModel();
                // A missing view model or a null selection list is replaced by an empty list, so
                // the contains checks below never see null.
                List selectMemberList = viewModel != null ? viewModel.getSelectMemberList() : null;
                if (selectMemberList == null) {
                    selectMemberList = CollectionsKt.emptyList();
                }
                int memberCount = 0;
                MemberListPresenter viewModel2 = getViewModel();
                List selectedList;
                // Number of members already selected; 0 without a view model or list.
                int size = (viewModel2 == null || (selectedList = viewModel2.getSelectMemberList()) == null) ? 0 : selectedList.size();
                GroupSelectionViewModel selectionViewModel = getViewModel();
                List memberList;
                // Size of the view model's memberList; 0 when the view model or the list is
                // missing.
                if (selectionViewModel != null && (memberList = selectionViewModel.memberList) != null) {
                    memberCount = memberList.size();
                }
                // Example: 8 selected and 90 in memberList gives size 8 and total 98, so a new
                // contact passes both checks; with 10 already selected the first check fails.
                int total = memberCount + size;
                // A contact not yet selected is refused past 10 selected or 100 in total.
                if (selectMemberList.contains(contact) || size < 10) {
                    if (selectMemberList.contains(contact) || total < 100) {
                        // Called only when the selection goes ahead, and before the contact is
                        // stored.
                        ConversationSettingsManager.getInstance().onMemberSelected();
                        selectContact(contact, i);
                        return;
                    }
                    // The total reached 100: shows a toast only and logs no event.
                    DmtToast.makeToast(this.context, this.context.getString(R.string.im_group_member_full)).show();
                    return;
                }
                // 10 or more selected: shows the limit toast with 10 as its format argument, then
                // logs an add event with reason num_limit.
                DmtToast.makeToast(this.context, this.context.getString(R.string.im_group_select_limit, 10)).show();
                ImEventTracker.logEvent("add", "num_limit", (List) null, "");
            }
        }
    }
}
