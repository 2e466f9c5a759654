/*
 * Lynx UI element that shows a Lottie animation and reports its progress as Lynx events. An
 * animation comes from inline json, from src (asset, file, an http/https download through
 * LottieUrlLoader, or a ResourceLoader), or from a src-format template whose format specifiers are
 * filled from src-polyfill. setAssetBaseUrl stores srcBaseUrl and makes this object the image
 * delegate, so Lottie later calls fetchBitmap, which reads images from assets, disk or, blocking
 * for up to three seconds, the network. Animator listeners forward ready, start, update, repeat,
 * completion and cancel only for names registered through setEvents, tagged with animationId,
 * which loads, play and resume replace.
 */
package com.bytedance.ies.xelement;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.JsonReader;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.LottieListener;
import com.bytedance.ies.xelement.lottie.LottieUrlLoader;
import com.bytedance.ies.xelement.resource.LoadResult;
import com.bytedance.ies.xelement.resource.LoaderConfig;
import com.bytedance.ies.xelement.resource.ResourceLoader;
import com.bytedance.ies.xelement.resource.SrcType;
import com.lynx.react.bridge.Callback;
import com.lynx.react.bridge.JavaOnlyMap;
import com.lynx.react.bridge.ReadableMap;
import com.lynx.tasm.base.LLog;
import com.lynx.tasm.behavior.ui.LynxUI;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.StringReader;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class LynxLottieView
  extends LynxUI
  implements ImageAssetDelegate
{
  public static final Companion companion = new Companion();
  /**
   * Random UUID attached to every event and replaced on each successful load, play and resume.
   */
  public String animationId = "";
  public boolean autoPlay = true;
  public final LoaderConfig cacheConfig;
  public int currentFrame;
  /**
   * Event names registered by setEvents; null means no event is sent at all.
   */
  public Set<String> eventNames;
  /**
   * True after a ResourceLoader result is applied and false after loadSource; it decides whether
   * fetchBitmap goes by srcType or by the scheme of srcBaseUrl.
   */
  public boolean fromLocalResource;
  /**
   * hasLocalFile marks a downloaded src-format file and hasSrcFormat a file-scheme template read
   * into srcContent; loadLocalContent checks them in that order.
   */
  public boolean hasLocalFile;
  public boolean hasSrcFormat;
  public boolean isListeningUpdate = true;
  /**
   * isPaused comes from playstatus pause and blocks autoplay; isPlayRequested marks a playstatus
   * play inside the current prop batch so onPropsUpdated does not start the animation a second
   * time.
   */
  public boolean isPaused;
  public boolean isPlayRequested;
  public boolean keepLastFrame = true;
  /**
   * Throttle state for update events; the -1 starting values make the first percent differ and the
   * first time gap large.
   */
  public long lastUpdateTimeMs = -1L;
  public int lastProgressPercent = -1;
  public File localFile;
  public int loopIndex;
  /**
   * polyfillReady turns true once src-polyfill has been split into polyfillArgs, the values handed
   * to String.format in order.
   */
  public boolean polyfillReady;
  public List<String> polyfillArgs = new ArrayList<>();
  public ResourceLoader<LoadResult> resourceLoader;
  /**
   * Source string up to its last slash, without the slash; fetchBitmap appends the asset folder
   * and file name to it.
   */
  public String srcBaseUrl;
  public String srcContent = "";
  public String srcPolyfill;
  /**
   * Set by setSrcFormat to https for both http and https, or to file, and read by setSrcPolyfill
   * to choose whether to format now.
   */
  public String srcScheme = "";
  public SrcType srcType;
  public String srcUri = "";
  public int totalFrames = -1;
  /**
   * Upper bound on update events per second; 6 allows one every 166 ms because 1000 / 6 truncates
   * to 166.
   */
  public int updateRate = 6;
  
  public LynxLottieView(com.lynx.tasm.behavior.j paramContext)
  {
    this(paramContext, null);
  }
  
  /**
   * paramLoaderConfig may be null, as the one-argument constructor passes; it is only handed on to
   * LottieUrlLoader.fetchTask.
   */
  public LynxLottieView(com.lynx.tasm.behavior.j paramContext, LoaderConfig paramLoaderConfig)
  {
    super(paramContext);
    this.cacheConfig = paramLoaderConfig;
  }
  
  /**
   * Listeners are removed before cancelling, so the cancel here sends no cancel event.
   */
  @Override
  public void onDetach()
  {
    super.onDetach();
    ((LottieAnimationView)this.mView).removeAllAnimatorListeners();
    ((LottieAnimationView)this.mView).removeAllUpdateListeners();
    ((LottieAnimationView)this.mView).cancelAnimation();
  }
  
  @Override
  public void onPropsUpdated()
  {
    super.onPropsUpdated();
    // Autoplay starts after each prop batch unless paused, or unless playstatus play already
    // started it in this batch.
    if ((this.autoPlay) && (!this.isPaused) && (!this.isPlayRequested)) {
      ((LottieAnimationView)this.mView).playAnimation();
    }
    // Cleared every batch so the next batch can autoplay again.
    this.isPlayRequested = false;
  }
  
  @Override
  public void setEvents(Map paramMap)
  {
    super.setEvents(paramMap);
    // Only the names are kept; sendAnimationEvent checks membership before building any event.
    this.eventNames = paramMap != null ? paramMap.keySet() : null;
  }
  
  public LynxLottieAnimationView createAnimationView(Context paramContext)
  {
    LynxLottieAnimationView localObject = new LynxLottieAnimationView(paramContext);
    localObject.b(true);
    localObject.a(true);
    localObject.addAnimatorListener(new Animator.AnimatorListener()
    {
      @Override
      public void onAnimationCancel(Animator paramAnonymousAnimator)
      {
        LottieAnimationView view = (LottieAnimationView)LynxLottieView.this.mView;
        int frame = view != null ? view.getFrame() : 0;
        LottieComposition composition = ((LottieAnimationView)LynxLottieView.this.mView).getComposition();
        // Total is the composition's duration in frames truncated to int, or 0 before any
        // composition is loaded.
        LynxLottieView.this.sendAnimationEvent("cancel", frame, (int)(composition != null ? composition.getDurationFrames() : 0.0F), LynxLottieView.this.loopIndex, LynxLottieView.this.animationId);
      }
      
      @Override
      public void onAnimationEnd(Animator paramAnonymousAnimator)
      {
        LottieAnimationView view = (LottieAnimationView)LynxLottieView.this.mView;
        if (view != null) {
          // The view jumps to the max frame when keepLastFrame is set, else to the min frame,
          // before the completion event reads the frame, so the event reports the resting frame.
          view.setFrame((int)(LynxLottieView.this.keepLastFrame
              ? ((LottieAnimationView)LynxLottieView.this.mView).getMaxFrame()
              : ((LottieAnimationView)LynxLottieView.this.mView).getMinFrame()));
        }
        LottieAnimationView currentView = (LottieAnimationView)LynxLottieView.this.mView;
        int frame = currentView != null ? currentView.getFrame() : 0;
        LottieComposition composition = ((LottieAnimationView)LynxLottieView.this.mView).getComposition();
        LynxLottieView.this.sendAnimationEvent("completion", frame, (int)(composition != null ? composition.getDurationFrames() : 0.0F), LynxLottieView.this.loopIndex, LynxLottieView.this.animationId);
      }
      
      @Override
      public void onAnimationRepeat(Animator paramAnonymousAnimator)
      {
        // Incremented before the event, so the first repeat reports loopIndex 1.
        LynxLottieView.this.loopIndex++;
        LottieAnimationView view = (LottieAnimationView)LynxLottieView.this.mView;
        int frame = view != null ? view.getFrame() : 0;
        LottieComposition composition = ((LottieAnimationView)LynxLottieView.this.mView).getComposition();
        LynxLottieView.this.sendAnimationEvent("repeat", frame, (int)(composition != null ? composition.getDurationFrames() : 0.0F), LynxLottieView.this.loopIndex, LynxLottieView.this.animationId);
      }
      
      @Override
      public void onAnimationStart(Animator paramAnonymousAnimator)
      {
        // A new start resets the loop count, then ready and start go out back to back with the
        // same frame and total.
        LynxLottieView.this.loopIndex = 0;
        LottieAnimationView view = (LottieAnimationView)LynxLottieView.this.mView;
        int frame = view != null ? view.getFrame() : 0;
        LottieComposition composition = ((LottieAnimationView)LynxLottieView.this.mView).getComposition();
        LynxLottieView.this.sendAnimationEvent("ready", frame, (int)(composition != null ? composition.getDurationFrames() : 0.0F), LynxLottieView.this.loopIndex, LynxLottieView.this.animationId);
        LottieAnimationView startView = (LottieAnimationView)LynxLottieView.this.mView;
        int startFrame = startView != null ? startView.getFrame() : 0;
        LottieComposition startComposition = ((LottieAnimationView)LynxLottieView.this.mView).getComposition();
        LynxLottieView.this.sendAnimationEvent("start", startFrame, (int)(startComposition != null ? startComposition.getDurationFrames() : 0.0F), LynxLottieView.this.loopIndex, LynxLottieView.this.animationId);
      }
    });
    localObject.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener()
    {
      @Override
      public final void onAnimationUpdate(ValueAnimator paramAnonymousValueAnimator)
      {
        LottieComposition composition = ((LottieAnimationView)LynxLottieView.this.mView).getComposition();
        if ((composition != null) && (paramAnonymousValueAnimator.getAnimatedValue() != null) && (LynxLottieView.this.isListeningUpdate)) {
          try
          {
            // The animated value is used as a fraction of the duration: 0.5 of a 120-frame
            // composition gives frame 60 and percent 60 / 120 * 100 = 50.
            LynxLottieView.this.currentFrame = (int)(composition.getDurationFrames() * (Float)paramAnonymousValueAnimator.getAnimatedValue());
            LynxLottieView.this.totalFrames = (int)composition.getDurationFrames();
            int percent = (int)((float)LynxLottieView.this.currentFrame / LynxLottieView.this.totalFrames * 100);
            // Always report the first and last frame; otherwise throttle by percent change and update rate
            if ((LynxLottieView.this.currentFrame == 0)
                || (LynxLottieView.this.currentFrame == LynxLottieView.this.totalFrames)
                || ((LynxLottieView.this.lastProgressPercent != percent)
                    && (SystemClock.uptimeMillis() - LynxLottieView.this.lastUpdateTimeMs >= 1000 / LynxLottieView.this.updateRate)))
            {
              // With updateRate 6, a middle frame is sent only if its whole percent differs from
              // the last one sent and at least 166 ms have passed; frames 0 and total skip both
              // tests.
              LynxLottieView.this.sendAnimationEvent("update", LynxLottieView.this.currentFrame, LynxLottieView.this.totalFrames, LynxLottieView.this.loopIndex, LynxLottieView.this.animationId);
              LynxLottieView.this.lastProgressPercent = percent;
              LynxLottieView.this.lastUpdateTimeMs = SystemClock.uptimeMillis();
            }
          }
          catch (Exception paramAnonymousException)
          {
            // Errors are logged and swallowed so they do not propagate out of the animator
            // callback.
            paramAnonymousException.printStackTrace();
            LLog.e("x-lottie", paramAnonymousException.toString());
          }
        }
      }
    });
    return localObject;
  }
  
  @Override
  public View createView(Context paramContext)
  {
    return createAnimationView(paramContext);
  }
  
  /**
   * Synchronous image load used by fetchBitmap: the string passes through a_2.a, is parsed as a
   * URI and decoded by Fresco's pipeline, and the calling thread waits at most three seconds. The
   * subscriber runs on CallerThreadExecutor, so its callbacks run on whichever thread delivers the
   * result.
   */
  public final void fetchImageBitmap(String paramString, LynxLottieView.BitmapLoadCallback paramBitmapLoadCallback)
  {
    com.facebook.imagepipeline.request.ImageRequest request = com.lynx.tasm.ui.image.b.b_2.a(com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(Uri.parse(com.lynx.tasm.behavior.ui.image.a_2.a(this.mContext, paramString)))).build();
    com.facebook.datasource.DataSource dataSource = com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().fetchDecodedImage(request, "x-lottie");
    // With no data source the callback gets onFailure at once and no wait happens.
    if (dataSource == null)
    {
      paramBitmapLoadCallback.onFailure();
      return;
    }
    CountDownLatch latch = new CountDownLatch(1);
    com.facebook.datasource.BaseDataSubscriber subscriber = new ImageFetchSubscriber(paramBitmapLoadCallback, latch, dataSource);
    dataSource.subscribe(subscriber, com.facebook.common.executors.CallerThreadExecutor.getInstance());
    try
    {
      // await returns false on timeout; on timeout or interruption the subscriber's failure path
      // runs, which calls the callback's onFailure.
      if (!latch.await(3L, TimeUnit.SECONDS)) {
        subscriber.onFailure(dataSource);
      }
    }
    catch (InterruptedException localInterruptedException)
    {
      subscriber.onFailure(dataSource);
    }
  }
  
  // Fills the polyfill arguments into the loaded template and hands the result to the view
  public final void loadLocalContent()
  {
    try
    {
      // A downloaded src-format file comes first: it is read whole, one newline per line, and
      // becomes srcContent.
      if ((this.hasLocalFile) && (this.polyfillReady))
      {
        StringBuilder builder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new FileReader(this.localFile)))
        {
          String line;
          while ((line = reader.readLine()) != null)
          {
            builder.append(line);
            builder.append("\n");
          }
        }
        this.srcContent = builder.toString();
        // With no polyfill values nothing is loaded and an error is logged.
        if (!this.polyfillArgs.isEmpty())
        {
          // srcContent is a format string: each specifier takes the next polyfill value, e.g.
          // template {"w":%s} with args ["100"] becomes {"w":100}; a literal percent sign must be
          // written %%, and too few values throw.
          String json = String.format(Locale.ENGLISH, this.srcContent, this.polyfillArgs.toArray());
          ((LottieAnimationView)this.mView).setAnimationFromJson(json, this.srcUri);
          this.animationId = UUID.randomUUID().toString();
        }
        else
        {
          LLog.e("x-lottie", "The content comes from 'src-polyfill' is empty, please check your usage");
        }
      }
      else if ((this.hasSrcFormat) && (this.polyfillReady))
      {
        String json = String.format(Locale.ENGLISH, this.srcContent, this.polyfillArgs.toArray());
        ((LottieAnimationView)this.mView).setAnimationFromJson(json, this.srcUri);
        this.animationId = UUID.randomUUID().toString();
      }
    }
    catch (Throwable localThrowable)
    {
      // Any error, checked ones such as IOException included, reaches the caller unchanged through
      // rethrow.
      throw rethrow(localThrowable);
    }
  }
  
  /**
   * Loads src without a ResourceLoader, choosing by URI scheme after a_2.a processes the string;
   * fromLocalResource is cleared so fetchBitmap goes by the scheme of srcBaseUrl.
   */
  public final void loadSource(final String paramString)
  {
    try
    {
      this.fromLocalResource = false;
      final String resolved = com.lynx.tasm.behavior.ui.image.a_2.a(this.mContext, paramString);
      // A null result hands the raw string to Lottie's own URL loading instead.
      if (resolved == null)
      {
        ((LottieAnimationView)this.mView).setAnimationFromUrl(paramString);
        return;
      }
      Uri uri = Uri.parse(resolved);
      String scheme = uri.getScheme();
      // A string with no scheme loads nothing and logs nothing.
      if (scheme == null) {
        return;
      }
      switch (scheme)
      {
      case "asset":
      case "assets":
      {
        String path = uri.getPath();
        if (path != null)
        {
          if (path.startsWith("/")) {
            path = path.substring(1);
          }
          if (path.endsWith(".json"))
          {
            String folder = path.substring(0, path.lastIndexOf('/')) + "/images/";
            ((LottieAnimationView)this.mView).setImageAssetsFolder(folder);
          }
          ((LottieAnimationView)this.mView).setAnimation(path);
          this.animationId = UUID.randomUUID().toString();
        }
        return;
      }
      case "file":
      {
        // Registers this object as image delegate with the file's folder as base before loading;
        // the full string doubles as the cache key.
        setAssetBaseUrl(resolved);
        ((LottieAnimationView)this.mView).setAnimation(new java.io.FileInputStream(uri.getPath()), resolved);
        this.animationId = UUID.randomUUID().toString();
        return;
      }
      case "http":
      case "https":
      {
        String lastPathSegment = uri.getLastPathSegment();
        // Only a .json last segment sets an image base, so other names load with no image
        // delegate, which setSrc already cleared.
        if ((lastPathSegment != null) && (lastPathSegment.endsWith(".json"))) {
          setAssetBaseUrl(resolved);
        }
        // The download completes asynchronously; the file it yields is loaded with the original
        // src string as cache key, and a failure is reported through the context with the error
        // message.
        LottieUrlLoader.fetchTask(this.mContext, resolved, this.cacheConfig).addSuccessListener(new LottieListener()
        {
          @Override
          public void onResult(Object paramAnonymousObject)
          {
            handleFile((File)paramAnonymousObject);
          }
          
          public final void handleFile(File paramAnonymousFile)
          {
            try
            {
              LynxLottieView.this.animationId = UUID.randomUUID().toString();
              ((LottieAnimationView)LynxLottieView.this.mView).setAnimation(new java.io.FileInputStream(paramAnonymousFile), paramString);
            }
            catch (Throwable localThrowable)
            {
              throw rethrow(localThrowable);
            }
          }
        }).addFailureListener(new LottieListener()
        {
          @Override
          public void onResult(Object paramAnonymousObject)
          {
            handleError((Throwable)paramAnonymousObject);
          }
          
          public final void handleError(Throwable paramAnonymousThrowable)
          {
            LynxLottieView.this.mContext.a(resolved, "lottie", "x-lottie setSrc Failed: " + paramAnonymousThrowable.getMessage());
          }
        });
        return;
      }
      // Other schemes are ignored.
      default:
        return;
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      LLog.e("x-lottie", localException.toString());
    }
  }
  
  public final void setAssetBaseUrl(String paramString)
  {
    int i = paramString.lastIndexOf('/');
    if (i > 0)
    {
      this.srcBaseUrl = paramString.substring(0, i);
      ((LottieAnimationView)this.mView).setImageAssetDelegate(this);
      return;
    }
    LLog.e("x-lottie", "uri is error:" + paramString);
  }
  
  /**
   * play starts at once and marks the request for onPropsUpdated; pause cancels rather than
   * pauses, and isPaused stays set until play or new json arrives; other values do nothing.
   */
  @com.lynx.tasm.behavior.m(a = "playstatus")
  public final void setPlayStatus(String paramString)
  {
    if ("play".equals(paramString))
    {
      ((LottieAnimationView)this.mView).playAnimation();
      this.isPlayRequested = true;
      this.isPaused = false;
      return;
    }
    if ("pause".equals(paramString))
    {
      ((LottieAnimationView)this.mView).cancelAnimation();
      this.isPaused = true;
    }
  }
  
  @com.lynx.tasm.behavior.m(a = "src-polyfill")
  public final void setSrcPolyfill(String paramString)
  {
    // The list is cleared before the checks, so an empty value or one equal to the previous string
    // leaves polyfillArgs empty.
    this.polyfillArgs.clear();
    if ((paramString.length() != 0) && (!paramString.equals(this.srcPolyfill)))
    {
      this.srcPolyfill = paramString;
      Pattern pattern = Pattern.compile("");
      // The -1 limit keeps empty parts: a,,b, splits into four values a, empty, b, empty.
      for (String part : paramString.split(",", -1))
      {
        if (pattern.matcher(part).matches()) {
          part = part.replace('\'', '"');
        }
        this.polyfillArgs.add(part);
      }
      this.polyfillReady = true;
      String scheme = this.srcScheme;
      // With an http or https scheme the content is formatted now if the download has finished,
      // and otherwise when its callback calls loadLocalContent; with file the template read
      // earlier is formatted. With no scheme set yet the values stay stored and an error is
      // logged.
      if ((scheme.equals("http")) || (scheme.equals("https")))
      {
        this.polyfillReady = true;
        loadLocalContent();
        return;
      }
      if (scheme.equals("file"))
      {
        loadLocalContent();
        return;
      }
      LLog.e("x-lottie", "lynx-lottie: src-polyfill only valid when schema of srcWithPlaceHolder 'file'(come from Gecko), 'https', 'http' ");
    }
  }
  
  @com.lynx.tasm.behavior.m(a = "auto-reverse")
  public final void setReverseMode(boolean paramBoolean)
  {
    // 2 and 1 are ValueAnimator.REVERSE and RESTART: reverse plays back and forth on each repeat.
    if (paramBoolean) {
      ((LottieAnimationView)this.mView).setRepeatMode(2);
    } else {
      ((LottieAnimationView)this.mView).setRepeatMode(1);
    }
  }
  
  /**
   * The flag is kept here for onPropsUpdated and setJson, and also passed to the view.
   */
  @com.lynx.tasm.behavior.m(a = "autoplay", f = true)
  public final void setAutoPlay(boolean paramBoolean)
  {
    this.autoPlay = paramBoolean;
    ((LynxLottieAnimationView)this.mView).setMAutoPlay(paramBoolean);
  }
  
  @com.lynx.tasm.behavior.m(a = "keeplastframe", f = true)
  public final void setKeepLastFrame(boolean paramBoolean)
  {
    this.keepLastFrame = paramBoolean;
  }
  
  @com.lynx.tasm.behavior.m(a = "endframe", e = -1)
  public final void setEndFrame(int paramInt)
  {
    // A negative end frame lifts the limit by passing Integer.MAX_VALUE.
    if (paramInt < 0)
    {
      ((LottieAnimationView)this.mView).setMaxFrame(Integer.MAX_VALUE);
      return;
    }
    ((LottieAnimationView)this.mView).setMaxFrame(paramInt);
  }
  
  @com.lynx.tasm.behavior.m(a = "end-frame", e = -1)
  public final void setEndFrame2(int paramInt)
  {
    setEndFrame(paramInt);
  }
  
  @com.lynx.tasm.behavior.m(a = "startframe", e = 0)
  public final void setStartFrame(int paramInt)
  {
    ((LottieAnimationView)this.mView).setMinFrame(paramInt);
  }
  
  @com.lynx.tasm.behavior.m(a = "start-frame", e = 0)
  public final void setStartFrame2(int paramInt)
  {
    setStartFrame(paramInt);
  }
  
  @com.lynx.tasm.behavior.m(a = "rate", e = 6)
  public final void setUpdateRate(int paramInt)
  {
    // Values of zero or below are ignored, which also keeps the 1000 / updateRate step in the
    // update listener from dividing by zero.
    if (paramInt <= 0) {
      return;
    }
    this.updateRate = paramInt;
  }
  
  @com.lynx.tasm.behavior.m(a = "update-rate", e = 6)
  public final void setUpdateRate2(int paramInt)
  {
    setUpdateRate(paramInt);
  }
  
  @com.lynx.tasm.behavior.m(a = "repeat-count", e = 0)
  public final void setRepeatCount(int paramInt)
  {
    setRepeat(paramInt);
  }
  
  @com.lynx.tasm.behavior.m(a = "repetcount", e = -1)
  public final void setRepeat(int paramInt)
  {
    // Every negative count becomes -1, ValueAnimator.INFINITE, so the animation repeats forever.
    if (paramInt < 0) {
      paramInt = -1;
    }
    ((LottieAnimationView)this.mView).setRepeatCount(paramInt);
  }
  
  @com.lynx.tasm.behavior.m(a = "loop", f = false)
  public final void setLoop(boolean paramBoolean)
  {
    // true repeats forever, false plays once.
    if (paramBoolean) {
      ((LottieAnimationView)this.mView).setRepeatCount(-1);
    } else {
      ((LottieAnimationView)this.mView).setRepeatCount(0);
    }
  }
  
  @com.lynx.tasm.behavior.m(a = "json")
  public final void setJson(String paramString)
  {
    // Null or empty json changes nothing; a parse failure is logged, then play or cancel still
    // runs on whatever composition the view has.
    if ((paramString != null) && (paramString.length() != 0))
    {
      try
      {
        ((LottieAnimationView)this.mView).setAnimationFromJson(paramString, null);
      }
      catch (Exception localException)
      {
        LLog.e("x-lottie", "error");
        localException.printStackTrace();
      }
      // Plays only when not paused and autoplay is on, then both flags are reset, so a pause or
      // autoplay false applies to one json value only.
      if ((!this.isPaused) && (this.autoPlay)) {
        ((LottieAnimationView)this.mView).playAnimation();
      } else {
        ((LottieAnimationView)this.mView).cancelAnimation();
      }
      this.isPaused = false;
      this.autoPlay = true;
    }
  }
  
  @com.lynx.tasm.behavior.m(a = "speed")
  public final void setSpeed(float paramFloat)
  {
    ((LottieAnimationView)this.mView).setSpeed(paramFloat);
  }
  
  @com.lynx.tasm.behavior.m(a = "progress")
  public final void setProgress(float paramFloat)
  {
    ((LottieAnimationView)this.mView).setProgress(paramFloat);
  }
  
  @com.lynx.tasm.behavior.m(a = "src")
  public final void setSrc(String paramString)
  {
    // Clearing the base and delegate first keeps images of a later animation from resolving
    // against the previous src's folder.
    this.srcBaseUrl = null;
    ((LottieAnimationView)this.mView).setImageAssetDelegate(null);
    if (TextUtils.isEmpty(paramString)) {
      return;
    }
    ResourceLoader<LoadResult> loader = this.resourceLoader;
    if ((loader != null) && (paramString != null))
    {
      // srcType is cleared so fetchBitmap does not use the type of an earlier loader result.
      this.srcType = null;
      new SourceApplier(paramString, loader, this, paramString);
      new LoadErrorHandler(loader, this, paramString);
      return;
    }
    loadSource(paramString);
  }
  
  @com.lynx.tasm.behavior.m(a = "objectfit")
  public final void setObjectFit(String paramString)
  {
    // The hash test only narrows and equals decides, so contain maps to FIT_CENTER, cover to
    // CENTER_CROP and any other value, colliding hashes included, to CENTER.
    int i = paramString.hashCode();
    ImageView.ScaleType localScaleType;
    if (i != 94852023)
    {
      if ((i == 951526612) && (paramString.equals("contain"))) {
        localScaleType = ImageView.ScaleType.FIT_CENTER;
      } else {
        localScaleType = ImageView.ScaleType.CENTER;
      }
    }
    else if (paramString.equals("cover"))
    {
      localScaleType = ImageView.ScaleType.CENTER_CROP;
    }
    else
    {
      localScaleType = ImageView.ScaleType.CENTER;
    }
    ((LottieAnimationView)this.mView).setScaleType(localScaleType);
  }
  
  @com.lynx.tasm.behavior.m(a = "src-format")
  public final void setSrcFormat(String paramString)
  {
    // Clears the previous template, base and download marker before the new value is read; an
    // empty value stops here.
    this.srcBaseUrl = null;
    this.srcContent = "";
    this.hasLocalFile = false;
    ((LottieAnimationView)this.mView).setImageAssetDelegate(null);
    if (TextUtils.isEmpty(paramString)) {
      return;
    }
    try
    {
      // The string goes through a_2.a and is then URL-decoded as UTF-8.
      final String url = URLDecoder.decode(com.lynx.tasm.behavior.ui.image.a_2.a(this.mContext, paramString), "UTF-8");
      if (url == null)
      {
        ((LottieAnimationView)this.mView).setAnimationFromUrl(paramString);
        return;
      }
      Uri uri = Uri.parse(url);
      String scheme = uri.getScheme();
      if (scheme == null)
      {
        LLog.e("x-lottie", "asset for src-format must be in one of 'http','https' 'file'");
        return;
      }
      if ((scheme.equals("http")) || (scheme.equals("https")))
      {
        if (url.endsWith(".json")) {
          setAssetBaseUrl(url);
        }
        // Both http and https are stored as https, which setSrcPolyfill tests.
        this.srcScheme = "https";
        this.srcUri = url;
        setAssetBaseUrl(url);
        // The template downloads asynchronously; on success the file is marked as local content
        // and formatted once polyfill values exist, and a failure goes to the context with the
        // error message.
        LottieUrlLoader.fetchTask(this.mContext, url, this.cacheConfig).addSuccessListener(new LottieListener()
        {
          @Override
          public void onResult(Object paramAnonymousObject)
          {
            handleFile((File)paramAnonymousObject);
          }
          
          public final void handleFile(File paramAnonymousFile)
          {
            LynxLottieView.this.hasLocalFile = true;
            LynxLottieView.this.localFile = paramAnonymousFile;
            LynxLottieView.this.loadLocalContent();
          }
        }).addFailureListener(new LottieListener()
        {
          @Override
          public void onResult(Object paramAnonymousObject)
          {
            handleError((Throwable)paramAnonymousObject);
          }
          
          public final void handleError(Throwable paramAnonymousThrowable)
          {
            LynxLottieView.this.mContext.a(url, "lottie", "x-lottie setSrcFormat Failed: " + paramAnonymousThrowable.getMessage());
          }
        });
        return;
      }
      // Any scheme other than http, https and file is rejected with a log.
      if (!scheme.equals("file"))
      {
        LLog.e("x-lottie", "asset for src-format must be in one of 'http','https' 'file'");
        return;
      }
      this.srcScheme = "file";
      this.srcUri = url;
      setAssetBaseUrl(url);
      // A file template is read on the calling thread, kept in srcContent and formatted at once if
      // the polyfill is ready.
      StringBuilder localStringBuilder = new StringBuilder();
      try (BufferedReader reader = new BufferedReader(new FileReader(uri.getPath())))
      {
        String line;
        while ((line = reader.readLine()) != null)
        {
          localStringBuilder.append(line);
          localStringBuilder.append("\n");
        }
      }
      this.srcContent = localStringBuilder.toString();
      this.hasSrcFormat = true;
      loadLocalContent();
    }
    catch (Exception localException)
    {
      // Errors, decoding and read failures included, are logged and not rethrown.
      localException.printStackTrace();
      LLog.e("x-lottie", localException.getMessage());
    }
  }
  
  @com.lynx.tasm.behavior.p
  public final void play(ReadableMap paramReadableMap, Callback paramCallback)
  {
    // A new animationId is set before playing, so events from this run carry it.
    this.animationId = UUID.randomUUID().toString();
    JavaOnlyMap localJavaOnlyMap = new JavaOnlyMap();
    if (this.mView != null)
    {
      try
      {
        ((LottieAnimationView)this.mView).playAnimation();
        // Status 0 means success with an empty map; 1 means failure with a message.
        paramCallback.invoke(0, localJavaOnlyMap);
      }
      catch (Exception localException)
      {
        localJavaOnlyMap.putString("message:", localException.getMessage());
        paramCallback.invoke(1, localJavaOnlyMap);
      }
      return;
    }
    localJavaOnlyMap.putString("message", "view is not exist");
    paramCallback.invoke(1, localJavaOnlyMap);
  }
  
  @com.lynx.tasm.behavior.p
  public final void resume(ReadableMap paramReadableMap, Callback paramCallback)
  {
    // Unlike pause, resume also replaces animationId before continuing from the current frame.
    this.animationId = UUID.randomUUID().toString();
    JavaOnlyMap localJavaOnlyMap = new JavaOnlyMap();
    if (this.mView != null)
    {
      try
      {
        ((LottieAnimationView)this.mView).resumeAnimation();
        paramCallback.invoke(0, localJavaOnlyMap);
      }
      catch (Exception localException)
      {
        localJavaOnlyMap.putString("message:", localException.getMessage());
        paramCallback.invoke(1, localJavaOnlyMap);
      }
      return;
    }
    localJavaOnlyMap.putString("message", "view is not exist");
    paramCallback.invoke(1, localJavaOnlyMap);
  }
  
  @com.lynx.tasm.behavior.p
  public final void pause(ReadableMap paramReadableMap, Callback paramCallback)
  {
    // pause keeps the current frame and leaves isPaused untouched, unlike playstatus pause, which
    // cancels.
    JavaOnlyMap localJavaOnlyMap = new JavaOnlyMap();
    if (this.mView != null)
    {
      try
      {
        ((LottieAnimationView)this.mView).pauseAnimation();
        paramCallback.invoke(0, localJavaOnlyMap);
      }
      catch (Exception localException)
      {
        localJavaOnlyMap.putString("message:", localException.getMessage());
        paramCallback.invoke(1, localJavaOnlyMap);
      }
      return;
    }
    localJavaOnlyMap.putString("message", "view is not exist");
    paramCallback.invoke(1, localJavaOnlyMap);
  }
  
  @com.lynx.tasm.behavior.p
  public final void stop(ReadableMap paramReadableMap, Callback paramCallback)
  {
    // stop cancels through the same call that playstatus pause uses.
    JavaOnlyMap localJavaOnlyMap = new JavaOnlyMap();
    if (this.mView != null)
    {
      try
      {
        ((LottieAnimationView)this.mView).cancelAnimation();
        paramCallback.invoke(0, localJavaOnlyMap);
      }
      catch (Exception localException)
      {
        localJavaOnlyMap.putString("message:", localException.getMessage());
        paramCallback.invoke(1, localJavaOnlyMap);
      }
      return;
    }
    localJavaOnlyMap.putString("message", "view is not exist");
    paramCallback.invoke(1, localJavaOnlyMap);
  }
  
  @com.lynx.tasm.behavior.p
  public final void getDuration(ReadableMap paramReadableMap, Callback paramCallback)
  {
    JavaOnlyMap localJavaOnlyMap = new JavaOnlyMap();
    if (this.mView != null)
    {
      // Duration in milliseconds, truncated to int.
      localJavaOnlyMap.putInt("data", (int)((LottieAnimationView)this.mView).getDuration());
      paramCallback.invoke(0, localJavaOnlyMap);
      return;
    }
    localJavaOnlyMap.putString("message", "view is not exist");
    paramCallback.invoke(1, localJavaOnlyMap);
  }
  
  @com.lynx.tasm.behavior.p
  public final void isAnimating(ReadableMap paramReadableMap, Callback paramCallback)
  {
    JavaOnlyMap localJavaOnlyMap = new JavaOnlyMap();
    if (this.mView != null)
    {
      localJavaOnlyMap.putBoolean("data", ((LottieAnimationView)this.mView).isAnimating());
      paramCallback.invoke(0, localJavaOnlyMap);
      return;
    }
    localJavaOnlyMap.putString("message", "view is not exist");
    paramCallback.invoke(1, localJavaOnlyMap);
  }
  
  @com.lynx.tasm.behavior.p
  public final void listenAnimationUpdate(ReadableMap paramReadableMap, Callback paramCallback)
  {
    JavaOnlyMap localJavaOnlyMap = new JavaOnlyMap();
    if (this.mView != null)
    {
      localJavaOnlyMap.putBoolean("data", true);
      // The isListen flag gates all update events, while data is always true.
      this.isListeningUpdate = paramReadableMap.getBoolean("isListen");
      paramCallback.invoke(0, localJavaOnlyMap);
      return;
    }
    localJavaOnlyMap.putString("message", "view is not exist");
    paramCallback.invoke(1, localJavaOnlyMap);
  }
  
  /**
   * Lottie calls this for each image asset once this object is the delegate. It needs a base from
   * setAssetBaseUrl; the image comes from assets or disk for loader results, from disk for file:/
   * bases, or from the network for http(s) bases, and is then fitted to the asset's size.
   */
  @Override
  public Bitmap fetchBitmap(LottieImageAsset paramAsset)
  {
    if ((!TextUtils.isEmpty(this.srcBaseUrl)) && (paramAsset != null))
    {
      // Holder so the fetch callback can hand the bitmap back
      final Bitmap[] bitmapHolder = new Bitmap[1];
      // Folder and file name from the asset, e.g. images/ plus img_0.png.
      String fileName = "" + paramAsset.getDirName() + paramAsset.getFileName();
      // Local sources refuse any name with a .. segment; network bases skip this check.
      if (((this.fromLocalResource) || (this.srcBaseUrl.startsWith("file:/"))) && (hasParentSegment(fileName)))
      {
        LLog.e("x-lottie", "fetchBitmap error mSrcUrl=`" + this.srcBaseUrl + "`, fileName=`" + fileName + "` leaves the resource folder.");
        return null;
      }
      if (this.fromLocalResource)
      {
        SrcType type = this.srcType;
        if (type != null) {
          switch (type)
          {
          case ASSET:
          {
            String filePath = this.srcBaseUrl + fileName;
            try
            {
              // Assets are opened from the base plus name, relative to the app's asset root.
              bitmapHolder[0] = BitmapFactory.decodeStream(this.mContext.getAssets().open(filePath));
            }
            catch (IOException localIOException)
            {
              LLog.e("x-lottie", "fetchBitmap from Assets Error. mSrcUrl=`" + this.srcBaseUrl + "`, filePath=`" + filePath + "` file not exists.");
              return null;
            }
            break;
          }
          case DISK:
          {
            String filePath = this.srcBaseUrl + fileName;
            if (!new File(filePath).exists())
            {
              LLog.e("x-lottie", "fetchBitmap from Disk Error. mSrcUrl=`" + this.srcBaseUrl + "`, filePath=`" + filePath + "` file not exists.");
              return null;
            }
            bitmapHolder[0] = BitmapFactory.decodeFile(filePath);
            break;
          }
          default:
            break;
          }
        }
      }
      else if (this.srcBaseUrl.startsWith("file:/"))
      {
        String filePath = this.srcBaseUrl.substring(6, this.srcBaseUrl.length()) + fileName;
        if (!new File(filePath).exists())
        {
          LLog.e("x-lottie", "fetchBitmap from Disk Error. mSrcUrl=`" + this.srcBaseUrl + "`, filePath=`" + filePath + "` file not exists.");
          return null;
        }
        bitmapHolder[0] = BitmapFactory.decodeFile(filePath);
      }
      else if ((this.srcBaseUrl.startsWith("http://")) || (this.srcBaseUrl.startsWith("https://")))
      {
        final String url = this.srcBaseUrl + fileName;
        // This blocks the current thread up to three seconds; the callback fills the holder on
        // success and only logs on failure.
        fetchImageBitmap(url, new LynxLottieView.BitmapLoadCallback()
        {
          @Override
          public void onSuccess(Bitmap paramAnonymousBitmap)
          {
            bitmapHolder[0] = Bitmap.createBitmap(paramAnonymousBitmap);
          }
          
          @Override
          public void onFailure()
          {
            LLog.e("x-lottie", "fetchBitmap mSrcUrl=`" + LynxLottieView.this.srcBaseUrl + "`, url=`" + url + "` not exists.");
          }
        });
      }
      // An unreadable image or a failed fetch yields null for this asset.
      if (bitmapHolder[0] == null)
      {
        LLog.e("x-lottie", "bm is empty!");
        return null;
      }
      try
      {
        // A bitmap already at the asset's size is returned as is; otherwise it is scaled without
        // filtering, e.g. 200x200 to 100x100, and the decoded one is recycled.
        if ((bitmapHolder[0].getWidth() == paramAsset.getWidth()) && (bitmapHolder[0].getHeight() == paramAsset.getHeight())) {
          return bitmapHolder[0];
        }
        Bitmap scaled = Bitmap.createScaledBitmap(bitmapHolder[0], paramAsset.getWidth(), paramAsset.getHeight(), false);
        bitmapHolder[0].recycle();
        return scaled;
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
        LLog.e("x-lottie", localException.toString());
        return null;
      }
    }
    // Reached when no base URL is set or Lottie passed no asset.
    LLog.e("x-lottie", "fetchBitmap error mSrcUrl=`" + this.srcBaseUrl + "`, or asset is null");
    return null;
  }
  
  public final void sendAnimationEvent(String paramEventName, final int paramCurrent, final int paramTotal, final int paramLoopIndex, final String paramAnimationId)
  {
    // An event is built only if its name was registered and the context and its emitter exist; the
    // payload map keeps current, total, loopIndex and animationID in that order.
    Set<String> names = this.eventNames;
    if ((names != null) && (names.contains(paramEventName)))
    {
      com.lynx.tasm.behavior.j context = this.mContext;
      if (context != null)
      {
        com.lynx.tasm.c_2 emitter = context.c;
        if (emitter != null) {
          emitter.a(new com.lynx.tasm.c.b_2(getSign(), paramEventName)
          {
            @Override
            public Map<String, Object> a()
            {
              Map<String, Object> map = new LinkedHashMap<>();
              map.put("current", paramCurrent);
              map.put("total", paramTotal);
              map.put("loopIndex", paramLoopIndex);
              map.put("animationID", paramAnimationId);
              return map;
            }
          });
        }
      }
    }
  }
  
  // Tells whether a relative asset name refers to a parent folder
  private static boolean hasParentSegment(String paramName)
  {
    // Splits on both slash kinds and matches whole segments only: images/../x.png is true,
    // a..b.png is false.
    for (String part : paramName.split("[/\\\\]", -1))
    {
      if ("..".equals(part)) {
        return true;
      }
    }
    return false;
  }
  
  // Rethrows a checked exception without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable paramThrowable) throws T
  {
    // The unchecked cast to T makes the compiler accept a checked exception; the method never
    // returns, and callers write throw rethrow(t) so the compiler sees the path end.
    throw (T)paramThrowable;
  }
  
  /**
   * Implemented in fetchBitmap to receive the result of fetchImageBitmap; onFailure also runs on
   * timeout or when no data source is returned.
   */
  public interface BitmapLoadCallback
  {
    void onFailure();
    
    void onSuccess(Bitmap paramBitmap);
  }
  
  public static final class Companion {}
}
