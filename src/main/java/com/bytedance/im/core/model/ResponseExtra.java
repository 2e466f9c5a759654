package com.bytedance.im.core.model;

/**
 * What the channel tells of a response besides its body, kept with the packet it answers.
 */
public class ResponseExtra {
}
