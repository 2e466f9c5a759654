/*
 * Shows a bottom-sheet dialog that lists contacts to invite into a chat room, with a search bar
 * and, for the room owner only, a banner showing the room's authority setting. readArguments fills
 * the room fields from the fragment arguments and subscribes to room state and authority changes.
 * showDialog builds the BottomSheetDialog, and initViews then looks up views inside it, so
 * showDialog has to run first. Loaded contacts enter through onDataLoaded, which fills the
 * adapter, marks current members and invitees on the InviteFriendViewModel, and fetches online
 * status that ends in at most one view-model refresh per resume. Touching the search box collapses
 * the banner and slides in a cancel button, and tapping cancel reverses both.
 */
package com.ss.android.ugc.aweme.im.sdk.group;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.widget.AutoRTLImageView;
import com.bytedance.ies.dmt.ui.widget.DmtDefaultView;
import com.bytedance.ies.dmt.ui.widget.DmtEditText;
import com.bytedance.ies.dmt.ui.widget.DmtStatusView;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.ies.dmt.ui.widget.EmptyStatus;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.common.keyboard.MeasureLinearLayout;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.sdk.group.invite.InviteFriendViewModel;
import com.ss.android.ugc.aweme.im.sdk.group.xr.XrChatRoomAuthorityLayout;
import com.ss.android.ugc.aweme.im.sdk.media.extensions.ViewUtils;
import com.ss.android.ugc.aweme.im.sdk.relations.SearchHeadListView;
import com.ss.android.ugc.aweme.im.sdk.relations.adapter.LoadMoreAdapter;
import com.ss.android.ugc.aweme.im.sdk.relations.c.BottomSheetRelationFragment;
import com.ss.android.ugc.aweme.im.sdk.relations.c.MemberListPresenter;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.ActiveStatusManager;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.callback.ReportCallback;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.model.ConvActiveStatus;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.reporter.ReportKey;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;
import com.ss.android.ugc.aweme.im.service.IIMXRtcProxy;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.im.service.activestatus.PullScene;

import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NotImplementedError;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Typed on InviteFriendViewModel, so getPresenter returns that view model. The static accessors
 * further down cast through it to reach chatRoomMembers, invitedMembers, pendingContacts and
 * refresh.
 */
public final class XrInviteFriendSheetFragment extends BottomSheetRelationFragment<InviteFriendViewModel> {

    /**
     * Every method here first passes its arguments to PatchProxy with this field and its own
     * index. When the returned result reports isSupported, that result is used and the method body
     * is skipped.
     */
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Set only by showDialog, and only when getContext is non-null. initViews and
     * disableNestedScroll read it directly, so they must run after showDialog.
     */
    public BottomSheetDialog dialog;
    /**
     * Stored by setupSearchViews from the search_text lookup in the dialog. It stays null if the
     * dialog was not created or holds no such view.
     */
    public EditText searchEditText;
    /**
     * Looked up in initViews and shown only for the room owner. Its layout height is animated
     * between 0 and bannerHeightPx by animateAuthorityBanner.
     */
    public RelativeLayout authorityBanner;
    /**
     * Receives the authority text chosen by updateStatusText, both at initViews time and on each
     * room-modify event.
     */
    public DmtTextView statusTextView;
    /**
     * Captured by setupSearchViews. Its width runs from 0 to buttonSizePx and its alpha from 0 to
     * 1 in animateCancelAction.
     */
    public FrameLayout cancelActionLayout;

    /**
     * Stays -1 until readArguments reads key_xr_chat_room_id. It is the room key for every XRtc
     * proxy call, for the authority layout parameters and for search-click tracking.
     */
    public long chatRoomId = -1L;
    public boolean chatRoomOwner;
    /**
     * The default -1 matches neither case in updateStatusText, so the status text keeps its layout
     * value until authority 1 or 2 arrives.
     */
    public int chatRoomAuthority = -1;
    public String enterMethod = "";

    /**
     * True at creation and set back to true by every onResume. RefreshOnceAction clears it before
     * refreshing, so the view model refreshes from the status path at most once between two
     * resumes.
     */
    public boolean pendingRefresh = true;

    /**
     * Shared by all instances, because the sizes it returns are class-level constants.
     */
    public static final SizeConfig sizeConfig = new SizeConfig();
    /**
     * Holds the list last passed to onSelectedMembersChanged. The next call compares sizes with
     * it: a larger new list means a contact was just picked.
     */
    public List<? extends IMContact> currentSearchResults;

    /**
     * Starts true, matching a banner laid out at full height. animateAuthorityBanner reads it to
     * skip an expand when already expanded, or a collapse when already collapsed.
     */
    public boolean authorityBannerExpanded = true;
    /**
     * Computed once, at class initialization, from the application context's density, so that
     * context must exist before the class is first used. For example, at density 3.0 the 4 dp
     * margin becomes 12 px.
     */
    public static final int marginSmallPx = (int) UIUtils2.dip2Px(AppContextManager.INSTANCE.getApplicationContext(), 4.0f);
    public static final int buttonSizePx = (int) UIUtils2.dip2Px(AppContextManager.INSTANCE.getApplicationContext(), 46.0f);
    /**
     * Flipped at the start of each cancel-button animation rather than at its end, so a repeated
     * call in the same direction returns at once.
     */
    public boolean cancelActionShown;
    public static final int bannerHeightPx = (int) UIUtils2.dip2Px(AppContextManager.INSTANCE.getApplicationContext(), 76.0f);
    /**
     * Maps a boxed view id to the view found for it. findCachedView fills it and clearViewCache
     * empties it.
     */
    public HashMap viewCache;
    /**
     * Builds the LoadMoreAdapter that getAdapter returns. It is created once, on first
     * access, from the activity and mArguments current at that moment, so the first access must
     * come after attach and readArguments.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(new Function0() {
        public static ChangeQuickRedirect quickRedirect;

        @Override
        public final LoadMoreAdapter<IMContact> invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 19430);
            if (result.isSupported) return (LoadMoreAdapter) result.result;
            return relationActionFactory.createRelationAction(getActivity(), XrInviteFriendSheetFragment.this,
                    getMemberListType(XrInviteFriendSheetFragment.this), getArguments());
        }
    });

    /**
     * Hands the pixel sizes to the animator listeners. At density 2.0, for example, getButtonSize
     * gives 92 and getBannerHeight gives 152.
     */
    public static final class SizeConfig {
        public static ChangeQuickRedirect quickRedirect;

