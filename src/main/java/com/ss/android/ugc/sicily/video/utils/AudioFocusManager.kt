/*
 * Holds one app-wide transient audio focus request and reports its gains and losses to a caller's
 * FocusCallback. requestFocus caches the AudioManager, abandons any earlier request, wraps the
 * callback in an AudioFocusListener and asks for AUDIOFOCUS_GAIN_TRANSIENT. On Android O and later
 * it uses the AudioFocusRequest API, and before that the stream-based call. abandonFocus releases
 * whatever request or listener was stored last. All state lives in the object's three fields, so
 * only one callback is active at a time.
 */
package com.ss.android.ugc.sicily.video.utils

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build

object AudioFocusManager {
  interface FocusCallback {
    /**
     * 已获得焦点
     */
    fun onFocusGained()

    /**
     * 已失去焦点
     */
    fun onFocusLost()
  }

  private var audioManager: AudioManager? = null
  private var focusListener: AudioManager.OnAudioFocusChangeListener? = null
  private var focusRequest: AudioFocusRequest? = null

  fun requestFocus(context: Context, callback: FocusCallback): Int {
    if (audioManager == null) {
      audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }
    // Abandoning first stops the replaced listener from receiving further focus changes.
    if (focusListener != null) {
      abandonFocus()
    }
    focusListener = AudioFocusListener(callback)
    val audioManager: AudioManager = audioManager!!
    val focusListener: AudioManager.OnAudioFocusChangeListener? = focusListener
    // Returns the AudioManager result code, such as AUDIOFOCUS_REQUEST_GRANTED.
    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
    } else {
      focusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
          .setAudioAttributes(AudioAttributes.Builder()
              .setUsage(AudioAttributes.USAGE_MEDIA)
              .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
              .build())
          .setOnAudioFocusChangeListener(focusListener!!)
          .build()
      audioManager.requestAudioFocus(focusRequest!!)
    }
  }

  fun abandonFocus() {
    // Does nothing if requestFocus was never called. The stored request and listener stay in place
    // afterwards, so a repeat call abandons them again.
    val audioManager: AudioManager = audioManager ?: return
    val request: AudioFocusRequest? = focusRequest
    val listener: AudioManager.OnAudioFocusChangeListener? = focusListener
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && request != null) {
      audioManager.abandonAudioFocusRequest(request)
    } else if (listener != null) {
      audioManager.abandonAudioFocus(listener)
    }
  }

  class AudioFocusListener(private val callback: FocusCallback) : AudioManager.OnAudioFocusChangeListener {
    override fun onAudioFocusChange(focusChange: Int) {
      when (focusChange) {
        AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT,
        AudioManager.AUDIOFOCUS_LOSS -> {
          callback.onFocusLost()
        }
        AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT,
        AudioManager.AUDIOFOCUS_GAIN -> {
          callback.onFocusGained()
        }
      }
    }
  }
}
