/*
 * Defines each named message-arrival duration as a DurationSpec pairing a start and an end
 * TimePoint taken from TimePoints, and groups the specs into sets. Server stages run as
 * consecutive segments from stage point 1 through 8, and client stages from offset point 1 through
 * 11. Upload, download and total spans bridge the ends. Everything is built once during static
 * initialisation, and getAllDurations hands out the combined set, each spec carrying the metric
 * name and two points that DurationTracker.putDuration consumes.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.arrival;

import java.util.Set;

import kotlin.Metadata;
import kotlin.collections.SetsKt;

@Metadata
public final class DurationMetrics {
  /**
   * Union of the twelve server-side and span specs with the ten clientDurations specs, 22 in all,
   * since each spec is a distinct object.
   */
  public static final Set<DurationSpec> allDurations;

  public static final DurationSpec beforeCallbackDuration;

  public static final DurationSpec beforeDecodeWsDuration;

  public static final DurationSpec beforeDispatchDuration;

  public static final DurationSpec beforeKafkaCDuration;

  public static final DurationSpec beforeKafkaUDuration;

  public static final DurationSpec beforePushDuration;

  public static final DurationSpec beforeSaveMsgDuration;

  public static final DurationSpec beforeUpdateCDuration;

  public static final DurationSpec callbackDuration;

  public static final DurationSpec clientProcessTotalDuration;

  public static final DurationSpec decodeImDuration;

  public static final DurationSpec decodeWsDuration;

  public static final DurationSpec dispatchTotalDuration;

  public static final DurationSpec downloadDuration;

  public static final DurationSpec downloadTotalDuration;

  public static final DurationMetrics INSTANCE = new DurationMetrics();

  public static final DurationSpec ipcTotalDuration;

  public static final DurationSpec kafkaCDuration;

  public static final DurationSpec kafkaUDuration;

  public static final DurationSpec saveMsgTotalDuration;

  /**
   * The ten consecutive client segments, offset point 1→2 through 10→11. clientProcessTotal, which
   * spans 1→11, is not in this set.
   */
  public static final Set<DurationSpec> clientDurations;

  public static final DurationSpec serverTotalDuration;

  public static final DurationSpec updateCDuration;

  /**
   * Runs from the locally recorded start point to the first server stage. It is set by its field
   * initializer, which runs before the static block adds it to the server group.
   */
  public static final DurationSpec uploadTotalDuration = new DurationSpec("duration_upload_total", TimePoints.INSTANCE.getStartPointType(), TimePoints.INSTANCE.getStagePoint1());

  static {
    // download spans the last server stage to the first client offset point; downloadTotal spans
    // the same stage to the local end point.
    DurationSpec download = new DurationSpec("duration_download", TimePoints.INSTANCE.getStagePoint8(), TimePoints.INSTANCE.getOffsetPoint1());
    downloadDuration = download;
    DurationSpec downloadTotal = new DurationSpec("duration_download_total", TimePoints.INSTANCE.getStagePoint8(), TimePoints.INSTANCE.getEndPointType());
    downloadTotalDuration = downloadTotal;
    // serverTotal covers stage 1→8, and the seven specs after it split that range into the
    // consecutive segments 1→2 through 7→8.
    DurationSpec serverTotal = new DurationSpec("duration_server_total", TimePoints.INSTANCE.getStagePoint1(), TimePoints.INSTANCE.getStagePoint8());
    serverTotalDuration = serverTotal;
    DurationSpec beforeCallback = new DurationSpec("duration_before_cb", TimePoints.INSTANCE.getStagePoint1(), TimePoints.INSTANCE.getStagePoint2());
    beforeCallbackDuration = beforeCallback;
    DurationSpec callback = new DurationSpec("duration_callback", TimePoints.INSTANCE.getStagePoint2(), TimePoints.INSTANCE.getStagePoint3());
    callbackDuration = callback;
    DurationSpec beforeKafkaC = new DurationSpec("duration_before_kafka_c", TimePoints.INSTANCE.getStagePoint3(), TimePoints.INSTANCE.getStagePoint4());
    beforeKafkaCDuration = beforeKafkaC;
    DurationSpec kafkaC = new DurationSpec("duration_kafka_c", TimePoints.INSTANCE.getStagePoint4(), TimePoints.INSTANCE.getStagePoint5());
    kafkaCDuration = kafkaC;
    DurationSpec beforeKafkaU = new DurationSpec("duration_before_kafka_u", TimePoints.INSTANCE.getStagePoint5(), TimePoints.INSTANCE.getStagePoint6());
    beforeKafkaUDuration = beforeKafkaU;
    DurationSpec kafkaU = new DurationSpec("duration_kafka_u", TimePoints.INSTANCE.getStagePoint6(), TimePoints.INSTANCE.getStagePoint7());
    kafkaUDuration = kafkaU;
    DurationSpec beforePush = new DurationSpec("duration_before_push", TimePoints.INSTANCE.getStagePoint7(), TimePoints.INSTANCE.getStagePoint8());
    beforePushDuration = beforePush;
    // clientProcessTotal covers offset 1→11, which the ten specs that follow split into
    // consecutive segments.
    DurationSpec clientProcessTotal = new DurationSpec("duration_client_process_total", TimePoints.INSTANCE.getOffsetPoint1(), TimePoints.INSTANCE.getOffsetPoint11());
    clientProcessTotalDuration = clientProcessTotal;
    DurationSpec beforeDecodeWs = new DurationSpec("duration_before_decode_ws", TimePoints.INSTANCE.getOffsetPoint1(), TimePoints.INSTANCE.getOffsetPoint2());
    beforeDecodeWsDuration = beforeDecodeWs;
    DurationSpec decodeWs = new DurationSpec("duration_decode_ws", TimePoints.INSTANCE.getOffsetPoint2(), TimePoints.INSTANCE.getOffsetPoint3());
    decodeWsDuration = decodeWs;
    DurationSpec ipcTotal = new DurationSpec("duration_ipc_total", TimePoints.INSTANCE.getOffsetPoint3(), TimePoints.INSTANCE.getOffsetPoint4());
    ipcTotalDuration = ipcTotal;
    DurationSpec beforeDispatch = new DurationSpec("duration_before_dispatch", TimePoints.INSTANCE.getOffsetPoint4(), TimePoints.INSTANCE.getOffsetPoint5());
    beforeDispatchDuration = beforeDispatch;
    DurationSpec dispatchTotal = new DurationSpec("duration_dispatch_total", TimePoints.INSTANCE.getOffsetPoint5(), TimePoints.INSTANCE.getOffsetPoint6());
    dispatchTotalDuration = dispatchTotal;
    DurationSpec decodeIm = new DurationSpec("duration_decode_im", TimePoints.INSTANCE.getOffsetPoint6(), TimePoints.INSTANCE.getOffsetPoint7());
    decodeImDuration = decodeIm;
    DurationSpec beforeSaveMsg = new DurationSpec("duration_before_save_msg", TimePoints.INSTANCE.getOffsetPoint7(), TimePoints.INSTANCE.getOffsetPoint8());
    beforeSaveMsgDuration = beforeSaveMsg;
    DurationSpec saveMsgTotal = new DurationSpec("duration_save_msg_total", TimePoints.INSTANCE.getOffsetPoint8(), TimePoints.INSTANCE.getOffsetPoint9());
    saveMsgTotalDuration = saveMsgTotal;
    DurationSpec beforeUpdateC = new DurationSpec("duration_before_update_c", TimePoints.INSTANCE.getOffsetPoint9(), TimePoints.INSTANCE.getOffsetPoint10());
    beforeUpdateCDuration = beforeUpdateC;
    DurationSpec updateC = new DurationSpec("duration_update_c", TimePoints.INSTANCE.getOffsetPoint10(), TimePoints.INSTANCE.getOffsetPoint11());
    updateCDuration = updateC;
    Set<DurationSpec> clientSet = SetsKt.setOf(new DurationSpec[] { beforeDecodeWs, decodeWs, ipcTotal, beforeDispatch, dispatchTotal, decodeIm, beforeSaveMsg, saveMsgTotal, beforeUpdateC, updateC });
    clientDurations = clientSet;
    // The server-side group also holds the upload, download, download-total and client-total
    // spans, twelve specs in all; plus then returns a new set holding both groups.
    Set<DurationSpec> serverSet = SetsKt.mutableSetOf(new DurationSpec[] { serverTotal, beforeCallback, callback, beforeKafkaC, kafkaC, beforeKafkaU, kafkaU, beforePush, uploadTotalDuration, download, downloadTotal, clientProcessTotal });
    Set<DurationSpec> allSet = SetsKt.plus(serverSet, clientSet);
    allDurations = allSet;
  }

  public final Set<DurationSpec> getAllDurations() {
    return allDurations;
  }
}
