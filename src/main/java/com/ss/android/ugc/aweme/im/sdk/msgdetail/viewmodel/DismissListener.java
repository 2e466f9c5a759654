/*
 * Callback with a single no-argument method, called on dismissal.
 */
package com.ss.android.ugc.aweme.im.sdk.msgdetail.viewmodel;

import kotlin.Metadata;

/**
 * 关闭回调
 */
@Metadata
public interface DismissListener {
    void onDismiss();
}
