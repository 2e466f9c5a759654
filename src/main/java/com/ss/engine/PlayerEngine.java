/*
 * Declares the player contract that SdkPlayer implements by handing each call to a second
 * PlayerEngine it holds, so one wrapper can sit in front of whichever engine it builds. The
 * methods cover playback control (prepare, start, play, pause, stop, reset, release), source setup
 * (paths, file descriptors, models, resolutions), keyed option setters and getters, listener
 * registration and state queries. getState comes from StatefulEngine and is redeclared here. Three
 * log tags are copied from ConfigManager into interface constants.
 */
package com.ss.engine;

import android.content.Context;
import android.os.Bundle;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.ss.engine.config.ConfigManager;
import com.ss.engine.core.TrackConfig;
import com.ss.engine.info.TrackInfo;
import com.ss.engine.model.StreamInfo;
import com.ss.engine.model.VideoModel;
import com.ss.engine.model.cameraUnitClient;
import com.ss.engine.report.EventSource;
import com.ss.engine.report.PlaybackStatus;
import com.ss.engine.report.PlayerInfo;
import com.ss.engine.selector.gear.GearOption;
import com.ss.engine.subtitle.SubtitleListener;
import com.ss.texturerender.VideoSurface;
import com.ss.ttm.player.LoadControl;
import com.ss.ttm.player.PlaybackParams;

import java.io.FileDescriptor;
import java.util.List;

public interface PlayerEngine extends StatefulEngine {
  /**
   * Interface fields are implicitly static and final, so each tag is read from ConfigManager once,
   * when the interface is initialised, and every implementer sees the same value.
   */
  public static final String logTagOne = ConfigManager.LOG_TAG_ONE;
  public static final String logTagTwo = ConfigManager.LOG_TAG_TWO;
  public static final String logTagThree = ConfigManager.LOG_TAG_THREE;

  public abstract int getVideoWidth();

  public abstract int getVideoHeight();

  public abstract int getCurrentPosition();

  public abstract int getDuration();

  public abstract int getBufferedPercent();

  /**
   * SdkPlayer exposes this value under two names, getPlayState and getPlaybackState.
   */
  public abstract int getPlayState();

  /**
   * SdkPlayer.getPlayInfo turns this into text and returns null when an implementation returns
   * null here.
   */
  public abstract PlayerInfo getPlayerInfo();

  /**
   * SdkPlayer's override is synchronized; that is not part of this contract, so implementations
   * are not bound to lock.
   */
  public abstract void release();

  public abstract Context getContext();

  public abstract void pause();

  public abstract void play();

  public abstract String getPlayUrl();

  public abstract String getVideoId();

  public abstract int getResolution();

  /**
   * Redeclared from StatefulEngine; SdkPlayer answers it from its inner engine, apart from
   * getPlayState.
   */
  @Override
  public abstract int getState();

  public abstract TrackInfo getTrack(int type);

  public abstract String buildUrl(List<StreamInfo> streams);

  public abstract void setVolume(float left, float right);

  public abstract void setFloatOption(int key, float value);

  public abstract void setOption(int key, EngineOption option);

  public abstract void sendEvent(int code, String first, String second, String third);

  public abstract void setConfig(Bundle config);

  public abstract void setSurface(Surface surface);

  /**
   * Overload with an extra int type; SdkPlayer passes both forms through unchanged.
   */
  public abstract void setSurface(Surface surface, int type);

  public abstract void setSurfaceHolder(SurfaceHolder holder);

  /**
   * One of two setDataSource overloads; the other takes a file descriptor with offset and length,
   * and a plain URL string goes through setPath instead.
   */
  public abstract void setDataSource(Resolution resolution);

  /**
   * SdkPlayer.setPlayerCallback registers its adapter through this same method.
   */
  public abstract void setListener(PlayerCallback listener);

  public abstract void setPlayerListener(PlayerListener listener);

