/*
 * A camera screen that photographs one side of an identity document, or a photo of it being held.
 * Creation first requests CAMERA; only when it is granted does initViews bind the capture, switch
 * and close buttons. The "type" intent extra picks the hint image and title. A captured JPEG
 * passed to saveCapturedPhoto is decoded off the UI thread, paired with its EXIF data and stored
 * in ListenerRegistry.listeners under that type, and then the activity finishes with a status
 * extra. Timing is kept in the shared ConfigManager, and the lifecycle overrides route through
 * static helpers that report to ActivityLifecycleTracker.
 */
package com.ss.android.bytedcert.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.helios.sdk.utils.ActivityLifecycleTracker;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.ss.android.bytedcert.callback.PermissionListener;
import com.ss.android.bytedcert.manager.ConfigManager;
import com.ss.android.bytedcert.model.CapturedImage;
import com.ss.android.bytedcert.registry.ListenerRegistry;
import com.ss.android.bytedcert.task.BackgroundTask;
import com.ss.android.bytedcert.utils.BitmapUtil;
import com.ss.android.bytedcert.utils.FileUtil;
import com.ss.android.bytedcert.utils.PermissionHelper;
import com.ss.android.bytedcert.utils.ScreenUtil;
import com.ss.android.bytedcert.utils.SystemInfoTools;
import com.ss.android.bytedcert.view.camera.MyPreview;
import com.ss.android.ugc.sicily.compat.ActivityOrientationHelper;

public class OCRTakePhotoActivity extends AppCompatActivity {
  public ConfigManager session;
  
  /**
   * Capture guard: 0 lets the capture button fire, and the first tap sets it to 1 so later taps do
   * nothing until onResume sets it back to 0.
   */
  public int captureFlag;
  
  public ImageView captureButton;
  
  public ImageView hintImage;
  
  public Button closeButton;
  
  public TextView titleView;
  
  public ImageView switchIcon;
  
  /**
   * Read from the "type" intent extra in initViews; only "front", "back" and "hold" choose a hint
   * image and title.
   */
  public String captureType;
  
  /**
   * Preview lock state: -1 before any toggle and again after each stop, 1 while the preview is
   * locked, 0 after it has been unlocked; onResume re-applies it to the preview.
   */
  public int mode;
  
  public MyPreview preview;
  
  public String titleText;
  
  public Resources resources;
  
  public OCRTakePhotoActivity() {
    this.mode = -1;
  }
  
  @Override
  public void onBackPressed() {
    // The canceled result (status 1) is recorded before super finishes the activity, so the caller
    // sees it.
    setResultStatus(false);
    super.onBackPressed();
  }
  
  @Override
  public void onCreate(Bundle paramBundle) {
    createSafely(this, paramBundle);
  }
  
