// Stand-in for the Lynx engine (the Lynx renderer is not served): applies the engine's defaults to an
// image request of its Fresco image pipeline; the stand-in asks for the image to be decoded
// whole, with no progressive rendering.
package com.lynx.tasm.ui.image.b;

import com.facebook.imagepipeline.request.ImageRequestBuilder;

public final class b_2 {
    private b_2() {
    }

    public static ImageRequestBuilder a(ImageRequestBuilder builder) {
        return builder.setProgressiveRenderingEnabled(false);
    }
}
