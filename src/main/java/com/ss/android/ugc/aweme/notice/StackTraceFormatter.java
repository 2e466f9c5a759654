/*
 * Formats one stack frame as class:method:line, for example com.example.Foo:bar:42. It serves as
 * the single shared transform NoticeLogger uses when joining a stack trace.
 */
package com.ss.android.ugc.aweme.notice;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class StackTraceFormatter extends Lambda<String> implements Function1<StackTraceElement, String>
{
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final StackTraceFormatter INSTANCE;
    
    static {
        INSTANCE = new StackTraceFormatter();
    }
    
    public StackTraceFormatter() {
        // Arity 1 tells the Kotlin lambda base class that invoke takes one argument.
        super(1);
    }
    
    @Override
    public final String invoke(final StackTraceElement stackTraceElement) {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[] { stackTraceElement }, this, StackTraceFormatter.changeQuickRedirect, false, 33330);
        if (proxy.isSupported) {
            return (String)proxy.result;
        }
        // Frames without line information give a negative number here, such as -2 for native
        // methods.
        return stackTraceElement.getClassName() + ":" + stackTraceElement.getMethodName() + ":" + stackTraceElement.getLineNumber();
    }
}
