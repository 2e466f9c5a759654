/*
 * A FrameLayout that shows one input channel as an icon, with a badge and an indicator beside it.
 * The constructor inflates the item layout, finds the three child views, keeps the indicator's
 * original background and installs a debounced click handler. bindChannel stores the channel and
 * its position, then sets the accessibility label from the channel type and enabled state. It
 * sizes and fills the icon from the channel's params and badge, and syncs activated, selected and
 * the disabled styling. On a click, the listener is told only if the channel is available, and the
 * background is refreshed afterwards either way.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.bar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.im.sdk.chat.input.channel.AlbumChannel;
import com.ss.android.ugc.aweme.im.sdk.chat.input.channel.AudioChannel;
import com.ss.android.ugc.aweme.im.sdk.chat.input.channel.CameraChannel;
import com.ss.android.ugc.aweme.im.sdk.chat.input.channel.BaseChannel;
import com.ss.android.ugc.aweme.im.sdk.chat.input.channel.EmojiChannel;
import com.ss.android.ugc.aweme.im.sdk.chat.input.channel.MiscChannel;
import com.ss.android.ugc.aweme.im.sdk.chat.input.channel.NoneChannel;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadBuilder;
import com.ss.android.ugc.aweme.im.sdk.media.extensions.ViewUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.ClickDebouncer;
import com.ss.android.ugc.aweme.im.sdk.utils.TouchFeedbackUtils;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class InputChannelItemView extends FrameLayout {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Null until bindChannel is called; the click handler copes with that case.
     */
    public BaseChannel chatChannel;
    public ChannelClickListener channelClickListener;
    public final View indicator;
    /**
     * Read once in the constructor, before any disabled styling, so that updateBackground can put
     * it back; null when the layout has no indicator.
     */
    private final Drawable defaultIndicatorBackground;
    public final Context context;
    public final RemoteImageView icon;
    public final View badgeView;
    /**
     * Not used for drawing; it is handed back to the listener on each click.
     */
    public int position;
    public final View rootView;

    public final BaseChannel getChannel() {
        return this.chatChannel;
    }

    public final RemoteImageView getIcon() {
        return this.icon;
    }

    public final void setChannelClickListener(ChannelClickListener channelClickListener2) {
        this.channelClickListener = channelClickListener2;
    }

    /**
     * A disabled channel shows the badge and swaps the indicator background. An enabled channel
     * hides the badge and restores the indicator's original background.
     */
    private final void updateBackground(BaseChannel chatChannel2) {
        if (PatchProxy.proxy(new Object[]{chatChannel2}, this, quickRedirect, false, 13005).isSupported) {
            return;
        }
        if (chatChannel2.isDisabled()) {
            ViewUtils.show(this.badgeView);
            this.indicator.setBackgroundResource(R.drawable.im_input_speech_not_available);
            return;
        }
        ViewUtils.hide(this.badgeView);
        if (this.indicator != null) {
            this.indicator.setBackground(this.defaultIndicatorBackground);
        }
    }

    // Lets the click listener reach the private updateBackground.
    public static final void updateBackgroundOf(InputChannelItemView view, BaseChannel chatChannel2) {
        if (PatchProxy.proxy(new Object[]{view, chatChannel2}, null, quickRedirect, true, 13007).isSupported) {
            return;
        }
        view.updateBackground(chatChannel2);
    }

    /**
     * Must be called before clicks carry a channel; it can be called again to rebind the same view
     * to another channel or position.
     */
    public final void bindChannel(BaseChannel chatChannel2, int i) {
        if (PatchProxy.proxy(new Object[]{chatChannel2, Integer.valueOf(i)}, this, quickRedirect, false, 13006).isSupported) {
            return;
        }
        this.chatChannel = chatChannel2;
        this.position = i;
        // The label depends on the type. For None and Audio an enabled channel gets the keyboard
        // string, and for Misc an enabled channel gets the close string. A channel of any other
        // type leaves the label from an earlier bind unchanged.
        if (chatChannel2 instanceof AlbumChannel) {
            this.icon.setContentDescription(this.context.getResources().getString(R.string.im_a11y_input_gallery_channel));
        } else if (chatChannel2 instanceof CameraChannel) {
            this.icon.setContentDescription(this.context.getResources().getString(R.string.im_a11y_input_camera_channel));
        } else if (chatChannel2 instanceof NoneChannel) {
            if (chatChannel2.isEnabled) {
                this.icon.setContentDescription(this.context.getResources().getString(R.string.im_keyboard));
            } else {
                this.icon.setContentDescription(this.context.getResources().getString(R.string.im_a11y_input_text_channel));
            }
        } else if (chatChannel2 instanceof AudioChannel) {
            if (chatChannel2.isEnabled) {
                this.icon.setContentDescription(this.context.getResources().getString(R.string.im_keyboard));
            } else {
                this.icon.setContentDescription(this.context.getResources().getString(R.string.im_switch_to_audio_input));
            }
        } else if (chatChannel2 instanceof EmojiChannel) {
            this.icon.setContentDescription(this.context.getResources().getString(R.string.im_a11y_input_emoji_channel));
        } else if (chatChannel2 instanceof MiscChannel) {
            if (!chatChannel2.isEnabled) {
                this.icon.setContentDescription(this.context.getResources().getString(R.string.im_switch_to_misc));
            } else {
                this.icon.setContentDescription(this.context.getResources().getString(R.string.im_a11y_more_close));
            }
        }
        // A selected icon resource of 0 means there is nothing to draw, so both icon and badge are
        // hidden. The early return also skips sizing, activated, selected and updateBackground, so
        // the indicator keeps its previous styling.
        if (chatChannel2.getSelectedIconRes() == 0) {
            ViewUtils.hide(this.badgeView);
            ViewUtils.hide(this.icon);
            return;
        }
        ViewUtils.show(this.icon);
        BaseChannel.CustomLayoutParams params = chatChannel2.getParams();
        // Null params keep the icon's current size and padding.
        if (params != null) {
            ViewGroup.LayoutParams layoutParams = this.icon.getLayoutParams();
            // A fresh FrameLayout.LayoutParams is made only when the icon has none; otherwise the
            // existing one is changed in place. setLayoutParams is called in both cases to apply
            // it.
            if (layoutParams == null) {
                layoutParams = new FrameLayout.LayoutParams(params.width, params.height);
            } else {
                layoutParams.width = params.width;
                layoutParams.height = params.height;
            }
            this.icon.setPadding(params.padding, params.padding, params.padding, params.padding);
            this.icon.setLayoutParams(layoutParams);
        }
        // When a badge URL exists it is loaded through Fresco into the icon itself, not into
        // badgeView. A channel whose hasBadge is true but whose badge is null falls back to the
        // local selected drawable.
        if (chatChannel2.hasBadge()) {
            UrlModel badge = chatChannel2.getBadge();
            if (badge != null) {
                UrlModel urlModel = badge;
                RemoteImageView remoteImageView = this.icon;
                ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(remoteImageView).setUrlModel(urlModel).config);
            } else {
                this.icon.setImageDrawable(this.context.getResources().getDrawable(chatChannel2.getSelectedIconRes()));
            }
        } else {
            this.icon.setImageDrawable(this.context.getResources().getDrawable(chatChannel2.getSelectedIconRes()));
        }
        // activated follows isSupported and selected follows isEnabled; the two are independent.
        this.icon.setActivated(chatChannel2.isSupported());
        this.icon.setSelected(chatChannel2.isEnabled);
        // Runs last so the badge and indicator reflect isDisabled after the icon state is set.
        updateBackground(chatChannel2);
    }

    public InputChannelItemView(Context context2, AttributeSet attributeSet, int i) {
        super(context2, attributeSet, i);
        this.context = context2;
        // Inflating with this as root attaches the item layout directly under this FrameLayout.
        this.rootView = View.inflate(this.context, R.layout.im_item_input_channel, this);
        this.icon = (RemoteImageView) this.rootView.findViewById(R.id.iv_channel);
        this.badgeView = this.rootView.findViewById(R.id.iv_channel_badge);
        this.indicator = this.rootView.findViewById(R.id.view_channel_indicator);
        // The indicator may be missing from the layout, so its background is kept only when it
        // exists.
        this.defaultIndicatorBackground = this.indicator != null ? this.indicator.getBackground() : null;
        this.rootView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 13002).isSupported) {
                    return;
                }
                // A click within 500 ms of the previous one on this view is dropped entirely,
                // including the background refresh below.
                if (!ClickDebouncer.INSTANCE.isRapidClick(view, 500L)) {
                    BaseChannel clickGuard = InputChannelItemView.this.chatChannel;
                    // An unbound view passes the guard, so the listener may receive a null
                    // channel. A bound channel must report isAvailable for the current context.
                    if (clickGuard == null || clickGuard.isAvailable(InputChannelItemView.this.context)) {
                        ChannelClickListener listener = InputChannelItemView.this.channelClickListener;
                        if (listener != null) {
                            listener.onChannelClick(InputChannelItemView.this.icon, InputChannelItemView.this.chatChannel,
                                    InputChannelItemView.this.position);
                        }
                    }
                    // The background is refreshed whether or not the listener ran, using the
                    // channel's state after the listener returns.
                    BaseChannel currentChannel = InputChannelItemView.this.chatChannel;
                    if (currentChannel != null) {
                        InputChannelItemView.updateBackgroundOf(InputChannelItemView.this, currentChannel);
                    }
                }
            }
        });
        TouchFeedbackUtils.PressFeedbackListener.create().attach(this.rootView);
    }

    /**
     * Kotlin default-argument constructor: mask bit 2 replaces attributeSet with null and bit 4
     * replaces the style with 0. The one-argument form passes 6 (2|4), so both are defaulted; the
     * two-argument form passes 4, so only the style is defaulted.
     */
    public InputChannelItemView(Context context2, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker marker) {
        this(context2, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public InputChannelItemView(Context context2) {
        this(context2, null, 0, 6, null);
    }

    public InputChannelItemView(Context context2, AttributeSet attributeSet) {
        this(context2, attributeSet, 0, 4, null);
    }
}
