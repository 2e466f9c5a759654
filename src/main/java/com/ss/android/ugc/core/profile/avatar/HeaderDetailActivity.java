/*
 * Shows a full-screen preview of a user's avatar from which the viewer can save the image or pick
 * a replacement. start and openPreview pack image URLs, flags and the user into a bundle routed to
 * this screen. onCreate goes through safeCreate into setupActivity, which reads the extras, binds
 * views, loads the images through Fresco, creates an AvatarPresenter for picking and a
 * UserEditPresenter for uploading, and installs a drag-to-dismiss transition. Picker results flow
 * from onActivityResult into the presenter, back through onAvatarUrl and onAvatarLoaded, then to
 * editPresenter, whose onUpdateSuccess and onUpdateError callbacks reset the picker state. Saving
 * resolves a local file from the loaded requests and hands it to AvatarSaver.
 */
package com.ss.android.ugc.core.profile.avatar;

import android.Manifest;
import android.app.Activity;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import io.reactivex.Observer;

import com.bytedance.common.utility.StringUtils;
import com.bytedance.helios.sdk.utils.ActivityLifecycleTracker;
import com.ss.android.ugc.sicily.common.utils.StatusBarUtils2;
import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.router.SmartRouter;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.ss.android.ugc.core.profile.avatar.util.AvatarAlphaHelper;
import com.ss.android.ugc.core.profile.avatar.util.AvatarSaver;
import com.ss.android.ugc.core.profile.avatar.util.AvatarUrlHelper;
import com.ss.android.ugc.core.profile.avatar.util.AvatarVisibilityHelper;
import com.ss.android.ugc.core.profile.avatar.view.ScaleDismissTouchListener;
import com.ss.android.ugc.core.profile.avatar.view.SwitchModeListener;
import com.ss.android.ugc.core.profile.edit.EditListener;
import com.ss.android.ugc.core.profile.edit.UserEditPresenter;
import com.ss.android.ugc.core.profile_api.AvatarCallback;
import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.compat.ActivityOrientationHelper;
import com.ss.android.ugc.aweme.profile.model.AvatarUri;
import com.ss.android.ugc.aweme.base.utils.CollectionUtils;
import com.ss.android.ugc.sicily.common.permission.PermissionChecker2;
import com.ss.android.ugc.sicily.common.permission.PermissionRequester;
import com.ss.android.ugc.sicily.common.ui.base.BaseActivity;
import com.ss.android.ugc.sicily.common.ui.button.RoundStateButton;
import com.ss.android.ugc.sicily.common.utils.ClickDebouncer;
import com.ss.android.ugc.sicily.common.utils.DialogUtils;
import com.ss.android.ugc.sicily.common.utils.ErrorHandler;
import com.ss.android.ugc.sicily.platform.permission.settings.SettingsResolver;
import com.ss.android.ugc.sicily.common.utils.StorageUtils;
import com.ss.android.ugc.sicily.common.utils.ToastUtils;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.gateway.sicily.UrlStruct;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Acts as listener for both presenters; its public fields stay null until setupActivity has run.
 */
