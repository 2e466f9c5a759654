package com.ss.android.ugc.aweme.emoji.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Root of the emoji panels. The constructor inflates getLayoutId() with the container's layout
 * params (the view is not added to it; the host adds getView() where it wants), so getLayoutId()
 * must not depend on subclass fields.
 */
public abstract class AbstractEmojiPanel<L extends EmojiInputListener, C extends EmojiCallback>
        implements View.OnAttachStateChangeListener {
    public L listener;
    public C mode;
    public View rootView;

    public AbstractEmojiPanel(L listener, C mode, ViewGroup container) {
        this.listener = listener;
        this.mode = mode;
        this.rootView = LayoutInflater.from(container.getContext()).inflate(getLayoutId(), container, false);
        this.rootView.addOnAttachStateChangeListener(this);
    }

    public abstract int getLayoutId();

    public View getView() {
        return rootView;
    }

    public void onShow() {
    }

    public void onHide() {
    }

    /**
     * Called when the panel's view leaves the window; subclasses release their registrations here.
     */
    public void onDetach() {
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        onDetach();
    }
}
