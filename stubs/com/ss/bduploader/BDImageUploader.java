// Stand-in for the maker's upload SDK (bduploader): uploads image files to the maker's storage.
// That storage service is not reachable from here, so start() reports the first file as failed
// (onNotify type 7) with error code -1, as the SDK does when it cannot connect.
package com.ss.bduploader;

public class BDImageUploader {
    private BDImageUploaderListener listener;
    private String[] filePaths = new String[0];
    private boolean closed;

    public BDImageUploader() throws Exception {
    }

    public void setListener(BDImageUploaderListener listener) {
        this.listener = listener;
    }

    public void setFilePath(int count, String[] paths) {
        this.filePaths = paths;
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

    public void setSliceSize(int size) {
    }

    public void setRWTimeout(int timeout) {
    }

    public void setSliceRetryCount(int count) {
    }

    public void setFileRetryCount(int count) {
    }

    public void setSliceThreshold(int threshold) {
    }

    public void setEnableHttps(int enable) {
    }

    public void setSocketNum(int num) {
    }

    public void setNetworkType(int key, int type) {
    }

    public void setProcessActionType(int type) {
    }

    public void setMaxFailTime(int times) {
    }

    public void setPolicyParams(java.util.Map<String, Object> params) {
    }

    public void setObjectType(String type) {
    }

    public void setOpenBoe(boolean open) {
    }

    public void start() {
        if (closed || listener == null || filePaths.length == 0) {
            return;
        }
        BDImageInfo info = new BDImageInfo();
        info.mFileIndex = 0;
        info.mErrorCode = -1;
        listener.onNotify(7, 0, info);
    }

    public void close() {
        closed = true;
    }
}