  public abstract void setTimeListener(PlaybackTimeListener listener);

  public abstract void setRenderListener(RenderListener listener);

  public abstract void setAudioListener(AudioListener listener);

  public abstract void setInfoListener(InfoListener listener);

  public abstract void setErrorListener(ErrorListener listener);

  public abstract void setCompletionListener(CompletionListener listener);

  public abstract void setLoadListener(LoadListener listener);

  public abstract void setEngineSource(EventSource source, String value);

  public abstract void setEventListener(VideoEngineEventListener listener);

  public abstract void setVideoModel(VideoModel model);

  public abstract void setModel(cameraUnitClient model);

  public abstract void setTrackConfig(TrackConfig config);

  public abstract void setSubtitleListener(SubtitleListener listener);

  public abstract void setGearOption(GearOption option, Object value);

  public abstract void setCallback(SearchMusicTagAdapter callback);

  public abstract void setLoadControl(LoadControl control);

  public abstract void setPlaybackParams(PlaybackParams params);

  public abstract void setDataSource(FileDescriptor descriptor, long offset, long length);

  public abstract void setHeader(String name, String value);

  public abstract void setSourceInfo(String first, String second, String third);

  public abstract void setMute(boolean mute);

  public abstract void setBoolOption(boolean enabled, int key);

  public abstract void setFlags(boolean first, boolean second);

  /**
   * Per-engine DNS types; SdkPlayer keeps a separate static pair set by setDnsType, which this
   * method does not touch.
   */
  public abstract void setDnsTypes(int[] types);

  public abstract void setBufferSize(int size);

  /**
   * SdkPlayer.applyIntOption is a second entry point to this method.
   */
  public abstract void setIntOption(int key, int value);

  public abstract void setLongOption(int key, long value);

  public abstract void setExtras(Bundle extras);

  public abstract void setDisplay(Surface surface);

  /**
   * SdkPlayer routes setDataSource(String), setPlayUrl and setDataSourceWithHeaders to this
   * method.
   */
  public abstract void setPath(String path);

  /**
   * SdkPlayer stores request headers under the name "headers" and a quality level under
   * "qualityLevel" through this method.
   */
  public abstract void setNamedString(String name, String value);

  public abstract void setLoop(boolean loop);

  public abstract void setBoolIntOption(boolean enabled, int value);

  public abstract boolean isReady();

  public abstract void setSecondaryInt(int key, int value);

  public abstract void setSecondaryLong(int key, long value);

  public abstract void setCacheKey(String key);

  public abstract void setCacheEnabled(boolean enabled);

  public abstract void setThirdInt(int key, int value);

  public abstract void setOptionString(int key, String value);

  /**
   * SdkPlayer.setPlayerOption and setOptionKey both forward here.
   */
  public abstract void setOptionKey(String key);

  public abstract void setTagOption(int key, String value);

  public abstract void setTag(String tag);

  public abstract void setFlag(boolean flag);

  public abstract void setReferer(String referer);

  public abstract void setCatch(boolean enabled);

  public abstract int getIntOption(int key);

  public abstract void setProxy(String proxy);

  public abstract void setSeekable(boolean seekable);

  public abstract long getLongOption(int key);

  public abstract PlaybackStatus getStatus();

  public abstract void setSize(int width, int height);

  public abstract void setDomain(String domain);

  public abstract float getFloatOption(int key);

  public abstract VideoSurface getVideoSurface();

  public abstract void setRenderOption(int key, int value);

  public abstract void setAudioSource(String source);

  public abstract float getSpeed();

  public abstract void clearKey(String key);

  public abstract float getVolume();

  public abstract VideoModel getVideoModel();

  public abstract void setLocalPath(String path);

  public abstract void stop();

  public abstract void reset();

  public abstract void prepare();

  public abstract void start();

  public abstract void close();

  public abstract void recycle();

  public abstract String getVersion();
}