  // On API 26 translucent or floating activities must not keep a fixed orientation.
  public static void createSafely(OCRTakePhotoActivity activity, Bundle bundle) {
    try {
      if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(activity)) {
        ActivityOrientationHelper.fixOrientation(activity);
      }
      activity.performCreate(bundle);
    } catch (IllegalArgumentException exception) {
      if (!activity.isFinishing()) {
        activity.finish();
      }
    }
  }
  
  public void performCreate(Bundle paramBundle) {
    ActivityLifecycleTracker.onActivityCreated(this, paramBundle);
    super.onCreate(paramBundle);
    ScreenUtil.setupWindow(this);
    setContentView(2131492994);
    this.session = ConfigManager.getInstance();
    // Start of the interval that saveCapturedPhoto turns into session.takePhotoDuration.
    this.session.takePhotoStartTime = SystemInfoTools.getCurrentTimeMillis();
    this.hintImage = findViewById(2131298186);
    this.switchIcon = findViewById(2131298185);
    this.resources = getResources();
    // Views other than the hint image and switch icon are bound only after CAMERA is granted; a
    // denial returns a canceled result and finishes at once.
    PermissionHelper.requestPermissions(this, new String[] { "android.permission.CAMERA" }, new PermissionListener() {
          @Override
          public void onGranted() {
            OCRTakePhotoActivity.this.initViews();
          }
          
          @Override
          public void onDenied() {
            OCRTakePhotoActivity.this.setResultStatus(false);
            OCRTakePhotoActivity.this.finish();
          }
        });
  }
  
  public void initViews() {
    this.preview = findViewById(2131298187);
    this.captureButton = findViewById(2131298190);
    this.captureButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View param1View) {
            // onClick already runs on the UI thread, so this posts nothing and runs immediately,
            // and the guard below sees every tap in order.
            OCRTakePhotoActivity.this.runOnUiThread(new Runnable() {
                  @Override
                  public void run() {
                    // Guards against a double tap starting a second takePicture while the first is
                    // still in progress.
                    if (OCRTakePhotoActivity.this.captureFlag != 0)
                      return; 
                    OCRTakePhotoActivity.this.captureFlag = 1;
                    if (OCRTakePhotoActivity.this.preview != null)
                      OCRTakePhotoActivity.this.preview.takePicture(); 
                  }
                });
          }
        });
    this.closeButton = findViewById(2131298184);
    Drawable drawable = getResources().getDrawable(2131558405);
    this.switchIcon.setImageDrawable(drawable);
    this.captureType = getIntent().getStringExtra("type");
    String str = this.captureType;
    byte typeIndex = -1;
    // The type is matched on its hashCode first, and each hash hit is confirmed with equals,
    // giving 0 for "front", 1 for "back", 2 for "hold" and -1 for any other value.
    int i = str.hashCode();
    if (i != 3015911) {
      if (i != 3208383) {
        if (i == 97705513 && str.equals("front"))
          typeIndex = 0; 
      } else if (str.equals("hold")) {
        typeIndex = 2;
      } 
    } else if (str.equals("back")) {
      typeIndex = 1;
    } 
    // For the -1 case neither the hint image nor titleText is set, so updateTitle shows an empty
    // title.
    if (typeIndex != 0) {
      if (typeIndex != 1) {
        if (typeIndex == 2) {
          drawable = this.resources.getDrawable(2131558403);
          this.hintImage.setImageDrawable(drawable);
          this.titleText = getString(2131755360);
        } 
      } else {
        drawable = this.resources.getDrawable(2131558400);
        this.hintImage.setImageDrawable(drawable);
        this.titleText = getString(2131755361);
      } 
    } else {
      drawable = this.resources.getDrawable(2131558402);
      this.hintImage.setImageDrawable(drawable);
      this.titleText = getString(2131755362);
    } 
    this.switchIcon.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View param1View) {
            // Each tap flips between locked (mode 1) and unlocked (mode 0). From the initial -1
            // the first tap always locks, and the icon changes to match the new state.
            if (OCRTakePhotoActivity.this.mode != 1) {
              OCRTakePhotoActivity.this.mode = 1;
              Drawable drawable = OCRTakePhotoActivity.this.resources.getDrawable(2131558406);
              OCRTakePhotoActivity.this.switchIcon.setImageDrawable(drawable);
              OCRTakePhotoActivity.this.lockPreview();
              return;
            } 
            if (OCRTakePhotoActivity.this.mode == 1) {
              OCRTakePhotoActivity.this.mode = 0;
              Drawable drawable = OCRTakePhotoActivity.this.resources.getDrawable(2131558405);
              OCRTakePhotoActivity.this.switchIcon.setImageDrawable(drawable);
              OCRTakePhotoActivity.this.unlockPreview();
            } 
          }
        });
    this.closeButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View param1View) {
            // A locked preview is unlocked before leaving, and mode goes to 0, so the preview is
            // not left locked when the activity closes.
            if (OCRTakePhotoActivity.this.mode == 1) {
              OCRTakePhotoActivity.this.mode = 0;
              OCRTakePhotoActivity.this.unlockPreview();
            } 
            OCRTakePhotoActivity.this.setResultStatus(false);
            OCRTakePhotoActivity.this.finish();
          }
        });
  }
  
  @Override
  public void onRequestPermissionsResult(int paramInt, String[] paramArrayOfString, int[] paramArrayOfint) {
    super.onRequestPermissionsResult(paramInt, paramArrayOfString, paramArrayOfint);
    // The outcome is handed to PermissionHelper, which issued the camera request in performCreate.
    PermissionHelper.onRequestPermissionsResult(this, paramInt, paramArrayOfString, paramArrayOfint);
  }
  
  @Override
  public void onResume() {
    ActivityLifecycleTracker.onActivityResumed(this);
    super.onResume();
    updateTitle();
    // Clearing the guard here lets a new photo be taken after the activity returns to the
    // foreground.
    this.captureFlag = 0;
    // Mode -1, from a fresh start or after a stop, leaves the preview untouched; only an explicit
    // toggle state is re-applied.
    int i = this.mode;
    if (i == 1) {
      this.preview.lock();
    } else if (i == 0) {
      this.preview.unlock();
    } 
    if (this.mode != 1) {
      Drawable drawable = getResources().getDrawable(2131558405);
      this.switchIcon.setImageDrawable(drawable);
    } else {
      Drawable drawable = getResources().getDrawable(2131558406);
      this.switchIcon.setImageDrawable(drawable);
    } 
  }
  
  public void lockPreview() {
    runOnUiThread(new Runnable() {
          @Override
          public void run() {
            OCRTakePhotoActivity.this.preview.lock();
          }
        });
  }
  
  public void saveCapturedPhoto(String paramString, final byte[] paramArrayOfbyte) {
    (new BackgroundTask(new Runnable() {
          @Override
          public void run() {
            String str = OCRTakePhotoActivity.this.getIntent().getStringExtra("type");
            byte[] arrayOfByte = paramArrayOfbyte;
            // BitmapFactory returns null for bytes it cannot decode, which leads to the failure
            // branch below.
            Bitmap bitmap = BitmapFactory.decodeByteArray(arrayOfByte, 0, arrayOfByte.length);
            // EXIF is read through a temporary file because this ExifInterface constructor takes a
            // path; the file is deleted once it has been read, and an empty path leaves
            // exifInterface null.
            String str1 = FileUtil.saveToFile(paramArrayOfbyte, "img_old.jpg");
            ExifInterface exifInterface = null;
            try {
              if (!TextUtils.isEmpty(str1)) {
                exifInterface = new ExifInterface(str1);
                FileUtil.deleteFile(str1);
              } 
            } catch (Exception exception) {
              exception.printStackTrace();
            } 
            OCRTakePhotoActivity.this.session.takePhotoEndTime = SystemInfoTools.getCurrentTimeMillis();
            // Elapsed time from performCreate until this photo was processed, kept on the shared
            // session.
            OCRTakePhotoActivity.this.session.takePhotoDuration = OCRTakePhotoActivity.this.session.takePhotoEndTime - OCRTakePhotoActivity.this.session.takePhotoStartTime;
            if (bitmap != null) {
              // 0.7 is passed for both axes to BitmapUtil.scale, and the scaled bitmap is stored
              // with the EXIF data under the capture type so the caller can retrieve it by that
              // key.
              Bitmap bitmap2 = BitmapUtil.scale(bitmap, 0.7F, 0.7F);
              CapturedImage capturedImage = new CapturedImage(bitmap2, exifInterface);
              ListenerRegistry.listeners.put(str, capturedImage);
              OCRTakePhotoActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                      OCRTakePhotoActivity.this.setResultStatus(true);
                      OCRTakePhotoActivity.this.finish();
                    }
                  });
            } else {
              OCRTakePhotoActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                      OCRTakePhotoActivity.this.setResultStatus(false);
                      OCRTakePhotoActivity.this.finish();
                    }
                  });
            } 
          }
        })).start();
  }
  
  /**
   * Success gives RESULT_OK (-1) with status 0; failure gives RESULT_CANCELED (0) with status 1.
   */
  public void setResultStatus(boolean paramBoolean) {
    Intent intent = new Intent();
    if (paramBoolean) {
      intent.putExtra("status", 0);
      setResult(-1, intent);
    } else {
      intent.putExtra("status", 1);
      setResult(0, intent);
    } 
  }
  
  public void unlockPreview() {
    runOnUiThread(new Runnable() {
          @Override
          public void run() {
            OCRTakePhotoActivity.this.preview.unlock();
          }
        });
  }
  
  public void updateTitle() {
    int i = ScreenUtil.getScreenWidth((Context)this);
    this.titleView = findViewById(2131298192);
    // Shifts the title left by three tenths of the screen width plus 19 dp. For example, a 1080 px
    // wide screen where 19 dp is 57 px gives 324 + 57 = 381, so translationX is -381.
    int j = (int)(i / 10.0D * 3.0D + ScreenUtil.dp2px((Context)this, 19.0F));
    this.titleView.setTranslationX(-j);
    if (this.titleText != null) {
      this.titleView.setText(this.titleText);
    } else {
      this.titleView.setText("");
    } 
  }
  
  public void performStop() {
    ActivityLifecycleTracker.onActivityStopped(this);
    super.onStop();
    // Resetting to -1 makes the next onResume leave the preview alone until the user toggles
    // again.
    this.mode = -1;
  }
  
  // Runs pending pre-draw listeners after the activity has stopped.
  public static void stopWithPreDraw(OCRTakePhotoActivity activity) {
    activity.performStop();
    if (EnterTransitionCrashOptimizer.getContext() != null) {
      try {
        activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
      } catch (Throwable throwable) {}
    }
  }
  
  // On API 26 translucent or floating activities must not request an orientation.
  public static void setOrientationSafely(OCRTakePhotoActivity activity, int orientation) {
    try {
      if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(activity)) {
        return;
      }
      activity.applyRequestedOrientation(orientation);
    } catch (IllegalArgumentException exception) {
      if (!activity.isFinishing()) {
        activity.finish();
      }
    }
  }
  
  public void applyRequestedOrientation(int orientation) {
    // Calls super directly; calling the overridden setRequestedOrientation here would loop back
    // into setOrientationSafely.
    super.setRequestedOrientation(orientation);
  }
  
  @Override
  public void onDestroy() {
    ActivityLifecycleTracker.onActivityDestroyed(this);
    super.onDestroy();
  }
  
  @Override
  public void onPause() {
    ActivityLifecycleTracker.onActivityPaused(this);
    super.onPause();
  }
  
  @Override
  public void onStart() {
    ActivityLifecycleTracker.onActivityStarted(this);
    super.onStart();
  }
  
  @Override
  public void onStop() {
    stopWithPreDraw(this);
  }
  
  @Override
  public void setRequestedOrientation(int orientation) {
    setOrientationSafely(this, orientation);
  }
}
