// Stand-in for the maker's upload SDK (bduploader): the queue of upload log events the uploaders
// record. The stand-in uploaders record none, so the queue stays empty.
package com.ss.bduploader;

import org.json.JSONArray;

public class UploadEventManager {
    public static final UploadEventManager instance = new UploadEventManager();

    private JSONArray events = new JSONArray();

    public synchronized JSONArray popAllEvents() {
        JSONArray popped = events;
        events = new JSONArray();
        return popped;
    }
}
