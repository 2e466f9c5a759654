// Stand-in for the maker's UG channel SDK, which reads the distribution channel packed into the
// app: here the channel is the "channel" meta-data entry of the application in the manifest.
package com.bytedance.ug.sdk.channel;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class ChannelReader {
    private ChannelReader() {
    }

    /**
     * The packaged channel, or null when the app carries none.
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString("channel");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
