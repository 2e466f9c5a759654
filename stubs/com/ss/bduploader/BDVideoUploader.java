// Stand-in for the maker's upload SDK (bduploader): uploads a video file to the storage of the upload
// domain it is given, the servers' stand-in, as the picture uploader does (BDImageUploader): the file
// is posted as it is (no transcoding) with the session token, and its uri reported (onNotify type 0);
// a file that can't be read or stored fails (type 2, error code -1). The encryption meta gives the
// file's MD5 and an empty key, as the file is stored unencrypted; the SDK's cover frame is not made
// here (no decoder), so the thumbnail entries of its Extra are empty.
package com.ss.bduploader;

public class BDVideoUploader {
    private BDVideoUploaderListener listener;
    private String pathName;
    private volatile boolean closed;
    private String sessionToken;
    private String domain;
    private boolean https = true;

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
        this.sessionToken = token;
    }

    public void setSpaceName(String spaceName) {
    }

    public void setUploadDomain(String domain) {
        this.domain = domain;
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
        this.https = enable != 0;
    }

    public void setNetworkType(int key, int type) {
    }

    public void setOpenBoe(boolean open) {
    }

    public void start() {
        if (closed || listener == null || pathName == null) {
            return;
        }
        String path = pathName;
        new Thread(() -> {
            BDVideoInfo info = new BDVideoInfo();
            try {
                info.mTosKey = BDImageUploader.upload((https ? "https://" : "http://") + domain, sessionToken, path);
                info.mEncryptionMeta = "{\"SourceMd5\":\"" + BDImageUploader.md5(path) + "\",\"SecretKey\":\"\",\"Extra\":{\"thumb_uri\":\"\",\"thumb_md5\":\"\",\"thumb_secret\":\"\"}}";
            } catch (Exception e) {
                info.mErrorCode = -1;
                info.mErrorMsg = String.valueOf(e);
                if (!closed) {
                    listener.onNotify(2, 0, info);
                }
                return;
            }
            if (!closed) {
                listener.onNotify(1, 100, info);
                listener.onNotify(0, 100, info);
            }
        }, "BDVideoUploader").start();
    }

    public void close() {
        closed = true;
    }
}
