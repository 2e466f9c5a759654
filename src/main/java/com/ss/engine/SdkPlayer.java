/*
 * Wraps one PlayerEngine, chosen in the constructor by bit 0 of a refactor flag, and forwards
 * nearly every instance call to it, so callers use one class whichever engine runs. Static members
 * hold process-wide settings and state shared by all instances: app info, DNS types, predictor
 * parameters, a state code and assorted option values, most of them passed on to
 * DataLoaderManager, NoticeSessionViewHolder, SpeedPredictorManager, GlobalConfig or
 * ConfigManager. Some orders matter: a refactor flag set through setIntValue key 684 only affects
 * players constructed afterwards, and the loader listener must be set before startSpeedPredict for
 * the predictor adapter to receive it. Static helpers also sum cached bytes and pick a resolution
 * from a video model.
 */
package com.ss.engine;

import android.content.Context;
import android.os.Bundle;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.bytedance.vcloud.networkpredictor.ISpeedPredictorListener;
import com.bytedance.vcloud.networkpredictor.ISpeedPredictorMLConfig;
import com.ss.engine.config.ConfigManager;
import com.ss.engine.core.LogConfig;
import com.ss.engine.core.TrackConfig;
import com.ss.engine.info.TrackInfo;
import com.ss.engine.media.PlayerMediaInfo;
import com.ss.engine.model.MediaType;
import com.ss.engine.model.StreamInfo;
import com.ss.engine.model.VideoInfo;
import com.ss.engine.model.VideoModel;
import com.ss.engine.model.cameraUnitClient;
import com.ss.engine.report.EventSource;
import com.ss.engine.report.PlaybackStatus;
import com.ss.engine.report.PlayerInfo;
import com.ss.engine.report.ReportManager;
import com.ss.engine.selector.ResolutionSelector;
import com.ss.engine.selector.gear.GearOption;
import com.ss.engine.selector.gear.GearStrategyConfig;
import com.ss.engine.selector.speed.SelectCallback;
import com.ss.engine.strategy.NoticeCallback;
import com.ss.engine.strategy.NoticeSessionViewHolder;
import com.ss.engine.strategy.SessionLogger;
import com.ss.engine.strategy.SpeedPredictorManager;
import com.ss.engine.subtitle.SubtitleListener;
import com.ss.engine.util.ActivitySettingsUpdater;
import com.ss.engine.util.pictureCallback;
import com.ss.engine.util.switchCameraInternally;
import com.ss.mediakit.medialoader.LoaderListener;
import com.ss.texturerender.VideoSurface;
import com.ss.ttm.player.AVThreadPool;
import com.ss.ttm.player.LoadControl;
import com.ss.ttm.player.PlaybackParams;

