/*
 * Uploads one or more local files as a multipart POST for a bridge call and reports the outcome
 * through an UploadFileCallback. execute4 checks that the host Context maps to an Activity and
 * that read-external-storage permission is held or granted. Only then does uploadFile build an
 * ordered key-to-File map through buildFileMap and resolveFile. If the map is built, the request
 * is posted on a background executor. Each dependency lookup prefers the holder from getService,
 * falls back to the shared FrameworkDependHolder instance, and for the executor and network ends
 * at a default. Failures go to the callback with a numeric code and message. Success yields a
 * FetchResult whose url is the first entry of the response urlList.
 */
package com.bytedance.ies.xbridge.upload.impl;

import android.app.Activity;
import android.content.Context;

import com.bytedance.common.utility.concurrent.ThreadPoolHolder;
import com.bytedance.frameworks.baselib.network.http.exception.HttpRequestException;
import com.bytedance.ies.xbridge.XBridgePlatformType;
import com.bytedance.ies.xbridge.base.runtime.depend2.FrameworkDependHolder;
import com.bytedance.ies.xbridge.base.runtime.depend2.IHostNetworkDepend;
import com.bytedance.ies.xbridge.base.runtime.depend2.IHostPermissionDepend;
import com.bytedance.ies.xbridge.base.runtime.depend2.IHostThreadPoolExecutorDepend;
import com.bytedance.ies.xbridge.base.runtime.depend2.OnPermissionGrantCallback;
import com.bytedance.ies.xbridge.base.runtime.utils.DefaultHostNetworkDepend;
import com.bytedance.ies.xbridge.base.runtime.util.JsonUtils;
import com.bytedance.ies.xbridge.base.runtime.utils.NetworkRequestHelper;
import com.bytedance.ies.xbridge.base.runtime.utils.RequestCallback;
import com.bytedance.ies.xbridge.upload.base.AbsUploadFileMethod;
import com.bytedance.ies.xbridge.upload.base.AbsUploadFileMethod.UploadFileCallback;
import com.bytedance.ies.xbridge.upload.data.FileResolver;
import com.bytedance.ies.xbridge.upload.data.FileUploadModel;
import com.bytedance.ies.xbridge.upload.data.UploadFileResponse;
import com.bytedance.ies.xbridge.file.FetchResult;
import com.bytedance.ies.xbridge.file.MultipartUploadParams;
import com.bytedance.ies.xbridge.utils.ActivityUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import org.json.JSONObject;

@Metadata
public final class UploadFileMethod extends AbsUploadFileMethod {
    public final String name2 = "XUploadFileMethod";

    /**
     * Returns the permission depend of the service-scoped holder when both the holder and its
     * field are non-null, otherwise that of the shared holder. There is no default, so a null
     * result is possible and callers in execute4 treat it as a failure.
     */
    private final IHostPermissionDepend getPermissionDepend() {
        FrameworkDependHolder it = getService(FrameworkDependHolder.class);
        IHostPermissionDepend permissionDepend = null;
        if (!(it == null || (permissionDepend = it.permissionDepend) == null)) {
            return permissionDepend;
        }
        FrameworkDependHolder instance = FrameworkDependHolder.INSTANCE.get();
        if (instance != null) {
            return instance.permissionDepend;
        }
        return null;
    }

    /**
     * If the service-scoped holder or its executor depend is missing, the shared holder's depend
     * is used. ThreadPoolHolder.get() is the fallback when the shared holder is absent, or when
     * the chosen depend or its normal executor is null. The result is therefore always taken from
     * one of these sources.
     */
    private final ExecutorService getThreadPoolExecutor() {
        ExecutorService normalThreadExecutor;
        FrameworkDependHolder it = getService(FrameworkDependHolder.class);
        IHostThreadPoolExecutorDepend threadPoolExecutorDepend = null;
        if (it == null || (threadPoolExecutorDepend = it.threadPoolExecutorDepend) == null) {
            FrameworkDependHolder instance = FrameworkDependHolder.INSTANCE.get();
            if (instance == null) {
                return ThreadPoolHolder.get();
            }
            threadPoolExecutorDepend = instance.threadPoolExecutorDepend;
        }
        if (threadPoolExecutorDepend != null && (normalThreadExecutor = threadPoolExecutorDepend.getNormalThreadExecutor()) != null) {
            return normalThreadExecutor;
        }
        ExecutorService executorService = ThreadPoolHolder.get();
        return executorService;
    }

