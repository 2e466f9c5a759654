/*
 * Computes the length of the external storage directory path plus one separator, which
 * CursorParser uses to strip the root from file paths. Example: a root of /storage/emulated/0
 * gives 20.
 */
package com.bytedance.creativex.mediaimport.repository.internal.cursor;

import android.os.Environment;

import java.io.File;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class RootPathLength
        extends Lambda
        implements Function0 {
    public static final RootPathLength INSTANCE = new RootPathLength();

    public RootPathLength() {
        super(0);
    }

    @Override
    public Object invoke() {
        return this.getRootPrefixLength();
    }

    public final int getRootPrefixLength() {
        String externalPath = Environment.getExternalStorageDirectory().getPath();
        return (externalPath + File.separator).length();
    }
}
