package com.ss.android.ugc.sicily.player.api;

import android.content.Context;

import kotlin.Metadata;

@Metadata
public interface IPlayerService {
    /**
     * Sets up the shared player kit once per process; later calls keep the first setup.
     */
    void initSimKitService(Context context);
}
