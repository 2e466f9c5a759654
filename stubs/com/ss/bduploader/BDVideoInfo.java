// Stand-in for the maker's upload SDK (bduploader): what the video uploader reports.
package com.ss.bduploader;

import org.json.JSONObject;

public class BDVideoInfo {
    public long mErrorCode;
    public JSONObject mLog;
}