public class HeaderDetailActivity extends BaseActivity implements EditListener,
    AvatarCallback {

  /**
   * The bundle keys written here must match those read in readIntentExtras; with no strings, the
   * preview falls back to the user's own avatar URLs.
   */
  public static void start(Activity activity, UserStruct userStruct, boolean canDownload,
      boolean canEdit, String... strings) {
    Bundle bundle = new Bundle();
    bundle.putStringArray("uri", strings);
    bundle.putBoolean("enable_edit_img", canEdit);
    bundle.putBoolean("enable_download_img", canDownload);
    // Without a user, readIntentExtras gets null and editing defaults to off.
    if (userStruct != null) {
      bundle.putSerializable("share_info", userStruct);
    }
    openPreview(activity, bundle);
  }

  /**
   * A null activity does nothing; the zero transition stops the caller's default animation from
   * playing over this screen's own fade.
   */
  public static void openPreview(Activity activity, Bundle bundle) {
    if (activity != null) {
      SmartRouter.buildRoute(activity, "//user/header/preview").withParam(bundle).open();
      activity.overridePendingTransition(0, 0);
    }
  }

  public SmartImageView avatarImage;
  public RoundStateButton selectImageButton;
  public RelativeLayout toolbarLayout;
  public View headerView;
  public View closeView;
  public ImageView downloadButton;
  public ProgressBar progressBar;
  /**
   * Comes from the "uri" extra, or from the user's avatar struct when that extra is missing or
   * empty.
   */
  public String[] imageUrls;
  public UserStruct userInfo;
  public boolean downloadEnabled = true;
  public boolean editEnabled = true;
  public AvatarPresenter avatarPresenter;
  public ViewGroup backgroundContainer;
  public UserEditPresenter editPresenter;
  /**
   * Set in onAvatarUrl and read in onAvatarLoaded to build the file URI of the newly picked image.
   */
  public String localPath;
  /**
   * Holds the requests last given to the controller; getFirstCachedPath scans it for a file to
   * save. It keeps its earlier value (null at first) when loadImages shows the placeholder
   * instead.
   */
  public com.facebook.imagepipeline.request.ImageRequest[] imageRequests;
  public boolean hasPendingChange;

  /**
   * Passed to ScaleDismissTouchListener in setupTransition, so drag and scale gestures on the
   * outer area fade, hide or close this screen.
   */
  public SwitchModeListener viewCallback = new SwitchModeListener() {
    @Override
    public void onDismiss() {
      // A late dismiss can arrive after the activity is gone; going back then would act on a
      // destroyed window.
      if (HeaderDetailActivity.this.isDestroyed()) {
        return;
      }
      onBackPressed();
    }

    @Override
    public void onTimeChanged(long position) {

    }

    @Override
    public void onReset() {

    }

    // current scales the alpha: 1 gives the background 255, 0.5 gives (int) 127.5 = 127; the same
    // value is passed to the four chrome views.
    @Override
    public void onDragProgress(float current) {
      List<View> views = new ArrayList<>();
      if (backgroundContainer != null
          && backgroundContainer.getBackground() != null) {
        backgroundContainer.getBackground().setAlpha((int) (255 * current));
      }
      views.add(headerView);
      views.add(toolbarLayout);
      views.add(downloadButton);
      views.add(selectImageButton);
      AvatarAlphaHelper.INSTANCE.setViewsAlpha(views, current);
    }

    // Uses the same four views as the drag path so both gestures affect the same chrome.
    @Override
    public void onScalingChanged(boolean isScaling) {
      List<View> list = new ArrayList<>();
      list.add(headerView);
      list.add(toolbarLayout);
      list.add(downloadButton);
      list.add(selectImageButton);
      AvatarVisibilityHelper.INSTANCE.setViewsVisible(list, isScaling);
    }
  };

  @Override
  public void onCreate(Bundle savedInstanceState) {
    safeCreate(this, savedInstanceState);
  }

  @Override
  public boolean isStatusBarEnabled() {
    return false;
  }

  /**
   * Its value is passed as the animation autoplay flag in loadImages, so animated images do not
   * start playing here.
   */
  public boolean isRoundAvatar() {
    return false;
  }

  /**
   * The order matters: extras must be read before loadImages, which uses imageUrls and userInfo,
   * and views must be bound before the image hierarchy and transition are touched.
   */
  public void setupActivity(Bundle savedInstanceState) {
    ActivityLifecycleTracker.onActivityCreated(this, savedInstanceState);

    super.onCreate(savedInstanceState);
    StatusBarUtils2.instance.setupTransparentStatusBar(getWindow());
    // Opaque black, matching the black background set below.
    getWindow().setNavigationBarColor(0xff000000);

    setContentView(R.layout.activity_avatar);
    overridePendingTransition(R.anim.fading_in, R.anim.fading_out);

    readIntentExtras();
    bindViews();
    avatarImage.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);

    com.facebook.drawee.generic.RoundingParams roundingParams = com.facebook.drawee.generic.RoundingParams.asCircle();
    roundingParams.setRoundAsCircle(true);
    avatarImage.getHierarchy().setRoundingParams(roundingParams);

    // With fallback on, an empty URL list shows the bundled avatar instead of a blank view.
    loadImages(avatarImage, true, imageUrls);

    // The presenters report back to this activity through the EditListener and AvatarCallback
    // methods below.
    avatarPresenter = new AvatarPresenter();
    avatarPresenter.attachView(this);
    avatarPresenter.attachHost(this, null);
    editPresenter = new UserEditPresenter();
    editPresenter.setEditListener(this);

    backgroundContainer.setBackgroundColor(Color.BLACK);
    // The flags only turn views on here; a false flag leaves the view with whatever visibility the
    // layout gives it.
    if (downloadEnabled) {
      downloadButton.setVisibility(View.VISIBLE);
      headerView.setVisibility(View.VISIBLE);
    }
    if (editEnabled) {
      selectImageButton.setVisibility(View.VISIBLE);
    }
    setupTransition();
  }

  // region data
  private boolean isFileUri(Uri uri) {
    // TextUtils.equals returns false for a null scheme, so URLs without a scheme count as
    // non-file.
    return TextUtils.equals("file", uri.getScheme());
  }

  /**
   * Builds one request per non-empty URL in the given order; Fresco shows the first request it can
   * satisfy, so earlier URLs take priority.
   */
  public void loadImages(SmartImageView drawee, boolean useFallback, String... url) {
    if (drawee == null) {
      return;
    }

    List<com.facebook.imagepipeline.request.ImageRequest> requestList = new ArrayList<>();
    if (!CollectionUtils.isArrayEmpty(url)) {
      int length = url.length;
      for (int i = 0; i < length; i++) {
        String imageGifUrl = url[i];
        if (!StringUtils.isEmpty(imageGifUrl)) {
          com.facebook.imagepipeline.request.ImageRequest request = buildImageRequest(imageGifUrl);
          requestList.add(request);
        }
      }
    }

    // The low-res request uses a user avatar URL already in the memory cache, so something appears
    // while the main request loads.
    com.facebook.imagepipeline.request.ImageRequest defaultImageRequest = null;
    if (useFallback) {
      UrlStruct avatarStruct = AvatarUrlHelper.getAvatarStruct(userInfo);
      String defaultUrl = avatarStruct != null ? findCachedUrl(avatarStruct.getUrlList()) : null;
      if (!TextUtils.isEmpty(defaultUrl)) {
        defaultImageRequest = buildImageRequest(defaultUrl);
      }
      // This return leaves imageRequests unchanged; with fallback off, an empty list still reaches
      // the builder as an empty array.
      if (CollectionUtils.isEmpty(requestList)) {
        setImageResource(drawee, R.drawable.avatar75x75);
        return;
      }
    }
    // Sized exactly, so toArray fills and returns this same array and the field matches what the
    // controller uses.
    imageRequests = new com.facebook.imagepipeline.request.ImageRequest[requestList.size()];
    // Reusing the old controller lets Fresco update the existing view instead of attaching a new
    // controller.
    com.facebook.drawee.controller.AbstractDraweeControllerBuilder builder = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
        .setFirstAvailableImageRequests(requestList.toArray(imageRequests))
        .setOldController(drawee.getController())
        .setAutoPlayAnimations(isRoundAvatar());
    if (defaultImageRequest != null) {
      builder.setLowResImageRequest(defaultImageRequest);
    }
    drawee.setController(builder.build());
  }

  public void readIntentExtras() {
    imageUrls = getIntent().getStringArrayExtra("uri");
    userInfo = (UserStruct) getIntent().getSerializableExtra("share_info");
    // Download defaults to on; edit defaults to on only when the shown user's uid equals the
    // signed-in uid, e.g. both 42.
    downloadEnabled = getIntent().getBooleanExtra("enable_download_img", true);
    editEnabled = getIntent().getBooleanExtra("enable_edit_img", userInfo != null
        && AccountProxy2.shared.currentUid() == userInfo.getUid());
    // Also covers a missing extra, since getStringArrayExtra then returns null.
    if (imageUrls == null || imageUrls.length == 0) {
      imageUrls = AvatarUrlHelper.getAvatarUrls(AvatarUrlHelper.getAvatarStruct(userInfo));
    }
  }
  // endregion

  // region layout
  private void bindViews() {
    avatarImage = findViewById(R.id.cropAvatarImage);
    backgroundContainer = findViewById(R.id.rl_background);
    headerView = findViewById(R.id.avatar_header_view);
    selectImageButton = findViewById(R.id.select_image_button);
    progressBar = findViewById(R.id.progressbar);
    downloadButton = (ImageView) findViewById(R.id.download_button);
    toolbarLayout = findViewById(R.id.header_layout);
    closeView = findViewById(R.id.vg_area_out);

    // The status bar is transparent, so the toolbar is pushed down by its height to avoid drawing
    // under it.
    ViewUtilsKt.updateMarginLayoutParams(
        toolbarLayout, params -> applyStatusBarMargin(params));
    // The toolbar and the outer area both just go back.
    toolbarLayout.setOnClickListener(this::onBackClick);
    closeView.setOnClickListener(this::onCloseClick);
    selectImageButton.setOnClickListener(this::onEditClick);
    downloadButton.setOnClickListener(this::onDownloadClick);
  }

  /**
   * Returns the first non-empty local path among the loaded requests, or "" when there are none;
   * null entries are skipped.
   */
  private String getFirstCachedPath() {
    if (CollectionUtils.isArrayEmpty(imageRequests)) {
      return "";
    }
    for (com.facebook.imagepipeline.request.ImageRequest request : imageRequests) {
      if (request == null) {
        continue;
      }
      String cachePath = getCachedPath(request);
      if (!TextUtils.isEmpty(cachePath)) {
        return cachePath;
      }
    }
    return "";
  }

  /**
   * When a change is pending, clears the flag and dismisses the presenter's pending state before
   * returning false; otherwise returns true.
   */
  private boolean checkPendingChange() {
    if (avatarPresenter != null && hasPendingChange) {
      hasPendingChange = false;
      avatarPresenter.dismissPending(false);
      return false;
    }
    return true;
  }

  /**
   * Runs from a post in setupTransition, after layout, so the screen position is real; a top of 0
   * means the toolbar sits under the status bar.
   */
  private void adjustStatusBarMargin() {
    int[] location = new int[2];
    toolbarLayout.getLocationOnScreen(location);
    if (location[1] == 0) {
      ConstraintLayout.LayoutParams params =
          (ConstraintLayout.LayoutParams) toolbarLayout.getLayoutParams();
      params.topMargin = StatusBarUtils2.instance.getStatusBarHeight(this);
    }
  }
  // endregion

  // region actions
  @Override
  public void onDestroy() {
    // Each lifecycle override reports to the tracker before calling the framework method.
    ActivityLifecycleTracker.onActivityDestroyed(this);

    super.onDestroy();
  }

  @Override
  public void finish() {
    super.finish();
    // Runs after super.finish so the exit uses the fade-out instead of the default close
    // animation.
    overridePendingTransition(0, R.anim.fading_out);
  }

  @Override
  public void onBackPressed() {
    // Starts the shared-element return transition before the normal back handling.
    supportFinishAfterTransition();
    super.onBackPressed();
  }

  public void onStatusBarVisibilityChanged(boolean visible) {
    // nothing
  }

  private void onCloseClick(View view) {
    onBackPressed();
  }

  private void onBackClick(View view) {
    onBackPressed();
  }

  private void onDownloadClick(View view) {
    // Debouncing keeps a double tap from starting two saves.
    if (ClickDebouncer.INSTANCE.isRapidClick(view)) {
      return;
    }
    requestSaveImage();
  }

  /**
   * Swaps the button for the spinner before the permission check; the denied branch or
   * hideProgress after the save swaps them back.
   */
  public void requestSaveImage() {
    progressBar.setVisibility(View.VISIBLE);
    downloadButton.setVisibility(View.GONE);
    if (PermissionChecker2
        .checkStoragePermission(this) != PackageManager.PERMISSION_GRANTED) {
      PermissionRequester.requestPermissions(this,
          Manifest.permission.WRITE_EXTERNAL_STORAGE,
          new PermissionRequester.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
              onStoragePermissionGranted(HeaderDetailActivity.this);
            }

            @Override
            public void onPermissionDenied() {
              // The negative button does nothing; the positive one opens the system settings
              // screen from SettingsResolver.
              DialogUtils.showAlertDialog(HeaderDetailActivity.this, R.string.no_available_memory,
                  R.string.storage_permission_denied, (dialog, which) -> {
                  },
                  R.string.go_to_system_settings, (dialog, which) -> onSettingsClick(dialog, which))
                  .show();
              progressBar.setVisibility(View.GONE);
              downloadButton.setVisibility(View.VISIBLE);
            }

            private void onSettingsClick(DialogInterface dialogInterface, int i) {
              startActivity(SettingsResolver.getInstance().getSettingsIntent(HeaderDetailActivity.this));
            }
          });
      return;
    }
    saveToGallery();
  }

  /**
   * Static entry used by the permission callback to reach the instance method.
   */
  public static void onStoragePermissionGranted(HeaderDetailActivity activity) {
    activity.saveToGallery();
  }

  private void saveToGallery() {
    // May be "" when nothing is cached yet; AvatarSaver receives it as is.
    String imagePath = getFirstCachedPath();
    AvatarSaver
        .INSTANCE
        .saveImage(imagePath)
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .doFinally(this::hideProgress)
        .subscribe(new Observer<Uri>() {
          @Override
          public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

          }

          @Override
          public void onNext(Uri uri) {

          }

          @Override
          public void onError(Throwable throwable) {
            ToastUtils.show(HeaderDetailActivity.this, R.string.failed);
          }

          @Override
          public void onComplete() {
            ToastUtils.show(HeaderDetailActivity.this, R.string.save_image_success);
          }
        });
  }

  private void hideProgress() {
    progressBar.setVisibility(View.GONE);
    downloadButton.setVisibility(View.VISIBLE);
  }

  private void onEditClick(View view) {
    if (ClickDebouncer.INSTANCE.isRapidClick(view)) {
      return;
    }
    pickImage();
  }

  public void pickImage() {
    openGallery();
  }

  /**
   * Hides the picker flag before launching with request code 11, the same call onActivityResult
   * makes to reopen the gallery.
   */
  public void openGallery() {
    avatarPresenter.setPickerVisible(false);
    avatarPresenter.launchPicker(11);
  }
  // endregion

  // region update
  @Override
  public void onAvatarLoaded(AvatarUri uri) {
    avatarPresenter.resetState();
    if (uri == null) {
      ToastUtils.show(this, R.string.toast_update_profile_failed);
      return;
    }
    editPresenter.updateAvatar(uri.uri);
    Uri fileUri = Uri.parse("file://" + localPath);
    // Evicts the URI first so a reused path does not show the bitmap cached for the previous pick.
    com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().evictFromCache(fileUri);
    // Fallback is off, so the preview never drops back to the old avatar or placeholder here.
    loadImages(avatarImage, false, fileUri.toString());
  }

  @Override
  public void onAvatarUrl(String path) {
    hasPendingChange = true;
    localPath = path;
    checkPendingChange();
  }

  @Override
  public void onAvatarError(Exception error) {
    // Skips the toast and reset once the view is no longer valid.
    if (!isViewValid()) {
      return;
    }
    if (avatarPresenter != null) {
      avatarPresenter.resetState();
      ErrorHandler.instance.showErrorResId(this, error, R.string.toast_update_profile_failed);
    }
  }

  @Override
  public void onUpdateSuccess(UserStruct user, int modifyFlag) {
    hasPendingChange = true;
    if (modifyFlag == 4) {
      ToastUtils.show(this, R.string.toast_update_profile_success);
    }
    if (avatarPresenter != null) {
      avatarPresenter.resetState();
    }
  }

  @Override
  public void onUpdateError(Exception e, int modifyFlag) {
    // Stops when the screen or either presenter is gone, since both are used below.
    if (!isViewValid() || editPresenter == null || avatarPresenter == null) {
      return;
    }
    // For flag 4, the original URLs are reloaded with fallback so the preview shows the previous
    // avatar again.
    if (modifyFlag == 4) {
      if (imageUrls != null) {
        loadImages(avatarImage, true, imageUrls);
      }
      avatarPresenter.resetState();
    } else if (4 == modifyFlag) {
      avatarPresenter.resetState();
    } else if (modifyFlag == 116) {
      return;
    }

    ErrorHandler.instance.showErrorResId(this, e, R.string.toast_operation_failed);
  }

  @Override
  public void onUpdatingChanged(boolean updating) {
    // The preview shows no progress for profile updates; the results above reset the presenter.
  }
  // endregion

  // region listener
  public int getStatusBarColor() {
    return Color.BLACK;
  }

  // endregion

  // internal methods starts
  private String findCachedUrl(List<String> urlList) {
    ImagePipeline imagePipeline = com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline();
    for (String url : urlList) {
      if (imagePipeline.isInBitmapMemoryCache(Uri.parse(url))) {
        return url;
      }
    }

    return null;
  }

  /**
   * On API 26, a translucent or floating activity gets its orientation fixed before setup; an
   * IllegalArgumentException thrown during setup finishes the activity instead of crashing.
   */
  public static void safeCreate(HeaderDetailActivity activity, Bundle savedInstanceState) {
    try {
      if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O
          && ActivityOrientationHelper.isTranslucentOrFloating(activity)) {
        ActivityOrientationHelper.fixOrientation(activity);
      }
      activity.setupActivity(savedInstanceState);
    } catch (IllegalArgumentException e) {
      if (!activity.isFinishing()) {
        activity.finish();
      }
    }
  }

  /**
   * File URIs give the source file path directly; network URIs give the file behind their
   * encoded-cache entry in the main disk cache; anything else gives "".
   */
  private String getCachedPath(com.facebook.imagepipeline.request.ImageRequest request) {
    if (request == null) {
      return "";
    }
    if (isFileUri(request.getSourceUri())) {
      return request.getSourceFile() != null ? request.getSourceFile().getAbsolutePath() : "";
    }
    if (isInDiskCache(request)) {
      com.facebook.cache.common.CacheKey cacheKey =
          com.facebook.imagepipeline.cache.DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(request, null);
      com.facebook.binaryresource.BinaryResource resource = ImagePipelineFactory.getInstance().getMainFileCache().getResource(cacheKey);
      if (resource != null) {
        File fi = ((com.facebook.binaryresource.FileBinaryResource) resource).getFile();
        return fi != null ? fi.getAbsolutePath() : "";
      }
    }
    return "";
  }

  /**
   * Converts the drawable id to a resource URI through the request builder so the view can load it
   * like any other URI.
   */
  public static void setImageResource(SimpleDraweeView drawee, int imageResourceId) {
    if (drawee == null) {
      return;
    }
    Uri imageUri = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithResourceId(imageResourceId).build().getSourceUri();
    drawee.setImageURI(imageUri);
  }

  /**
   * Uses the same encoded cache key as getCachedPath, so a true result means getResource should
   * find the entry.
   */
  private boolean isInDiskCache(com.facebook.imagepipeline.request.ImageRequest imageRequest) {
    if (imageRequest == null) {
      return false;
    }
    com.facebook.cache.common.CacheKey cacheKey =
        com.facebook.imagepipeline.cache.DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(imageRequest, null);
    return ImagePipelineFactory.getInstance().getMainFileCache().hasKey(cacheKey);
  }

  // region util
  private com.facebook.imagepipeline.request.ImageRequest buildImageRequest(String url) {
    // RGB_565 stores 2 bytes per pixel instead of 4, halving memory for large images;
    // forceStaticImage false keeps animated images animated.
    com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder config = new com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder();
    config.setBitmapConfig(Bitmap.Config.RGB_565);
    config.setForceStaticImage(false);
    com.facebook.imagepipeline.common.ImageDecodeOptions requestConfig = new com.facebook.imagepipeline.common.ImageDecodeOptions(config);

    com.facebook.imagepipeline.request.ImageRequestBuilder requestBuilder =
        com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).setImageDecodeOptions(requestConfig);
    int[] size = readImageSize(url);
    // Resize options apply only when the URL points to an existing readable local file with
    // positive dimensions.
    if (size != null && size[0] > 0 && size[1] > 0) {
      requestBuilder.setResizeOptions(new com.facebook.imagepipeline.common.ResizeOptions(size[0], size[1]));
    }
    return requestBuilder.build();
  }

  /**
   * Reads bounds only, then halves the size until it fits. For 3000x5000, halves are 1500x2500; at
   * sample 1 both exceed 720 and 1280, so sample becomes 2; at 750x1250 the height test fails,
   * giving 1500x2500. A missing file gives null.
   */
  private int[] readImageSize(String path) {
    Uri uri = Uri.parse(path);
    if (!StorageUtils.fileExists(uri.getPath())) {
      return null;
    }
    BitmapFactory.Options opts = new BitmapFactory.Options();
    // Decodes only the header, so no pixel memory is allocated; a failed decode leaves sizes at
    // -1, which buildImageRequest rejects.
    opts.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(uri.getPath(), opts);
    int width = opts.outWidth;
    int height = opts.outHeight;

    int sampleSize = 1;
    if (width > 720 || height > 1280) {
      int halfWidth = width >> 1;
      int halfHeight = height >> 1;
      while (halfWidth / sampleSize > 720 && halfHeight / sampleSize > 1280) {
        sampleSize <<= 1;
      }
    }

    return new int[]{
        width / sampleSize,
        height / sampleSize
    };
  }

  /**
   * Returns Unit so it can serve as the Kotlin lambda for updateMarginLayoutParams.
   */
  private Unit applyStatusBarMargin(ViewGroup.MarginLayoutParams params) {
    params.topMargin = StatusBarUtils2.instance.getStatusBarHeight(this);
    return Unit.INSTANCE;
  }

  @Override
  public void setRequestedOrientation(int requestedOrientation) {
    // Routes every orientation request through safeSetOrientation.
    safeSetOrientation(this, requestedOrientation);
  }

  /**
   * Called only from onStop. It runs saveStateForStop, which performs super.onStop, then, when the
   * optimizer has a context, forces a pre-draw pass on the decor view and swallows any throwable
   * from it.
   */
  public static void flushDraw(HeaderDetailActivity activity) {
    activity.saveStateForStop();
    if (EnterTransitionCrashOptimizer.getContext() != null) {
      try {
        activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
      } catch (Throwable exception) {
      }
    }
  }

  /**
   * On API 26, orientation requests for translucent or floating activities are dropped; an
   * IllegalArgumentException finishes the activity.
   */
  public static void safeSetOrientation(HeaderDetailActivity activity, int orientation) {
    try {
      if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O
          && ActivityOrientationHelper.isTranslucentOrFloating(activity)) {
        return;
      }
      activity.setOrientationInternal(orientation);
    } catch (IllegalArgumentException exception) {
      if (!activity.isFinishing()) {
        activity.finish();
      }
    }
  }

  public void setOrientationInternal(int requestedOrientation) {
    // Calls the framework method directly so the override above is not re-entered.
    super.setRequestedOrientation(requestedOrientation);
  }

  /**
   * On Android Q and later, when not finishing, runs onSaveInstanceState into a throwaway bundle
   * through Instrumentation before the framework stop.
   */
  public void saveStateForStop() {
    ActivityLifecycleTracker.onActivityStopped(this);

    if (!isFinishing() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      Instrumentation instrumentation = new Instrumentation();
      Bundle savedBundle = new Bundle();
      instrumentation.callActivityOnSaveInstanceState(this, savedBundle);
    }
    // This is the only place super.onStop is reached; Android throws if an onStop override never
    // calls it.
    super.onStop();
  }

  @Override
  public void onResume() {
    ActivityLifecycleTracker.onActivityResumed(this);

    super.onResume();
  }

  @Override
  public void onStop() {
    // Deliberately no direct super call: flushDraw reaches super.onStop through saveStateForStop.
    flushDraw(this);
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

  // endregion
  // internal methods end
  private void setupTransition() {
    // The name must match the one the opening screen uses for the shared element, and the bounds
    // transition targets only the avatar image.
    avatarImage.setTransitionName("avatar_transition");
    overridePendingTransition(0, 0);
    getWindow().setSharedElementEnterTransition(
        new AvatarBoundsTransition().addTarget(R.id.cropAvatarImage));
    backgroundContainer.setOnClickListener(null);
    if (toolbarLayout == null) {
      toolbarLayout = findViewById(R.id.header_layout);
    }

    // Posted so the margin check runs after the toolbar has been laid out.
    toolbarLayout.post(this::adjustStatusBarMargin);
    toolbarLayout.setVisibility(View.VISIBLE);
    View outArea = findViewById(R.id.vg_area_out);
    // Drags on the outer area move and scale the avatar and fade the background, reporting through
    // viewCallback.
    outArea.setOnTouchListener(
        new ScaleDismissTouchListener(
            this,
            viewCallback,
            avatarImage,
            backgroundContainer,
            true,
            false));
    outArea.setVisibility(View.VISIBLE);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A success result asking to finish closes the preview; a cancel asking to restart the gallery
    // reopens the picker. Both return before the presenter sees the result.
    if (resultCode == RESULT_OK) {
      if (null != data && data.getBooleanExtra("extra_need_finish", false)) {
        finish();
        return;
      }
    } else if (resultCode == RESULT_CANCELED) {
      if (null != data && data.getBooleanExtra("extra_restart_gallery", false)) {
        avatarPresenter.setPickerVisible(false);
        avatarPresenter.launchPicker(11);
        return;
      }
    }
    // Every other result, including picker results, goes to the presenter, which reports back
    // through the AvatarCallback methods.
    avatarPresenter.handleActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    // Forwarded first so the PermissionRequester callback in requestSaveImage receives the grant
    // or denial.
    PermissionRequester.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }
}
