// Stand-in for the maker's player kit (com.ss.android.ugc.player): the options a player is made
// with. It keeps the three switches and the scene tag in the order the caller gives them, and the
// play mode the caller sets.
package com.ss.android.ugc.player.config;

public class PlayerOptions {
    public final boolean option1;
    public final boolean option2;
    public final boolean option3;
    public final String scene;
    public int mode;

    public PlayerOptions(boolean option1, boolean option2, boolean option3, String scene) {
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.scene = scene;
    }
}
