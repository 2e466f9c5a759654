/*
 * Links hold-to-record voice input with voice-message playback in a chat and fans both out to the
 * registered AudioRecordCallback listeners. The record bar drives playCallback, which stops
 * playback and starts the AudioRecordManager; the recorder then reports back through
 * recordCallback, whose results are posted to AsyncExecutor and passed to the listeners or the
 * state view. A 60-second CountDownTimer, handed to the recorder in init, refreshes the state view
 * every 50 ms and ends the take when it runs out. Playback events from AudioPlayHelper arrive
 * through the AudioPlayListener methods and are forwarded too. init must run before bindRecordBar,
 * addListener or any playback call, since it creates the recorder, player helper and listener
 * list.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.audio;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.ss.android.b.async.executor.AsyncExecutor;
import com.ss.android.ugc.aweme.im.sdk.chat.input.audio.widget.AudioRecordBar;
import com.ss.android.ugc.aweme.im.sdk.chat.input.audio.widget.AudioRecordStateHolder;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AudioInputManager implements AudioPlayListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Runs for 60000 ms and ticks every 50 ms; init gives it to the recorder as its recordTimer.
     */
    public CountDownTimer countDownTimer;
    /**
     * Created in init and stays non-null after release, which only empties it; the copy-on-write
     * list lets a callback add or remove listeners while a notify loop is iterating.
     */
    public CopyOnWriteArrayList<AudioRecordCallback> listeners;
    public AudioPlayHelper playHelper;
    public AudioRecordStateHolder recordView;
    public AudioRecordManager recorder;
    public AudioRecordBar recordBar;
    /**
     * Set as the recorder's listener in init, so recording results come back through it.
     */
    public AudioRecordListener recordCallback;
    /**
     * Registered on the record bar in bindRecordBar, so the bar's touch events start and stop
     * recording through it.
     */
    public AudioRecordListener playCallback;

    public AudioInputManager() {
        this.countDownTimer = new CountDownTimer(60000L, 50L) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.os.CountDownTimer
            public void onTick(long j) {
                // Each method here first asks PatchProxy; when the result isSupported, the normal
                // body is skipped.
                if (!PatchProxy.proxy(new Object[]{new Long(j)}, this, changeQuickRedirect, false, 12821).isSupported) {
                    // In the last ten seconds the remaining time is shown instead of the volume level
                    if (j <= 10000) {
                        // The bar's cancelled flag picks between the cancel-state and normal-state
                        // view for both countdown and volume.
                        if (AudioInputManager.this.recordBar.cancelled) {
                            AudioInputManager.this.recordView.updateSecondsRemain(j);
                        } else {
                            AudioInputManager.this.recordView.showCountdown(j);
                        }
                    } else if (AudioInputManager.this.recordBar.cancelled) {
                        // The recorder's volume is asked for on a scale of 5 levels on every 50 ms
                        // tick.
                        AudioInputManager.this.recordView.updateVolume(AudioInputManager.this.recorder.getVolumeLevel(5));
                    } else {
                        AudioInputManager.this.recordView.showRecording(AudioInputManager.this.recorder.getVolumeLevel(5));
                    }
                }
            }

            @Override // android.os.CountDownTimer
            public void onFinish() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12820).isSupported) {
                    // When the full 60 seconds run out the view is shown as released and the bar
                    // releases the touch itself, which ends the take as if the user had let go.
                    AudioInputManager.this.recordView.showReleased();
                    AudioInputManager.this.recordBar.releaseTouch();
                }
            }
        };
        this.recordCallback = new AudioRecordListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.ss.android.ugc.aweme.im.sdk.chat.input.audio.AudioRecordListener
            public void onRecordError(final int i) {
                if (!PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 12829).isSupported) {
                    // Only error code -1 is handled; every other code is ignored here.
                    if (i == -1) {
                        AsyncExecutor.post(new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void run() {
                                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12826).isSupported) {
                                    // The view goes back to the pressed state, and the error is
                                    // passed to playCallback, whose onRecordError calls
                                    // notifyStopped so listeners get onRecordEnd.
                                    AudioInputManager.this.recordView.showPressed();
                                    AudioInputManager.this.playCallback.onRecordError(i);
                                }
                            }
                        });
                    }
                }
            }

            @Override // com.ss.android.ugc.aweme.im.sdk.chat.input.audio.AudioRecordListener
            public void onRecordFinish() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12827).isSupported) {
                    // Listeners hear of the finished take only when both the list and the recorder
                    // exist, i.e. after init.
                    if (AudioInputManager.this.listeners != null && AudioInputManager.this.recorder != null) {
                        AsyncExecutor.post(new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void run() {
                                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12822).isSupported) {
                                    // File and duration are read from the recorder when the posted
                                    // task runs, not when the finish was reported.
                                    AudioInputManager.this.notifyRecordFinished(AudioInputManager.this.recorder.audioFile, AudioInputManager.this.recorder.recordDuration);
                                }
                            }
                        });
                    }
                    // The reset to INVISIBLE (4) is skipped for takes longer than 60000.
                    if (AudioInputManager.this.recordView != null && AudioInputManager.this.recorder.recordDuration <= 60000) {
                        AsyncExecutor.post(new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void run() {
                                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12823).isSupported) {
                                    AudioInputManager.this.recordView.setVisibility(View.INVISIBLE);
                                }
                            }
                        });
                    }
                }
            }

            @Override // com.ss.android.ugc.aweme.im.sdk.chat.input.audio.AudioRecordListener
            public void onRecordCancel() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12828).isSupported) {
                    // The same 60000 limit as in onRecordFinish decides whether the view is
                    // hidden.
                    if (AudioInputManager.this.recordView != null && AudioInputManager.this.recorder.recordDuration <= 60000) {
                        // The view reset goes through the view's own post, while
                        // notifyCancelled goes through AsyncExecutor, so this code fixes no order
                        // between the two.
                        AudioInputManager.this.recordView.post(new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void run() {
                                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12824).isSupported) {
                                    AudioInputManager.this.recordView.setVisibility(View.INVISIBLE);
                                }
                            }
                        });
                    }
                    AsyncExecutor.post(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12825).isSupported) {
                                // Listeners receive onRecordEnd for a cancelled take, the same
                                // callback an error produces.
                                AudioInputManager.this.notifyCancelled();
                            }
                        }
                    });
                }
            }

            @Override // com.ss.android.ugc.aweme.im.sdk.chat.input.audio.AudioRecordListener
            public void onRecordStart() {
            }
        };
        this.playCallback = new AudioRecordListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.ss.android.ugc.aweme.im.sdk.chat.input.audio.AudioRecordListener
            public void onRecordError(int i) {
                if (!PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 12832).isSupported) {
                    AudioInputManager.this.notifyStopped();
                }
            }

            @Override // com.ss.android.ugc.aweme.im.sdk.chat.input.audio.AudioRecordListener
            public void onRecordStart() {
                // Does nothing before init, when there is no recorder yet.
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12831).isSupported && AudioInputManager.this.recorder != null) {
                    // Playback is stopped and audio focus is requested before listeners are told
                    // and the recorder starts, so a playing voice message is not captured in the
                    // take.
                    AudioInputManager.this.playHelper.stopPlaying("mRecordManager start", false);
                    AudioInputManager.this.playHelper.stop();
                    AudioInputManager.this.notifyStarted();
                    AudioInputManager.this.recorder.startRecording();
                }
            }

            @Override // com.ss.android.ugc.aweme.im.sdk.chat.input.audio.AudioRecordListener
            public void onRecordFinish() {
                AudioRecordManager audioRecordManager;
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12830).isSupported && (audioRecordManager = AudioInputManager.this.recorder) != null) {
                    // The bar's cancelled flag is passed on, so releasing while in the cancel
                    // state stops the recorder as a cancel rather than a finish.
                    audioRecordManager.stopRecording(AudioInputManager.this.recordBar.cancelled);
                }
            }

            @Override // com.ss.android.ugc.aweme.im.sdk.chat.input.audio.AudioRecordListener
            public void onRecordCancel() {
            }
        };
    }

    /**
     * Called by AudioPlayHelper when playback of a message has started; each listener gets
     * onMessageReady with that message.
     */
    @Override // com.ss.android.ugc.aweme.im.sdk.chat.input.audio.AudioPlayListener
    public void onAudioStop(Message2 message2) {
        // Skipped before init, when listeners is still null.
        if (!PatchProxy.proxy(new Object[]{message2}, this, changeQuickRedirect, false, 12837).isSupported && this.listeners != null) {
            Iterator<AudioRecordCallback> it = this.listeners.iterator();
            while (it.hasNext()) {
                it.next().onMessageReady(message2);
            }
        }
    }

    /**
     * Needs init first: the state view handed to the bar is the one saved in init, and would be
     * null otherwise.
     */
    public void bindRecordBar(AudioRecordBar audioRecordBar) {
        if (!PatchProxy.proxy(new Object[]{audioRecordBar}, this, changeQuickRedirect, false, 12841).isSupported) {
            this.recordBar = audioRecordBar;
            audioRecordBar.addListener(this.playCallback);
            this.recordBar.setStateView(this.recordView);
        }
    }

    /**
     * Passed straight to the play helper, which rebuilds its queue and may stop playback if the
     * current message is gone or no longer playable.
     */
    public void setMessageList(List<Message2> list) {
        if (!PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 12842).isSupported) {
            this.playHelper.updateMessages(list);
        }
    }

    public void addListener(AudioRecordCallback audioRecordCallback) {
        // Adding the same callback twice has no effect; calling this before init fails because the
        // list is created there.
        if (!PatchProxy.proxy(new Object[]{audioRecordCallback}, this, changeQuickRedirect, false, 12847).isSupported && !this.listeners.contains(audioRecordCallback)) {
            this.listeners.add(audioRecordCallback);
        }
    }

    public void playMessage(Message2 message2) {
        if (!PatchProxy.proxy(new Object[]{message2}, this, changeQuickRedirect, false, 12838).isSupported) {
            // Starts as a user play, not a download completion; tapping the message that is
            // already playing stops it instead.
            this.playHelper.play(message2, false, "user play");
        }
    }

    public void stopPlaying(String str) {
        if (!PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 12834).isSupported) {
            AudioRecordManager audioRecordManager = this.recorder;
            if (audioRecordManager != null) {
                // Passes true as the same flag the record bar passes when cancelled, then stops
                // playback with ignoreWhenCloseFace set to true.
                audioRecordManager.stopRecording(true);
            }
            AudioPlayHelper audioPlayHelper = this.playHelper;
            if (audioPlayHelper != null) {
                audioPlayHelper.stopPlaying(str, true);
            }
        }
    }

    /**
     * Called by AudioPlayHelper when a playback ends or moves on; each listener gets
     * onRecordCancel.
     */
    @Override // com.ss.android.ugc.aweme.im.sdk.chat.input.audio.AudioPlayListener
    public void onAudioRelease() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12833).isSupported && this.listeners != null) {
            Iterator<AudioRecordCallback> it = this.listeners.iterator();
            while (it.hasNext()) {
                it.next().onRecordCancel();
            }
        }
    }

    /**
     * Called by AudioPlayHelper at the start of every play attempt, before any download; each
     * listener gets onMessageSent.
     */
    @Override // com.ss.android.ugc.aweme.im.sdk.chat.input.audio.AudioPlayListener
    public void onAudioStart(Message2 message2) {
        if (!PatchProxy.proxy(new Object[]{message2}, this, changeQuickRedirect, false, 12835).isSupported && this.listeners != null) {
            Iterator<AudioRecordCallback> it = this.listeners.iterator();
            while (it.hasNext()) {
                it.next().onMessageSent(message2);
            }
        }
    }

    /**
     * Runs from playCallback.onRecordStart, just before the recorder starts.
     */
    public void notifyStarted() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12836).isSupported && this.listeners != null) {
            Iterator<AudioRecordCallback> it = this.listeners.iterator();
            while (it.hasNext()) {
                it.next().onRecordStart();
            }
        }
    }

    /**
     * Listeners get the same onRecordEnd call that notifyCancelled sends.
     */
    public void notifyStopped() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12846).isSupported && this.listeners != null) {
            Iterator<AudioRecordCallback> it = this.listeners.iterator();
            while (it.hasNext()) {
                it.next().onRecordEnd();
            }
        }
    }

    public void notifyRecordFinished(File file, long j) {
        if (!PatchProxy.proxy(new Object[]{file, new Long(j)}, this, changeQuickRedirect, false, 12845).isSupported) {
            // Audio focus is abandoned through the play helper before the recorded file is handed
            // to listeners.
            this.playHelper.pause();
            if (this.listeners != null) {
                Iterator<AudioRecordCallback> it = this.listeners.iterator();
                while (it.hasNext()) {
                    it.next().onAudioReady(file, j);
                }
            }
        }
    }

    /**
     * Must be the first call: it creates the recorder, the play helper and the listener list that
     * the other methods use.
     */
    public void init(Context context, AudioRecordStateHolder audioRecordStateHolder) {
        if (!PatchProxy.proxy(new Object[]{context, audioRecordStateHolder}, this, changeQuickRedirect, false, 12840).isSupported) {
            this.recorder = new AudioRecordManager();
            AudioRecordManager audioRecordManager = this.recorder;
            // Wires the recorder's results to recordCallback and gives it the 60-second timer.
            audioRecordManager.listener = this.recordCallback;
            audioRecordManager.recordTimer = this.countDownTimer;
            this.playHelper = new AudioPlayHelper();
            // The play helper reports playback events back to this object through
            // AudioPlayListener.
            this.playHelper.init(context, this);
            this.recordView = audioRecordStateHolder;
            this.listeners = new CopyOnWriteArrayList<>();
        }
    }

    public void notifyCancelled() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12839).isSupported && this.listeners != null) {
            Iterator<AudioRecordCallback> it = this.listeners.iterator();
            while (it.hasNext()) {
                it.next().onRecordEnd();
            }
        }
    }

    /**
     * Cancels any take, releases the player and empties its queue, then drops all listeners; the
     * list stays non-null, so addListener still works afterwards.
     */
    public void release() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12844).isSupported) {
            AudioRecordManager audioRecordManager = this.recorder;
            if (audioRecordManager != null) {
                audioRecordManager.cancelRecording();
            }
            AudioPlayHelper audioPlayHelper = this.playHelper;
            if (audioPlayHelper != null) {
                audioPlayHelper.clearQueue();
            }
            CopyOnWriteArrayList<AudioRecordCallback> copyOnWriteArrayList = this.listeners;
            if (copyOnWriteArrayList != null) {
                copyOnWriteArrayList.clear();
            }
        }
    }
}
