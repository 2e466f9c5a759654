package com.ss.android.vesdk;

import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;

import com.ss.android.ttve.model.MVInfoBean;
import com.ss.android.vesdk.clipparam.VEClipSourceParam;
import com.ss.android.vesdk.clipparam.VEClipTimelineParam;
import com.ss.android.vesdk.filterparam.VEBaseFilterParam;
import com.ss.android.vesdk.filterparam.VECanvasFilterParam;
import com.ss.android.vesdk.filterparam.VETransitionFilterParam;
import com.ss.android.vesdk.runtime.b_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands for the VE SDK's native video editor, which can't be had here. The editor of one
 * workspace: it keeps the tracks, filters, preview settings and listeners it is given, and
 * answers from them, until it is destroyed. Nothing is decoded or rendered; while playing, the
 * position follows the clock.
 */
public class VEEditor {
    public enum State {
        IDLE,
        PREPARED,
        STARTED,
        PAUSED
    }

    public enum VIDEO_RATIO {
        VIDEO_OUT_RATIO_ORIGINAL
    }

    /**
     * How the preview fills its view: on a canvas of the editor's own size.
     */
    public enum SCALE_MODE {
        SCALE_MODE_CANVAS
    }

    /**
     * How a seek is done: while the user drags, or the last seek of a drag.
     */
    public enum SEEK_MODE {
        EDITOR_SEEK_FLAG_OnGoing,
        EDITOR_SEEK_FLAG_LastSeek
    }

    /**
     * Where the video stands in its view.
     */
    public enum VIDEO_GRAVITY {
        CENTER_IN_PARENT
    }

    /**
     * How the video is scaled into its view.
     */
    public enum VIDEO_SCALETYPE {
        CENTER
    }

    /**
     * Largest output width the editor renders at; 0 when none was set.
     */
    public static int optConfigWidth;

    public static void setOptConfig(int width) {
        optConfigWidth = width;
    }

    public final String workSpace;
    public final SurfaceView surfaceView;
    public final VEUserConfig userConfig;
    public State state = State.IDLE;
    public boolean autoPrepare = true;
    public int previewFps;
    public boolean loopPlay;
    public Looper messageHandlerLooper;
    public boolean simpleProcessor;
    public int pageMode;
    public int dldThreshold;
    public boolean dldEnabled;
    public boolean forceDetectFirstFrameByClip;
    public VEListener.FirstFrameListener firstFrameListener;
    public VEListener.VideoOutputListener videoOutputListener;
    public VEListener.ReleaseResourceListener releaseResourceListener;
    public VECommonCallback infoListener;
    public VECommonCallback errorListener;
    public VEListener.MVListener mvListener;
    /**
     * The native handle the editor was made for; 0 when none was given.
     */
    public long handle;
    public final b_2 resManager = new b_2();
    /**
     * The music-video template being edited; null while the editor edits no template.
     */
    public MVInfoBean mvInfo;
    /**
     * Indexed by track index; a deleted track leaves null, so the other indexes stay valid.
     */
    public final List<AudioTrack> audioTracks = new ArrayList<>();
    /**
     * Track filters, audio filters and effects by the index they were given; one count serves
     * them all.
     */
    public final Map<Integer, Filter> filters = new HashMap<>();
    public int nextFilterIndex;
    public final Map<Integer, String> infoStickers = new HashMap<>();
    public final Map<String, Float> colorFilterIntensities = new HashMap<>();
    /**
     * Keyed by "trackIndex:clipIndex".
     */
    public final Map<String, VEClipTimelineParam> clipTimelineParams = new HashMap<>();
    /**
     * Keyed by "trackType:trackIndex".
     */
    public final Map<String, Float> trackVolumes = new HashMap<>();
    /**
     * The position in milliseconds at the last seek, pause or play; while STARTED, the time
     * since playStartedAt is added to it.
     */
    public int position;
    public long playStartedAt;
    public int width;
    public int height;
    public int maxWidth;
    public int maxHeight;
    public int[] displayPos;
    public int backgroundColor;
    public SCALE_MODE scaleMode;
    public int editorMode;
    public boolean destroyVersion;
    public boolean highSpeedForSingle;
    public boolean bingoAlgorithmInited;

