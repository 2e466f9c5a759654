/*
 * Declares one callback, onInput, taking no arguments and returning nothing.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.listener;

import kotlin.Metadata;

@Metadata
public interface InputListener {
    void onInput();
}
