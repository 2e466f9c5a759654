// Stand-in for the engine SDK's native player (com.ss.ttm.player): decides how much the player
// buffers before and during playback.
package com.ss.ttm.player;

public interface LoadControl {
}