    /**
     * Returned for an index of a track, filter or sticker that the editor does not hold.
     */
    public static final int ERROR_INVALID_INDEX = -100;

    /**
     * One audio track: the part of its file that plays (trimIn to trimOut) and where that part
     * sits on the timeline (sequenceIn to sequenceOut), in milliseconds.
     */
    public static class AudioTrack {
        public String path;
        public int trimIn;
        public int trimOut;
        public int sequenceIn;
        public int sequenceOut;
        public boolean loop;
    }

    /**
     * A filter or effect the editor holds: what it is, the track it is on, and the range of the
     * timeline it covers.
     */
    public static class Filter {
        public String kind;
        public int trackType;
        public int trackIndex;
        public VEBaseFilterParam param;
        public String path;
        public byte[] data;
        public int start;
        public int end;
        public String tag;
    }

    public VEEditor(String workSpace) {
        this(workSpace, null, (VEUserConfig) null);
    }

    public VEEditor(String workSpace, SurfaceView surfaceView) {
        this(workSpace, surfaceView, (VEUserConfig) null);
    }

    public VEEditor(String workSpace, SurfaceView surfaceView, long handle) {
        this(workSpace, surfaceView, (VEUserConfig) null);
        this.handle = handle;
    }

    public VEEditor(String workSpace, VEUserConfig userConfig) {
        this(workSpace, null, userConfig);
    }

    public VEEditor(String workSpace, SurfaceView surfaceView, VEUserConfig userConfig) {
        this.workSpace = workSpace;
        this.surfaceView = surfaceView;
        this.userConfig = userConfig;
    }

    public State getState() {
        return state;
    }

    public void setAutoPrepare(boolean autoPrepare) {
        this.autoPrepare = autoPrepare;
    }

    public int setPreviewFps(int fps) {
        this.previewFps = fps;
        return 0;
    }

    public void setLoopPlay(boolean loop) {
        this.loopPlay = loop;
    }

    public void setMessageHandlerLooper(Looper looper) {
        this.messageHandlerLooper = looper;
    }

    public void enableSimpleProcessor(boolean enabled) {
        this.simpleProcessor = enabled;
    }

    public void setPageMode(int mode) {
        this.pageMode = mode;
    }

    public void setDldThrVal(int threshold) {
        this.dldThreshold = threshold;
    }

    public void setDldEnabled(boolean enabled) {
        this.dldEnabled = enabled;
    }

    public void setForceDetectForFirstFrameByClip(boolean force) {
        this.forceDetectFirstFrameByClip = force;
    }

    public void setFirstFrameListener(VEListener.FirstFrameListener listener) {
        this.firstFrameListener = listener;
    }

    public void setVideoOutputListener(VEListener.VideoOutputListener listener) {
        this.videoOutputListener = listener;
    }

    public void releaseEngineUnitResourceAsync(VEListener.ReleaseResourceListener listener) {
        this.releaseResourceListener = listener;
    }

    public void setOnInfoListener(VECommonCallback callback) {
        this.infoListener = callback;
    }

    public void setOnErrorListener(VECommonCallback callback) {
        this.errorListener = callback;
    }

    public void setListenerForMV(VEListener.MVListener listener) {
        this.mvListener = listener;
    }

    public b_2 getResManager() {
        return resManager;
    }

    public MVInfoBean getMVInfo() {
        return mvInfo;
    }

    public int prepare() {
        state = State.PREPARED;
        return 0;
    }

    public int play() {
        position = getCurPosition();
        playStartedAt = SystemClock.uptimeMillis();
        state = State.STARTED;
        return 0;
    }

    public int pause() {
        position = getCurPosition();
        state = State.PAUSED;
        return 0;
    }

    public int seek(int position, SEEK_MODE seekMode) {
        this.position = position;
        playStartedAt = SystemClock.uptimeMillis();
        return 0;
    }

    /**
     * While playing, the position runs with the clock up to the duration, or round again when
     * loop play is on.
     */
    public int getCurPosition() {
        if (state != State.STARTED) {
            return position;
        }
        int current = position + (int) (SystemClock.uptimeMillis() - playStartedAt);
        int duration = getDuration();
        if (duration > 0 && current >= duration) {
            current = loopPlay ? current % duration : duration;
        }
        return current;
    }

