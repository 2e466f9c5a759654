/*
 * Decides whether message content is an exam message. It takes the exam id from the first exam
 * template in the content's system content and passes that id to ExamIdChecker, and a hotfix patch
 * can answer instead.
 */
package com.ss.android.ugc.aweme.im.sdk.core;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.chat.exam.ExamIdChecker;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.SystemContent;

import kotlin.Metadata;

@Metadata
public final class ExamMessageUtilsKt {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final boolean isExamContent(BaseContent extContent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{extContent}, null, changeQuickRedirect, true, 16549);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        SystemContent systemContent;
        SystemContent.ExamTemplate[] examTemplete;
        SystemContent.ExamTemplate examTemplate;
        // Exam id falls back to 0 when the content carries no exam template
        int examId = 0;
        // Every link in the chain is null-checked and an empty template array is skipped, so a
        // missing step leaves examId at 0 instead of throwing. Only the first template is read,
        // and any later templates are ignored.
        if (!(extContent == null || (systemContent = extContent.getExtContent()) == null || (examTemplete = systemContent.getExamTemplete()) == null || examTemplete.length == 0 || (examTemplate = examTemplete[0]) == null)) {
            examId = examTemplate.getExamId();
        }
        // Content with no template reaches the checker as 0, which names no exam.
        return ExamIdChecker.isValidExamId(examId);
    }
}
