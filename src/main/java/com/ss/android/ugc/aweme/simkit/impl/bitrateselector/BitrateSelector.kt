/*
 * Chooses which bitrate stream a player config should use when a selection state change arrives.
 * Looping configs take the dash path, which turns the provider's source pairs into bitrate models
 * and attaches the source for the chosen one. Other configs go through the non-dash path, but only
 * at position 0. That path asks the service selector and may then switch to another bitrate whose
 * cached bytes already look sufficient. Both paths share lastBitrate as the fallback speed, and
 * the non-dash path records each final url key with its speed in urlBitrateCache, bounded by
 * urlKeyQueue.
 */
package com.ss.android.ugc.aweme.simkit.impl.bitrateselector

import android.text.TextUtils
import android.util.Pair
import com.ss.android.ugc.aweme.player.sdk.api.StateChangeListener
import com.ss.android.ugc.aweme.player.sdk.model.PlayConfig
import com.ss.android.ugc.aweme.player.sdk.model.PlaySource
import com.ss.android.ugc.aweme.simkit.ISimKitService
import com.ss.android.ugc.aweme.simkit.SimKitService
import com.ss.android.ugc.aweme.video.preload.PreloadRegistry
import com.ss.android.ugc.bitrate.selector.core.api.model.BitRateHit
import com.ss.android.ugc.bitrate.selector.core.api.model.SelectedBitrate
import com.ss.android.ugc.bitrate.selector.core.api.config.BitrateGearConfig
import com.ss.android.ugc.bitrate.selector.core.api.model.BitrateError
import com.ss.android.ugc.playerkit.utils.PlayerModelConverter
import com.ss.android.ugc.playerkit.simapicommon.model.BitRateModel
import com.ss.android.ugc.playerkit.simapicommon.model.PlayItem
import org.json.JSONException
import org.json.JSONObject
import java.util.Arrays
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

object BitrateSelector : StateChangeListener {
    /**
     * Maps a url key to the speed in use when that key was last chosen; when the cache scan later
     * switches to that key, this stored speed replaces the current one.
     */
    val urlBitrateCache = ConcurrentHashMap<String, Float>(50)
    /**
     * Keeps url keys in order of last choice: a key is removed and re-appended on each selection,
     * so the head is the oldest, and it is evicted from both structures when more than 50 keys are
     * queued.
     */
    val urlKeyQueue = ConcurrentLinkedQueue<String>()

    /**
     * Copies the gear params for the speed truncated to int into a fresh map, so the gear config's
     * map is not modified. Then, when a selector config exists and returns a set for this id, it
     * adds that set under KEY_AUTO_BITRATE_SET.
     */
    private fun buildSelectorParams(id: String?, speed: Double): MutableMap<String, Any> {
        val params = HashMap<String, Any>(BitrateGearConfig.getInstance().getGear(speed.toInt()).params)
        ISimKitService.getInstance().config.commonConfig.bitrateSelector?.let {
            it.getBitrateSet(id)?.let {
                params["KEY_AUTO_BITRATE_SET"] = it
            }
        }
        return params
    }