    /**
     * The end of the last track on the timeline, in milliseconds.
     */
    public int getDuration() {
        int duration = 0;
        for (AudioTrack track : audioTracks) {
            if (track != null && track.sequenceOut > duration) {
                duration = track.sequenceOut;
            }
        }
        for (List<VideoClip> track : videoTracks) {
            for (VideoClip clip : track) {
                if (clip.sequenceOut > duration) {
                    duration = clip.sequenceOut;
                }
            }
        }
        return duration;
    }

    /**
     * This editor renders no time effect, so its timeline and the original one are the same.
     */
    public int mapTimeEffectDurationToOriginalDuration(int duration) {
        return duration;
    }

    public int mapTimeEffectPositionToOriginalPosition(int position) {
        return position;
    }

    public int mapOriginalPositionToTimeEffectPosition(int position) {
        return position;
    }

    /**
     * Keeps the model; only playback stops, at the position reached.
     */
    public void releaseEngine() {
        position = getCurPosition();
        state = State.IDLE;
    }

    /**
     * No frames are fetched by this editor, so there is nothing to cancel.
     */
    public int cancelGetVideoFrames() {
        return 0;
    }

    public int initBingoAlgorithm() {
        bingoAlgorithmInited = true;
        return 0;
    }

    public int addAudioTrack(String path, int trimIn, int trimOut, boolean loop) {
        return addAudioTrack(path, trimIn, trimOut, 0, trimOut - trimIn, loop);
    }

    public int addAudioTrack(String path, int trimIn, int trimOut, int sequenceIn, int sequenceOut, boolean loop) {
        AudioTrack track = new AudioTrack();
        track.path = path;
        audioTracks.add(track);
        int trackIndex = audioTracks.size() - 1;
        updateAudioTrack(trackIndex, trimIn, trimOut, sequenceIn, sequenceOut, loop);
        return trackIndex;
    }

    public int updateAudioTrack(int trackIndex, int trimIn, int trimOut, boolean loop) {
        AudioTrack track = getAudioTrack(trackIndex);
        if (track == null) {
            return ERROR_INVALID_INDEX;
        }
        int sequenceOut = track.sequenceIn + trimOut - trimIn;
        return updateAudioTrack(trackIndex, trimIn, trimOut, track.sequenceIn, sequenceOut, loop);
    }

    public int updateAudioTrack(int trackIndex, int trimIn, int trimOut, int sequenceIn, int sequenceOut,
            boolean loop) {
        AudioTrack track = getAudioTrack(trackIndex);
        if (track == null) {
            return ERROR_INVALID_INDEX;
        }
        track.trimIn = trimIn;
        track.trimOut = trimOut;
        track.sequenceIn = sequenceIn;
        track.sequenceOut = sequenceOut;
        track.loop = loop;
        return 0;
    }

    public int deleteAudioTrack(int trackIndex) {
        if (getAudioTrack(trackIndex) == null) {
            return ERROR_INVALID_INDEX;
        }
        audioTracks.set(trackIndex, null);
        return 0;
    }

    private AudioTrack getAudioTrack(int trackIndex) {
        return trackIndex >= 0 && trackIndex < audioTracks.size() ? audioTracks.get(trackIndex) : null;
    }

    public boolean setVolume(int trackIndex, int trackType, float volume) {
        trackVolumes.put(trackType + ":" + trackIndex, volume);
        return true;
    }

    public int addTrackFilter(int trackType, int trackIndex, VEBaseFilterParam param) {
        return addTrackFilter(trackType, trackIndex, param, 0, -1);
    }

    /**
     * An end of -1 runs the filter to the end of the track.
     */
    public int addTrackFilter(int trackType, int trackIndex, VEBaseFilterParam param, int start, int end) {
        Filter filter = newFilter("track", trackType, trackIndex, start, end);
        filter.param = param;
        return keepFilter(filter);
    }

    public int updateTrackFilterParam(int filterIndex, VEBaseFilterParam param) {
        Filter filter = filters.get(filterIndex);
        if (filter == null) {
            return ERROR_INVALID_INDEX;
        }
        filter.param = param;
        return 0;
    }

