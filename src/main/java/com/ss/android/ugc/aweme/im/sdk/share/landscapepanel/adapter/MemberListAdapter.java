/*
 * Backs a list of IMContact rows in which taps change a member selection held in a
 * RelationMemberListViewModel, and every item row is a ContactViewHolder. The constructor builds a
 * lazy lookup of that view model from the given LifecycleOwner. It also installs a click listener
 * that the LoadMoreAdapter base reads through getClickListener. The listener reaches the view
 * model through obtainViewModel, caps the selection at 10 in multi-select mode, and hands the
 * tapped contact to setSelectedMember. Given the same owner, the adapter and each
 * ContactViewHolder fetch the view model under the same key, so they read one selection list.
 */
package com.ss.android.ugc.aweme.im.sdk.share.landscapepanel.adapter;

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
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.relations.adapter.LoadMoreAdapter;
import com.ss.android.ugc.aweme.im.sdk.relations.c.MemberListPresenter;
import com.ss.android.ugc.aweme.im.sdk.relations.holder.AnimatedRelationViewHolder;
import com.ss.android.ugc.aweme.im.sdk.relations.viewmodel.RelationMemberListViewModel;
import com.ss.android.ugc.aweme.im.sdk.share.landscapepanel.viewholder.ContactViewHolder;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import com.ss.android.ugc.aweme.im.service.model.IMContact;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

@Metadata
public final class MemberListAdapter extends LoadMoreAdapter<IMContact> {
    /**
     * Holds no members; the constructor that takes a DefaultConstructorMarker only delegates to
     * the plain one.
     */
    public static final Companion Companion = new Companion(null);
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Invoked with (clickType, position, view). It is set once, at the end of the constructor, to
     * a SelectionClickListener, and getClickListener returns it cast to the exact generic type.
     */
    public Function3<? super Integer, ? super Integer, ? super View, Unit> clickListener2;
    /**
     * Resolves the RelationMemberListViewModel on the first getValue and reuses that result
     * afterwards. This includes a null result when the owner is neither a Fragment nor a
     * FragmentActivity.
     */
    public final Lazy viewModelLazy;

    @Override
    public Function3<Integer, Integer, View, Unit> getClickListener() {
        return (Function3<Integer, Integer, View, Unit>) this.clickListener2;
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Metadata
    public static final class ViewModelInitializer extends Lambda implements Function0 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final KClass kClass;
        public final LifecycleOwner lifecycleOwner;
        public final KClass modelClass;

        @Override
        public final ViewModel invoke() {
            // When PatchProxy reports the call as supported, its result is returned in place of
            // the body. The same check opens each method in this document.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28141);
            if (proxy.isSupported) {
                return (ViewModel) proxy.result;
            }
            // The provider uses this factory only when nothing is stored yet under the key. It
            // logs that the host should have created the model first, then builds one with the
            // public no-argument constructor.
            ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public <T extends ViewModel> T create(Class<T> cls) {
                    try {
                        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cls}, this, changeQuickRedirect, false, 28140);
                        if (proxy.isSupported) {
                            return (T) proxy.result;
                        }
                        ImLog.logInfo("activityViewModel", kotlin.jvm.JvmClassMappingKt.getJavaClass(ViewModelInitializer.this.kClass).getSimpleName() + " should be created in the host before being used.");
                        return cls.newInstance();
                    } catch (Throwable throwable) {
                        // Any failure from newInstance, checked or not, leaves create through
                        // rethrow unchanged, without being wrapped.
                        throw rethrow(throwable);
                    }
                }

