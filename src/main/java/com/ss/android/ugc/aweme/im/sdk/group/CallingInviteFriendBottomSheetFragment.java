/*
 * A bottom sheet for choosing friends to invite into a running call. Arguments supply the call id,
 * list type and call type, and EventBus registration spans onCreateView to onDestroyView. After
 * the view is created the view model loads the friend list, and the first non-empty load after
 * each resume sends the loaded sec uids to ActiveStatusManager. The report refills GroupManager's
 * active ids and then refreshes the view model. Selection changes rebuild the view model's
 * unselectedMembers and the button title. The confirm button fetches the current participants and
 * hands the selection to InviteSelectedMembersAction, which sends the invites and finishes the
 * activity.
 */
package com.ss.android.ugc.aweme.im.sdk.group;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.sdk.group.invite.CallingInviteFriendViewModel;
import com.ss.android.ugc.aweme.im.sdk.group.xr.RoomAuthType;
import com.ss.android.ugc.aweme.im.sdk.group.xr.XrChatRoomAuthorityLayout;
import com.ss.android.ugc.aweme.im.sdk.media.extensions.ViewUtils;
import kotlin.text.StringsKt;
import com.ss.android.ugc.aweme.im.sdk.relations.RelationActionFactory;
import com.ss.android.ugc.aweme.im.sdk.relations.SearchHeadListView;
import com.ss.android.ugc.aweme.im.sdk.relations.adapter.LoadMoreAdapter;
import com.ss.android.ugc.aweme.im.sdk.relations.c.BottomSheetRelationFragment;
import com.ss.android.ugc.aweme.im.sdk.relations.c.MemberListPresenter;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.ActiveStatusManager;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.reporter.ReportKey;
import com.ss.android.ugc.aweme.im.service.event.ChatRoomInvitationTimeoutEvent;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.im.service.activestatus.PullScene;
import com.ss.android.ugc.aweme.utils.EventBusUtils;
import com.ss.android.ugc.aweme.R;

import com.ss.android.ugc.aweme.im.service.model.IMContact;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.TypeIntrinsics;

