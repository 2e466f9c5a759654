package com.ss.android.ugc.aweme.im.service;

/**
 * Gives the IM module the videos the host has at hand.
 */
public interface AwemeProvider {
}
