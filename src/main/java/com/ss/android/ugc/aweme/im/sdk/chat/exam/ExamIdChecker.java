package com.ss.android.ugc.aweme.im.sdk.chat.exam;

/**
 * Exam ids of the exam messages: the server numbers exams from 1, so 0 (no template) or a
 * negative id names no exam.
 */
public final class ExamIdChecker {
    private ExamIdChecker() {
    }

    public static boolean isValidExamId(int examId) {
        return examId > 0;
    }
}
