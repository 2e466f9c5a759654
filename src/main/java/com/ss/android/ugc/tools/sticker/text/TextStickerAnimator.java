/*
 * Steps a TextStickerView's scale, rotation and center one increment per frame, either toward a
 * target state or back to the rest state (scale 1, rotation 0, center at the recorded down point).
 * The view calls animateToward and then animateBack from each onDraw. A step writes new values
 * into the view and invalidates it, which brings the next onDraw and so the next step. The
 * isAnimating and isReturning flags gate the two directions, and reaching either end clears both,
 * which ends the loop. The per-step deltas and the targets are public fields that are read on
 * every step.
 */
package com.ss.android.ugc.tools.sticker.text;

import android.graphics.PointF;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class TextStickerAnimator {
    /**
     * Redirect handle passed to PatchProxy.proxy; each guarded method skips its own body when the
     * proxy result reports isSupported, and returns that result instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Per-step increments. The scale step adds or subtracts scaleDelta depending on the branch,
     * while the rotation and center steps always subtract their delta, so the sign of those deltas
     * sets their direction.
     */
    public float centerXDelta;
    public float centerYDelta;
    /**
     * Rest center in view-local coordinates, set by updateDownPoint; animateBack moves the center
     * back here.
     */
    public float downCenterX;
    public float downCenterY;
    /**
     * Gates animateToward; it is cleared together with isReturning when either end state is
     * reached.
     */
    public boolean isAnimating;
    public boolean isReturning;
    public final int maxFrames;
    public float rotationDelta;
    public float scaleDelta;
    /**
     * Target state for animateToward. The sign of targetRotation, and whether targetCenterX/Y lie
     * above downCenterX/Y, also pick the step directions in both methods.
     */
    public float targetCenterX;
    public float targetCenterY;
    public float targetRotation;
    public float targetScale;
    public final TextStickerView view;

    public TextStickerAnimator(TextStickerView view2) {
        this.view = view2;
        this.maxFrames = 15;
    }

    /**
     * Converts screen coordinates to view-local ones through the view's toLocalPoint.
     */
    private final PointF toViewPoint(float globalX, float globalY) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(globalX), new Float(globalY)}, this, changeQuickRedirect, false, 71245);
        return result.isSupported ? (PointF) result.result : this.view.toLocalPoint(globalX, globalY);
    }

    /**
     * Records the rest center; onLayout calls this through onAnimateTouch with the view's initial
     * center.
     */
    public final void updateDownPoint(float downX, float downY) {
        if (PatchProxy.proxy(new Object[]{new Float(downX), new Float(downY)}, this, changeQuickRedirect, false, 71249).isSupported) {
            return;
        }
        PointF p = toViewPoint(downX, downY);
        this.downCenterX = p.x;
        this.downCenterY = p.y;
    }

    /**
     * True when rotation and scale have reached or passed their targets in the direction the
     * target implies (rotation measured from 0, scale from 1) and both centers equal their targets
     * exactly. Example: targetRotation -10 needs rotation <= -10, and targetScale 0.8 needs scale
     * <= 0.8. Exact equality can match because the clamps in the step code assign the target
     * values themselves.
     */
    private final boolean isReachedTarget(float scale, float rotation, float centerX, float centerY) {
        return (this.targetRotation >= 0.0f ? ((double) rotation) >= ((double) this.targetRotation) : ((double) rotation) <= ((double) this.targetRotation)) && (this.targetScale >= 1.0f ? ((double) scale) >= ((double) this.targetScale) : ((double) scale) <= ((double) this.targetScale)) && centerX == this.targetCenterX && centerY == this.targetCenterY;
    }

    /**
     * Origin test: scale at most 1, the center exactly at the down point, and rotation at or past
     * 0 on the side set by targetRotation's sign (<= 0 for a non-negative target, >= 0 for a
     * negative one).
     */
    private final boolean isReachedOrigin(float scale, float rotation, float centerX, float centerY) {
        return this.targetRotation >= 0.0f ? ((double) scale) <= 1.0d && ((double) rotation) <= 0.0d && ((double) centerX) == ((double) this.downCenterX) && ((double) centerY) == ((double) this.downCenterY) : ((double) scale) <= 1.0d && ((double) rotation) >= 0.0d && ((double) centerX) == ((double) this.downCenterX) && ((double) centerY) == ((double) this.downCenterY);
    }

    public final void animateToward(float scale, float rotation, float centerX, float centerY) {
        // Nothing happens unless isAnimating is set, even though onDraw calls this on every frame.
        if (PatchProxy.proxy(new Object[]{new Float(scale), new Float(rotation), new Float(centerX), new Float(centerY)}, this, changeQuickRedirect, false, 71246).isSupported || !this.isAnimating) {
            return;
        }
        // On arrival every value snaps to its exact target, both flags are cleared and the view
        // redraws once more; no step follows, so the frame loop stops.
        if (isReachedTarget(scale, rotation, centerX, centerY)) {
            this.isAnimating = false;
            this.isReturning = false;
            this.view.setDrawScale(this.targetScale);
            this.view.setDrawRotation(this.targetRotation);
            this.view.setCenterX(this.targetCenterX);
            this.view.setCenterY(this.targetCenterY);
            this.view.invalidate();
            return;
        }
        // Scale step: at or below the target it subtracts scaleDelta, capped so the result is
        // never above targetScale; above the target it adds scaleDelta, floored so the result is
        // never below targetScale.
        if (((double) scale) <= ((double) this.targetScale)) {
            float _scale = scale - this.scaleDelta;
            if (((double) _scale) > ((double) this.targetScale)) {
                _scale = this.targetScale;
            }
            this.view.setDrawScale(_scale);
        } else {
            float _scale2 = scale + this.scaleDelta;
            if (((double) _scale2) < ((double) this.targetScale)) {
                _scale2 = this.targetScale;
            }
            this.view.setDrawScale(_scale2);
        }
        // A targetRotation of exactly 0 takes the else branch. In each branch the rotation is
        // written only when it is on the matching side of the target; otherwise it is left as it
        // is.
        if (this.targetRotation > 0) {
            if (((double) rotation) <= ((double) this.targetRotation)) {
                float _rotation = rotation - this.rotationDelta;
                if (((double) _rotation) > ((double) this.targetRotation)) {
                    _rotation = this.targetRotation;
                }
                this.view.setDrawRotation(_rotation);
            }
        } else if (((double) rotation) >= ((double) this.targetRotation)) {
            float _rotation2 = rotation - this.rotationDelta;
            if (((double) _rotation2) < ((double) this.targetRotation)) {
                _rotation2 = this.targetRotation;
            }
            this.view.setDrawRotation(_rotation2);
        }
        // The horizontal side comes from where the target lies relative to the down point. The
        // center is stepped only while it is short of the target on that side (below it when the
        // target is to the right, above it otherwise), and the clamp assigns targetCenterX
        // exactly.
        if (((double) this.targetCenterX) > ((double) this.downCenterX)) {
            if (((double) centerX) < ((double) this.targetCenterX)) {
                float _centerX = centerX - this.centerXDelta;
                if (((double) _centerX) > ((double) this.targetCenterX)) {
                    _centerX = this.targetCenterX;
                }
                this.view.setCenterX(_centerX);
            }
        } else if (((double) centerX) > ((double) this.targetCenterX)) {
            float _centerX2 = centerX - this.centerXDelta;
            if (((double) _centerX2) < ((double) this.targetCenterX)) {
                _centerX2 = this.targetCenterX;
            }
            this.view.setCenterX(_centerX2);
        }
        // Same rule for the vertical center, using targetCenterY and downCenterY.
        if (((double) this.targetCenterY) > ((double) this.downCenterY)) {
            if (((double) centerY) < ((double) this.targetCenterY)) {
                float _centerY = centerY - this.centerYDelta;
                if (((double) _centerY) > ((double) this.targetCenterY)) {
                    _centerY = this.targetCenterY;
                }
                this.view.setCenterY(_centerY);
            }
        } else if (((double) centerY) > ((double) this.targetCenterY)) {
            float _centerY2 = centerY - this.centerYDelta;
            if (((double) _centerY2) < ((double) this.targetCenterY)) {
                _centerY2 = this.targetCenterY;
            }
            this.view.setCenterY(_centerY2);
        }
        // Invalidating schedules the next onDraw, which calls this method again for the next step.
        this.view.invalidate();
    }

    /**
     * Counterpart of animateToward that steps toward the rest state instead; it runs only while
     * isReturning is set.
     */
    public final void animateBack(float scale, float rotation, float centerX, float centerY) {
        if (PatchProxy.proxy(new Object[]{new Float(scale), new Float(rotation), new Float(centerX), new Float(centerY)}, this, changeQuickRedirect, false, 71248).isSupported || !this.isReturning) {
            return;
        }
        // Snaps to the rest state exactly and clears both flags, ending the loop.
        if (isReachedOrigin(scale, rotation, centerX, centerY)) {
            this.isReturning = false;
            this.isAnimating = false;
            this.view.setDrawScale(1.0f);
            this.view.setDrawRotation(0.0f);
            this.view.setCenterX(this.downCenterX);
            this.view.setCenterY(this.downCenterY);
            this.view.invalidate();
            return;
        }
        // Scale moves toward 1 and is clamped at 1. Example: scale 1.1 with scaleDelta 0.2 gives
        // 0.9, which is below 1 and so becomes 1.0; scale 0.7 gives 0.9, which is kept.
        if (((double) scale) > 1.0d) {
            float _scale = scale - this.scaleDelta;
            if (((double) _scale) < 1.0d) {
                _scale = 1.0f;
            }
            this.view.setDrawScale(_scale);
        } else {
            float _scale2 = scale + this.scaleDelta;
            if (((double) _scale2) > 1.0d) {
                _scale2 = 1.0f;
            }
            this.view.setDrawScale(_scale2);
        }
        // Rotation steps toward 0, with the branch chosen by targetRotation's sign. Example with a
        // positive target: rotation 5 and rotationDelta 2 give 3, while rotation 1 gives -1, which
        // is floored to 0.
        if (this.targetRotation > 0) {
            if (((double) rotation) >= 0.0d) {
                float _rotation = rotation - this.rotationDelta;
                if (((double) _rotation) < 0.0d) {
                    _rotation = 0.0f;
                }
                this.view.setDrawRotation(_rotation);
            }
        } else if (((double) rotation) <= 0.0d) {
            float _rotation2 = rotation - this.rotationDelta;
            if (((double) _rotation2) > 0.0d) {
                _rotation2 = 0.0f;
            }
            this.view.setDrawRotation(_rotation2);
        }
        // The center steps back toward the down point, with the side again chosen by comparing the
        // target with the down point. Example: downCenterX 100, centerX 104 and centerXDelta 5
        // give 99, which is raised to 100.
        if (((double) this.targetCenterX) > ((double) this.downCenterX)) {
            if (((double) centerX) > ((double) this.downCenterX)) {
                float _centerX = centerX - this.centerXDelta;
                if (((double) _centerX) < ((double) this.downCenterX)) {
                    _centerX = this.downCenterX;
                }
                this.view.setCenterX(_centerX);
            }
        } else if (((double) centerX) < ((double) this.downCenterX)) {
            float _centerX2 = centerX - this.centerXDelta;
            if (((double) _centerX2) > ((double) this.downCenterX)) {
                _centerX2 = this.downCenterX;
            }
            this.view.setCenterX(_centerX2);
        }
        // Same rule vertically, measured against downCenterY.
        if (((double) this.targetCenterY) > ((double) this.downCenterY)) {
            if (((double) centerY) > ((double) this.downCenterY)) {
                float _centerY = centerY - this.centerYDelta;
                if (((double) _centerY) < ((double) this.downCenterY)) {
                    _centerY = this.downCenterY;
                }
                this.view.setCenterY(_centerY);
            }
        } else if (((double) centerY) < ((double) this.downCenterY)) {
            float _centerY2 = centerY - this.centerYDelta;
            if (((double) _centerY2) > ((double) this.downCenterY)) {
                _centerY2 = this.downCenterY;
            }
            this.view.setCenterY(_centerY2);
        }
        this.view.invalidate();
    }
}
