/*
 * Draws a burst of bitmap particles falling from just above the top edge, each with a random size,
 * start position, drift, speed and delay taken from a ParticleAnimateConfig. startAnimation
 * records the play time and calls initParticles, which builds the particles once per run, decodes
 * the bitmap from filePath and starts a linear ValueAnimator. Each animator update sets
 * currentTime and invalidates the view. draw moves each particle by easing its own progress
 * through a Bezier curve and fades its alpha. When no particle is still above its end point, draw
 * calls reset(true), which frees the bitmap, cancels the animator, clears the particles and posts
 * null to the keyword view model's state.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.keyword;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.download.ParticleAnimateConfig;
import com.ss.android.ugc.aweme.im.sdk.utils.BitmapUtils;
import com.ss.android.ugc.aweme.shortvideo.config.animation.BezierInterpolator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public final class DropDownView extends View {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Alpha reached at the end of each particle's life; the second entry of particleAlpha, default
   * 0.
   */
  public float endAlpha;
  /**
   * Set by startAnimation and cleared by reset; draw renders no particles while it is false.
   */
  public boolean started;
  public String filePath;
  public Bitmap bitmap;
  public final Paint paint;
  /**
   * initParticles builds only while this list is empty, so reset must run between plays.
   */
  public final ArrayList<Particle> particles;
  public BezierInterpolator interpolator;
  public final Random random;
  /**
   * Drives only the clock: its 0..1 value times duration becomes currentTime.
   */
  public ValueAnimator animator;
  public float startAlpha;
  public int animateWidth;
  public int animateHeight;
  /**
   * Milliseconds since the animation began, as set by the animator's updates.
   */
  public long currentTime;
  /**
   * Latest startTime plus particleDuration among the built particles, used as the animator's
   * length.
   */
  public long duration;
  public ParticleAnimateConfig keywordAnimate;
  /**
   * elapsedRealtime at the last startAnimation; DropDownStub compares it with download request
   * times.
   */
  public long playTime;
  public final Matrix matrix;
  
  public final int getAnimateHeight()
  {
    return animateHeight;
  }
  
  public final int getAnimateWidth()
  {
    return animateWidth;
  }
  
  public final String getFilePath()
  {
    return filePath;
  }
  
  public final ParticleAnimateConfig getKeywordAnimate()
  {
    return keywordAnimate;
  }
  
  public final long getPlayTime()
  {
    return playTime;
  }
  
  /**
   * Width of a [min, max] list, computed as max minus min; a null list or one with fewer than two
   * entries gives 0. For example, [10, 20] gives 10.
   */
  private final int intRange(List<Integer> list)
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { list }, this, changeQuickRedirect, false, 13446);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    if ((list != null) && (list.size() >= 2))
    {
      return ((Number)list.get(1)).intValue() - ((Number)list.get(0)).intValue();
    }
    return 0;
  }
  
  /**
   * Float form of intRange; [0.3, 0.8] gives 0.5.
   */
  private final float floatRange(List<Float> list)
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { list }, this, changeQuickRedirect, false, 13443);
    if (result.isSupported) {
      return (Float) result.result;
    }
    if ((list != null) && (list.size() >= 2))
    {
      return ((Number)list.get(1)).floatValue() - ((Number)list.get(0)).floatValue();
    }
    return 0.0F;
  }
  
  private final void initParticles()
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13441).isSupported) {
      return;
    }
    if (keywordAnimate == null) {
      return;
    }
    // Builds only with a positive size, no existing particles and a config that reports itself
    // valid.
    if ((animateWidth > 0) && (animateHeight > 0) && (particles.size() == 0) && (keywordAnimate != null) && (keywordAnimate.isValid()))
    {
      // the particle number is given for a 375dp wide screen
      Integer particleNum = keywordAnimate != null ? keywordAnimate.particleNum : null;
      // Example: particleNum 30 and width 750 px, with 375 dp equal to 1125 px at density 3, give
      // 30 * 750 / 1125 = 20 particles.
      int count = (int) ((particleNum != null ? particleNum : 0) * animateWidth / UIUtils2.dip2Px(getContext(), 375.0F));
      int sizeRange = intRange(keywordAnimate != null ? keywordAnimate.particleSize : null);
      List<Integer> sizeBounds = keywordAnimate != null ? keywordAnimate.particleSize : null;
      Integer maxSizeValue = sizeBounds != null ? sizeBounds.get(1) : null;
      // Largest particle size in pixels; the bitmap is decoded at this size and each particle
      // scales it down.
      float maxSize = UIUtils2.dip2Px(getContext(), maxSizeValue != null ? maxSizeValue : 0.0F);
      int fallXRange = intRange(keywordAnimate != null ? keywordAnimate.particleFallX : null);
      float fallYRange = floatRange(keywordAnimate != null ? keywordAnimate.particleFallY : null);
      int speedRange = intRange(keywordAnimate != null ? keywordAnimate.particleFallSpeed : null);
      List<Float> alphas = keywordAnimate != null ? keywordAnimate.particleAlpha : null;
      Float firstAlpha = alphas != null ? alphas.get(0) : null;
      // When particleAlpha is null, particles fade from 1 to 0.
      this.startAlpha = firstAlpha != null ? firstAlpha : 1.0F;
      List<Float> endAlphas = keywordAnimate != null ? keywordAnimate.particleAlpha : null;
      Float lastAlpha = endAlphas != null ? endAlphas.get(1) : null;
      this.endAlpha = lastAlpha != null ? lastAlpha : 0.0F;
      particles.clear();
      for (int index = 0; index < count; index++)
      {
        Particle particle = new Particle();
        // Each random value is min plus a uniform fraction of (max - min), so it lies in [min,
        // max).
        float sizeOffset = random.nextFloat() * sizeRange;
        List<Integer> sizes = keywordAnimate != null ? keywordAnimate.particleSize : null;
        Integer minSize = sizes != null ? sizes.get(0) : null;
        float sizeDp = sizeOffset + (minSize != null ? minSize : 0);
        particle.size = (int) UIUtils2.dip2Px(getContext(), sizeDp);
        // Example: sizes [10, 20] dp and a random draw of 0.5 give 15 dp, about 0.75 of the
        // maxSize bitmap.
        particle.scale = particle.size / maxSize;
        Long interval = keywordAnimate != null ? keywordAnimate.particleProDelay : null;
        // Staggers the launches: with a 50 ms delay the particle at index 3 starts at 150 ms.
        particle.startTime = (interval != null ? interval : 0L) * index;
        // Keeps the whole particle inside the width at its start.
        particle.startX = (int) (random.nextFloat() * (animateWidth - particle.size));
        // start just above the top edge
        particle.startY = -particle.size;
        float fallXOffset = random.nextFloat() * fallXRange;
        List<Integer> fallX = keywordAnimate != null ? keywordAnimate.particleFallX : null;
        Integer minFallX = fallX != null ? fallX.get(0) : null;
        // The drift is converted from dp and added to startX; a negative range drifts left.
        particle.endX = particle.startX + (int) UIUtils2.dip2Px(getContext(), fallXOffset + (minFallX != null ? minFallX : 0));
        float fallYOffset = random.nextFloat() * fallYRange;
        List<Float> fallY = keywordAnimate != null ? keywordAnimate.particleFallY : null;
        Float minFallY = fallY != null ? fallY.get(0) : null;
        // the fall distance is a fraction of the view height
        particle.endY = (int) (animateHeight * (fallYOffset + (minFallY != null ? minFallY : 0.0F)));
        float speedOffset = random.nextFloat() * speedRange;
        List<Integer> speeds = keywordAnimate != null ? keywordAnimate.particleFallSpeed : null;
        Integer minSpeed = speeds != null ? speeds.get(0) : null;
        float speedDp = speedOffset + (minSpeed != null ? minSpeed : 0);
        // Time in ms to cover endY - startY at the speed given in dp per second; for example, 630
        // px at 630 px/s gives 1000 ms.
        particle.particleDuration = (long) ((particle.endY - particle.startY) * 1000 / UIUtils2.dip2Px(getContext(), speedDp));
        Float fadeRatio = keywordAnimate != null ? keywordAnimate.particleAlphaStart : null;
        // Until `fadeTime` has passed the particle is drawn at `startAlpha`.
        // With a ratio of 0.6 and 2000 ms, fading starts at 1200 ms.
        particle.fadeTime = (long) (particle.particleDuration * (fadeRatio != null ? fadeRatio : 0.0F));
        // Raises duration to this particle's end time when that is later.
        if (particle.particleDuration + particle.startTime > duration) {
          duration = particle.particleDuration + particle.startTime;
        }
        particles.add(particle);
      }
      BitmapFactory.Options options = new BitmapFactory.Options();
      int bitmapSize = (int) maxSize;
      // maxSize is passed as both target dimensions.
      bitmap = BitmapUtils.decodeBitmap(filePath, options, bitmapSize, bitmapSize);
      List<Float> curve = keywordAnimate != null ? keywordAnimate.particleFallCurve : null;
      Float curveX1 = curve != null ? curve.get(0) : null;
      float x1 = curveX1 != null ? curveX1 : 0.0F;
      List<Float> curve1 = keywordAnimate != null ? keywordAnimate.particleFallCurve : null;
      Float curveY1 = curve1 != null ? curve1.get(1) : null;
      float y1 = curveY1 != null ? curveY1 : 0.0F;
      List<Float> curve2 = keywordAnimate != null ? keywordAnimate.particleFallCurve : null;
      Float curveX2 = curve2 != null ? curve2.get(2) : null;
      float x2 = curveX2 != null ? curveX2 : 1.0F;
      List<Float> curve3 = keywordAnimate != null ? keywordAnimate.particleFallCurve : null;
      Float curveY2 = curve3 != null ? curve3.get(3) : null;
      float y2 = curveY2 != null ? curveY2 : 1.0F;
      // Without particleFallCurve, the control points default to (0,0) and (1,1).
      interpolator = new BezierInterpolator(new android.graphics.PointF(x1, y1), new android.graphics.PointF(x2, y2));
      animator = ValueAnimator.ofFloat(0.0F, 1.0F);
      if (animator != null) {
        // Linear so that currentTime advances evenly; draw applies the easing to each particle
        // through the interpolator.
        animator.setInterpolator(new LinearInterpolator());
      }
      if (animator != null) {
        animator.setDuration(duration);
      }
      if (animator != null) {
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
          public static ChangeQuickRedirect changeQuickRedirect;

          @Override
          public final void onAnimationUpdate(ValueAnimator animation) {
            if (PatchProxy.proxy(new Object[] { animation }, this, changeQuickRedirect, false, 13436).isSupported) {
              return;
            }
            DropDownView view = DropDownView.this;
            float total = view.duration;
            // Example: duration 3000 and value 0.25 give currentTime 750.
            view.currentTime = (long) (total * (Float) animation.getAnimatedValue());
            DropDownView.this.invalidate();
          }
        });
      }
      if (animator != null) {
        animator.start();
      }
    }
  }
  
  /**
   * With clearState true it also posts null to the keyword state; showDropDown passes false
   * because a new run follows, and draw passes true when a run ends.
   */
  public final void reset(boolean clearState)
  {
    if (PatchProxy.proxy(new Object[] { Byte.valueOf(clearState ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false, 13438).isSupported) {
      return;
    }
    if (clearState)
    {
      KeywordViewModel viewModel = KeywordViewModel.Companion.create(getContext());
      if (viewModel != null)
      {
        MutableLiveData state = viewModel.getState();
        if (state != null) {
          state.postValue((Object) null);
        }
      }
    }
    Bitmap current = bitmap;
    // Recycles only once, so a second reset skips this step.
    if ((current != null) && (!current.isRecycled()))
    {
      Bitmap toRecycle = bitmap;
      if (toRecycle != null) {
        toRecycle.recycle();
      }
    }
    if (animator != null) {
      animator.cancel();
    }
    // Emptying the list lets the next initParticles build a new set.
    particles.clear();
    interpolator = null;
    currentTime = 0L;
    started = false;
  }
  
  public final void setAnimateHeight(int height)
  {
    animateHeight = height;
  }
  
  public final void setAnimateSize(int width, int height)
  {
    animateWidth = width;
    animateHeight = height;
  }
  
  public final void setAnimateWidth(int width)
  {
    animateWidth = width;
  }
  
  public final void setFilePath(String path)
  {
    if (PatchProxy.proxy(new Object[] { path }, this, changeQuickRedirect, false, 13444).isSupported) {
      return;
    }
    filePath = path;
  }
  
  public final void setKeywordAnimate(ParticleAnimateConfig config)
  {
    keywordAnimate = config;
  }
  
  public final void setLayoutHeight(int height)
  {
    if (PatchProxy.proxy(new Object[] { Integer.valueOf(height) }, this, changeQuickRedirect, false, 13440).isSupported) {
      return;
    }
    // Requires FrameLayout layout parameters already on the view; any other type fails the cast.
    ViewGroup.LayoutParams layoutParams = getLayoutParams();
    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutParams;
    params.height = height;
    setLayoutParams(params);
  }
  
  public final void setPlayTime(long time)
  {
    playTime = time;
  }
  
  public final void startAnimation(ParticleAnimateConfig config)
  {
    if (PatchProxy.proxy(new Object[] { config }, this, changeQuickRedirect, false, 13445).isSupported) {
      return;
    }
    keywordAnimate = config;
    started = true;
    // Requests made before this time cannot start a play later, because DropDownStub checks
    // requestTime > playTime.
    playTime = SystemClock.elapsedRealtime();
    initParticles();
  }
  
  @Override
  public void draw(Canvas canvas)
  {
    if (PatchProxy.proxy(new Object[] { canvas }, this, changeQuickRedirect, false, 13442).isSupported) {
      return;
    }
    super.draw(canvas);
    boolean drawn = false;
    if ((started) && (particles.size() > 0))
    {
      for (Particle particle : particles)
      {
        matrix.reset();
        matrix.setScale(particle.scale, particle.scale);
        // Example: currentTime 700, startTime 200 and particleDuration 1000 give progress 0.5
        // before easing.
        float progress = (float)(currentTime - particle.startTime) / particle.particleDuration;
        BezierInterpolator curve = interpolator;
        float alpha = 0.0F;
        float interpolation;
        if (curve != null) {
          interpolation = curve.getInterpolation(progress);
        } else {
          interpolation = 0.0F;
        }
        // Both coordinates use the same eased fraction, so drift and fall stay in step.
        float x = (particle.endX - particle.startX) * interpolation + particle.startX;
        float y = (particle.endY - particle.startY) * interpolation + particle.startY;
        // Alpha is `startAlpha` before the fade begins, fades linearly until the particle's duration ends,
        // and stays 0 after that.
        if (currentTime - particle.startTime - particle.fadeTime < 0L)
        {
          alpha = startAlpha;
        }
        else if (currentTime - particle.startTime < particle.particleDuration)
        {
          // fade from startAlpha to endAlpha after the fade time
          long fadeElapsed = currentTime - particle.startTime - particle.fadeTime;
          // Example: alpha from 1 to 0, particleDuration 2000, fadeTime 1200, 1600 ms in: (0 - 1)
          // * 400 / 800 + 1 = 0.5.
          alpha = (endAlpha - startAlpha) * fadeElapsed / (particle.particleDuration - particle.fadeTime) + startAlpha;
        }
        // Only particles still above their end point are drawn and count as alive.
        if (y < particle.endY)
        {
          paint.setAlpha((int)(255 * alpha));
          // The scale is applied first and then the translation, so the bitmap is shrunk at the
          // origin and then moved to (x, y).
          matrix.postTranslate(x, y);
          Bitmap image = bitmap;
          if ((image != null) && (canvas != null)) {
            canvas.drawBitmap(image, matrix, paint);
          }
          drawn = true;
        }
      }
      // When no particle was drawn this frame, the run is over and its resources are released.
      if (!drawn) {
        reset(true);
      }
    }
  }
  
  /**
   * All three constructors set up the same paint, collections and defaults.
   */
  public DropDownView(Context context)
  {
    super(context);
    // Anti-aliasing and bitmap filtering smooth the scaled bitmaps.
    paint = new Paint();
    paint.setAntiAlias(true);
    paint.setFilterBitmap(true);
    paint.setDither(true);
    particles = new ArrayList<>();
    random = new Random();
    matrix = new Matrix();
    startAlpha = 1.0F;
    filePath = "";
  }
  
  public DropDownView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    paint = new Paint();
    paint.setAntiAlias(true);
    paint.setFilterBitmap(true);
    paint.setDither(true);
    particles = new ArrayList<>();
    random = new Random();
    matrix = new Matrix();
    startAlpha = 1.0F;
    filePath = "";
  }
  
  public DropDownView(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    paint = new Paint();
    paint.setAntiAlias(true);
    paint.setFilterBitmap(true);
    paint.setDither(true);
    particles = new ArrayList<>();
    random = new Random();
    matrix = new Matrix();
    startAlpha = 1.0F;
    filePath = "";
  }
}
