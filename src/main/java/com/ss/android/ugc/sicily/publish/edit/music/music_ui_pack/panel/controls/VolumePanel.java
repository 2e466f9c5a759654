/*
 * Drives two volume sliders, left and right, each running from 0 to 200, where 100 means a volume
 * of 1.0. After rootView is assigned, init looks up the views, sets bar margins and maxima,
 * attaches touch and change listeners, and then marks the panel initialized. setRightMax needs
 * that lookup done first, and both enable setters do nothing before it. Each progress change
 * updates the shared progress fields, the value text, a tinted icon and a haptic tick, and reports
 * progress/100 to trimListener when one is set. Each method first defers to PatchProxy and returns
 * early when it reports isSupported.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.panel.controls;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.graphics.drawable.DrawableCompat;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.utils.ScreenUtils;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.callback.KeyDownRegistry;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.callback.OnKeyDownListener;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.panel.MusicTrimListener;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.R;

public class VolumePanel {
  public static ChangeQuickRedirect patchRedirect;
  
  public View rootView;
  
  public AppCompatSeekBar leftSeekBar;
  
  public AppCompatSeekBar rightSeekBar;
  
  public TextView leftLabel;
  
  public TextView rightLabel;
  
  public TextView leftValueText;
  
  public TextView rightValueText;
  
  public ImageView leftIcon;
  
  public ImageView rightIcon;
  
  /**
   * Optional receiver for slider events; every call to it is skipped while it is null.
   */
  public MusicTrimListener trimListener;
  
  public KeyDownRegistry keyDownRegistry;
  
  public final int dimColor = Color.parseColor("#c0c0c0");
  
  public final int brightColor = Color.parseColor("#ffffff");
  
  /**
   * Last right-bar progress: the change listener keeps it current and setRightEnabled(true)
   * restores it. It starts at the midpoint 100, which is volume 1.0.
   */
  public int rightProgress = 100;
  
  /**
   * Follows every left-bar change, whether from the user or from code.
   */
  public int leftProgress = 100;
  
  /**
   * Changes only on user drags, so code-driven moves such as the drop to 0 on disable keep the
   * last dragged value here.
   */
  public int leftUserProgress = this.leftProgress;
  
  /**
   * Set at the end of init; it blocks a second init and gates the enable setters and onKeyDown.
   */
  public boolean initialized = false;
  
  public OnKeyDownListener onKeyDownListener;
  
  public VolumePanel() {
    // Created once per panel and forwards key events to onKeyDown.
    this.onKeyDownListener = (keyCode, event) -> onKeyDown(keyCode, event);
  }
  
  // Consumes the back key once the panel is set up and has a listener.
  private boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { Integer.valueOf(paramInt), paramKeyEvent }, this, patchRedirect, false, 59975);
    if (patchProxyResult.isSupported)
      return ((Boolean)patchProxyResult.result).booleanValue(); 
    return paramInt == 4 && this.initialized && this.trimListener != null;
  }
  
  // Fades the icon tint from the dim to the bright color between progress 20 and 50.
  private int getTintColor(int paramInt) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { Integer.valueOf(paramInt) }, this, patchRedirect, false, 59981);
    if (patchProxyResult.isSupported)
      return ((Integer)patchProxyResult.result).intValue(); 
    if (paramInt <= 20)
      return this.dimColor; 
    if (paramInt > 50)
      return this.brightColor; 
    // Example: progress 35 gives (35 - 20) / 30 = 0.5, so each channel lands halfway between dim
    // and bright, and adding 0.5 before the int cast rounds to the nearest value. Progress 50
    // gives fraction 1.0, the bright color itself, so the two ranges meet without a jump.
    float fraction = (paramInt - 20) / 30.0F;
    int dimRed = Color.red(this.dimColor);
    int brightRed = Color.red(this.brightColor);
    int dimGreen = Color.green(this.dimColor);
    int brightGreen = Color.green(this.brightColor);
    int dimBlue = Color.blue(this.dimColor);
    // Alpha is forced to 255, so the tint is always opaque.
    return Color.argb(255, (int)(dimRed + (brightRed - dimRed) * fraction + 0.5), (int)(dimGreen + (brightGreen - dimGreen) * fraction + 0.5),
        (int)(dimBlue + (Color.blue(this.brightColor) - dimBlue) * fraction + 0.5));
  }
  
  // Short haptic tick at the 0, 100 and 200 marks.
  private void vibrateAtMark(int paramInt) {
    if (PatchProxy.proxy(new Object[] { Integer.valueOf(paramInt) }, this, patchRedirect, false, 59995).isSupported)
      return; 
    // Only exact values tick, so a fast drag that jumps over 100 gives no vibration.
    if (paramInt == 0 || paramInt == 100 || paramInt == 200)
      ((Vibrator)this.rootView.getContext().getSystemService("vibrator")).vibrate(10L); 
  }
  
  private void findViews() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 59974);
    if (patchProxyResult.isSupported)
      return; 
    // rootView must already be assigned; these lookups and casts assume the layout holds these ids
    // with these view types.
    this.leftSeekBar = (AppCompatSeekBar)this.rootView.findViewById(R.id.left_seek_bar);
    this.rightSeekBar = (AppCompatSeekBar)this.rootView.findViewById(R.id.right_seek_bar);
    Context context = this.rootView.getContext();
    ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams)this.leftSeekBar.getLayoutParams();
    // Both bars are inset by a fifth of the screen width minus 58dp; the two sides
    // mirror each other.
    layoutParams2.leftMargin = (int)(ScreenUtils.getScreenWidth(context) / 5 - UIUtils2.dip2Px(context, 58.0F));
    // Example: on a 1080-pixel-wide screen where 58dp is 174 pixels, the margin is 1080 / 5 - 174
    // = 42 pixels. The params must be written back for the changed margin to apply.
    this.leftSeekBar.setLayoutParams((ViewGroup.LayoutParams)layoutParams2);
    ViewGroup.MarginLayoutParams layoutParams1 = (ViewGroup.MarginLayoutParams)this.rightSeekBar.getLayoutParams();
    layoutParams1.rightMargin = (int)(ScreenUtils.getScreenWidth(context) / 5 - UIUtils2.dip2Px(context, 58.0F));
    this.rightSeekBar.setLayoutParams((ViewGroup.LayoutParams)layoutParams1);
    this.leftValueText = (TextView)this.rootView.findViewById(R.id.left_value_text);
    this.rightValueText = (TextView)this.rootView.findViewById(R.id.right_value_text);
    this.leftIcon = (ImageView)this.rootView.findViewById(R.id.left_icon);
    this.rightIcon = (ImageView)this.rootView.findViewById(R.id.volume_right_icon);
    this.leftSeekBar.setOnTouchListener((view, event) -> onLeftSeekBarTouch(view, event));
    this.rightSeekBar.setOnTouchListener((view, event) -> onRightSeekBarTouch(view, event));
    this.leftLabel = (TextView)this.rootView.findViewById(R.id.left_label);
    this.rightLabel = (TextView)this.rootView.findViewById(R.id.right_label);
    // Both bars span 0 to 200, twice the default 100; setRightMax can later change the right bar's
    // range.
    this.leftSeekBar.setMax(200);
    this.rightSeekBar.setMax(200);
  }
  
  public VolumePanel setRightMax(int paramInt) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { Integer.valueOf(paramInt) }, this, patchRedirect, false, 59992);
    if (patchProxyResult.isSupported)
      return (VolumePanel)patchProxyResult.result; 
    // Needs init first, since rightSeekBar stays null until findViews runs.
    this.rightSeekBar.setMax(paramInt);
    return this;
  }
  
  public VolumePanel setRightEnabled(boolean paramBoolean) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { Byte.valueOf(paramBoolean ? (byte) 1 : (byte) 0) }, this, patchRedirect, false, 59977);
    if (patchProxyResult.isSupported)
      return (VolumePanel)patchProxyResult.result; 
    // Before init the call changes nothing and still returns this for chaining.
    if (this.initialized) {
      float f;
      // The bar is disabled before it moves to 0, so the change listener sees it disabled and
      // skips the vibration.
      this.rightSeekBar.setEnabled(paramBoolean);
      TextView textView = this.rightLabel;
      if (paramBoolean) {
        f = 1.0F;
      } else {
        f = 0.5F;
      } 
      // The label and value text drop to half opacity while disabled.
      textView.setAlpha(f);
      if (this.rightValueText != null) {
        if (!paramBoolean) {
          f = 0.5F;
        } else {
          f = 1.0F;
        } 
        this.rightValueText.setAlpha(f);
      } 
      if (!paramBoolean) {
        // setProgress(0) fires the change listener, which writes 0 into rightProgress and reports
        // 0 to trimListener. Saving and restoring the field keeps the real level for a later
        // enable; for example, a bar at 150 shows 0 while disabled but rightProgress stays 150.
        int savedProgress = this.rightProgress;
        this.rightSeekBar.setProgress(0);
        this.rightProgress = savedProgress;
      } else {
        this.rightSeekBar.setProgress(this.rightProgress);
      } 
    } 
    return this;
  }
  
  /**
   * The second flag decides whether enabling restores leftUserProgress; without it the bar stays
   * where it is, for example at 0 after an earlier disable.
   */
  public VolumePanel setLeftEnabled(boolean paramBoolean1, boolean paramBoolean2) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { Byte.valueOf(paramBoolean1 ? (byte) 1 : (byte) 0), Byte.valueOf(paramBoolean2 ? (byte) 1 : (byte) 0) }, this, patchRedirect, false, 59994);
    if (patchProxyResult.isSupported)
      return (VolumePanel)patchProxyResult.result; 
    if (this.initialized) {
      float f;
      this.leftSeekBar.setEnabled(paramBoolean1);
      TextView textView = this.leftLabel;
      if (paramBoolean1) {
        f = 1.0F;
      } else {
        f = 0.5F;
      } 
      textView.setAlpha(f);
      TextView textView1 = this.leftValueText;
      if (textView1 != null) {
        if (!paramBoolean1) {
          f = 0.5F;
        } else {
          f = 1.0F;
        } 
        textView1.setAlpha(f);
      } 
      if (!paramBoolean1) {
        // No save and restore is needed here: this drop to 0 is not from the user, so
        // leftUserProgress keeps the last dragged value while leftProgress becomes 0.
        this.leftSeekBar.setProgress(0);
      } else if (paramBoolean2) {
        this.leftSeekBar.setProgress(this.leftUserProgress);
      } 
    } 
    return this;
  }
  
  public void init(KeyDownRegistry paramKeyDownRegistry) {
    if (PatchProxy.proxy(new Object[] { paramKeyDownRegistry }, this, patchRedirect, false, 59985).isSupported)
      return; 
    // A second init is ignored, so the registry and listeners from the first call stay in place.
    if (this.initialized)
      return; 
    this.keyDownRegistry = paramKeyDownRegistry;
    findViews();
    setupListeners();
    // Set last, so the enable setters and onKeyDown act only once the views and listeners exist.
    this.initialized = true;
  }
  
  private void setupListeners() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 59983).isSupported)
      return; 
    this.rightSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
          public static ChangeQuickRedirect patchRedirect;
          
          // Latest right-bar value as progress/100; onProgressChanged saves it and it is reported
          // on release.
          public float volume;
          
          @Override
          public void onStartTrackingTouch(SeekBar param1SeekBar) {
            if (PatchProxy.proxy(new Object[] { param1SeekBar }, this, patchRedirect, false, 59971).isSupported)
              return; 
            // A right-bar drag begins by reporting the default tag to trimListener; the left bar
            // reports the origin tag instead.
            if (VolumePanel.this.trimListener != null)
              VolumePanel.this.trimListener.onPathChanged(MusicTrimListener.companion.getDefaultTag()); 
          }
          
          @Override
          public void onStopTrackingTouch(SeekBar param1SeekBar) {
            if (PatchProxy.proxy(new Object[] { param1SeekBar }, this, patchRedirect, false, 59969).isSupported)
              return; 
            // Reports the last value reached during the drag, e.g. 1.5 when released at progress
            // 150.
            if (VolumePanel.this.trimListener != null)
              VolumePanel.this.trimListener.onTrim(this.volume); 
          }
          
          @Override
          public void onProgressChanged(SeekBar param1SeekBar, int param1Int, boolean param1Boolean) {
            if (PatchProxy.proxy(new Object[] { param1SeekBar, Integer.valueOf(param1Int), Byte.valueOf(param1Boolean ? (byte) 1 : (byte) 0) }, this, patchRedirect, false, 59970).isSupported)
              return; 
            // Progress maps to volume by dividing by 100: 0 gives 0.0, 100 gives 1.0 and 200 gives
            // 2.0 at the default max.
            float f = param1Int * 1.0F / 100.0F;
            if (VolumePanel.this.trimListener != null)
              VolumePanel.this.trimListener.onTrimEnd(f, param1Boolean); 
            VolumePanel.this.rightProgress = param1Int;
            this.volume = f;
            if (VolumePanel.this.rightValueText != null)
              VolumePanel.this.rightValueText.setText(String.valueOf(param1Int)); 
            if (VolumePanel.this.rightIcon != null) {
              // The drawable is fetched and tinted again on each change so the icon color follows
              // the level; both the tint and the tick need rightIcon to be present.
              Drawable drawable = VolumePanel.this.rightIcon.getResources().getDrawable(R.drawable.volume_right_icon_drawable);
              DrawableCompat.setTint(drawable, VolumePanel.computeTintColor(VolumePanel.this, param1Int));
              VolumePanel.this.rightIcon.setImageDrawable(drawable);
              // The enabled check stops code-driven moves on a disabled bar from vibrating.
              if (VolumePanel.this.rightSeekBar.isEnabled())
                VolumePanel.vibrateIfMark(VolumePanel.this, param1Int); 
            } 
          }
        });
    this.leftSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
          public static ChangeQuickRedirect patchRedirect;
          
          @Override
          public void onStartTrackingTouch(SeekBar param1SeekBar) {
            if (PatchProxy.proxy(new Object[] { param1SeekBar }, this, patchRedirect, false, 59973).isSupported)
              return; 
            if (VolumePanel.this.trimListener != null)
              VolumePanel.this.trimListener.onPathChanged(MusicTrimListener.companion.getOriginTag()); 
          }
          
          @Override
          public void onProgressChanged(SeekBar param1SeekBar, int param1Int, boolean param1Boolean) {
            if (PatchProxy.proxy(new Object[] { param1SeekBar, Integer.valueOf(param1Int), Byte.valueOf(param1Boolean ? (byte) 1 : (byte) 0) }, this, patchRedirect, false, 59972).isSupported)
              return; 
            float f = param1Int * 1.0F / 100.0F;
            // Left changes go through onTrimChanged, where the right bar uses onTrimEnd.
            if (VolumePanel.this.trimListener != null)
              VolumePanel.this.trimListener.onTrimChanged(f, param1Boolean); 
            // Only user drags update leftUserProgress, the value that setLeftEnabled can restore.
            if (param1Boolean)
              VolumePanel.this.leftUserProgress = param1Int; 
            VolumePanel.this.leftProgress = param1Int;
            if (VolumePanel.this.leftValueText != null)
              VolumePanel.this.leftValueText.setText(String.valueOf(param1Int)); 
            if (VolumePanel.this.leftIcon != null) {
              Drawable drawable = VolumePanel.this.leftIcon.getResources().getDrawable(R.drawable.volume_left_icon_drawable);
              DrawableCompat.setTint(drawable, VolumePanel.computeTintColor(VolumePanel.this, param1Int));
              VolumePanel.this.leftIcon.setImageDrawable(drawable);
              if (VolumePanel.this.leftSeekBar.isEnabled())
                VolumePanel.vibrateIfMark(VolumePanel.this, param1Int); 
            } 
          }
          
          @Override
          public void onStopTrackingTouch(SeekBar param1SeekBar) {}
        });
  }
  
  /**
   * Static bridge that lets the anonymous listeners reach the private getTintColor.
   */
  public static int computeTintColor(VolumePanel paramVolumePanel, int paramInt) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { paramVolumePanel, Integer.valueOf(paramInt) }, null, patchRedirect, true, 59989);
    if (patchProxyResult.isSupported)
      return ((Integer)patchProxyResult.result).intValue(); 
    return paramVolumePanel.getTintColor(paramInt);
  }
  
  /**
   * Static bridge that lets the anonymous listeners reach the private vibrateAtMark.
   */
  public static void vibrateIfMark(VolumePanel paramVolumePanel, int paramInt) {
    if (PatchProxy.proxy(new Object[] { paramVolumePanel, Integer.valueOf(paramInt) }, null, patchRedirect, true, 59980).isSupported)
      return; 
    paramVolumePanel.vibrateAtMark(paramInt);
  }
  
  // Keeps the parent from intercepting the drag while the bar is held.
  public static boolean onRightSeekBarTouch(View paramView, MotionEvent paramMotionEvent) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { paramView, paramMotionEvent }, null, patchRedirect, true, 59982);
    if (patchProxyResult.isSupported)
      return ((Boolean)patchProxyResult.result).booleanValue(); 
    // ACTION_DOWN stops the parent from intercepting and ACTION_UP allows it again; other actions
    // leave that state as it is.
    int action = paramMotionEvent.getAction();
    if (action != MotionEvent.ACTION_DOWN) {
      if (action == MotionEvent.ACTION_UP)
        paramView.getParent().requestDisallowInterceptTouchEvent(false); 
    } else {
      paramView.getParent().requestDisallowInterceptTouchEvent(true);
    } 
    // Every event still goes to the bar's own onTouchEvent, so it drags and fires its change
    // listener; returning true marks the event handled.
    paramView.onTouchEvent(paramMotionEvent);
    return true;
  }
  
  // Keeps the parent from intercepting the drag while the bar is held.
  public static boolean onLeftSeekBarTouch(View paramView, MotionEvent paramMotionEvent) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { paramView, paramMotionEvent }, null, patchRedirect, true, 59993);
    if (patchProxyResult.isSupported)
      return ((Boolean)patchProxyResult.result).booleanValue(); 
    int action = paramMotionEvent.getAction();
    if (action != MotionEvent.ACTION_DOWN) {
      if (action == MotionEvent.ACTION_UP)
        paramView.getParent().requestDisallowInterceptTouchEvent(false); 
    } else {
      paramView.getParent().requestDisallowInterceptTouchEvent(true);
    } 
    // Same handling as the right bar: every event is forwarded to the bar itself and reported as
    // handled.
    paramView.onTouchEvent(paramMotionEvent);
    return true;
  }
}
