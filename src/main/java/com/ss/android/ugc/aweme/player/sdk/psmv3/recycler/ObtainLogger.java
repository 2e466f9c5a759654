/*
 * Stateless logging callback, shared through INSTANCE, that writes an info line for each session
 * MultipleSessionRecycler hands out, tagged with that class's name so these lines group with its
 * other recycler logs.
 */
package com.ss.android.ugc.aweme.player.sdk.psmv3.recycler;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.player.sdk.psmv3.SessionLogger;
import com.ss.android.ugc.aweme.player.sdk.psmv3.session.PlaybackSession;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ObtainLogger extends Lambda implements Function1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ObtainLogger INSTANCE = new ObtainLogger();

    public ObtainLogger() {
        super(1);
    }

    @Override
    public Object invoke(Object o1) {
        invoke((PlaybackSession) o1);
        return Unit.INSTANCE;
    }

    public final void invoke(PlaybackSession playbackSession) {
        if (!PatchProxy.proxy(new Object[]{playbackSession}, this, changeQuickRedirect, false, 35541).isSupported) {
            // Concatenation renders the session through its toString, printing "null" for a null
            // session; when the PatchProxy hook reports isSupported, nothing is logged.
            SessionLogger.RecyclerLogger.info("MultipleSessionRecycler", "obtain | " + playbackSession);
        }
    }
}
