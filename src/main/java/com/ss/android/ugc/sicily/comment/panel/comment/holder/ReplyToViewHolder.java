/*
 * Shows a reply that names the user it answers. On top of the base bindings it shows a reply icon
 * and the reply-to name, keeps that name current from the user center, and splits one row's width
 * between the nickname and the reply-to name. onBind stores replyInfo before the base bind, and
 * onItemClick and onMoreAction both pass it on. Tapping the reply-to name opens that user's
 * profile, using a cached secUid when the user center has one.
 */
package com.ss.android.ugc.sicily.comment.panel.comment.holder;

import android.content.Context;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.FluentList;
import com.ss.android.ugc.aweme.view.ViewModelHolder;
import com.ss.android.ugc.core.profile_api.IProfileService;
import com.ss.android.ugc.core.profile_api.ProfileServiceProxy;
import com.ss.android.ugc.sicily.comment.R;
import com.ss.android.ugc.sicily.comment.api.ICommentService;
import com.ss.android.ugc.sicily.comment.api.model.CommentInputRequest;
import com.ss.android.ugc.sicily.comment.api.model.CommentItem;
import com.ss.android.ugc.sicily.comment.api.model.ReplyToInfo;
import com.ss.android.ugc.sicily.common.model.UserStructUtilsKt;
import com.ss.android.ugc.sicily.common.ui.image.SimpleImageView;
import com.ss.android.ugc.sicily.common.ui.text.SimpleTextView;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.sicily.common.utils.ViewClickKt;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

