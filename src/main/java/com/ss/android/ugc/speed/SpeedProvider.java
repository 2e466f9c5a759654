/*
 * Read-only source of the current transfer speed estimate, extended by SpeedController.
 */
package com.ss.android.ugc.speed;

public interface SpeedProvider {
  double getSpeed();
}
