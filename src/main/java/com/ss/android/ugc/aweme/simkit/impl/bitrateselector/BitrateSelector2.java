/*
 * Chooses the bitrate gear a video plays at. createDataSource cleans and filters a play item's
 * bitrate list and sorts it from highest to lowest bitrate. It then tries the super-resolution
 * path (selectBitrateGear) or goes straight to selectBitrateGearWithSr, which asks the configured
 * BitrateSelectorService and may swap to a gear whose preloaded data is already enough.
 * applySuperResolution then records the super-resolution outcome on the item's session, while
 * createPlayer makes a similar pick among a dubbing provider's play sources. The static
 * cachedSpeed, bitrateByUrlKey and recentUrlKeys are shared by every instance: they hold the last
 * positive network speed and the speed recorded for recently chosen URL keys.
 */
package com.ss.android.ugc.aweme.simkit.impl.bitrateselector;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.ss.android.ugc.aweme.player.sdk.model.DubbingProvider;
import com.ss.android.ugc.aweme.player.sdk.model.PlaySource;
import com.ss.android.ugc.aweme.simkit.ISimKitService;
import com.ss.android.ugc.aweme.simkit.SimKitService;
import com.ss.android.ugc.aweme.simkit.api.IDimensionBitrateFilterConfig;
import com.ss.android.ugc.aweme.simkit.api.IPlayerCreator;
import com.ss.android.ugc.aweme.simkit.api.IPlayerEventCallback;
import com.ss.android.ugc.aweme.simkit.model.bitrateselect.GearSettings;
import com.ss.android.ugc.aweme.simkit.model.bitrateselect.RateSettingsResponse;
import com.ss.android.ugc.aweme.simkit.model.settings.BitrateSettings;
import com.ss.android.ugc.aweme.video.preload.PreloadRegistry;
import com.ss.android.ugc.aweme.video.preload.VideoPreloader;
import com.ss.android.ugc.bitrate.selector.core.api.config.BitrateGearConfig;
import com.ss.android.ugc.bitrate.selector.core.api.model.BitRateHit;
import com.ss.android.ugc.bitrate.selector.core.api.model.BitrateError;
import com.ss.android.ugc.bitrate.selector.core.api.model.BitrateSet;
import com.ss.android.ugc.bitrate.selector.core.api.model.SelectedBitrate;
import com.ss.android.ugc.bitrate.selector.core.api.service.BitrateSelectorService;
import com.ss.android.ugc.playerkit.bitrate.model.SelectResult;
import com.ss.android.ugc.playerkit.exp.ExperimentHelper;
import com.ss.android.ugc.playerkit.session.Session;
import com.ss.android.ugc.playerkit.session.SessionManager;
import com.ss.android.ugc.playerkit.simapicommon.AppContextHolder;
import com.ss.android.ugc.playerkit.simapicommon.model.BitRateModel;
import com.ss.android.ugc.playerkit.simapicommon.model.PlayItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The two IPlayerCreator overrides are the entry points; every other method is a helper they
 * reach.
 */
public class BitrateSelector2 implements IPlayerCreator {
    /**
     * Null unless the dimension filter config existed and reported enabled when this instance was
     * built; createDataSource skips that filtering step while it is null.
     */
    public BitrateFilter bitrateFilter;

    public BitrateSelector2() {
        IDimensionBitrateFilterConfig dimensionFilterConfig =
                ISimKitService.getInstance().getConfig().getBitrateFilterConfig();
        if (dimensionFilterConfig != null) {
            boolean enabled = dimensionFilterConfig.isFilterEnabled();
            if (enabled) bitrateFilter = new BitrateFilter();
        }
    }

