/*
 * Receives a call each time app launch reaches a LaunchStage.
 */
package com.ss.android.ugc.sicily.homepage.api.launch;

import kotlin.Metadata;

@Metadata
public interface ILaunchTimeTracker {

    void enterStage(LaunchStage stage);
}
