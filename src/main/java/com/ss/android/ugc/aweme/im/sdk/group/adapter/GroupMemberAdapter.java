/*
 * Shows a list of IMContact rows, each built as a GroupMemberViewHolder, and turns a row click
 * into a member selection held by a GroupMemberListVM. The view model is not looked up in the
 * constructor. The constructor stores a lazy initializer, so the lookup happens on the first click
 * that needs it. The lookup goes through ViewModelProviders using the host fragment or activity.
 * If the host has not created the view model yet, the factory logs that and builds one by
 * reflection. The click callback, handed out through getClickListener, reads the contact at the
 * clicked position and passes it to setSelectedMember.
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
import com.ss.android.ugc.aweme.im.sdk.group.invite.GroupMemberListVM;
import com.ss.android.ugc.aweme.im.sdk.group.viewholder.GroupMemberViewHolder;
import com.ss.android.ugc.aweme.im.sdk.relations.adapter.LoadMoreAdapter;
import com.ss.android.ugc.aweme.im.sdk.relations.holder.AnimatedRelationViewHolder;
import com.ss.android.ugc.aweme.im.sdk.relations.c.MemberListPresenter;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import com.ss.android.ugc.aweme.im.service.model.IMContact;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class GroupMemberAdapter extends LoadMoreAdapter<IMContact> {
    /**
     * Each method passes this to PatchProxy.proxy first; when the returned result reports
     * isSupported, that result is returned and the rest of the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Wraps a ViewModelLazyInitializer; the first getValue runs it and later calls reuse the
     * stored result, so the view model is resolved on first use.
     */
    public final Lazy viewModelLazy;

    /**
     * Taken from requireContext when the owner is a Fragment; otherwise the owner itself is cast,
     * so any non-Fragment owner must also be a Context.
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
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19475);
            if (proxy.isSupported) {
                return (ViewModel) proxy.result;
            }
            // The provider calls this factory only when its store has no instance under the key,
            // so the log marks a view model the host did not create first.
            ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public <T extends ViewModel> T create(Class<T> cls) {
                    try {
                        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cls}, this, changeQuickRedirect, false, 19474);
                        if (proxy.isSupported) {
                            return (T) proxy.result;
                        }
                        ImLog.logInfo("activityViewModel", JvmClassMappingKt.getJavaClass(ViewModelLazyInitializer.this.viewModelClass).getSimpleName() + " should be created in the host before being used.");
                        // Builds the class through its public no-argument constructor.
                        return cls.newInstance();
                    } catch (Throwable throwable) {
                        // Any failure, checked exceptions included, is rethrown unchanged through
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
            // A Fragment owner uses the fragment's own store and a FragmentActivity owner the
            // activity's store; any other owner gives null without a lookup.
            if (owner instanceof Fragment) {
                provider = ViewModelProviders.of((Fragment) owner, factory);
            } else {
                if (!(owner instanceof FragmentActivity)) {
                    return viewModel;
                }
                provider = ViewModelProviders.of((FragmentActivity) owner, factory);
            }
            if (provider != null) {
                // The key is the class's full name, so repeated lookups with the same class in the
                // same store return one shared instance.
                viewModel = provider.get(JvmClassMappingKt.getJavaClass(this.viewModelClassForName).getName(), JvmClassMappingKt.getJavaClass(this.viewModelClass));
            }
            return viewModel;
        }
    }

    @Override
    public AnimatedRelationViewHolder<IMContact> createItemViewHolder(ViewGroup viewGroup, int i, LifecycleOwner owner) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup, Integer.valueOf(i), owner}, this, changeQuickRedirect, false, 19478);
        if (proxy.isSupported) {
            return (AnimatedRelationViewHolder) proxy.result;
        }
        // The view type and owner are ignored; every item row is a GroupMemberViewHolder.
        return new GroupMemberViewHolder(viewGroup);
    }

    /**
     * An inner class, so it can read items and reach the view model of the adapter that created
     * it.
     */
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
            // Only click types 0, 1 and 2 select a member. Any other type, a position with no
            // item, or a missing view model leaves the selection unchanged.
            if (!PatchProxy.proxy(new Object[]{Integer.valueOf(clickType), Integer.valueOf(position), view}, this, changeQuickRedirect, false, 19476).isSupported && (clickType == 0 || clickType == 1 || clickType == 2)) {
                IMContact contact = GroupMemberAdapter.this.getItem(position);
                if (contact != null) {
                    MemberListPresenter presenter = GroupMemberAdapter.viewModelOf(GroupMemberAdapter.this);
                    if (presenter != null) {
                        presenter.setSelectedMember(contact);
                    }
                }
            }
        }
    }

    /**
     * Static bridge that lets the inner callback call the private getViewModel.
     */
    public static final GroupMemberListVM viewModelOf(GroupMemberAdapter adapter) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{adapter}, null, changeQuickRedirect, true, 19477);
        if (proxy.isSupported) {
            return (GroupMemberListVM) proxy.result;
        }
        return adapter.getViewModel();
    }

    private final GroupMemberListVM getViewModel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19479);
        if (proxy.isSupported) {
            return (GroupMemberListVM) proxy.result;
        }
        // The first call runs the initializer; the result is null when the owner was neither a
        // Fragment nor a FragmentActivity.
        return (GroupMemberListVM) this.viewModelLazy.getValue();
    }

    public GroupMemberAdapter(LifecycleOwner owner) {
        super(owner);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(GroupMemberListVM.class);
        // The same KClass serves both as the view model type and as the source of the provider
        // key.
        this.viewModelLazy = LazyKt.lazy(new ViewModelLazyInitializer(viewModelClass, owner, viewModelClass));
        this.context = owner instanceof Fragment ? ((Fragment) owner).requireContext() : (Context) owner;
        this.selectionCallback = new SelectionCallback();
    }
}
