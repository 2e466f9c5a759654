/*
 * Plain holder of sticker path, index and view hash; all constructors end in the three-argument
 * one, and the two-argument form sets viewHash to 0.
 */
package com.ss.android.ugc.aweme.editSticker.compile;

public class StickerCompileBase {
    public String stickerPath;
    public int index;
    public int viewHash;

    public StickerCompileBase(StickerCompileBase other) {
        this(other.stickerPath, other.index, other.viewHash);
    }

    public StickerCompileBase(String path, int index) {
        this(path, index, 0);
    }

    public StickerCompileBase(String path, int index, int viewHash) {
        stickerPath = path;
        this.index = index;
        this.viewHash = viewHash;
    }
}
