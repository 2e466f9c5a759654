package com.ss.android.ugc.aweme.im.sdk.media.preview.model;

import java.io.Serializable;

/**
 * How the media preview is opened: its mode (1 when it is opened from the media chooser, where the
 * selection can still change) and whether the media are sent in their original quality.
 */
public final class PreviewParams implements Serializable {
    public static final int MODE_CHOOSE = 1;
    public static final Companion Companion = new Companion();

    public final int mode;
    public final boolean sendRaw;

    public PreviewParams(int mode, boolean sendRaw) {
        this.mode = mode;
        this.sendRaw = sendRaw;
    }

    public final boolean isChooseMode() {
        return this.mode == MODE_CHOOSE;
    }

    public static final class Companion {
        private Companion() {
        }

        /** Plain viewing, not from the chooser, in the compressed quality. */
        public PreviewParams createDefault() {
            return new PreviewParams(0, false);
        }
    }
}
