// Stand-in for the maker's upload SDK (bduploader): uploads a video file to the maker's storage.
// That storage service is not reachable from here, so start() reports the upload as failed
// (onNotify type 2) with error code -1, as the SDK does when it cannot connect.
package com.ss.bduploader;

public class BDVideoUploader {
    private BDVideoUploaderListener listener;
    private String pathName;
    private boolean closed;

    public BDVideoUploader() throws Exception {
    }

    public void setListener(BDVideoUploaderListener listener) {
        this.listener = listener;
    }

    public void setPathName(String pathName) {
        this.pathName = pathName;
    }

    public void setProcessActionType(int type) {
    }

    public void setTopAccessKey(String key) {
    }

    public void setTopSecretKey(String key) {
    }

    public void setTopSessionToken(String token) {
    }

    public void setSpaceName(String spaceName) {
    }

    public void setUploadDomain(String domain) {
    }

    public void setSliceReTryCount(int count) {
    }

    public void setFileRetryCount(int count) {
    }

    public void setRWTimeout(int timeout) {
    }

    public void setSliceSize(int size) {
    }

    public void setSocketNum(int num) {
    }

    public void setMaxFailTime(int times) {
    }

    public void setAliveMaxFailTime(int times) {
    }

    public void setTcpOpenTimeOutMilliSec(int timeout) {
    }

    public void setEnableHttps(int enable) {
    }

    public void setNetworkType(int key, int type) {
    }

    public void setOpenBoe(boolean open) {
    }

    public void start() {
        if (closed || listener == null || pathName == null) {
            return;
        }
        BDVideoInfo info = new BDVideoInfo();
        info.mErrorCode = -1;
        info.mErrorMsg = "network unreachable";
        listener.onNotify(2, 0, info);
    }

    public void close() {
        closed = true;
    }
}
