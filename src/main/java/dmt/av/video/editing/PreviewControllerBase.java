/*
 * Drives the preview editor of an editing page. startPreview builds an editor on a surface and
 * attaches it to editorApi, and the update, effect, filter, audio and music methods then act on
 * that attached api. Most of them read editorApi.api and return at once while it is null, so calls
 * made before startPreview change only local state. What they add is tracked by the indexes the
 * editor returns (the ops' index fields, musicTrackIndex, audioFilterIndexes), which later calls
 * use to remove or re-enable it. Optional live datas, when set, are told of time effect, filter
 * and audio effect changes.
 */
package dmt.av.video.editing;

import android.content.Context;
import android.view.SurfaceView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.creativex.editor.preview.EditPreviewParams;
import com.bytedance.creativex.editor.preview.IAudioEffectParam;
import com.bytedance.creativex.editor.preview.InputView;
import com.ss.android.ugc.asve.editor.EditorApi;
import com.ss.android.ugc.asve.editor.EditorFactory;
import com.ss.android.ugc.asve.editor.EditorProxy;
import com.ss.android.ugc.asve.editor.EditorType;
import com.ss.android.ugc.asve.editor.VeEditorFactory;
import com.ss.android.ugc.asve.editor.VideoEditor;
import com.ss.android.ugc.aweme.effect.EffectPointModel;
import com.ss.android.ugc.aweme.effect.MultiSegmentPropExtra;
import com.ss.android.ugc.aweme.filter.FilterBean;
import com.ss.android.ugc.aweme.filter.repository.api.FilterRepository;
import com.ss.android.ugc.aweme.filter.repository.internal.utils.FilterIntensityUtils;
import com.ss.android.ugc.aweme.services.video.VideoInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import dmt.av.video.AudioEffectOp;
import dmt.av.video.NormalEffectOp;
import dmt.av.video.TimeEffectOp;
import dmt.av.video.TrackUpdateOp;
import dmt.av.video.VEEditorAutoStartStopArbiter;
import dmt.av.video.VEPreviewMusicParams;
import dmt.av.video.VideoDataOp;
import dmt.av.video.VideoUpdateOp;
import dmt.av.video.edit.PlayerStateNotifier;

import kotlin.Metadata;

/**
 * The default editing logic of a preview: it sets up the editor on the preview surface and puts
 * the page's effects, filters, music and playback changes on it. Before the surface is set up the
 * changes find no editor and are dropped.
 */
@Metadata
public class PreviewControllerBase {
    public final EditorOptions options;
    public final ScheduledExecutorService executor;
    private final VideoEditor editorApi = new VideoEditor();
    /**
     * The arbiter wraps the same editorApi the page's changes go to, so auto start and stop
     * requests pause or resume that editor.
     */
    private final VEEditorAutoStartStopArbiter arbiter = new VEEditorAutoStartStopArbiter(editorApi);
    private PlayerStateNotifier.Listener stateListener;
    private MutableLiveData<IAudioEffectParam> audioEffectLive;
    /**
     * Effect points recorded by changeNormalEffect; setEffectPoints swaps the whole list, and
     * later records go to the new one.
     */
    private ArrayList<EffectPointModel> effectPoints = new ArrayList<>();
    private MutableLiveData<Boolean> filterEnabledLive;
    private MutableLiveData<TimeEffectOp> timeEffectChangeLive;
    private FilterRepository filterRepository;
    private MutableLiveData<VideoUpdateOp> videoLive;
    private MultiSegmentPropExtra multiSegmentPropInfo;
    /**
     * Track index of the music added by changeMusic, -1 while none is on.
     */
    private int musicTrackIndex = -1;
    /**
     * Editor indexes of the audio filters the last changeAudioEffect added, kept so the next call
     * can delete them all together.
     */
    private final List<Integer> audioFilterIndexes = new ArrayList<>();

    public PreviewControllerBase(EditorOptions options, ScheduledExecutorService executor) {
        this.options = options;
        this.executor = executor;
    }

    public final VideoEditor getEditorApi() {
        return editorApi;
    }

    public final VEEditorAutoStartStopArbiter getArbiter() {
        return arbiter;
    }

