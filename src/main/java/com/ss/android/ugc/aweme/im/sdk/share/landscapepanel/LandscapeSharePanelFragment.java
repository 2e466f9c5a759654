/*
 * Shows a dialog anchored to the end edge for picking contacts to share a SharePackage with, then
 * hands the package and the chosen members to the message senders. Companion.show packs the
 * request into arguments. onCreateView reads them, wires the views and subscribes to a
 * RelationMemberListViewModel: its member list feeds the adapter, and its selection drives the
 * head list, the confirm button and a height animation. The title bar's right action fades the
 * content and slides in a GroupListFragment child, which reports back through accept so its picks
 * are merged into the model. Confirming sends the package and dismisses the dialog.
 */
package com.ss.android.ugc.aweme.im.sdk.share.landscapepanel;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.sugar.input.ImDensityUtils;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.ies.dmt.ui.widget.DmtDefaultView;
import com.bytedance.ies.dmt.ui.widget.DmtStatusView;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.ies.dmt.ui.widget.EmptyStatus;
import com.bytedance.ies.im.core.api.util.ImUtils;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.im.core.client.constants.ConversationType;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.utils.DpUtils;
import com.ss.android.ugc.aweme.im.sdk.abtest.BindPhoneMsgSender;
import com.ss.android.ugc.aweme.im.sdk.abtest.EmojiSendCallback;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.relations.RelationActionFactory;
import com.ss.android.ugc.aweme.im.sdk.relations.SectionHeaderDecoration;
import com.ss.android.ugc.aweme.im.sdk.relations.adapter.LoadMoreAdapter;
import com.ss.android.ugc.aweme.im.sdk.relations.c.MemberListPresenter;
import com.ss.android.ugc.aweme.im.sdk.relations.viewmodel.RelationMemberListViewModel;
import com.ss.android.ugc.aweme.im.sdk.share.helper.ShareMessageFactory;
import com.ss.android.ugc.aweme.im.sdk.share.helper.ShareMessageSender;
import com.ss.android.ugc.aweme.im.sdk.share.panel.FadingEdgeRecyclerView;
import com.ss.android.ugc.aweme.im.sdk.utils.ChatLogUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.ClickDebouncer;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.sdk.widget.ImTextTitleBar;
import com.ss.android.ugc.aweme.sharer.ui.SharePackage;

import imsaas.com.ss.android.ugc.aweme.im.service.model.ContactChooseParams;
import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMConversation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.UUID;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TypeCastException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Implements IntentConsumer so the GroupListFragment child it opens can return its result through
 * accept.
 */
