/*
 * Shows a group chat's member list and lets the user switch the list type from a title-bar popup,
 * open a member selection screen, or remove selected members after a confirm dialog. readArguments
 * reads the list type, session id, role and previous page type from the fragment arguments and
 * starts an active-status fetch. createViewModel copies those values into a GroupMemberListVM.
 * Each onDataLoaded then submits the list and calls updateTitleBar and updateFooterVisibility,
 * which branch on memberListType 14 and 18. Removal runs confirmRemoveMembers, then
 * GroupActionHelper.runIfJoined, then removeMembers, then GroupManager.removeGroupMembers. Most
 * methods first call PatchProxy.proxy and return its result when isSupported is set.
 */
package com.ss.android.ugc.aweme.im.sdk.group;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.dialog.DmtDialog.AlertDialogBuilder;
import com.bytedance.ies.dmt.ui.widget.DmtStatusView;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.model.ConversationParticipant;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.core.proto.GroupRole;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.sdk.chat.groupchat.member.FansGroupMember;
import com.ss.android.ugc.aweme.im.sdk.core.ImCoreUtils;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.SelfFansGroupActivity;
import com.ss.android.ugc.aweme.im.sdk.group.invite.GroupMemberListVM;
import com.ss.android.ugc.aweme.im.sdk.group.management.GroupActionHelper;
import com.ss.android.ugc.aweme.im.sdk.group.view.GroupMemberPopup;
import com.ss.android.ugc.aweme.im.sdk.relations.SearchHeadListView;
import com.ss.android.ugc.aweme.im.sdk.relations.c.BaseMemberListFragment;
import com.ss.android.ugc.aweme.im.sdk.relations.c.MemberListPresenter;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.ActiveStatusManager;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.callback.ReportCallback;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.model.ConvActiveStatus;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.sdk.widget.ImTextTitleBar;
import com.ss.android.ugc.aweme.utils.EventBusUtils;