    /**
     * Reads sr_score from the item's JSON meta string. Returns 0 when the item, the meta or the
     * key is missing. A parse failure rethrows in debug builds and otherwise leaves the result at
     * 0, which selectBitrateGear treats as having no score.
     */
    private float getSrScore(PlayItem playItem) {
        if (playItem != null && !TextUtils.isEmpty(playItem.getMeta())) {
            float score = 0.0F;

            try {
                JSONObject object = new JSONObject(playItem.getMeta());
                String srScore = object.optString("sr_score", "");
                if (!TextUtils.isEmpty(srScore)) {
                    score = Float.parseFloat(srScore);
                }
            } catch (Exception e) {
                if (AppContextHolder.getAppConfig().isDebug()) {
                    throw new RuntimeException(e);
                } else {
                    e.printStackTrace();
                }
            }

            return score;
        } else {
            return 0.0F;
        }
    }

    /**
     * Reads qprf from the item's JSON meta and defaults to 1.0 when the item or meta is empty. A
     * parse failure rethrows in debug builds and otherwise returns 1.0; buildBitrateParams passes
     * the value into the gear config.
     */
    public float getQprf(PlayItem playItem) {
        if (playItem != null && !TextUtils.isEmpty(playItem.getMeta())) {
            float r = 1.0F;
            try {
                JSONObject object = new JSONObject(playItem.getMeta());
                // The default "" + 1.0F is the string "1.0", so a missing key parses to 1.0
                // instead of reaching the empty check.
                String qprf = object.optString("qprf", "" + 1.0F);
                if (!TextUtils.isEmpty(qprf)) {
                    r = Float.parseFloat(qprf);
                }
            } catch (Exception e) {
                if (AppContextHolder.getAppConfig().isDebug()) {
                    throw new RuntimeException(e);
                } else {
                    e.printStackTrace();
                }
            }
            return r;
        } else {
            return 1.0F;
        }
    }

    @Override
    public BitRateHit createDataSource(PlayItem playItem, boolean superResolution) {
        if (playItem == null) {
            return null;
        } else if (SimKitService.getInstance2()
            .getConfig()
            .getCommonConfig()
            .getPlaySkipFilter().shouldSkipItem(playItem)) {
            return null;
        } else {
            List<BitRateModel> bitrates = playItem.getBitRate();
            if (bitrates == null) {
                return null;
            } else {
                int i;
                // Removes null entries in place from the list getBitRate returned. The index
                // advances only when nothing was removed, so the element that shifts into slot i
                // is not skipped.
                for (i = 0; i < bitrates.size(); ) {
                    if (bitrates.get(i) == null) {
                        bitrates.remove(i);
                    } else {
                        i++;
                    }
                }

                // Keeps gears whose resolved value is at or below the experiment's limit. If none
                // qualify, the unfiltered list stays so there is still something to pick. For
                // example, a limit of 540 against gears resolving to 720 and 1080 keeps both.
                if (ExperimentHelper.instance.isGearFilterEnabled()) {
                    List<BitRateModel> resolutionFilteredBitrates = new ArrayList<>();
                    for (i = 0; i < bitrates.size(); i++) {
                        int currentQualityType = BitrateSettings.resolveGear(bitrates.get(i).getQualityType(), bitrates.get(i).getGearName());
                        if (currentQualityType <= ExperimentHelper.instance.getGearFilterLimit())
                            resolutionFilteredBitrates.add(bitrates.get(i));
                    }

                    if (resolutionFilteredBitrates.size() != 0) {
                        bitrates = resolutionFilteredBitrates;
                    }
                }


                if (bitrateFilter != null) {
                    bitrates = bitrateFilter.filter(bitrates, playItem.getSourceId());
                }

                // The session receives the filtered list even when it is empty, before the early
                // null return below.
                SessionManager.getInstance().setBitrates(playItem.getSourceId(), bitrates);

                if (bitrates.isEmpty()) {
                    return null;
                } else {

                    // Sorting a copy leaves the list just stored on the session in its order.
                    // compareBitRate puts the highest bitrate first, and the position walk in
                    // selectBitrateGear and the cache scan both rely on that order.
                    List<BitRateModel> sortedList = new ArrayList(bitrates);

                    Collections.sort(sortedList, (bitRate1, bitRate2) -> {
                        return compareBitRate(bitRate1, bitRate2);
                    });

                    SelectResult result;
                    BitRateHit hit;
                    // The super-resolution path runs only when it is requested. If it is off or
                    // yields null, selection falls back to selectBitrateGearWithSr without gear
                    // settings. Both branches go through applySuperResolution, which returns null
                    // when no source was chosen.
                    if (!superResolution || (result = selectBitrateGear(playItem, sortedList)) == null) {
                        result = selectBitrateGearWithSr(playItem, sortedList, null);
                        hit = applySuperResolution(playItem, result, superResolution);
                    } else
                        hit = applySuperResolution(playItem, result, superResolution);

                    if (playItem.getSourceId() != null && hit != null) {
                        SessionManager.getInstance().saveHit(playItem.getSourceId(), hit);
                    }

                    // Stamps the result with the current BitrateConfig flag; result may be null
                    // when selection failed, so it is checked first.
                    if (result != null) {
                        result.configFlag = BitrateConfig.getFlag();
                    }

                    return hit;
                }
            }
        }
    }

