/*
 * Connects a TextStickerModel to its TextStickerView through the Stickable interface. Move, scale
 * and rotate calls change the model, copy the values into the view where needed and refresh it.
 * Showing the help box marks the sticker selected. It then places a StickerMenuView at the view's
 * help-box rect, shifted by offsetX/offsetY and turned about the pivot, and posts a hide task for
 * 3000 ms later. Hiding the box or touch-up clears the selection. The view, menu, pivot and hide
 * task are Lazy values read through getters. Most methods first ask the patch proxy and return its
 * result without running the body when it reports support.
 */
package com.ss.android.ugc.tools.sticker.text;

import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.tools.sticker.model.BaseStickerModel;
import com.ss.android.ugc.tools.sticker.model.Stickable;
import com.ss.android.ugc.tools.sticker.model2.Hideable;
import com.ss.android.ugc.tools.sticker.popup.StickerMenuView;

import kotlin.Lazy;

public class TextStickerController2 implements Stickable {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shift added to every edge of the view's help-box rect in applySelection before the menu is
     * placed.
     */
    public float offsetX;
    public float offsetY;
    public TextStickerModel stickerModel;
    /**
     * Set only by applySelection. isVisible reports this flag, not the view's visibility.
     */
    public boolean selected;
    /**
     * Resolved on the first getValue through the getters below. Each getter casts the value, so
     * these must hold a TextStickerView, a StickerMenuView, a PointF and a Runnable.
     */
    public Lazy stickerView;
    public Lazy helpBoxAnimator;
    public Lazy pivot;
    public Lazy hideHelpBoxTask;

    @Override
    public boolean isVisible() {
        return this.selected;
    }

