/*
 * Maps each MediaType ordinal to a small case number so code can branch on an int: IMAGE maps to
 * 1, VIDEO to 2, and any other type stays 0.
 */
package com.bytedance.creativex.mediaimport.preview.internal.attach;

import com.bytedance.creativex.mediaimport.repository.api.MediaType;

public final class MediaTypeSwitchMap {
    public static final int[] $SwitchMap$com$bytedance$creativex$mediaimport$repository$api$MediaType = new int[MediaType.values().length];

    static {
        $SwitchMap$com$bytedance$creativex$mediaimport$repository$api$MediaType[MediaType.IMAGE.ordinal()] = 1;
        $SwitchMap$com$bytedance$creativex$mediaimport$repository$api$MediaType[MediaType.VIDEO.ordinal()] = 2;
    }
}