    @Override
    public PlaySource createPlayer(String sourceId, DubbingProvider provider) {
        if (provider == null) {
            return null;
        }
        int speed = (int) ISimKitService.getInstance().getSpeedCalculator().getSpeed();
        // With speed adaptation on, a non-positive measured speed is replaced by cachedSpeed if
        // that is positive, or else by the configured default, and the result is written back to
        // the calculator. A positive reading becomes the new cachedSpeed. For example, a reading
        // of 0 after an earlier 3000 uses 3000.
        if (ISimKitService.getInstance().getConfig().getCommonConfig().isSpeedAdaptive()) {
            if (speed <= 0) {
                if (cachedSpeed > 0) {
                    speed = cachedSpeed;
                } else {
                    speed = ISimKitService.getInstance().getConfig().getCommonConfig().getDefaultSpeed();
                }
                ISimKitService.getInstance().getSpeedCalculator().setSpeed(speed);
            } else {
                cachedSpeed = speed;
            }
        }
        List<Pair<PlaySource, Integer>> playSources = provider.getSources();
        List<BitRateHit> cp = new ArrayList<>();
        List<Object> cs = new ArrayList<>();
        if (playSources != null) {
            for (Pair<PlaySource, Integer> p : playSources) {
                BitRateModel m = new BitRateModel();
                m.setBitRate(p.second);
                cp.add(m);
                cs.add(p.first);
            }
        }
        if (cp.size() == 0) {
            return null;
        }
        SelectedBitrate srb;
        BitrateSet curveParams = null;
        // A single source is taken as is, without calling the selector, so curveParams stays null.
        if (cp.size() == 1) {
            srb = new SelectedBitrate();
            srb.hit = cp.get(0);
        } else {
            BitrateSelectorService bs = SimKitService.getInstance2().getBitrateSelector();
            if (bs == null) {
                return null;
            }
            // The selector gets the gear parameters for the current speed. An AutoBitrateSelector
            // also exposes the curve set it used, which is copied onto the session below.
            srb = bs.select(cp, BitrateGearConfig.getInstance().getGear(speed).params);
            if (bs instanceof AutoBitrateSelector) {
                curveParams = ((AutoBitrateSelector) bs).selectedBitrateSet;
            }
        }
        if (srb == null) {
            return null;
        }
        int flag = BitrateConfig.getFlag();
        // indexOf finds the chosen hit in cp, whose positions match cs, so the same index picks
        // the PlaySource to attach.
        int i = cp.indexOf(srb.hit);
        if (i >= 0 && i < cs.size()) {
            PlaySource source = provider.attach((PlaySource) cs.get(i));
            List<Integer> allBitrates = new ArrayList<>();
            for (BitRateHit hit : cp) {
                allBitrates.add(hit.getBitRate());
            }

            // The PlaySource is a quality level; what the selection saw is kept on the source's session.
            Session session = SessionManager.getInstance().getSession(sourceId);
            if (session != null) {
                session.allBitrates = allBitrates;
                if (srb.hit != null) {
                    session.bitrate = srb.hit.getBitRate();
                }
                session.speed = speed;
                session.bitrateQuality = flag;
                session.changedReason = "dash";
                if (curveParams != null) {
                    session.curveFirstParam = curveParams.getFirstParam();
                    session.curveSecondParam = curveParams.getSecondParam();
                    session.curveThirdParam = curveParams.getThirdParam();
                    session.curveFourthParam = curveParams.getFourthParam();
                    session.curveMinBitrate = curveParams.getMinBitrate();
                }
            }
            return source;
        } else {
            return null;
        }
    }

