/*
 * Converts a music clip's trim points and an editor delay into the four positions VE audio tracks
 * need: trimIn and trimOut inside the source, seqIn and seqOut on the timeline. The add and update
 * paths share the same arithmetic, hand the result to the caller's block before touching the
 * editor, log it, and return the editor's result; computeTrimRange maps a range the other way,
 * shifting by the delay.
 */
package dmt.av.video.editing;

import com.ss.android.ugc.asve.AVEnvLogger;
import com.ss.android.ugc.asve.editor.EditorApi;
import dmt.av.video.AudioSegmentParams;
import dmt.av.video.VEPreviewMusicParams;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * 自动处理音效添加时的一前一后（delay & trimIn）
 */
@Metadata
public final class AudioTrackTrimmer {

    public static final AudioTrackTrimmer INSTANCE = new AudioTrackTrimmer();

    public final int addAudioTrackWithDelay(
            final EditorApi veEditor,
            final VEPreviewMusicParams params, 
            final int duration,
            final Function4<? super Integer, ? super Integer, ? super Integer, ? super Integer, Unit> block
    ) {
        final int delay = params.delay;
        boolean isSeqInModify;
        final int seqInStart;
        // When the clip's trimIn is before the delay, the track is placed at the delay on the
        // timeline and trimIn stays; otherwise it starts at 0 and trimIn moves back by the delay.
        // Example, delay=500, duration=3000: trimIn=200 gives seqIn=500, seqOut=3500, trimIn=200,
        // trimOut=3200; trimIn=1000 gives seqIn=0, seqOut=3000, trimIn=500, trimOut=3500.
        if (params.trimIn < delay) {
            isSeqInModify = true;
            seqInStart = delay;
        } else {
            isSeqInModify = false;
            seqInStart = 0;
        }
        final int seqOutStart = duration + seqInStart;

        final int trimIn = isSeqInModify ? params.trimIn : params.trimIn - delay;
        // Both branches make trimOut minus trimIn equal to duration, because seqOutStart minus
        // seqInStart is duration.
        final int trimOut = isSeqInModify ? duration + trimIn : trimIn + seqOutStart - seqInStart;

        // The block sees the values before addAudioTrack runs, whatever the editor then returns.
        block.invoke(trimIn, trimOut, seqInStart, seqOutStart);
        AVEnvLogger.instance.error(
                ((((((((((("jdm audio addAudioTrackWithDelay delay=" + delay) + ", modifySeqIn=") + String.valueOf(isSeqInModify)) + 
                        ", trimIn=") + trimIn) + ", trimOut=") + trimOut) + ", seqIn=") + seqInStart) + ", seqOut=") + seqOutStart) + ", isLoop=" + params.isLoop
        );

        return veEditor.addAudioTrack(params.path, trimIn, trimOut, seqInStart, seqOutStart, params.isLoop);
    }

    /**
     * Same arithmetic as addAudioTrackWithDelay, but the delay comes from the argument, the length
     * from params.duration, and the result updates the track at segmentIndex.
     */
    public final int updateAudioTrackWithDelay(
            final EditorApi veEditor,
            final int segmentIndex, 
            final AudioSegmentParams params,
            final int delay,
            final Function4<? super Integer, ? super Integer, ? super Integer, ? super Integer, Unit> block
    ) {
        boolean isSeqInModify;
        final int seqInStart;
        if (params.trimIn < delay) {
            isSeqInModify = true;
            seqInStart = delay;
        } else {
            isSeqInModify = false;
            seqInStart = 0;
        }
        final int seqOutStart = params.duration + seqInStart;
        final int trimIn = isSeqInModify ? params.trimIn : params.trimIn - delay;
        final int trimOut;

        if (isSeqInModify) {
            trimOut = params.duration + trimIn;
        } else {
            trimOut = trimIn + seqOutStart - seqInStart;
        }

        block.invoke(trimIn, trimOut, seqInStart, seqOutStart);
        AVEnvLogger.instance.error(
                ((((((((((("jdm audio updateAudioTrackWithDelay delay=" + delay) + ", modifySeqIn=") + String.valueOf(isSeqInModify)) + 
                        ", trimIn=") + trimIn) + ", trimOut=") + trimOut) + ", seqIn=") + seqInStart) + ", seqOut=") + seqOutStart) + ", isLoop=" + params.isLoop
        );
        return veEditor.updateAudioTrack(segmentIndex, trimIn, trimOut, seqInStart, seqOutStart, params.isLoop);
    }

    public final void computeTrimRange(
            final int delay,
            final long trimIn,
            final long trimOut,
            final long seqIn,
            final long seqOut,
            final Function4<? super Long, ? super Long, ? super Long, ? super Long, Unit> callback
    ) {
        boolean isSeqInModify;
        long modifiedTrimIn;
        // Here seqIn above the delay selects the branch: timeline positions drop by the delay and
        // trim values stay; otherwise seqIn stays and trim values grow by the delay. Example,
        // delay=500: seqIn=800, seqOut=3800 become 300 and 3300; seqIn=0, trimIn=500, trimOut=3500
        // become trimIn=1000, trimOut=4000.
        if (seqIn > delay) {
            isSeqInModify = true;
            modifiedTrimIn = trimIn;
        } else {
            isSeqInModify = false;
            modifiedTrimIn = trimIn + delay;
        }
        long modifiedTrimOut;
        // A trimOut or seqOut of -2 passes through unchanged instead of being shifted.
        if (trimOut != -2L) {
            if (isSeqInModify) {
                modifiedTrimOut = trimOut;
            } else {
                modifiedTrimOut = trimOut + delay;
            }
        } else {
            modifiedTrimOut = -2L;
        }

        long modifiedSeqIn;
        if (isSeqInModify) {
            modifiedSeqIn = seqIn - delay;
        } else {
            modifiedSeqIn = seqIn;
        }

        long modifiedSeqOut;
        if (seqOut != -2L) {
            if (isSeqInModify) {
                modifiedSeqOut = seqOut - delay;
            } else {
                modifiedSeqOut = seqOut;
            }
        } else {
            modifiedSeqOut = -2L;
        }
        callback.invoke(modifiedTrimIn, modifiedTrimOut, modifiedSeqIn, modifiedSeqOut);
    }
}