import java.io.FileDescriptor;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public class SdkPlayer implements PlayerEngine {
    /**
     * Predictor type recorded by setSpeedPredictParams; it stays 0 until that call gets past its
     * checks.
     */
    public static int abrSpeedPredictType;
    /**
     * Limit recorded by setSpeedPredictParams; 100 until that call replaces it.
     */
    public static int abrSpeedPredictLimit = 100;
    public static GearStrategyConfig gearStrategyConfig;
    /**
     * Set by setDnsType as [main, backup] and returned by getDnsTypes; null until set, and
     * separate from what setDnsTypes sends to the engine.
     */
    public static int[] dnsTypes;
    public static boolean lowEnd;
    /**
     * Starts as an empty array, so getServerList returns a non-null array unless the field is
     * reassigned.
     */
    public static String[] serverList = new String[0];
    /**
     * Inner engine assigned in the constructor; all instance methods except setCacheHitListener go
     * through it, so its class decides the behaviour.
     */
    public PlayerEngine engine;
    /**
     * Stored by setCacheHitListener and kept here rather than passed to the engine.
     */
    public CacheHitListener cacheHitListener;
    public static int abrSpeedPredictIntervalMs;
    public static int abrSpeedPredictOption;
    /**
     * Bit 0 selects NewVideoEngine over LegacyVideoEngine for players built afterwards; set by
     * setIntValue with key 684. Example: 3 has bit 0 set and picks the new engine, 2 picks the
     * legacy one.
     */
    public static int refactorFlag;
    public static boolean predicting;
    public static boolean lowLatency;
    /**
     * Update interval in ms; setSpeedPredictParams replaces it only with a positive value, so 500
     * remains otherwise.
     */
    public static int abrSpeedPredictUpdateIntervalMs = 500;
    /**
     * Copy kept by setLoaderListener so startSpeedPredict can hand it to the predictor adapter.
     */
    public static DataLoaderListener loaderListener;
    public static boolean extraCallback;
    public static int predictRate;
    /**
     * 0 until set; setStateOption stores any value, setSpeedPredictParams lifts 0 to 1, and
     * setIntValue key 112 sets 2 for positive values and 1 otherwise.
     */
    public static int stateCode;
    /**
     * Copies of the values that setIntValue sends to StaticOptions under 1015 and 1016 for keys
     * 960 and 961.
     */
    public static int option1015;
    public static int option1016;

    public static boolean isExtraCallback() {
        return extraCallback;
    }

    public static boolean isPredicting() {
        return predicting;
    }

    public static int getStateCode() {
        return stateCode;
    }

    public static String[] getServerList() {
        return serverList;
    }

    public static GearStrategyConfig getGearStrategy() {
        return gearStrategyConfig;
    }

    @Override
    public void setFlags(boolean first, boolean second) {
        engine.setFlags(first, second);
    }

    @Override
    public void setIntOption(int key, int value) {
        engine.setIntOption(key, value);
    }

    @Override
    public void setMute(boolean mute) {
        engine.setMute(mute);
    }

    @Override
    public void setLoop(boolean loop) {
        engine.setLoop(loop);
    }

    @Override
    public void sendEvent(int code, String first, String second, String third) {
        engine.sendEvent(code, first, second, third);
    }

    @Override
    public void setConfig(Bundle config) {
        engine.setConfig(config);
    }

    @Override
    public boolean isReady() {
        return engine.isReady();
    }

    @Override
    public TrackInfo getTrack(int type) {
        return engine.getTrack(type);
    }

    @Override
    public String buildUrl(List<StreamInfo> streams) {
        return engine.buildUrl(streams);
    }

    @Override
    public void setLoadControl(LoadControl control) {
        engine.setLoadControl(control);
    }

    @Override
    public void setTimeListener(PlaybackTimeListener listener) {
        engine.setTimeListener(listener);
    }

    @Override
    public void setPlayerListener(PlayerListener listener) {
        engine.setPlayerListener(listener);
    }

    /**
     * Copies app metadata from the map into static InputView fields, then initialises the shared
     * strategy session and notifies ConfigManager's listener; a null or empty map does nothing at
     * all.
     */
    public static void setAppInfo(Context context, Map appInfo) {
        if (appInfo != null && appInfo.size() > 0) {
            try {
                pictureCallback.info("TTVideoEngine", "setAppInfo:" + appInfo.toString());
                // The context is set before NoticeSessionViewHolder.init, which reads it back
                // through InputView.getContext.
                InputView.context = context;
                InputView.appId = switchCameraInternally.parseValue(appInfo.get("appid"));
                // These three are read unconditionally and become null when their key is absent,
                // while the four optional keys below keep their earlier values when absent.
                InputView.appName = (String)appInfo.get("appname");
                InputView.appChannel = (String)appInfo.get("appchannel");
                InputView.appVersion = (String)appInfo.get("appversion");
                if (appInfo.containsKey("screen_height")) {
                    // The cast needs an Integer value; any other type throws, and the catch below
                    // only logs it, leaving the fields already assigned changed and the session
                    // not initialised.
                    InputView.screenHeight = (Integer)appInfo.get("screen_height");
                }

                if (appInfo.containsKey("screen_width")) {
                    InputView.screenWidth = (Integer)appInfo.get("screen_width");
                }

                if (appInfo.containsKey("deviceid")) {
                    InputView.deviceId = (String)appInfo.get("deviceid");
                }

                if (appInfo.containsKey("region")) {
                    InputView.region = (String)appInfo.get("region");
                }

                NoticeSessionViewHolder.getInstance().init(InputView.getContext(), appInfo);
                // Notified last, once all fields and the session are in place.
                ConfigManager.getInstance().getListener().onUpdate(ConfigManager.EVENT_APP_INFO);
            } catch (Exception exception) {
                pictureCallback.info("TTVideoEngine", exception.toString());
            }
        }

    }

    /**
     * Only the application context is handed to ReportManager, so an Activity passed here is not
     * passed on; a null context logs an error and changes nothing.
     */
    public static void setReportLog(boolean enable, Context context) {
        pictureCallback.debug("TTVideoEngine", "setReportLogByEngine " + enable);
        if (context == null) {
            pictureCallback.error("TTVideoEngine", "setReportLogByEngine context is null");
        } else {
            ReportManager.getInstance().setReportLogByEngine(enable, context.getApplicationContext());
        }

    }

    public static void setLogDir(String dir) {
        LogConfig.setLogDir(dir);
    }

    /**
     * Process-wide: AVThreadPool takes the service as its instance for all players.
     */
    public static void setExecutor(ExecutorService service) {
        pictureCallback.debug("TTVideoEngine", "set player threadpool");
        AVThreadPool.setExecutorInstance(service);
    }

    @Override
    public void setSurface(Surface surface) {
        engine.setSurface(surface);
    }

    @Override
    public void setSurface(Surface surface, int type) {
        engine.setSurface(surface, type);
    }

    @Override
    public void setSurfaceHolder(SurfaceHolder holder) {
        engine.setSurfaceHolder(holder);
    }

    @Override
    public void setHeader(String name, String value) {
        engine.setHeader(name, value);
    }

    @Override
    public void setVolume(float left, float right) {
        engine.setVolume(left, right);
    }

    @Override
    public void setErrorListener(ErrorListener listener) {
        engine.setErrorListener(listener);
    }

    @Override
    public void setCompletionListener(CompletionListener listener) {
        engine.setCompletionListener(listener);
    }

    @Override
    public void setAudioListener(AudioListener listener) {
        engine.setAudioListener(listener);
    }

    @Override
    public void setLoadListener(LoadListener listener) {
        engine.setLoadListener(listener);
    }

    @Override
    public void setInfoListener(InfoListener listener) {
        engine.setInfoListener(listener);
    }

    @Override
    public void setListener(PlayerCallback listener) {
        engine.setListener(listener);
    }

    /**
     * Relays the engine's events to the callback: prepared as ready with the duration, the play
     * state (1 started, 0 stopped), completion, errors, load state as buffer state and video size.
     */
    public void setPlayerCallback(final PlayerStateCallback callback) {
        engine.setListener(new PlayerCallback() {
            @Override
            public void onPrepared(SdkPlayer player) {
                callback.onPlayerReady(player);
                // The duration is read from the player passed in, after onPlayerReady has
                // returned.
                callback.onDurationUpdate(player.getDuration());
            }

            @Override
            public void onStateChanged(SdkPlayer player, int state) {
                callback.onPlayStateChanged(player, state);
                // States other than 1 and 0 reach only onPlayStateChanged.
                if (state == 1) {
                    callback.onPlayerStarted(player);
                } else if (state == 0) {
                    callback.onPlayerStopped(player);
                }
            }

            @Override
            public void onCompletion(SdkPlayer player) {
                callback.onPlayerCompleted(player);
            }

            @Override
            public void onError(PlayerMediaInfo info) {
                // Errors hand over the media info first and then raise the error flag with true;
                // nothing in this adapter calls it with false.
                callback.onMediaInfo(info);
                callback.onErrorStateChanged(true);
            }

            @Override
            public void onLoadStateChanged(SdkPlayer player, int state) {
                callback.onBufferStateChanged(player, state);
            }

            @Override
            public void onVideoSizeChanged(SdkPlayer player, int width, int height) {
                callback.onVideoSizeChanged(player, width, height);
            }
        });
    }

    public void setCacheHitListener(CacheHitListener listener) {
        this.cacheHitListener = listener;
    }

    /**
     * Same effect as setPlayUrl and setPath: the URL goes to engine.setPath.
     */
    public void setDataSource(String url) {
        engine.setPath(url);
    }

    public void setPlayUrl(String url) {
        engine.setPath(url);
    }

    /**
     * Plays the url; the header value is kept under the name "headers".
     */
    public void setDataSourceWithHeaders(String url, String headers) {
        // The whole header string is stored as one named value before the path is set.
        engine.setNamedString("headers", headers);
        engine.setPath(url);
    }

    public void setPlayerOption(String key) {
        engine.setOptionKey(key);
    }

    public void setQualityLevel(QualityLevel level) {
        // The enum constant's name is sent, so renaming a QualityLevel constant changes the string
        // the engine sees; a null level throws NullPointerException.
        engine.setNamedString("qualityLevel", level.name());
    }

    /**
     * Same value as getPlayState.
     */
    public int getPlaybackState() {
        return engine.getPlayState();
    }

    @Override
    public void setEngineSource(EventSource source, String value) {
        engine.setEngineSource(source, value);
    }

    @Override
    public void setRenderListener(RenderListener listener) {
        engine.setRenderListener(listener);
    }

    @Override
    public void setTrackConfig(TrackConfig config) {
        engine.setTrackConfig(config);
    }

    @Override
    public void setEventListener(VideoEngineEventListener listener) {
        engine.setEventListener(listener);
    }

    @Override
    public void setDataSource(FileDescriptor descriptor, long offset, long length) {
        engine.setDataSource(descriptor, offset, length);
    }

    @Override
    public void setSubtitleListener(SubtitleListener listener) {
        engine.setSubtitleListener(listener);
    }

    @Override
    public void setModel(cameraUnitClient model) {
        engine.setModel(model);
    }

    @Override
    public void setVideoModel(VideoModel model) {
        engine.setVideoModel(model);
    }

    @Override
    public void setSourceInfo(String first, String second, String third) {
        engine.setSourceInfo(first, second, third);
    }

    public static void setLoaderListener(DataLoaderListener listener) {
        // Registers with DataLoaderManager and also keeps a static copy; startSpeedPredict reads
        // that copy, so call this first.
        DataLoaderManager.getInstance().setLoaderListener(listener);
        loaderListener = listener;
    }

    public static void setMediaLoaderListener(LoaderListener listener) {
        DataLoaderManager.getInstance().setMediaLoaderListener(listener);
    }

    public static void setPredictorConfig(ISpeedPredictorMLConfig config) {
        SpeedPredictorManager.setMLConfig(config);
    }

    public static void setPredictorListener(ISpeedPredictorListener listener) {
        SpeedPredictorManager.setListener(listener);
    }

    public static void setCallbackHandler(LoaderCallbackHandler handler) {
        DataLoaderManager.getInstance().setCallbackHandler(handler);
    }

    public static void setEngineParams(String first, String second, String third, long size) {
        // Preloading goes straight to DataLoaderManager, as do the two overloads below; no player
        // instance is needed.
        DataLoaderManager.getInstance().preload(first, second, third, size);
    }

    public static void setEngineArrays(String first, String second, String[] urls, long size, String extra) {
        DataLoaderManager.getInstance().preloadUrls(first, second, urls, size, extra);
    }

    public static void setEngineModel(cameraUnitClient model, Resolution resolution, long size) {
        DataLoaderManager.getInstance().preloadModel(model, resolution, size);
    }

    public static void setEngineListener(LoaderEventListener listener) {
        DataLoaderManager.getInstance().setLoaderEventListener(listener);
    }

    public static void setNoticeCallback(NoticeCallback callback) {
        // Sets the callback field on the shared NoticeSessionViewHolder directly, replacing any
        // earlier callback.
        NoticeSessionViewHolder.getInstance().callback = callback;
    }

    @Override
    public void setPlaybackParams(PlaybackParams params) {
        engine.setPlaybackParams(params);
    }

    @Override
    public void setBoolOption(boolean enabled, int key) {
        engine.setBoolOption(enabled, key);
    }

    @Override
    public void setBoolIntOption(boolean enabled, int value) {
        engine.setBoolIntOption(enabled, value);
    }

    @Override
    public void setFloatOption(int key, float value) {
        engine.setFloatOption(key, value);
    }

    @Override
    public void setDataSource(Resolution resolution) {
        engine.setDataSource(resolution);
    }

    public static void setGearStrategyConfig(GearStrategyConfig config) {
        pictureCallback.debug("TTVideoEngine", "[GearStrategy]setGearStrategyConfig config=" + config);
        // Read back by getGearStrategy; no engine is told of the change here.
        gearStrategyConfig = config;
    }

    @Override
    public void setGearOption(GearOption option, Object value) {
        engine.setGearOption(option, value);
    }

    @Override
    public int getState() {
        return engine.getState();
    }

    @Override
    public void setDnsTypes(int[] types) {
        engine.setDnsTypes(types);
    }

    @Override
    public void setOption(int key, EngineOption option) {
        engine.setOption(key, option);
    }

    @Override
    public void setCallback(SearchMusicTagAdapter callback) {
        engine.setCallback(callback);
    }

    public static boolean isLowEnd() {
        return lowEnd;
    }

    public static int[] getDnsTypes() {
        return dnsTypes;
    }

    @Override
    public int getVideoWidth() {
        return engine.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return engine.getVideoHeight();
    }

    @Override
    public int getCurrentPosition() {
        return engine.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        return engine.getDuration();
    }

    @Override
    public int getBufferedPercent() {
        return engine.getBufferedPercent();
    }

    @Override
    public int getPlayState() {
        return engine.getPlayState();
    }

    @Override
    public PlayerInfo getPlayerInfo() {
        return engine.getPlayerInfo();
    }

    /**
     * The engine's player info as text, for monitoring; null when it has none.
     */
    public String getPlayInfo() {
        PlayerInfo info = engine.getPlayerInfo();
        return info != null ? info.toString() : null;
    }

    @Override
    public Context getContext() {
        return engine.getContext();
    }

    @Override
    public void pause() {
        engine.pause();
    }

    @Override
    public void play() {
        engine.play();
    }

    @Override
    public String getPlayUrl() {
        return engine.getPlayUrl();
    }

    @Override
    public String getVideoId() {
        return engine.getVideoId();
    }

    @Override
    public int getResolution() {
        return engine.getResolution();
    }

    @Override
    public float getSpeed() {
        return engine.getSpeed();
    }

    @Override
    public VideoModel getVideoModel() {
        return engine.getVideoModel();
    }

    @Override
    public void stop() {
        engine.stop();
    }

    @Override
    public void reset() {
        engine.reset();
    }

    @Override
    public void prepare() {
        engine.prepare();
    }

    @Override
    public void start() {
        engine.start();
    }

    @Override
    public void close() {
        engine.close();
    }

    @Override
    public void recycle() {
        engine.recycle();
    }

    @Override
    public String getVersion() {
        return engine.getVersion();
    }

    public static boolean isLowLatency() {
        return lowLatency;
    }

    public static boolean isNetSpeedReady() {
        // Answers from DataLoaderManager.isRunning, not from the speed predictor.
        return DataLoaderManager.getInstance().isRunning();
    }

    public static boolean isStrategyReady() {
        return NoticeSessionViewHolder.getInstance().isReady();
    }

    /**
     * The only synchronized method here: concurrent release calls on one player run one at a time,
     * but other calls are not locked against it.
     */
    @Override
    public synchronized void release() {
        engine.release();
    }

    @Override
    public PlaybackStatus getStatus() {
        return engine.getStatus();
    }

    @Override
    public VideoSurface getVideoSurface() {
        return engine.getVideoSurface();
    }

    @Override
    public float getVolume() {
        return engine.getVolume();
    }

    public static void startSpeedPredict() {
        // The predictor and listener are read at the moment of this call, so a listener set
        // afterwards is not passed to this adapter.
        DataLoaderManager.getInstance().setSpeedPredictor(new SpeedPredictorAdapter(SpeedPredictorManager.predictor, loaderListener));
    }

    public static float getNetworkSpeed() {
        // A nonzero strategy value for key 803 makes the strategy's float for 20401 the answer,
        // with -1 as its default; otherwise the predictor's speed is used, and -1 when there is no
        // predictor either.
        if (NoticeSessionViewHolder.getInstance().getIntValue(803) != 0) {
            float floatValue = NoticeSessionViewHolder.getInstance().getStrategy().getFloatValue(20401, -1.0F);
            pictureCallback.debug("TTVideoEngine", " get network speed from vod strategy. info = " + floatValue);
            return floatValue;
        } else if (SpeedPredictorManager.predictor != null) {
            float predictSpeed = SpeedPredictorManager.predictor.getPredictSpeed();
            // The nine-decimal format is only for the log; the raw float is returned.
            pictureCallback.info("TTVideoEngine", "[IESSpeedPredictor] get network speed:" + (new DecimalFormat("#.000000000")).format((double)predictSpeed));
            return predictSpeed;
        } else {
            return -1.0F;
        }
    }

    public static void setSpeedHint(float speed) {
    }

    public static void setPredictRate(int rate) {
        predictRate = rate;
    }

    public static void setLowLatency(boolean enabled) {
        lowLatency = enabled;
    }

    public static void setModeHint(int mode) {
    }

    /**
     * Removes DataLoaderManager's entry for this key; clearItems does the same for each video
     * info.
     */
    public static void setSourceTag(String key) {
        DataLoaderManager.getInstance().removeByKey(key);
    }

    public static void setEngineTag(String tag) {
        DataLoaderManager.getInstance().setTag(tag);
    }

    @Override
    public void setBufferSize(int size) {
        engine.setBufferSize(size);
    }

    @Override
    public int getIntOption(int key) {
        return engine.getIntOption(key);
    }

    @Override
    public long getLongOption(int key) {
        return engine.getLongOption(key);
    }

    @Override
    public float getFloatOption(int key) {
        return engine.getFloatOption(key);
    }

    @Override
    public void setLocalPath(String path) {
        engine.setLocalPath(path);
    }

    public static DataLoaderManager.CacheInfo getEngineInfo(String key) {
        return DataLoaderManager.getInstance().getCacheInfo(key);
    }

    public static long getEngineSize(String key) {
        return DataLoaderManager.getInstance().getCacheSize(key);
    }

    public static long getEngineValue(String key) {
        return DataLoaderManager.getInstance().getLongValue(key);
    }

    @Override
    public void setTag(String tag) {
        engine.setTag(tag);
    }

    @Override
    public void setReferer(String referer) {
        engine.setReferer(referer);
    }

    @Override
    public void clearKey(String key) {
        engine.clearKey(key);
    }

    public static void predictNetSpeed(int type) {
        // Runs only when the net_speed plugin is available and no predictor exists yet, so later
        // calls with another type are ignored.
        if (PluginChecker.isAvailable("net_speed")) {
            if (SpeedPredictorManager.predictor == null) {
                SpeedPredictorManager.init(type);
                startSpeedPredict();
            }
        }
    }

    public static void setStateOption(int state) {
        // Any state is stored, but only 2 sets loader key 112 to 500; every other value sets it to
        // 0. Example: setStateOption(2) sends 500, setStateOption(1) sends 0.
        stateCode = state;
        if (state == 2) {
            DataLoaderManager.getInstance().setIntValue(112, 500);
        } else {
            DataLoaderManager.getInstance().setIntValue(112, 0);
        }

    }

    public static long getEngineLongValue(String key) {
        // A size of 0 from getEntrySize falls back to getCacheSize. Example: entry size 0 and
        // cache size 4096 return 4096.
        long size = DataLoaderManager.getInstance().getEntrySize(key);
        if (size == 0L) {
            size = DataLoaderManager.getInstance().getCacheSize(key);
        }

        return size;
    }

    @Override
    public void setCatch(boolean enabled) {
        engine.setCatch(enabled);
    }

    @Override
    public void setProxy(String proxy) {
        engine.setProxy(proxy);
    }

    public static void clearItems(VideoModel videoModel) {
        // Null or invalid models and empty info lists are skipped; otherwise the string from
        // getValueStr(15) of each info is the loader key removed.
        if (videoModel != null && videoModel.isValid()) {
            List<VideoInfo> infos = videoModel.getVideoInfos();
            if (infos != null && infos.size() > 0) {
                for (VideoInfo info : infos) {
                    DataLoaderManager.getInstance().removeByKey(info.getValueStr(15));
                }
            }
        }

    }

    @Override
    public void setSeekable(boolean seekable) {
        engine.setSeekable(seekable);
    }

    @Override
    public void setDomain(String domain) {
        engine.setDomain(domain);
    }

    @Override
    public void setAudioSource(String source) {
        engine.setAudioSource(source);
    }

    @Override
    public void setCacheKey(String key) {
        engine.setCacheKey(key);
    }

    @Override
    public void setOptionKey(String key) {
        engine.setOptionKey(key);
    }

    @Override
    public void setFlag(boolean flag) {
        engine.setFlag(flag);
    }

    @Override
    public void setExtras(Bundle extras) {
        engine.setExtras(extras);
    }

    @Override
    public void setCacheEnabled(boolean enabled) {
        engine.setCacheEnabled(enabled);
    }

    @Override
    public void setDisplay(Surface surface) {
        engine.setDisplay(surface);
    }

    @Override
    public void setPath(String path) {
        engine.setPath(path);
    }

    public static void startDataLoader(Context context) throws Exception {
        // The context is set before start; a failed start is logged and rethrown, with the context
        // already applied.
        DataLoaderManager.getInstance().setContext(context);
        try {
            DataLoaderManager.getInstance().start();
            pictureCallback.info("TTVideoEngine", "DataLoader Start");
        } catch (Exception exception) {
            pictureCallback.info("TTVideoEngine", "DataLoader Start Fail");
            throw exception;
        }
    }

    public static long calcSize(VideoModel videoModel, Resolution resolution) {
        // Same as calcSizeWithMap with no extra params.
        return calcSizeWithMap(videoModel, resolution, (Map)null);
    }

    public static void setStringValue(int key, String value) {
        NoticeSessionViewHolder.getInstance().setStringValue(key, value);
    }

    @Override
    public void setTagOption(int key, String value) {
        engine.setTagOption(key, value);
    }

    public static long calcSizeOf(cameraUnitClient model, Resolution resolution) {
        // The cast needs the model to be a VideoModel at run time, or ClassCastException is
        // thrown.
        return calcSize((VideoModel)model, resolution);
    }

    public static void reportEvent(int key, String value) {
        ConfigManager.getInstance().setStringValue(key, value);
        // The same key and value go to both ConfigManager and DataLoaderManager.
        DataLoaderManager.getInstance().setStringValue(key, value);
    }

    public static void businessEvent(int key, int value) {
        // The int and String overloads both go to the current strategy of the shared session.
        NoticeSessionViewHolder.getInstance().getStrategy().businessEvent(key, value);
    }

    @Override
    public void setThirdInt(int key, int value) {
        engine.setThirdInt(key, value);
    }

    /**
     * Another name for engine.setIntOption.
     */
    public void applyIntOption(int key, int value) {
        engine.setIntOption(key, value);
    }

    @Override
    public void setSize(int width, int height) {
        engine.setSize(width, height);
    }

    @Override
    public void setRenderOption(int key, int value) {
        engine.setRenderOption(key, value);
    }

    public static void setDnsType(int main, int backup) {
        // A new two-element array on each call, so arrays returned earlier by getDnsTypes are not
        // changed.
        dnsTypes = new int[]{main, backup};
        pictureCallback.debug("TTVideoEngine", "setDNSType main:" + main + " backup:" + backup);
    }

    @Override
    public void setSecondaryInt(int key, int value) {
        engine.setSecondaryInt(key, value);
    }

    @Override
    public void setSecondaryLong(int key, long value) {
        engine.setSecondaryLong(key, value);
    }

    @Override
    public void setOptionString(int key, String value) {
        engine.setOptionString(key, value);
    }

    public SdkPlayer(Context context, int type) {
        pictureCallback.debug("TTVideoEngine", "init, type:" + type + ", this:" + this + ", version:1.10.76.3");
        // The static refactorFlag is read at construction time, so a change through setIntValue
        // key 684 affects only players built after it; the engine receives this wrapper as its
        // last argument.
        if ((refactorFlag & 1) != 0) {
            this.engine = new NewVideoEngine(context, type, this);
        } else {
            this.engine = new LegacyVideoEngine(context, type, this);
        }

    }

    @Override
    public void setLongOption(int key, long value) {
        engine.setLongOption(key, value);
    }

    public static void setIntValue(int key, int value) {
        pictureCallback.debug("TTVideoEngine", "TTVideoEngine.setIntValue key=" + key + " value=" + value);
        // Keys 672, 674, 112, 676, 702, 684, 960 and 961 are handled here; every other key goes to
        // both DataLoaderManager and SessionLogger.
        if (key == 672) {
            pictureCallback.debug("TTVideoEngine", "do set static render type, value = " + value);
            GlobalConfig.getInstance().renderType = value;
        } else if (key == 674) {
            pictureCallback.debug("TTVideoEngine", "enable https for fetch");
            ActivitySettingsUpdater.httpsFetchFlag = value;
        } else if (key == 112) {
            // Positive values set stateCode to 2 and pass the value on; zero or negative set
            // stateCode to 1 and send 0. Example: 300 gives state 2 and sends 300, -5 gives state
            // 1 and sends 0.
            if (value > 0) {
                stateCode = 2;
                DataLoaderManager.getInstance().setIntValue(112, value);
            } else {
                stateCode = 1;
                DataLoaderManager.getInstance().setIntValue(112, 0);
            }
        } else if (key == 676) {
            SpeedPredictorManager.setPredictType(value);
        } else if (key == 702) {
            GlobalConfig.getInstance().logLevel = value;
            pictureCallback.info("TTVideoEngine", "set log level" + value);
        } else if (key == 684) {
            // Only players constructed after this call see the new flag.
            refactorFlag = value;
        } else if (key == 960) {
            option1015 = value;
            // The field keeps a copy while StaticOptions receives the value under 1015; key 961
            // below does the same for 1016.
            StaticOptions.setIntOption(1015, value);
        } else if (key == 961) {
            option1016 = value;
            StaticOptions.setIntOption(1016, value);
        } else {
            DataLoaderManager.getInstance().setIntValue(key, value);
            SessionLogger.setIntValue(key, value);
        }

    }

    public static void setLongValue(int key, long value) {
        // Key 217 is held in GlobalConfig and not sent to DataLoaderManager; every other key goes
        // only to DataLoaderManager.
        if (key == 217) {
            GlobalConfig.getInstance().longOptionValue = value;
        } else {
            DataLoaderManager.getInstance().setLongValue(key, value);
        }

    }

    public static void sendBusinessEvent(int key, String value) {
        NoticeSessionViewHolder.getInstance().getStrategy().businessEvent(key, value);
    }

    @Override
    public void setNamedString(String name, String value) {
        engine.setNamedString(name, value);
    }

    public static Resolution adjustInfo(cameraUnitClient model, Resolution resolution, int strategy) {
        // Delegates with a null SelectCallback, which only matters for strategy 3.
        return adjustWithStrategy(model, resolution, strategy, (SelectCallback)null);
    }

    public static long calcSizeWithMap(VideoModel videoModel, Resolution resolution, Map<Integer, String> params) {
        // Returns 0 when the model or resolution is null or no info is found; otherwise adds the
        // cached bytes of the video and audio infos, keyed by getValueStr(15). Example: 300000
        // video bytes and 50000 audio bytes give 350000.
        long size = 0L;
        if (videoModel != null && resolution != null) {
            VideoInfo videoInfo = videoModel.getVideoInfo(resolution, MediaType.VIDEO, params, false);
            if (videoInfo != null) {
                size = 0L + DataLoaderManager.getInstance().getCachedBytes(videoInfo.getValueStr(15));
            }

            // Audio is looked up even when video is missing, so audio bytes alone still count.
            VideoInfo audioInfo = videoModel.getVideoInfo(resolution, MediaType.AUDIO, params, true);
            if (audioInfo != null) {
                size += DataLoaderManager.getInstance().getCachedBytes(audioInfo.getValueStr(15));
            }
        }

        return size;
    }

    public SdkPlayer(Context context, int type, Map params) {
        pictureCallback.debug("TTVideoEngine", "init2, type:" + type + ", this:" + this + ", version:1.10.76.3");
        // A refactor_flag entry in params overrides the static flag for this player only; its
        // value must be an Integer or the cast throws. Example: static 0 with refactor_flag 1
        // gives the new engine.
        int flag = refactorFlag;
        if (params != null && params.containsKey("refactor_flag")) {
            flag = (Integer)params.get("refactor_flag");
        }

        if ((flag & 1) != 0) {
            pictureCallback.debug("TTVideoEngine", "use new engine");
            this.engine = new NewVideoEngine(context, type, params, this);
        } else {
            pictureCallback.debug("TTVideoEngine", "use legacy engine");
            this.engine = new LegacyVideoEngine(context, type, params, this);
        }

    }

    public static Resolution adjustWithStrategy(VideoModel videoModel, Resolution resolution, int strategy, SelectCallback callback) {
        // Every strategy starts from the default selection; strategies 1 to 3 refine it, and any
        // other value returns it unchanged.
        Resolution selected = ResolutionSelector.selectDefault(videoModel, resolution);
        double speed;
        switch(strategy) {
        case 1:
            selected = ResolutionSelector.selectByRule(videoModel, selected);
            break;
        case 2:
            selected = ResolutionSelector.selectByQuality(videoModel, selected);
            break;
        case 3:
            if (SpeedPredictorManager.predictor != null) {
                // bytes per second to kilobytes per second, computed in float
                speed = SpeedPredictorManager.predictor.getPredictSpeed() / 8.0F / 1024.0F;
            } else {
                // Without a predictor the speed is -1, passed to selectBySpeed as is.
                speed = -1.0D;
            }

            // The callback is used only by this branch.
            selected = ResolutionSelector.selectBySpeed(videoModel, selected, speed, callback);
        }

        return selected;
    }

    public static void setSpeedPredictParams(int predictorType, int updateIntervalMs, int option, int limit) {
        // Takes effect only while the net_speed plugin is available and no ABR predictor exists
        // yet; once one exists, further calls change nothing.
        if (PluginChecker.isAvailable("net_speed")) {
            if (SpeedPredictorManager.abrPredictor == null) {
                abrSpeedPredictType = predictorType;
                abrSpeedPredictOption = option;
                abrSpeedPredictLimit = limit;
                // stateCode is lifted from 0 to 1, and any other state is left alone.
                if (stateCode == 0) {
                    stateCode = 1;
                }

                // Zero or negative intervals leave both stored intervals as they were, yet the raw
                // value is still logged and passed to initAbrPredictor. Example: 0 keeps 500
                // stored and passes 0.
                if (updateIntervalMs > 0) {
                    abrSpeedPredictIntervalMs = updateIntervalMs;
                    abrSpeedPredictUpdateIntervalMs = updateIntervalMs;
                }

                pictureCallback.info("TTVideoEngine", "[ABR] abrSpeedPredictUpdateIntervalMs:" + updateIntervalMs);
                SpeedPredictorManager.initAbrPredictor(predictorType, updateIntervalMs);
            }
        }
    }
}
