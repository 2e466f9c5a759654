/*
 * Base row holder for a relation list that slides an action button in and out by animating its
 * start margin between two pixel offsets computed once in the constructor. The constructor looks
 * up the row's views, gives the container an item background and routes container clicks to the
 * optional clickListener along with the adapter position. createShowAnimator and
 * createHideAnimator return unstarted animators for the slide, while showAction and hideAction
 * jump straight to the end state. updateContentDescription reads the current margin, so calling it
 * after a slide finishes keeps the spoken selection state in step with what is shown. Subclasses
 * supply bind.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.holder;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.common.BackgroundHelper;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.ui.AvatarImageView;

import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

@Metadata
public abstract class AnimatedRelationViewHolder<ITEM> extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect quickRedirect;
    public final View itemContainer;
    public final AvatarImageView avatarView;
    public final ImageView iconView;
    public final DmtTextView titleText;
    public final DmtTextView subtitleText;
    public final DmtTextView detailText;
    public final ImageView actionButton;
    // Start margin of the action button when it is visible and when it is slid out of view
    public final int shownMargin;
    public final int hiddenMargin;
    /**
     * Optional callback for container clicks; it is public and starts null, and while it is null
     * clicks are ignored.
     */
    public Function3<? super Integer, ? super Integer, ? super View, Unit> clickListener;

    /**
     * Fills the row from item; how residue and i are used is left to each subclass.
     */
    public abstract void bind(ITEM item, ITEM residue, int i);

    /**
     * Returns an unstarted animator that slides the button from hiddenMargin to shownMargin, and
     * the caller sets the duration and starts it. With offsets of -48 and 32, the frames pass
     * through values such as -48, -8 and 32.
     */
    public final Animator createShowAnimator() {
        // When the proxy call reports the method as supported, its result is returned as-is and
        // nothing below runs; the same guard opens the other methods and listeners in this class.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 27542);
        if (proxy.isSupported) {
            return (Animator) proxy.result;
        }
        ValueAnimator ofInt = ValueAnimator.ofInt(this.hiddenMargin, this.shownMargin);
        ofInt.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Frames are dropped when the row has no action button, so the animator still runs
                // but has no effect.
                if (!PatchProxy.proxy(new Object[]{valueAnimator}, this, quickRedirect, false, 27537).isSupported && AnimatedRelationViewHolder.this.actionButton != null) {
                    Object animatedValue = valueAnimator.getAnimatedValue();
                    if (animatedValue != null) {
                        int intValue = ((Integer) animatedValue).intValue();
                        ViewGroup.LayoutParams layoutParams = AnimatedRelationViewHolder.this.actionButton.getLayoutParams();
                        if (layoutParams != null) {
                            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                            // Both the left and the start margin get the frame value so they stay
                            // in agreement, and setLayoutParams then requests the relayout that
                            // actually moves the button.
                            marginLayoutParams.setMargins(intValue, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
                            marginLayoutParams.setMarginStart(intValue);
                            AnimatedRelationViewHolder.this.actionButton.setLayoutParams(marginLayoutParams);
                            return;
                        }
                        // Reached when the button has no layout params, so a frame can fail
                        // instead of silently doing nothing.
                        throw new TypeCastException("null cannot be cast to non-null type");
                    }
                    throw new TypeCastException("null cannot be cast to non-null type");
                }
            }
        });
        return ofInt;
    }

    /**
     * Mirror of createShowAnimator that runs from shownMargin down to the negative hiddenMargin,
     * leaving the button at the hidden offset when it ends.
     */
    public final Animator createHideAnimator() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 27541);
        if (proxy.isSupported) {
            return (Animator) proxy.result;
        }
        ValueAnimator ofInt = ValueAnimator.ofInt(this.shownMargin, this.hiddenMargin);
        ofInt.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                if (!PatchProxy.proxy(new Object[]{valueAnimator}, this, quickRedirect, false, 27536).isSupported && AnimatedRelationViewHolder.this.actionButton != null) {
                    Object animatedValue = valueAnimator.getAnimatedValue();
                    if (animatedValue != null) {
                        int intValue = ((Integer) animatedValue).intValue();
                        ViewGroup.LayoutParams layoutParams = AnimatedRelationViewHolder.this.actionButton.getLayoutParams();
                        if (layoutParams != null) {
                            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                            marginLayoutParams.setMargins(intValue, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
                            marginLayoutParams.setMarginStart(intValue);
                            AnimatedRelationViewHolder.this.actionButton.setLayoutParams(marginLayoutParams);
                            return;
                        }
                        throw new TypeCastException("null cannot be cast to non-null type");
                    }
                    throw new TypeCastException("null cannot be cast to non-null type");
                }
            }
        });
        return ofInt;
    }

    /**
     * Snaps the button to its shown offset with no animation, setting start and left margins the
     * same way the animators do; it does nothing when the row has no action button.
     */
    public final void showAction() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 27539).isSupported && this.actionButton != null) {
            ViewGroup.LayoutParams layoutParams = this.actionButton.getLayoutParams();
            if (layoutParams != null) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                marginLayoutParams.setMarginStart(this.shownMargin);
                marginLayoutParams.leftMargin = this.shownMargin;
                this.actionButton.setLayoutParams(marginLayoutParams);
                return;
            }
            throw new TypeCastException("null cannot be cast to non-null type");
        }
    }

    /**
     * Snaps the button to the hidden offset immediately, the counterpart of showAction.
     */
    public final void hideAction() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 27538).isSupported && this.actionButton != null) {
            ViewGroup.LayoutParams layoutParams = this.actionButton.getLayoutParams();
            if (layoutParams != null) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                marginLayoutParams.setMarginStart(this.hiddenMargin);
                marginLayoutParams.leftMargin = this.hiddenMargin;
                this.actionButton.setLayoutParams(marginLayoutParams);
                return;
            }
            throw new TypeCastException("null cannot be cast to non-null type");
        }
    }

    /**
     * Rebuilds the container's spoken label from the title text, adding the selected or
     * not-selected string only while the button is enabled and its left margin equals shownMargin;
     * otherwise the label is the title alone.
     */
    public final void updateContentDescription() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 27540).isSupported) {
            ViewGroup.LayoutParams layoutParams = this.actionButton.getLayoutParams();
            if (layoutParams != null) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                // Exact equality means a call made mid-slide, when the margin lies between the two
                // offsets, is treated as hidden.
                String str2 = this.actionButton.isEnabled() && marginLayoutParams.leftMargin == this.shownMargin ? this.actionButton.isSelected() ? AppContextManager.INSTANCE.getApplicationContext().getString(R.string.im_a11y_selected) : AppContextManager.INSTANCE.getApplicationContext().getString(R.string.im_a11y_not_selected) : "";
                View view = this.itemContainer;
                StringBuilder sb = new StringBuilder();
                sb.append(this.titleText.getText().toString());
                sb.append(str2);
                view.setContentDescription(sb.toString());
                return;
            }
            throw new TypeCastException("null cannot be cast to non-null type");
        }
    }

    /**
     * Views are looked up once, and an id absent from the inflated layout leaves its field null;
     * the container steps below and the button show, hide and animation paths skip a null view.
     */
    public AnimatedRelationViewHolder(View view) {
        super(view);
        this.itemContainer = itemView.findViewById(R.id.privacy_policy_content);
        this.avatarView = (AvatarImageView) itemView.findViewById(R.id.im_relation_avatar);
        this.iconView = (ImageView) itemView.findViewById(R.id.im_relation_icon);
        this.titleText = (DmtTextView) itemView.findViewById(R.id.profile_action_name);
        this.subtitleText = (DmtTextView) itemView.findViewById(R.id.im_relation_subtitle);
        this.detailText = (DmtTextView) itemView.findViewById(R.id.im_relation_detail);
        this.actionButton = (ImageView) itemView.findViewById(R.id.im_relation_action_button);
        // Offsets come from 16 and -24 dp truncated to int; at a density of 2 that gives 32 and
        // -48 pixels.
        this.shownMargin = (int) UIUtils2.dip2Px(itemView.getContext(), 16.0f);
        this.hiddenMargin = (int) UIUtils2.dip2Px(itemView.getContext(), -24.0f);
        View view2 = this.itemContainer;
        if (view2 != null) {
            view2.setBackground(BackgroundHelper.getItemBackground(itemView.getContext()));
        }
        View view3 = this.itemContainer;
        if (view3 != null) {
            view3.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public final void onClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 27535).isSupported) {
                        Function3<? super Integer, ? super Integer, ? super View, Unit> listener = AnimatedRelationViewHolder.this.clickListener;
                        if (listener != null) {
                            // Passes the fixed first argument 2, the current adapter position and
                            // the clicked view; getAdapterPosition can return NO_POSITION (-1)
                            // while the adapter is updating.
                            listener.invoke(2, Integer.valueOf(AnimatedRelationViewHolder.this.getAdapterPosition()), view);
                        }
                    }
                }
            });
        }
    }
}
