package com.bytedance.im.core.model;

/**
 * The stages a received message passes, as keys of MessageArriveTimes. Server stages (through
 * PUSH) are stamped in seconds by the server; client stages in nanoseconds of TimeUtils.nanoTime.
 */
public final class ArriveStage {
    public static final int SERVER_RECEIVE = 1;
    public static final int CALLBACK_START = 2;
    public static final int CALLBACK_END = 3;
    public static final int KAFKA_C_START = 4;
    public static final int KAFKA_C_END = 5;
    public static final int KAFKA_U_START = 6;
    public static final int KAFKA_U_END = 7;
    public static final int PUSH = 8;
    public static final int CLIENT_RECEIVE = 101;
    public static final int DECODE_WS_START = 102;
    public static final int DECODE_WS_END = 103;
    public static final int IPC_END = 104;
    public static final int DISPATCH_START = 105;
    public static final int DISPATCH_END = 106;
    public static final int DECODE_IM_END = 107;
    public static final int SAVE_MSG_START = 108;
    public static final int SAVE_MSG_END = 109;
    public static final int UPDATE_C_START = 110;
    public static final int UPDATE_C_END = 111;

    private ArriveStage() {
    }
}
