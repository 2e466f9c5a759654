package com.ss.android.ugc.sicily.player.api;

import com.ss.android.ugc.sicily.player.PlayerServiceImpl;

import kotlin.Metadata;

@Metadata
public final class PlayerApi {
    /**
     * The player service, resolved once when the class loads and shared by all callers.
     */
    public static final IPlayerService instance = PlayerServiceImpl.getInstance(false);
}
