// Stand-in for the maker's upload SDK (bduploader): what the video uploader reports.
package com.ss.bduploader;

import org.json.JSONObject;

public class BDVideoInfo {
    public long mErrorCode;
    public String mErrorMsg;
    /** Key of the stored video, set when the upload completes. */
    public String mTosKey;
    /** JSON with the encryption keys of the stored file and its thumbnail. */
    public String mEncryptionMeta;
    public JSONObject mLog;
}