    @Override
  public View getView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 71322);
        if (result.isSupported) {
            return (View) result.result;
        }
        return this.getStickerView();
    }

    @Override
  public RectF getBoundingRect() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 71338);
        if (result.isSupported) {
            return (RectF) result.result;
        }
        return this.getStickerView().getHelpBoxRect();
    }

    @Override
  public float getRotation() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 71327);
        if (result.isSupported) {
            return (Float) result.result;
        }
        return this.stickerModel.getRotation();
    }

    @Override
  public boolean isViewVisible() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 71335);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Checks the view's actual visibility, unlike isVisible.
        return this.getStickerView().getVisibility() == View.VISIBLE;
    }

    @Override
  public void setRotation(float deltaRotation) {
        if (PatchProxy.proxy(new Object[]{new Float(deltaRotation)}, this, changeQuickRedirect, false, 71321).isSupported) {
            return;
        }
        // The argument acts as a factor that multiplies the model's scale. For example, scale 2
        // and argument 1.5 give 3. The view then redraws from the model.
        BaseStickerModel model = this.stickerModel;
        model.setScale(model.getScale() * deltaRotation);
        this.getStickerView().refresh();
    }

    @Override
  public void setScale(float deltaAngle) {
        if (PatchProxy.proxy(new Object[]{new Float(deltaAngle)}, this, changeQuickRedirect, false, 71331).isSupported) {
            return;
        }
        // The new rotation is the current rotation minus the argument, wrapped by
        // normalizeAngleDelta. For example, rotation 170 and argument -30 give 200, which is
        // stored as -160.
        BaseStickerModel model = this.stickerModel;
        model.setRotation(normalizeAngleDelta(model.getRotation(), deltaAngle));
        this.getStickerView().refresh();
    }

    @Override
  public void setAlpha2(float alpha) {
        if (PatchProxy.proxy(new Object[]{new Float(alpha)}, this, changeQuickRedirect, false, 71320).isSupported) {
            return;
        }
        // Alpha goes straight to the view and the model is left unchanged.
        this.getStickerView().setAlpha(alpha);
    }

    private final void updateHelpBox(boolean show) {
        if (PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 71332).isSupported) {
            return;
        }
        // A pending hide is cancelled first, so repeated shows restart the 3000 ms countdown
        // instead of stacking runnables.
        this.getStickerView().removeCallbacks(this.getHideTask());
        if (show) {
            this.getStickerView().postDelayed(this.getHideTask(), 3000L);
        }

        this.getStickerView().setShowHelpBox(show);
        // Selection and the menu follow the same flag. refresh comes last so the view redraws with
        // the new help-box state.
        this.applySelection(show);
        this.getStickerView().refresh();
    }

    private final void applySelection(boolean selected) {
        if (PatchProxy.proxy(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 71319).isSupported) {
            return;
        }
        this.selected = selected;
        if (this.selected) {
            RectF rect = this.getStickerView().getHelpBoxRect();
            // A new shifted RectF is built here, so the rect object read from the view is not
            // modified.
            rect = new RectF(rect.left + this.offsetX, rect.top + this.offsetY, rect.right + this.offsetX, rect.bottom + this.offsetY);
            // Pivot coordinates are truncated to int, so 12.9 becomes 12.
            this.getHelpBoxAnimator().showAt(rect, (int)this.getPivot().x, (int)this.getPivot().y, this.stickerModel.getRotation());
        } else {
            Hideable.DefaultImpls.hide(this.getHelpBoxAnimator(), 0L, 1, null);
        }

    }

    @Override
  public void setShowHelpBox2(boolean show) {
        if (PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 71343).isSupported) {
            return;
        }
        this.updateHelpBox(show);
    }

    @Override
  public void moveTo(float dx, float dy) {
        if (PatchProxy.proxy(new Object[]{new Float(dx), new Float(dy)}, this, changeQuickRedirect, false, 71325).isSupported) {
            return;
        }
        // The deltas are added to the model's centre, and the new centre is then copied into the
        // view. For example, centre (100, 50) moved by (5, -10) becomes (105, 40).
        BaseStickerModel model = this.stickerModel;
        model.setCenterX(model.getCenterX() + dx);
        model = this.stickerModel;
        model.setCenterY(model.getCenterY() + dy);
        this.getStickerView().setCenterX(this.stickerModel.getCenterX());
        this.getStickerView().setCenterY(this.stickerModel.getCenterY());
        this.getStickerView().refresh();
    }

    /**
     * Ends a touch by hiding the help box and clearing selection. The coordinates are ignored.
     */
    public final void onTouchUp(float x, float y) {
        if (PatchProxy.proxy(new Object[]{new Float(x), new Float(y)}, this, changeQuickRedirect, false, 71340).isSupported) {
            return;
        }
        this.updateHelpBox(false);
    }

    public final void setPivot(float x, float y) {
        if (PatchProxy.proxy(new Object[]{new Float(x), new Float(y)}, this, changeQuickRedirect, false, 71326).isSupported) {
            return;
        }
        // Changes the shared PointF in place, so the next applySelection uses the new pivot.
        this.getPivot().set(x, y);
    }

    // 两角度相减, 结果限制在 [-180, 180] 附近
    private final float normalizeAngleDelta(float $this$normalizeAngleDelta, float delta) {
        // Wraps only once: a single 360 is added or removed. The result therefore lands in [-180,
        // 180] only when the difference lies within [-540, 540].
        float angle = $this$normalizeAngleDelta - delta;
        if (angle > (float) 180) {
            angle -= (float) 360;
        } else if (angle < (float) -180) {
            angle += (float) 360;
        }

        return angle;
    }

    private final StickerMenuView getHelpBoxAnimator() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 71346);
        if (result.isSupported) {
            return (StickerMenuView) result.result;
        }
        return (StickerMenuView) this.helpBoxAnimator.getValue();
    }

    private final PointF getPivot() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 71330);
        if (result.isSupported) {
            return (PointF) result.result;
        }
        return (PointF) this.pivot.getValue();
    }

    private final Runnable getHideTask() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 71324);
        if (result.isSupported) {
            return (Runnable) result.result;
        }
        return (Runnable) this.hideHelpBoxTask.getValue();
    }


  /**
   * The first call runs the lazy initialiser, and later calls return the same view.
   */
  public TextStickerView getStickerView() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, TextStickerController2.changeQuickRedirect, false, 71333);
      if (result.isSupported) {
       return (TextStickerView) result.result;
      }
      return (TextStickerView) this.stickerView.getValue();
    }
}
