/*
 * Abstract context service that writes a value into one input, identified by both its web view id
 * and its input id, and reports the result through a ResultCallback.
 */
package com.bytedance.bdp.appbase.service.protocol.ui.component;

import com.bytedance.bdp.appbase.BaseAppContext;
import com.bytedance.bdp.appbase.base.ContextService;
import com.bytedance.bdp.appbase.service.protocol.ui.ResultCallback;

import kotlin.Metadata;

@Metadata
public abstract class InputComponentService extends ContextService<BaseAppContext> {
    public InputComponentService(BaseAppContext baseAppContext) {
        super(baseAppContext);
    }

    public abstract void setInputValue(int webViewId, int inputId, String value, ResultCallback resultCallback);

}
