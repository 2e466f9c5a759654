package com.bytedance.ies.nlemediajava.a;

import com.bytedance.ies.nle.editor_jni.NLEMediaPlayer;
import com.bytedance.ies.nle.editor_jni.PairIntInt;
import com.ss.android.ttve.model.MVInfoBean;
import com.ss.android.vesdk.VEEditor;

/**
 * Converts what the NLE media runtime reports into the VE editor's types.
 */
public final class a_2 {
    private a_2() {
    }

    /**
     * The player's state as the VE editor names it: playing is STARTED.
     */
    public static VEEditor.State a(NLEMediaPlayer.State state) {
        switch (state) {
            case PREPARED:
                return VEEditor.State.PREPARED;
            case PLAYING:
                return VEEditor.State.STARTED;
            case PAUSED:
                return VEEditor.State.PAUSED;
            default:
                return VEEditor.State.IDLE;
        }
    }

    /**
     * The MV info of the size the MV is shown at: width first, height second.
     */
    public static MVInfoBean a(PairIntInt size) {
        MVInfoBean info = new MVInfoBean();
        info.width = size.getFirst();
        info.height = size.getSecond();
        return info;
    }
}