@Metadata
public final class CallingInviteFriendBottomSheetFragment extends BottomSheetRelationFragment<CallingInviteFriendViewModel> {
    public static final Companion COMPANION;
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Id from the "calling_id" argument, kept as a String and parsed to a long wherever an id is
     * sent; when it is null, some paths send -1 and others throw.
     */
    public String callingId;
    public String clickFrom;
    /**
     * Set to true by onRetry once a selection exists; nothing in this class sets it back to false.
     */
    public boolean hasSelection;
    /**
     * Set when the confirm button starts an invite and never cleared in this class.
     */
    public boolean isInviting;
    /**
     * Read from the arguments only in a friend chat room; it controls whether the authority row is
     * shown and the owner flag sent to invite tracking.
     */
    public boolean isOwner;
    /**
     * Holds the adapter built by DataSourceInitializer; the lambda runs on the first getValue()
     * and its result is reused afterwards.
     */
    public final Lazy presenterLazy;
    public RelativeLayout roomAuthorityView;
    /**
     * Filled from Bundle.getInt, so a missing key gives 0, never null.
     */
    public Integer voipType;
    public DmtTextView roomAuthorityText;
    /**
     * Starts as RoomAuthType.INVALID and is overwritten from the arguments only in a friend chat
     * room; initViews pushes it into the view model's chatRoomAuthority.
     */
    public int roomAuthority = RoomAuthType.INVALID.getValue();
    public XrChatRoomAuthorityLayout roomAuthorityLayout;
    /**
     * Created on first use; maps a view id to the view found for it and is cleared in
     * onDestroyView.
     */
    public HashMap viewCache;
    /**
     * Gates the active-status fetch: true at construction and on every resume, and cleared by the
     * first non-empty onDataLoaded, so at most one fetch starts per resume.
     */
    public boolean needsRefresh = true;

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18636).isSupported) {
            return;
        }
        super.onDestroyView();
        // Undoes the registration made in onCreateView, so invitation-timeout events stop arriving
        // once the view is gone.
        EventBusUtils.unregisterIfRegistered(this);
        // Cached views belong to the destroyed hierarchy and must not be returned for a later one.
        clearViewCache();
    }

    /**
     * Sets result code 234 in a friend chat room or 231 otherwise, then finishes the host
     * activity; each step is skipped while the fragment is detached.
     */
    private final void finishWithResult() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18637).isSupported) {
            return;
        }
        if (this.isFriendChatRoom()) {
            FragmentActivity fragmentActivity = this.getActivity();
            if (fragmentActivity != null) {
                fragmentActivity.setResult(234);
            }
        } else {
            FragmentActivity fragmentActivity2 = this.getActivity();
            if (fragmentActivity2 != null) {
                fragmentActivity2.setResult(231);
            }
        }
        FragmentActivity fragmentActivity3 = this.getActivity();
        if (fragmentActivity3 != null) {
            fragmentActivity3.finish();
        }
    }

    @Override
    public String getButtonText() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18621);
        if (result.isSupported) {
            return (String) result.result;
        }
        return AppContextManager.getApplicationContext().getString(R.string.im_calling_invite);
    }

    @Override
    public String getHint() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18631);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (this.isFriendChatRoom()) {
            return "";
        }
        return AppContextManager.INSTANCE.getApplicationContext().getString(R.string.im_calling_invite_title);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18630).isSupported) {
            return;
        }
        super.onResume();
        // Re-arms the one-shot active-status fetch, so the next non-empty load after the screen
        // returns fetches active ids again.
        this.needsRefresh = true;
        // A search that was active before pausing keeps its text; only the keyboard is hidden.
        if (this.getPresenter().isSearch()) {
            SearchHeadListView searchHeadListView = this.getSearchHeadView();
            if (searchHeadListView != null) {
                searchHeadListView.hideSoftKeyboard();
            }
        }
    }

    @Override
    public void readArguments() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18623).isSupported) {
            return;
        }
        super.readArguments();
        // Without arguments the sheet cannot be set up, so the host activity is finished instead.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            this.memberListType = bundle.getInt("key_member_list_type");
            this.callingId = bundle.getString("calling_id");
            this.clickFrom = bundle.getString("click_from");
            this.voipType = bundle.getInt("voip_type");
            // Otherwise roomAuthority stays INVALID and isOwner stays false.
            if (this.isFriendChatRoom()) {
                this.roomAuthority = bundle.getInt("key_xr_chat_room_authority");
                this.isOwner = bundle.getBoolean("key_xr_chat_room_is_owner");
            }
            return;
        }
        FragmentActivity fragmentActivity = this.getActivity();
        if (fragmentActivity != null) {
            fragmentActivity.finish();
        }
    }

    @Override
    public int getLayoutId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18613);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        AppLogger.info("xrtc_CallingInviteFiendBottomSheetFragment", "getLayoutResId, isFriendChatRoom = " + this.isFriendChatRoom());
        // A friend chat room uses its own layout, which holds the authority views; every other
        // case uses the parent's layout.
        return this.isFriendChatRoom() ? R.layout.im_fragment_calling_invite_friend : super.getLayoutId();
    }

    /**
     * The data source is built lazily on first getAdapter(), not in the constructor.
     */
    public CallingInviteFriendBottomSheetFragment() {
        // Builds the list adapter through the parent's relationActionFactory from the host
        // activity, this fragment, its member list type and its arguments.
        @Metadata
        final class DataSourceInitializer extends Lambda<LoadMoreAdapter<IMContact>>
                implements Function0<LoadMoreAdapter<IMContact>> {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final LoadMoreAdapter<IMContact> invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18605);
                if (result.isSupported) {
                    return (LoadMoreAdapter) result.result;
                }
                RelationActionFactory relationActionFactory = CallingInviteFriendBottomSheetFragment.this.relationActionFactory;
                FragmentActivity activity = CallingInviteFriendBottomSheetFragment.this.getActivity();
                // Creating the data source needs an attached activity; calling getAdapter()
                // while detached throws.
                if (activity == null) {
                    throw new TypeCastException("null cannot be cast to non-null type");
                }
                CallingInviteFriendBottomSheetFragment fragment = CallingInviteFriendBottomSheetFragment.this;
                return relationActionFactory.createRelationAction(activity, fragment,
                        CallingInviteFriendBottomSheetFragment.accessMemberListType(fragment), CallingInviteFriendBottomSheetFragment.this.getArguments());
            }

            public DataSourceInitializer() {
                super(0);
            }
        }
        this.presenterLazy = LazyKt.lazy(new DataSourceInitializer());
    }

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18610).isSupported) {
            return;
        }
        super.initViews();
        // Everything below applies only to a friend chat room; in other cases the three authority
        // view fields stay null.
        if (this.isFriendChatRoom()) {
            this.roomAuthorityView = (RelativeLayout) this.getContentView().findViewById(R.id.im_room_authority_view);
            this.roomAuthorityText = (DmtTextView) this.getContentView().findViewById(R.id.im_room_authority_text);
            this.roomAuthorityLayout = (XrChatRoomAuthorityLayout) this.getContentView().findViewById(R.id.im_room_authority_layout);
            StringBuilder stringBuilder = new StringBuilder("initViews, mIsOwner=").append(this.isOwner).append(", mCallingId=").append(this.callingId).append(", mRlRoomAuthority=").append(this.roomAuthorityView).append(", mTvRoomAuthority=").append(this.roomAuthorityText).append(", mChatRoomAuthorityFrameLayout=").append(this.roomAuthorityLayout);
            AppLogger.info("xrtc_CallingInviteFiendBottomSheetFragment", stringBuilder.toString());
            if (this.isOwner) {
                RelativeLayout relativeLayout = this.roomAuthorityView;
                if (relativeLayout != null) {
                    ViewUtils.show(relativeLayout);
                }
            } else {
                RelativeLayout relativeLayout2 = this.roomAuthorityView;
                if (relativeLayout2 != null) {
                    ViewUtils.hide(relativeLayout2);
                }
            }
            // Seeding the LiveData before observing makes the observer's first delivery show the
            // authority taken from the arguments.
            this.getPresenter().chatRoomAuthority.setValue(Integer.valueOf(this.roomAuthority));
            this.getPresenter().chatRoomAuthority.observe(this, new Observer() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void onChanged(Object object) {
                    handleAuthority((Integer) object);
                }

                public final void handleAuthority(Integer authority) {
                    if (PatchProxy.proxy(new Object[]{authority}, this, quickRedirect, false, 18602).isSupported) {
                        return;
                    }
                    // The value is unboxed with intValue(), so a null posted to chatRoomAuthority
                    // would throw here.
                    CallingInviteFriendBottomSheetFragment.accessUpdateRoomAuthority(CallingInviteFriendBottomSheetFragment.this, authority.intValue());
                }
            });
            RelativeLayout relativeLayout = this.roomAuthorityView;
            if (relativeLayout != null) {
                relativeLayout.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public final void onClick(View view) {
                        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 18604).isSupported) {
                            return;
                        }
                        XrChatRoomAuthorityLayout authorityLayout = CallingInviteFriendBottomSheetFragment.this.roomAuthorityLayout;
                        // Taps are ignored while the authority picker is already visible, so it is
                        // not re-initialised while open.
                        if (authorityLayout != null && authorityLayout.getVisibility() == View.VISIBLE) {
                            return;
                        }
                        Integer current = CallingInviteFriendBottomSheetFragment.accessViewModel(CallingInviteFriendBottomSheetFragment.this).chatRoomAuthority.getValue();
                        // Falls back to AUTH_ONLY_INVITED when the LiveData holds no value yet.
                        int authority = current == null
                                ? RoomAuthType.AUTH_ONLY_INVITED.getValue() : current;
                        if (CallingInviteFriendBottomSheetFragment.this.getActivity() != null) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("key_xr_chat_room_authority", authority);
                            String roomId = CallingInviteFriendBottomSheetFragment.this.callingId;
                            bundle.putLong("key_xr_chat_room_id",
                                    roomId != null ? StringsKt.toLongOrNull(roomId) : -1L);
                            XrChatRoomAuthorityLayout initLayout = CallingInviteFriendBottomSheetFragment.this.roomAuthorityLayout;
                            if (initLayout != null) {
                                @Metadata
                                final class AuthorityChangeAction extends Lambda implements Function1 {
                                    public static ChangeQuickRedirect quickRedirect;

                                    @Override
                                    public Object invoke(Object object) {
                                        invoke(((Number) object).intValue());
                                        return Unit.INSTANCE;
                                    }

                                    public final void invoke(int newAuthority) {
                                        if (PatchProxy.proxy(new Object[]{new Integer(newAuthority)}, this, quickRedirect,
                                                false, 18603).isSupported) {
                                            return;
                                        }
                                        // Uses the view model's roomId, not this fragment's
                                        // callingId; nothing is sent when it is null or not
                                        // numeric.
                                        String viewModelCallingId = CallingInviteFriendBottomSheetFragment.accessViewModel(CallingInviteFriendBottomSheetFragment.this).roomId;
                                        if (viewModelCallingId != null) {
                                            Long conversationId = StringsKt.toLongOrNull(viewModelCallingId);
                                            if (conversationId != null) {
                                                CallingInviteFriendBottomSheetFragment.accessViewModel(CallingInviteFriendBottomSheetFragment.this).modifyChatRoomAuthority(conversationId.longValue(), newAuthority);
                                            }
                                        }
                                    }

                                    public AuthorityChangeAction() {
                                        super(1);
                                    }
                                }
                                // Each open re-initialises the picker with a fresh bundle and a
                                // new change callback.
                                initLayout.init(bundle, new AuthorityChangeAction());
                            }
                            XrChatRoomAuthorityLayout showLayout = CallingInviteFriendBottomSheetFragment.this.roomAuthorityLayout;
                            if (showLayout != null) {
                                showLayout.showWithAnim();
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onRetry() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18618).isSupported) {
            return;
        }
        super.onRetry();
        // The title view acts as the invite button. With 0 selected it shows the plain label on
        // the grey drawable; with 3 selected it shows the count string formatted with "3" on the
        // red drawable.
        int n = this.getPresenter().getSelectedMemberCount();
        if (n == 0) {
            this.getTitleView().setText(AppContextManager.getApplicationContext().getString(R.string.im_calling_invite));
            Context context = this.getContext();
            if (context != null) {
                this.getTitleView().setBackground(ContextCompat.getDrawable(context, R.drawable.im_calling_invite_button_grey));
                this.getTitleView().setTextColor(ContextCompat.getColor(context, R.color.notice_sub_tab_text));
            }
        } else {
            this.getTitleView().setText(AppContextManager.getApplicationContext().getString(R.string.im_calling_invite_count, String.valueOf(n)));
            Context context = this.getContext();
            if (context != null) {
                this.getTitleView().setBackground(ContextCompat.getDrawable(context, R.drawable.im_calling_invite_button_red));
                this.getTitleView().setTextColor(ContextCompat.getColor(context, R.color.bubble_text_color));
            }
            // This is the only place hasSelection is set.
            this.hasSelection = true;
        }
    }

    @Override
    public MemberListPresenter createPresenter(LifecycleOwner owner) {
        // The parent's presenter is the CallingInviteFriendViewModel returned by createViewModel.
        return this.createViewModel(owner);
    }

    /**
     * These static accessors let the inner lambdas and the helper classes in this package reach
     * private members and the view model; each one only forwards its call.
     */
    public static final CallingInviteFriendViewModel accessViewModel(CallingInviteFriendBottomSheetFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, quickRedirect, true, 18626);
        if (result.isSupported) {
            return (CallingInviteFriendViewModel) result.result;
        }
        return fragment.getPresenter();
    }

    public static final void accessFinishWithResult(CallingInviteFriendBottomSheetFragment fragment) {
        if (PatchProxy.proxy(new Object[]{fragment}, null, quickRedirect, true, 18627).isSupported) {
            return;
        }
        fragment.finishWithResult();
    }

    /**
     * Used by DataSourceInitializer when it builds the adapter.
     */
    public static final int accessMemberListType(CallingInviteFriendBottomSheetFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, quickRedirect, true, 18611);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return fragment.memberListType;
    }

    public static final boolean accessIsFriendChatRoom(CallingInviteFriendBottomSheetFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, quickRedirect, true, 18620);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return fragment.isFriendChatRoom();
    }

    @Subscribe
    public final void onChatRoomInvitationTimeout(ChatRoomInvitationTimeoutEvent chatRoomInvitationTimeoutEvent) {
        if (PatchProxy.proxy(new Object[]{chatRoomInvitationTimeoutEvent}, this, quickRedirect, false, 18617).isSupported) {
            return;
        }
        AppLogger.info("xrtc_CallingInviteFiendBottomSheetFragment", "onReceive, onChatRoomInvitationTimeout, thread=" + Thread.currentThread());
        // Delivered by EventBus while the fragment is registered; each invitation timeout reloads
        // the member list.
        this.getPresenter().refresh();
    }

    /**
     * AUTH_ALL_FRIEND shows the friends label and AUTH_ONLY_INVITED the members label. Any other
     * value, such as INVALID, leaves the text unchanged. If there is no context or no resources,
     * the text is set to null.
     */
    private final void updateRoomAuthority(int n) {
        if (PatchProxy.proxy(new Object[]{new Integer(n)}, this, quickRedirect, false, 18635).isSupported) {
            return;
        }
        AppLogger.info("xrtc_CallingInviteFiendBottomSheetFragment", "updateRoomAuthority, authority=" + n);
        int allFriend = RoomAuthType.AUTH_ALL_FRIEND.getValue();
        CharSequence charSequence = null;
        if (n == allFriend) {
            DmtTextView dmtTextView = this.roomAuthorityText;
            if (dmtTextView != null) {
                Context context = this.getContext();
                if (context != null) {
                    Resources resources = context.getResources();
                    if (resources != null) {
                        charSequence = resources.getText(R.string.im_xr_room_authority_friends);
                    }
                }
                dmtTextView.setText(charSequence);
            }
        } else if (n == RoomAuthType.AUTH_ONLY_INVITED.getValue()) {
            DmtTextView dmtTextView = this.roomAuthorityText;
            if (dmtTextView != null) {
                Context context = this.getContext();
                if (context != null) {
                    Resources resources = context.getResources();
                    if (resources != null) {
                        charSequence = resources.getText(R.string.im_xr_room_authority_members);
                    }
                }
                dmtTextView.setText(charSequence);
            }
        }
    }

    public static String describeFragment(CallingInviteFriendBottomSheetFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, quickRedirect, true, 18632);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Takes Object's toString through super, so building the description does not recurse into
        // this class's toString.
        String string = fragment.defaultToString();
        FragmentActivity activity = fragment.getActivity();
        // A detached fragment prints "null" for its activity.
        String activityName = activity != null ? activity.getClass().getName() : "null";
        return "fragment(" + fragment.getClass().getName() + "), activity(" + activityName + "), toString(" + string + ")";
    }

    @Override
    public void onDataLoaded(List list) {
        if (PatchProxy.proxy(new Object[]{list}, this, quickRedirect, false, 18625).isSupported) {
            return;
        }
        super.onDataLoaded(list);
        // A null or empty load neither fetches status nor clears needsRefresh, so the fetch waits
        // for the first load that has contacts.
        if (list != null && !list.isEmpty()) {
            if (this.needsRefresh) {
                this.needsRefresh = false;
                Collection<String> collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    // Sec uids become the keys of the active-status fetch.
                    collection.add(((IMContact) iterator.next()).getSecUid());
                }
                @Metadata
                final class RefreshAction extends Lambda implements Function0 {
                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public Object invoke() {
                        onInvoke();
                        return Unit.INSTANCE;
                    }

                    public final void onInvoke() {
                        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18609).isSupported) {
                            return;
                        }
                        CallingInviteFriendBottomSheetFragment.accessViewModel(CallingInviteFriendBottomSheetFragment.this).refresh();
                    }

                    public RefreshAction() {
                        super(0);
                    }
                }
                // Once the report has been applied, RefreshAction reloads the view model.
                // needsRefresh is already false, so the onDataLoaded that follows the reload does
                // not fetch again.
                this.fetchActiveStatus((List<String>) collection, new RefreshAction());
            }
        }
    }

    /**
     * A Fragment owner gets a view model scoped to that fragment, and a FragmentActivity owner one
     * shared across the activity; both use the class name as key and the parent's factory. Any
     * other owner raises IllegalAccessException, which sneakyThrow rethrows without a checked
     * declaration.
     */
    public CallingInviteFriendViewModel createViewModel(LifecycleOwner owner) {
        try {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{owner}, this, quickRedirect, false, 18629);
            if (result.isSupported) {
                return (CallingInviteFriendViewModel) result.result;
            }
            Function1 initializer = IdentityPresenterFunction.INSTANCE;
            ViewModel viewModel;
            if (owner instanceof Fragment) {
                viewModel = ViewModelProviders.of((Fragment) owner, this.getViewModelFactory())
                        .get(CallingInviteFriendViewModel.class.getName(), CallingInviteFriendViewModel.class);
                // The identity function hands back the same instance; its return value is not
                // used.
                initializer.invoke(viewModel);
            } else {
                if (!(owner instanceof FragmentActivity)) {
                    throw new IllegalAccessException("owner must be either FragmentActivity or Fragment");
                }
                viewModel = ViewModelProviders.of((FragmentActivity) owner, this.getViewModelFactory())
                        .get(CallingInviteFriendViewModel.class.getName(), CallingInviteFriendViewModel.class);
                initializer.invoke(viewModel);
            }
            return (CallingInviteFriendViewModel) viewModel;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onButtonClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 18639).isSupported) {
            return;
        }
        StringBuilder builder = new StringBuilder().append("onConfirmButtonClicked, select member size=");
        List<IMContact> selectedList = this.getPresenter().mSelectedMember.getValue();
        AppLogger.info("xrtc_CallingInviteFiendBottomSheetFragment",
                builder.append(selectedList != null ? Integer.valueOf(selectedList.size()) : null).append(',')
                .append("isFriendChatRoom=").append(this.isFriendChatRoom()).toString());
        Collection collection = this.getPresenter().mSelectedMember.getValue();
        // With no selection the click does nothing.
        if (collection != null && !collection.isEmpty()) {
            this.isInviting = true;
            this.hideKeyboard();
            if (collection == null) {
                throw new TypeCastException("null cannot be cast to non-null type");
            }
            List list = TypeIntrinsics.asMutableList(collection);
            // The invite waits for the current participant list; InviteSelectedMembersAction then
            // drops members already in the call and finishes the activity.
            ImSdkCore.getInstance().getProxy().getXrtcProxy()
                    .getCurrentParticipants(this.callingId, null, new InviteSelectedMembersAction(list, this));
        }
    }

    @Override
    public void onSelectedMembersChanged(List list) {
        if (PatchProxy.proxy(new Object[]{list}, this, quickRedirect, false, 18624).isSupported) {
            return;
        }
        if (list != null) {
            AppLogger.info("xrtc_CallingInviteFiendBottomSheetFragment",
                    "onMemberSelected, isFriendChatRoom=" + this.isFriendChatRoom() + ", selectList.size=" + list.size()
                    + ", voipRoomMemberList=" + this.getPresenter().voipRoomMembers.size());
            // Outside a friend chat room, selected members and current call members are counted
            // together. For example, 3 selected plus 2 in the call gives 5, so every displayed
            // member not in the selection goes into unselectedMembers. Below that count, a
            // non-empty selection resets unselectedMembers to the call members, plus
            // chatRoomInviteMembers in a friend chat room. An empty selection leaves the list
            // unchanged.
            if (!this.isFriendChatRoom() && list.size() + this.getPresenter().voipRoomMembers.size() >= 5) {
                this.getPresenter().unselectedMembers.clear();
                for (Object member : this.getPresenter().displayedMembers) {
                    if (!list.contains(member)) {
                        ((List) this.getPresenter().unselectedMembers).add(member);
                    }
                }
            } else if (!list.isEmpty()) {
                this.getPresenter().unselectedMembers.clear();
                if (this.isFriendChatRoom()) {
                    this.getPresenter().unselectedMembers
                            .addAll(CollectionsKt.plus(this.getPresenter().voipRoomMembers,
                            this.getPresenter().chatRoomInviteMembers));
                } else {
                    this.getPresenter().unselectedMembers
                            .addAll(this.getPresenter().voipRoomMembers);
                }
            }
        }
        // The parent runs last, after unselectedMembers has been rebuilt.
        super.onSelectedMembersChanged(list);
    }

    public static final void accessUpdateRoomAuthority(CallingInviteFriendBottomSheetFragment fragment, int n) {
        if (PatchProxy.proxy(new Object[]{fragment, new Integer(n)}, null, quickRedirect, true, 18612).isSupported) {
            return;
        }
        fragment.updateRoomAuthority(n);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{view, bundle}, this, quickRedirect, false, 18628).isSupported) {
            return;
        }
        super.onViewCreated(view, bundle);
        MemberListPresenter presenter = this.getPresenter();
        // The cast is applied only when the presenter is a CallingInviteFriendViewModel; otherwise
        // no load starts.
        CallingInviteFriendViewModel viewModel = (CallingInviteFriendViewModel) (!(presenter instanceof CallingInviteFriendViewModel)
                ? null : presenter);
        if (viewModel != null) {
            // Starts the first load, whose result arrives in onDataLoaded.
            viewModel.loadInviteFriendList(true);
        }
    }

    /**
     * When ActiveStatusManager is disabled it returns without invoking function0, so no refresh
     * follows. Otherwise each sec uid becomes a first-type ReportKey, and the LinkedHashSet drops
     * duplicates while keeping list order. A VOIP-scene fetch then reports to an
     * ActiveStatusCallback, which updates GroupManager before running function0.
     */
    private final void fetchActiveStatus(List<String> list, Function0<Unit> function0) {
        if (PatchProxy.proxy(new Object[]{list, function0}, this, quickRedirect, false, 18614).isSupported) {
            return;
        }
        ImLog.logDebug("xrtc_CallingInviteFiendBottomSheetFragment", "getGroupMemberActiveStatus secUidList: " + list.size());
        if (!ActiveStatusManager.isEnabled()) {
            AppLogger.info("xrtc_CallingInviteFiendBottomSheetFragment", "getGroupMemberActiveStatus() config disabled");
            return;
        }
        Set<ReportKey> keys = new LinkedHashSet<>();
        for (String secUid : list) {
            keys.add(ReportKey.Factory.createFirstType(secUid));
        }
        ActiveStatusCallback callback = new ActiveStatusCallback(function0);
        ActiveStatusManager.fetchActiveStatus(PullScene.VOIP, keys, callback);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, quickRedirect, false, 18616);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Registration happens before the view exists and is undone in onDestroyView.
        EventBusUtils.registerSafely(this);
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    /**
     * Returns false unconditionally, so every check of it in this document takes the
     * non-friend-room path: for example, result code 231 in finishWithResult and the parent layout
     * in getLayoutId.
     */
    private final boolean isFriendChatRoom() {
        return false;
    }

    @Override
    public View findCachedView(int n) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(n)}, this, quickRedirect, false, 18619);
        if (result.isSupported) {
            return (View) result.result;
        }
        // The map is created on first lookup.
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(n);
        // Only a non-null cached entry skips the lookup, so a stored null is looked up again on
        // the next call. With no root view it returns null and caches nothing.
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(n);
            this.viewCache.put(n, view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18622).isSupported) {
            return;
        }
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public LoadMoreAdapter<IMContact> getAdapter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18638);
        // The first call runs DataSourceInitializer through presenterLazy; later calls return the
        // same adapter.
        return (LoadMoreAdapter) (result.isSupported ? result.result : this.presenterLazy.getValue());
    }

    @Override
    public int getButtonTextColor() {
        // Returns a color resource id, not a resolved color.
        return R.color.notice_sub_tab_text;
    }

    public String defaultToString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18634);
        if (result.isSupported) {
            return (String) result.result;
        }
        return super.toString();
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18633);
        if (result.isSupported) {
            return (String) result.result;
        }
        return CallingInviteFriendBottomSheetFragment.describeFragment(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates unchanged and
        // no RuntimeException is ever returned.
        throw (T) thrown;
    }

    static {
        COMPANION = new Companion(null);
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
