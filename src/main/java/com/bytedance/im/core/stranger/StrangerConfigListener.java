package com.bytedance.im.core.stranger;

/**
 * A screen that shows the strangers' conversations, as the stranger inbox hands them over: it
 * hears every load, change and deletion of the list.
 */
public interface StrangerConfigListener extends StrangerListener {
}