    /**
     * Makes the editor of the preview on surfaceView, in the params' work folder (reusing the
     * params' native editor when one is given); returns 0.
     */
    public int startPreview(Context context, InputView creationInput, SurfaceView surfaceView, LifecycleOwner callback) {
        // Only an EditPreviewParams carries a workspace and a native editor handle; any other
        // input uses the app's files folder and handle 0.
        EditPreviewParams params = creationInput instanceof EditPreviewParams ? (EditPreviewParams) creationInput : null;
        String workspace = params != null && params.getWorkspace() != null ? params.getWorkspace() : context.getFilesDir().getPath();
        long handler = params != null ? params.getEditorHandler() : 0;
        EditorApi api = new VeEditorFactory().createEditor(surfaceView,
                new EditorFactory.EditorParams(EditorType.VEEditorTYPE, workspace, handler, null, false));
        api.setLoopPlay(options.loopEnabled);
        // Only an EditorProxy exposes stateListeners; with any other editor the page's state
        // listener is never called.
        if (api instanceof EditorProxy) {
            ((EditorProxy) api).stateListeners.add(new EditorApi.EditorStateListener() {
                @Override
                public void onStateChanged(int state) {
                    // The field is read on each state change, so a listener set with
                    // setStateListener after startPreview still gets the states.
                    PlayerStateNotifier.Listener listener = stateListener;
                    if (listener != null) {
                        listener.onStateChanged(state);
                    }
                }
            });
        }
        // After attaching, the api is visible as editorApi.api; until then the null checks in the
        // methods below drop their calls.
        editorApi.attach(api);
        return 0;
    }

    public void initialize(FragmentActivity activity, EditPreviewParams params, SurfaceView surfaceView, LifecycleOwner owner) {
        // Same as startPreview with the activity as context; the result is not used.
        startPreview(activity, params, surfaceView, owner);
    }

    public void setUp() {
        EditorApi api = editorApi.api;
        if (api != null) {
            api.prepare();
        }
    }

    public void setAutoPlay(boolean autoPlay) {
        arbiter.enableAutoStart(autoPlay);
    }

    public void initMultiSegmentClips(MultiSegmentPropExtra info) {
        multiSegmentPropInfo = info;
    }

    public void updateVideo(VideoUpdateOp op) {
        // Types other than PLAY, PAUSE and SEEK do nothing. These go to the VideoEditor wrapper
        // itself, not through its api field.
        switch (op.getType()) {
            case VideoUpdateOp.PLAY:
                editorApi.resume();
                break;
            case VideoUpdateOp.PAUSE:
                editorApi.pause();
                break;
            case VideoUpdateOp.SEEK:
                editorApi.seekTo(op.getPosition());
                break;
            default:
                break;
        }
    }

    public void updateTrack(TrackUpdateOp op) {
        EditorApi api = editorApi.api;
        if (api != null) {
            api.setVolume(op.getTrackIndex(), op.getTrackType(), op.getVolume());
        }
    }

    public void updateVideoInfo(VideoInfo info) {
        EditorApi api = editorApi.api;
        if (api != null) {
            api.setWidthHeight(info.width, info.height);
        }
    }

    public void updateVideoData(VideoDataOp op) {
        EditorApi api = editorApi.api;
        if (api != null) {
            api.updateClipsTimelineParam(op.getTrackIndex(), op.getClipIndexes(), op.getParams());
        }
    }

    /**
     * Records the effect among the video's effect points.
     */
    public void changeNormalEffect(NormalEffectOp op) {
        // Only records the point; the effect reaches the editor through applyNormalEffect or
        // updateNormalEffect.
        effectPoints.add(new EffectPointModel(op.getPath(), op.getStartTime(), op.getEndTime()));
    }

    /**
     * Puts the effect on the video track from position to its end.
     */
    public void applyNormalEffect(NormalEffectOp op, int position) {
        EditorApi api = editorApi.api;
        if (api != null) {
            // Single-element arrays add one effect, with both leading index arrays at 0, from
            // position to the op's end time: position 1500 with end 4000 covers 1500 to 4000 ms,
            // and the op's start time is not used.
            int[] indexes = api.addFilterEffectsWithTag(new int[]{0}, new int[]{0}, new String[]{op.getPath()},
                    new int[]{position}, new int[]{op.getEndTime()}, new String[]{op.getTag()});
            // Storing the returned index lets updateNormalEffect re-enable this effect instead of
            // adding it again.
            op.setIndex(indexes[0]);
        }
    }

