/*
 * Declares what a live-room card owner exposes: its room id, source title, loading state, a
 * refresh call, and updateLiveRooms, which takes rooms keyed by string plus a set of long ids. Its
 * Companion holds no members.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import com.ss.android.ugc.aweme.feed.model.live.NewLiveRoomStruct;

import java.util.HashMap;
import java.util.Set;

import kotlin.Metadata;

@Metadata
public interface LiveRoomCallback {
    public static final Companion Companion = LiveRoomCallback.Companion.$$INSTANCE;

    String getRoomId();

    String getSourceTitle();

    boolean isLoading();

    void refresh();

    void updateLiveRooms(HashMap<String, NewLiveRoomStruct> hashMap, Set<Long> set);

    @Metadata
    public static final class Companion {

        public static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }
}
