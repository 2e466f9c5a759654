/*
 * Interface exposing a rule's bit mask and its mode, one of NORMAL, WILD or PRISON.
 */
package com.ss.android.ugc.aweme.lego.process;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public interface ProcessRule {
    int getMask();

    @Metadata
    enum ProcessMode {
        NORMAL,
        WILD,
        PRISON;

        public static ChangeQuickRedirect changeQuickRedirect;

        ProcessMode() {
        }
    }

    ProcessMode getMode();
}
