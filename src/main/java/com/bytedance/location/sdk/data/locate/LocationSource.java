/*
 * Contract for a location source: each call takes a task and reports its outcome through the
 * callback instead of returning it.
 */
package com.bytedance.location.sdk.data.locate;

import com.bytedance.location.sdk.client.LocationData;
import com.bytedance.location.sdk.module.model.LocateTask;

public interface LocationSource {

    public void locate(LocateTask locateTask, ResultCallback2<LocationData> callback);

    public void geocode(LocateTask locateTask, ResultCallback2<LocationData> callback);
}
