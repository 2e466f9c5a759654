package com.bytedance.im.core.client;

/**
 * The host's handler of the client's transport mode, told when ws is found failing.
 */
public interface ModeHandler {
}
