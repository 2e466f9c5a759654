package com.ss.android.ugc.aweme.im.sdk.chat.input;

/**
 * What an InputView is given by the screen that drives it (setController).
 */
public interface InputController {
}
