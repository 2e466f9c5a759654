/*
 * Supplies VideoCompiler instances as a Kotlin no-argument function; VideoCompiler passes INSTANCE
 * to lazy, so in that use it runs once to create the shared compiler.
 */
package com.ss.android.ugc.aweme.services.video;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class VideoCompilerFactory extends Lambda<VideoCompiler> implements Function0<VideoCompiler> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final VideoCompilerFactory INSTANCE = new VideoCompilerFactory();

    public VideoCompilerFactory() {
        super(0);
    }

    @Override
    public final VideoCompiler invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36758);
        return proxy.isSupported ? (VideoCompiler) proxy.result : new VideoCompiler();
    }
}
