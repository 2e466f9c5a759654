/*
 * Holds the fixed set of time points that DurationMetrics builds its specs from, with one constant
 * per arrival stage. Server stages are SecondsTimePoint values keyed by ArriveStage constants, and
 * client stages are ArriveTierTwo values. The local start and end points are ArriveTierOne values
 * keyed by ids reserved in DurationTracker. All of them are created during static initialisation
 * and exposed through plain getters.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.arrival;

import com.bytedance.im.core.model.ArriveStage;

import kotlin.Metadata;

@Metadata
public final class TimePoints {
  /**
   * Assigned DurationTracker's endId in the static block below, after the field initializers above
   * that block have run.
   */
  public static final ArriveTierOne endPointType;

  public static final TimePoints INSTANCE = new TimePoints();

  public static final ArriveTierTwo offsetPoint1;

  public static final ArriveTierTwo offsetPoint10;

  public static final ArriveTierTwo offsetPoint11;

  public static final ArriveTierTwo offsetPoint2;

  public static final ArriveTierTwo offsetPoint3;

  public static final ArriveTierTwo offsetPoint4;

  public static final ArriveTierTwo offsetPoint5;

  public static final ArriveTierTwo offsetPoint6;

  public static final ArriveTierTwo offsetPoint7;

  public static final ArriveTierTwo offsetPoint8;

  public static final ArriveTierTwo offsetPoint9;

  /**
   * Marks the server receive stage. This field and startPointType use field initializers, so both
   * are set, in textual order, before the static block.
   */
  public static final SecondsTimePoint stagePoint1 = new SecondsTimePoint(ArriveStage.SERVER_RECEIVE);

  public static final SecondsTimePoint stagePoint2;

  public static final SecondsTimePoint stagePoint3;

  public static final SecondsTimePoint stagePoint4;

  public static final SecondsTimePoint stagePoint5;

  public static final SecondsTimePoint stagePoint6;

  public static final SecondsTimePoint stagePoint7;

  public static final SecondsTimePoint stagePoint8;

  /**
   * Reaching DurationTracker.INSTANCE here forces DurationTracker's static initialisation first,
   * so startId already holds Integer.MIN_VALUE when it is read.
   */
  public static final ArriveTierOne startPointType = new ArriveTierOne(DurationTracker.INSTANCE.getStartId());

  static {
    int i = DurationTracker.INSTANCE.getEndId();
    endPointType = new ArriveTierOne(i);
    // stagePoint2 through stagePoint8 follow the server stage order: callback start, callback end,
    // Kafka C start and end, Kafka U start and end, then push. DurationMetrics pairs neighbouring
    // points into segments.
    SecondsTimePoint callbackStart = new SecondsTimePoint(ArriveStage.CALLBACK_START);
    stagePoint2 = callbackStart;
    SecondsTimePoint callbackEnd = new SecondsTimePoint(ArriveStage.CALLBACK_END);
    stagePoint3 = callbackEnd;
    SecondsTimePoint kafkaCStart = new SecondsTimePoint(ArriveStage.KAFKA_C_START);
    stagePoint4 = kafkaCStart;
    SecondsTimePoint kafkaCEnd = new SecondsTimePoint(ArriveStage.KAFKA_C_END);
    stagePoint5 = kafkaCEnd;
    SecondsTimePoint kafkaUStart = new SecondsTimePoint(ArriveStage.KAFKA_U_START);
    stagePoint6 = kafkaUStart;
    SecondsTimePoint kafkaUEnd = new SecondsTimePoint(ArriveStage.KAFKA_U_END);
    stagePoint7 = kafkaUEnd;
    SecondsTimePoint push = new SecondsTimePoint(ArriveStage.PUSH);
    stagePoint8 = push;
    // offsetPoint1 through offsetPoint11 follow the client stage order from client receive to
    // update C end. Their values are monotonic readings that DurationTracker shifts onto the wall
    // clock and by the server offset.
    ArriveTierTwo clientReceive = new ArriveTierTwo(ArriveStage.CLIENT_RECEIVE);
    offsetPoint1 = clientReceive;
    ArriveTierTwo decodeWsStart = new ArriveTierTwo(ArriveStage.DECODE_WS_START);
    offsetPoint2 = decodeWsStart;
    ArriveTierTwo decodeWsEnd = new ArriveTierTwo(ArriveStage.DECODE_WS_END);
    offsetPoint3 = decodeWsEnd;
    ArriveTierTwo ipcEnd = new ArriveTierTwo(ArriveStage.IPC_END);
    offsetPoint4 = ipcEnd;
    ArriveTierTwo dispatchStart = new ArriveTierTwo(ArriveStage.DISPATCH_START);
    offsetPoint5 = dispatchStart;
    ArriveTierTwo dispatchEnd = new ArriveTierTwo(ArriveStage.DISPATCH_END);
    offsetPoint6 = dispatchEnd;
    ArriveTierTwo decodeImEnd = new ArriveTierTwo(ArriveStage.DECODE_IM_END);
    offsetPoint7 = decodeImEnd;
    ArriveTierTwo saveMsgStart = new ArriveTierTwo(ArriveStage.SAVE_MSG_START);
    offsetPoint8 = saveMsgStart;
    ArriveTierTwo saveMsgEnd = new ArriveTierTwo(ArriveStage.SAVE_MSG_END);
    offsetPoint9 = saveMsgEnd;
    ArriveTierTwo updateCStart = new ArriveTierTwo(ArriveStage.UPDATE_C_START);
    offsetPoint10 = updateCStart;
    ArriveTierTwo updateCEnd = new ArriveTierTwo(ArriveStage.UPDATE_C_END);
    offsetPoint11 = updateCEnd;
  }

  /**
   * The getters return the shared constants, so every spec built from a given getter refers to the
   * same TimePoint instance.
   */
  public final ArriveTierOne getStartPointType() {
    return startPointType;
  }

  public final ArriveTierOne getEndPointType() {
    return endPointType;
  }

  public final SecondsTimePoint getStagePoint1() {
    return stagePoint1;
  }

  public final SecondsTimePoint getStagePoint2() {
    return stagePoint2;
  }

  public final SecondsTimePoint getStagePoint3() {
    return stagePoint3;
  }

  public final SecondsTimePoint getStagePoint4() {
    return stagePoint4;
  }

  public final SecondsTimePoint getStagePoint5() {
    return stagePoint5;
  }

  public final SecondsTimePoint getStagePoint6() {
    return stagePoint6;
  }

  public final SecondsTimePoint getStagePoint7() {
    return stagePoint7;
  }

  public final SecondsTimePoint getStagePoint8() {
    return stagePoint8;
  }

  public final ArriveTierTwo getOffsetPoint1() {
    return offsetPoint1;
  }

  public final ArriveTierTwo getOffsetPoint2() {
    return offsetPoint2;
  }

  public final ArriveTierTwo getOffsetPoint3() {
    return offsetPoint3;
  }

  public final ArriveTierTwo getOffsetPoint4() {
    return offsetPoint4;
  }

  public final ArriveTierTwo getOffsetPoint5() {
    return offsetPoint5;
  }

  public final ArriveTierTwo getOffsetPoint6() {
    return offsetPoint6;
  }

  public final ArriveTierTwo getOffsetPoint7() {
    return offsetPoint7;
  }

  public final ArriveTierTwo getOffsetPoint8() {
    return offsetPoint8;
  }

  public final ArriveTierTwo getOffsetPoint9() {
    return offsetPoint9;
  }

  public final ArriveTierTwo getOffsetPoint10() {
    return offsetPoint10;
  }

  public final ArriveTierTwo getOffsetPoint11() {
    return offsetPoint11;
  }
}