    /**
     * Uses the same two-holder lookup as the other getters but never returns null. When neither
     * holder supplies a network depend, it builds a new DefaultHostNetworkDepend on every call.
     */
    public final IHostNetworkDepend getNetworkDepend() {
        IHostNetworkDepend iHostNetworkDepend;
        FrameworkDependHolder it = getService(FrameworkDependHolder.class);
        if (it == null || (iHostNetworkDepend = it.networkDepend) == null) {
            FrameworkDependHolder instance = FrameworkDependHolder.INSTANCE.get();
            if (instance != null) {
                iHostNetworkDepend = instance.networkDepend;
            } else {
                iHostNetworkDepend = null;
            }
            if (iHostNetworkDepend == null) {
                iHostNetworkDepend = new DefaultHostNetworkDepend();
            }
        }
        return iHostNetworkDepend;
    }

    /**
     * Each early exit reports failure code 0 with a distinct message. When permission is already
     * held, uploadFile runs on the calling thread, so file resolution and its failure callbacks
     * happen there too.
     */
    @Override
    public void execute4(final MultipartUploadParams multipartUploadParams, final UploadFileCallback callback, XBridgePlatformType type) {
        final Context context = getService(Context.class);
        if (context != null) {
            Activity activity = ActivityUtils.INSTANCE.getActivity(context);
            if (activity != null) {
                IHostPermissionDepend permissionDepend = getPermissionDepend();
                // A null permission depend also enters this branch. The re-fetch below then finds
                // it still null and reports the "uploadFileDepend is null" failure instead of
                // uploading.
                if (permissionDepend == null || !permissionDepend.hasPermission(activity, "android.permission.READ_EXTERNAL_STORAGE")) {
                    IHostPermissionDepend permissionDepend2 = getPermissionDepend();
                    if (permissionDepend2 != null) {
                        permissionDepend2.requestPermission(activity, new OnPermissionGrantCallback() {
                            @Override
                            public void onAllGranted() {
                                // The upload starts on whatever thread the permission depend uses
                                // to deliver the grant.
                                UploadFileMethod.this.uploadFile(context, multipartUploadParams, callback);
                            }

                            @Override
                            public void onNotGranted() {
                                UploadFileCallback.UploadFileCallbackDefaults.onFailure$default(callback, 0, "request permission denied", null, 4, null);
                            }
                        }, "android.permission.READ_EXTERNAL_STORAGE");
                    } else {
                        UploadFileCallback.UploadFileCallbackDefaults.onFailure$default(callback, 0, "uploadFileDepend is null", null, 4, null);
                    }
                } else {
                    uploadFile(context, multipartUploadParams, callback);
                }
            } else {
                UploadFileCallback.UploadFileCallbackDefaults.onFailure$default(callback, 0, "context can not convert to activity", null, 4, null);
            }
        } else {
            UploadFileCallback.UploadFileCallbackDefaults.onFailure$default(callback, 0, "Context not provided in host", null, 4, null);
        }
    }