                // Rethrows checked exceptions from newInstance() without declaring them
                private <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
                    throw (E) thrown;
                }
            };
            LifecycleOwner owner = this.lifecycleOwner;
            ViewModelProvider provider = null;
            // A Fragment owner scopes the model to that fragment, and a FragmentActivity owner
            // scopes it to the activity. Any other owner leaves provider null, so invoke returns
            // null, and the callers below check for that.
            if (owner instanceof Fragment) {
                provider = ViewModelProviders.of((Fragment) owner, factory);
            } else if (owner instanceof FragmentActivity) {
                provider = ViewModelProviders.of((FragmentActivity) owner, factory);
            }
            if (provider != null) {
                // Keyed by the class name, so repeated lookups against the same owner return the
                // stored instance rather than a new one.
                return provider.get(kotlin.jvm.JvmClassMappingKt.getJavaClass(this.modelClass).getName(), kotlin.jvm.JvmClassMappingKt.getJavaClass(this.kClass));
            }
            return null;
        }

        public ViewModelInitializer(KClass kClass, LifecycleOwner lifecycleOwner, KClass modelClass) {
            super(0);
            this.kClass = kClass;
            this.lifecycleOwner = lifecycleOwner;
            this.modelClass = modelClass;
        }
    }

    public MemberListAdapter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        KClass kClass = Reflection.getOrCreateKotlinClass(RelationMemberListViewModel.class);
        // Both class arguments are RelationMemberListViewModel, so the key is its class name and
        // the result has that type.
        this.viewModelLazy = LazyKt.lazy(new ViewModelInitializer(kClass, lifecycleOwner, kClass));
        @Metadata
        final class SelectionClickListener extends Lambda implements Function3 {
            public static ChangeQuickRedirect changeQuickRedirect;

            SelectionClickListener() {
                super(3);
            }

            @Override
            public Object invoke(Object clickType, Object position, Object view) {
                // Generic entry point: unboxes the two numbers and delegates to the typed overload
                // below.
                invoke(((Number) clickType).intValue(), ((Number) position).intValue(), (View) view);
                return Unit.INSTANCE;
            }

            public final void invoke(int clickType, int position, View view) {
                if (PatchProxy.proxy(new Object[]{new Integer(clickType), new Integer(position), view}, this, changeQuickRedirect, false, 28142).isSupported) {
                    return;
                }
                if (clickType == 0 || clickType == 1 || clickType == 2) {
                    IMContact item = MemberListAdapter.this.getItem(position);
                    if (item != null) {
                        MemberListPresenter obtainViewModel = MemberListAdapter.obtainViewModel(MemberListAdapter.this);
                        // A missing view model is treated as single-select. In multi-select mode,
                        // a null selection list counts as empty.
                        if (obtainViewModel != null && obtainViewModel.isMultiSelect()) {
                            MemberListPresenter obtainViewModel2 = MemberListAdapter.obtainViewModel(MemberListAdapter.this);
                            List selectMemberList;
                            if (obtainViewModel2 == null || (selectMemberList = obtainViewModel2.getSelectMemberList()) == null) {
                                selectMemberList = CollectionsKt.emptyList();
                            }
                            // Caps the selection at 10. With 10 already selected, tapping an
                            // unselected eleventh contact only shows the limit toast. Tapping one
                            // of those 10 still reaches setSelectedMember, because contains is
                            // true.
                            if (!selectMemberList.contains(item) && selectMemberList.size() >= 10) {
                                DmtToast.makeToast(AppContextManager.INSTANCE.getApplicationContext(), AppContextManager.INSTANCE.getApplicationContext().getString(R.string.im_share_target_limit, Integer.valueOf(10))).show();
                            } else {
                                MemberListPresenter obtainViewModel3 = MemberListAdapter.obtainViewModel(MemberListAdapter.this);
                                if (obtainViewModel3 != null) {
                                    obtainViewModel3.setSelectedMember(item);
                                }
                                // Rebinds the tapped row so ContactViewHolder.bind recomputes the
                                // action button's selected state from the updated list.
                                MemberListAdapter.this.notifyItemChanged(position);
                            }
                        } else {
                            // The single-select path hands the contact over with no count check
                            // and no row refresh.
                            MemberListPresenter obtainViewModel2 = MemberListAdapter.obtainViewModel(MemberListAdapter.this);
                            if (obtainViewModel2 != null) {
                                obtainViewModel2.setSelectedMember(item);
                            }
                        }
                    }
                }
            }
        }

        this.clickListener2 = new SelectionClickListener();
    }

    /**
     * Static accessor through which SelectionClickListener reaches the private getter. It returns
     * null whenever the lazy lookup produced null.
     */
    public static final RelationMemberListViewModel obtainViewModel(MemberListAdapter memberListAdapter) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{memberListAdapter}, null, patchRedirect, true, 28145);
        return proxy.isSupported ? (RelationMemberListViewModel) proxy.result : memberListAdapter.getMemberListViewModel();
    }

    @Override
    public int getItemViewType(int position) {
        List<IMContact> currentItems;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position)}, this, patchRedirect, false, 28146);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Header positions and a null or empty item list keep the base view type.
        if (((currentItems = getCurrentItems()) == null || currentItems.isEmpty()) || position < getHeaderCount()) {
            return super.getItemViewType(position);
        }
        Integer valueOf = Integer.valueOf(position - getHeaderCount());
        // Positions past the last item also keep the base type. Example: with 1 header and 5
        // items, index = position − 1. Positions 1 to 5 return 0, while position 6 gives index 5,
        // which is out of range, and goes to super.
        if (!(valueOf.intValue() >= 0 && valueOf.intValue() < currentItems.size()) || valueOf == null) {
            return super.getItemViewType(position);
        }
        valueOf.intValue();
        // Every in-range item row uses view type 0.
        return 0;
    }

    @Override
    public AnimatedRelationViewHolder<IMContact> createItemViewHolder(ViewGroup viewGroup, int viewType, LifecycleOwner lifecycleOwner) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup, new Integer(viewType), lifecycleOwner}, this, patchRedirect, false, 28143);
        if (proxy.isSupported) {
            return (AnimatedRelationViewHolder) proxy.result;
        }
        // Every row created here is a ContactViewHolder, whatever viewType is. The owner passed in
        // decides which scope its view model comes from.
        return new ContactViewHolder(lifecycleOwner, viewGroup);
    }

    private final RelationMemberListViewModel getMemberListViewModel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 28144);
        // Forces viewModelLazy on the first call; later calls reuse the same value.
        return (RelationMemberListViewModel) (proxy.isSupported ? proxy.result : this.viewModelLazy.getValue());
    }
}