import com.ss.android.ugc.aweme.im.service.model.IMContact;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TypeCastException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public class GroupMemberListFragment extends BaseMemberListFragment<GroupMemberListVM> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Conversation id read from the "session_id" argument. It becomes the view model's groupId and
     * is the target of removal and event tracking; while it is null, no active-status fetch is
     * started.
     */
    public String sessionId;
    /**
     * Role from "key_group_role", 0 when absent. Only compared against GroupRole.ORDINARY: that
     * value hides the manage button and the inactive-members footer.
     */
    public int groupRole;
    /**
     * Root of the inflated footer stub; stays null until updateFooterVisibility inflates it, or if
     * the inflated root is not a RelativeLayout.
     */
    public RelativeLayout footerLayout;
    public DmtTextView footerTextView;
    /**
     * Created at most once, by initPopup; null before the first hint click.
     */
    public GroupMemberPopup selectionPopup;
    /**
     * Resolves the footer ViewStub on first getValue and keeps that reference afterwards, so the
     * fragment's view must already exist at the first call.
     */
    public final Lazy stubViewLazy = LazyKt.lazy(new StubViewInitializer());
    /**
     * Read from "key_type_pre_page" (default 0) and only forwarded to the view model.
     */
    public int prePageType;
    /**
     * Id-to-view lookup cache used by findCachedView; created on first use and emptied when the
     * view is destroyed.
     */
    public HashMap viewCache;

    /**
     * Zero-argument initializer for stubViewLazy; super(0) declares the lambda's arity.
     */
    private final class StubViewInitializer extends Lambda<ViewStub> implements Function0<ViewStub> {
        public static ChangeQuickRedirect changeQuickRedirect;

        StubViewInitializer() {
            super(0);
        }

        @Override
        public final ViewStub invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19110);
            if (result.isSupported) {
                return (ViewStub) result.result;
            }
            // getView() is dereferenced directly, so this must not run before the view is created
            // or after it is destroyed.
            return (ViewStub) GroupMemberListFragment.this.getView().findViewById(R.id.im_member_list_footer_stub);
        }
    }

    /**
     * Receives (index, type) from the popup's type selection. The index is ignored; the type
     * becomes the new list type.
     */
    private final class PopupTypeSelectedHandler extends Lambda implements Function2 {
        public static ChangeQuickRedirect changeQuickRedirect;

        PopupTypeSelectedHandler() {
            super(2);
        }

        @Override
        public Object invoke(Object first, Object second) {
            // Generic bridge: unboxes both Number arguments into the int overload and returns Unit
            // as Kotlin function types require.
            invoke(((Number) first).intValue(), ((Number) second).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(int index, int type) {
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(index), Integer.valueOf(type)}, this, changeQuickRedirect,
                    false, 19114).isSupported) {
                return;
            }
            ImTextTitleBar titleBarView = getTitleBar();
            if (titleBarView != null) {
                // Puts back the non-active hint icon that the hint click listener swapped in while
                // the popup was open.
                titleBarView.setHintRightIvSrc(R.drawable.im_group_member_title_hint_icon);
            }
            // Switching the type also refreshes the view model, so the list reloads for the chosen
            // type.
            setMemberListType(type);
        }
    }

    /**
     * Applied by createViewModel to the provider's instance; it mutates that instance and returns
     * it, so the same object is both argument and result.
     */
    private final class PresenterInitializer extends Lambda<GroupMemberListVM>
            implements Function1<GroupMemberListVM, GroupMemberListVM> {
        public static ChangeQuickRedirect changeQuickRedirect;

        PresenterInitializer() {
            super(1);
        }

        @Override
        public final GroupMemberListVM invoke(GroupMemberListVM viewModel) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{viewModel}, this, changeQuickRedirect, false, 19107);
            if (result.isSupported) {
                return (GroupMemberListVM) result.result;
            }
            // sessionId must be copied before the conversation lookup, because the lookup reads
            // viewModel.groupId.
            viewModel.memberListType = GroupMemberListFragment.this.memberListType;
            viewModel.groupId = GroupMemberListFragment.this.sessionId;
            viewModel.conversation = ConversationManager.Companion.getInstance().getConversationByConvId(viewModel.groupId);
            // Forwarded so the view model can read the previous page type; this fragment does not
            // use it otherwise.
            viewModel.prePageType = GroupMemberListFragment.this.prePageType;
            return viewModel;
        }
    }

    /**
     * Returns null until initPopup has run; the hint click listener calls initPopup first, so it
     * can dereference the result.
     */
    public final GroupMemberPopup getSelectionPopup() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19153);
        if (result.isSupported) {
            return (GroupMemberPopup) result.result;
        }
        return selectionPopup;
    }

    /**
     * Back is always consumed here when not proxied: the host activity is finished instead of the
     * default back handling.
     */
    @Override
    public boolean onBackPressed() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19136);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        finishPage();
        return true;
    }

    /**
     * ActiveStatusManager.release runs even when the fragment is detached and no activity is there
     * to finish.
     */
    public void finishPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19121).isSupported) {
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
        ActiveStatusManager.release();
    }

    /**
     * Title-bar back action; same path as the system back press.
     */
    @Override
    public void onBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19143).isSupported) {
            return;
        }
        finishPage();
    }

    /**
     * The popup and its dismiss listener are built once, but a new type-selected handler is set on
     * each call, so every hint click replaces the previous handler.
     */
    private void initPopup() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19129).isSupported) {
            return;
        }
        if (selectionPopup == null) {
            Context context = getContext();
            if (context == null) {
                // Without a Context the popup cannot be built, so a missing Context fails here
                // with a Kotlin NullPointerException.
                Intrinsics.throwNpe();
            }
            selectionPopup = new GroupMemberPopup(context, new PopupWindow.OnDismissListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onDismiss() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19113).isSupported) {
                        return;
                    }
                    ImTextTitleBar titleBarView = getTitleBar();
                    if (titleBarView != null) {
                        titleBarView.setHintRightIvSrc(R.drawable.im_group_member_title_hint_icon);
                    }
                }
            });
        }
        selectionPopup.setOnTypeSelectedListener(new PopupTypeSelectedHandler());
    }

    @Override
    public boolean canSelectMembers() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19124);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return getPresenter().memberListType != 14;
    }

    @Override
    public void initSelectMode() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19123).isSupported) {
            return;
        }
        super.initSelectMode();
        if (getPresenter().memberListType == 14) {
            getPresenter().setCurrentSelectMode(-1);
        } else {
            getPresenter().setCurrentSelectMode(3);
        }
    }

    @Override
    public boolean isSearchMode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19144);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return getPresenter().currentSearchMode == 1 && getPresenter().isSearch();
    }

    @Override
    public void readArguments() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19138).isSupported) {
            return;
        }
        super.readArguments();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Bundle.getInt without a default yields 0 when the key is missing, so a missing type
            // gives 0, which matches neither 14 nor 18.
            this.memberListType = arguments.getInt("key_member_list_type");
            this.sessionId = arguments.getString("session_id");
            this.groupRole = arguments.getInt("key_group_role", 0);
            this.prePageType = arguments.getInt("key_type_pre_page", 0);
        }
        if (arguments == null) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.setResult(227);
            }
            FragmentActivity activity2 = getActivity();
            if (activity2 != null) {
                activity2.finish();
            }
        }
        String str = this.sessionId;
        if (str != null) {
            fetchActiveStatus(str);
        }
    }

    @Override
    public String getTitle() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19147);
        if (result.isSupported) {
            return (String) result.result;
        } else if (getPresenter().memberListType == 14 || getPresenter().memberListType == 18) {
            return getString(R.string.im_group_members_count_title, Integer.valueOf(getPresenter().getMemberListCount()));
        } else {
            return getString(R.string.im_group_members_title);
        }
    }

    @Override
    public void onConfirm() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19130).isSupported) {
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            if (getPresenter().memberListType == 14 || getPresenter().memberListType == 18) {
                ImEventTracker.getInstance().trackEvent(this.sessionId, "member_page");
                GroupMemberSelectActivity.Companion.start(activity, 15, this.memberListType, this.sessionId, 230);
                return;
            }
            List<IMContact> selected = getPresenter().mSelectedMember.getValue();
            // A null selection does nothing. updateTitleBar disables the right button when the
            // count is 0, which keeps an empty removal out of reach through the button.
            if (selected != null) {
                confirmRemoveMembers(selected);
            }
        }
    }

    private void setupTitleBarHint() {
        // Does nothing unless ImCoreUtils.canInviteMember allows it for the conversation and the
        // type is 14 or 18; the hint text then names the current type.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19152).isSupported) {
            return;
        }
        if (ImCoreUtils.canInviteMember(getPresenter().conversation)
                && (this.memberListType == 14 || this.memberListType == 18)) {
            String hint = null;
            if (this.memberListType == 14) {
                ImTextTitleBar titleBarView = getTitleBar();
                if (titleBarView != null) {
                    Context context = getContext();
                    titleBarView.setHint(context != null ? context.getString(R.string.im_group_member_all) : null);
                }
            } else if (this.memberListType == 18) {
                ImTextTitleBar titleBarView2 = getTitleBar();
                if (titleBarView2 != null) {
                    Context context2 = getContext();
                    if (context2 != null) {
                        hint = context2.getString(R.string.im_group_member_inactive);
                    }
                    titleBarView2.setHint(hint);
                }
            }
            ImTextTitleBar titleBarView3 = getTitleBar();
            if (titleBarView3 != null) {
                titleBarView3.setHintRightIvSrc(R.drawable.im_group_member_title_hint_icon);
            }
            // The same listener is attached to both the hint text and its icon. It switches to the
            // active icon, creates the popup if needed, and anchors it to the icon; the popup's
            // dismiss listener restores the icon.
            View.OnClickListener hintClickListener = new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 19120).isSupported) {
                        return;
                    }
                    ImTextTitleBar titleBarView = getTitleBar();
                    if (titleBarView != null) {
                        titleBarView.setHintRightIvSrc(R.drawable.im_group_member_title_hint_icon_active);
                    }
                    initPopup();
                    ImTextTitleBar titleBarView2 = getTitleBar();
                    if (titleBarView2 != null) {
                        ImageView hintRightImageView = titleBarView2.getHintRightImageView();
                        if (hintRightImageView != null) {
                            // Only shown when the title bar exposes a hint icon to anchor on.
                            getSelectionPopup().show(hintRightImageView);
                        }
                    }
                }
            };
            ImTextTitleBar titleBarView4 = getTitleBar();
            if (titleBarView4 != null) {
                titleBarView4.setHintOnClickListener(hintClickListener);
            }
            ImTextTitleBar titleBarView5 = getTitleBar();
            if (titleBarView5 != null) {
                titleBarView5.setHintRightIvClickListener(hintClickListener);
            }
        }
    }

    private void updateFooterVisibility() {
        // Type 18 shows a footer with the inactive-member count, but only for a non-ordinary role
        // and a nonzero count; otherwise the footer is left as it was. Type 14 hides an already
        // inflated footer.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19122).isSupported) {
            return;
        }
        if (getPresenter().memberListType == 18) {
            if (this.groupRole != GroupRole.ORDINARY.getValue() && getPresenter().inActiveMemberCount != 0) {
                RelativeLayout relativeLayout = this.footerLayout;
                String str2 = null;
                if (relativeLayout == null || this.footerTextView == null) {
                    // A ViewStub still has a parent only until it is inflated, because inflating
                    // replaces it in the layout; so this inflates once and wires the click
                    // listener once.
                    if (getStubView().getParent() != null) {
                        View inflate = getStubView().inflate();
                        this.footerLayout = (RelativeLayout) (inflate instanceof RelativeLayout ? inflate : null);
                        this.footerTextView = (DmtTextView) inflate.findViewById(R.id.im_member_list_footer_text);
                        RelativeLayout relativeLayout2 = this.footerLayout;
                        if (relativeLayout2 != null) {
                            relativeLayout2.setVisibility(View.VISIBLE);
                        }
                        DmtTextView dmtTextView = this.footerTextView;
                        if (dmtTextView != null) {
                            dmtTextView.setVisibility(View.VISIBLE);
                        }
                        RelativeLayout relativeLayout3 = this.footerLayout;
                        if (relativeLayout3 != null) {
                            relativeLayout3.setOnClickListener(new View.OnClickListener() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public final void onClick(View view) {
                                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 19119)
                                            .isSupported) {
                                        return;
                                    }
                                    GroupMemberSelectActivity.Companion companion = GroupMemberSelectActivity.Companion;
                                    FragmentActivity activity = getActivity();
                                    if (activity == null) {
                                        // A detached fragment has no activity to start from, so a
                                        // click at that point throws instead of starting anything.
                                        throw new TypeCastException("null cannot be cast to non-null type");
                                    }
                                    GroupMemberSelectActivity.Companion.start$default(companion, activity, 19,
                                            sessionId, 232, null, null, 48, null);
                                }
                            });
                        }
                    }
                } else {
                    // Later calls reuse the inflated footer and only make it visible again.
                    if (relativeLayout != null) {
                        relativeLayout.setVisibility(View.VISIBLE);
                    }
                    DmtTextView dmtTextView2 = this.footerTextView;
                    if (dmtTextView2 != null) {
                        dmtTextView2.setVisibility(View.VISIBLE);
                    }
                }
                DmtTextView dmtTextView3 = this.footerTextView;
                // The text is refreshed on every call. Example: an inactive count of 7 is
                // formatted into im_group_inactive_members; without a Context the text is set to
                // null.
                if (dmtTextView3 != null) {
                    Context context = getContext();
                    if (context != null) {
                        str2 = context.getString(R.string.im_group_inactive_members, Integer.valueOf(getPresenter().inActiveMemberCount));
                    }
                    dmtTextView3.setText(str2);
                    return;
                }
                return;
            }
        } else if (getPresenter().memberListType == 14 && getStubView().getParent() == null) {
            RelativeLayout relativeLayout4 = this.footerLayout;
            if (relativeLayout4 != null) {
                relativeLayout4.setVisibility(View.GONE);
            }
            DmtTextView dmtTextView4 = this.footerTextView;
            if (dmtTextView4 != null) {
                dmtTextView4.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void updateTitleBar() {
        TextPaint paint;
        TextPaint paint2;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19139).isSupported) {
            return;
        }
        ImTextTitleBar titleBarView = getTitleBar();
        if (titleBarView != null) {
            titleBarView.setLeftIcon(getLeftIconRes(true));
        }
        if (getPresenter().memberListType == 14 || getPresenter().memberListType == 18) {
            ImTextTitleBar titleBarView2 = getTitleBar();
            if (titleBarView2 != null) {
                View rightView = titleBarView2.getRightView();
                if (rightView != null) {
                    // Hidden first; the role check right after makes the final decision.
                    rightView.setVisibility(View.GONE);
                }
            }
            if (this.groupRole == GroupRole.ORDINARY.getValue()) {
                ImTextTitleBar titleBarView3 = getTitleBar();
                if (titleBarView3 != null) {
                    View rightView2 = titleBarView3.getRightView();
                    if (rightView2 != null) {
                        rightView2.setVisibility(View.GONE);
                    }
                }
            } else {
                ImTextTitleBar titleBarView4 = getTitleBar();
                if (titleBarView4 != null) {
                    View rightView3 = titleBarView4.getRightView();
                    if (rightView3 != null) {
                        rightView3.setVisibility(View.VISIBLE);
                    }
                }
            }
            ImTextTitleBar titleBarView5 = getTitleBar();
            if (titleBarView5 != null) {
                titleBarView5.setRightText(getString(R.string.im_group_member_manage));
            }
            setupTitleBarHint();
            return;
        }
        // Example: with 3 selected members the button shows im_group_member_remove_count formatted
        // with 3, enabled, bold and in primary_red. With 0 it shows the plain remove text,
        // disabled, not bold and in the disabled color.
        int selectedMemberCount = getPresenter().getSelectedMemberCount();
        ImTextTitleBar titleBarView6 = getTitleBar();
        if (titleBarView6 != null) {
            View rightView4 = titleBarView6.getRightView();
            if (rightView4 != null) {
                rightView4.setVisibility(View.VISIBLE);
            }
        }
        if (selectedMemberCount != 0) {
            ImTextTitleBar titleBarView7 = getTitleBar();
            if (titleBarView7 != null) {
                titleBarView7.setRightText(getString(R.string.im_group_member_remove_count, Integer.valueOf(selectedMemberCount)));
            }
            ImTextTitleBar titleBarView8 = getTitleBar();
            if (titleBarView8 != null) {
                View rightView5 = titleBarView8.getRightView();
                if (rightView5 != null) {
                    rightView5.setEnabled(true);
                }
            }
            ImTextTitleBar titleBarView9 = getTitleBar();
            if (titleBarView9 != null) {
                DmtTextView rightTexView = titleBarView9.getRightTexView();
                if (!(rightTexView == null || (paint = rightTexView.getPaint()) == null)) {
                    paint.setFakeBoldText(true);
                }
            }
            ImTextTitleBar titleBarView10 = getTitleBar();
            if (titleBarView10 != null) {
                titleBarView10.setRightTextColor(getResources().getColor(R.color.primary_red));
                return;
            }
            return;
        }
        ImTextTitleBar titleBarView11 = getTitleBar();
        if (titleBarView11 != null) {
            titleBarView11.setRightText(getString(R.string.im_group_member_remove));
        }
        ImTextTitleBar titleBarView12 = getTitleBar();
        if (titleBarView12 != null) {
            View rightView6 = titleBarView12.getRightView();
            if (rightView6 != null) {
                rightView6.setEnabled(false);
            }
        }
        ImTextTitleBar titleBarView13 = getTitleBar();
        if (titleBarView13 != null) {
            DmtTextView rightTexView2 = titleBarView13.getRightTexView();
            if (!(rightTexView2 == null || (paint2 = rightTexView2.getPaint()) == null)) {
                paint2.setFakeBoldText(false);
            }
        }
        ImTextTitleBar titleBarView14 = getTitleBar();
        if (titleBarView14 != null) {
            titleBarView14.setRightTextColor(getResources().getColor(R.color.im_title_right_text_disabled));
        }
    }

    @Override
    public MemberListPresenter createPresenter(LifecycleOwner lifecycleOwner) {
        return createViewModel(lifecycleOwner);
    }

    private void setMemberListType(int type) {
        // The fragment's and the view model's list types are both updated before refresh, so the
        // reload and later UI updates read the same type.
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(type)}, this, changeQuickRedirect, false, 19140).isSupported) {
            return;
        }
        this.memberListType = type;
        getPresenter().memberListType = this.memberListType;
        getPresenter().refresh();
    }

    @Override
    public void onDataLoaded(List list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 19141).isSupported) {
            return;
        }
        View view = this.footerView;
        if (view != null) {
            getAdapter().setFooterView(view);
        }
        ImTextTitleBar titleBarView = getTitleBar();
        if (titleBarView != null) {
            titleBarView.setTitle(getTitle());
        }
        SearchHeadListView searchView = getSearchHeadView();
        if (searchView != null) {
            searchView.setVisibility(View.VISIBLE);
        }
        DmtStatusView statusView = getStatusView();
        if (statusView != null) {
            statusView.setVisibility(View.GONE);
        }
        getAdapter().submitList(list);
        updateTitleBar();
        updateFooterVisibility();
    }

    /**
     * No dialog is shown without a Context. Cancel only dismisses. Confirm hands the removal to
     * GroupActionHelper.runIfJoined, and removeMembers is reached only from that runnable.
     */
    public final void confirmRemoveMembers(List<? extends IMContact> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 19148).isSupported) {
            return;
        }
        if (getContext() != null) {
            Context context = getContext();
            new AlertDialogBuilder(context).setTitle(R.string.im_remove_members_title).setStyle(R.style.DmtDialogTheme)
                    .setNegativeButton(R.string.im_dialog_cancel, (DialogInterface.OnClickListener) null)
                    .setPositiveButton(R.string.im_remove_members_confirm, new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                            if (PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect,
                                    false, 19118).isSupported) {
                                return;
                            }
                            // Removal waits until runIfJoined invokes the runnable; the Context is
                            // read again at click time, not captured when the dialog is built.
                            GroupActionHelper.runIfJoined(getContext(), sessionId, new Runnable() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public final void run() {
                                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19117)
                                            .isSupported) {
                                        return;
                                    }
                                    // The list captured when the dialog was built is removed, so
                                    // changes made to the selection while the dialog was open are
                                    // not picked up.
                                    removeMembers(list);
                                }
                            });
                        }
                    }).create().show();
        }
    }

    public void removeMembers(List<? extends IMContact> list) {
        // Shows loading, reports the uids for tracking, then asks GroupManager to remove them; the
        // callback hides the loading again on either outcome.
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 19125).isSupported) {
            return;
        }
        showLoading();
        reportMemberUids(list);
        GroupManager groupManager = GroupManager.Companion.getSharedInstance();
        String currentSessionId = this.sessionId;
        // The initial capacity comes from collectionSizeOrDefault, which uses the list's size, or
        // 10 for an Iterable that is not a Collection.
        Collection<Long> uids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (IMContact contact : list) {
            if (contact == null) {
                throw new TypeCastException("null cannot be cast to non-null type");
            }
            // Each entry must be a FansGroupMember: a null entry throws TypeCastException and any
            // other type fails the cast.
            uids.add(((FansGroupMember) contact).getUid());
        }
        groupManager.removeGroupMembers(currentSessionId, (List) uids,
                new ResultCallback2<List<? extends ConversationParticipant>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onFailure(ImError error) {
                        if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 19116).isSupported) {
                            return;
                        }
                        hideLoading();
                        // The toast needs a Context, so a failure after the fragment is detached
                        // only hides the loading state.
                        if (getContext() != null) {
                            Context context = getContext();
                            if (context == null) {
                                Intrinsics.throwNpe();
                            }
                            GroupActionHelper.showStatusToast(context, error);
                        }
                    }

                    @Override
                    public void onSuccess(List<? extends ConversationParticipant> result) {
                        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 19115).isSupported) {
                            return;
                        }
                        hideLoading();
                        FragmentActivity activity = getActivity();
                        if (activity != null) {
                            activity.setResult(221);
                        }
                        FragmentActivity activity2 = getActivity();
                        if (activity2 != null) {
                            activity2.finish();
                        }
                        String removedSessionId = sessionId;
                        EventBusUtils.postEvent(new SelfFansGroupActivity.RefreshEvent("removeMember", removedSessionId));
                    }
                });
    }

    public GroupMemberListVM createViewModel(LifecycleOwner lifecycleOwner) {
        // The instance is keyed by the class name, so repeated calls with the same owner return
        // the same view model. The initializer runs on every call and overwrites its fields with
        // the fragment's current values.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{lifecycleOwner}, this, changeQuickRedirect, false, 19145);
        if (result.isSupported) {
            return (GroupMemberListVM) result.result;
        }
        PresenterInitializer initializer = new PresenterInitializer();
        GroupMemberListVM viewModel;
        if (lifecycleOwner instanceof Fragment) {
            viewModel = ViewModelProviders.of((Fragment) lifecycleOwner, getViewModelFactory())
                    .get(GroupMemberListVM.class.getName(), GroupMemberListVM.class);
            initializer.invoke(viewModel);
        } else {
            if (!(lifecycleOwner instanceof FragmentActivity)) {
                // Only a Fragment or a FragmentActivity owner is accepted; any other owner raises
                // a checked IllegalAccessException through sneakyThrow.
                throw sneakyThrow(new IllegalAccessException("owner must be either FragmentActivity or Fragment"));
            }
            viewModel = ViewModelProviders.of((FragmentActivity) lifecycleOwner, getViewModelFactory())
                    .get(GroupMemberListVM.class.getName(), GroupMemberListVM.class);
            initializer.invoke(viewModel);
        }
        return viewModel;
    }

    public final void reportMemberUids(List<? extends IMContact> list) {
        // Joins the uids of the FansGroupMember entries with commas. For example, uids 11 and 22
        // build "11,22,", and dropping the last character gives "11,22". If no entry is a
        // FansGroupMember, nothing is tracked.
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 19126).isSupported) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (IMContact contact : list) {
            if (contact instanceof FansGroupMember) {
                sb.append(((FansGroupMember) contact).getUid());
                sb.append(",");
            }
        }
        String joined = sb.toString();
        if (joined != null && joined.length() != 0) {
            int length = joined.length() - 1;
            if (joined == null) {
                throw new TypeCastException("null cannot be cast to non-null type");
            }
            // Drop the trailing separator.
            String uids = joined.substring(0, length);
            ImEventTracker.getInstance().trackMemberRemoval(this.sessionId, uids, "member_page");
        }
    }

    public final void fetchActiveStatus(String conversationId) {
        // Only fetches when ActiveStatusManager is enabled; otherwise it just logs. Results land
        // in GroupManager's shared activeMemberIds, which any holder of the shared instance sees.
        if (PatchProxy.proxy(new Object[]{conversationId}, this, changeQuickRedirect, false, 19149).isSupported) {
            return;
        }
        if (ActiveStatusManager.isEnabled()) {
            ActiveStatusManager.fetchActiveStatus(conversationId, new ReportCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onError(Throwable throwable) {
                    if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 19108).isSupported) {
                        return;
                    }
                    if (throwable != null) {
                        AppLogger.log("GroupMemberDetailFragment onUserActiveStatusFetchError: " + throwable.getMessage());
                    }
                }

                @Override
                public void onReport(Map<String, Long> activeTimes, Map<String, ConvActiveStatus> statuses) {
                    if (PatchProxy.proxy(new Object[]{activeTimes, statuses}, this, changeQuickRedirect, false, 19109)
                            .isSupported) {
                        return;
                    }
                    // The shared set is cleared before refilling, so members no longer reported as
                    // active drop out.
                    GroupManager.Companion.getSharedInstance().activeMemberIds.clear();
                    for (Map.Entry entry : activeTimes.entrySet()) {
                        // An entry is kept when getActiveStatus on its active time returns a pair
                        // whose first value is true; the key is the stored member id.
                        if (ActiveStatusManager.getActiveStatus(((Number) entry.getValue()).longValue())
                                .getFirst()) {
                            ((Set) GroupManager.Companion.getSharedInstance().activeMemberIds).add(entry.getKey());
                        }
                    }
                    // A full redraw lets the adapter re-read activeMemberIds for every row.
                    getAdapter().notifyDataSetChanged();
                }
            }, true);
        } else {
            AppLogger.log("GroupMemberDetailFragment getGroupMemberActiveStatus config disabled");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this,
                changeQuickRedirect, false, 19133).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 230 || requestCode == 230) {
            SearchHeadListView searchView = getSearchHeadView();
            if (searchView != null) {
                searchView.hideSoftKeyboard();
            }
            SearchHeadListView searchView2 = getSearchHeadView();
            if (searchView2 != null) {
                searchView2.clearSearchText();
            }
            getPresenter().refresh();
        }
    }

    public final ViewStub getStubView() {
        // Goes through stubViewLazy, so the stub is looked up once and the same reference is
        // returned afterwards.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19142);
        return (ViewStub) (result.isSupported ? result.result : this.stubViewLazy.getValue());
    }

    @Override
    public View findCachedView(int id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(id)}, this, changeQuickRedirect, false, 19132);
        if (result.isSupported) {
            return (View) result.result;
        }
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View view2 = this.getView();
        if (view2 == null) {
            return null;
        }
        View found = view2.findViewById(id);
        this.viewCache.put(Integer.valueOf(id), found);
        return found;
    }

    @Override
    public int getLeftIconRes(boolean z) {
        return R.drawable.im_group_member_list_left_icon;
    }

    @Override
    public void clearViewCache() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19137).isSupported) {
            return;
        }
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19151).isSupported) {
            return;
        }
        super.onDestroyView();
        clearViewCache();
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is rethrown unchanged. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
