/*
 * Renders a shared live-room chat message from a VsContent. initViews looks up every child view
 * once and wraps the content view as focusListener. bind resets visibilities, loads the cover and
 * the owner avatars and names, and tags the clickable views with fixed keys. It then calls
 * updateCover, updateStatusTag and updateTitle in that order. updateTitle finishes in a posted
 * TitleMarginRunnable that reads the tag and episode visibility left by updateStatusTag. A tap on
 * the wrapped content view reaches ContentClickListener, which opens the schema built by
 * buildWebcastUrl from the room stage. Every method first asks PatchProxy and returns early when
 * it reports the call as supported.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.base.utils.DpUtils;
import com.ss.android.ugc.aweme.im.sdk.chat.container.ContentViewContainer;
import com.ss.android.ugc.aweme.im.sdk.chat.model.ShareLiveMessage;
import com.ss.android.ugc.aweme.im.sdk.chat.model.VsContent;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadBuilder;
import com.ss.android.ugc.aweme.im.sdk.redpacket.strings.RedPacketErrorsKt;
import com.ss.android.ugc.aweme.im.sdk.utils.ChatLogUtils;
import imsaas.com.bytedance.router.PrivacySettingsRouter;
import kotlin.TypeCastException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Several methods cast content to ShareLiveMessage, so stages 1 and 2, the cover reload and the
 * URL all need the bound VsContent to be that subtype.
 */
public class ShareLiveReceiveViewHolder2 extends BaseChatViewHolder<VsContent> {
    /**
     * Static handle passed to every PatchProxy.proxy call in this class, each call with its own
     * integer index.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion companion = new Companion();
    public static final String TAG = "ShareLiveReceiveViewHolder";
    public TextView actionView;
    public LinearLayout contentLayout;
    public TextView episodeView;
    public RemoteImageView coverView;
    public LinearLayout titleContainer;
    /**
     * Built once in the constructor as a ContentClickListener; setClickListener installs it on
     * focusListener in place of the listener it is given.
     */
    public final View.OnClickListener clickListener;
    public ImageView playIconView;
    public TextView tagView;
    public ImageView badgeView;
    public RemoteImageView smallAvatarView;
    public RemoteImageView ownerAvatarView;
    public TextView ownerNameView;
    public TextView smallNameView;
    public TextView titleView;
    public ViewGroup groupView;

    public static final class Companion {
    }

