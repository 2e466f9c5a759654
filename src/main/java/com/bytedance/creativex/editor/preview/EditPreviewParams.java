package com.bytedance.creativex.editor.preview;

import com.ss.android.ugc.aweme.effect.MultiSegmentPropExtra;

import java.util.List;

/**
 * What an edit preview is set up from: the media, the work folder, the native editor to reuse (0
 * for a new one), and the prop clips and audio effects to put on at once (null for none).
 */
public interface EditPreviewParams extends InputView {
    String getWorkspace();

    long getEditorHandler();

    MultiSegmentPropExtra getMultiSegmentPropInfo();

    IAudioEffectParam getVeAudioEffectParam();

    List<IAudioEffectParam> getVeAudioEffectParamList();
}
