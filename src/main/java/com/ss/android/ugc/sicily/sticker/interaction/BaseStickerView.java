package com.ss.android.ugc.sicily.sticker.interaction;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.sicily.base.LiveEventViewModel;
import com.ss.android.ugc.sicily.common.utils.params.StickerParams;
import com.ss.android.ugc.sicily.gateway.sicily.InteractionStickerStruct;
import com.ss.android.ugc.sicily.sticker.api.InteractionStickerView;

/**
 * One interaction sticker on the detail page. The view returned by createView fills the sticker
 * layer; the tip from createContentView sits in it, hidden until a tap on the sticker shows it at
 * the touch point. A tap while the tip shows runs performAction and hides the tip again. The state
 * is the sticker's type while the tip shows and 0 otherwise.
 */
public abstract class BaseStickerView implements InteractionStickerView {
    public final int type;
    public final Context context;
    public final View parent;
    public InteractionStickerStruct interaction;
    public final StickerParams params;
    public final LiveEventViewModel liveEvent;
    public View contentView;
    public int state;

    public BaseStickerView(int type, Context context, View parent, InteractionStickerStruct interaction, StickerParams params, LiveEventViewModel liveEvent) {
        this.type = type;
        this.context = context;
        this.parent = parent;
        this.interaction = interaction;
        this.params = params;
        this.liveEvent = liveEvent;
    }

    /**
     * The tip shown over the sticker.
     */
    public abstract View createContentView();

    /**
     * The full-size layer that holds the tip; the same view for every call.
     */
    public abstract View createView(int type);

    public void onAttach() {
    }

    public void onDetach() {
    }

    /**
     * What a tap on the shown tip does (open a profile, a topic or a place).
     */
    public void performAction() {
    }

    public int getStickerType() {
        return this.type;
    }

    @Override
    public int getType() {
        return getStickerType();
    }

    @Override
    public int getState() {
        return this.state;
    }

    @Override
    public InteractionStickerStruct getSticker() {
        return this.interaction;
    }

    @Override
    public void setSticker(InteractionStickerStruct sticker) {
        this.interaction = sticker;
    }

    public final InteractionStickerStruct getInteractionStruct() {
        return this.interaction;
    }

    @Override
    public void setVisible(boolean visible) {
        InteractionStickerView.DefaultImpls.setVisible(this, visible);
    }

    /**
     * Builds the layer and its hidden tip on the first call.
     */
    @Override
    public View findView(int id) {
        View root = createView(id);
        if (this.contentView == null && root instanceof ViewGroup) {
            this.contentView = createContentView();
            this.contentView.setVisibility(View.GONE);
            ((ViewGroup) root).addView(this.contentView);
            onAttach();
        }
        return root;
    }

    @Override
    public void showView(int id) {
        if (this.contentView != null) {
            this.contentView.setVisibility(View.VISIBLE);
            this.state = getType();
        }
    }

    @Override
    public void hideView(int id) {
        if (this.contentView != null && this.contentView.getVisibility() == View.VISIBLE) {
            this.contentView.setVisibility(View.GONE);
            this.state = 0;
            onDetach();
        }
    }

    /**
     * A tap at (x, y) inside the sticker: shows the tip there and returns true, or, when the tip
     * already shows, runs performAction, hides the tip and returns false.
     */
    public boolean handleTouch(float x, float y) {
        View tip = this.contentView;
        if (tip == null) {
            return false;
        }
        if (tip.getVisibility() == View.VISIBLE) {
            performAction();
            hideView(getType());
            return false;
        }
        tip.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        tip.setTranslationX(x - tip.getMeasuredWidth() / 2f);
        tip.setTranslationY(y - tip.getMeasuredHeight());
        showView(getType());
        return true;
    }
}
