/*
 * Acts as a nested-scrolling parent that lets priceView be dragged by translation once it cannot
 * scroll further itself, and then animates it back to rest. onStartNestedScroll accepts only touch
 * scrolls from priceView along the configured orientation while no rebound is running.
 * onNestedPreScroll turns each delta into damped, clamped translation and consumes it, and
 * onStopNestedScroll starts the rebound, either directly or through reboundTrigger. animateRebound
 * brings translation back to zero, reports each stage to reboundListener, and then clears runAnim
 * and hasMoved so that a new drag can start.
 */
package com.ss.android.ugc.sicily.common.ui.base;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.view.NestedScrollingParent2;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 嵌套滚动时可拖动priceView并在松手后回弹的布局
 */
@Metadata
public class ReboundLayout extends FrameLayout implements NestedScrollingParent2 {
	public static ChangeQuickRedirect quickRedirect;
	public static final Companion companion = new Companion(null);

	/**
	 * Only LinearLayout.HORIZONTAL selects the X axis in onNestedPreScroll, and any other value is
	 * handled as vertical there.
	 */
	public int orientation = LinearLayout.VERTICAL;
	/**
	 * A bit mask where 1 lets translation grow toward +range while the view cannot scroll back,
	 * and 2 lets it go toward -range while the view cannot scroll forward; 0 disables dragging.
	 */
	public int direction;
	/**
	 * Limit in pixels for translation on either side, so it is clamped to [-range, range].
	 * getContext() works here because field initializers run after the super constructor.
	 */
	public int range = ViewUtilsKt.dpToPx(getContext(), 200);
	public View priceView;
	/**
	 * Each delta is scaled by this value, so dy = -20 moves the view by +6 px.
	 */
	public float resistance = 0.3f;
	public long reboundDelay;
	public long reboundDuration = 300;
	public Interpolator reboundInterpolator = new AccelerateInterpolator();
	/**
	 * Set to true when a rebound begins, including while it waits on reboundTrigger, and cleared
	 * only by the animation's end action; while it is true, onStartNestedScroll refuses new
	 * scrolls.
	 */
	public boolean runAnim;
	/**
	 * When set, it decides when the rebound runs by calling the Runnable it receives; until that
	 * happens, runAnim stays true.
	 */
	public ReboundTrigger reboundTrigger;
	/**
	 * Set from the translation before a drag step, so the first step from rest leaves it false and
	 * a later step makes it true; it is reset when the rebound ends.
	 */
	public boolean hasMoved;
	public ReboundListener reboundListener;

	@Metadata
	public interface ReboundListener {
		void onReboundStart(float frX, float frY);

		void onReboundProgress(float frX, float frY);

		void onDragged(float frX, float frY);

		void onReboundEnd();

		@Metadata
		final class ReboundListenerImpls {
			public static void onReboundProgress(ReboundListener listener, float frX, float frY) {
			}

			public static void onDragged(ReboundListener listener, float frX, float frY) {
			}
		}
	}

	@Metadata
	public interface ReboundTrigger {
		/**
		 * frX and frY are the translations at the moment scrolling stopped, and running trigger
		 * starts animateRebound with them.
		 */
		void trigger(float frX, float frY, Runnable trigger);
	}

	public final int getOrientation() {
		return this.orientation;
	}

	public final void setOrientation(int orientation) {
		this.orientation = orientation;
	}

	public final int getDirection() {
		return this.direction;
	}

	public final void setDirection(int direction) {
		this.direction = direction;
	}

	public final int getRange() {
		return this.range;
	}

	public final void setRange(int range) {
		this.range = range;
	}

	public final View getPriceView() {
		return this.priceView;
	}

	public final void setPriceView(View priceView) {
		this.priceView = priceView;
	}

	public final float getResistance() {
		return this.resistance;
	}

	public final void setResistance(float resistance) {
		this.resistance = resistance;
	}

	public final long getReboundDelay() {
		return this.reboundDelay;
	}

	public final void setReboundDelay(long reboundDelay) {
		this.reboundDelay = reboundDelay;
	}

	public final long getReboundDuration() {
		return this.reboundDuration;
	}

	public final void setReboundDuration(long reboundDuration) {
		this.reboundDuration = reboundDuration;
	}

	public final Interpolator getReboundInterpolator() {
		return this.reboundInterpolator;
	}

	public final void setReboundInterpolator(Interpolator reboundInterpolator) {
		if (PatchProxy.proxy(new Object[]{reboundInterpolator}, this, quickRedirect, false, 48499).isSupported) {
			return;
		}
		this.reboundInterpolator = reboundInterpolator;
	}

	public void setRunAnim(boolean runAnim) {
		this.runAnim = runAnim;
	}

