package com.bytedance.lighten.core;

/**
 * What an image fetch was asked for, handed to the fetch-start callback. No field of it is read
 * yet.
 */
public class FetchParams {
}
