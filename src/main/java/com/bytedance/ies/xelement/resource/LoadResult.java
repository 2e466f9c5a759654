package com.bytedance.ies.xelement.resource;

/**
 * A loaded resource: where it lies and its path there.
 */
public class LoadResult {
    public final SrcType srcType;
    public final String filePath;

    public LoadResult(SrcType srcType, String filePath) {
        this.srcType = srcType;
        this.filePath = filePath;
    }
}