    public int updateTrackFilterTime(int filterIndex, int start, int end) {
        Filter filter = filters.get(filterIndex);
        if (filter == null) {
            return ERROR_INVALID_INDEX;
        }
        filter.start = start;
        filter.end = end;
        return 0;
    }

    public int deleteFilters(int[] filterIndexes) {
        return removeFilters(filterIndexes);
    }

    public int addAudioCommonFilter(int trackIndex, int trackType, String path, byte[] data, int start, int end,
            VEListener.ResultCallback listener) {
        Filter filter = newFilter("audio", trackType, trackIndex, start, end);
        filter.path = path;
        filter.data = data;
        int filterIndex = keepFilter(filter);
        if (listener != null) {
            listener.onDone(0);
        }
        return filterIndex;
    }

    /**
     * Gives the audio filter filterIndex on the track a new file and data.
     */
    public int enableAudioCommonFilter(int trackIndex, int trackType, String path, byte[] data, int filterIndex,
            VEListener.ResultCallback listener) {
        Filter filter = filters.get(filterIndex);
        int result = ERROR_INVALID_INDEX;
        if (filter != null && filter.trackIndex == trackIndex && filter.trackType == trackType) {
            filter.path = path;
            filter.data = data;
            result = 0;
        }
        if (listener != null) {
            listener.onDone(result);
        }
        return result;
    }

    public int deleteAudioFilters(int[] filterIndexes) {
        return removeFilters(filterIndexes);
    }

    /**
     * Drops every audio filter on the track.
     */
    public int disableAudioEffect(int trackIndex, int trackType) {
        List<Integer> dropped = new ArrayList<>();
        for (Map.Entry<Integer, Filter> entry : filters.entrySet()) {
            Filter filter = entry.getValue();
            if ("audio".equals(filter.kind) && filter.trackIndex == trackIndex && filter.trackType == trackType) {
                dropped.add(entry.getKey());
            }
        }
        for (Integer filterIndex : dropped) {
            filters.remove(filterIndex);
        }
        return 0;
    }

    /**
     * One effect per path, each on the track, range and tag at the same place in the arrays.
     */
    public int[] addFilterEffectsWithTag(int[] trackIndexes, int[] trackTypes, String[] paths, int[] starts,
            int[] ends, String[] tags) {
        int[] effectIndexes = new int[paths.length];
        for (int i = 0; i < paths.length; i++) {
            Filter filter = newFilter("effect", trackTypes[i], trackIndexes[i], starts[i], ends[i]);
            filter.path = paths[i];
            filter.tag = tags[i];
            effectIndexes[i] = keepFilter(filter);
        }
        return effectIndexes;
    }

    public int enableFilterEffectWithTag(int effectIndex, String path, int start, int end, String tag) {
        Filter filter = filters.get(effectIndex);
        if (filter == null) {
            return ERROR_INVALID_INDEX;
        }
        filter.path = path;
        filter.start = start;
        filter.end = end;
        filter.tag = tag;
        return 0;
    }

    public int deleteFilterEffects(int[] effectIndexes) {
        return removeFilters(effectIndexes);
    }

    public int[] addCherEffect(int start, int end, VECherEffectParam param) {
        Filter filter = newFilter("cher", 0, 0, start, end);
        return new int[]{keepFilter(filter)};
    }

    public int addTimeEffect(int trackIndex, int trackType, VEBaseFilterParam param) {
        Filter filter = newFilter("time", trackType, trackIndex, 0, -1);
        filter.param = param;
        return keepFilter(filter);
    }

    public int deleteTimeEffect(int effectIndex) {
        return removeFilters(new int[]{effectIndex});
    }

    private Filter newFilter(String kind, int trackType, int trackIndex, int start, int end) {
        Filter filter = new Filter();
        filter.kind = kind;
        filter.trackType = trackType;
        filter.trackIndex = trackIndex;
        filter.start = start;
        filter.end = end;
        return filter;
    }

    private int keepFilter(Filter filter) {
        int filterIndex = nextFilterIndex++;
        filters.put(filterIndex, filter);
        return filterIndex;
    }

    /**
     * Drops each index held; any index not held makes the result ERROR_INVALID_INDEX.
     */
    private int removeFilters(int[] filterIndexes) {
        int result = 0;
        for (int filterIndex : filterIndexes) {
            if (filters.remove(filterIndex) == null) {
                result = ERROR_INVALID_INDEX;
            }
        }
        return result;
    }

