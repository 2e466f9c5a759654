/*
 * Takes a Context and an Intent; AlbumOutServiceDefault implements it as a no-op.
 */
package com.ss.android.ugc.sicily.publishapi;

import android.content.Context;
import android.content.Intent;

public interface IAlbumOutService {
    void startMediaChooseActivity(Context context, Intent intent);
}
