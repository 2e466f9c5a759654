/*
 * Declares an abstract service that sets up a canvas environment for a base app context and
 * reports success, or the failure exception, through a callback.
 */
package com.bytedance.bdp.appbase.service.protocol.canvas;

import com.bytedance.bdp.appbase.BaseAppContext;
import com.bytedance.bdp.appbase.base.ContextService;

import kotlin.Metadata;

@Metadata
public abstract class CanvasServiceCn extends ContextService<BaseAppContext> {
    public CanvasServiceCn(BaseAppContext context) {
        super(context);
    }

    @Metadata
    public interface CanvasCallback {
        void onSuccess();

        void onFail(Exception ex);
    }

    public abstract void createCanvasEnvSync(CanvasCallback canvasCallback);
}
