// Stand-in for the maker's upload SDK (bduploader): uploads image files to the storage of the upload
// domain it is given, the servers' stand-in (stubs/server/api/Publish.java): each file is posted to
// /upload/image/ with the session token, which answers the stored file's uri (onNotify type 6 per
// file, 0 when all are done); a file that can't be read or stored fails (type 7, error code -1).
// Under process action type 1 (encrypted upload) the file is stored as it is: its encryption meta
// holds its MD5 and an empty secret key.
package com.ss.bduploader;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Paths;

public class BDImageUploader {
    private BDImageUploaderListener listener;
    private String[] filePaths = new String[0];
    private volatile boolean closed;
    private String sessionToken;
    private String domain;
    private boolean https = true;
    private int actionType;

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
        this.sessionToken = token;
    }

    public void setSpaceName(String spaceName) {
    }

    public void setUploadDomain(String domain) {
        this.domain = domain;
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
        this.https = enable != 0;
    }

    public void setSocketNum(int num) {
    }

    public void setNetworkType(int key, int type) {
    }

    public void setProcessActionType(int type) {
        actionType = type;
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
        String[] paths = filePaths;
        new Thread(() -> {
            for (int i = 0; i < paths.length; i++) {
                BDImageInfo info = new BDImageInfo();
                info.mFileIndex = i;
                try {
                    info.mImageTosKey = upload((https ? "https://" : "http://") + domain, sessionToken, paths[i]);
                    if (actionType == 1) {
                        info.mEncryptionMeta = "{\"SourceMd5\":\"" + md5(paths[i]) + "\",\"SecretKey\":\"\"}";
                    }
                } catch (Exception e) {
                    info.mErrorCode = -1;
                    info.mErrorMsg = String.valueOf(e);
                    if (!closed) {
                        listener.onNotify(7, 0, info);
                    }
                    return;
                }
                if (closed) {
                    return;
                }
                listener.onNotify(6, 100, info);
            }
            if (!closed) {
                listener.onNotify(0, 100, null);
            }
        }, "BDImageUploader").start();
    }

    // The file's MD5, in hex, as the encryption meta gives it.
    static String md5(String path) throws Exception {
        return String.format("%032x", new java.math.BigInteger(1, java.security.MessageDigest.getInstance("MD5").digest(Files.readAllBytes(Paths.get(path)))));
    }

    // Posts one file to the upload domain and answers the uri it is stored under.
    static String upload(String domain, String sessionToken, String path) throws Exception {
        byte[] bytes = Files.readAllBytes(Paths.get(path));
        HttpURLConnection connection = (HttpURLConnection) new URL(domain + "/upload/image/").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("X-Upload-Token", sessionToken);
        String type = URLConnection.guessContentTypeFromName(path);
        connection.setRequestProperty("Content-Type", type != null ? type : "application/octet-stream");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(bytes);
        }
        if (connection.getResponseCode() != 200) {
            throw new java.io.IOException("upload failed: HTTP " + connection.getResponseCode());
        }
        ByteArrayOutputStream answer = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                answer.write(buffer, 0, n);
            }
        }
        return com.google.gson.JsonParser.parseString(answer.toString("UTF-8")).getAsJsonObject().get("uri").getAsString();
    }

    public void close() {
        closed = true;
    }
}