    @Override
    public void onRecycle() {
        // Here and in every method below, the PatchProxy check comes first; when it reports
        // isSupported, the method skips its own body.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15728).isSupported) {
            return;
        }
        super.onRecycle();
        // Runs after the base recycle and passes the content the holder still refers to.
        ChatLogUtils.handleSharedAweme(this.content);
    }

    // Builds the schema that opens the shared room for its current stage.
    private final String buildWebcastUrl() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15735);
        if (proxy.isSupported) {
            // A supported proxy supplies the URL directly, and the code below is skipped.
            return (String) proxy.result;
        }
        // A null stage, or any value other than 1, 2 or 3, falls through to an empty string. For
        // example, stage 3 with episode id 42 yields episode_stage=3&episode_id=42. Stages 1 and 2
        // carry room_id and user_id instead.
        Integer roomStageType = this.content.getRoomStageType();
        if (roomStageType != null && roomStageType.intValue() == 3) {
            return "sslocal://webcast_vs_room?episode_stage=3&episode_id=" + this.content.getRoomEpisodeId() + "&enter_from_merge=chat&enter_method=live_cover";
        } else if (roomStageType != null && roomStageType.intValue() == 2) {
            // The cast throws ClassCastException when the content is a plain VsContent rather than
            // a ShareLiveMessage.
            return "sslocal://webcast_vs_room?episode_stage=2&room_id=" + ((ShareLiveMessage) this.content).getRoomId() + "&user_id=" + ((ShareLiveMessage) this.content).getRoomOwnerId() + "&enter_from_merge=chat&enter_method=live_cover";
        } else if (roomStageType != null && roomStageType.intValue() == 1) {
            return "sslocal://webcast_vs_room?episode_stage=1&room_id=" + ((ShareLiveMessage) this.content).getRoomId() + "&user_id=" + ((ShareLiveMessage) this.content).getRoomOwnerId() + "&enter_from_merge=chat&enter_method=live_cover";
        } else {
            return "";
        }
    }

    /**
     * Chooses the tag text and background from the stage and video type, shows the episode label
     * only when there is episode text, and gives both labels a background. Stage 1 and stage 2
     * each get their own string and drawable. Stage 3 gets a third pair only when the video type
     * is 2. Every other combination hides the tag.
     */
    private final void updateStatusTag() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15734).isSupported) {
            return;
        }
        Integer roomStageType = this.content.getRoomStageType();
        Integer roomVideoType = this.content.getRoomVideoType();
        // The default background is loaded before the branches so the branch that hides the tag
        // still has a drawable to assign. A null lookup is turned into TypeCastException, and the
        // cast needs the resource to be a GradientDrawable.
        Drawable drawable = ContextCompat.getDrawable(this.itemView.getContext(), 2131231680);
        if (drawable == null) {
            throw new TypeCastException("null cannot be cast to non-null type");
        }
        GradientDrawable gradientDrawable2 = (GradientDrawable) drawable;
        if (roomStageType != null && roomStageType.intValue() == 1) {
            TextView textView = this.tagView;
            if (textView != null) {
                textView.setText(RedPacketErrorsKt.getString(2131757059));
            }
            Drawable stageDrawable = ContextCompat.getDrawable(this.itemView.getContext(), 2131231699);
            if (stageDrawable == null) {
                throw new TypeCastException("null cannot be cast to non-null type");
            }
            gradientDrawable2 = (GradientDrawable) stageDrawable;
        } else if (roomStageType != null && roomStageType.intValue() == 2) {
            TextView textView2 = this.tagView;
            if (textView2 != null) {
                textView2.setText(RedPacketErrorsKt.getString(2131757060));
            }
            Drawable stageDrawable = ContextCompat.getDrawable(this.itemView.getContext(), 2131231690);
            if (stageDrawable == null) {
                throw new TypeCastException("null cannot be cast to non-null type");
            }
            gradientDrawable2 = (GradientDrawable) stageDrawable;
        } else if (roomStageType == null || roomStageType.intValue() != 3 || roomVideoType == null || roomVideoType.intValue() != 2) {
            TextView textView3 = this.tagView;
            if (textView3 != null) {
                textView3.setVisibility(View.GONE);
            }
        } else {
            TextView textView4 = this.tagView;
            if (textView4 != null) {
                textView4.setText(RedPacketErrorsKt.getString(2131757057));
            }
            Drawable stageDrawable = ContextCompat.getDrawable(this.itemView.getContext(), 2131231689);
            if (stageDrawable == null) {
                throw new TypeCastException("null cannot be cast to non-null type");
            }
            gradientDrawable2 = (GradientDrawable) stageDrawable;
        }
        VsContent vsContent = this.content;
        // With episode text, the episode label sits beside the tag and the tag keeps its
        // drawable's own corners.
        if (!TextUtils.isEmpty(vsContent != null ? vsContent.getRoomEpisode() : null)) {
            TextView textView5 = this.episodeView;
            if (textView5 != null) {
                textView5.setVisibility(View.VISIBLE);
                VsContent currentContent = this.content;
                textView5.setText(currentContent != null ? currentContent.getRoomEpisode() : null);
            }
        } else {
            TextView textView6 = this.episodeView;
            if (textView6 != null) {
                textView6.setVisibility(View.GONE);
            }
            // Without an episode, the tag stands alone, so its drawable gets a 2 px corner radius.
            // mutate() comes first so the change does not spread to other views that share the
            // same drawable state.
            gradientDrawable2.mutate();
            gradientDrawable2.setCornerRadius(2.0f);
        }
        TextView textView7 = this.tagView;
        if (textView7 != null) {
            textView7.setBackground(gradientDrawable2);
        }
        // The episode label gets its own freshly loaded drawable instead of sharing the tag's
        // instance.
        Drawable episodeDrawable = ContextCompat.getDrawable(this.itemView.getContext(), 2131231680);
        if (episodeDrawable == null) {
            throw new TypeCastException("null cannot be cast to non-null type");
        }
        GradientDrawable gradientDrawable3 = (GradientDrawable) episodeDrawable;
        TextView textView8 = this.tagView;
        // During bind the tag is GONE at this point only if the fallback branch above hid it,
        // because bind and updateCover set it VISIBLE beforehand. In that case the episode label
        // gets the rounded corners.
        if (textView8 != null && textView8.getVisibility() == View.GONE) {
            gradientDrawable3.mutate();
            gradientDrawable3.setCornerRadius(2.0f);
        }
        TextView textView9 = this.episodeView;
        if (textView9 != null) {
            textView9.setBackground(gradientDrawable3);
        }
    }

    // Gives the click listener access to the private URL builder.
    public static final String getWebcastUrl(ShareLiveReceiveViewHolder2 holder) {
        // Static proxy call: the target is null, the holder travels in the argument array, and the
        // boolean flag is true.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{holder}, null, changeQuickRedirect, true, 15733);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return holder.buildWebcastUrl();
    }

    /**
     * The supplied listener goes to the action view, the owner avatar, the owner name and the
     * small avatar. The wrapped content view receives the holder's own clickListener instead, so
     * taps on the card body open the room.
     */
    @Override
    public void setClickListener(View.OnClickListener onClickListener) {
        if (PatchProxy.proxy(new Object[]{onClickListener}, this, changeQuickRedirect, false, 15730).isSupported) {
            return;
        }
        super.setClickListener(onClickListener);
        TextView textView = this.actionView;
        if (textView != null) {
            textView.setOnClickListener(onClickListener);
        }
        RemoteImageView remoteImageView = this.ownerAvatarView;
        if (remoteImageView != null) {
            remoteImageView.setOnClickListener(onClickListener);
        }
        TextView textView2 = this.ownerNameView;
        if (textView2 != null) {
            textView2.setOnClickListener(onClickListener);
        }
        RemoteImageView remoteImageView2 = this.smallAvatarView;
        if (remoteImageView2 != null) {
            remoteImageView2.setOnClickListener(onClickListener);
        }
        // Needs focusListener from initViews to be set, and it is dereferenced without a check.
        this.focusListener.setClickListener(this.clickListener);
        this.pressFeedback.attachTo(this.focusListener);
        // Press feedback covers the wrapper and three views; the small avatar is not among them.
        this.pressFeedback.attach(this.actionView, this.ownerAvatarView, this.ownerNameView);
    }

    /**
     * Acts only when both content and extraCallback are non-null. It re-shows the group and the
     * tag, then reloads the cover a second time with a size and a 98 dp corner radius.
     */
    private final void updateCover() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15732).isSupported) {
            return;
        }
        if (this.content != null && this.extraCallback != null) {
            ViewGroup viewGroup = this.groupView;
            if (viewGroup != null) {
                viewGroup.setVisibility(View.VISIBLE);
            }
            TextView textView = this.tagView;
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
            }
            RemoteImageView remoteImageView = this.coverView;
            ImageLoadBuilder urlModel = new ImageLoadBuilder(remoteImageView).setUrlModel(((ShareLiveMessage) this.content).getRoomCover());
            RemoteImageView remoteImageView2 = this.coverView;
            if (remoteImageView2 != null) {
                // The height passed is the cover's width at the moment of the call. A null
                // coverView ends in Intrinsics.throwNpe, which throws a NullPointerException.
                ImFrescoHelper.displayWithFresco(urlModel.setHeight(remoteImageView2.getWidth()).setRadius(DpUtils.dp2px(98.0)).config);
            } else {
                Intrinsics.throwNpe();
            }
        }
    }

    private final void updateTitle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15729).isSupported) {
            return;
        }
        // A null title becomes an empty string, so the span range below is 0 to 0 instead of
        // failing on length().
        String roomTitle = this.content.getRoomTitle();
        if (roomTitle == null) {
            roomTitle = "";
        }
        // A new SpannableString is made on each bind, so a margin span from an earlier bind is not
        // carried into this one.
        SpannableString spannableString = new SpannableString(roomTitle);
        LinearLayout linearLayout = this.titleContainer;
        if (linearLayout != null) {
            // Posting defers the work until the queued runnable runs, so the container width it
            // reads reflects the current layout. If titleContainer is null, nothing is posted and
            // titleView keeps its old text.
            linearLayout.post(new TitleMarginRunnable(this, roomTitle, spannableString));
        }
    }

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15727).isSupported) {
            return;
        }
        super.initViews();
        // Every lookup may return null if the layout lacks that id, which is why most uses below
        // check for null.
        this.contentLayout = (LinearLayout) this.itemView.findViewById(2131296564);
        this.ownerAvatarView = (RemoteImageView) this.itemView.findViewById(2131296756);
        this.ownerNameView = (TextView) this.itemView.findViewById(2131296767);
        this.actionView = (TextView) this.itemView.findViewById(2131296761);
        this.coverView = (RemoteImageView) this.itemView.findViewById(2131296759);
        this.tagView = (TextView) this.itemView.findViewById(2131296765);
        this.badgeView = (ImageView) this.itemView.findViewById(2131296768);
        this.playIconView = (ImageView) this.itemView.findViewById(2131296774);
        // ContentClickListener compares the clicked view with this wrapper's view, so this
        // assignment decides which view opens the room.
        this.focusListener = ContentViewContainer.Companion.wrap(findViewById(R.id.privacy_policy_content));
        this.groupView = (ViewGroup) this.itemView.findViewById(2131296508);
        this.smallAvatarView = (RemoteImageView) this.itemView.findViewById(2131296505);
        this.smallNameView = (TextView) this.itemView.findViewById(2131296516);
        this.episodeView = (TextView) this.itemView.findViewById(2131296760);
        this.titleContainer = (LinearLayout) this.itemView.findViewById(2131296770);
        this.titleView = (TextView) this.itemView.findViewById(2131296771);
    }

    public ShareLiveReceiveViewHolder2(View view, int i) {
        super(view, i);
        // The listener takes the holder's root view, and the context for opening the room comes
        // from that view.
        this.clickListener = new ContentClickListener(this, view);
    }

    @Override
    public void bind(Message2 message, Message2 message2, VsContent vsContent, int i) {
        if (PatchProxy.proxy(new Object[]{message, message2, vsContent, Integer.valueOf(i)}, this, changeQuickRedirect, false, 15731).isSupported) {
            return;
        }
        // The update methods called at the end read this.content, not the vsContent argument.
        super.bind(message, message2, vsContent, i);
        // Holders are reused, so every bind restores the same starting state: tag and group
        // visible, action, badge and content layout hidden.
        TextView textView = this.tagView;
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
        }
        TextView textView2 = this.actionView;
        if (textView2 != null) {
            textView2.setVisibility(View.GONE);
        }
        ImageView imageView = this.badgeView;
        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }
        LinearLayout linearLayout = this.contentLayout;
        if (linearLayout != null) {
            linearLayout.setVisibility(View.GONE);
        }
        ViewGroup viewGroup = this.groupView;
        if (viewGroup != null) {
            viewGroup.setVisibility(View.VISIBLE);
        }
        // With no content or no cover model, a local drawable resource is shown as a placeholder.
        if (vsContent == null || vsContent.getRoomCover() == null) {
            RemoteImageView remoteImageView = this.coverView;
            ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(remoteImageView).res(2131232404).config);
        } else {
            RemoteImageView remoteImageView2 = this.coverView;
            ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(remoteImageView2).setUrlModel(vsContent.getRoomCover()).config);
        }
        // The large and small avatar and name pairs both show the room owner.
        ImFrescoHelper.loadImageFromModel(this.ownerAvatarView, vsContent != null ? vsContent.getRoomOwnerAvatar() : null);
        ImFrescoHelper.loadImageFromModel(this.smallAvatarView, vsContent != null ? vsContent.getRoomOwnerAvatar() : null);
        TextView textView3 = this.ownerNameView;
        if (textView3 != null) {
            textView3.setText(vsContent != null ? vsContent.getRoomOwnerName() : null);
        }
        TextView textView4 = this.smallNameView;
        if (textView4 != null) {
            textView4.setText(vsContent != null ? vsContent.getRoomOwnerName() : null);
        }
        // The sender id is passed as a string together with the secure sender from extraCallback.
        this.userHelper.loadUser(String.valueOf(this.extraCallback.getSender()), this.extraCallback.getSecSender());
        // Each clickable view carries two tags under fixed integer keys: a type code, and a
        // payload that is vsContent, or the message for the action view.
        RemoteImageView remoteImageView3 = this.ownerAvatarView;
        if (remoteImageView3 != null) {
            remoteImageView3.setTag(50331648, 24);
        }
        RemoteImageView remoteImageView4 = this.ownerAvatarView;
        if (remoteImageView4 != null) {
            remoteImageView4.setTag(100663296, vsContent);
        }
        TextView textView5 = this.ownerNameView;
        if (textView5 != null) {
            textView5.setTag(50331648, 24);
        }
        TextView textView6 = this.ownerNameView;
        if (textView6 != null) {
            textView6.setTag(100663296, vsContent);
        }
        TextView textView7 = this.actionView;
        if (textView7 != null) {
            textView7.setTag(50331648, 5);
        }
        TextView textView8 = this.actionView;
        if (textView8 != null) {
            textView8.setTag(67108864, message);
        }
        RemoteImageView remoteImageView5 = this.smallAvatarView;
        if (remoteImageView5 != null) {
            remoteImageView5.setTag(50331648, 24);
        }
        RemoteImageView remoteImageView6 = this.smallAvatarView;
        if (remoteImageView6 != null) {
            remoteImageView6.setTag(100663296, vsContent);
        }
        this.focusListener.setTag(50331648, 23);
        LinearLayout linearLayout2 = this.contentLayout;
        if (linearLayout2 != null) {
            // The background colour is chosen by whether the message is the user's own.
            linearLayout2.setBackgroundColor(ContextCompat.getColor(linearLayout2.getContext(), message.isSelf() ? 2131100353 : 2131100349));
        }
        TextView textView9 = this.ownerNameView;
        if (textView9 == null) {
            // ownerNameView must be present, because a null one throws a NullPointerException
            // through Intrinsics.throwNpe.
            Intrinsics.throwNpe();
        }
        TextView textView10 = this.ownerNameView;
        if (textView10 == null) {
            Intrinsics.throwNpe();
        }
        textView9.setTextColor(ContextCompat.getColor(textView10.getContext(), message.isSelf() ? 2131100369 : 2131100370));
        ImageView imageView2 = this.playIconView;
        if (imageView2 != null) {
            imageView2.setVisibility(View.VISIBLE);
        }
        this.focusListener.setBackgroundResource(2131231634);
        // The order matters. updateCover re-shows the tag before updateStatusTag may hide it, and
        // updateTitle's runnable later reads the visibility that updateStatusTag settled.
        updateCover();
        updateStatusTag();
        updateTitle();
    }

    // Opens the shared room when the wrapped content view is clicked.
    static final class ContentClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final ShareLiveReceiveViewHolder2 holder;
        private final View rootView;

        ContentClickListener(ShareLiveReceiveViewHolder2 holder, View rootView) {
            this.holder = holder;
            this.rootView = rootView;
        }

        @Override
        public final void onClick(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 15726).isSupported) {
                return;
            }
            // Any view other than the wrapped content view is ignored.
            if (Intrinsics.areEqual(view, holder.focusListener.view)) {
                // With no bound content there is nothing to open.
                if (holder.content == null) {
                    return;
                }
                // The URL is built at click time, so it reflects whatever content is bound when
                // the tap happens.
                PrivacySettingsRouter.open(rootView.getContext(), getWebcastUrl(holder));
            }
        }
    }

    // Indents the title past the tag views once the title row is laid out.
    static final class TitleMarginRunnable implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final ShareLiveReceiveViewHolder2 holder;
        private final String title;
        private final SpannableString spannableString;

        TitleMarginRunnable(ShareLiveReceiveViewHolder2 holder, String title, SpannableString spannableString) {
            this.holder = holder;
            this.title = title;
            this.spannableString = spannableString;
        }

        @Override
        public final void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15725).isSupported) {
                return;
            }
            TextView tagView = holder.tagView;
            TextView episodeView = holder.episodeView;
            // The indent is applied only when the tag or the episode label is visible. Otherwise
            // the title is set without a span.
            if ((tagView != null && tagView.getVisibility() == View.VISIBLE)
                    || (episodeView != null && episodeView.getVisibility() == View.VISIBLE)) {
                LinearLayout titleContainer = holder.titleContainer;
                if (titleContainer == null) {
                    Intrinsics.throwNpe();
                }
                // The indent equals the container width plus 5 dp. For a container 120 px wide,
                // with dp2px(5.0) giving 15, the first line starts 135 px in.
                int margin = titleContainer.getWidth() + DpUtils.dp2px(5.0);
                // The second argument is 0, so only the first line is indented and wrapped lines
                // return to the left edge beneath the tag row.
                LeadingMarginSpan.Standard standard = new LeadingMarginSpan.Standard(margin, 0);
                // 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE, and the span covers the whole title.
                spannableString.setSpan(standard, 0, title.length(), 17);
            }
            TextView titleView = holder.titleView;
            if (titleView != null) {
                // The text is set on both paths, so the title appears only once this posted
                // runnable has run.
                titleView.setText(spannableString);
            }
        }
    }
}