@Metadata
public final class ReplyToViewHolder extends BaseLevelCommentHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * Width reserved in relayout when the reply icon is visible.
     */
    public static final int ICON_SPACING = DisplayUtils.dpToPx(20.0f);
    /**
     * Static, so it is computed once from the screen width at class load and does not follow a
     * later change of width.
     */
    public static final int MAX_CONTENT_WIDTH = (DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(146.0f));
    /**
     * Gap added after the label's text width in relayout when the label is visible.
     */
    public static final int NAME_SPACING = DisplayUtils.dpToPx(12.0f);
    /**
     * Refreshed from getSubRequestKey on every onBind. It is used as the second item of the reply
     * target and as the reply that onMoreAction removes.
     */
    public CommentItem replyInfo;
    public final SimpleImageView replyIcon = ((SimpleImageView) findView(R.id.reply_icon));
    public final SimpleTextView replyNameView = ((SimpleTextView) findView(R.id.reply_name_view));
    /**
     * Kept so a rebind can dispose the previous user subscription. It is also appended to the
     * holder's disposables so a recycle ends it.
     */
    private io.reactivex.disposables.Disposable replyToDisposable;

    @Override
    public void onItemClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47733).isSupported) {
            return;
        }
        // Unlike CommentActionViewHolder, the target carries this comment's reply id in the fourth
        // slot and its own cid in the fifth.
        String str = "回复 @" + getComment().getUser().getNickname();
        String cid = getComment().getReplyId();
        String cid2 = getComment().getCid();
        ReplyToInfo replyToInfo = new ReplyToInfo(getCommentItem(), this.replyInfo, str, cid, cid2);
        getDataViewModel().setReplyTarget(replyToInfo);
        ICommentService commentService = ICommentService.Companion.getInstance();
        Context context = getContext();
        commentService.showInputPanel(context, new CommentInputRequest(getCommentViewModel().getInput().getSicily()).replyToInfo(replyToInfo).mobExtra(getCommentViewModel().getInput().getMobExtra()));
    }

    @Override
    public void onMoreAction() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47734).isSupported) {
            return;
        }
        getCommentViewModel().removeReply(getCommentItem(), this.replyInfo);
    }

    @Override
    public void onBind(CommentItem commentItem, int i, List<Object> list) {
        if (PatchProxy.proxy(new Object[]{commentItem, new Integer(i), list}, this, changeQuickRedirect, false, 47732).isSupported) {
            return;
        }
        // Assigned before super.onBind so that code run during the base bind reads this item's
        // value, not the previous item's.
        this.replyInfo = getCommentLiveData().getSubRequestKey(commentItem);
        super.onBind(commentItem, i, list);
    }

    @Override
    public void bindUserInfo() {
        boolean z = true;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47735).isSupported) {
            return;
        }
        super.bindUserInfo();
        String replyToUserid = getComment().getReplyToUserid();
        String replyToUsername = getComment().getReplyToUsername();
        SimpleImageView simpleImageView = this.replyIcon;
        // The icon shows only when both id and name are non-empty; an empty or null value in
        // either hides it.
        if (replyToUserid == null || replyToUserid.length() == 0 || replyToUsername == null || replyToUsername.length() == 0) {
            z = false;
        }
        ViewUtilsKt.setVisibleOrGone(simpleImageView, z);
        this.replyNameView.setText(resolveDisplayName(replyToUserid, replyToUsername));
        // Dropping the old subscription first keeps updates for a previously bound user from
        // overwriting this row's name.
        if (this.replyToDisposable != null) {
            this.replyToDisposable.dispose();
            this.replyToDisposable = null;
        }
        // Subscribes only for a non-null id that also passes the StringsKt.isBlank check.
        if (!(replyToUserid == null || StringsKt.isBlank((CharSequence) replyToUserid))) {
            // Keep the reply-to name in sync with the latest user info.
            appendDisposable(this.replyToDisposable = ViewUtilsKt.subscribeOnIo(getUserCenter().observerUser(replyToUserid)).subscribe(new io.reactivex.functions.Consumer() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void accept(Object obj) {
                    accept((UserStruct) obj);
                }

                // Writes the latest display name back into the comment model, then into the view.
                public final void accept(UserStruct userStruct) {
                    if (PatchProxy.proxy(new Object[]{userStruct}, this, changeQuickRedirect, false, 47730).isSupported) {
                        return;
                    }
                    ReplyToViewHolder.this.getComment().setReplyToUsername(UserStructUtilsKt.getDisplayName(userStruct));
                    // Relayout runs only when setTextIfChanged reports a real text change, which
                    // avoids a measure pass on identical names.
                    if (ViewUtilsKt.setTextIfChanged(ReplyToViewHolder.this.replyNameView, ReplyToViewHolder.this.getComment().getReplyToUsername())) {
                        ReplyToViewHolder.this.relayout();
                    }
                }
            }));
        }
    }

    /**
     * Splits the width left after the label and the reply icon between the nickname and the reply-to name.
     */
    @Override
    public void relayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47731).isSupported) {
            return;
        }
        // Worked example with MAX_CONTENT_WIDTH 400, label hidden (f 0) and icon visible
        // (ICON_SPACING taken as 60): f5 is 340 and f7 is 170.
        float measureText = getNicknameView().getPaint().measureText(getNicknameView().getText().toString());
        float f = 0.0f;
        if (getLabelView().getVisibility() == View.VISIBLE) {
            f = getLabelView().getPaint().measureText(getLabelView().getText().toString()) + NAME_SPACING;
        }
        int i = this.replyIcon.getVisibility() == View.VISIBLE ? ICON_SPACING : 0;
        float measureText2 = this.replyNameView.getPaint().measureText(this.replyNameView.getText().toString());
        float f2 = (float) MAX_CONTENT_WIDTH;
        float f3 = f2 - f;
        float f4 = (float) i;
        float f5 = f3 - f4;
        float f6 = 2;
        float f7 = f5 / f6;
        // Both names fit in the row, so both keep wrap-content (-2). In the example, nickname 100
        // plus reply name 200 is 300, which is under 340.
        if (measureText + measureText2 < f5) {
            getNicknameView().getLayoutParams().width = -2;
            this.replyNameView.getLayoutParams().width = -2;
        } else {
            // A short nickname keeps its natural width and the reply name gets the rest. In the
            // example, nickname 100 and reply name 300 gives the reply name 340 - 100 = 240.
            if (measureText < f7) {
                getNicknameView().getLayoutParams().width = -2;
                this.replyNameView.getLayoutParams().width = (int) (f5 - measureText);
            } else if (measureText2 < f7) {
                getNicknameView().getLayoutParams().width = (int) (f5 - measureText2);
                this.replyNameView.getLayoutParams().width = -2;
            } else {
                // Both names are wider than half, so each gets f7. In the example, nickname 200
                // and reply name 250 each get 170.
                int halfWidth = getNicknameView().getLayoutParams().width = (int) f7;
                this.replyNameView.getLayoutParams().width = halfWidth;
            }
        }
        // The layout params were changed in place, so each view has to ask for a new layout pass
        // to apply them.
        getNicknameView().requestLayout();
        this.replyNameView.requestLayout();
    }

    /**
     * Holds no members; the constants live as static fields of the outer class.
     */
    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public ReplyToViewHolder(View view, ViewModelHolder serviceProvider, FluentList<CommentItem, ?, ?> adapter) {
        super(view, serviceProvider, adapter);
        // Tapping the reply-to name opens that user's profile.
        ViewClickKt.setDebouncedClickListener$default(this.replyNameView, null, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 47729).isSupported) {
                    return;
                }
                String replyToUserid = ReplyToViewHolder.this.getComment().getReplyToUserid();
                // A null reply-to id makes the tap do nothing.
                if (replyToUserid != null) {
                    // The secUid comes from the user center's cached user when one exists, and is
                    // null otherwise.
                    IProfileService.IProfileServiceDefaults.gotoProfileDefaults(ProfileServiceProxy.instance, ReplyToViewHolder.this.getContext(), replyToUserid,
                            ReplyToViewHolder.this.getUserCenter().getCacheUser(replyToUserid) != null ? ReplyToViewHolder.this.getUserCenter().getCacheUser(replyToUserid).getSecUid() : null, null, 8, null);
                }
            }
        }, 1, null);
    }
}
