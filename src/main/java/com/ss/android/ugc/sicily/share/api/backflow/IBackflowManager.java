/*
 * Backflow entry points: start clipboard observation, mark a string as a local command, and expose
 * the store of dialog data.
 */
package com.ss.android.ugc.sicily.share.api.backflow;

import kotlin.Metadata;

@Metadata
public interface IBackflowManager {
    BackflowDataSource getBackFlowDataSource();

    void markLocalCommand(String str);

    void startObserveClipboard();
}