    public void updateNormalEffect(NormalEffectOp op) {
        EditorApi api = editorApi.api;
        if (api == null) {
            return;
        }
        // An applied op (index 0 or above) is re-enabled over its own start and end; one never
        // applied is added from its start time.
        if (op.getIndex() >= 0) {
            api.enableFilterEffectWithTag(op.getIndex(), op.getPath(), op.getStartTime(), op.getEndTime(), op.getTag());
        } else {
            applyNormalEffect(op, op.getStartTime());
        }
    }

    public void changeTimeEffect(TimeEffectOp current, TimeEffectOp previous) {
        if (timeEffectChangeLive != null) {
            // Only hands the current op to the live data; the editor is not touched here,
            // applyTimeEffect does that.
            timeEffectChangeLive.setValue(current);
        }
    }

    /**
     * Takes the previous time effect off, puts the current one on and plays on from position.
     */
    public void applyTimeEffect(TimeEffectOp current, TimeEffectOp previous, int position) {
        EditorApi api = editorApi.api;
        if (api == null) {
            return;
        }
        // The previous effect is removed only when it is a different op and was applied, so
        // passing the same op twice keeps its effect; index -1 lets it be applied again later.
        if (previous != current && previous.getIndex() >= 0) {
            api.deleteTimeEffect(previous.getIndex());
            previous.setIndex(-1);
        }
        // A null param means no time effect, so after the removal nothing is added; an op that
        // already has an index is not added twice.
        if (current.getParam() != null && current.getIndex() < 0) {
            current.setIndex(api.addTimeEffect(0, 0, current.getParam()));
        }
        // The seek runs even when nothing changed, so playback always goes on from position.
        editorApi.seekTo(position);
    }

    /**
     * The intensity the editor shows the filter folder at; 0 for one it was never given.
     */
    public float getDefaultIntensity(String filterFolder) {
        EditorApi api = editorApi.api;
        // Without an editor there is nothing to ask, so the result is 0.
        return api != null ? api.getColorFilterIntensity(filterFolder) : 0f;
    }

    /**
     * Puts the filter on the preview at its stored intensity (the editor's, when none is stored),
     * and redraws at once when asked. A null bean takes the filter off.
     */
    public void applyFilter(FilterBean bean, boolean immediately) {
        EditorApi api = editorApi.api;
        if (api == null) {
            return;
        }
        // A null bean, or one without a folder, becomes the empty folder, which the live data
        // below reports as filter off.
        String folder = bean != null && bean.getFilterFolder() != null ? bean.getFilterFolder() : "";
        float intensity = bean != null ? FilterIntensityUtils.getStoredIntensity(bean) : 0f;
        // A stored intensity of 0, which includes the null-bean case, falls back to the editor's
        // intensity for the folder.
        if (intensity == 0f) {
            intensity = getDefaultIntensity(folder);
        }
        api.setColorFilter(folder, intensity);
        if (filterEnabledLive != null) {
            // True for any non-empty folder, false for the empty one.
            filterEnabledLive.setValue(!folder.isEmpty());
        }
        if (immediately) {
            // Without this redraw the new filter shows only at the editor's next refresh.
            editorApi.refresh();
        }
    }

    /**
     * Puts a filter set from outside the panel on at once; returns its folder.
     */
    public String setFilter(FilterBean bean, String extra) {
        applyFilter(bean, true);
        // The folder is returned even when there was no editor and nothing was applied; it is
        // empty for a null bean.
        return bean != null && bean.getFilterFolder() != null ? bean.getFilterFolder() : "";
    }

