/*
 * Helpers for notice data: reading the cid query parameter from a link, and deciding whether a
 * comment can be shown. isDisplayable combines a null check, the status field and isContentEmpty,
 * which reads the comment's text field through reflection.
 */
package com.ss.android.ugc.sicily.message.notice2;

import android.net.Uri;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.gateway.sicily.CommentStruct;

import java.lang.reflect.Field;

import kotlin.Metadata;

/**
 * 链接参数解析与 CommentStruct 相关的工具方法
 */
@Metadata
public final class NoticeStructUtilsKt {
    public static ChangeQuickRedirect redirect;

    public static final String extractCid(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, null, redirect, true, 53968);
        if (result.isSupported) {
            return (String) result.result;
        }
        String queryParameter;
        if (str != null && str.length() != 0) {
            Uri parse = Uri.parse(str);
            queryParameter = parse != null ? parse.getQueryParameter("cid") : null;
        } else {
            queryParameter = null;
        }
        return queryParameter;
    }

    public static final boolean isDisplayable(CommentStruct commentStruct) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{commentStruct}, null, redirect, true, 53970);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Displayable only when non-null, with non-empty text and status exactly 0; the null test
        // runs first, so isContentEmpty never gets null from here.
        boolean z = commentStruct != null && !isContentEmpty(commentStruct) && commentStruct.getStatus() == 0;
        return z;
    }

    /**
     * Passing null makes Field.get throw, since text is an instance field.
     */
    public static final boolean isContentEmpty(CommentStruct commentStruct) {
        try {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{commentStruct}, null, redirect, true, 53969);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            Object obj = null;
            // 通过反射读取 CommentStruct 的字段 text
            Field declaredField = CommentStruct.class.getDeclaredField("text");
            declaredField.setAccessible(true);
            Object obj2 = declaredField.get(commentStruct);
            // A text value that is not a String is treated like null, so the comment counts as
            // empty.
            if (obj2 instanceof String) {
                obj = obj2;
            }
            CharSequence charSequence = (String) obj;
            if (charSequence != null && charSequence.length() != 0) {
                return false;
            }
            return true;
        } catch (Throwable th) {
            // Reflection failures, such as a missing text field, reach the caller as the original
            // checked exception, not wrapped.
            throw rethrow(th);
        }
    }

    // 不经包装地重新抛出任意异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any throwable, checked or not, leaves as is with
        // no throws clause at the call site; the RuntimeException return type only lets callers
        // write throw rethrow(th), as nothing is ever returned.
        throw (T) thrown;
    }
}
