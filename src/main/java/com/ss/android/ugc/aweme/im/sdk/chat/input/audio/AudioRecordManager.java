/*
 * Records microphone audio to an AAC .m4a file with MediaRecorder, doing all recorder setup and
 * stopping on a dedicated HandlerThread while the caller only flips state and posts tasks.
 * startRecording ensures the thread, marks recording, tells the listener, then posts the
 * prepare-and-start step; stopRecording posts the stop, which judges elapsed time against
 * minDuration and reports finish, cancel or error. The volatile recording flag is shared by both
 * threads. cancelRecording and releaseRecorder tear down recorder and thread together, so the next
 * startRecording builds them again.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.audio;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

import com.bytedance.helios.sdk.ApiNames;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.video.VideoConfig;

import java.io.File;
import java.io.IOException;

public class AudioRecordManager implements MediaRecorder.OnErrorListener {

  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Minimum accepted take length in milliseconds, compared with recordDuration in finishRecording.
   */
  public int minDuration = 1000;

  /**
   * Output file of the current take; deleted when a take is cancelled, too short or fails.
   */
  public File audioFile;

  public MediaRecorder mediaRecorder;

  /**
   * Volatile because startRecording sets it on the caller's thread while finishRecording clears it
   * on the handler thread.
   */
  public volatile boolean recording;

  public AudioRecordListener listener;

  public HandlerThread handlerThread;

  public Handler handler;

  /**
   * uptimeMillis taken just before the recorder starts; recordDuration is the uptime at stop minus
   * this.
   */
  public long startTime;

  public long recordDuration;

  public File cacheDir;

  public CountDownTimer recordTimer;

  /**
   * Runs on the handler thread as its first task; a construction failure is only printed, leaving
   * mediaRecorder null so prepareRecorder creates one later.
   */
  private void createRecorder() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12914).isSupported) {
      return;
    }
    try {
      mediaRecorder = new MediaRecorder();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void cancelRecording() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12917).isSupported) {
      return;
    }
    // Releases the recorder and quits the handler thread from the caller's thread, bypassing
    // finishRecording; the listener hears onRecordCancel only if a take was marked as recording.
    releaseRecorder(true);
    if (recording) {
      recording = false;
      if (null != audioFile) {
        audioFile.delete();
      }
      AudioRecordListener currentListener = listener;
      if (null != currentListener) {
        currentListener.onRecordCancel();
      }
    }
  }

  private void initHandlerThread() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12908).isSupported) {
      return;
    }
    // Each part is created only when absent, so repeated starts reuse the running thread; a new
    // handler queues createRecorder ahead of anything startRecording posts.
    if (handlerThread == null) {
      handlerThread = new HandlerThread("AudioRecordControl");
      handlerThread.start();
    }
    if (handler == null) {
      Looper looper = handlerThread.getLooper();
      handler = new Handler(looper);
      handler.post(() -> createRecorder());
    }
  }

  private File getRecordDir() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12906);
    if (proxy.isSupported) {
      return (File)proxy.result;
    }
    // Resolved once and cached: app files dir first, then VideoConfig's default dir, then its
    // private cache dir, taking the first non-null one.
    if (cacheDir == null) {
      Context context = AppContextManager.INSTANCE.getApplicationContext();
      cacheDir = context.getFilesDir();
      if (cacheDir == null) {
        cacheDir = VideoConfig.getDefaultDir();
      }
      if (cacheDir == null) {
        cacheDir = VideoConfig.getPrivateCacheDir();
      }
    }
    return cacheDir;
  }

  private void startRecordingInternal() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12909).isSupported) {
      return;
    }
    try {
      if (null != mediaRecorder) {
        mediaRecorder.reset();
      }
      // prepareRecorder swallows its own failures, releasing the recorder, so this step does not
      // throw by itself.
      prepareRecorder();
      startTime = SystemClock.uptimeMillis();
      startMediaRecorder(mediaRecorder);
      // The timer starts only after the recorder has started; finishRecording cancels it.
      recordTimer.start();
    } catch (Exception e) {
      // A failure undoes the recording flag set early by startRecording, discards the file and
      // reports MEDIA_RECORDER_ERROR_UNKNOWN.
      e.printStackTrace();
      recording = false;
      if (null != audioFile) {
        audioFile.delete();
      }
      AudioRecordListener currentListener = listener;
      if (null != currentListener) {
        currentListener.onRecordError(MediaRecorder.MEDIA_RECORDER_ERROR_UNKNOWN);
      }
    }
  }

  private void prepareRecorder() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12905).isSupported) {
      return;
    }
    ImLog.logInfo("AudioRecordManager", "prepare");
    try {
      if (mediaRecorder == null) {
        mediaRecorder = new MediaRecorder();
      }
      // MediaRecorder needs this order: source before output format, format before encoder and
      // output file, prepare last.
      mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
      mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
      mediaRecorder.setAudioSamplingRate(44100);
      mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
      mediaRecorder.setAudioEncodingBitRate(96000);
      mediaRecorder.setOnErrorListener(this);

      File parentDir = getRecordDir();
      // The leading slash does not make the path absolute: File(parent, child) resolves it under
      // parentDir, giving filesDir/im/audio<millis>.m4a, and the im folder is created below if
      // missing.
      String filePath = "/im/audio" + System.currentTimeMillis() + ".m4a";
      audioFile = new File(parentDir, filePath);
      if (!audioFile.getParentFile().exists()) {
        audioFile.getParentFile().mkdirs();
      }
      audioFile.createNewFile();
      mediaRecorder.setOutputFile(audioFile.getPath());
      prepareMediaRecorder(mediaRecorder);
    } catch (Exception e) {
      // Releasing here also quits the handler thread this code runs on; quitSafely lets tasks
      // already due finish, then the thread ends.
      releaseRecorder(false);
    }
  }

  public void startRecording() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12907).isSupported) {
      return;
    }
    initHandlerThread();
    if (recording) {
      ImLog.logInfo("AudioRecordManager", "start already started");
      return;
    }

    ImLog.logInfo("AudioRecordManager", "start");
    // Set and announced on the caller's thread before the recorder is prepared, so stopRecording
    // accepts a stop right away; a failed start clears it again.
    recording = true;

    AudioRecordListener currentListener = listener;
    if (currentListener != null) {
      currentListener.onRecordStart();
    }

    if (handler != null) {
      handler.post(() -> startRecordingInternal());
    }
  }

  private void dispatchStop(boolean cancel) {
    if (PatchProxy.proxy(new Object[]{Byte.valueOf(cancel ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, 12913).isSupported) {
      return;
    }
    finishRecording(cancel);
  }

  private void finishRecording(boolean cancel) {
    if (PatchProxy.proxy(new Object[]{Byte.valueOf(cancel ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, 12915).isSupported) {
      return;
    }
    recordTimer.cancel();
    // Stop and reset failures are only printed, so duration, state and the listener outcome are
    // still produced.
    try {
      stopMediaRecorder(mediaRecorder);
      mediaRecorder.reset();
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Example: started at uptime 5000 and stopped at 5800 gives 800 ms, below the 1000 default, so
    // the too-short branch wins even when cancel is true and onRecordCancel is not sent.
    recordDuration = SystemClock.uptimeMillis() - startTime;
    recording = false;

    // Recordings shorter than minDuration are discarded and reported as error -1
    if (recordDuration < minDuration) {
      if (null != audioFile) {
        audioFile.delete();
      }
      AudioRecordListener currentListener = listener;
      if (null != currentListener) {
        currentListener.onRecordError(-1);
      }
    } else {
      // Takes that are long enough split on the flag: cancel deletes the file and reports
      // onRecordCancel, otherwise audioFile is kept and onRecordFinish is sent.
      if (cancel) {
        if (null != audioFile) {
          audioFile.delete();
        }
        AudioRecordListener currentListener = listener;
        if (null != currentListener) {
          currentListener.onRecordCancel();
        }
      } else {
        AudioRecordListener currentListener = listener;
        if (null != currentListener) {
          currentListener.onRecordFinish();
        }
      }
    }
  }

  /**
   * Reads the peak amplitude since the previous call, divides it by 600, turns values above 1 into
   * 20·log10 decibels, then divides by maxLevel. Example: 32767 / 600 = 54, 20·log10(54) ≈ 34.6 →
   * 34, and maxLevel 5 gives 6; no recorder, or a scaled value of 0 or 1, returns 1.
   */
  public int getVolumeLevel(int maxLevel) {
    PatchProxyResult proxyResult =
        PatchProxy.proxy(new Object[] {new Integer(maxLevel)},
            this, changeQuickRedirect, false, 12911);
    if (proxyResult.isSupported) {
      return (int) proxyResult.result;
    }
    int volumeDb = 0;
    if (null != mediaRecorder) {
      // Convert the scaled amplitude to decibels
      int maxAmplitude = mediaRecorder.getMaxAmplitude();
      maxAmplitude /= 600;
      if (maxAmplitude > 1) {
        volumeDb = (int) (20 * Math.log10(maxAmplitude));
      }
    }
    ImLog.logInfo("AudioRecordManager", "volume db = " + volumeDb);
    if (volumeDb == 0) {
      return 1;
    } else {
      return volumeDb / maxLevel;
    }
  }

  /**
   * Resets and releases the recorder, then quits the handler thread and drops both references; a
   * release failure is printed and the thread is still quit.
   */
  private void releaseRecorder(boolean immediately) {
    if (PatchProxy.proxy(new Object[]{Byte.valueOf(immediately ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, 12904).isSupported) {
      return;
    }
    ImLog.logInfo("AudioRecordManager", "release");
    try {
      if (null != mediaRecorder) {
        mediaRecorder.reset();
        releaseMediaRecorder(mediaRecorder);
        mediaRecorder = null;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    if (handlerThread != null) {
      handlerThread.quitSafely();
      handlerThread = null;
      handler = null;
    }
  }

  public void stopRecording(boolean cancel) {
    if (PatchProxy.proxy(new Object[]{Byte.valueOf(cancel ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, 12902).isSupported) {
      return;
    }
    // A stop arriving after finishRecording or onError has cleared the flag only logs.
    if (!recording) {
      ImLog.logInfo("AudioRecordManager", "stop already stopped");
      return;
    }
    ImLog.logInfo("AudioRecordManager", "stop");
    if (null != handler) {
      // Posted so the stop runs after any startRecordingInternal already queued and on the same
      // thread that set the recorder up.
      handler.post(() -> dispatchStop(cancel));
    }
  }

  /**
   * Registered in prepareRecorder; resets the recorder without releasing it, discards the file,
   * clears recording and forwards MediaRecorder's what code to onRecordError.
   */
  @Override
  public void onError(MediaRecorder mr, int what, int extra) {
    if (PatchProxy.proxy(new Object[]{mr, Integer.valueOf(what), Integer.valueOf(extra)}, this, changeQuickRedirect, false, 12918).isSupported) {
      return;
    }
    ImLog.logError("AudioRecordManager", "onError what = " + what + ", extra = " + extra);
    if (null != mediaRecorder) {
      try {
        mediaRecorder.reset();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    if (null != audioFile) {
      audioFile.delete();
    }
    recording = false;
    AudioRecordListener currentListener = listener;
    if (null != currentListener) {
      currentListener.onRecordError(what);
    }
  }

  /**
   * Each wrapper skips the MediaRecorder call silently when beforeCall reports interception. A
   * skipped prepare makes the later start throw, and startRecordingInternal catches that.
   */
  public static void releaseMediaRecorder(MediaRecorder recorder) {
    if (PatchProxy.proxy(new Object[]{recorder}, (Object)null, changeQuickRedirect, true, 12912).isSupported) {
      return;
    }
    ApiNames.enter(100501);
    if (ApiNames.beforeCall(recorder, new Object[0], 100501, "void", false, (Object)null).first) {
      return;
    }
    recorder.release();
    ApiNames.afterCall((String)null, recorder, new Object[0], 100501, "com_ss_android_ugc_aweme_im_sdk_chat_input_audio_AudioRecordManager_android_media_MediaRecorder_release(Landroid/media/MediaRecorder;)V");
  }

  /**
   * Same guarded pattern as releaseMediaRecorder, wrapping start under its own id.
   */
  public static void startMediaRecorder(MediaRecorder recorder) {
    if (PatchProxy.proxy(new Object[]{recorder}, (Object)null, changeQuickRedirect, true, 12919).isSupported) {
      return;
    }
    ApiNames.enter(100502);
    if (ApiNames.beforeCall(recorder, new Object[0], 100502, "void", false, (Object)null).first) {
      return;
    }
    recorder.start();
    ApiNames.afterCall((String)null, recorder, new Object[0], 100502, "com_ss_android_ugc_aweme_im_sdk_chat_input_audio_AudioRecordManager_android_media_MediaRecorder_start(Landroid/media/MediaRecorder;)V");
  }

  public static void stopMediaRecorder(MediaRecorder recorder) {
    if (PatchProxy.proxy(new Object[]{recorder}, (Object)null, changeQuickRedirect, true, 12903).isSupported) {
      return;
    }
    ApiNames.enter(100503);
    if (ApiNames.beforeCall(recorder, new Object[0], 100503, "void", false, (Object)null).first) {
      return;
    }
    recorder.stop();
    ApiNames.afterCall((String)null, recorder, new Object[0], 100503, "com_ss_android_ugc_aweme_im_sdk_chat_input_audio_AudioRecordManager_android_media_MediaRecorder_stop(Landroid/media/MediaRecorder;)V");
  }

  /**
   * Propagates prepare's IOException to prepareRecorder, whose catch then releases the recorder.
   */
  public static void prepareMediaRecorder(MediaRecorder recorder) throws IOException {
    if (PatchProxy.proxy(new Object[]{recorder}, (Object)null, changeQuickRedirect, true, 12910).isSupported) {
      return;
    }
    ApiNames.enter(100500);
    if (ApiNames.beforeCall(recorder, new Object[0], 100500, "void", false, (Object)null).first) {
      return;
    }
    recorder.prepare();
    ApiNames.afterCall((String)null, recorder, new Object[0], 100500, "com_ss_android_ugc_aweme_im_sdk_chat_input_audio_AudioRecordManager_android_media_MediaRecorder_prepare(Landroid/media/MediaRecorder;)V");
  }
}
