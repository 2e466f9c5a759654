/*
 * Builds and shows an action sheet for one notice, choosing its items from the notice kind and the
 * view model's state. Non-follow notices get a hide-reminder or remind item when they carry a
 * non-empty awemeId, plus a delete item; follow notices get items chosen by the sender's follow
 * status. Each item is a local Function0 class that captures context, notice and viewModel and,
 * when picked, calls into BaseNoticeViewModel, some only after a confirmation bottom sheet or
 * prompt dialog. Nothing runs on the view model until the user picks an item.
 */
package com.ss.android.ugc.sicily.message.dialog;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.model.FollowStatusUtils;
import com.ss.android.ugc.sicily.common.ui.actionsheet.ActionSheetDialog;
import com.ss.android.ugc.sicily.common.ui.actionsheet.SheetItem;
import com.ss.android.ugc.sicily.common.ui.dialog.CommonBottomSheet;
import com.ss.android.ugc.sicily.common.ui.dialog.PromptDialog;
import com.ss.android.ugc.sicily.gateway.sicily.BaseNoticeStructV2;
import com.ss.android.ugc.sicily.gateway.sicily.FollowNoticeStruct;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;
import com.ss.android.ugc.sicily.message.R;
import com.ss.android.ugc.sicily.message.notice2.NoticeAwemeResolver;
import com.ss.android.ugc.sicily.message.notice2.NoticeTypeChecker;
import com.ss.android.ugc.sicily.message.notice4.BaseNoticeViewModel;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class NoticeActions {
    public static ChangeQuickRedirect changeQuickRedirect;

    // Shows an action sheet with the actions available for the notice
    public static final void handleNotice(Context context, BaseNoticeStructV2 notice, BaseNoticeViewModel viewModel) {
        if (PatchProxy.proxy(new Object[]{context, notice, viewModel},
                null, changeQuickRedirect, true, 53792).isSupported) {
            return;
        }
        // A null notice, or a system notice in a tab, returns before any builder exists, so no
        // sheet is shown for them.
        if (notice == null || NoticeTypeChecker.INSTANCE.isSystemNoticeInTab(notice)) {
            return;
        }

        // isFollow splits the method: each non-follow block checks !isFollow and the follow block
        // checks isFollow, so a sheet never mixes the two item sets.
        final boolean isFollow = NoticeTypeChecker.INSTANCE.isFollowNotice(notice);
        // awemeId may be null or empty; both cases skip the hide-reminder and remind items below
        // but still get delete.
        final CharSequence awemeId = NoticeAwemeResolver.resolveAwemeId(notice);

        final ActionSheetDialog.Builder builder = new ActionSheetDialog.Builder(context);

        // The disabled state is the notice's own itemDisable flag or a key in
        // viewModel.itemDisableMap; areEqual treats a null flag as not disabled. This condition
        // and the next are complements under the same prefix, so exactly one of hide-reminder and
        // remind is added. Example: itemDisable null and awemeId absent from the map gives
        // hide-reminder; itemDisable true gives remind.
        if (!isFollow && awemeId != null && awemeId.length() != 0 && !Intrinsics.areEqual(notice.getItemDisable(), true) &&
                !viewModel.itemDisableMap.containsKey(awemeId)) {

            // Picking hide-reminder first opens a bottom sheet; only that sheet's confirm callback
            // calls viewModel.updateItemDisable.
            @Metadata
            final class HideReminderAction extends Lambda implements Function0 {
                public static ChangeQuickRedirect changeQuickRedirect;

                /**
                 * Each doInvoke checks the patch proxy first and does nothing further when a patch
                 * reports isSupported.
                 */
                public final void doInvoke() {
                    if (PatchProxy.proxy(new Object[0],
                            this, changeQuickRedirect, false, 53789).isSupported) {
                        return;
                    }
                    CommonBottomSheet.BottomSheetCompanion companion = CommonBottomSheet.Companion;
                    Context dialogContext = context;

                    @Metadata
                    final class HideReminderConfirmAction extends Lambda implements Function0 {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public final void doInvoke() {
                            if (PatchProxy.proxy(new Object[0],
                                    this, changeQuickRedirect, false, 53788).isSupported) {
                                return;
                            }
                            viewModel.updateItemDisable(context, notice);
                        }

                        public HideReminderConfirmAction() {
                            super(0);
                        }

                        /**
                         * invoke runs doInvoke and returns Unit.INSTANCE because Function0 needs a
                         * return value; every action class in this method has the same shape.
                         */
                        @Override
                        public Object invoke() {
                            this.doInvoke();
                            return Unit.INSTANCE;
                        }
                    }

                    // The bottom sheet config takes the confirm callback first; its confirm text
                    // reuses the hide-reminder string.
                    Function0 confirmAction = new HideReminderConfirmAction();
                    // The message is a literal string rather than a string resource, unlike the
                    // confirm text.
                    CommonBottomSheet.BottomSheetConfig mBuilder = new CommonBottomSheet.BottomSheetConfig(confirmAction)
                            .setConfirmText(R.string.notice_action_hide_reminder)
                            .setMessage("不再提示该作品的互动通知");
                    companion.show(dialogContext, mBuilder);
                }

                public HideReminderAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    this.doInvoke();
                    return Unit.INSTANCE;
                }
            }

            // The item is added while the sheet is being built, but the bottom sheet itself is
            // created only when the item is picked.
            builder.addItem(new SheetItem(R.string.notice_action_hide_reminder, 0, 0, new HideReminderAction(), 2, null));
        }

        if (!isFollow && awemeId != null && awemeId.length() != 0 && (Intrinsics.areEqual(notice.getItemDisable(), true) || viewModel.itemDisableMap.containsKey(awemeId))) {

            @Metadata
            final class RemindAction extends Lambda implements Function0 {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void doInvoke() {
                    if (PatchProxy.proxy(new Object[0],
                            this, changeQuickRedirect, false, 53790).isSupported) {
                        return;
                    }
                    // Remind calls the same updateItemDisable as the hide-reminder confirmation,
                    // but with no confirmation step.
                    viewModel.updateItemDisable(context, notice);
                }

                public RemindAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    this.doInvoke();
                    return Unit.INSTANCE;
                }
            }

            builder.addItem(new SheetItem(R.string.notice_action_remind, 0, 0, new RemindAction(), 2, null));
        }
        // Every non-follow notice gets this item, with or without an awemeId. It calls
        // delete with false.
        if (!isFollow) {

            @Metadata
            final class OpenDetailAction extends Lambda implements Function0 {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void doInvoke() {
                    if (PatchProxy.proxy(new Object[0],
                            this, changeQuickRedirect, false, 53791).isSupported) {
                        return;
                    }
                    // Deletes the notice through delete$default, the same call the follow-branch
                    // delete items make.
                    BaseNoticeViewModel.delete$default(viewModel, context, notice, false, 4, null);
                }

                public OpenDetailAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    this.doInvoke();
                    return Unit.INSTANCE;
                }
            }

            builder.addItem(new SheetItem(R.string.notice_action_delete, 0, 5, new OpenDetailAction(), 2, null));
        }

        FollowNoticeStruct follow = notice.getFollow();
        // fromUser is null when the notice has no follow part; the status checks below receive
        // that null unchanged.
        UserStruct followNoticeContent = follow != null ? follow.getFromUser() : null;
        if (isFollow) {
            // The three status branches are exclusive: a follower gets remove-follower and delete,
            // a pending request gets open-chat only, and any other status gets delete only.
            if (FollowStatusUtils.isFollower(followNoticeContent)) {

                @Metadata
                final class ShowAvatarDialogAction extends Lambda implements Function0 {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public final void doInvoke() {
                        if (PatchProxy.proxy(new Object[0],
                                this, changeQuickRedirect, false, 53784).isSupported) {
                            return;
                        }
                        // The sender is read again at click time rather than reused from fromUser
                        // above; if the follow part or its sender is null, the click does nothing.
                        FollowNoticeStruct followNotice = notice.getFollow();
                        if (followNotice != null) {
                            UserStruct fromUser = followNotice.getFromUser();
                            // With a sender, a prompt shows the avatar from getAvatar168x168 and
                            // the remove-follower texts; one callback is the no-op EmptyCallback
                            // and the other, OpenUserProfileAction, calls
                            // viewModel.removeFollower.
                            if (fromUser != null) {

                                @Metadata
                                final class OpenUserProfileAction extends Lambda implements Function0 {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    public final void doInvoke() {
                                        if (PatchProxy.proxy(new Object[0],
                                                this, changeQuickRedirect, false, 53783).isSupported) {
                                            return;
                                        }
                                        viewModel.removeFollower(context, notice);
                                    }

                                    public OpenUserProfileAction() {
                                        super(0);
                                    }

                                    @Override
                                    public Object invoke() {
                                        this.doInvoke();
                                        return Unit.INSTANCE;
                                    }
                                }

                                (new PromptDialog(context, fromUser.getAvatar168x168(), R.string.notice_action_remove_follower, R.string.notice_action_remove_follower_desc, R.string.notice_action_remove_follower, EmptyCallback.instance, new OpenUserProfileAction())).show();
                            }
                        }
                    }

                    public ShowAvatarDialogAction() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        this.doInvoke();
                        return Unit.INSTANCE;
                    }
                }

                // Remove-follower is added before delete, so it comes first in the builder's item
                // order.
                builder.addItem(new SheetItem(R.string.notice_action_remove_follower, 0, 0, new ShowAvatarDialogAction(), 2, null));

                @Metadata
                final class OpenFollowerDetailAction extends Lambda implements Function0 {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public final void doInvoke() {
                        if (PatchProxy.proxy(new Object[0],
                                this, changeQuickRedirect, false, 53785).isSupported) {
                            return;
                        }
                        BaseNoticeViewModel.delete$default(viewModel, context, notice, false, 4, null);
                    }

                    public OpenFollowerDetailAction() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        this.doInvoke();
                        return Unit.INSTANCE;
                    }
                }

                builder.addItem(new SheetItem(R.string.notice_action_delete, 0, 5, new OpenFollowerDetailAction(), 2, null));
            } else if (FollowStatusUtils.isFollowerRequestPending(followNoticeContent)) {

                @Metadata
                final class OpenChatAction extends Lambda implements Function0 {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public final void doInvoke() {
                        if (PatchProxy.proxy(new Object[0],
                                this, changeQuickRedirect, false, 53786).isSupported) {
                            return;
                        }
                        // Only this path passes true to delete; every other delete item
                        // passes false.
                        viewModel.delete(context, notice, true);
                    }

                    public OpenChatAction() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        this.doInvoke();
                        return Unit.INSTANCE;
                    }
                }

                builder.addItem(new SheetItem(R.string.notice_action_open_chat, 0, 0, new OpenChatAction(), 2, null));
            } else {

                @Metadata
                final class OpenDetailDefaultAction extends Lambda implements Function0 {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public final void doInvoke() {
                        if (PatchProxy.proxy(new Object[0],
                                this, changeQuickRedirect, false, 53787).isSupported) {
                            return;
                        }
                        BaseNoticeViewModel.delete$default(viewModel, context, notice, false, 4, null);
                    }

                    public OpenDetailDefaultAction() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        this.doInvoke();
                        return Unit.INSTANCE;
                    }
                }

                builder.addItem(new SheetItem(R.string.notice_action_delete, 0, 5, new OpenDetailDefaultAction(), 2, null));
            }
        }

        // The sheet is shown only after every item is added, so non-follow notices list
        // hide-reminder or remind before delete, and follow notices list their status items.
        builder.show();
    }
}