	public final ReboundTrigger getReboundTrigger() {
		return this.reboundTrigger;
	}

	public final void setReboundTrigger(ReboundTrigger reboundTrigger) {
		this.reboundTrigger = reboundTrigger;
	}

	public final ReboundListener getReboundListener() {
		return this.reboundListener;
	}

	public final void setReboundListener(ReboundListener reboundListener) {
		this.reboundListener = reboundListener;
	}

	@Override
	public void onStopNestedScroll(final View target, int type) {
		if (PatchProxy.proxy(new Object[]{target, new Integer(type)}, this, quickRedirect, false, 48500).isSupported) {
			return;
		} else {
			float translationX = target.getTranslationX();
			float translationY = target.getTranslationY();
			// A view that is already at rest needs no rebound, so runAnim stays false.
			if (translationX != 0.0F || translationY != 0.0F) {
				//回弹动画的开始
				setRunAnim(true);
				ReboundTrigger trigger = reboundTrigger;
				if (trigger != null) {
					trigger.trigger(translationX, translationY, new Runnable() {
						public static ChangeQuickRedirect changeQuickRedirect;

						@Override
						public final void run() {
							if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48495).isSupported) {
								return;
							}
							animateRebound(target, translationX, translationY);
						}
					});
				} else {
					animateRebound(target, translationX, translationY);
				}
			}

		}
	}

	@Override
	public boolean onStartNestedScroll(View child, View scrollView, int scrollAxes, int type) {
		Object[] objects = new Object[]{child, scrollView, new Integer(scrollAxes), new Integer(type)};
		PatchProxyResult proxy = PatchProxy.proxy(objects, this, quickRedirect, false, 48505);
		if (proxy.isSupported) {
			return (Boolean)proxy.result;
		} else {
			// Axis 1 is horizontal and axis 2 is vertical; a combined value of 3 matches neither.
			// Type 0 is touch, so flings are refused.
			return Intrinsics.areEqual(scrollView, priceView)
					&& ((scrollAxes == 1 && orientation == LinearLayout.HORIZONTAL)
					|| (scrollAxes == 2 && orientation == LinearLayout.VERTICAL))
					&& !runAnim && type == 0;
		}
	}

	@Override
	public void onNestedScrollAccepted(View child, View target, int axes, int type) {
		// Needs no setup, because all state is derived from the target's current translation.
		if (PatchProxy.proxy(new Object[]{child, target, new Integer(axes), new Integer(type)}, this, quickRedirect, false, 48508).isSupported) {
			return;
		}
	}

	@Override
	public void onNestedPreScroll(View view, int dx, int dy, int[] consumed, int scrollType) {
		Object[] objects = new Object[]{view, new Integer(dx), new Integer(dy), consumed, new Integer(scrollType)};
		if (PatchProxy.proxy(objects, this, quickRedirect, false, 48507).isSupported) {
			return;
		}
		float translationX = view.getTranslationX();
		float translationY = view.getTranslationY();
		// Proceeds for any displaced view or any non-fling delta, so a fling delta is ignored only
		// while the view is at rest.
		if (translationX != 0.0F || translationY != 0.0F || scrollType != 1) {
			// Keeps ancestors from taking over the touch stream while the view is being dragged.
			getParent().requestDisallowInterceptTouchEvent(true);
			float range = this.range;
			if (this.orientation == LinearLayout.HORIZONTAL) {
				// For example, with direction 3, range 600, translationX 0 and dx -20 at the
				// view's left edge, towardStart is true, so the translation becomes 0 - (-20 ×
				// 0.3) = 6.
				boolean towardStart = (direction & 1) == 1
						&& (dx < 0 && translationX < range || dx > 0 && translationX > 0) && !view.canScrollHorizontally(-1);
				boolean towardEnd = (direction & 2) == 2
						&& (dx > 0 && translationX > -range || dx < 0 && translationX < 0) && !view.canScrollHorizontally(1);
				if (towardStart || towardEnd) {
					// With range 600, translation 598 and dx -20, the raw value 604 is clamped to
					// 600.
					view.setTranslationX(Math.max(-range, Math.min(range, view.getTranslationX() - dx * (resistance))));
					// The whole dx is consumed even though only dx × resistance moves the view, so
					// the child does not scroll the rest.
					consumed[0] = dx;
					if (!this.hasMoved) {
						this.hasMoved = translationX != 0.0F;
					}
					ReboundListener reboundListener = this.reboundListener;
					if (reboundListener != null) {
						reboundListener.onDragged(translationX, translationY);
					}
				}
			} else {
				// Mirrors the horizontal case on the Y axis, using canScrollVertically and
				// consumed[1].
				boolean towardStart = (direction & 1) == 1
						&& (dy < 0 && translationY < range || dy > 0 && translationY > 0) && !view.canScrollVertically(-1);
				boolean towardEnd = (direction & 2) == 2
						&& (dy > 0 && translationY > -range || dy < 0 && translationY < 0) && !view.canScrollVertically(1);
				if (towardStart || towardEnd) {
					view.setTranslationY(Math.max(-range, Math.min(range, view.getTranslationY() - dy * (resistance))));
					consumed[1] = dy;
					if (!this.hasMoved) {
						this.hasMoved = translationY != 0.0F;
					}
					ReboundListener reboundListener = this.reboundListener;
					if (reboundListener != null) {
						reboundListener.onDragged(translationX, translationY);
					}
				}
			}
		}
	}

	@Override
	public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
		Object[] objects = new Object[]{target, new Integer(dxConsumed), new Integer(dyConsumed), new Integer(dxUnconsumed),
				new Integer(dyUnconsumed), new Integer(type)};
		if (PatchProxy.proxy(objects, this, quickRedirect, false, 48506).isSupported) {
			return;
		}

	}

	/**
	 * Each read falls back to the field's current value, so with null attrs, or with an attribute
	 * that is missing, the initializer defaults remain. The index passed to each get call is the
	 * attribute's position in datas.
	 */
	private void initAttributes(AttributeSet attrs) {
		if (PatchProxy.proxy(new Object[]{attrs}, this, quickRedirect, false, 48504).isSupported) {
			return;
		}
		int[] datas = new int[]{2130968982, 2130969463, 2130969552, 2130969565, 2130969566, 2130969568};
		TypedArray typedArray = getContext().obtainStyledAttributes(attrs, datas);
		//控制View的方向
		orientation = typedArray.getInt(1, orientation);
		//控制View的拖动方向
		direction = typedArray.getInt(0, direction);
		//控制View的拖动移动到的最远范围
		range = typedArray.getDimensionPixelOffset(2, range);
		resistance = typedArray.getFloat(5, resistance);
		//延迟回弹的时间
		reboundDelay = typedArray.getInteger(3, (int)reboundDelay);
		//回弹的时间
		reboundDuration = typedArray.getInteger(4, (int)reboundDuration);
		// The TypedArray is returned to the pool only after every read, because reading after
		// recycle() is invalid.
		typedArray.recycle();
	}

	public ReboundLayout(Context context) {
		super(context);
		// Called after the field initializers, so XML values override those defaults.
		initAttributes(null);
	}

	public ReboundLayout(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		initAttributes(attributeSet);
	}

	public ReboundLayout(Context context, AttributeSet attributeSet, int defStyle) {
		super(context, attributeSet, defStyle);
		initAttributes(attributeSet);
	}

	@Metadata
	public final static class Companion {
		public Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}

	/**
	 * Runs a ViewPropertyAnimator on view with the configured delay, duration and interpolator.
	 * The start action reports the original offsets, the update listener reports the live
	 * translation each frame, and the end action clears runAnim, notifies the listener and resets
	 * hasMoved.
	 */
	public void animateRebound(final View view, final float translationX, final float translationY) {
		if (PatchProxy.proxy(new Object[]{view, new Float(translationX), new Float(translationY)}, this, quickRedirect, false, 48502).isSupported) {
			return;
		}
		ViewPropertyAnimator animator = view.animate()
				.setStartDelay(reboundDelay)
				.setDuration(reboundDuration)
				.setInterpolator(reboundInterpolator)
				.withStartAction(new Runnable() {
					public static ChangeQuickRedirect changeQuickRedirect;

					@Override
					public final void run() {
						if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48496).isSupported) {
							return;
						}
						ReboundListener listener = getReboundListener();
						if (listener != null) {
							listener.onReboundStart(translationX, translationY);
						}
					}
				}).withEndAction(new Runnable() {
					public static ChangeQuickRedirect changeQuickRedirect;

					@Override
					public final void run() {
						if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48497).isSupported) {
							return;
						}
						setRunAnim(false);
						ReboundListener listener = getReboundListener();
						if (listener != null) {
							listener.onReboundEnd();
						}
						hasMoved = false;
					}
				}).setUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					public static ChangeQuickRedirect changeQuickRedirect;

					@Override
					public final void onAnimationUpdate(ValueAnimator animation) {
						if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 48498).isSupported) {
							return;
						}
						ReboundListener listener = getReboundListener();
						if (listener != null) {
							listener.onReboundProgress(view.getTranslationX(), view.getTranslationY());
						}
					}
				});
		// Only a displaced axis gets a target, so an axis already at zero is not animated.
		if (translationX != 0.0F) {
			animator.translationX(0.0F);
		}

		if (translationY != 0.0F) {
			animator.translationY(0.0F);
		}

		animator.start();
	}
}
