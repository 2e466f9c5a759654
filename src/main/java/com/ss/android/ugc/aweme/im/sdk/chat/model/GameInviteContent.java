package com.ss.android.ugc.aweme.im.sdk.chat.model;

import android.text.TextUtils;

/**
 * An invitation to a mini-game room: the game (mpId), the room, the card's title and cover, and
 * the room's status, which IMGameManager refreshes from the server.
 */
public class GameInviteContent extends BaseContent {
    /** The room has ended; its status is no longer asked for. */
    public static final int STATUS_ENDED = 3;

    public String title;
    public String coverImg;
    public String gameId;
    public String roomInfo;
    public int status;

    public String getTitle() {
        return this.title;
    }

    public String getCoverImg() {
        return this.coverImg;
    }

    public String getGameId() {
        return this.gameId;
    }

    public String getRoomInfo() {
        return this.roomInfo;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /** Whether the room may still change, so its status is worth asking for. */
    public boolean needUpdateStatus() {
        return this.status != STATUS_ENDED && !TextUtils.isEmpty(this.roomInfo);
    }

    /** An invitation names both the game and the room. */
    public boolean isValid() {
        return !TextUtils.isEmpty(this.gameId) && !TextUtils.isEmpty(this.roomInfo);
    }
}