    /**
     * Comparator for descending bitrate. Comparing 800 with 1200 gives 1200 - 800 = 400, a
     * positive value, so the 1200 model sorts first.
     */
    public static int compareBitRate(BitRateModel bitrate1, BitRateModel bitrate2) {
        return bitrate2.getBitRate() - bitrate1.getBitRate();
    }

    /**
     * Super-resolution gear choice. It returns a result only when settings and callback exist,
     * super resolution is enabled, the retry mode is 100, the item has a positive sr_score with
     * matching gear settings, and the chosen gear passes the quality, fps and resolution caps.
     * Every other case returns null, so createDataSource falls back.
     */
    private SelectResult selectBitrateGear(PlayItem playItem, List<BitRateModel> bitrateModelList) {
        IPlayerEventCallback callback = ISimKitService.getInstance().getConfig().getCommonConfig().getPlayerEventListener();
        BitrateSettings settings = ISimKitService.getInstance().getConfig().getCommonConfig().getBitrateSettings();
        if (settings == null || callback == null) {
            return null;
        }
        if (settings.srEnabled) {
            int retryMode = callback.getRetryMode();
            if (retryMode != 100) {
                return null;
            }
            float srScore = getSrScore(playItem);
            if (srScore > 0) {
                GearSettings gearSettings = BitrateSettings.matchGearSettings(settings, srScore);
                if (gearSettings != null) {
                    SelectResult selectResult = selectBitrateGearWithSr(playItem, bitrateModelList, gearSettings);
                    if (selectResult != null && selectResult.source != null) {
                        // Finds the selector's pick in the sorted list by bitrate value so later
                        // steps can walk from that position. When bitrates are equal, the first
                        // match wins.
                        int pos = -1;
                        for (int i = 0; i < bitrateModelList.size(); i++) {
                            if (bitrateModelList.get(i).getBitRate() == selectResult.source.getBitRate()) {
                                pos = i;
                                break;
                            }
                        }
                        if (pos == -1) {
                            return null;
                        }
                        BitRateModel selectedBitrate = bitrateModelList.get(pos);
                        if (selectedBitrate == null) {
                            return null;
                        }
                        // A cap of 0 or below turns that check off. When an fps cap is set, a gear
                        // with unknown fps (0 or less) is rejected as well.
                        if (settings.maxQuality > 0 && selectedBitrate.getQualityType() > settings.maxQuality) {
                            return null;
                        }
                        if (settings.maxFps > 0 && (selectedBitrate.getFps() <= 0 || selectedBitrate.getFps() > settings.maxFps)) {
                            return null;
                        }
                        int gear = BitrateSettings.resolveGear(selectedBitrate.getQualityType(), selectedBitrate.getGearName());
                        if (settings.skipHighRes && gear >= 1080) {
                            return null;
                        }
                        // Walks toward lower bitrates because the list is sorted in descending
                        // order. For example, with [4000 at 60 fps, 2500 at 60 fps, 1800 at 30
                        // fps] and 4000 chosen, the walk skips 2500 and stops at 1800, provided
                        // its quality type is at least 10. Running past the end returns null.
                        if (selectedBitrate.getFps() > 30 || gear >= 1080) {
                            // Step down to the next lower gear with quality type >= 10 and at most 30 fps
                            do {
                                pos++;
                                if (pos >= bitrateModelList.size()) {
                                    return null;
                                }
                            } while (bitrateModelList.get(pos).getQualityType() < 10 || bitrateModelList.get(pos).getFps() > 30);
                            if (pos == -1) {
                                return null;
                            }
                        }

                        // The result keeps the selector's other fields, but its source now points
                        // at the adjusted model.
                        selectResult.source = bitrateModelList.get(pos);
                        return selectResult;
                    }
                }
            }
        } else {
            // With super resolution off, the sorted list can be reported through
            // onPreloadFinished, and the method still returns null.
            if (settings.reportPreload) {
                callback.onPreloadFinished(playItem.getSourceId(), false, (long) playItem.getDuration(), playItem.getAspectRatio(), bitrateModelList);
            }
        }
        return null;

    }

