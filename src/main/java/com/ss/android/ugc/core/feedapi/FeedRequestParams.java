/*
 * Request parameters for a feed page: a requested count, a scene, a mutable offset and a source
 * key, with a Kotlin default-argument constructor bridge.
 */
package com.ss.android.ugc.core.feedapi;

import com.ss.android.ugc.aweme.arguments.Countable;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class FeedRequestParams implements Countable {
    public static final Companion Companion = new Companion(null);
    public final int count;
    public int offset;
    public final FeedScene scene;
    public final String sourceKey;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override // com.ss.android.ugc.aweme.arguments.Countable
    public int count() {
        return 1;
    }

    public FeedRequestParams(int i, FeedScene feedScene, int i2, String str) {
        this.count = i;
        this.scene = feedScene;
        this.offset = i2;
        this.sourceKey = str;
    }

    /**
     * Default-argument bridge where each set mask bit picks a default: bit 2 gives scene DEFAULT,
     * bit 4 gives offset 0 and bit 8 gives an empty sourceKey. For example, (5, s, o, k, 14, null)
     * yields count 5 with all three defaults.
     */
    public FeedRequestParams(int i, FeedScene feedScene, int i2, String str, int i3, DefaultConstructorMarker marker) {
        this(i, (i3 & 2) != 0 ? FeedScene.DEFAULT : feedScene, (i3 & 4) != 0 ? 0 : i2, (i3 & 8) != 0 ? "" : str);
    }
}
