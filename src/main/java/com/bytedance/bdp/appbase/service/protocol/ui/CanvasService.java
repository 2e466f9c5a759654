/*
 * Abstract context service that measures how a piece of text would render at a given font size
 * with a list of font families, returning the measurement as a string.
 */
package com.bytedance.bdp.appbase.service.protocol.ui;

import com.bytedance.bdp.appbase.BaseAppContext;
import com.bytedance.bdp.appbase.base.ContextService;

import kotlin.Metadata;

import org.json.JSONArray;

@Metadata
public abstract class CanvasService extends ContextService<BaseAppContext> {
    public CanvasService(BaseAppContext baseAppContext) {
        super(baseAppContext);
    }

    public abstract String measureText(int fontSize, JSONArray fontFamilies, String text);

}
