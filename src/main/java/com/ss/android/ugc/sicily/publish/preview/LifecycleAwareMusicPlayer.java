/*
 * Ties a MusicPlayerController to a FragmentActivity's lifecycle. The constructor registers this
 * object as an observer; playback pauses on ON_PAUSE, and resumes on ON_RESUME only while
 * PublishState holds a music selection. The controller is created lazily on first use and bound to
 * the same activity, and all play, pause and release calls reach it through getPlayer. Because the
 * lazy holder keeps its first value, a controller that has been released is the one later calls
 * receive.
 */
package com.ss.android.ugc.sicily.publish.preview;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.PublishState;
import com.ss.android.ugc.sicily.publish.edit.music.MusicModelConverter;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicBuzModel;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.player.MusicPlayerController;
import com.ss.android.ugc.sicily.publishapi.data.AVMusic;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class LifecycleAwareMusicPlayer implements LifecycleObserver {
  public static ChangeQuickRedirect quickRedirect;
  
  public final FragmentActivity fragment;
  
  /**
   * Creates the controller through MusicPlayerProvider on the first getValue; later calls return
   * that same instance.
   */
  public final Lazy<MusicPlayerController> playerHolder;
  
  public LifecycleAwareMusicPlayer(FragmentActivity paramOwner) {
    this.fragment = paramOwner;
    this.playerHolder = LazyKt.lazy(new MusicPlayerProvider());
    // A lifecycle observer is brought up to the owner's current state when added, so if the
    // activity is already resumed, onResume runs immediately and creates the player.
    this.fragment.getLifecycle().addObserver(this);
  }
  
  private final MusicPlayerController getPlayer() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 63675);
    // A supported PatchProxy result is used in place of the lazily created controller.
    return (MusicPlayerController)(result.isSupported ? result.result : this.playerHolder.getValue());
  }
  
  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  public final void pause() {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 63680).isSupported)
      return; 
    getPlayer().pause();
  }
  
  /**
   * Without music chosen in the shared PublishState, the player is left idle rather than resumed.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  public final void onResume() {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 63681).isSupported)
      return; 
    if (PublishState.getInstance().getMusic() != null)
      getPlayer().resume(); 
  }
  
  /**
   * The model, the two ints and the flag are passed unchanged to MusicPlayerController.play.
   */
  public final void playModel(MusicBuzModel paramMusicBuzModel, int paramInt1, int paramInt2, boolean paramBoolean) {
    if (PatchProxy.proxy(new Object[] { paramMusicBuzModel, Integer.valueOf(paramInt1), Integer.valueOf(paramInt2), Byte.valueOf(paramBoolean ? (byte)1 : (byte)0) }, this, quickRedirect, false, 63677).isSupported)
      return; 
    getPlayer().play(paramMusicBuzModel, paramInt1, paramInt2, paramBoolean);
  }
  
  /**
   * Converts the AVMusic and plays it from 0 to its duration; a model with a non-empty local path
   * is marked LOCAL first. For example, a duration of 15000 leads to play(model, 0, 15000, flag).
   */
  public final void playMusic(AVMusic paramAVMusic, boolean paramBoolean) {
    if (PatchProxy.proxy(new Object[] { paramAVMusic, Byte.valueOf(paramBoolean ? (byte)1 : (byte)0) }, this, quickRedirect, false, 63679).isSupported)
      return; 
    MusicPlayerController musicPlayerController = getPlayer();
    MusicBuzModel musicBuzModel = MusicModelConverter.toMusicBuzModel(paramAVMusic);
    if (!TextUtils.isEmpty(musicBuzModel.getLocalPath()))
      musicBuzModel.setMusicType(MusicBuzModel.MusicType.LOCAL); 
    musicPlayerController.play(musicBuzModel, 0, paramAVMusic.duration, paramBoolean);
  }
  
  public final void release() {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 63686).isSupported)
      return; 
    getPlayer().release();
  }
  
  /**
   * Pauses before releasing; stop, by contrast, only pauses and keeps the controller for a later
   * resume.
   */
  public final void reset() {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 63682).isSupported)
      return; 
    MusicPlayerController musicPlayerController = getPlayer();
    if (musicPlayerController != null) {
      musicPlayerController.pause();
      musicPlayerController.release();
    } 
  }
  
  public final void stop() {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 63685).isSupported)
      return; 
    getPlayer().pause();
  }
  
  private final void placeholder() {}
  
  @Metadata
  final class MusicPlayerProvider extends Lambda<MusicPlayerController> implements Function0<MusicPlayerController> {
    public static ChangeQuickRedirect quickRedirect;
    
    public MusicPlayerProvider() {
      super(0);
    }
    
    @Override
    public final MusicPlayerController invoke() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 63674);
      if (result.isSupported)
        return (MusicPlayerController)result.result; 
      FragmentActivity owner = LifecycleAwareMusicPlayer.this.fragment;
      return new MusicPlayerController(owner);
    }
  }
}
