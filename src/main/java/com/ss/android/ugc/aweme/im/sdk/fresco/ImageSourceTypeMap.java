/*
 * Two static tables that turn an ImageSourceModel.Type constant into a small integer code by
 * indexing with its ordinal; both hold the same entries.
 */
package com.ss.android.ugc.aweme.im.sdk.fresco;

import com.ss.android.ugc.aweme.base.model.ImageSourceModel;

import kotlin.Metadata;

@Metadata
public final class ImageSourceTypeMap {
    /**
     * Sized to the number of Type constants. RES_ID maps to 1, URL_MODEL to 2 and URL to 3, and
     * any other constant reads 0, so table[Type.URL.ordinal()] gives 3.
     */
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$base$model$ImageSource$Type = new int[ImageSourceModel.Type.values().length];
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$base$model$ImageSource$Type$;

    static {
        $SwitchMap$com$ss$android$ugc$aweme$base$model$ImageSource$Type[ImageSourceModel.Type.RES_ID.ordinal()] = 1;
        $SwitchMap$com$ss$android$ugc$aweme$base$model$ImageSource$Type[ImageSourceModel.Type.URL_MODEL.ordinal()] = 2;
        $SwitchMap$com$ss$android$ugc$aweme$base$model$ImageSource$Type[ImageSourceModel.Type.URL.ordinal()] = 3;
        // Built after the first table in the same static block, with identical codes.
        $SwitchMap$com$ss$android$ugc$aweme$base$model$ImageSource$Type$ = new int[ImageSourceModel.Type.values().length];
        $SwitchMap$com$ss$android$ugc$aweme$base$model$ImageSource$Type$[ImageSourceModel.Type.RES_ID.ordinal()] = 1;
        $SwitchMap$com$ss$android$ugc$aweme$base$model$ImageSource$Type$[ImageSourceModel.Type.URL_MODEL.ordinal()] = 2;
        $SwitchMap$com$ss$android$ugc$aweme$base$model$ImageSource$Type$[ImageSourceModel.Type.URL.ordinal()] = 3;
    }
}
