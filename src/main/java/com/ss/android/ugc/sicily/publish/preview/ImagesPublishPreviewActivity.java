/*
 * Shows a full-screen preview of a publish draft in a single PublishPreviewScene, opened with a
 * shared-element transition from a tapped image. Lifecycle callbacks are routed through static
 * dispatch helpers: onCreate goes through dispatchCreate to setUpContent, onStop goes through
 * dispatchPreDraw to dispatchStop, and setRequestedOrientation goes through
 * dispatchSetRequestedOrientation to applyOrientation. The tracked callbacks report the event to
 * ActivityLifecycleTracker before calling the superclass. The scene field is created in
 * setUpContent and handed back to SceneHost through a component factory, so the host shows the
 * very instance the activity holds. The methods first offer the call to PatchProxy and return
 * early, or return its result, when it reports the call as supported.
 */
package com.ss.android.ugc.sicily.publish.preview;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;

import com.bytedance.helios.sdk.utils.ActivityLifecycleTracker;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.lifecycle.LifecycleBinder;
import com.bytedance.scene.Scene;
import com.bytedance.scene.SceneComponentFactory;
import com.bytedance.scene.SceneHost;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.ss.android.ugc.sicily.compat.ActivityOrientationHelper;
import com.ss.android.ugc.sicily.publish.R;
import com.ss.android.ugc.sicily.publish.data.CreationModel;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class ImagesPublishPreviewActivity extends AppCompatActivity {
  public static final Companion Companion = new Companion(null);
  public static ChangeQuickRedirect quickRedirect;
  
  /**
   * Assigned only in setUpContent, before SceneHost is built; it stays null until onCreate has run
   * that far.
   */
  public PublishPreviewScene scene;
  
  /**
   * Takes the place of the onStop body: runs the tracked stop through dispatchStop, then forces a
   * pre-draw pass on the decor view's tree observer when EnterTransitionCrashOptimizer has a
   * context. Any throwable from that pass is swallowed, so it does not propagate out of onStop.
   */
  public static void dispatchPreDraw(ImagesPublishPreviewActivity paramActivity) {
    if (PatchProxy.proxy(new Object[] { paramActivity }, null, quickRedirect, true, 63582).isSupported)
      return; 
    paramActivity.dispatchStop();
    if (EnterTransitionCrashOptimizer.getContext() != null) {
      try {
        paramActivity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
      } catch (Throwable throwable) {
        // Failures while dispatching the pre-draw pass are ignored.
      } 
    } 
  }
  
  /**
   * Static accessor that lets the anonymous scene factory reach the scene field; a supported
   * PatchProxy result is returned in place of the field.
   */
  public static final PublishPreviewScene getScene(ImagesPublishPreviewActivity paramActivity) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { paramActivity }, null, quickRedirect, true, 63584);
    if (result.isSupported)
      return (PublishPreviewScene)result.result; 
    return paramActivity.scene;
  }
  
  /**
   * Called from dispatchCreate as the real onCreate body. The tracker and super.onCreate run
   * before the window flags and setContentView, because AppCompatActivity expects its content to
   * be set after creation. The scene is built before SceneHost so the factory below has an
   * instance to return.
   */
  public void setUpContent(Bundle paramBundle) {
    if (PatchProxy.proxy(new Object[] { paramBundle }, this, quickRedirect, false, 63587).isSupported)
      return; 
    ActivityLifecycleTracker.onActivityCreated(this, paramBundle);
    super.onCreate(paramBundle);
    // Keep the screen on and show in full screen.
    getWindow().addFlags(128);
    getWindow().addFlags(1024);
    setContentView(R.layout.activity_images_publish_preview);
    LifecycleBinder.Companion.bind(this).start();
    this.scene = new PublishPreviewScene();
    // SceneHost places PublishPreviewScene into preview_scene_container and obtains it through
    // this factory; restore is turned off, so a recreated activity starts with the new scene
    // rather than saved scene state.
    SceneHost.with(this, PublishPreviewScene.class).containerId(R.id.preview_scene_container).componentFactory(new SceneComponentFactory() {
          public static ChangeQuickRedirect changeQuickRedirect;
          
          @Override
          public final Scene instantiateScene(ClassLoader param1ClassLoader, String param1String, Bundle param1Bundle) {
            PatchProxyResult result = PatchProxy.proxy(new Object[] { param1ClassLoader, param1String, param1Bundle }, this, changeQuickRedirect, false, 63573);
            if (result.isSupported)
              return (Scene)result.result; 
            // Only a request whose class name equals PublishPreviewScene's gets the activity's own
            // instance; any other name yields null.
            return TextUtils.equals(PublishPreviewScene.class.getName(), param1String) ? ImagesPublishPreviewActivity.getScene(ImagesPublishPreviewActivity.this) : null;
          }
        }).supportRestore(false).build();
  }
  
  /**
   * On API 26, a translucent or floating activity drops the request entirely; on any other level,
   * or for an opaque activity, the value goes to applyOrientation. For example, on API 27 a
   * request for 1 reaches super.setRequestedOrientation(1). An IllegalArgumentException from
   * either step finishes the activity, unless it is already finishing.
   */
  public static void dispatchSetRequestedOrientation(ImagesPublishPreviewActivity paramActivity, int paramInt) {
    if (PatchProxy.proxy(new Object[] { paramActivity, Integer.valueOf(paramInt) }, null, quickRedirect, true, 63583).isSupported)
      return; 
    try {
      if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(paramActivity))
        return; 
      paramActivity.applyOrientation(paramInt);
    } catch (IllegalArgumentException illegalArgumentException) {
      if (!paramActivity.isFinishing())
        paramActivity.finish(); 
    } 
  }
  
  /**
   * On API 26, a translucent or floating activity has its orientation fixed before any content is
   * set up. An IllegalArgumentException during setup finishes the activity instead of escaping
   * onCreate; if the exception came early in setUpContent, scene may still be null.
   */
  public static void dispatchCreate(ImagesPublishPreviewActivity paramActivity, Bundle paramBundle) {
    if (PatchProxy.proxy(new Object[] { paramActivity, paramBundle }, null, quickRedirect, true, 63578).isSupported)
      return; 
    try {
      if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(paramActivity))
        ActivityOrientationHelper.fixOrientation(paramActivity); 
      paramActivity.setUpContent(paramBundle);
    } catch (IllegalArgumentException illegalArgumentException) {
      if (!paramActivity.isFinishing())
        paramActivity.finish(); 
    } 
  }
  
  /**
   * The only place that reaches super.onStop, since onStop itself calls dispatchPreDraw, which
   * calls this.
   */
  public void dispatchStop() {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 63580).isSupported)
      return; 
    ActivityLifecycleTracker.onActivityStopped(this);
    super.onStop();
  }
  
  /**
   * Calls the superclass directly; calling this.setRequestedOrientation here would re-enter
   * dispatchSetRequestedOrientation and recurse.
   */
  public void applyOrientation(int paramInt) {
    if (PatchProxy.proxy(new Object[] { Integer.valueOf(paramInt) }, this, quickRedirect, false, 63581).isSupported)
      return; 
    super.setRequestedOrientation(paramInt);
  }
  
  /**
   * Does not call super.onCreate itself; setUpContent does, after the API 26 orientation check in
   * dispatchCreate.
   */
  @Override
  public void onCreate(Bundle paramBundle) {
    if (PatchProxy.proxy(new Object[] { paramBundle }, this, quickRedirect, false, 63577).isSupported)
      return; 
    dispatchCreate(this, paramBundle);
  }
  
  /**
   * onDestroy, onPause, onResume and onStart share one pattern: report to ActivityLifecycleTracker
   * first, then call the superclass.
   */
  @Override
  public void onDestroy() {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 63588).isSupported)
      return; 
    ActivityLifecycleTracker.onActivityDestroyed(this);
    super.onDestroy();
  }
  
  @Override
  public void onPause() {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 63589).isSupported)
      return; 
    ActivityLifecycleTracker.onActivityPaused(this);
    super.onPause();
  }
  
  @Override
  public void onResume() {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 63585).isSupported)
      return; 
    ActivityLifecycleTracker.onActivityResumed(this);
    super.onResume();
  }
  
  @Override
  public void onStart() {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 63579).isSupported)
      return; 
    ActivityLifecycleTracker.onActivityStarted(this);
    super.onStart();
  }
  
  /**
   * Stopping goes through dispatchPreDraw, which runs the tracked stop and then the forced
   * pre-draw pass.
   */
  @Override
  public void onStop() {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 63574).isSupported)
      return; 
    dispatchPreDraw(this);
  }
  
  /**
   * Routed through the static guard, so the API 26 translucent case and IllegalArgumentException
   * are handled in one place.
   */
  @Override
  public void setRequestedOrientation(int paramInt) {
    if (PatchProxy.proxy(new Object[] { Integer.valueOf(paramInt) }, this, quickRedirect, false, 63575).isSupported)
      return; 
    dispatchSetRequestedOrientation(this, paramInt);
  }
  
  /**
   * Static entry point for opening the preview from another activity.
   */
  @Metadata
  public static final class Companion {
    public static ChangeQuickRedirect quickRedirect;
    
    public Companion() {}
    
    public Companion(DefaultConstructorMarker paramDefaultConstructorMarker) {
      this();
    }
    
    /**
     * The same transition name is set on the source ImageView and passed to
     * makeSceneTransitionAnimation, and a receiving view needs that name for the shared element to
     * match. The draft travels in extra "args" and the int in "extra_images_album_index".
     */
    public final void launch(Activity param1Activity, CreationModel param1CreationModel, ImageView param1ImageView, int param1Int) {
      if (PatchProxy.proxy(new Object[] { param1Activity, param1CreationModel, param1ImageView, Integer.valueOf(param1Int) }, this, quickRedirect, false, 63572).isSupported)
        return; 
      Intent intent = new Intent();
      intent.setClass(param1Activity, ImagesPublishPreviewActivity.class);
      ViewCompat.setTransitionName(param1ImageView, "picture_preview_transition");
      intent.putExtra("args", param1CreationModel);
      intent.putExtra("extra_images_album_index", param1Int);
      param1Activity.startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(param1Activity, param1ImageView, "picture_preview_transition").toBundle());
    }
  }
}