    /**
     * Logs a video_bitrate_not_match event with the error code, the message and the item's source
     * id. A missing rate settings response replaces any selector error with code 7. If there is
     * neither, nothing is logged, and JSON failures are printed and swallowed.
     */
    private void reportBitrateNotMatch(SelectedBitrate selectedBitrate, PlayItem playItem) {
        try {
            BitrateError error = selectedBitrate.error;
            RateSettingsResponse response = RateSettingsManager.getInstance().getRateSettings();
            if (response == null) {
                error = new BitrateError(7, "gear config is not init");
            }
            if (error == null) return;

            JSONObject json = new JSONObject();
            json.put("bitrate_not_match_code", error.getCode());
            json.put("bitrate_not_match_msg", error.getMessage());

            if (playItem != null) {
                json.put("group_id", playItem.getSourceId());
            }

            ISimKitService.getInstance().getConfig().getMonitorConfig().monitorCommonLog("video_bitrate_not_match", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Records the super-resolution outcome on the session found by the item's URI and returns
     * selectResult itself as the hit, or null when it has no source. preSuperResolution becomes 9
     * when super resolution was not requested or there is no callback, and 10 when nothing was
     * selected. Otherwise it holds onRetry's result, and a result of 100 marks super resolution
     * open and sets superResolutionApplied.
     */
    private BitRateHit applySuperResolution(PlayItem playItem, SelectResult selectResult, boolean superResolution) {
        IPlayerEventCallback callback = ISimKitService.getInstance().getConfig().getCommonConfig().getPlayerEventListener();
        BitRateHit selectedBitrate = selectResult == null || selectResult.source == null ? null : selectResult;
        int result;

        Session session = SessionManager.getInstance().getSession(playItem.getUri());
        if (superResolution && callback != null) {
            if (selectedBitrate != null) {
                result = callback.onRetry(playItem.getSourceId(), false, (long) playItem.getDuration(), selectedBitrate
                        .getQualityType(), selectedBitrate.getGearName(), playItem.getAspectRatio());
                if (session != null) {
                    session.isOpenSuperResolution = result == 100;
                    session.preSuperResolution = result;
                }
                if (result == 100 && selectResult != null && selectResult.source != null) {
                    selectResult.superResolutionApplied = true;
                }
            } else {
                if (session != null) {
                    session.preSuperResolution = 10;
                }
            }
        } else {
            if (session != null) {
                session.preSuperResolution = 9;
            }
        }
        return selectedBitrate;
    }

    /**
     * Runs the BitrateSelectorService over the sorted list and may swap in a preloaded gear.
     * Without rate settings no selection happens: the session's preSuperResolution becomes 5 and
     * the result is built from a null selection with speed -1. The result carries the raw speed,
     * the change reason (NA, use_cache1 or use_cache2) and any curve set.
     */
    private SelectResult selectBitrateGearWithSr(PlayItem playItem, List<BitRateModel> bitrateModelList, GearSettings srGear) {
        BitRateModel[] modelArray = bitrateModelList.toArray(new BitRateModel[0]);
        SelectedBitrate srb;
        String changeReason = "NA";
        int speed;
        double curSpeed = -1;
        BitrateSet curveParams = null;
        if (RateSettingsManager.getInstance().getRateSettings() != null) {
            Context context = AppContextHolder.getApplication();
            BitrateSelectorService bs = SimKitService.getInstance2().getBitrateSelector();
            if (bs == null) {
                return null;
            }

            // speed keeps the raw reading for the result. curSpeed may be replaced below, first by
            // the adaptive fallback and then by a speed remembered for a cached gear.
            speed = (int) ISimKitService.getInstance().getSpeedCalculator().getSpeed();
            curSpeed = speed;

            // Same fallback as in createPlayer; both paths read and update the shared cachedSpeed.
            if (ISimKitService.getInstance().getConfig().getCommonConfig().isSpeedAdaptive()) {
                if (curSpeed <= 0) {
                    if (cachedSpeed > 0) {
                        curSpeed = cachedSpeed;
                    } else {
                        curSpeed = ISimKitService.getInstance().getConfig().getCommonConfig().getDefaultSpeed();
                    }
                    ISimKitService.getInstance().getSpeedCalculator().setSpeed(curSpeed);
                } else {
                    cachedSpeed = (int) curSpeed;
                }
            }

            srb = bs.select(bitrateModelList, buildBitrateParams(context, playItem, curSpeed, srGear));
            if (srb == null) {
                return null;
            }
            if (bs instanceof AutoBitrateSelector) {
                curveParams = ((AutoBitrateSelector) bs).selectedBitrateSet;
            }
            // Logs any mismatch before the hit is possibly replaced.
            reportBitrateNotMatch(srb, playItem);

            if (srb.hit != null) {
                VideoPreloader vp = PreloadRegistry.getInstance();
                BitRateHit selectedHit = null;
                boolean found = false;

                // Prefer another gear whose preloaded data is enough to start playing
                if (vp != null) {
                    double factor = ISimKitService.getInstance().getConfig().getCommonConfig().getSpeedFactor();
                    // Scans in descending bitrate order and stops at the first qualifying gear
                    // other than the selector's pick. selectedHit is overwritten on each pass and
                    // is reset to srb.hit below if nothing qualifies.
                    for (BitRateModel bitRateModel : modelArray) {
                        selectedHit = bitRateModel;
                        if (bitRateModel.getBitRate() != srb.hit.getBitRate()) {
                            long cachedVideoSize = vp.getCachedBytes(bitRateModel.getUrlKey());
                            if (cachedVideoSize <= 0) {
                                continue;
                            }

                            int i = 0;

                            long totalVideoSize = vp.getPreloadSize(bitRateModel.getUrlKey());
                            // i becomes 1 when the remaining bytes download no slower than the
                            // cached part plays. For example, total 2,000,000, cached 500,000 and
                            // speed 1,000,000 give 1.5. With factor 1 the ratio is 0.25, and a
                            // 20,000 ms item gives 0.25 × 20 = 5, so 1.5 ≤ 5 and i = 1. Any
                            // unknown speed, size or duration leaves i at 0.
                            if (curSpeed > 0 && totalVideoSize > 0 && playItem.getDuration() > 0) {
                                double calTotalPreloadTime = (double) (totalVideoSize - cachedVideoSize) / curSpeed;
                                double ratio = ((double) cachedVideoSize * factor) / (double) totalVideoSize;
                                double calPlayTime = (ratio * (playItem.getDuration() / 1000.0));
                                if (calTotalPreloadTime <= calPlayTime) {
                                    i = 1;
                                }
                            }

                            // A gear at or below the pick must pass the playable-cache test. A
                            // higher gear also qualifies when its cache already covers the full
                            // preload size. In both cases the speed remembered for that URL key,
                            // if any, replaces curSpeed.
                            if (bitRateModel.getBitRate() <= srb.hit.getBitRate()) {
                                if (i != 0) {
                                    Float cachedSpeed = bitrateByUrlKey.get(bitRateModel.getUrlKey());
                                    if (cachedSpeed != null)
                                        curSpeed = cachedSpeed.intValue();
                                    changeReason = "use_cache2";
                                    found = true;
                                    break;
                                }
                            } else if (cachedVideoSize >= vp.getPreloadSize(bitRateModel.getUrlKey()) || i != 0) {
                                Float cachedSpeed = bitrateByUrlKey.get(bitRateModel.getUrlKey());
                                if (cachedSpeed != null)
                                    curSpeed = cachedSpeed.intValue();
                                found = true;
                                changeReason = "use_cache1";
                                break;
                            }
                        }
                    }
                }

                if (!found) {
                    selectedHit = srb.hit;
                    changeReason = "NA";
                }

                // Keeps the tracking bounded. The key moves to the tail of the queue, and once
                // more than 50 keys are queued the oldest one is dropped with its map entry. The
                // chosen key is then stored with the speed used.
                if (!TextUtils.isEmpty(selectedHit.getUrlKey())) {
                    recentUrlKeys.remove(selectedHit.getUrlKey());
                    if (recentUrlKeys.size() > 50) {
                        String oldKey = recentUrlKeys.poll();
                        if (!TextUtils.isEmpty(oldKey)) {
                            bitrateByUrlKey.remove(oldKey);
                        }
                    }
                    recentUrlKeys.add(selectedHit.getUrlKey());
                    bitrateByUrlKey.put(selectedHit.getUrlKey(), (float) curSpeed);
                }

                // The caller's result is built from srb, so replacing its hit makes the
                // substituted gear the one returned.
                srb.hit = selectedHit;
                // setHitBitrate receives srb's hit after it has been replaced.
                playItem.setHitBitrate(srb.hit);

                // The session found by URI gets the final speed and bitrate along with the
                // selector's calculated bitrate.
                Session session = SessionManager.getInstance().getSession(playItem.getUri());
                if (session != null) {
                    session.sourceId = playItem.getSourceId();
                    session.speed = (int) curSpeed;
                    session.bitrate = selectedHit.getBitRate();
                    session.calcBitrate = srb.calcBitrate;
                }
            }
        } else {
            srb = null;
            Session session = SessionManager.getInstance().getSession(playItem.getUri());
            if (session != null) {
                session.preSuperResolution = 5;
            }
            speed = -1;
            curveParams = null;
        }
        SelectResult result = SelectResult.fromSelected(srb);
        result.speed = speed;
        result.changeReason = changeReason;
        result.curveParams = curveParams;
        return result;
    }

    /**
     * Builds the selector's parameter map from the gear config for the current speed, truncated to
     * int. Curve mode 1 passes qprf as qprf, and mode 2 passes the same qprf value as the sr
     * score; other modes set neither. The map is the config's own params object, edited in place.
     */
    private Map<String, Object> buildBitrateParams(Context context, PlayItem playItem, double curSpeed, BitrateSet curveParams) {
        int mode = ExperimentHelper.instance.getCurveMode();
        float qprf = getQprf(playItem);
        BitrateGearConfig gearConfig = BitrateGearConfig.getInstance()
            .getGear((int) curSpeed);
        if (mode == 1) {
            gearConfig.setQprf(qprf);
        } else if (mode == 2) {
            gearConfig.setSrScore(qprf);
        }
        Map<String, Object> params = gearConfig.params;
        params.put("source_id", playItem.getSourceId());
        // When srGear is null the key is removed, so a set left in the map by an earlier call is
        // not reused.
        if (curveParams != null) {
            params.put("KEY_AUTO_BITRATE_SET", curveParams);
        } else {
            params.remove("KEY_AUTO_BITRATE_SET");
        }
        return params;
    }

    /**
     * Last positive speed seen in adaptive mode, -1 until one is recorded. It is static, so every
     * instance and both selection paths share it.
     */
    public static int cachedSpeed = -1;
    /**
     * Maps a URL key to the speed used when that key was last chosen; its size is bounded together
     * with recentUrlKeys.
     */
    public static ConcurrentHashMap<String, Float> bitrateByUrlKey = new ConcurrentHashMap<>(50);
    /**
     * Chosen URL keys in insertion order, oldest at the head; used to evict map entries once more
     * than 50 are queued.
     */
    public static ConcurrentLinkedQueue<String> recentUrlKeys = new ConcurrentLinkedQueue<>();
}