    /**
     * buildFileMap runs synchronously and has already reported any failure when it returns null.
     * In that case nothing is scheduled. Only the network request runs on the executor, so network
     * results reach the callback from a background thread.
     */
    public final void uploadFile(Context context, final MultipartUploadParams params, final UploadFileCallback callback) {
        final LinkedHashMap<String, File> fileMap = buildFileMap(context, params, callback);
        if (fileMap != null) {
            getThreadPoolExecutor().execute(new Runnable() {
                @Override
                public final void run() {
                    // Header and parameter conversion happens inside the task, off the caller's
                    // thread.
                    LinkedHashMap<String, String> headers = NetworkRequestHelper.INSTANCE.convertHeaders(params.header);
                    Map<String, String> postParams = NetworkRequestHelper.INSTANCE.convertParams(params.params);
                    RequestCallback requestCallback = new RequestCallback() {
                        @Override
                        public void onFailed(Integer errorCode, Throwable throwable, int clientCode) {
                            // An HttpRequestException maps to code -1001 and any other error to 0.
                            // A missing HTTP status becomes -408 in both httpCode and errCode. For
                            // example, a failure with no status code gives httpCode -408 and
                            // rawResponse {errCode: -408, message: ..., prompts: ""}.
                            int code = throwable instanceof HttpRequestException ? -1001 : 0;
                            // Throwable is dereferenced without a null check, so this path
                            // requires a non-null throwable.
                            String message = throwable.getMessage();
                            String failureMessage = message == null ? "" : message;
                            FetchResult result = new FetchResult();
                            result.httpCode = errorCode != null ? errorCode.intValue() : -408;
                            result.clientCode = clientCode;
                            Map<String, Object> rawResponse = new LinkedHashMap<>();
                            rawResponse.put("errCode", errorCode == null ? Integer.valueOf(-408) : errorCode);
                            String errorMessage = throwable.getMessage();
                            rawResponse.put("message", errorMessage == null ? "" : errorMessage);
                            rawResponse.put("prompts", "");
                            result.rawResponse = rawResponse;
                            callback.onFailure(code, failureMessage, result);
                        }

                        @Override
                        public void onSuccess(JSONObject body, LinkedHashMap<String, String> responseHeader, Integer statusCode, int clientCode) {
                            try {
                                // A missing status code is recorded as -1 here, unlike the -408
                                // used on failure.
                                int httpCode = statusCode != null ? statusCode.intValue() : -1;
                                // The whole body is re-serialized and parsed into
                                // UploadFileResponse. Only its data part decides success; a
                                // missing data field falls through to the "urlList is empty"
                                // failure.
                                FileUploadModel data = JsonUtils.INSTANCE.fromJson(body.toString(), UploadFileResponse.class).data;
                                if (data != null) {
                                    List<String> urlList = data.urlList;
                                    // Only the first URL is reported. For example, urlList ["a",
                                    // "b"] gives url "a", while the full data object is kept as
                                    // text in response.
                                    if (urlList != null && !urlList.isEmpty()) {
                                        FetchResult result = new FetchResult();
                                        result.url = urlList.get(0);
                                        result.response = data.toString();
                                        result.httpCode = httpCode;
                                        result.clientCode = clientCode;
                                        Map<String, Object> rawResponse = new LinkedHashMap<>();
                                        // Copies every top-level key of the body into rawResponse.
                                        // Values come from JSONObject.get, so nested objects and
                                        // arrays stay as JSON types.
                                        Iterator<String> keys = body.keys();
                                        while (keys.hasNext()) {
                                            String key = keys.next();
                                            rawResponse.put(key, body.get(key));
                                        }
                                        result.rawResponse = rawResponse;
                                        UploadFileCallback.UploadFileCallbackDefaults.onSuccess$default(callback, result, null, 2, null);
                                        return;
                                    }
                                }
                                UploadFileCallback.UploadFileCallbackDefaults.onFailure$default(callback, 0, "urlList is empty", null, 4, null);
                            } catch (Throwable e) {
                                String message = e.getMessage();
                                UploadFileCallback.UploadFileCallbackDefaults.onFailure$default(callback, 0, message == null ? "" : message, null, 4, null);
                            }
                        }

                        @Override
                        public Unit onParsingFailed(JSONObject body, LinkedHashMap<String, String> responseHeader, String rawBody, Throwable throwable,
                                Integer statusCode, int clientCode) {
                            // Parsing failures are passed to RequestCallback's default handling
                            // and get no upload-specific result.
                            return RequestCallback.DefaultImpls.onParsingFailed(this, body, responseHeader, rawBody, throwable, statusCode,
                                    clientCode);
                        }
                    };
                    // The network depend is resolved when the request is sent, not when execute4
                    // is called.
                    NetworkRequestHelper.postFile$default(NetworkRequestHelper.INSTANCE, params.getUrl(),
                            headers, fileMap, postParams, requestCallback, UploadFileMethod.this.getNetworkDepend(), false, 64, null);
                }
            });
        }
    }