    public int removeInfoSticker(int stickerIndex) {
        stickers.remove(stickerIndex);
        return infoStickers.remove(stickerIndex) != null ? 0 : ERROR_INVALID_INDEX;
    }

    public int setColorFilter(String path, float intensity) {
        colorFilterIntensities.put(path, intensity);
        return 0;
    }

    public int setColorFilterNew(String path, float intensity) {
        return setColorFilter(path, intensity);
    }

    /**
     * 0 for a filter the editor was never given.
     */
    public float getColorFilterIntensity(String path) {
        Float intensity = colorFilterIntensities.get(path);
        return intensity != null ? intensity : 0f;
    }

    public int updateClipsTimelineParam(int trackIndex, int[] clipIndexes, VEClipTimelineParam[] params) {
        for (int i = 0; i < clipIndexes.length; i++) {
            clipTimelineParams.put(trackIndex + ":" + clipIndexes[i], params[i]);
        }
        return 0;
    }

    public void setDisplayPos(int x, int y, int width, int height) {
        this.displayPos = new int[]{x, y, width, height};
    }

    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
    }

    public void setWidthHeight(int width, int height) {
        this.width = width;
        this.height = height;
        resManager.j = height;
    }

    public void setMaxWidthHeight(int maxWidth, int maxHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    public VESize getInitSize() {
        return new VESize(width, height);
    }

    public int setScaleMode(SCALE_MODE scaleMode) {
        this.scaleMode = scaleMode;
        return 0;
    }

    public void setEditorMode(int mode) {
        this.editorMode = mode;
    }

    public int setDestroyVersion(boolean enabled) {
        this.destroyVersion = enabled;
        return 0;
    }

    public void enableHighSpeedForSingle(boolean enabled) {
        this.highSpeedForSingle = enabled;
    }

    /**
     * One clip of a video track: its file, the part of it that plays, where that part sits on the
     * timeline, in milliseconds, and how it sounds.
     */
    public static class VideoClip {
        public String path;
        public int trimIn;
        public int trimOut;
        public int sequenceIn;
        public int sequenceOut;
        public float volume = 1f;
        public VECanvasFilterParam canvas;
        public boolean reservePitch;
        public VETransitionFilterParam transition;
        public int layer;
    }

    /**
     * A text or info sticker: its content and how it is shown.
     */
    public static class Sticker {
        public String json;
        public float scale = 1f;
        public boolean flipX;
        public boolean flipY;
        public int start;
        public int end = -1;
        public float alpha = 1f;
        public float x;
        public float y;
        public float rotation;
        public int layer;
        public boolean animLoop;
        public String inAnim;
        public int inAnimDuration;
        public String outAnim;
        public int outAnimDuration;
    }

    /**
     * Indexed by video track index; the main track, made by initWithCanvas, is track 0.
     */
    public final List<List<VideoClip>> videoTracks = new ArrayList<>();
    public final Map<Integer, Sticker> stickers = new HashMap<>();
    public int nextStickerIndex;
    /**
     * Keyed by "trackType:trackIndex".
     */
    public final Map<String, Integer> trackDurationTypes = new HashMap<>();
    /**
     * Key frame JSON by filter index, then by time.
     */
    public final Map<Integer, Map<Integer, String>> keyFrameParams = new HashMap<>();
    public boolean colorAndHdrFilterInited;
    public VIDEO_RATIO videoRatio;
    public VIDEO_GRAVITY videoGravity;
    public VIDEO_SCALETYPE videoScaleType;

    /**
     * Makes the main video track of the clips given, one index per clip: each plays its file from
     * start to end, one after the other, on its canvas. The transitions and gif rotations are not
     * kept.
     */
    public int initWithCanvas(String[] paths, int[] trimIns, int[] trimOuts, String[] transitions,
                              String[] gifRotates, int[] gifRotateStarts, int[] gifRotateDurations, float[] volumes,
                              VECanvasFilterParam[] canvases, VIDEO_RATIO ratio, VIDEO_GRAVITY gravity,
                              VIDEO_SCALETYPE scaleType) {
        List<VideoClip> mainTrack = new ArrayList<>();
        int sequence = 0;
        for (int i = 0; i < paths.length; i++) {
            VideoClip clip = new VideoClip();
            clip.path = paths[i];
            clip.trimIn = trimIns[i];
            clip.trimOut = trimOuts[i];
            clip.sequenceIn = sequence;
            sequence += Math.max(0, trimOuts[i] - trimIns[i]);
            clip.sequenceOut = sequence;
            clip.volume = volumes[i];
            clip.canvas = canvases[i];
            mainTrack.add(clip);
        }
        videoTracks.clear();
        videoTracks.add(mainTrack);
        videoRatio = ratio;
        videoGravity = gravity;
        videoScaleType = scaleType;
        return 0;
    }

    /**
     * Makes the main video track of the files given, one clip per file, each played whole (the
     * files are not read, so no trim is known). The transitions and effects are not kept.
     */
    public int init(String[] paths, String[] transitions, String[] effects, VIDEO_RATIO ratio) {
        return init2(paths, null, null, transitions, effects, null, null, null, null, null, ratio);
    }

    /**
     * As init, with each clip on the layer given for it; the effects, their params and the
     * rotations are not kept.
     */
    public int init2(String[] paths, int[] clipIndexes, int[] clipLayers, String[] transitions, String[] effects,
                     int[] effectIndexes, int[] effectLayers, float[] effectParams, float[] effectParams2,
                     ROTATE_DEGREE[] rotates, VIDEO_RATIO ratio) {
        List<VideoClip> mainTrack = new ArrayList<>();
        for (int i = 0; i < paths.length; i++) {
            VideoClip clip = new VideoClip();
            clip.path = paths[i];
            clip.layer = clipLayers != null && i < clipLayers.length ? clipLayers[i] : 0;
            mainTrack.add(clip);
        }
        videoTracks.clear();
        videoTracks.add(mainTrack);
        videoRatio = ratio;
        return 0;
    }

    public int initColorAndHDRFilter() {
        colorAndHdrFilterInited = true;
        return 0;
    }

    public int setTrackDurationType(int trackType, int trackIndex, int durationType) {
        trackDurationTypes.put(trackType + ":" + trackIndex, durationType);
        return 0;
    }

    /**
     * Adds a video track of one clip over the main track; returns the new track's index.
     */
    public int addExternalVideoTrack(String path, int trimIn, int trimOut, int sequenceIn, int sequenceOut, int layer) {
        VideoClip clip = new VideoClip();
        clip.path = path;
        clip.trimIn = trimIn;
        clip.trimOut = trimOut;
        clip.sequenceIn = sequenceIn;
        clip.sequenceOut = sequenceOut;
        clip.layer = layer;
        List<VideoClip> track = new ArrayList<>();
        track.add(clip);
        videoTracks.add(track);
        return videoTracks.size() - 1;
    }

    private VideoClip videoClip(int trackIndex, int clipIndex) {
        if (trackIndex < 0 || trackIndex >= videoTracks.size()) {
            return null;
        }
        List<VideoClip> track = videoTracks.get(trackIndex);
        return clipIndex >= 0 && clipIndex < track.size() ? track.get(clipIndex) : null;
    }

    public int updateClipSourceParam(int trackIndex, int[] clipIndexes, VEClipSourceParam[] params) {
        int result = 0;
        for (int i = 0; i < clipIndexes.length; i++) {
            VideoClip clip = videoClip(trackIndex, clipIndexes[i]);
            if (clip == null) {
                result = ERROR_INVALID_INDEX;
            } else if (params[i] != null) {
                clip.path = params[i].clipFilePath;
            }
        }
        return result;
    }

    public int setClipReservePitch(int trackType, int trackIndex, int clipIndex, boolean reservePitch) {
        VideoClip clip = videoClip(trackIndex, clipIndex);
        if (clip == null) {
            return ERROR_INVALID_INDEX;
        }
        clip.reservePitch = reservePitch;
        return 0;
    }

    /**
     * The transition from the clip of the main track at clipIndex to the next one.
     */
    public int changeTransitionAt(int clipIndex, VETransitionFilterParam param) {
        VideoClip clip = videoClip(0, clipIndex);
        if (clip == null) {
            return ERROR_INVALID_INDEX;
        }
        clip.transition = param;
        return 0;
    }

    /**
     * Sets the param of a filter put on a clip; the clip index is the one the filter was added for.
     */
    public int updateTrackClipFilter(int clipIndex, int filterIndex, VEBaseFilterParam param) {
        return updateTrackFilterParam(filterIndex, param);
    }

    public int setKeyFrameParam(int filterIndex, int clipIndex, int time, String param) {
        if (!filters.containsKey(filterIndex)) {
            return ERROR_INVALID_INDEX;
        }
        Map<Integer, String> frames = keyFrameParams.get(filterIndex);
        if (frames == null) {
            frames = new HashMap<>();
            keyFrameParams.put(filterIndex, frames);
        }
        frames.put(time, param);
        return 0;
    }

    /**
     * Nothing is rendered, so there is no frame to draw again.
     */
    public int refreshCurrentFrame() {
        return 0;
    }

    public int addTextSticker(String json) {
        Sticker sticker = new Sticker();
        sticker.json = json;
        int index = nextStickerIndex++;
        stickers.put(index, sticker);
        infoStickers.put(index, json);
        return index;
    }

    public int updateTextSticker(int index, String json) {
        Sticker sticker = stickers.get(index);
        if (sticker == null) {
            return ERROR_INVALID_INDEX;
        }
        sticker.json = json;
        infoStickers.put(index, json);
        return 0;
    }

    public int setStickerAnimation(int index, boolean loop, String inAnim, int inDuration, String outAnim, int outDuration) {
        Sticker sticker = stickers.get(index);
        if (sticker == null) {
            return ERROR_INVALID_INDEX;
        }
        sticker.animLoop = loop;
        sticker.inAnim = inAnim;
        sticker.inAnimDuration = inDuration;
        sticker.outAnim = outAnim;
        sticker.outAnimDuration = outDuration;
        return 0;
    }

    /**
     * Scales the sticker by the factor given, on top of its scale so far.
     */
    public int setInfoStickerScale(int index, float scale) {
        Sticker sticker = stickers.get(index);
        if (sticker == null) {
            return ERROR_INVALID_INDEX;
        }
        sticker.scale *= scale;
        return 0;
    }

    public int setInfoStickerFlip(int index, boolean flipX, boolean flipY) {
        Sticker sticker = stickers.get(index);
        if (sticker == null) {
            return ERROR_INVALID_INDEX;
        }
        sticker.flipX = flipX;
        sticker.flipY = flipY;
        return 0;
    }

    public int setInfoStickerTime(int index, int start, int end) {
        Sticker sticker = stickers.get(index);
        if (sticker == null) {
            return ERROR_INVALID_INDEX;
        }
        sticker.start = start;
        sticker.end = end;
        return 0;
    }

    public int setInfoStickerAlpha(int index, float alpha) {
        Sticker sticker = stickers.get(index);
        if (sticker == null) {
            return ERROR_INVALID_INDEX;
        }
        sticker.alpha = alpha;
        return 0;
    }

    /**
     * Writes the sticker's x and y into the first two places of position.
     */
    public int getInfoStickerPosition(int index, float[] position) {
        Sticker sticker = stickers.get(index);
        if (sticker == null) {
            return ERROR_INVALID_INDEX;
        }
        position[0] = sticker.x;
        position[1] = sticker.y;
        return 0;
    }

    public int setInfoStickerPosition(int index, float x, float y) {
        Sticker sticker = stickers.get(index);
        if (sticker == null) {
            return ERROR_INVALID_INDEX;
        }
        sticker.x = x;
        sticker.y = y;
        return 0;
    }

    public int setInfoStickerRotation(int index, float rotation) {
        Sticker sticker = stickers.get(index);
        if (sticker == null) {
            return ERROR_INVALID_INDEX;
        }
        sticker.rotation = rotation;
        return 0;
    }

    public int setInfoStickerLayer(int index, int layer) {
        Sticker sticker = stickers.get(index);
        if (sticker == null) {
            return ERROR_INVALID_INDEX;
        }
        sticker.layer = layer;
        return 0;
    }

    public void destroy() {
        state = State.IDLE;
        firstFrameListener = null;
        videoOutputListener = null;
        releaseResourceListener = null;
        infoListener = null;
        errorListener = null;
        mvListener = null;
    }
}
