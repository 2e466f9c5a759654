/*
 * Base for an input panel that owns one inflated view. The constructor stores the emoji view and
 * presenter, inflates the subclass's layout into rootView and registers the panel for that view's
 * attach and detach events. Subclasses supply the layout and override the empty show, hide and
 * attach hooks.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.emoji.base.EmojiCallback;
import com.ss.android.ugc.aweme.emoji.base.EmojiInputListener;
import com.ss.android.ugc.aweme.im.sdk.utils.TouchFeedbackUtils;

public abstract class InputPanelBase<IV extends EmojiInputListener, P extends EmojiCallback> extends TouchFeedbackUtils.PressFeedbackListener implements View.OnAttachStateChangeListener {
  public static ChangeQuickRedirect quickRedirect;
    public IV emojiView;
    public P presenter;
    public View rootView;

    /**
     * inflateRoot runs inside this constructor, so the subclass's getLayoutResId is called before
     * the subclass's own field initializers have run and must not depend on them.
     */
    public InputPanelBase(IV emojiView, P presenter, ViewGroup root) {
        this.emojiView = emojiView;
        this.presenter = presenter;
        inflateRoot(root);
    }

    public void addAttachListener() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 12613).isSupported) {
            return;
        }
        this.rootView.addOnAttachStateChangeListener(this);
    }

    public abstract int getLayoutResId();

    private void inflateRoot(ViewGroup root) {
        if (PatchProxy.proxy(new Object[]{root}, this, quickRedirect, false, 12615).isSupported) {
            return;
        }
        if (this.rootView == null) {
            // attachToRoot is false, so root only supplies the context and layout params; the
            // caller adds rootView to a parent itself, and root must not be null.
            this.rootView = LayoutInflater.from(root.getContext()).inflate(getLayoutResId(), root, false);
        }
        addAttachListener();
    }

    public void onHide() {
    }

    public void onShow() {
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }
}
