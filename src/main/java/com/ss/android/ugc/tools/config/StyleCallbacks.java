/*
 * Registration contract for style settings: a TypefaceProvider, a function that yields a Typeface,
 * and a callback that receives ToolsOptions.
 */
package com.ss.android.ugc.tools.config;

import android.graphics.Typeface;

import com.ss.android.ugc.tools.ToolsOptions;
import com.ss.android.ugc.tools.view.style.TypefaceProvider;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

@Metadata
public interface StyleCallbacks {
    void setStyleConfig(TypefaceProvider typefaceProvider);

    void setToolsCallback(Function1<? super ToolsOptions, Unit> function1);

    void setTypefaceProvider(Function0<? extends Typeface> function0);
}