    /**
     * Logs only when there is an error. A null rateSettings replaces any selector error with code
     * 7, and group_id is added only for a non-empty videoId. JSON failures are printed and
     * swallowed, so the caller always continues.
     */
    private fun reportBitrateMismatch(selectedBitrate: SelectedBitrate?, videoId: String?) {
        try {
            var error = selectedBitrate?.error
            if (ISimKitService.getInstance().config.commonConfig.rateSettings == null) {
                error = BitrateError(7, "gear config is not init")
            }
            if (error == null) {
                return
            }
            val jsonObject = JSONObject()

            jsonObject.put("bitrate_not_match_code", error.code)
            jsonObject.put("bitrate_not_match_msg", error.message)
            if (!TextUtils.isEmpty(videoId)) {
                jsonObject.put("group_id", videoId)
            }

            ISimKitService.getInstance().config.monitorConfig.monitorCommonLog(
                "video_bitrate_not_match",
                jsonObject
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun onStateChanged(
        selectorType: Int,
        selectorTiming: Int,
        playConfig: PlayConfig?
    ) {

        "doSelectUrlInternal selectorType $selectorType selectorTiming $selectorTiming isDash ${playConfig?.looping}"
        playConfig ?: return
        // Non-looping configs are selected only at position 0; other positions, such as the -1 and
        // -2 markers PlayUrlSelector writes, skip selection here.
        if (playConfig.looping) {
            selectDashUrl(selectorType, selectorTiming, playConfig)
        } else {
            if (playConfig.position == 0) {
                selectNonDashUrl(selectorType, selectorTiming, playConfig)
            }
        }
    }

    /**
     * Holds the last positive speed seen by either path, not a bitrate; -1 means no speed has been
     * seen yet.
     */
    var lastBitrate: Int = -1

    private fun selectDashUrl(selectorType: Int, selectorTiming: Int, playConfig: PlayConfig?) {
        playConfig ?: return
        val sourceProvider = playConfig.provider ?: return

        var speed = ISimKitService.getInstance().speedCalculator.speed.toInt()

        // Without a measured speed, fall back to the last valid one or the configured default
        if (ISimKitService.getInstance().config.commonConfig.isSpeedAdaptive) {
            if (speed <= 0) {
                speed = if (lastBitrate <= 0) ISimKitService.getInstance().config.commonConfig.defaultSpeed else lastBitrate
                // Writing the fallback back means the next call reads a positive speed and stores
                // it in lastBitrate. For example, speed 0 with lastBitrate -1 gives defaultSpeed,
                // which then becomes lastBitrate on the following call.
                ISimKitService.getInstance().speedCalculator.speed = speed.toDouble()
            } else {
                lastBitrate = speed
            }
        }

        val sources: List<Pair<PlaySource?, Int>>? = sourceProvider.sources
        val bitRates: MutableList<BitRateModel> = ArrayList()
        val playSources: MutableList<PlaySource?> = ArrayList()
        // Each pair yields a model carrying only the bitrate from its second element, and bitRates
        // and playSources stay index-aligned so the chosen model's index finds its source.
        if (sources != null) {
            for (source in sources) {
                BitRateModel().apply {
                    setBitRate(source.second)
                }.also { bitRates.add(it) }
                playSources.add(source.first)
            }
        }
        if (bitRates.size == 0) {
            return
        }

        val bitRateModel: SelectedBitrate?
        if (bitRates.size == 1) {
            bitRateModel = SelectedBitrate()
            bitRateModel.hit = bitRates[0]
        } else {
            val bitrateSelector =
                ISimKitService.getInstance().bitrateSelector ?: return
            bitRateModel =
                bitrateSelector.select(bitRates, BitrateGearConfig.getInstance().getGear(speed).params)
        }
        if (bitRateModel == null) {
            return
        }

        // indexOf returns -1 when the hit is not in the list, and then sourceInfo is still
        // assigned, as null.
        val bitrateIndex = bitRates.indexOf(bitRateModel.hit)
        val playSource = if (bitrateIndex in playSources.indices) sourceProvider.attach(playSources[bitrateIndex]) else null
        playConfig.sourceInfo = playSource

       playConfig.selectedInfo?.dataSource = playConfig.sourceInfo
    }

    /**
     * Sorts by bitrate, highest first: lhs 800 and rhs 1200 give 400, which is positive, so rhs
     * comes first.
     */
    internal object BitrateDescComparator : Comparator<BitRateModel> {
        override fun compare(lhs: BitRateModel, rhs: BitRateModel): Int {
            return compareBitrate(lhs, rhs)
        }

        private fun compareBitrate(lhs: BitRateModel, rhs: BitRateModel): Int {
            return rhs.getBitRate() - lhs.getBitRate()
        }
    }


    /**
     * Needs rateSettings and a PlayItem converted from the config; missing either returns without
     * changing the config.
     */
    private fun selectNonDashUrl(selectorType: Int, selectorTiming: Int, playConfig: PlayConfig?) {
        val gearConfig = ISimKitService.getInstance().config.commonConfig.rateSettings

        if (gearConfig == null) {
            return
        }
        val playItem: PlayItem? = PlayerModelConverter.toSimVideoInfo(playConfig, selectorTiming)
        if (playItem == null) {
            "doSelectUrlInternal sourceId ${playConfig?.videoId} null vm"
            return
        }
        val selected: BitRateHit?
        val bitRateList = playItem.bitRate
        if (bitRateList != null) {
            var i = 0
            // Drops null entries in place without advancing after a removal, so the shifted
            // element is checked next; this edits the PlayItem's own list.
            while (i < bitRateList.size) {
                if (bitRateList[i] == null) {
                    bitRateList.removeAt(i)
                    continue
                }
                i++
            }
            if (bitRateList.isEmpty()) {
                "doSelectUrlInternal sourceId ${playConfig?.videoId} empty brList"
                return
            }
            // The sorted copy serves only the cache scan, which tries higher bitrates first; the
            // selector receives the cleaned list in its original order.
            val bitRatesArray = bitRateList.toTypedArray()
            Arrays.sort(bitRatesArray, BitrateDescComparator)

            val bitrateSelector =
                ISimKitService.getInstance().bitrateSelector
                    ?: run {
                        "doSelectUrlInternal sourceId ${playConfig?.videoId} null selector"
                        return
                    }

            var videoSpeed = ISimKitService.getInstance().speedCalculator.speed.toInt()

            // Without a measured speed, fall back to the last valid one or the configured default
            if (ISimKitService.getInstance().config.commonConfig.isSpeedAdaptive) {
                if (videoSpeed <= 0) {
                    videoSpeed = if (lastBitrate <= 0) ISimKitService.getInstance().config.commonConfig.defaultSpeed else lastBitrate
                    ISimKitService.getInstance().speedCalculator.speed = videoSpeed.toDouble()
                } else {
                    lastBitrate = videoSpeed
                }
            }
            val bitRateModel: SelectedBitrate? = bitrateSelector
                .select(bitRateList, buildSelectorParams(playItem.getSourceId(), videoSpeed.toDouble()))
            if (bitRateModel == null) {
                "doSelectUrlInternal sourceId ${playConfig?.videoId} null selectedBitrate"
                return
            }
            // The mismatch report runs even when the selector returned no hit.
            reportBitrateMismatch(
                bitRateModel, playItem.sourceId
            )
            selected = bitRateModel.hit
            if (selected != null) {
                val cacheRegistry = PreloadRegistry.getInstance()
                var target: BitRateHit = selected
                // Prefer another bitrate whose cached part already allows smooth playback
                if (cacheRegistry != null) {
                    val speedFactor = ISimKitService.getInstance().config.commonConfig.speedFactor.toDouble()
                    // The first alternative in descending order that passes its test replaces the
                    // selector's choice; keys with no cached bytes are skipped.
                    for (bit in bitRatesArray) {
                        if (bit.getBitRate() == selected.bitRate) {
                            continue
                        }
                        val cachedBytes = cacheRegistry.getCachedBytes(bit.urlKey)
                        if (cachedBytes <= 0) {
                            continue
                        }
                        val totalBytes = cacheRegistry.getPreloadSize(bit.urlKey)
                        // Example: total 1,000,000 bytes, cached 500,000, speed 250,000,
                        // speedFactor 1, duration 10,000 ms. The left side is 500,000 / 250,000 =
                        // 2 and the right side is 0.5 × 10 = 5, so 2 ≤ 5 gives true.
                        val canPlaySmoothly =
                            videoSpeed > 0 && totalBytes > 0 && playItem.duration > 0 && ((totalBytes - cachedBytes) / videoSpeed.toDouble() <= ((cachedBytes * speedFactor) / totalBytes) * (playItem.duration / 1000.0))

                        // A higher bitrate passes when fully preloaded or smooth, a lower one only
                        // when smooth. On a switch, the speed stored for that key, if any, becomes
                        // the speed recorded below.
                        if (bit.getBitRate() > selected.bitRate) {
                            if (cachedBytes >= cacheRegistry.getPreloadSize(bit.urlKey) || canPlaySmoothly) {
                                urlBitrateCache[bit.urlKey]?.let { videoSpeed = it.toInt() }
                                target = bit
                                break
                            }
                        } else {
                            if (canPlaySmoothly) {
                                urlBitrateCache[bit.urlKey]?.let { videoSpeed = it.toInt() }
                                target = bit
                                break
                            }
                        }
                    }
                }

                if (!TextUtils.isEmpty(target.urlKey)) {
                    urlKeyQueue.remove(target.urlKey)
                    // The size is checked before the append, so the queue can hold up to 51 keys.
                    if (urlKeyQueue.size > 50) {
                        val removeKey = urlKeyQueue.poll()
                        if (!TextUtils.isEmpty(removeKey)) {
                            urlBitrateCache.remove(removeKey)
                        }
                    }
                    urlKeyQueue.add(target.urlKey)
                    urlBitrateCache[target.urlKey] = videoSpeed.toFloat()
                }

                // The final target is written to the selector result, the PlayItem and, through
                // the mapper, the config's selectedInfo.
                bitRateModel.hit = target
                playItem.hitBitrate = target
                playConfig?.selectedInfo = BitrateInfoMapper.Companion().applyAdaptiveInfo(playConfig, target)
            }
        }
    }
}
