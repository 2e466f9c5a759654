package com.ss.android.ugc.aweme.im.service;

/**
 * The host live module's avatar frame that marks a user on air; the host's implementation is a
 * View, which the notice banner lays under its avatar.
 */
public interface LiveAvatarView {
}
