// Stand-in for the engine SDK's older playback core, which SdkPlayer picks unless refactor flag
// bit 0 is set. It plays as the NewVideoEngine stand-in does, through android.media.MediaPlayer.
package com.ss.engine;

import android.content.Context;

import java.util.Map;

public class LegacyVideoEngine extends NewVideoEngine {
    public LegacyVideoEngine(Context context, int type, SdkPlayer owner) {
        super(context, type, owner);
    }

    public LegacyVideoEngine(Context context, int type, Map params, SdkPlayer owner) {
        super(context, type, params, owner);
    }
}
