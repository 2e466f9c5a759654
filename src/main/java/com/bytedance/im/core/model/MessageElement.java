package com.bytedance.im.core.model;

/**
 * A message of a list that is to be refreshed from the store.
 */
public class MessageElement {
}
