/*
 * Bridges a host-facing share interface to the instant-messaging module by loading recent share
 * contacts, handing out a member-list view model and sending a share package to chosen contacts.
 * Contact loading runs a relations loader: its success callback converts contacts to host models
 * on a background executor and reports them on the UI thread, while its error callback reports the
 * throwable directly. Direct sharing first packs the host package into an internal SharePackage,
 * then sends it and reports the outcome through an optional callback. Most methods first offer the
 * call to PatchProxy and return the proxy's result instead when it reports the call as supported.
 */
package com.ss.android.ugc.aweme.im.saas;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.account.AccountServices;
import com.ss.android.ugc.aweme.im.saas.compatible.account.UserManager;
import com.ss.android.ugc.aweme.im.saas.host_interface.model.SaasIMContact;
import com.ss.android.ugc.aweme.im.saas.host_interface.model.share.SaasSharePackage;
import com.ss.android.ugc.aweme.im.saas.host_interface.share.ISaasImShareService;
import com.ss.android.ugc.aweme.im.saas.host_interface.share.ISaasLoadCallback;
import com.ss.android.ugc.aweme.im.saas.host_interface.share.ISaasRelationMemberListViewModel;
import com.ss.android.ugc.aweme.im.saas.host_interface.share.ISaasShareCallback;
import com.ss.android.ugc.aweme.im.saas.share.SaasRelationMemberListViewModel;
import com.ss.android.ugc.aweme.im.saas.share.ShareUtil;
import com.ss.android.ugc.aweme.im.saas.share.ShareUtilKt;
import com.ss.android.ugc.aweme.im.sdk.core.IMUserCache;
import com.ss.android.ugc.aweme.im.sdk.relations.core.ContactListLoader;
import com.ss.android.ugc.aweme.im.sdk.relations.core.RelationsListLoader;
import com.ss.android.ugc.aweme.im.sdk.relations.core.state.RelationViewState;
import com.ss.android.ugc.aweme.im.sdk.relations.c.MemberListPresenter;
import com.ss.android.ugc.aweme.im.sdk.share.helper.ShareHelper;
import com.ss.android.ugc.aweme.sharer.ui.SharePackage;

import bolts.Continuation;
import bolts.Task;

