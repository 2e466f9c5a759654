/*
 * Decides microphone access by actually recording. check calls canRecordAudio, which builds a
 * 44100 Hz stereo 16-bit AudioRecord on the mic, starts it through startRecord, reads one
 * minimum-size buffer and then releases the recorder through releaseRecord. Every method first
 * passes its arguments to PatchProxy.proxy, and when the returned result is supported, its value
 * replaces the method's own work. startRecord and releaseRecord wrap the platform calls in
 * ApiNames enter, beforeCall and afterCall steps, and skip the platform call when beforeCall's
 * first value is true.
 */
package com.ss.android.ugc.sicily.permission.checker;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.bytedance.helios.sdk.ApiNames;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class AudioRecorderChecker implements PermissionChecker2 {
  public static ChangeQuickRedirect patchRedirect;

  @Override public boolean check(Context context, String permission) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{context, permission}, this, patchRedirect, false, 54510);
    if (result.isSupported) return (Boolean) result.result;
    return canRecordAudio();
  }

  public static boolean canRecordAudio() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 54512);
    if (result.isSupported) return (Boolean) result.result;
    // Reads one buffer from the microphone; only a positive read counts as access.
    AudioRecord audioInput = null;
    int bufferSize;

    int SAMPLE_RATE = 44100;
    try {
      // A zero or negative size makes the read block below be skipped, so the method then returns
      // false.
      bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_CONFIGURATION_STEREO,
              AudioFormat.ENCODING_PCM_16BIT);
      audioInput = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_CONFIGURATION_STEREO,
              AudioFormat.ENCODING_PCM_16BIT, bufferSize);
      startRecord(audioInput);
    } catch (Exception e) {
      e.printStackTrace();
      if (audioInput != null) {
        try {
          releaseRecord(audioInput);
        } catch (Exception e2) {
        }
      }
      return false;
    }
    int sizeReadInFrames = 0;
    if (bufferSize > 0) {
      byte[] tempBuffer = new byte[bufferSize];
      // read returns the number of bytes read or a negative error code, so only a read of at least
      // one byte makes the result true.
      sizeReadInFrames = audioInput.read(tempBuffer, 0, tempBuffer.length);
      try {
        releaseRecord(audioInput);
      } catch (Exception e2) {
        e2.printStackTrace();
      }
    }

    return sizeReadInFrames > 0;
  }

  public static void startRecord(AudioRecord audioRecord) {
    if (PatchProxy.proxy(new Object[]{audioRecord}, null, patchRedirect, true, 54511).isSupported) {
      return;
    }
    ApiNames.enter(100400);
    // When beforeCall's first value is true, recording is not started and the method returns as if
    // it had been.
    if (ApiNames.beforeCall(audioRecord, new Object[0], 100400, "void", false, null).first) {
      return;
    }
    audioRecord.startRecording();

    ApiNames.afterCall(
        null, audioRecord, new Object[0], 100400,
        "com_ss_android_ugc_sicily_permission_impl_checker_AudioRecorderChecker_android_media_AudioRecord_startRecording(Landroid/media/AudioRecord;)V"
    );
  }

  public static void releaseRecord(AudioRecord audioRecord) {
      if (PatchProxy.proxy(new Object[]{audioRecord}, null, patchRedirect, true, 54509).isSupported) return;
      ApiNames.enter(100403);
      if (ApiNames.beforeCall(audioRecord, new Object[0], 100403, "void", false, null).first) {
          return;
      }

      // The release is bracketed by two afterCall reports, one before it and one after it, and
      // they use different numbers.
      ApiNames.afterCall(
              null,
              audioRecord,
              new Object[0],
              100405,
              "com_ss_android_ugc_sicily_permission_impl_checker_AudioRecorderChecker_android_media_AudioRecord_release(Landroid/media/AudioRecord;)V"
      );
      audioRecord.release();
      ApiNames.afterCall(
              null, audioRecord, new Object[0], 100403,
              "com_ss_android_ugc_sicily_permission_impl_checker_AudioRecorderChecker_android_media_AudioRecord_release(Landroid/media/AudioRecord;)V"
      );
  }
}
