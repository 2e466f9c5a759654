/*
 * Fetches the A/B experiment config from the server and hands it to the device header and data
 * observers, and records fetch outcomes and timings through MonitorReporter. As a ConfigTask it
 * supplies its name, intervals and a minimum interval; it always reports itself enabled.
 * fetchAbConfig sends a request only once the device header is ready. The field firstStartTime
 * runs from the first attempt until the first success, so the reported total time covers every
 * failed retry in between.
 */
package com.bytedance.applog.config;

import com.bytedance.applog.AppLogHelper;
import com.bytedance.applog.manager.DeviceHeader;
import com.bytedance.applog.manager.LogConfig;
import com.bytedance.applog.monitor.MonitorHandler;
import com.bytedance.applog.net.NetworkHelper;
import com.bytedance.applog.util.DataObserverHolder;
import com.bytedance.applog.util.IoUtils;
import com.bytedance.applog.util.Logger2;
import com.bytedance.bdinstall.am;

import org.json.JSONException;
import org.json.JSONObject;

public class AbConfigLoader extends ConfigTask {

    public AbConfigLoader(com.bytedance.applog.config.ConfigCenter env) {
        super(env);
    }

    @Override
    public boolean isEnabled() {
        //ab总是开启
        return true;
    }

    @Override
    public long[] getIntervals() {
        return intervals;
    }

    /**
     * Returns the configured AB interval, but never less than 600000 ms; e.g. a configured 300000
     * gives 600000, while 900000 is returned unchanged.
     */
    @Override
    public long getMinInterval() {
        final long abInterval = env.config.getAbConfigInterval();
        return abInterval < 600000L ?
                600000L : abInterval;
    }

    @Override
    public String getName() {
        return "abconfiger";
    }

    @Override
    public boolean fetchAbConfig() throws JSONException {
        // Set only when cleared, so repeated failed attempts keep the earliest start time; it is
        // reset to 0 after the first success below.
        if (firstStartTime == 0) {
            firstStartTime = System.currentTimeMillis();
        }

        final long start = System.currentTimeMillis();
        final DeviceHeader header = env.header;

        // Without a ready device header no request is made; f_device_none is counted and the
        // method returns false.
        if (header.isDeviceReady()) {
            final long gen_time = System.currentTimeMillis();

            JSONObject jsonData = new JSONObject();
            jsonData.put("header", header.getHeader());
            jsonData.put("magic_tag", "ss_app_log");
            jsonData.put("_gen_time", gen_time);

            // The body carries the device header, a fixed magic tag and the generation time; the
            // URL is built from the init uriConfig, and its query parameters are filtered against
            // ttDataKeys.
            JSONObject abConfig = NetworkHelper.fetchEncryptedData(
                    NetworkHelper.filterQueryParams(
                            AppLogHelper.buildUrl(env.context, env.getInitConfig().uriConfig, true, am.L1),
                            NetworkHelper.ttDataKeys),
                    jsonData);

            // A null result means the fetch produced no config; no failure state is counted for it
            // here, and the method returns false.
            if (abConfig != null) {
                if (firstStartTime != 0) {
                    long total_time = System.currentTimeMillis() - firstStartTime;
                    MonitorReporter.reportDuration(MonitorHandler.MonitorType.ab_config,
                            MonitorHandler.MonitorState.total_success, total_time);
                    firstStartTime = 0;
                }
                MonitorReporter.reportDuration(MonitorHandler.MonitorType.ab_config,
                        MonitorHandler.MonitorState.success, System.currentTimeMillis() - start);

                final LogConfig config = env.config;
                // Compares the config env.config currently holds with the one just fetched, to
                // flag a real change.
                boolean changed = !IoUtils.jsonEquals(config.getAbConfig(), abConfig);

                // The full config is logged only when Logger2.authSuccess is set; otherwise only
                // the changed flag is logged.
                if (Logger2.authSuccess) {
                    Logger2.debug("getAbConfig " + abConfig, null);
                } else {
                    Logger2.debug("getAbConfig " + changed, null);
                }

                header.setAbConfig(abConfig);
                // Observers are notified on every successful fetch, even when changed is false.
                DataObserverHolder.getInstance().onAbConfigChanged(changed, abConfig);
                return true;
            }
        } else {
            MonitorReporter.reportEvent(MonitorHandler.MonitorType.ab_config,
                    MonitorHandler.MonitorState.f_device_none);
        }

        return false;
    }
}