import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMConversation;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SaasImShareServiceImpl implements ISaasImShareService {
    /**
     * Shared instance; the class has no instance fields, so every caller sees the same behaviour.
     */
    public static final SaasImShareServiceImpl INSTANCE = new SaasImShareServiceImpl();
    /**
     * Static redirect passed to every PatchProxy.proxy call in this class, including those in the
     * nested and anonymous classes through their own fields of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * True only for a one-element list whose element is an IMUser with the signed-in user's uid;
     * for example, a list holding just that user gives true, while the same user plus a
     * conversation (size 2) or a lone IMConversation gives false.
     */
    private final boolean onlyHasSelf(List<? extends IMContact> list) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 9677);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        // The size check runs first, so an empty list returns false without reaching get(0).
        if (list.size() != 1 || !(list.get(0) instanceof IMUser)) {
            return false;
        }
        IMContact iMContact = list.get(0);
        return TextUtils.equals(((IMUser) iMContact).getUid(), AccountServices.getUserService().getCurUserId());
    }

    @Override // com.ss.android.ugc.aweme.im.saas.host_interface.share.ISaasImShareService
    public void loadShareContact(final ISaasLoadCallback iSaasLoadCallback) {
        if (PatchProxy.proxy(new Object[]{iSaasLoadCallback}, this, changeQuickRedirect, false, 9676).isSupported) {
            return;
        }
        RelationViewState viewState = new RelationViewState(1, false);
        viewState.extraEnabled = true;
        // The loader is built, given its success and error callbacks, and refreshed in one chain;
        // refresh() starts the load, and each delivery to the success callback starts its own
        // conversion task.
        ContactListLoader.subscribe$default(new RelationsListLoader("ImRelationService-loadRecentContact", viewState), new Function2<List<? extends IMContact>, Boolean, Unit>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Converts the loaded contacts; falls back to the current user when nothing is left.
            public static final class ToSaasContactsCallable<V> implements Callable<List<? extends SaasIMContact>> {
                public static ChangeQuickRedirect changeQuickRedirect;
                /**
                 * Contact list captured from the loader's success delivery and read once in
                 * call().
                 */
                final List $iContacts;

                ToSaasContactsCallable(List list) {
                    this.$iContacts = list;
                }

                @Override // java.util.concurrent.Callable
                public final List<SaasIMContact> call() {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9672);
                    if (proxy.isSupported) {
                        return (List) proxy.result;
                    }
                    Iterable<IMContact> iterable = this.$iContacts;
                    Collection arrayList = new ArrayList();
                    // Each IMUser becomes a host user and each IMConversation a host conversation;
                    // any other contact type maps to null and is skipped, so the output can be
                    // shorter than the input.
                    for (IMContact iMContact : iterable) {
                        SaasIMContact saasContact;
                        if (iMContact instanceof IMUser) {
                            saasContact = ShareUtilKt.toSaasImUser((IMUser) iMContact);
                        } else {
                            if (!(iMContact instanceof IMConversation)) {
                                // Nulling the reference makes the cast on the next line yield null
                                // instead of throwing a ClassCastException for contacts that are
                                // neither users nor conversations.
                                iMContact = null;
                            }
                            IMConversation iMConversation = (IMConversation) iMContact;
                            saasContact = iMConversation != null ? ShareUtilKt.toSaasConversation(iMConversation) : null;
                        }
                        if (saasContact != null) {
                            arrayList.add(saasContact);
                        }
                    }
                    // Copied into a mutable list so the fallback below can append to it.
                    List mutableList = CollectionsKt.toMutableList((Collection) ((List) arrayList));
                    // The fallback applies only when conversion left nothing and a user is logged
                    // in; for example, three contacts of an unsupported type give an empty list,
                    // the current user's own entry is appended, and the callback receives one
                    // contact. When logged out, the empty list is returned as is.
                    if (mutableList.isEmpty() && AccountServices.getAccountService().userService().isLogin()) {
                        // Looks up the cached IMUser by uid and sec uid; on a cache miss it builds
                        // one from UserManager's current user, and if both give null the list
                        // stays empty.
                        IMUser localUser = IMUserCache.getLocalUser(AccountServices.getAccountService().userService().getCurUserId(), AccountServices.getAccountService().userService().getCurSecUserId());
                        if (localUser == null) {
                            localUser = IMUser.fromUser(UserManager.Companion.inst().getCurUser());
                        }
                        if (localUser != null) {
                            mutableList.add(ShareUtilKt.toSaasImUser(localUser));
                        }
                    }
                    return mutableList;
                }
            }

            final class LoadSuccessContinuation implements Continuation<List<SaasIMContact>, Void> {
                public static ChangeQuickRedirect changeQuickRedirect;

                LoadSuccessContinuation() {
                }

                public final Void then(Task<List<SaasIMContact>> task) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 9673);
                    if (proxy.isSupported) {
                        return (Void) proxy.result;
                    }
                    ISaasLoadCallback callback = iSaasLoadCallback;
                    if (callback != null) {
                        // Runs on the UI thread executor chosen in invoke; the second argument
                        // passed to onLoadSuccess is always false here.
                        callback.onLoadSuccess(task.getResult(), false);
                    }
                    return null;
                }
            }

            public final Unit invoke(List<? extends IMContact> list, Boolean z) {
                if (PatchProxy.proxy(new Object[]{list, Byte.valueOf(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 9674).isSupported) {
                    return Unit.INSTANCE;
                }
                // Conversion runs on Task.BACKGROUND_EXECUTOR so the cache lookups stay off the
                // calling thread, and continueWith then moves to Task.UI_THREAD_EXECUTOR so the
                // host callback runs on the main thread. The loader's Boolean argument is not
                // read.
                Task.call((Callable) new ToSaasContactsCallable(list), (Executor) Task.BACKGROUND_EXECUTOR).continueWith((Continuation) new LoadSuccessContinuation(), Task.UI_THREAD_EXECUTOR);
                return Unit.INSTANCE;
            }
        }, new Function1<Throwable, Unit>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final Unit invoke(Throwable th) {
                if (PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 9675).isSupported) {
                    return Unit.INSTANCE;
                }
                // Errors skip conversion and go straight to onLoadError on the thread the loader
                // calls from; a null callback makes this a no-op.
                ISaasLoadCallback callback = iSaasLoadCallback;
                if (callback != null) {
                    callback.onLoadError(th);
                }
                return Unit.INSTANCE;
            }
        }, null, null, 12, null).refresh();
    }

    /**
     * The ViewModelProviders scope keeps one view model per activity or fragment, so repeated
     * calls with the same owner return the same instance, with memberListType set to 1 again on
     * each call. The cast to MemberListPresenter relies on SaasRelationMemberListViewModel being
     * one.
     */
    @Override // com.ss.android.ugc.aweme.im.saas.host_interface.share.ISaasImShareService
    public ISaasRelationMemberListViewModel getShareViewModel(LifecycleOwner lifecycleOwner) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{lifecycleOwner}, this, changeQuickRedirect, false, 9678);
        if (proxy.isSupported) {
            return (ISaasRelationMemberListViewModel) proxy.result;
        }
        // An activity is checked before a fragment; the two branches differ only in which
        // ViewModelProviders.of overload scopes the view model.
        if (lifecycleOwner instanceof FragmentActivity) {
            ViewModel viewModel = ViewModelProviders.of((FragmentActivity) lifecycleOwner).get(SaasRelationMemberListViewModel.class);
            ((MemberListPresenter) viewModel).memberListType = 1;
            return (ISaasRelationMemberListViewModel) viewModel;
        } else if (lifecycleOwner instanceof Fragment) {
            ViewModel viewModel = ViewModelProviders.of((Fragment) lifecycleOwner).get(SaasRelationMemberListViewModel.class);
            ((MemberListPresenter) viewModel).memberListType = 1;
            return (ISaasRelationMemberListViewModel) viewModel;
        } else {
            // Any other owner type, null included, ends here; sneakyThrow raises the
            // IllegalAccessException without a checked declaration and never returns, so the throw
            // keyword only satisfies the compiler.
            throw sneakyThrow(new IllegalAccessException("owner must be either FragmentActivity or Fragment"));
        }
    }

    @Override // com.ss.android.ugc.aweme.im.saas.host_interface.share.ISaasImShareService
    public void directlyShareWithCallback(Context context, SaasSharePackage saasSharePackage, List<SaasIMContact> list, final ISaasShareCallback iSaasShareCallback) {
        if (PatchProxy.proxy(new Object[]{context, saasSharePackage, list, iSaasShareCallback}, this, changeQuickRedirect, false, 9679).isSupported) {
            return;
        }
        // A null contact list does nothing at all, and the callback is never invoked.
        if (list != null) {
            // ShareUtil.packSharePackage delivers either a built SharePackage or null to this
            // lambda.
            ShareUtil.packSharePackage(context, saasSharePackage, new Function1<SharePackage, Unit>() {
                public static ChangeQuickRedirect changeQuickRedirect;
                // Holds the selected host contacts captured when the lambda is created, assigned
                // in the initializer block below.
                final List $currentSelectedMember;

                {
                    this.$currentSelectedMember = list;
                }

                public final Unit invoke(SharePackage sharePackage) {
                    if (PatchProxy.proxy(new Object[]{sharePackage}, this, changeQuickRedirect, false, 9671).isSupported) {
                        return Unit.INSTANCE;
                    }
                    // Without a package nothing is sent; the host only learns of it through
                    // onShareFail with a fixed message.
                    if (sharePackage == null) {
                        ISaasShareCallback callback = iSaasShareCallback;
                        if (callback != null) {
                            callback.onShareFail("aweme info is null");
                        }
                        return Unit.INSTANCE;
                    }
                    // Host contacts are converted back to IMContact before sending, and the
                    // Runnable passed as the last argument reports success to the host.
                    ShareHelper.share(ShareUtil.convertToIMContactList(this.$currentSelectedMember), null, sharePackage, null, null, new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override // java.lang.Runnable
                        public final void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9670).isSupported) {
                                return;
                            }
                            ISaasShareCallback callback = iSaasShareCallback;
                            if (callback != null) {
                                callback.onShareSuccess();
                            }
                        }
                    });
                    return Unit.INSTANCE;
                }
            });
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is rethrown unchanged; the
        // RuntimeException return type exists only so callers can write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
