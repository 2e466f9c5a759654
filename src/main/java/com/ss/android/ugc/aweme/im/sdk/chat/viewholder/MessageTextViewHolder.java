/*
 * Shows a chat message as text inside a bubble container and coordinates three behaviours: the
 * bubble background, a one-second colour flash, and in-text selection with a copy popup.
 * bindConversation paints the background and text colour from the sender's BubbleStyle, putting
 * the bubble drawable on the container or on the text view depending on `selected`. onRecycle
 * starts the flash by swapping in tinted copies of the container background each frame. While
 * `isAnimating` is set, bindConversation does nothing; when the flash ends or is cancelled, a
 * fresh bind restores the normal background. Text selection is set up lazily when the content view
 * is bound.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ComponentActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.utils.ActivityUtils;
import com.ss.android.ugc.aweme.im.config.ImConfig2;
import com.ss.android.ugc.aweme.im.sdk.chat.MessageContentUtils;
import com.ss.android.ugc.aweme.im.sdk.chat.container.ContentViewContainer;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.chat.refmsg.panel.RefMsgHintViewHolder;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.BubbleStyle;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.BubbleStyleProvider;
import com.ss.android.ugc.aweme.im.sdk.chat.view.highlight.BubbleColors;
import com.ss.android.ugc.aweme.im.sdk.chat.view.highlight.CopyPopup;
import com.ss.android.ugc.aweme.im.sdk.chat.view.highlight.TextSelectViewModel;
import com.ss.android.ugc.aweme.im.sdk.chat.view.highlight.TextSelectionHelper;
import com.ss.android.ugc.aweme.im.sdk.widget.RichTextSpanInterceptNoTextView;
import com.ss.android.ugc.image.ImageModuleProvider;

public class MessageTextViewHolder<T extends BaseContent> extends BaseChatViewHolder<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TextView textView;
    public boolean selected;
    public boolean isAnimating;
    public ViewGroup contentContainer;
    public RefMsgHintViewHolder backgroundHelper;
    public View.OnClickListener clickListener;
    public View.OnLongClickListener longClickListener;
    public TextSelectionHelper tooltip;
    public AnimatorSet animatorSet;
    public CopyPopup popupHelper;

    public MessageTextViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
    }

    public void setSelected(boolean selected) {
        // When the proxy reports the call as supported, the method returns at once without
        // touching any state. Every method here opens with the same guard.
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 15510).isSupported) {
            return;
        }
        // An unchanged value skips the rebind. A change re-runs bindConversation with
        // extraCallback, so updateBackground moves the bubble drawable between the container and
        // the text view.
        if (this.selected == selected) {
            return;
        }
        this.selected = selected;
        bindConversation(this.extraCallback, getAdapterPosition());
    }

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15507).isSupported) {
            return;
        }
        super.initViews();
        // contentContainer and focusListener come from the same view id. focusListener wraps that
        // view, so the background, the enabled state and the flash frames all go through the
        // wrapper.
        contentContainer = (ViewGroup) findViewById(R.id.privacy_policy_content);
        focusListener = ContentViewContainer.wrap(findViewById(R.id.privacy_policy_content));
        if (focusListener != null) {
            Drawable background = focusListener.getBackground();
            if (background != null) {
                // Auto-mirroring flips the bubble drawable in right-to-left layouts.
                background.setAutoMirrored(true);
            }
        }
        // The text view inside contentView is preferred when one exists; otherwise the whole item
        // view is searched.
        if (contentView != null) {
            textView = (TextView) contentView.findViewById(R.id.im_msg_text);
        } else {
            textView = (TextView) findViewById(R.id.im_msg_text);
        }
        // Only the rich-text view type gets the container area. The same type check gates text
        // selection in setupTextHighlight.
        if (textView instanceof RichTextSpanInterceptNoTextView) {
            ((RichTextSpanInterceptNoTextView) textView).setContentArea(focusListener.view);
        }
    }

    @Override
    public void onRecycle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15508).isSupported) {
            return;
        }
        // When `mode` equals 100, the base recycle runs and no flash is started.
        if (mode == 100) {
            super.onRecycle();
            return;
        }
        if (focusListener == null) {
            return;
        }

        // The sender side is read once, so every frame of this flash uses the same palette.
        final boolean isSelf = extraCallback.isSelf();
        // Blends a tint of varying alpha over the bubble background color
        ValueAnimator.AnimatorUpdateListener animatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 15504).isSupported) {
                    return;
                }
                int alpha = (int) animation.getAnimatedValue();
                GradientDrawable gradientDrawable = (GradientDrawable) focusListener.getBackground();
                int alphaColor;
                // Self messages use chat_text_highlight with one fixed tint. Other messages use
                // im_text_focus_highlight with a tint chosen by whether dark mode is on.
                if (isSelf) {
                    int color = ContextCompat.getColor(focusListener.getContext(), R.color.chat_text_highlight);
                    alphaColor = Color.argb(alpha, 0x04, 0x49, 0x8D);
                    color = ImageModuleProvider.getExifHelper().blendColors(color, alphaColor);
                    if (gradientDrawable != null) {
                        // newDrawable().mutate() gives a private copy. Colouring the original
                        // directly would also recolour other drawables that share its constant
                        // state. A null background leaves the frame without effect.
                        GradientDrawable newDrawable = (GradientDrawable) gradientDrawable.getConstantState().newDrawable().mutate();
                        newDrawable.setColor(color);
                        focusListener.setBackgroundDrawable(newDrawable);
                    }
                } else {
                    if (!ImConfig2.isDarkModeEnabled()){
                        int color = ContextCompat.getColor(focusListener.getContext(), R.color.im_text_focus_highlight);
                        alphaColor = Color.argb(alpha, 0xCF, 0xCF, 0xD1);
                        color = ImageModuleProvider.getExifHelper().blendColors(color,alphaColor);
                        if (gradientDrawable != null){
                            GradientDrawable newDrawable = (GradientDrawable) gradientDrawable.getConstantState().newDrawable().mutate();
                            newDrawable.setColor(color);
                            focusListener.setBackgroundDrawable(newDrawable);
                        }
                    }else {
                        int color = ContextCompat.getColor(focusListener.getContext(), R.color.im_text_focus_highlight);
                        alphaColor = Color.argb(alpha, 0x50, 0x51, 0x59);
                        color = ImageModuleProvider.getExifHelper().blendColors(color, alphaColor);
                        if (gradientDrawable != null) {
                            GradientDrawable newDrawable = (GradientDrawable) gradientDrawable.getConstantState().newDrawable().mutate();
                            newDrawable.setColor(color);
                            focusListener.setBackgroundDrawable(newDrawable);
                        }
                    }
                }
            }
        };
        // The first animator raises alpha from 0 to 255 over 500 ms and the second lowers it from
        // 255 to 0. Played in sequence, the flash lasts 1000 ms.
        ValueAnimator minus = ValueAnimator.ofInt(0, 255);
        minus.addUpdateListener(animatorUpdateListener);
        minus.setDuration(500);
        ValueAnimator increase = ValueAnimator.ofInt(255, 0);
        increase.addUpdateListener(animatorUpdateListener);
        increase.setDuration(500);
        // Cancelling a running flash fires its listener while isAnimating is still true. The
        // listener rebinds once to restore the background before the new set starts.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        animatorSet = new AnimatorSet();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationCancel(Animator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 15505).isSupported) {
                    return;
                }
                // Cancel is routed to the end handler. The framework also calls onAnimationEnd
                // after a cancel, so the isAnimating check lets only the first of the two calls
                // rebind.
                onAnimationEnd(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 15506).isSupported) {
                    return;
                }
                if (isAnimating) {
                    isAnimating = false;
                    // The flag must be cleared before rebinding, because bindConversation returns
                    // early while isAnimating is true.
                    bindConversation(extraCallback, getAdapterPosition());
                }
            }
        });
        animatorSet.playSequentially(minus, increase);
        animatorSet.start();
        // From here until the set ends, `bindConversation` returns early, so binds cannot overwrite
        // the animated background.
        isAnimating = true;
    }

    private void dismissTooltip(Boolean answerSelected) {
        if (PatchProxy.proxy(new Object[]{answerSelected}, this, changeQuickRedirect, false, 15518).isSupported) {
            return;
        }
        // Called from the visibility observer registered in setupTextHighlight. tooltip is
        // assigned before that observer is registered.
        tooltip.resetIfIdle();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        if (PatchProxy.proxy(new Object[]{clickListener}, this, changeQuickRedirect, false, 15514).isSupported) {
            return;
        }
        super.setClickListener(clickListener);
        this.clickListener = clickListener;
    }

    @Override
    public void setLongClickListener(View.OnLongClickListener longClickListener) {
        if (PatchProxy.proxy(new Object[]{longClickListener}, this, changeQuickRedirect, false, 15517).isSupported) {
            return;
        }
        super.setLongClickListener(longClickListener);
        // onSpanAction falls back to this stored listener when the whole text is selected.
        this.longClickListener = longClickListener;
    }

    @Override
    public void bindContentView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 15515).isSupported) {
            return;
        }
        super.bindContentView(view);
        // Selection setup runs only after the base class has bound the content view.
        setupTextHighlight(view);
    }

    private void setupTextHighlight(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 15512).isSupported) {
            return;
        }
        // Each guard returns quietly: no text view or action host, a message type BubbleColors
        // does not highlight, a plain TextView, or no view model for the view.
        if (textView == null || messageActionHost == null) {
            return;
        }
        if (!BubbleColors.isHighlightedType(extraCallback.getMsgType())) {
            return;
        }
        if (!(textView instanceof RichTextSpanInterceptNoTextView)) {
            return;
        }
        TextSelectViewModel selectViewModel = TextSelectViewModel.from(view);
        if (selectViewModel == null) {
            return;
        }
        // `hidden` acts as a one-shot latch per view model. The first pass sets it, so later binds
        // with the same model never start selection again.
        if (selectViewModel.hidden) {
            return;
        }
        selectViewModel.hidden = true;
        // The helper is built once per holder and then reused. Its handle size and colours come
        // from BubbleColors, with the highlight tint chosen by isSelfMessage().
        if (tooltip == null) {
            tooltip = new TextSelectionHelper.Builder(textView)
                    .setHandleSize((float) BubbleColors.getRadiusPx())
                    .setHandleColor(BubbleColors.getBubbleColor(textView.getContext()))
                    .setHighlightColor(BubbleColors.getTintColor(textView.getContext(), isSelfMessage()))
                    .build();
            tooltip.listener = info -> onSpanAction(view, info);
            Activity activity = ActivityUtils.findActivity(view);
            // The observer is tied to the activity's lifecycle and is registered only for a
            // FragmentActivity. Other hosts get selection without the dismiss hook.
            if (activity instanceof FragmentActivity) {
                selectViewModel.visibility.observe((ComponentActivity) activity, answerSelected -> dismissTooltip(answerSelected));
            }
            ((RichTextSpanInterceptNoTextView)textView).setSelectionHelper(tooltip);
        }
        // Selection starts on every pass that gets past the latch, whether or not the helper was
        // just created.
        tooltip.startSelection();
    }

    /**
     * A partial selection shows the copy popup for the selected text. A full selection falls
     * back to the long-click handler, if one is set.
     */
    private void onSpanAction(View v, TextSelectionHelper.SelectionInfo info) {
        if (PatchProxy.proxy(new Object[]{v, info}, this, changeQuickRedirect, false, 15511).isSupported) {
            return;
        }
        if (info.isPartial) {
            if (popupHelper == null) {
                popupHelper = new CopyPopup(messageActionHost);
            }
            popupHelper.showCopyPopup(v, isSelfMessage(), String.valueOf(info.text));
        } else {
            if (longClickListener != null) {
                longClickListener.onLongClick(v);
            }
        }
    }

    private void updateBackground(int drawableResId, boolean msgEnable) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(drawableResId), Byte.valueOf(msgEnable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 15516).isSupported) {
            return;
        }
        // 根据消息的enable状态设置背景，不可用不展示气泡
        if(msgEnable){
            // Exactly one of the two views carries the bubble drawable: the text view while
            // selected, the container otherwise. Resource id 0 clears the other view.
            if (selected) {
                textView.setBackgroundResource(drawableResId);
                focusListener.setBackgroundResource(0);
            } else {
                focusListener.setBackgroundResource(drawableResId);
                textView.setBackgroundResource(0);
            }
        }else{
            focusListener.setBackgroundResource(0);
            textView.setBackgroundResource(0);
        }
    }

    @Override
    public void bindConversation(Message2 msg, int position) {
        if (PatchProxy.proxy(new Object[]{msg, Integer.valueOf(position)}, this, changeQuickRedirect, false, 15509).isSupported) {
            return;
        }
        if (msg == null) {
            return;
        }
        if (isAnimating) {
            return;
        }
        BubbleStyle bubbleChatContent = BubbleStyleProvider.getStyle(msg.isSelf());
        // A null style leaves the background, text colour and enabled state as they were.
        if (bubbleChatContent != null) {
            int type = MessageContentUtils.valueOf(msg).getItemViewType();
            // View types 100 and 101 are passed as disabled, so updateBackground removes the
            // bubble from both views.
            updateBackground(bubbleChatContent.backgroundRes, type != 101 && type != 100);

            // A recalled message gets the style's recalled text colour and a disabled container.
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), msg.isRecalled() ? bubbleChatContent.recalledTextColor : bubbleChatContent.textColor));
            focusListener.setEnabled(!msg.isRecalled());
        }
    }

    @Override
    public void onUnbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15513).isSupported) {
            return;
        }
        // isAnimating is cleared before cancel, so the listener's end handler skips its rebind.
        // selected is reset so the next bind starts unselected.
        isAnimating = false;
        selected = false;
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet = null;
        }
    }
}