public class LandscapeSharePanelFragment extends DialogFragment
        implements IntentConsumer {
    public static ChangeQuickRedirect quickRedirect;

    public static final Companion Companion = new Companion(null);
    /**
     * Lazily created map from view id to found view, filled by findCachedView and emptied in
     * onDestroyView.
     */
    public HashMap viewCache;
    public DmtTextView confirmView;
    public BaseContent content;
    public ViewGroup groupLayout;
    public String noticeText;
    public FadingEdgeRecyclerView recyclerView;
    public View rootView;
    public DmtStatusView statusView;
    public List<? extends SharePackage> sharePackageList;
    public SectionHeaderDecoration memberRelations;
    public SelectedMemberHeadListView selectedHeadList;
    /**
     * Contacts preselected by the caller's arguments; a LinkedHashSet keeps their insertion order
     * when they are handed to the view model.
     */
    public LinkedHashSet<IMContact> selectedContacts;
    /**
     * Package being shared; parseArguments falls back to the first entry of sharePackageList when
     * no single package was given.
     */
    public SharePackage sharePackage;
    public ImTextTitleBar titleBar;
    /**
     * Builds the contact adapter on first use of adapter$delegate.
     */
    public final RelationActionFactory contactLoader;
    public final Lazy adapter$delegate;
    /**
     * Holds the selection seen by the last updateSelectedContacts call, so that only newly added
     * contacts are reported.
     */
    public final Lazy pendingContacts$delegate;
    /**
     * Resolved on first use with this fragment as owner, so the model lives in this fragment's
     * store.
     */
    public final Lazy activityViewModel$delegate;
    /**
     * List type 20 is pushed to the view model in onCreateView and given to the adapter factory;
     * the group list child is opened with 21.
     */
    public int memberListType;

    public static final class Companion {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds the fragment with the request packed into arguments and shows it as a dialog. The
         * context must be a FragmentActivity, otherwise the cast throws ClassCastException.
         */
        public final void show(Context context, ContactChooseParams params) {
            if (PatchProxy.proxy(new Object[]{context, params}, this, changeQuickRedirect, false, 28079).isSupported) {
                return;
            }
            FragmentManager supportFragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
            LandscapeSharePanelFragment landscapeSharePanelFragment = new LandscapeSharePanelFragment();
            Bundle bundle = new Bundle();
            if (params.shareContent != null) {
                bundle.putSerializable("share_content", params.shareContent);
            }
            if (params.sharePackage != null) {
                bundle.putParcelable("share_package", params.sharePackage);
            }
            if (params.sharePackageList != null) {
                // putParcelableArrayList needs an ArrayList, so the package list is copied into
                // one.
                ArrayList packages = new ArrayList<>();
                packages.addAll(params.sharePackageList);
                bundle.putParcelableArrayList("share_package_list", packages);
            }
            // Written even when false, unlike the optional values around it.
            bundle.putBoolean("key_share_create_group_select", params.shareCreateGroupSelect);
            if (params.selectedContacts != null) {
                bundle.putSerializable("key_selected_contact", params.selectedContacts);
            }
            if (!TextUtils.isEmpty(params.sessionId)) {
                bundle.putString("session_id", params.sessionId);
            }
            if (!TextUtils.isEmpty(params.enterMethod)) {
                bundle.putString("key_enter_method", params.enterMethod);
            }
            // Zero means no forwarded message; parseArguments reads a missing key as zero too.
            if (params.forwardOriginMsgId != 0L) {
                bundle.putLong("forward_origin_msgid", params.forwardOriginMsgId);
            }
            landscapeSharePanelFragment.setArguments(bundle);
            // Showing goes through the activity's support fragment manager under a fixed tag.
            landscapeSharePanelFragment.show(supportFragmentManager, "SideSlipDialogFragment");
        }
    }

    public final ImTextTitleBar getTitleBar() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28139);
        if (result.isSupported) {
            return (ImTextTitleBar) result.result;
        }
        return titleBar;
    }

    public final SelectedMemberHeadListView getSelectedHeadList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28118);
        if (result.isSupported) {
            return (SelectedMemberHeadListView) result.result;
        }
        return selectedHeadList;
    }

    /**
     * Dismisses the dialog; the title bar's left action leads here.
     */
    public void exitPanel() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28112).isSupported) {
            return;
        }
        dismiss();
    }

    @Override
    public void onDetach() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28114).isSupported) {
            return;
        }
        super.onDetach();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28131).isSupported) {
            return;
        }
        super.onResume();
    }

    /**
     * Sets up three lazy values; none is computed until its getter is first called.
     */
    public LandscapeSharePanelFragment() {
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(RelationMemberListViewModel.class);
        // The model class also serves as the key class, so the store key is
        // RelationMemberListViewModel's own class name.
        activityViewModel$delegate = LazyKt.lazy(new ActivityViewModelInitializer(viewModelClass, this, viewModelClass));
        memberListType = 20;
        // Starts as an empty mutable list from the shared MemberListInitializer.
        pendingContacts$delegate = LazyKt.lazy(MemberListInitializer.INSTANCE);
        contactLoader = new RelationActionFactory();
        // Builds the adapter on the first getAdapter call, reading memberListType at that moment;
        // later changes to the field do not reach an adapter already built.
        final class AdapterInitializer extends Lambda<LoadMoreAdapter<IMContact>>
                implements Function0<LoadMoreAdapter<IMContact>> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final LoadMoreAdapter<IMContact> invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28091);
                if (result.isSupported) {
                    return (LoadMoreAdapter<IMContact>) result.result;
                }
                RelationActionFactory factory = LandscapeSharePanelFragment.this.contactLoader;
                LandscapeSharePanelFragment fragment = LandscapeSharePanelFragment.this;
                // Kotlin default-argument call: only the fourth parameter is left to its default
                return RelationActionFactory.createRelationAction$default(factory, fragment, fragment, fragment.memberListType, null, 8, null);
            }

            public AdapterInitializer() {
                super(0);
            }
        }
        adapter$delegate = LazyKt.lazy(new AdapterInitializer());
    }

    /**
     * Reads the string through the application context, so it works even when this fragment has no
     * context.
     */
    public final String getTitleString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28130);
        if (result.isSupported) {
            return (String) result.result;
        }
        return AppContextManager.INSTANCE.getApplicationContext().getResources().getString(2131756904);
    }

    /**
     * Fades the share content from full to 20% opacity over 200 ms and hides it at the end. The
     * group list is opened at the same time, not after the fade. Does nothing when the fragment
     * has no context.
     */
    public void fadeOutLayout() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28104).isSupported) {
            return;
        }
        if (getContext() != null) {
            AlphaAnimation fadeOutAnimation = new AlphaAnimation(1.0f, 0.2f);
            fadeOutAnimation.setDuration(200L);
            fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Once the fade ends, the content is made INVISIBLE, not GONE, so it keeps its
                // space while the group list is shown.
                @Override
                public void onAnimationEnd(Animation animation) {
                    if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 28094).isSupported) {
                        return;
                    }
                    ((LinearLayout) LandscapeSharePanelFragment.this.findCachedView(R.id.landscape_share_content)).setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationStart(Animation animation) {
                }
            });
            LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.landscape_share_content);
            linearLayout.startAnimation(fadeOutAnimation);
            // Runs right after the fade starts, so the slide-in of the group list and the fade
            // overlap.
            showGroupListFragment();
        }
    }

    /**
     * First call resolves the model through ActivityViewModelInitializer; later calls return the
     * same instance, which may be null.
     */
    public final RelationMemberListViewModel getRelationViewModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28121);
        if (result.isSupported) {
            return (RelationMemberListViewModel) result.result;
        }
        return (RelationMemberListViewModel) activityViewModel$delegate.getValue();
    }

    /**
     * Seeds the model with the preselected contacts, then binds the two LiveData streams to this
     * fragment's lifecycle. Finally it sets the select and search modes. It runs after
     * parseArguments so that selectedContacts is already filled in.
     */
    private final void observeViewModel() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28100).isSupported) {
            return;
        }
        LinkedHashSet<IMContact> linkedHashSet = selectedContacts;
        if (linkedHashSet != null) {
            RelationMemberListViewModel relationViewModel = getRelationViewModel();
            if (relationViewModel != null) {
                // Preselected contacts go in before the observers are attached, so the first
                // selection update can already contain them.
                relationViewModel.toggleSelectMembers(CollectionsKt.toList(linkedHashSet));
            }
        }
        MemberListPresenter presenter = getRelationViewModel();
        if (presenter != null) {
            LiveData mMemberList = presenter.mMemberList;
            if (mMemberList != null) {
                // Each new member list replaces the adapter contents and switches between the list
                // and the empty state.
                mMemberList.observe(this, new Observer() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onChanged(Object value) {
                        onMembersChanged((List) value);
                    }

                    public final void onMembersChanged(List<? extends IMContact> list) {
                        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 28084).isSupported) {
                            return;
                        }
                        LandscapeSharePanelFragment.this.showMembers(list);
                    }
                });
            }
        }
        MemberListPresenter presenter1 = getRelationViewModel();
        if (presenter1 != null) {
            LiveData mSelectedMember = presenter1.mSelectedMember;
            if (mSelectedMember != null) {
                // Each selection change drives updateMembers, which animates the head list and
                // relabels the confirm button.
                mSelectedMember.observe(this, new Observer() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onChanged(Object value) {
                        onSelectedChanged((List) value);
                    }

                    public final void onSelectedChanged(List<? extends IMContact> list) {
                        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 28085).isSupported) {
                            return;
                        }
                        LandscapeSharePanelFragment.this.updateMembers(list);
                    }
                });
            }
        }
        MemberListPresenter presenter2 = getRelationViewModel();
        if (presenter2 != null) {
            // The mode values are passed straight to the presenter, which interprets them.
            presenter2.setCurrentSelectMode(3);
        }
        MemberListPresenter presenter3 = getRelationViewModel();
        if (presenter3 != null) {
            presenter3.setCurrentSearchMode(0);
        }
    }

    /**
     * Wires the confirm button, the title bar actions and the member list. It needs the views
     * found in onCreateView first, and it builds the lazy adapter on its first getAdapter call.
     */
    private final void initViews() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28098).isSupported) {
            return;
        }
        SelectedMemberHeadListView selectedMemberHeadListView = selectedHeadList;
        if (selectedMemberHeadListView != null) {
            // The head list reads and changes selection through the same view model as this
            // fragment.
            selectedMemberHeadListView.setListViewModel(getRelationViewModel());
        }

        confirmView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28088).isSupported) {
                    return;
                }
                // Goes through the static onConfirm into sendSharePackage.
                onConfirm(LandscapeSharePanelFragment.this);
            }
        });
        ViewGroup.LayoutParams layoutParams = titleBar.getTitleLayout().getLayoutParams();
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the title takes only the width of its
        // text.
        layoutParams.width = -2;
        titleBar.getTitleLayout().setLayoutParams(layoutParams);
        titleBar.setOnTitlebarClickListener(new ImTextTitleBar.TitleBarClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLeftClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28089).isSupported) {
                    return;
                }
                ClickDebouncer debouncer = ClickDebouncer.INSTANCE;
                ImTextTitleBar imTextTitleBar = LandscapeSharePanelFragment.this.getTitleBar();
                if (imTextTitleBar == null) {
                    Intrinsics.throwNpe();
                }
                // Taps on the left view less than 500 ms apart are dropped, so only the first one
                // closes the panel.
                if (!debouncer.isRapidClick(imTextTitleBar.getLeftView(), 500L)) {
                    exitPanel();
                }
            }

            @Override
            public void onRightClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28090).isSupported) {
                    return;
                }
                ClickDebouncer debouncer = ClickDebouncer.INSTANCE;
                ImTextTitleBar imTextTitleBar = LandscapeSharePanelFragment.this.getTitleBar();
                if (imTextTitleBar == null) {
                    Intrinsics.throwNpe();
                }
                // The right action uses a 1000 ms window, so a double tap does not start the fade
                // and the group list transaction twice.
                if (!debouncer.isRapidClick(imTextTitleBar.getRightView(), 1000L)) {
                    fadeOutLayout();
                }
            }

            @Override
            public void onTitleClick() {
            }

            @Override
            public void onSubtitleClick() {
            }

            @Override
            public void onExtraClick() {
            }
        });

        // Uses a vertical LinearLayoutManager bound to the lazily built adapter.
        FadingEdgeRecyclerView recycler = this.recyclerView;
        Context context = recycler.getContext();
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(getAdapter());
        recycler.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Swallows touches on the top 32dp while the section header is shown
            @Override
            public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent event) {
                Object[] args = new Object[2];
                boolean close = false;
                args[0] = view;
                args[1] = event;
                PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 28087);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                SectionHeaderDecoration decoration = LandscapeSharePanelFragment.this.memberRelations;
                if (decoration != null && decoration.headerVisible) {
                    // At a density of 3 the 32dp band is 96 px, so a touch with y of 50 is
                    // intercepted while a touch with y of 120 reaches the list.
                    float threshold = UIUtils2.dip2Px(view.getContext(), 32.0f);
                    if (event.getY() < threshold) {
                        close = true;
                    }
                }
                return close;
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disable) {
            }

            @Override
            public void onTouchEvent(RecyclerView view, MotionEvent event) {
                if (PatchProxy.proxy(new Object[]{view, event}, this, changeQuickRedirect, false, 28086).isSupported) {
                    return;
                }
            }
        });
    }

    /**
     * Shows the notice text under the title only when one came in the package extras; null or
     * empty text leaves the title bar unchanged.
     */
    private final void applyHint() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28101).isSupported) {
            return;
        }
        String str = this.noticeText;
        if (str == null || str.length() == 0) {
            return;
        }
        titleBar.setHint(str);
        ViewGroup.LayoutParams layoutParams = titleBar.getHintTextView().getLayoutParams();
        if (layoutParams == null) {
            // The hint's layout params must exist and be LinearLayout params, or this throw or the
            // cast below fails.
            throw new TypeCastException("null cannot be cast to non-null type");
        }
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) layoutParams;
        // The negative margin pulls the hint up by 1dp, toward the title.
        layoutParams2.topMargin = -DpUtils.dpToPx(1.0d);
        titleBar.getHintTextView().setLayoutParams(layoutParams2);
        // setTextSize with a float takes scaled pixels, so the title is set to 15sp while a hint
        // is shown.
        titleBar.getTitleTextView().setTextSize(15.0f);
    }

    /**
     * Rebuilds the status view with a new empty view on every call. It then resets it and shows
     * the empty state with the given title and description.
     */
    private final void showEmptyState() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28113).isSupported) {
            return;
        }
        DmtStatusView statusView2 = this.statusView;
        Context context = getContext();
        DmtStatusView.Builder builder = new DmtStatusView.Builder(context);
        Context context2 = getContext();
        DmtDefaultView view = new DmtDefaultView(context2);
        view.setStatus(new EmptyStatus.Builder(view.getContext()).setTitle(2131756283).setDescription(2131756282).status);
        view.applyStyle(Boolean.valueOf(true));
        statusView2.setBuilder(builder.setEmptyView(view));
        this.statusView.reset();
        this.statusView.showEmpty();
    }

    /**
     * Sends the package to the currently selected members. With no selection it shows a toast and
     * stops; without a package it stops silently. Otherwise it tags and logs the share and hands
     * sending to a BindPhoneMsgSender, whose callback builds and sends the messages and then
     * dismisses the dialog.
     */
    private final void sendSharePackage() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28116).isSupported) {
            return;
        }
        MemberListPresenter presenter = getRelationViewModel();
        List selectedMemberList = presenter != null ? presenter.getSelectMemberList() : null;
        // A null or empty selection only shows the toast; the dialog stays open.
        if (selectedMemberList == null || selectedMemberList.isEmpty()) {
            DmtToast.makeText(getContext(), 2131755530).show();
            return;
        }
        SharePackage pkg = sharePackage;
        if (pkg == null) {
            return;
        }
        if (ImUtils.isNotEmpty((Collection) selectedMemberList)) {
            // Marks the package extras with the chat_list platform before it is logged and sent.
            pkg.extras.putString("platform", "chat_list");
        }
        SharePackage currentPackage = sharePackage;
        if (currentPackage == null) {
            Intrinsics.throwNpe();
        }
        if (selectedMemberList == null) {
            Intrinsics.throwNpe();
        }
        // The log receives its own mutable copy of the selection.
        ChatLogUtils.shareEpisodeToChat(currentPackage, CollectionsKt.toMutableList((Collection) selectedMemberList));
        Context applicationContext = getContext();
        BindPhoneMsgSender mSender = new BindPhoneMsgSender(applicationContext, new EmojiSendCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void sendMsg() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28081).isSupported) {
                    return;
                }
                // One request id is made per send, and buildMessages and send both receive it.
                String requestId = UUID.randomUUID().toString();
                List members = selectedMemberList;
                if (members == null) {
                    Intrinsics.throwNpe();
                }
                List shareList = CollectionsKt.toMutableList((Collection) members);
                SharePackage pkg = sharePackage;
                if (pkg == null) {
                    Intrinsics.throwNpe();
                }
                ShareMessageFactory.buildMessages(requestId, pkg, shareList);
                ShareMessageSender.send(shareList, "", sharePackage, null, requestId);
                // Dismissal happens only inside the callback, so the panel stays open until the
                // sender calls sendMsg.
                LandscapeSharePanelFragment.this.dismiss();
            }
        });
        mSender.sendMsg();
    }

    /**
     * Opens the group list as a child fragment in its container, or shows it again if a fragment
     * with its tag already exists. A new one starts with only the selected group chats preselected
     * and a cap derived from the current selection.
     */
    private final void showGroupListFragment() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28109).isSupported) {
            return;
        }
        FragmentManager childFragmentManager = getChildFragmentManager();
        // An existing fragment keeps its old arguments; the limit and preselection below are
        // worked out only when a new fragment is created.
        Fragment fragment = childFragmentManager.findFragmentByTag("LandscapeGroupList");
        boolean exists = false;
        List list;
        if (fragment == null) {
            Bundle bundle = new Bundle();
            MemberListPresenter presenter = getRelationViewModel();
            List source;
            ArrayList stList;
            if (presenter != null && (source = presenter.getSelectMemberList()) != null) {
                // Only group conversations are handed over to the group list
                stList = new ArrayList();
                Iterator iterator = source.iterator();
                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    IMContact conv = (IMContact) element;
                    if (conv instanceof IMConversation && ((IMConversation) conv).getConversationType() == ConversationType.GROUP_CHAT) {
                        stList.add(element);
                    }
                }
            } else {
                stList = new ArrayList();
            }
            list = (List) stList;
            MemberListPresenter selectMemberList = getRelationViewModel();
            if (selectMemberList != null) {
                // The cap is 10 minus the selected contacts that are not group chats. For example,
                // with 4 selected of which 1 is a group, the limit is 10 - (4 - 1) = 7. With no
                // view model, the key is left out.
                bundle.putInt("key_number_limit", selectMemberList.getSelectedMemberCount() >= list.size()
                        ? 10 - (selectMemberList.getSelectedMemberCount() - list.size()) : 10);
            }
            // Passed as a LinkedHashSet, the same type the fragment itself reads from
            // key_selected_contact.
            bundle.putSerializable("key_selected_contact", new LinkedHashSet<>(list));
            bundle.putInt("key_member_list_type", 21);
            GroupListFragment groupListFragment = new GroupListFragment();
            fragment = groupListFragment;
            fragment.setArguments(bundle);
            // Lets the group list return its result through accept.
            groupListFragment.setIntentConsumer((IntentConsumer) this);
        } else {
            exists = true;
        }
        // The same slide-in and slide-out pair is used for both the entering and leaving
        // animations and for the back-stack pop.
        FragmentTransaction transaction = childFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_right);
        // Both paths go on the back stack, so Back removes or hides the group list before it
        // dismisses the dialog. commitAllowingStateLoss lets the commit run even after state has
        // been saved.
        if (exists) {
            transaction.show(fragment).addToBackStack((String) null).commitAllowingStateLoss();
        } else {
            transaction.add(R.id.landscape_group_list_container, fragment, "LandscapeGroupList").addToBackStack((String) null).commitAllowingStateLoss();
        }
    }

    /**
     * Reads the arguments written by Companion.show. Entries of the wrong type become null, and
     * without arguments every field keeps its default.
     */
    private final void parseArguments() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28120).isSupported) {
            return;
        }
        Bundle args = this.getArguments();
        if (args != null) {
            Object data = args.getParcelable("share_package");
            // The instanceof check turns a missing or wrong-typed entry into null instead of
            // throwing ClassCastException.
            sharePackage = (SharePackage) (data instanceof SharePackage ? data : null);
            Object maybeInstance = args.getSerializable("key_selected_contact");
            selectedContacts = (LinkedHashSet) (maybeInstance instanceof LinkedHashSet ? maybeInstance : null);
            sharePackageList = args.getParcelableArrayList("share_package_list");
            // Only when no single package was given and the list has entries; getOrNull keeps
            // index 0 from throwing.
            if (sharePackage == null && ImUtils.isNotEmpty((Collection) sharePackageList)) {
                List<? extends SharePackage> sharePackageList2 = sharePackageList;
                sharePackage = sharePackageList2 != null ? CollectionsKt.getOrNull(sharePackageList2, 0) : null;
            }
            SharePackage pkg = sharePackage;
            if (pkg != null) {
                // The selection screen is reported once per parse, and only when there is a
                // package.
                ImEventTracker.getInstance().trackContactSelect(pkg, null, true, false, "chat_list");
                noticeText = pkg.extras.getString("im_share_notice_text");
            }
            Object data2 = args.getSerializable("share_content");
            content = (BaseContent) (data2 instanceof BaseContent ? data2 : null);
            // Bundle.getLong gives 0 when the key is absent, so a share without a forwarded
            // message passes 0.
            long originMsgUuid = args.getLong("forward_origin_msgid");
            BaseContent.wrapForward(content, originMsgUuid);
        }
    }

    /**
     * Static entry used by the confirm button's click listener.
     */
    public static final void onConfirm(LandscapeSharePanelFragment shareContactsFragmentLandscape) {
        if (PatchProxy.proxy(new Object[]{shareContactsFragmentLandscape}, null, quickRedirect, true, 28108).isSupported) {
            return;
        }
        shareContactsFragmentLandscape.sendSharePackage();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, quickRedirect, false, 28095).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // setStyle has to be called before the dialog is built in onCreateDialog, so it runs here
        // in onCreate.
        setStyle(1, 2131821450);
    }

    /**
     * Reports a contact that was just added to the selection; does nothing when there is no
     * package.
     */
    private final void shareToContact(IMContact iMContact) {
        if (PatchProxy.proxy(new Object[]{iMContact}, this, quickRedirect, false, 28119).isSupported) {
            return;
        }
        SharePackage pkg = sharePackage;
        if (pkg == null) {
            return;
        }
        ImEventTracker.getInstance().trackContactSelect(pkg, iMContact, false, false, "chat_list");
    }

    /**
     * Builds the string returned by toString, for example fragment(Name), activity(null),
     * toString(Name@1a2b) when the fragment is detached.
     */
    public static String describe(LandscapeSharePanelFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, quickRedirect, true, 28111);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Uses defaultToString, which reaches Object's toString; calling toString here would
        // recurse back into describe forever.
        String toStr = fragment.defaultToString();
        FragmentActivity activity = fragment.getActivity();
        String activityName = activity != null ? activity.getClass().getName() : "null";
        return "fragment(" + fragment.getClass().getName() + "), activity(" + activityName + "), toString(" + toStr + ')';
    }

    /**
     * Animates the head list's height between 0 and 52dp over 300 ms when the selection switches
     * between empty and non-empty. groupLayout's visibility still shows the previous state,
     * because updateMembers changes it only after calling this. Other changes leave the height
     * alone.
     */
    private final void updateViewState(List<? extends IMContact> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, quickRedirect, false, 28126).isSupported) {
            return;
        }
        if (list == null || list.isEmpty()) {
            // The selection became empty while the group was shown, so the height goes from 52dp
            // to 0 and the divider is hidden.
            if (groupLayout.getVisibility() == View.VISIBLE) {
                ViewGroup.LayoutParams layoutParams = selectedHeadList.getLayoutParams();
                selectedHeadList.setVisibility(View.VISIBLE);
                findCachedView(R.id.landscape_selected_divider).setVisibility(View.GONE);
                ValueAnimator querySelectedHeadAppearanceAnimator = ValueAnimator.ofFloat(new float[]{1.0f, 0.0f}).setDuration(300L);
                querySelectedHeadAppearanceAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                        if (PatchProxy.proxy(new Object[]{valueAnimator}, this, changeQuickRedirect, false, 28082)
                                .isSupported) {
                            return;
                        }
                        Object animatedValue = valueAnimator.getAnimatedValue();
                        if (animatedValue == null) {
                            throw new TypeCastException("null cannot be cast to non-null type");
                        }
                        float fillValue = (Float) animatedValue;
                        Context context = getContext();
                        // The height is 52dp scaled by the animated value. At a density of 2 and a
                        // value of 0.5 that is 104 px × 0.5 = 52 px. The application context
                        // covers a detached fragment.
                        layoutParams.height = (int) (UIUtils2.dip2Px(context == null
                                ? AppContextManager.INSTANCE.getApplicationContext() : context, 52.0f) * fillValue);
                        getSelectedHeadList().setLayoutParams(layoutParams);
                    }
                });
                querySelectedHeadAppearanceAnimator.start();
                return;
            }
        }

        if (list != null && !list.isEmpty()) {
            // The first contact was just selected while the group was hidden, so the height goes
            // from 0 to 52dp and the divider is shown.
            if (groupLayout.getVisibility() == View.GONE) {
                ViewGroup.LayoutParams layoutParams = selectedHeadList.getLayoutParams();
                selectedHeadList.setVisibility(View.VISIBLE);
                findCachedView(R.id.landscape_selected_divider).setVisibility(View.VISIBLE);
                ValueAnimator showSelectedHeadAppearanceAnimator = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f}).setDuration(300L);
                showSelectedHeadAppearanceAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                        if (PatchProxy.proxy(new Object[]{valueAnimator}, this, changeQuickRedirect, false, 28083)
                                .isSupported) {
                            return;
                        }
                        Object animatedValue = valueAnimator.getAnimatedValue();
                        if (animatedValue == null) {
                            throw new TypeCastException("null cannot be cast to non-null type");
                        }
                        float drawValue = (Float) animatedValue;
                        Context context = getContext();
                        layoutParams.height = (int) (UIUtils2.dip2Px(context == null
                                ? AppContextManager.INSTANCE.getApplicationContext() : context, 52.0f) * drawValue);
                        getSelectedHeadList().setLayoutParams(layoutParams);
                    }
                });
                showSelectedHeadAppearanceAnimator.start();
            }
        }
    }

    /**
     * Builds the platform dialog and configures its window as a full-height side panel with a
     * transparent background and custom enter and exit animations. Every window call is guarded,
     * since getWindow can return null.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{savedInstanceState}, this, quickRedirect, false, 28136);
        if (result.isSupported) {
            return (Dialog) result.result;
        }
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window softInputWindow = dialog.getWindow();
        if (softInputWindow != null) {
            softInputWindow.setSoftInputMode(3);
        }
        Window backgroundWindow = dialog.getWindow();
        if (backgroundWindow != null) {
            // A ColorDrawable of 0 is fully transparent, so only the inflated layout is drawn.
            backgroundWindow.setBackgroundDrawable(new ColorDrawable(0));
        }
        Window barsWindow = dialog.getWindow();
        if (barsWindow != null) {
            barsWindow.clearFlags(67108864);
            barsWindow.addFlags(-2147483648);
            // requestFeature must run before the dialog gets content, which onCreateDialog allows
            // because content is set afterwards.
            barsWindow.requestFeature(1);
            barsWindow.setNavigationBarColor(0);
            barsWindow.getDecorView().setSystemUiVisibility(516);
        }
        Window gravityWindow = dialog.getWindow();
        if (gravityWindow != null) {
            // Anchors the window to the bottom and end edges, so in landscape it opens as a panel
            // on the end side.
            gravityWindow.setGravity(Gravity.BOTTOM | Gravity.END);
        }
        Window layoutWindow = dialog.getWindow();
        if (layoutWindow != null) {
            // -2 and -1 are WRAP_CONTENT and MATCH_PARENT: the window is as wide as its content
            // and as tall as the screen.
            layoutWindow.setLayout(-2, -1);
        }
        Window animationWindow = dialog.getWindow();
        if (animationWindow != null) {
            WindowManager.LayoutParams layoutParams = animationWindow.getAttributes();
            if (layoutParams != null) {
                layoutParams.windowAnimations = R.style.im_group_manager_window_animation;
            }
        }
        // Touches outside the window and the back key both cancel the dialog.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        return dialog;
    }

    /**
     * Called for each new member list. A non-empty list hides the status view, and a null or empty
     * one shows the empty state. The title is reset and the list goes to the adapter either way.
     */
    public final void showMembers(List<? extends IMContact> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, quickRedirect, false, 28124).isSupported) {
            return;
        }
        if (list != null && !list.isEmpty()) {
            statusView.setVisibility(View.GONE);
        } else {
            showEmptyState();
        }
        titleBar.setTitle(getTitleString());
        getAdapter().submitList(list);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, quickRedirect, false, 28102);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Inflated without attaching, as onCreateView requires; the dialog attaches it later.
        rootView = inflater.inflate(R.layout.im_landscape_share_panel, container, false);
        // The outside area inside the layout also dismisses, next to the window's own cancel on
        // outside touch.
        rootView.findViewById(R.id.landscape_share_outside).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28093).isSupported) {
                    return;
                }
                LandscapeSharePanelFragment.this.dismiss();
            }
        });

        titleBar = (ImTextTitleBar) rootView.findViewById(R.id.im_title_bar);
        titleBar.getTitleTextView().setTypeface(Typeface.defaultFromStyle(0));
        selectedHeadList = (SelectedMemberHeadListView) rootView.findViewById(R.id.landscape_selected_head_list);
        recyclerView = (FadingEdgeRecyclerView) rootView.findViewById(R.id.member_list_recycler);
        groupLayout = (LinearLayout) rootView.findViewById(R.id.landscape_group_layout);
        confirmView = (DmtTextView) rootView.findViewById(R.id.landscape_share_confirm);
        statusView = (DmtStatusView) rootView.findViewById(R.id.dmt_status_view);
        // The order matters: the views must be found before initViews uses them. parseArguments
        // fills noticeText and selectedContacts for applyHint and observeViewModel, and the model
        // is set up before refresh loads members.
        parseArguments();
        initViews();
        applyHint();
        observeViewModel();
        RelationMemberListViewModel viewModel = getRelationViewModel();
        if (viewModel != null) {
            // List type, package and content are pushed before refresh so the first load uses
            // them.
            viewModel.memberListType = memberListType;
            viewModel.setSharePackage(sharePackage);
            viewModel.baseContent = content;
        }
        MemberListPresenter presenter = getRelationViewModel();
        if (presenter != null) {
            presenter.refresh();
        }
        return rootView;
    }

    /**
     * Gives the lazily created list of contacts seen at the previous selection update.
     */
    private final List<IMContact> getSelectedContacts() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28096);
        if (result.isSupported) {
            return (List) result.result;
        }
        return (List) pendingContacts$delegate.getValue();
    }

    /**
     * Handles each selection change. It runs the height animation first, while groupLayout still
     * shows the previous state, and reports newly added contacts. It then refreshes the head list,
     * the adapter and the confirm button.
     */
    public final void updateMembers(List<? extends IMContact> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, quickRedirect, false, 28123).isSupported) {
            return;
        }
        updateViewState(list);
        if (list != null) {
            updateSelectedContacts(list);
        }
        SelectedMemberHeadListView selectedMemberHeadListView = selectedHeadList;
        if (selectedMemberHeadListView != null) {
            // The head list gets the selection in reverse, so the latest pick comes first if the
            // model appends new picks.
            selectedMemberHeadListView.setSelectedMembers(list != null ? CollectionsKt.reversed((Iterable) list) : null);
        }
        getAdapter().notifyDataSetChanged();
        if (list != null && !list.isEmpty()) {
            // One string is used for more than one selected contact and another for exactly one;
            // an empty selection hides the whole group instead.
            if (list.size() > 1) {
                confirmView.setText(getString(2131755531));
            } else {
                confirmView.setText(getString(2131756901));
            }
            groupLayout.setVisibility(View.VISIBLE);
        } else {
            groupLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the view with the given id from this fragment's view, caching it by id. Returns null
     * while there is no view. A null lookup is also cached, but because a cached null counts as a
     * miss, it is looked up again on the next call.
     */
    public View findCachedView(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, quickRedirect, false, 28110);
        if (result.isSupported) {
            return (View) result.result;
        }
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            View fragmentView = getView();
            if (fragmentView == null) {
                return null;
            }
            view = fragmentView.findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }

    /**
     * Called with the group list's result. Fades the share content back in over 300 ms. When the
     * animation ends, it makes the content visible and, if the result is confirmed, merges the
     * returned contacts into the selection. Does nothing when the fragment has no context.
     */
    @Override
    public void accept(Intent data) {
        Intent intent = data;
        if (PatchProxy.proxy(new Object[]{intent}, this, quickRedirect, false, 28133).isSupported) {
            return;
        }
        if (getContext() != null) {
            // The reverse of fadeOutLayout's fade, running from transparent to opaque.
            AlphaAnimation clickUnhideAnimation = new AlphaAnimation(0.0f, 1.0f);
            clickUnhideAnimation.setDuration(300L);
            clickUnhideAnimation.setAnimationListener(new Animation.AnimationListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 28080).isSupported) {
                        return;
                    }
                    ((LinearLayout) LandscapeSharePanelFragment.this.findCachedView(R.id.landscape_share_content)).setVisibility(View.VISIBLE);
                    // Apply the contacts confirmed in the group list
                    if (intent != null && intent.getBooleanExtra("key_sure_result", false)) {
                        Serializable serializableExtra = intent.getSerializableExtra("key_selected_contact");
                        if (serializableExtra != null) {
                            LinkedHashSet set = (LinkedHashSet) serializableExtra;
                            RelationMemberListViewModel viewModel = LandscapeSharePanelFragment.this.getRelationViewModel();
                            if (viewModel != null) {
                                viewModel.mergeSelectMembers(CollectionsKt.toList(set));
                            }
                        }
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationStart(Animation animation) {
                }
            });
            LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.landscape_share_content);
            linearLayout.startAnimation(clickUnhideAnimation);
        }
    }

    /**
     * The first call builds the adapter through AdapterInitializer; later calls return the same
     * one.
     */
    public LoadMoreAdapter<IMContact> getAdapter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28138);
        if (result.isSupported) {
            return (LoadMoreAdapter<IMContact>) result.result;
        }
        return (LoadMoreAdapter<IMContact>) adapter$delegate.getValue();
    }

    /**
     * Compares the new selection with the one seen last time and reports each contact that was not
     * in it. For example, with [A, B] before and [B, C] now, only C is passed to shareToContact.
     * The stored list then becomes [B, C].
     */
    private final void updateSelectedContacts(List<? extends IMContact> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, quickRedirect, false, 28125).isSupported) {
            return;
        }
        ArrayList<IMContact> arrayList = new ArrayList<>();
        arrayList.addAll(list);
        // Contacts that were not selected before are reported once
        List<IMContact> diffHead = new ArrayList<>();
        Iterator<IMContact> iterator3 = arrayList.iterator();
        while (iterator3.hasNext()) {
            IMContact element = iterator3.next();
            if (!getSelectedContacts().contains(element)) {
                diffHead.add(element);
            }
        }
        Iterator<IMContact> iterator = diffHead.iterator();
        while (iterator.hasNext()) {
            shareToContact(iterator.next());
        }
        // The stored list is replaced only after the diff, so contacts removed and added again are
        // reported again.
        getSelectedContacts().clear();
        getSelectedContacts().addAll(list);
    }

    /**
     * Drops cached views so that findCachedView does not return views from a destroyed hierarchy.
     */
    public void clearViewCache() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28117).isSupported) {
            return;
        }
        HashMap hashMap = viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Gives Object's toString form, so describe can use it without calling the overridden
     * toString.
     */
    public String defaultToString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28128);
        if (result.isSupported) {
            return (String) result.result;
        }
        return super.toString();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28137).isSupported) {
            return;
        }
        super.onDestroyView();
        // The cache is cleared after the view is destroyed, so a later onCreateView looks views up
        // again in the new hierarchy.
        clearViewCache();
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28134);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Shows the fragment class, the activity class or "null", and the default identity string.
        return describe(this);
    }

}