        public final int getButtonSize() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 19416);
            if (result.isSupported) return (Integer) result.result;
            return buttonSizePx;
        }

        public final int getBannerHeight() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 19415);
            if (result.isSupported) return (Integer) result.result;
            return bannerHeightPx;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.im_fragment_xr_invite_friend;
    }

    /**
     * Searches the content view on every call rather than caching, and returns null when the
     * layout has no emptyState view.
     */
    private final View getEmptyStateView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 19459);
        if (result.isSupported) return (View) result.result;
        return getContentView().findViewById(R.id.emptyState);
    }

    /**
     * Looked up by id async in the content view on each call. The banner click listener calls it
     * several times and tolerates null each time.
     */
    private final XrChatRoomAuthorityLayout getAuthorityLayout() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 19450);
        if (result.isSupported) return (XrChatRoomAuthorityLayout) result.result;
        return getContentView().findViewById(R.id.async);
    }

    @Override
    public void disableNestedScroll() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 19449).isSupported) return;
        RecyclerView recyclerView = dialog.findViewById(R.id.authorize_btn);
        if (recyclerView != null) {
            ViewCompat.setNestedScrollingEnabled(recyclerView, false);
        }

    }

    /**
     * Sets the presenter's select mode to 3 and marks the banner expanded. Only the flag changes
     * here: the banner's layout height is left as it is.
     */
    public void resetSearchMode() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 19439).isSupported) return;
        getPresenter().setCurrentSelectMode(3);
        authorityBannerExpanded = true;
    }

    public String getFragmentTag() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 19466);
        if (result.isSupported) return (String) result.result;
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }

    @Override
    public String getButtonText() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 19451);
        if (result.isSupported) return (String) result.result;
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }

    @Override
    public void onButtonClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 19473).isSupported) return;
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 19465).isSupported) return;
        super.onResume();
        pendingRefresh = true;
        if (getPresenter().isSearch()) {
            SearchHeadListView searchHeadListView = getSearchHeadView();
            if (searchHeadListView != null) {
                searchHeadListView.hideSoftKeyboard();
            }

        }
    }

    @Override
    public boolean shouldHandleBack() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 19463);
        if (result.isSupported) return (Boolean) result.result;
        return getPresenter().isSearch();
    }

    @Override
    public void onConfirm() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 19443).isSupported) return;
        super.onConfirm();
        FragmentActivity activity = getActivity();
        if (activity != null && activity.isFinishing()) {
            AppLogger.log(4, "XRInviteFriendBottomSheetFragment", "onTitlebarRightClick isFinishing now,just return!");
        }
    }

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 19436).isSupported) return;
        super.initViews();
        BottomSheetDialog bottomSheetDialog = dialog;
        authorityBanner = bottomSheetDialog.findViewById(R.id.authorize_banner);
        statusTextView = bottomSheetDialog.findViewById(R.id.navigation_bar_layout);
        // Only the room owner sees the authority banner.
        if (chatRoomOwner) {
            RelativeLayout relativeLayout = authorityBanner;
            if (relativeLayout != null) {
                ViewUtils.show(relativeLayout);
            }


        } else {
            RelativeLayout relativeLayout = authorityBanner;
            if (relativeLayout != null) {
                ViewUtils.hide(relativeLayout);
            }


        }
        setupSearchViews();
        updateStatusText(chatRoomAuthority);
        // Looks up the banner again in order to attach the click handler. That handler opens the
        // authority layout for the current room.
        BottomSheetDialog bottomSheetDialog3 = dialog;
        if (bottomSheetDialog3 != null) {
            RelativeLayout relativeLayout = bottomSheetDialog3.findViewById(R.id.authorize_banner);
            if (relativeLayout != null) {
                relativeLayout.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public final void onClick(View view) {
                        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 19427).isSupported) {
                            return;
                        }
                        XrChatRoomAuthorityLayout authorityLayout = getAuthorityLayoutOf(XrInviteFriendSheetFragment.this);
                        // A tap while the authority layout is already visible does nothing, so
                        // init and showWithAnim are not repeated on a showing panel.
                        if (authorityLayout != null && authorityLayout.getVisibility() == View.VISIBLE) {
                            return;
                        }
                        FragmentActivity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        // Passes the current authority and room id under the same keys
                        // readArguments uses. A value that changed through the room-modify
                        // observer is therefore what the panel starts with.
                        Bundle params = new Bundle();
                        params.putInt("key_xr_chat_room_authority", chatRoomAuthority);
                        params.putLong("key_xr_chat_room_id", chatRoomId);
                        XrChatRoomAuthorityLayout of = getAuthorityLayoutOf(XrInviteFriendSheetFragment.this);
                        if (of != null) {
                            of.init(params, null);
                        }
                        XrChatRoomAuthorityLayout of2 = getAuthorityLayoutOf(XrInviteFriendSheetFragment.this);
                        if (of2 != null) {
                            of2.showWithAnim();
                        }
                    }
                });
            }
        }


        // Whenever the adapter reports a full change, this observer notes whether the search box
        // had focus and schedules that focus to be restored 100 ms later.
        getAdapter().registerAdapterDataObserver((((RecyclerView.AdapterDataObserver)(((Object) (new RecyclerView.AdapterDataObserver() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onChanged() {
                if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 19429).isSupported) return;
                super.onChanged();
                SearchHeadListView view = getSearchHeadOf(XrInviteFriendSheetFragment.this);
                if (view != null) {
                    EditText editText = ((EditText) view.findViewById(R.id.search_text));
                    if (editText != null) {
                        // The focus state is captured now, before the list redraw, and
                        // SearchFocusRunnable acts on this snapshot later.
                        boolean hasFocus = editText.isFocused();
                        SearchHeadListView searchHeadOf = getSearchHeadOf(XrInviteFriendSheetFragment.this);
                        if (searchHeadOf != null) {
                            // Give the focus back to the search box after the list has been redrawn.
                            searchHeadOf.postDelayed(((Runnable) (new SearchFocusRunnable(hasFocus, editText))), 100L);
                        }
                    }


                }
            }
        }))))));
    }

    @Override
    public void showDialog() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 19461).isSupported) return;
        Context context = getContext();
        if (context != null) {
            // When getContext is null, dialog keeps whatever it held before.
            dialog = new BottomSheetDialog(context, R.style.im_bottom_sheet_menu_style);
        }
        dialog.setContentView((View) getContentView());
        MeasureLinearLayout layout = dialog.findViewById(R.id.contacts_tabhost);
        if (layout != null) {
            ViewGroup.LayoutParams params = layout.getLayoutParams();
            // The tab host's height is set to the same peek height later given to the
            // BottomSheetBehavior, so the collapsed sheet shows exactly that block.
            params.height = getPeekHeight();
        }
        SearchHeadListView searchHeadList = ((SearchHeadListView) dialog.findViewById(R.id.search_bar_cancel_btn));
        if (searchHeadList != null) {
            int i;
            // 0 and 8 are View.VISIBLE and View.GONE; searchHeadVisible comes from the base class.
            if (searchHeadVisible) {
                i = 0;
            } else {
                i = 8;
            }
            searchHeadList.setVisibility(i);
        }


        // BottomSheetBehavior.from needs the sheet that wraps the content view, which exists only
        // after setContentView, so this order must hold.
        BottomSheetBehavior.from(((View) getContentView().getParent())).setPeekHeight(getPeekHeight());
        dialog.show();
        // Dismissing the sheet finishes the hosting activity, so closing the dialog leaves the
        // whole screen.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void onDismiss(DialogInterface dialogInterface) {
                if (PatchProxy.proxy(new Object[]{dialogInterface}, this, quickRedirect, false, 19422).isSupported) {
                    return;
                }
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }


            }
        });
        // Runs after show, once the list is inside the dialog's view tree and findViewById on the
        // dialog can reach it.
        disableNestedScroll();
        // The content view's grandparent is the sheet's outer container. A non-View parent is
        // mapped to null and the step is skipped.
        ViewParent viewParent = getContentView().getParent().getParent();
        if (!(viewParent instanceof View)) {
            viewParent = null;
        }
        View sheetContainer = (View) viewParent;
        if (sheetContainer != null) {
            View view = sheetContainer.findViewById(R.id.popup_container);
            if (view != null) {
                // 1 is View.IMPORTANT_FOR_ACCESSIBILITY_YES, which makes the popup container
                // visible to accessibility services.
                view.setImportantForAccessibility(1);
            }

        }


    }

    @Override
    public void readArguments() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 19454).isSupported) return;
        super.readArguments();
        if (getArguments() != null) {
            memberListType = getArguments().getInt("key_member_list_type");
            enterMethod = getArguments().getString("key_enter_method", "");
            chatRoomId = getArguments().getLong("key_xr_chat_room_id");
            chatRoomOwner = getArguments().getBoolean("key_xr_chat_room_is_owner");
            chatRoomAuthority = getArguments().getInt("key_xr_chat_room_authority");

            // The proxy can be absent. Each registration fetches it anew and is skipped when it is
            // null.
            IIMXRtcProxy xRtcProxy = ImSdkCore.getInstance().getImService().getXrtcProxy();
            if (xRtcProxy != null) {
                final class ChatRoomStateObserver extends Lambda implements Function1 {
                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public Object invoke(Object obj) {
                        invoke(((Boolean) obj).booleanValue());
                        return Unit.INSTANCE;
                    }

                    /**
                     * Any report that the room is no longer active finishes the hosting activity.
                     * A true report changes nothing.
                     */
                    public final void invoke(boolean roomActive) {
                        if (PatchProxy.proxy(new Object[]{new Byte(roomActive ? (byte) 1 : (byte) 0)}, this,
                                quickRedirect, false, 19423).isSupported) {
                            return;
                        }
                        if (!roomActive) {
                            FragmentActivity activity = getActivity();
                            if (activity != null) {
                                activity.finish();
                            }


                        }
                    }
                    ChatRoomStateObserver() {
                        super(1);
                    }
                }

                xRtcProxy.observeChatRoomState(chatRoomId, ((Function1) (new ChatRoomStateObserver())));
            }
            IIMXRtcProxy xrtcProxy = ImSdkCore.getInstance().getImService().getXrtcProxy();
            if (xrtcProxy != null) {
                final class RoomModifyObserver extends Lambda implements Function1 {
                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public Object invoke(Object obj) {
                        invoke(((Number) obj).intValue());
                        return Unit.INSTANCE;
                    }

                    /**
                     * The field is updated before the text, so a later banner click opens the
                     * authority layout with the new value.
                     */
                    public final void invoke(int authority) {
                        if (PatchProxy.proxy(new Object[]{authority}, this, quickRedirect, false, 19424).isSupported) {
                            return;
                        }
                        chatRoomAuthority = authority;
                        refreshStatusText(XrInviteFriendSheetFragment.this, chatRoomAuthority);
                    }
                    RoomModifyObserver() {
                        super(1);
                    }
                }

                xrtcProxy.registerRoomModifyEvent(chatRoomId, ((Function1) (new RoomModifyObserver())));
            }
        }
    }

    /**
     * Chooses the empty message by mode: the search-empty hint in search mode, otherwise the
     * add-friend hint with the separate emptyState view also made visible.
     */
    public void showEmptyView() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 19446).isSupported) return;
        ImLog.logDebug("XRInviteFriendBottomSheetFragment", "showEmptyView isSearch: " + getPresenter().isSearch());
        if (getPresenter().isSearch()) {
            DmtDefaultView dmtDefaultView = new DmtDefaultView(getContext());
            dmtDefaultView.setType(0);
            EmptyStatus.Builder builder = new EmptyStatus.Builder(getContext());
            dmtDefaultView.setStatus(builder.setTitle(" ").setDescription(R.string.im_empty_search_hint).setIcon(R.drawable.im_ic_search_empty_icon).status);
            DmtStatusView statusView = getStatusView();
            if (statusView != null) {
                statusView.setBuilder(new DmtStatusView.Builder(getContext()).setCustomView(((View)dmtDefaultView)).setGravity(0));
            }

        } else {
            DmtDefaultView dmtDefaultView = new DmtDefaultView(getContext());
            dmtDefaultView.setType(0);
            EmptyStatus.Builder builder = new EmptyStatus.Builder(getContext());
            dmtDefaultView.setStatus(builder.setTitle(" ").setDescription(R.string.im_list_empty_add_friend_hint).setIcon(R.drawable.im_ic_empty_friends).status);
            DmtStatusView statusView = getStatusView();
            if (statusView != null) {
                statusView.setBuilder(new DmtStatusView.Builder(getContext()).setCustomView(((View)dmtDefaultView)).setGravity(0));
            }

            View view = getEmptyStateView();
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }


        }

        // After a new builder is set, the status view is reset, shown and made VISIBLE. This
        // undoes the GONE that onContactsChanged sets when the list has items.
        DmtStatusView statusView = getStatusView();
        if (statusView != null) {
            statusView.reset();
        }

        DmtStatusView statusView2 = getStatusView();
        if (statusView2 != null) {
            statusView2.show();
        }

        DmtStatusView statusView3 = getStatusView();
        if (statusView3 != null) {
            statusView3.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Styles the search bar inside the dialog and wires its cancel and touch handlers. It returns
     * the dialog, or null and does nothing when the dialog was never created.
     */
    private final BottomSheetDialog setupSearchViews() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 19442);
        if (result.isSupported) return (BottomSheetDialog) result.result;
        BottomSheetDialog bottomSheetDialog = dialog;
        if (bottomSheetDialog != null) {
            SearchHeadListView view = getSearchHeadView();
            if (view != null) {
                // Binds the search head to the presenter, so search input drives the same view
                // model as the list.
                view.setListViewModel(getPresenter());
            }

            SearchHeadListView view2 = getSearchHeadView();
            if (view2 != null) {
                view2.setSoftInputMode(16);
            }

            View searchIcon = bottomSheetDialog.findViewById(R.id.search_bar_icon);
            if (searchIcon != null) {
                searchIcon.setBackgroundResource(R.drawable.im_bg_search_bar);
            }
            View view3 = bottomSheetDialog.findViewById(R.id.search_bar_icon);
            ViewGroup.LayoutParams layoutParams = view3 != null ? view3.getLayoutParams() : null;
            // The margin changes below need MarginLayoutParams, so any other params type skips
            // them.
            if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
                layoutParams = null;
            }
            ViewGroup.MarginLayoutParams iconMarginParams = (ViewGroup.MarginLayoutParams) layoutParams;
            if (iconMarginParams != null) {
                // Both the relative (start/end) and the absolute (left/right) margins get the
                // small margin, so the icon spacing is the same in left-to-right and right-to-left
                // layouts.
                iconMarginParams.setMarginStart(marginSmallPx);
                iconMarginParams.setMarginEnd(marginSmallPx);
                iconMarginParams.leftMargin = iconMarginParams.rightMargin = marginSmallPx;
            }


            FrameLayout frameLayout = bottomSheetDialog.findViewById(R.id.search_cancel_layout);
            if (frameLayout != null) {
                // Cancel hides the keyboard, slides the cancel button away and re-expands the
                // banner, the reverse of the touch handler below.
                frameLayout.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public final void onClick(View view) {
                        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 19425).isSupported) {
                            return;
                        }
                        SearchHeadListView searchHeadOf = getSearchHeadOf(XrInviteFriendSheetFragment.this);
                        if (searchHeadOf != null) {
                            searchHeadOf.hideSoftKeyboard();
                        }
                        setCancelActionVisible(XrInviteFriendSheetFragment.this, false);
                        setAuthorityBannerExpanded(XrInviteFriendSheetFragment.this, true);
                    }
                });
            }
            // Stored even when null, so the animation listeners must null-check it.
            cancelActionLayout = frameLayout;
            DmtEditText editText = bottomSheetDialog.findViewById(R.id.search_text);
            if (editText != null) {
                DmtEditText dmtEditText = editText;
                dmtEditText.setHint(R.string.im_xr_invite_search_hint);
                dmtEditText.setTextColor(dmtEditText.getContext().getResources().getColor(R.color.im_search_text_color));
                dmtEditText.setHintTextColor(dmtEditText.getContext().getResources().getColor(R.color.im_search_hint_color));
                // The first touch on the search box starts search-style layout: cancel button in,
                // banner out, plus a search-click event with the room id and "1" for owner or "0"
                // otherwise.
                dmtEditText.setOnTouchListener(((View.OnTouchListener) new View.OnTouchListener() {
                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public final boolean onTouch(View view, MotionEvent motionEvent) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, motionEvent}, this, quickRedirect, false, 19426);
                        if (result.isSupported) return (Boolean) result.result;
                        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                            setCancelActionVisible(XrInviteFriendSheetFragment.this, true);
                            setAuthorityBannerExpanded(XrInviteFriendSheetFragment.this, false);
                            ImEventTracker.trackSearchClick(String.valueOf(chatRoomId), (chatRoomOwner) ?  "1" :"0");
                        }

                        // Returning false lets the EditText still handle the touch, so it gains
                        // focus and the keyboard as usual.
                        return false;
                    }
                }));
            }
            searchEditText = editText;
            AutoRTLImageView imageView = bottomSheetDialog.findViewById(R.id.search_bar_icon);
            if (imageView != null) {
                AutoRTLImageView autoRTLImageView = imageView;
                autoRTLImageView.setImageDrawable(autoRTLImageView.getContext().getResources().getDrawable(R.drawable.ic_search_grey_48));
            }
            // Restyles reject_btn with the search edit-text background and gives it the small end
            // margin when its params allow.
            ImageView imageView2 = bottomSheetDialog.findViewById(R.id.reject_btn);
            if (imageView2 != null) {
                ImageView imageView3 = imageView2;
                imageView3.setBackground(imageView3.getContext().getResources().getDrawable(R.drawable.im_bg_search_edit_text));
                View view5 = imageView2;
                ViewGroup.LayoutParams layoutParams2 = view5.getLayoutParams();
                if (!(layoutParams2 instanceof ViewGroup.MarginLayoutParams)) {
                    layoutParams2 = null;
                }
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams2;
                if (marginLayoutParams != null) {
                    marginLayoutParams.rightMargin = marginSmallPx;
                }
            }



        }
        return bottomSheetDialog;
    }

    @Override
    public MemberListPresenter createPresenter(LifecycleOwner lifecycleOwner) {
        return createGroupViewModel(lifecycleOwner);
    }

    /**
     * Static accessors let the inner listener and callback classes reach members of the fragment.
     * Each one still goes through PatchProxy first.
     */
    public static final int getMemberListType(XrInviteFriendSheetFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, quickRedirect, true, 19455);
        if (result.isSupported) return (Integer) result.result;
        return fragment.memberListType;
    }

    public static final XrChatRoomAuthorityLayout getAuthorityLayoutOf(XrInviteFriendSheetFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, quickRedirect, true, 19448);
        if (result.isSupported) return (XrChatRoomAuthorityLayout) result.result;
        return fragment.getAuthorityLayout();
    }

    public static final SearchHeadListView getSearchHeadOf(XrInviteFriendSheetFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, quickRedirect, true, 19441);
        if (result.isSupported) return (SearchHeadListView) result.result;
        return fragment.getSearchHeadView();
    }

    public static final InviteFriendViewModel getGroupViewModelOf(XrInviteFriendSheetFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, quickRedirect, true, 19456);
        if (result.isSupported) return (InviteFriendViewModel) result.result;
        return fragment.getPresenter();
    }

    /**
     * Builds text such as "fragment(A), activity(B), toString(C)", using "null" for B when the
     * fragment is not attached.
     */
    public static String describe(XrInviteFriendSheetFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, quickRedirect, true, 19438);
        if (result.isSupported) return (String) result.result;
        String superString = fragment.superToString();
        FragmentActivity activity = fragment.getActivity();
        String activityName = activity != null ? activity.getClass().getName() : "null";
        return "fragment(" + fragment.getClass().getName() + "), activity(" + activityName + "), toString(" + superString + ")";
    }

    /**
     * Routes room-modify events to updateStatusText.
     */
    public static final void refreshStatusText(XrInviteFriendSheetFragment fragment, int authority) {
        if (PatchProxy.proxy(new Object[]{fragment, new Integer(authority)}, null, quickRedirect, true, 19437).isSupported) return;
        fragment.updateStatusText(authority);
    }

    /**
     * Used by the search handlers to expand or collapse the banner.
     */
    public static final void setAuthorityBannerExpanded(XrInviteFriendSheetFragment fragment, boolean expanded) {
        if (PatchProxy.proxy(new Object[]{fragment, new Byte(expanded ? (byte) 1 : (byte) 0)}, null, quickRedirect, true, 19464).isSupported) return;
        fragment.animateAuthorityBanner(expanded);
    }

    /**
     * Used by the search handlers to show or hide the cancel button.
     */
    public static final void setCancelActionVisible(XrInviteFriendSheetFragment fragment, boolean visible) {
        if (PatchProxy.proxy(new Object[]{fragment, new Byte(visible ? (byte) 1 : (byte) 0)}, null, quickRedirect, true, 19469).isSupported) return;
        fragment.animateCancelAction(visible);
    }

    /**
     * Gets the InviteFriendViewModel from the owner's ViewModelStore under its class name and
     * configures it. A Fragment owner scopes it to that fragment, a FragmentActivity owner to the
     * activity.
     */
    public InviteFriendViewModel createGroupViewModel(LifecycleOwner owner) {
        try {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{owner}, this, quickRedirect, false, 19447);
            if (result.isSupported) return (InviteFriendViewModel) result.result;
            // Copies the member list type and the room identity onto the view model every time it
            // is fetched, even when the store returns an existing instance.
            final class MemberViewModelConfigurer extends Lambda<InviteFriendViewModel>
                    implements Function1<InviteFriendViewModel, InviteFriendViewModel> {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public final InviteFriendViewModel invoke(InviteFriendViewModel config) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{config}, this, quickRedirect, false, 19417);
                    if (result.isSupported) return (InviteFriendViewModel) result.result;
                    config.memberListType = getMemberListType(XrInviteFriendSheetFragment.this);
                    // For example, room id 42 with an owner gives sourceId "42" and sourceType
                    // "1"; a non-owner gets "0".
                    config.sourceId = String.valueOf(chatRoomId);
                    config.sourceType = (chatRoomOwner) ?  "1" :"0";
                    return config;
                }
                MemberViewModelConfigurer() {
                    super(1);
                }
            }

            Function1<InviteFriendViewModel, InviteFriendViewModel> function1 = new MemberViewModelConfigurer();
            InviteFriendViewModel viewModel;
            if (owner instanceof Fragment) {
                viewModel = ViewModelProviders.of((Fragment) owner, getViewModelFactory())
                        .get(InviteFriendViewModel.class.getName(), InviteFriendViewModel.class);
                function1.invoke(viewModel);
            } else {
                if (!(owner instanceof FragmentActivity)) {
                    // Any other LifecycleOwner raises IllegalAccessException. This checked
                    // exception escapes the method through sneakyThrow.
                    throw new IllegalAccessException("owner must be either FragmentActivity or Fragment");
                }
                viewModel = ViewModelProviders.of((FragmentActivity) owner, getViewModelFactory())
                        .get(InviteFriendViewModel.class.getName(), InviteFriendViewModel.class);
                function1.invoke(viewModel);
            }
            return viewModel;
        } catch (Throwable throwable) {
            // Every Throwable from the block, checked or not, is rethrown unchanged through
            // sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Maps authority 1 and 2 to their string resources. Any other value, including the default -1,
     * leaves the text unchanged, and a null context sets null text.
     */
    private final void updateStatusText(int authority) {
        if (PatchProxy.proxy(new Object[]{authority}, this, quickRedirect, false, 19470).isSupported) return;
        switch(authority) {
            case 1: {
                DmtTextView textView = statusTextView;
                if (textView != null) {
                    CharSequence text = null;
                    Context context = getContext();
                    if (context != null) {
                        Resources resources = context.getResources();
                        if (resources != null) {
                            text = resources.getText(R.string.im_xr_room_authority_first);
                        }
                    }
                    textView.setText(text);
                }

                break;
            }

            case 2: {
                DmtTextView textView2 = statusTextView;
                if (textView2 != null) {
                    CharSequence text = null;
                    Context context2 = getContext();
                    if (context2 != null) {
                        Resources resources = context2.getResources();
                        if (resources != null) {
                            text = resources.getText(R.string.im_xr_room_authority_second);
                        }
                    }
                    textView2.setText(text);
                }

                break;
            }
        }
    }

    /**
     * Animates the cancel button's width and alpha together over 300 ms. The cancelActionShown
     * guard makes a request for the current state a no-op.
     */
    private final void animateCancelAction(boolean visible) {
        if (PatchProxy.proxy(new Object[]{new Byte(visible?(byte) 1 : 0)}, this, quickRedirect, false, 19462).isSupported) {
            return;
        }
        ImLog.logDebug("XRInviteFriendBottomSheetFragment", "showOrHideCancelAction toShow? " + visible);
        if (visible) {
            if (cancelActionShown) return;
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
            final class ShowCancelAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                    if (PatchProxy.proxy(new Object[]{valueAnimator}, this, quickRedirect, false, 19434).isSupported) return;
                    FrameLayout frameLayout = cancelActionLayout;
                    if (frameLayout != null) {
                        FrameLayout frameLayout2 = cancelActionLayout;
                        ViewGroup.LayoutParams layoutParams2 = frameLayout2 != null ? frameLayout2.getLayoutParams() : null;
                        if (layoutParams2 != null) {
                            // Width scales with the animated fraction. At density 2.0, where the
                            // button size is 92 px, a value of 0.5 gives a width of 46 px.
                            layoutParams2.width = (int) (((Float) valueAnimator.getAnimatedValue()) * sizeConfig.getButtonSize());
                        }

                        frameLayout.setLayoutParams(layoutParams2);
                    }


                    FrameLayout actionLayout = cancelActionLayout;
                    if (actionLayout != null) {
                        actionLayout.setAlpha((Float) valueAnimator.getAnimatedValue());
                    }

                }
                ShowCancelAnimatorListener() {}
            }

            valueAnimator.addUpdateListener(((ValueAnimator.AnimatorUpdateListener) (new ShowCancelAnimatorListener())));
            valueAnimator.setDuration(300L);
            valueAnimator.start();
            // Set as the animation starts, so a hide request during the show animation starts a
            // reverse animator at once.
            cancelActionShown = true;
        } else {
            if (!cancelActionShown) return;
            ValueAnimator valueAnimator2 = ValueAnimator.ofFloat(1.0f, 0.0f);
            final class HideCancelAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                    if (PatchProxy.proxy(new Object[]{valueAnimator}, this, quickRedirect, false, 19435).isSupported) return;
                    FrameLayout frameLayout = cancelActionLayout;
                    if (frameLayout != null) {
                        FrameLayout frameLayout2 = cancelActionLayout;
                        ViewGroup.LayoutParams layoutParams2 = frameLayout2 != null? frameLayout2.getLayoutParams(): null;
                        if (layoutParams2 != null) {
                            layoutParams2.width = (int) (((Float) valueAnimator.getAnimatedValue()) * sizeConfig.getButtonSize());
                        }

                        frameLayout.setLayoutParams(layoutParams2);
                    }


                    FrameLayout actionLayout = cancelActionLayout;
                    if (actionLayout != null) {
                        actionLayout.setAlpha((Float) valueAnimator.getAnimatedValue());
                    }

                }
                HideCancelAnimatorListener() {}
            }

            valueAnimator2.addUpdateListener(((ValueAnimator.AnimatorUpdateListener) (new HideCancelAnimatorListener())));
            valueAnimator2.setDuration(300L);
            valueAnimator2.start();
            cancelActionShown = false;
        }
    }

    /**
     * Animates the banner height over 320 ms. Unlike the cancel button, the expanded flag changes
     * from inside the update listener, not when the animator starts.
     */
    private final void animateAuthorityBanner(boolean toExpand) {
        if (PatchProxy.proxy(new Object[]{new Byte(toExpand?(byte) 1:0)}, this, quickRedirect, false, 19460).isSupported) {
            return;
        }
        ImLog.logDebug("XRInviteFriendBottomSheetFragment", "expandAuthorityBanner toExpand? " + toExpand);
        if (toExpand) {
            // Only a collapsed banner expands; while it is expanded the request returns at once.
            if (authorityBannerExpanded) return;
            ValueAnimator  valueAnimator= ValueAnimator.ofFloat(0.0f, 1.0f);
            final class ExpandBannerAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                    if (PatchProxy.proxy(new Object[]{valueAnimator}, this, quickRedirect, false, 19418).isSupported) return;
                    ViewGroup.LayoutParams layoutParams = null;
                    RelativeLayout relativeLayout = authorityBanner;
                    if (relativeLayout != null) {
                        RelativeLayout relativeLayout2 = authorityBanner;
                        ViewGroup.LayoutParams layoutParams2 = relativeLayout2 != null ? relativeLayout2.getLayoutParams() : null;
                        if (layoutParams2 != null) {
                            float animValue = ((Float) (valueAnimator).getAnimatedValue());
                            // Height is the animated fraction times the banner height. At density
                            // 2.0, where the banner is 152 px, a value of 0.25 gives 38 px.
                            layoutParams2.height = (int) (animValue * sizeConfig.getBannerHeight());
                            Object animatedValue = valueAnimator.getAnimatedValue();
                            // The flag becomes true only when the listener sees exactly 1.0f, the
                            // end value of this animator.
                            if (Intrinsics.areEqual(animatedValue, Float.valueOf(1.0f))) {
                                authorityBannerExpanded = true;
                            }

                        }
                        layoutParams = layoutParams2;
                        relativeLayout.setLayoutParams(layoutParams);
                    }

                }
            }

            valueAnimator.addUpdateListener(((ValueAnimator.AnimatorUpdateListener) (new ExpandBannerAnimatorListener())));
            valueAnimator.setDuration(320L);
            valueAnimator.start();
        } else {
            // Only an expanded banner collapses.
            if (!authorityBannerExpanded) return;
            ValueAnimator valueAnimator2 = ValueAnimator.ofFloat(1.0f, 0.0f);
            final class CollapseBannerAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                    if (PatchProxy.proxy(new Object[]{valueAnimator}, this, quickRedirect, false, 19419).isSupported) return;
                    ViewGroup.LayoutParams layoutParams = null;
                    RelativeLayout relativeLayout = authorityBanner;
                    if (relativeLayout != null) {
                        RelativeLayout relativeLayout2 = authorityBanner;
                        ViewGroup.LayoutParams layoutParams2 = relativeLayout2 != null? relativeLayout2.getLayoutParams(): null;
                        if (layoutParams2 != null) {
                            float animatedValue = Float.valueOf(((Float) valueAnimator.getAnimatedValue()).floatValue());
                            layoutParams2.height = (int)(animatedValue * sizeConfig.getBannerHeight());
                            Object animatedValueObj = valueAnimator.getAnimatedValue();
                            // The flag becomes false only when the listener sees exactly 1.0f,
                            // which for this 1-to-0 animator is the start value.
                            if (Intrinsics.areEqual(animatedValueObj, (Object)((Float)1.0f))) {
                                authorityBannerExpanded = false;
                            }
                        }
                        layoutParams = layoutParams2;
                        relativeLayout.setLayoutParams(layoutParams);
                    }
                }

                CollapseBannerAnimatorListener() {
                }
            }

            valueAnimator2.addUpdateListener(((ValueAnimator.AnimatorUpdateListener)(new CollapseBannerAnimatorListener())));
            valueAnimator2.setDuration(320L);
            valueAnimator2.start();
        }
    }

    /**
     * Filters the current user out of the list, submits the rest to the adapter, and switches
     * between the empty view and the list. A null list changes nothing.
     */
    public void onContactsChanged(List contactList) {
        if (PatchProxy.proxy(new Object[]{contactList}, this, quickRedirect, false, 19444).isSupported) return;
        if (contactList != null) {
            Iterable contacts = ((Iterable)(contactList));
            Collection kept = ((Collection) (new ArrayList()));

            // Leave the current user out of the list.
            Iterator iterator1 = contacts.iterator();
            while (iterator1.hasNext()) {
                Object element = iterator1.next();
                IMContact imContact = ((IMContact) element);
                // Contacts are compared by secUid. For example, three contacts of which one is the
                // current user leave two in the adapter.
                if (!Intrinsics.areEqual((Object) (imContact.getSecUid()), (Object) (ImUserUtils.getCurSecUserId()))) {
                    kept.add(element);
                }
            }
            List filtered = ((List) kept);
            getAdapter().submitList(filtered);

            // A list that held only the current user ends up empty here and shows the empty view
            // too.
            if (filtered.isEmpty()) {
                showEmptyView();
            } else {
                DmtStatusView statusView = getStatusView();
                if (statusView != null) {
                    statusView.setVisibility(View.GONE);
                }

                View emptyStateView = getEmptyStateView();
                if (emptyStateView != null) {
                    emptyStateView.setVisibility(View.GONE);
                }

                // On a non-empty result the status and empty views are hidden and the list scrolls
                // back to the top so new data is seen from its start.
                getRecyclerView().smoothScrollToPosition(0);
            }

        }
    }

    @Override
    public void onSelectedMembersChanged(List contactList) {
        if (PatchProxy.proxy(new Object[]{contactList}, this, quickRedirect, false, 19457).isSupported) return;
        super.onSelectedMembersChanged(contactList);
        Integer mode = getPresenter().currentSearchMode;
        // A null mode, or any mode other than 1, skips the reordering.
        if (mode != null && mode == 1) {
            int newSize = contactList != null ? contactList.size() : 0;
            List<? extends IMContact> previousResults = currentSearchResults;
            int oldSize = previousResults != null ? previousResults.size() : 0;
            // A contact has just been picked: move it to the front of the pending list.
            if (newSize > oldSize) {
                // Assumes a pick appends to the end of the list, so the picked contact is the last
                // element. Non-IMUser entries are ignored.
                Object lastContact = contactList != null ? CollectionsKt.last(contactList) : null;
                if (!(lastContact instanceof IMUser)) {
                    lastContact = null;
                }
                IMUser user = (IMUser) lastContact;
                if (user != null) {
                    // Removing before inserting keeps one copy. For example, pending [A, B] with B
                    // picked becomes [B, A].
                    if (getPresenter().pendingContacts.contains(user)) {
                        getPresenter().pendingContacts.remove(user);
                    }

                    getPresenter().pendingContacts.add(0, user);
                    SearchHeadListView searchHeadList = getSearchHeadView();
                    if (searchHeadList != null) {
                        // Clears the query and hides the keyboard so the list returns to its full
                        // state after a pick.
                        searchHeadList.clearSearchText();
                    }

                    if (searchHeadList != null) {
                        searchHeadList.hideSoftKeyboard();
                    }

                }
            }

        }

        // Redraws the adapter, which also fires the observer from initViews and restores search
        // focus.
        getAdapter().notifyDataSetChanged();
        // The snapshot is taken in every mode, so the size comparison on the next call uses the
        // latest list.
        currentSearchResults = contactList;
    }

    @Override
    public void onDataLoaded(List contactList) {
        if (PatchProxy.proxy(new Object[]{contactList}, this, quickRedirect, false, 19458).isSupported) return;
        onContactsChanged(contactList);
        View rootView = this.getView();
        View view = null;
        if (rootView != null) {
            // The view disableInterceptTouch is made visible on every load, empty or not.
            view = rootView.findViewById(R.id.disableInterceptTouch);
        }

        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }

        // Empty or null results stop here: no member, invite or status lookups are made.
        if (contactList != null && !contactList.isEmpty()) {
            getRecyclerView().smoothScrollToPosition(0);
            ViewGroup viewGroup = getContentView();
            if (viewGroup != null) {
                RecyclerView recyclerView = viewGroup.findViewById(R.id.webview);
                if (recyclerView != null) {
                    recyclerView.smoothScrollToPosition(0);
                }

            }

            IIMXRtcProxy xRtcProxy = ImSdkCore.getInstance().getImService().getXrtcProxy();
            if (xRtcProxy != null) {
                final class ChatRoomMemberCallback extends Lambda implements Function2 {
                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public Object invoke(Object obj, Object obj2) {
                        invoke((List) obj, (List) obj2);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(List uidList, List secUidList) {
                        if (PatchProxy.proxy(new Object[]{uidList, secUidList}, this, quickRedirect, false, 19431).isSupported) return;
                        // Iterates the unfiltered contactList, including any entry for the current
                        // user. Contacts whose secUid is in the returned secUid list go into
                        // chatRoomMembers.
                        for (Object element : contactList) {

                            IMContact imContact = (IMContact) element;
                            if (secUidList.contains(imContact.getSecUid())) {
                                getGroupViewModelOf(XrInviteFriendSheetFragment.this).chatRoomMembers.add(imContact);
                            }
                        }

                    }
                    ChatRoomMemberCallback() {
                        super(2);
                    }
                }

                xRtcProxy.getCurrentChatRoomMember(chatRoomId, ((Function2) (new ChatRoomMemberCallback())));
            }
            IIMXRtcProxy xrtcProxy = ImSdkCore.getInstance().getImService().getXrtcProxy();
            if (xrtcProxy != null) {
                final class InvitedListCallback extends Lambda implements Function1 {
                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public Object invoke(Object obj) {
                        invoke((List) obj);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(List secUidList) {
                        if (PatchProxy.proxy(new Object[]{secUidList}, this, quickRedirect, false, 19432).isSupported) return;
                        for (Object element : contactList) {
                            IMContact imContact = (IMContact) element;
                            Iterable invitedPairs = ((Iterable) (secUidList));
                            // Each entry of the invited list is a Pair whose second element is
                            // matched as a secUid. That list of seconds is rebuilt for every
                            // contact.
                            Collection invitedSecUids = ((Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(invitedPairs, 10))));
                            Iterator iterator2 = invitedPairs.iterator();
                            while (iterator2.hasNext()) {
                                Object secUid;
                                secUid = ((Pair) iterator2.next()).getSecond();
                                invitedSecUids.add(secUid);
                            }
                            List list3 = ((List) invitedSecUids);
                            if (list3.contains((imContact).getSecUid())) {
                                getGroupViewModelOf(XrInviteFriendSheetFragment.this).invitedMembers.add(imContact);
                            }
                        }

                    }
                    InvitedListCallback() {
                        super(1);
                    }
                }


                xrtcProxy.getChatRoomInvitedList(chatRoomId, new InvitedListCallback());
            }
            // Gathers the secUid of every loaded contact, in order, to key the active-status
            // request.
            Iterable loadedContacts = ((Iterable) (contactList));
            Collection secUids = ((Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(loadedContacts, 10))));

            Iterator iterator3 = loadedContacts.iterator();
            while (iterator3.hasNext()) {
                Object secUid;
                secUid = ((IMContact) iterator3.next()).getSecUid();
                secUids.add(secUid);
            }

            List list4 = ((List) secUids);
            // Refreshes the view model only while pendingRefresh is true, and clears the flag
            // first, so later loads before the next onResume do not refresh again.
            final class RefreshOnceAction extends Lambda implements Function0 {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public Object invoke() {
                    refreshOnce();
                    return Unit.INSTANCE;
                }

                public final void refreshOnce() {
                    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 19433).isSupported) return;
                    if (XrInviteFriendSheetFragment.this.pendingRefresh) {
                        XrInviteFriendSheetFragment.this.pendingRefresh = false;
                        getGroupViewModelOf(XrInviteFriendSheetFragment.this).refresh();
                    }
                }
                RefreshOnceAction() {
                    super(0);
                }
            }
            // The refresh runs only as the active-status callback, so it comes after the status
            // results have been stored.
            fetchMemberActiveStatus(( list4), (Function0) (new RefreshOnceAction()));
        }
    }

    /**
     * Requests online status for the given secUids under PullScene.VOIP and calls the callback
     * when the result or an error arrives.
     */
    private final void fetchMemberActiveStatus(List<String> secUidList, Function0<Unit> callback) {
        if (PatchProxy.proxy(new Object[]{secUidList, callback}, this, quickRedirect, false, 19440).isSupported) return;
        ImLog.logDebug("XRInviteFriendBottomSheetFragment", "getGroupMemberActiveStatus secUidList: " + secUidList.size());
        // When the manager is disabled, the method only logs and the callback is never invoked, so
        // no refresh comes from this load.
        if (!ActiveStatusManager.isEnabled()) {
            AppLogger.log("XRInviteFriendBottomSheetFragment getGroupMemberActiveStatus() config disabled");
        } else {
            // The LinkedHashSet drops duplicate keys while keeping the first-seen order, so a
            // repeated secUid is requested once.
            Set secUidKeys = (Set) ((new LinkedHashSet()));
            Iterator iterator4 = secUidList.iterator();
            while (iterator4.hasNext()) {
                String item = (String) iterator4.next();
                secUidKeys.add(ReportKey.Factory.createFirstType(item));
            }

            ActiveStatusCallback callbackImpl = new ActiveStatusCallback(callback);
            ActiveStatusManager.fetchActiveStatus(PullScene.VOIP, secUidKeys, ((ReportCallback) callbackImpl));
        }
    }

    /**
     * Exposes the base toString so describe can embed it without recursing into this class's
     * override.
     */
    public String superToString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 19467);
        if (result.isSupported) return (String) result.result;
        return super.toString();
    }

    @Override
    public View findCachedView(int id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(id)}, this, quickRedirect, false, 19445);
        if (result.isSupported) return (View) result.result;
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        // A null lookup is also stored, but get returns null for it too, so the search repeats on
        // the next call.
        if (view == null) {
            View mView = this.getView();
            if (mView == null) {
                return null;
            }
            view = mView.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 19453).isSupported) return;
        HashMap map = viewCache;
        if (map != null) {
            map.clear();
        }
    }

    @Override
    public LoadMoreAdapter<IMContact> getAdapter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 19472);
        return (LoadMoreAdapter) (result.isSupported ? result.result : viewModelLazy.getValue());
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 19471).isSupported) return;
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 19468);
        if (result.isSupported) return (String) result.result;
        return describe(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable itself is thrown. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * Bridges ActiveStatusManager results into the shared GroupManager instance. It runs the given
     * callback after both success and error.
     */
    public static final class ActiveStatusCallback implements ReportCallback {
        public static ChangeQuickRedirect quickRedirect;
        public final Function0 callback;

        public ActiveStatusCallback(Function0 callback) {
            this.callback = callback;
        }

        @Override
        public void onError(Throwable throwable) {
            if (PatchProxy.proxy(new Object[]{throwable}, this, quickRedirect, false, 19420).isSupported) return;
            if (throwable != null) {
                AppLogger.log("GroupMemberVideoChatViewModel onUserActiveStatusFetchError: " + throwable.getMessage());
            }

            // The callback runs after an error as well, so the refresh chain is not blocked by a
            // failed fetch.
            Function0 function0 = callback;
            function0.invoke();
        }

        @Override
        public void onReport(Map<String, Long> secUidToUidMap, Map<String, ConvActiveStatus> convActiveStatusMap) {
            if (PatchProxy.proxy(new Object[]{secUidToUidMap, convActiveStatusMap}, this, quickRedirect, false, 19421).isSupported) return;
            // Clears the shared pendingIds, refills it with the secUids whose uid is currently
            // active, then records timestamps, all on the shared GroupManager instance.
            GroupManager sharedInstance = GroupManager.Companion.getSharedInstance();
            sharedInstance.pendingIds.clear();
            Iterator<Map.Entry<String, Long>> iterator = secUidToUidMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Long> entry = iterator.next();
                // The first element of the returned pair is read as a Boolean active flag for that
                // uid.
                Object obj = ActiveStatusManager.getActiveStatus(((Number) entry.getValue()).longValue()).getFirst();

                // For example, a map {a to 1, b to 2} where only uid 1 is active leaves pendingIds
                // as {a}.
                if ((Boolean) obj) {
                    ((Set) GroupManager.Companion.getSharedInstance().pendingIds).add(entry.getKey());
                }
            }

            ImLog.logDebug("XRInviteFriendBottomSheetFragment", "onUserActiveStatusFetched: [" + secUidToUidMap.size() + "], activeMember: " + GroupManager.Companion.getSharedInstance().pendingIds.size());
            // The timestamps are written before the callback, so a refresh it triggers sees the
            // updated status data.
            GroupManager.Companion.getSharedInstance().setTimestamps(secUidToUidMap);
            Function0 function0 = callback;
            function0.invoke();

        }
    }

    /**
     * Posted with a delay after an adapter change. It requests focus again only when the box was
     * focused at the moment of the change.
     */
    public static final class SearchFocusRunnable implements Runnable {
        public static ChangeQuickRedirect quickRedirect;
        public final boolean focused;
        public final EditText text;

        @Override
        public final void run() {
            if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 19428).isSupported) return;
            // An unfocused snapshot does nothing, so focus is never pulled onto the search box
            // unasked.
            if (focused) {
                text.requestFocus();
            }
        }

        public SearchFocusRunnable(boolean focused, EditText text) {
            this.focused = focused;
            this.text = text;
        }
    }

}