    /**
     * A non-null formDataBody takes precedence over filePath. Entries are resolved in order, and
     * the first one that fails stops the loop and returns null after resolveFile has reported it.
     * With duplicate keys, the later file replaces the earlier one but keeps the first key's
     * position in the map.
     */
    private final LinkedHashMap<String, File> buildFileMap(Context context, MultipartUploadParams multipartUploadParams, UploadFileCallback uploadFileCallback) {
        if (multipartUploadParams.formDataBody != null) {
            Iterable<MultipartUploadParams.FormDataEntry> formDataBody = multipartUploadParams.formDataBody;
            // Presizes the list to the source size when formDataBody is a Collection, otherwise to
            // 10.
            Collection<Pair<String, File>> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault((Iterable<?>) formDataBody, 10));
            Iterator<MultipartUploadParams.FormDataEntry> it = formDataBody.iterator();
            while (it.hasNext()) {
                MultipartUploadParams.FormDataEntry next = it.next();
                File resolveFile = resolveFile(context, next.value, uploadFileCallback, next.key);
                if (resolveFile != null) {
                    arrayList.add(new Pair<>(next.key, resolveFile));
                } else {
                    return null;
                }
            }
            LinkedHashMap<String, File> fileMap = new LinkedHashMap<>();
            for (Pair<String, File> pair : arrayList) {
                fileMap.put(pair.getFirst(), pair.getSecond());
            }
            return fileMap;
        } else if (multipartUploadParams.getFilePath().length() <= 0) {
            UploadFileCallback.UploadFileCallbackDefaults.onFailure$default(uploadFileCallback, -3, "filePath or formDataBody can not be null.", null, 4, null);
            return null;
        } else {
            // Error messages name this entry "filePath", but the resulting map uses the key
            // "file".
            File resolveFile2 = resolveFile(context, multipartUploadParams.getFilePath(), uploadFileCallback, "filePath");
            if (resolveFile2 == null) {
                return null;
            }
            return MapsKt.linkedMapOf(TuplesKt.to("file", resolveFile2));
        }
    }

    /**
     * The last argument is the form key and appears only in error messages. An empty or null path
     * fails with -3. A path the resolver cannot map, one that does not exist, or one that is not a
     * regular file such as a directory fails with -9. A File is returned only when it exists and
     * isFile() is true.
     */
    private final File resolveFile(Context context, String str, UploadFileCallback uploadFileCallback, String str2) {
        if (str == null || str.length() == 0) {
            UploadFileCallback.UploadFileCallbackDefaults.onFailure$default(uploadFileCallback, -3, "The file path should not be empty.The key is " + str2, null, 4, null);
            return null;
        }
        String resolve = FileResolver.INSTANCE.resolve(context, str);
        if (resolve == null || resolve.length() == 0) {
            UploadFileCallback.UploadFileCallbackDefaults.onFailure$default(uploadFileCallback, -9, "File is not exist.The key is " + str2, null, 4, null);
            return null;
        }
        File file = new File(resolve);
        if (!file.exists()) {
            UploadFileCallback.UploadFileCallbackDefaults.onFailure$default(uploadFileCallback, -9, "File is not exist.The key is " + str2, null, 4, null);
            return null;
        } else if (file.isFile()) {
            return file;
        } else {
            UploadFileCallback.UploadFileCallbackDefaults.onFailure$default(uploadFileCallback, -9, "File is not file.The key is " + str2, null, 4, null);
            return null;
        }
    }
}
