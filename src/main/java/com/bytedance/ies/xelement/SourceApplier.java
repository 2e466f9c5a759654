/*
 * One-argument Kotlin lambda that applies a ResourceLoader's LoadResult to a LynxLottieView. It
 * marks the view as loaded from a local resource and copies the result's srcType, which
 * fetchBitmap uses to choose between assets and disk, then loads the animation from the result's
 * file path: by asset name for ASSET, or from a file stream keyed by srcKey for DISK. The image
 * base URL is first taken from src and then, when a file path exists, from that path. Load errors
 * are logged, not thrown.
 */
package com.bytedance.ies.xelement;

import android.util.JsonReader;

import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.ies.xelement.resource.LoadResult;
import com.bytedance.ies.xelement.resource.ResourceLoader;
import com.bytedance.ies.xelement.resource.SrcType;
import com.lynx.tasm.base.LLog;

import java.io.FileReader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SourceApplier extends Lambda implements Function1 {
    public final String $src;
    public final ResourceLoader $this_apply;
    public final LynxLottieView this$0;
    public final String srcKey;

    public SourceApplier(String str, ResourceLoader resourceLoader, LynxLottieView lynxLottieView, String str2) {
        super(1);
        this.$src = str;
        this.$this_apply = resourceLoader;
        this.this$0 = lynxLottieView;
        this.srcKey = str2;
    }

    @Override
    public Object invoke(Object o) {
        applyLoadResult((LoadResult) o);
        return Unit.INSTANCE;
    }

    public final void applyLoadResult(LoadResult result) {
        this.this$0.setAssetBaseUrl(this.$src);
        LynxLottieView view = this.this$0;
        view.fromLocalResource = true;
        // The type is stored before loading, so fetchBitmap sees it even when the load below
        // fails.
        view.srcType = result.srcType;
        SrcType type = result.srcType;
        if (type != null) {
            switch (type) {
                case ASSET: {
                    String str = result.filePath;
                    if (str != null) {
                        this.this$0.setAssetBaseUrl(str);
                        try {
                            ((LottieAnimationView) this.this$0.mView).setAnimation(str);
                        } catch (Exception e) {
                            LLog.e("x-lottie", "error: " + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                    break;
                }
                case DISK: {
                    String str = result.filePath;
                    if (str != null) {
                        this.this$0.setAssetBaseUrl(str);
                        try {
                            LottieAnimationView animationView = (LottieAnimationView) this.this$0.mView;
                            // srcKey serves as the cache key for the streamed composition.
                            animationView.setAnimation(new java.io.FileInputStream(str), this.srcKey);
                        } catch (Exception e) {
                            LLog.e("x-lottie", "error: " + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                    break;
                }
                // A null or other type leaves the animation unchanged, though the flags above are
                // already set.
                default:
                    break;
            }
        }
    }
}
