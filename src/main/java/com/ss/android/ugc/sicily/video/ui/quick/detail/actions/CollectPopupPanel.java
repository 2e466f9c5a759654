/*
 * Shows a collect popup over the bottom comment wrapper of a video detail page and sends its click
 * either to the current user's profile collection tab or to a share-key event. initViews creates
 * the CollectPopupService, positions it and installs CollectPopupAction as its click callback.
 * onSicilyChanged later hands the service each new SicilyStruct, and bindObservers dismisses the
 * popup when the page visibility event fires or when the input or comment panel reports true. View
 * models come from the fragment's ViewModelHolder through two lazies resolved on first use.
 * Methods that call PatchProxy.proxy return early, or return its result, when that result is
 * supported.
 */
package com.ss.android.ugc.sicily.video.ui.quick.detail.actions;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.aweme.view.ViewModelHolder;
import com.ss.android.ugc.core.collect.CollectPopupService;
import com.ss.android.ugc.core.collect.ICollectPopupServiceManager;
import com.ss.android.ugc.core.profile_api.GotoProfileParams;
import com.ss.android.ugc.core.profile_api.ProfileServiceProxy;
import com.ss.android.ugc.core.profile_api.ProfileTabId;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.base.LiveEventViewModel;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;
import com.ss.android.ugc.sicily.video.abtest.DetailVideoCrashConfig;
import com.ss.android.ugc.sicily.video.viewmodel.VideoEventViewModel;
import com.ss.android.ugc.sicily.video.viewmodel.VideoUserViewModel;
import com.ss.android.ugc.sicily.video.ui.quick.detail.BaseDetailFragment;
import com.ss.android.ugc.sicily.video.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class CollectPopupPanel extends BaseDetailFragment {
    /**
     * Used by the static accessors and instance methods of this class; each passes it to
     * PatchProxy.proxy together with its own numeric id.
     */
    public static ChangeQuickRedirect patchRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * Lazily resolves the LiveEventViewModel whose keyed "show_input_panel" and
     * "show_comment_panel" events close the popup; read only through getCommentViewModel.
     */
    public final Lazy commentViewModel;
    /**
     * Assigned in initViews, and bindObservers' callbacks and onSicilyChanged dereference it, so
     * they rely on initViews having run first. It is created with a null struct and receives the
     * real one through setStruct.
     */
    public CollectPopupService collectPopupService;
    /**
     * Lazily resolves the VideoUserViewModel that CollectPopupAction posts its click outcome to;
     * read only through getUserViewModel.
     */
    public final Lazy detailViewModel;

    /**
     * Both lazies use LazyThreadSafetyMode.NONE, so the first getValue must not race across
     * threads; the holder lookup is deferred until that first call, after construction has
     * finished.
     */
    public CollectPopupPanel() {
        @Metadata
        final class InteractionViewModelProvider extends Lambda<VideoUserViewModel> implements Function0<VideoUserViewModel> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final VideoUserViewModel invoke() {
                PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68505);
                if (localPatchProxyResult.isSupported) {
                    return ((VideoUserViewModel) localPatchProxyResult.result);
                }
                return CollectPopupPanel.getRouter(CollectPopupPanel.this).getViewModel(VideoUserViewModel.class);
            }

            public InteractionViewModelProvider() {
                super(0);
            }
        }
        detailViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new InteractionViewModelProvider());
        @Metadata
        final class ProfileViewModelProvider extends Lambda<LiveEventViewModel> implements Function0<LiveEventViewModel> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final LiveEventViewModel invoke() {
                PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68501);
                if (localPatchProxyResult.isSupported) {
                    return ((LiveEventViewModel) localPatchProxyResult.result);
                }
                return CollectPopupPanel.getRouter(CollectPopupPanel.this)
                        .getViewModel(LiveEventViewModel.class);
            }

            public ProfileViewModelProvider() {
                super(0);
            }
        }
        commentViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ProfileViewModelProvider());
    }

    /**
     * These static accessors let the local and anonymous classes reach this panel's inherited
     * members and fields; each one returns PatchProxy's result instead when it is supported.
     */
    public static final SicilyStruct accessStruct(CollectPopupPanel paramCollectPopupPanel) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{paramCollectPopupPanel}, null, patchRedirect, true, 68518);
        if (localPatchProxyResult.isSupported) {
            return ((SicilyStruct) localPatchProxyResult.result);
        }
        return paramCollectPopupPanel.sicilyStruct;
    }

    public static final ViewModelHolder getRouter(CollectPopupPanel paramCollectPopupPanel) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{paramCollectPopupPanel}, null, patchRedirect, true, 68514);
        if (localPatchProxyResult.isSupported) {
            return ((ViewModelHolder) localPatchProxyResult.result);
        }
        return paramCollectPopupPanel.getViewModelHolder();
    }

    public static final Context getContextFor(CollectPopupPanel paramCollectPopupPanel) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{paramCollectPopupPanel}, null, patchRedirect, true, 68516);
        if (localPatchProxyResult.isSupported) {
            return ((Context) localPatchProxyResult.result);
        }
        return paramCollectPopupPanel.getHostContext();
    }

    public static final VideoUserViewModel getDetailViewModelFor(CollectPopupPanel paramCollectPopupPanel) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{paramCollectPopupPanel}, null, patchRedirect, true, 68513);
        if (localPatchProxyResult.isSupported) {
            return ((VideoUserViewModel) localPatchProxyResult.result);
        }
        return paramCollectPopupPanel.getUserViewModel();
    }

    public static final VideoEventViewModel getCommentPanelViewModel(CollectPopupPanel paramCollectPopupPanel) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{paramCollectPopupPanel}, null, patchRedirect, true, 68511);
        if (localPatchProxyResult.isSupported) {
            return ((VideoEventViewModel) localPatchProxyResult.result);
        }
        return paramCollectPopupPanel.getDetailViewModel();
    }

    public static final CollectPopupService getCollectPopupServiceFor(CollectPopupPanel paramCollectPopupPanel) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{paramCollectPopupPanel}, null, patchRedirect, true, 68507);
        if (localPatchProxyResult.isSupported) {
            return ((CollectPopupService) localPatchProxyResult.result);
        }
        return paramCollectPopupPanel.collectPopupService;
    }

    /**
     * Calls super first, then creates the popup service for this fragment's lifecycle owner,
     * positions it over the anchor and wires the click. The struct is passed as null here and
     * supplied later by onSicilyChanged.
     */
    @Override
    public void initViews(Countable paramCountable) {
        if (PatchProxy.proxy(new Object[]{paramCountable}, this, patchRedirect, false, 68509).isSupported) {
            return;
        }
        super.initViews(paramCountable);
        collectPopupService = ICollectPopupServiceManager.Companion.getInstance().getCollectPopupService(getLifecycleOwner(), (SicilyStruct) null);

        View view = findView(R.id.bottom_comment_wrapper);
        int[] arrayOfInt = new int[2];
        arrayOfInt[1] = 0;
        arrayOfInt[0] = 0;
        // Fills arrayOfInt with the wrapper's x and y in window coordinates. The next call uses
        // gravity Gravity.TOP | Gravity.START (8388659) and y = anchor top − 48dp − 2 × 8dp; for
        // example, with dpToPx giving 144 and 24 at density 3 and the wrapper at y 2000, the popup
        // goes to 2000 − 144 − 48 = 1808 px.
        view.getLocationInWindow(arrayOfInt);
        // Place the popup above the anchor view.
        collectPopupService.showAtLocation(view, 8388659, 0,
                arrayOfInt[1] - (ViewUtilsKt.dpToPx(getHostContext(), 48)) - (ViewUtilsKt.dpToPx(getHostContext(), 8)) * 2);
        // Click callback for the popup; Function0.invoke delegates to invoke_2 and returns Unit.
        @Metadata
        final class CollectPopupAction extends Lambda implements Function0 {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object invoke() {
                invoke_2();
                return Unit.INSTANCE;
            }

            @SuppressWarnings("all")
            public final void invoke_2() {
                // Any throwable, including the checked IllegalAccessException below, is passed to
                // rethrow and leaves invoke_2 unchanged.
                try {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68500).isSupported) {
                        return;
                    }
                    // When DetailVideoCrashConfig's crash mock is on, the click throws instead of
                    // navigating, so the failure reaches whoever invoked the callback.
                    if (DetailVideoCrashConfig.instance.isCrashMockEnabled()) {
                        throw new IllegalAccessException("模拟崩溃");
                    }
                    CharSequence localCharSequence = AccountProxy2.shared.currentUid();
                    // A null or empty uid means no signed-in user, and the click then does
                    // nothing.
                    if (localCharSequence != null && (localCharSequence.length() != 0)) {
                        SicilyStruct localSicilyStruct = CollectPopupPanel.accessStruct(CollectPopupPanel.this);
                        UserStruct localAuthor;
                        String str;
                        // The author uid is null when the struct or its author is missing; a
                        // signed-in uid never equals null, so that case takes the profile branch.
                        if ((localSicilyStruct != null)
                                && ((localAuthor = FeedStructKt.getAuthor(localSicilyStruct)) != null)) {
                            str = localAuthor.getUid();
                        } else {
                            str = null;
                        }
                        // Open the current user's collection tab unless they are viewing their own video.
                        if (!Intrinsics.areEqual((Object) localCharSequence, (Object) str)) {
                            ProfileServiceProxy profileService = ProfileServiceProxy.instance;
                            Context localContext = CollectPopupPanel.getContextFor(CollectPopupPanel.this);
                            UserStruct localUserStruct = AccountProxy2.shared.currentUser();
                            GotoProfileParams localGotoProfileParams = new GotoProfileParams();
                            // Selects the collection tab, by its ProfileTabId value, on the
                            // current user's profile.
                            localGotoProfileParams.tabIndex = ProfileTabId.COLLECTION.getValue();
                            profileService.gotoProfile(localContext, localUserStruct, localGotoProfileParams);
                            // postValue delivers the ("collect_popup", uid) pair later on the main
                            // thread, after gotoProfile has already been called.
                            CollectPopupPanel.getDetailViewModelFor(CollectPopupPanel.this).pairLiveData
                                    .postValue(new Pair("collect_popup", localCharSequence));
                        } else {
                            // setValue delivers "collect_popup" synchronously, so this branch has
                            // to run on the main thread.
                            CollectPopupPanel.getDetailViewModelFor(CollectPopupPanel.this).shareKeyLiveData
                                    .setValue("collect_popup");
                        }
                    }
                    return;
                } catch (Throwable throwable) {
                    throw rethrow(throwable);
                }
            }

            public CollectPopupAction() {
                super(0);
            }

            /**
             * Casts to the caller's inferred T so a checked throwable can be thrown without being
             * declared; it never returns, and the throw at the call site only marks the catch
             * block as ending.
             */
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
        // The callback captures this panel, so each click reads the struct that is current at
        // click time through accessStruct.
        collectPopupService.setOnClickCallback(new CollectPopupAction());
    }

    /**
     * The first call triggers the holder lookup inside the detailViewModel lazy.
     */
    private VideoUserViewModel getUserViewModel() {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 68508);
        if (localPatchProxyResult.isSupported) {
            return ((VideoUserViewModel) localPatchProxyResult.result);
        }
        return (VideoUserViewModel) detailViewModel.getValue();
    }

    private LiveEventViewModel getCommentViewModel() {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 68517);
        if (localPatchProxyResult.isSupported) {
            return ((LiveEventViewModel) localPatchProxyResult.result);
        }
        return (LiveEventViewModel) commentViewModel.getValue();
    }

    /**
     * Each observer is tied to getLifecycleOwner and only dismisses the popup, relying on
     * collectPopupService from initViews.
     */
    @Override
    public void bindObservers() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 68512).isSupported) {
            return;
        }
        // Any page-visible value, true or false, dismisses the popup.
        getDetailViewModel().pageVisibleEvent.observe(getLifecycleOwner(), new Observer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(Object obj) {
                handle((Boolean) obj);
            }

            public final void handle(Boolean paramBoolean) {
                if (PatchProxy.proxy(new Object[]{paramBoolean}, this, changeQuickRedirect, false, 68502)
                        .isSupported) {
                    return;
                }
                CollectPopupPanel.getCollectPopupServiceFor(CollectPopupPanel.this).dismiss();
            }

        });
        // A posted value of true, meaning the panel opened, leads to a dismiss.
        getCommentViewModel().observe(getLifecycleOwner(), "show_input_panel", new Observer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(Object obj) {
                handle((Boolean) obj);
            }

            public final void handle(Boolean paramBoolean) {
                if (PatchProxy.proxy(new Object[]{paramBoolean}, this, changeQuickRedirect, false, 68503)
                        .isSupported) {
                    return;
                }
                // areEqual treats null and false alike here, so only Boolean true dismisses.
                if (Intrinsics.areEqual(paramBoolean, Boolean.valueOf(true))) {
                    CollectPopupPanel.getCollectPopupServiceFor(CollectPopupPanel.this).dismiss();
                }
            }

        });
        // Same rule as the input panel: a comment panel opening, reported as true, closes the
        // popup.
        getCommentViewModel().observe(getLifecycleOwner(), "show_comment_panel", new Observer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(Object obj) {
                handle((Boolean) obj);
            }

            public final void handle(Boolean paramBoolean) {
                if (PatchProxy.proxy(new Object[]{paramBoolean}, this, changeQuickRedirect, false, 68504)
                        .isSupported) {
                    return;
                }
                if (Intrinsics.areEqual(paramBoolean, Boolean.valueOf(true))) {
                    CollectPopupPanel.getCollectPopupServiceFor(CollectPopupPanel.this).dismiss();
                }
            }

        });
    }

    /**
     * Forwards each new struct to the popup service after super has handled it;
     * collectPopupService must already exist from initViews.
     */
    @Override
    public void onSicilyChanged(SicilyStruct paramSicilyStruct) {
        if (PatchProxy.proxy(new Object[]{paramSicilyStruct}, this, patchRedirect, false, 68510).isSupported) {
            return;
        }
        super.onSicilyChanged(paramSicilyStruct);
        collectPopupService.setStruct(paramSicilyStruct);
    }

    /**
     * Empty companion; the DefaultConstructorMarker constructor only delegates to the no-argument
     * one.
     */
    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
