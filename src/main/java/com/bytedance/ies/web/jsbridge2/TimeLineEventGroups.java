/*
 * Holds three lists of timeline events, grouped as start, load and ready; the constructor stores
 * the given references without null checks.
 */
package com.bytedance.ies.web.jsbridge2;

import java.util.List;

public class TimeLineEventGroups {

    public List<TimeLineEvent> startEvents;
    public List<TimeLineEvent> loadEvents;
    public List<TimeLineEvent> readyEvents;

    public TimeLineEventGroups(List<TimeLineEvent> startEvents, List<TimeLineEvent> loadEvents, List<TimeLineEvent> readyEvents) {
        this.startEvents = startEvents;
        this.loadEvents = loadEvents;
        this.readyEvents = readyEvents;
    }
}