    /**
     * Replaces the audio effects on the video track with those of effect (none when it is off). An
     * effect without an end runs to maxDuration.
     */
    public void changeAudioEffect(AudioEffectOp previous, AudioEffectOp effect, int maxDuration) {
        EditorApi api = editorApi.api;
        if (api == null) {
            return;
        }
        // Every filter the last call added is deleted in one batch before any new one is added.
        if (!audioFilterIndexes.isEmpty()) {
            // The stored indexes are copied into an int array for the editor's batch delete.
            int[] indexes = new int[audioFilterIndexes.size()];
            for (int i = 0; i < indexes.length; i++) {
                indexes[i] = audioFilterIndexes.get(i);
            }
            api.deleteAudioFilters(indexes);
            audioFilterIndexes.clear();
        }
        // A disabled op therefore only clears the old filters.
        if (!effect.getEnabled()) {
            return;
        }
        for (IAudioEffectParam param : effect.getParams()) {
            // An end at or before the start counts as no end: start 2000 and end 0 with
            // maxDuration 15000 runs from 2000 to 15000 ms.
            int end = param.getEndTime() > param.getStartTime() ? param.getEndTime() : maxDuration;
            // Each returned index is kept for deletion on the next call; the live data is set once
            // per param, so its value ends as the last one.
            audioFilterIndexes.add(api.addAudioCommonFilter(0, 0, param.getPath(), null, param.getStartTime(), end, null));
            if (audioEffectLive != null) {
                audioEffectLive.setValue(param);
            }
        }
    }

    /**
     * Replaces the preview's music track; null path takes the music off. False when there is no
     * editor yet or the editor refused the track.
     */
    public boolean changeMusic(VEPreviewMusicParams params) {
        EditorApi api = editorApi.api;
        if (api == null) {
            return false;
        }
        // The old music track is deleted first, so at most one track added here is on the editor.
        if (musicTrackIndex >= 0) {
            api.deleteAudioTrack(musicTrackIndex);
            musicTrackIndex = -1;
        }
        // With a null path the call returns true right after the removal: taking the music off
        // counts as success.
        if (params.getPath() == null) {
            return true;
        }
        // The preview length is previewDuration when positive, else duration: startTime 3000,
        // duration 10000 and previewDuration 0 take the file from 3000 to 13000 ms with length
        // 10000.
        int length = params.getPreviewDuration() > 0 ? params.getPreviewDuration() : params.getDuration();
        musicTrackIndex = api.addAudioTrack(params.getPath(), params.getStartTime(), params.getStartTime() + params.getDuration(),
                0, length, params.getLoop());
        // A negative index from the editor means it refused the track; it stays stored, so the
        // next call deletes nothing.
        return musicTrackIndex >= 0;
    }

    public void bindVideoLive(MutableLiveData<VideoUpdateOp> videoLive) {
        this.videoLive = videoLive;
    }

    public PlayerStateNotifier.Listener getStateListener() {
        return stateListener;
    }

    public void setStateListener(PlayerStateNotifier.Listener stateListener) {
        this.stateListener = stateListener;
    }

    public MutableLiveData<IAudioEffectParam> getAudioEffectLive() {
        return audioEffectLive;
    }

    public void setAudioEffectLive(MutableLiveData<IAudioEffectParam> audioEffectLive) {
        this.audioEffectLive = audioEffectLive;
    }

    public ArrayList<EffectPointModel> getEffectPoints() {
        return effectPoints;
    }

    public void setEffectPoints(ArrayList<EffectPointModel> effectPoints) {
        this.effectPoints = effectPoints;
    }

    public MutableLiveData<Boolean> getFilterEnabledLive() {
        return filterEnabledLive;
    }

    public void setFilterEnabledLive(MutableLiveData<Boolean> filterEnabledLive) {
        this.filterEnabledLive = filterEnabledLive;
    }

    public MutableLiveData<TimeEffectOp> getTimeEffectChangeLive() {
        return timeEffectChangeLive;
    }

    public void setTimeEffectChangeLive(MutableLiveData<TimeEffectOp> timeEffectChangeLive) {
        this.timeEffectChangeLive = timeEffectChangeLive;
    }

    public FilterRepository getFilterRepository() {
        return filterRepository;
    }

    public void setFilterRepository(FilterRepository filterRepository) {
        this.filterRepository = filterRepository;
    }
}
