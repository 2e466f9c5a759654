package com.ss.android.ugc.aweme.im.sdk.fresco;

import com.ss.android.ugc.aweme.base.model.ImageSource;

import kotlin.Metadata;

@Metadata
public final class ImageSourceTypeMap {
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$base$model$ImageSource$Type = new int[ImageSource.Type.values().length];
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$base$model$ImageSource$Type$;

    static {
        $SwitchMap$com$ss$android$ugc$aweme$base$model$ImageSource$Type[ImageSource.Type.RES_ID.ordinal()] = 1;
        $SwitchMap$com$ss$android$ugc$aweme$base$model$ImageSource$Type[ImageSource.Type.URL_MODEL.ordinal()] = 2;
        $SwitchMap$com$ss$android$ugc$aweme$base$model$ImageSource$Type[ImageSource.Type.URL.ordinal()] = 3;
        // The second table holds the same values as the first. Keep both in step if the enum
        // changes.
        $SwitchMap$com$ss$android$ugc$aweme$base$model$ImageSource$Type$ = new int[ImageSource.Type.values().length];
        $SwitchMap$com$ss$android$ugc$aweme$base$model$ImageSource$Type$[ImageSource.Type.RES_ID.ordinal()] = 1;
        $SwitchMap$com$ss$android$ugc$aweme$base$model$ImageSource$Type$[ImageSource.Type.URL_MODEL.ordinal()] = 2;
        $SwitchMap$com$ss$android$ugc$aweme$base$model$ImageSource$Type$[ImageSource.Type.URL.ordinal()] = 3;
    }
}
