package com.evnoza.mediacodec;

/**
 * What a MediaCodecDecoder call came to.
 */
public final class DecoderStatus {
    /** Done, with no frame out this time. */
    public static final int SUCCESS = 0;
    public static final int ERROR = -1;
    /** No input buffer was free; the same input is to be given again. */
    public static final int INPUT_INDEX_INVALID = 1;
    /** A frame came out. */
    public static final int FRAME_DECODED = 2;
    /** The last frame is out. */
    public static final int END_OF_STREAM = 3;
    /** After the end of the input the decoder kept giving nothing out. */
    public static final int ENDLESS_LOOPER = 4;
    /** The decoder failed after the end of the input, before the last frame came out. */
    public static final int DECODE_NOT_END = 5;

    private DecoderStatus() {
    }
}
