/*
 * Builds a CompileCounter from the global edit config's maxCompileCount and compileTimeout, read
 * once as each instance is made.
 */
package com.ss.android.ugc.sicily.publish.edit.ui;

import com.ss.android.ugc.aweme.editSticker.compile.CompileCounter;
import com.ss.android.ugc.sicily.publish.edit.EditGlobalConfig;

public class DefaultStickerCompiler extends CompileCounter {
    public DefaultStickerCompiler() {
        super(EditGlobalConfig.instance.maxCompileCount, EditGlobalConfig.instance.compileTimeout);
    }
}
