/*
 * Runtime passed when loading checkpoint record data; its a() override returns
 * DirectoryPaths.TMP_DIR whatever work directory it was given.
 */
package com.ss.android.ugc.sicily.publish.draft.checkpoint;

import com.ss.android.ugc.sicily.publish.data.DirectoryPaths;

import kotlin.Metadata;

@Metadata
public final class EmptyRecordRuntime extends com.ss.android.vesdk.runtime.e {
    public EmptyRecordRuntime(String workDir) {
        super(workDir);
    }

    @Override
    public String a() {
        return DirectoryPaths.TMP_DIR;
    }
}
