/*
 * Holds an encrypted IM image reference: an oid, a secret key skey, an md5, and up to five URL
 * lists chosen by size name ("thumb", "medium", "large", "still", and "" for the origin list).
 * fetchUrlList and batchFetchUrlList ask ResourceUrlApi to build URLs for the oid using the
 * template from getImageTemplate. They write the returned lists back through setUrlListWithSize
 * before calling the callback. convert then turns one stored list into a plain UrlModel whose URLs
 * carry the skey. getUrlListForSize, hasUrlList, getImageTemplate and setUrlListWithSize must keep
 * using the same size strings.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.net.upload;

import com.bytedance.im.core.internal.utils.CollectionUtils;
import com.bytedance.retrofit2.RequestBuilder;
import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.j;
import com.bytedance.retrofit2.t;
import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImLongSettings;
import com.ss.android.ugc.aweme.im.sdk.chat.net.download.BatchResourceUrlCallback;
import com.ss.android.ugc.aweme.im.sdk.chat.net.download.ResourceUrlApi;
import com.ss.android.ugc.aweme.im.sdk.chat.net.download.ResourceUrlCallback;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.im.service.resource.BatchBuildUrlRequestBody;
import com.ss.android.ugc.aweme.im.service.resource.BatchResourceUrlResponse;
import com.ss.android.ugc.aweme.im.service.resource.ResourceUrlResponse;
import com.ss.android.ugc.aweme.im.service.resource.UrlResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * IM messages use encrypted images instead of plain images.
 * URL lists are built from the oid when needed.
 */
public class EncryptUrlModel extends UrlModel {
    /**
     * Needed by both fetch methods; when it is null, each returns without sending a request and
     * without calling the callback.
     */
    @SerializedName("oid")
    public String oid;
    /**
     * convert appends this value to every URL after the %%secretKey= marker.
     */
    @SerializedName("skey")
    public String skey;
    @SerializedName("md5")
    public String md5;
    /**
     * Each of the five lists is also reached by size name through getUrlListForSize and
     * setUrlListWithSize. A fetch replaces the whole list rather than merging into it.
     */
    @SerializedName("thumb_url_list")
    public List<String> thumbUrlList;
    @SerializedName("medium_url_list")
    public List<String> mediumUrlList;
    @SerializedName("large_url_list")
    public List<String> largeUrlList;
    @SerializedName("origin_url_list")
    public List<String> originUrlList;
    @SerializedName("still_url_list")
    public List<String> stillUrlList;

    public List<String> getLargeUrlList() {
        return largeUrlList;
    }

    public String getMd5() {
        return md5;
    }

    public List<String> getMediumUrlList() {
        return mediumUrlList;
    }

    public String getOid() {
        return oid;
    }

    public List<String> getOriginUrlList() {
        return originUrlList;
    }

    public String getSkey() {
        return skey;
    }

    public List<String> getStillUrlList() {
        return stillUrlList;
    }

    public List<String> getThumbUrlList() {
        return thumbUrlList;
    }

    /**
     * True when at least one of the five size lists is non-empty, so a model carrying only an oid
     * and skey reports false.
     */
    public boolean hasUrlList() {
        return !CollectionUtils.isEmpty(thumbUrlList) || !CollectionUtils.isEmpty(mediumUrlList)
                || !CollectionUtils.isEmpty(largeUrlList) || !CollectionUtils.isEmpty(originUrlList)
                || !CollectionUtils.isEmpty(stillUrlList);
    }

    public void setLargeUrlList(List<String> largeUrlList) {
        this.largeUrlList = largeUrlList;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setMediumUrlList(List<String> mediumUrlList) {
        this.mediumUrlList = mediumUrlList;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setOriginUrlList(List<String> originUrlList) {
        this.originUrlList = originUrlList;
    }

    public void setSkey(String skey) {
        this.skey = skey;
    }

    public void setStillUrlList(List<String> stillUrlList) {
        this.stillUrlList = stillUrlList;
    }

    public void setThumbUrlList(List<String> thumbUrlList) {
        this.thumbUrlList = thumbUrlList;
    }

    /**
     * Uses "" as the size name, which selects originUrlList in getUrlListForSize.
     */
    public static UrlModel convert(EncryptUrlModel encryptUrlModel) {
        return convert(encryptUrlModel, "");
    }

    /**
     * Null is treated as "", so it maps to the origin list. An unknown name such as "xl" returns
     * null, which convert turns into an empty list.
     */
    public List<String> getUrlListForSize(String size) {
        if (size == null) {
            size = "";
        }
        switch (size) {
            case "thumb":
                return thumbUrlList;
            case "medium":
                return mediumUrlList;
            case "large":
                return largeUrlList;
            case "":
                return originUrlList;
            case "still":
                return stillUrlList;
            default:
                return null;
        }
    }

    /**
     * Maps a size name to the template suffix sent with the oid; for example, "medium" gives
     * "tplv-x-get:medium.image". Null, "" and any unknown name all give the origin template.
     */
    public static String getImageTemplate(String size) {
        if (size == null) {
            size = "";
        }
        switch (size) {
            case "thumb":
                return "tplv-x-get:thumb.image";
            case "medium":
                return "tplv-x-get:medium.image";
            case "large":
                return "tplv-x-get:large.image";
            // "" shares the default return, so origin and unknown names get the same template. The
            // "still" label placed after default is still matched directly, because a switch jumps
            // to its label whatever the order.
            case "":
                // Fall through
            default:
                return "tplv-x-get:.image";
            case "still":
                return "tplv-x-get:still.image";
        }
    }

    /**
     * Combines the inherited hash with every field that equals compares, so equal models hash
     * equally.
     */
    @Override
    public int hashCode() {
        return Objects.hash(
                super.hashCode(),
                oid, skey, md5,
                thumbUrlList, mediumUrlList, largeUrlList, originUrlList, stillUrlList);
    }

    /**
     * Requires the exact same runtime class, so a plain UrlModel never equals an EncryptUrlModel.
     * Lists are compared with List.equals, so element order matters.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        EncryptUrlModel that = (EncryptUrlModel) o;
        return Objects.equals(oid, that.oid) &&
                Objects.equals(skey, that.skey) &&
                Objects.equals(md5, that.md5) &&
                Objects.equals(thumbUrlList, that.thumbUrlList) &&
                Objects.equals(mediumUrlList, that.mediumUrlList) &&
                Objects.equals(largeUrlList, that.largeUrlList) &&
                Objects.equals(originUrlList, that.originUrlList) &&
                Objects.equals(stillUrlList, that.stillUrlList);
    }

    /**
     * Checks a single size's list using the same names as getUrlListForSize; an unknown name
     * yields false.
     */
    public boolean hasUrlList(String size) {
        switch (size) {
            case "thumb":
                return !CollectionUtils.isEmpty(thumbUrlList);
            case "medium":
                return !CollectionUtils.isEmpty(mediumUrlList);
            case "large":
                return !CollectionUtils.isEmpty(largeUrlList);
            case "":
                return !CollectionUtils.isEmpty(originUrlList);
            case "still":
                return !CollectionUtils.isEmpty(stillUrlList);
            default:
                return false;
        }
    }

    /**
     * Builds URLs for one size by sending the oid, the template for that size and the life value
     * from ImLongSettings. When the response is usable, it stores data.urlList under that size and
     * passes the whole UrlResult to callback.onSuccess. With a null oid it returns without calling
     * the callback, so a caller that needs a callback has to check oid itself.
     */
    public void fetchUrlList(String size, ResourceUrlCallback callback) {
        if (oid == null) {
            return;
        }
        String suffix = getImageTemplate(size);
        long life = ImLongSettings.instance.getLongSetting();
        ResourceUrlApi.Companion.getApi()
                .buildUrlListForOid(oid, suffix, life)
                .enqueue(new j<ResourceUrlResponse>() {
                    @Override
                    public void onResponse(
                            Call<ResourceUrlResponse> call,
                            t<ResourceUrlResponse> response) {
                        // When response.c() is false, the failure message is the body's status_msg
                        // if a body exists, otherwise a fixed text.
                        if (!response.c()) {
                            callback.onFailure(new IllegalStateException(
                                    response.b != null ? response.b.status_msg : "Response body is null"));
                            return;
                        }
                        // A body without data also counts as a failure, so onSuccess only ever
                        // receives a non-null UrlResult.
                        if (response.b == null || response.b.data == null) {
                            callback.onFailure(new IllegalStateException("Response body is null"));
                            return;
                        }
                        UrlResult urlResult = response.b.data;
                        // The list is stored before onSuccess runs, so the callback can already
                        // read it through getUrlListForSize(size).
                        setUrlListWithSize(size, urlResult.urlList);
                        callback.onSuccess(urlResult);
                    }

                    @Override
                    public void onFailure(
                            Call<ResourceUrlResponse> call,
                            Throwable t) {
                        // The throwable is passed on unchanged, and no URL list is modified.
                        callback.onFailure(t);
                    }

                    @Override
                    public void onAsyncPreRequest(RequestBuilder builder) {
                    }

                    @Override
                    public void onAsyncResponse(
                            Call<ResourceUrlResponse> call,
                            t<ResourceUrlResponse> response) {
                    }
                });
    }

    /**
     * The skey of IM media resources is appended to each URL as the secret key.
     */
    public static UrlModel convert(EncryptUrlModel encryptUrlModel, String urlListType) {
        // A null model gives null, not an empty UrlModel.
        if (encryptUrlModel == null) {
            return null;
        }
        // The returned list is the model's own field, so the loop below edits it in place and
        // later conversions see URLs that already carry the suffix.
        List<String> urlList = encryptUrlModel.getUrlListForSize(urlListType);
        if (urlList == null) {
            urlList = new ArrayList<>();
        }
        for (int i = 0, size = urlList.size(); i < size; i++) {
            // The contains check stops a second append. For example, "a.image" becomes
            // "a.image%%secretKey=K" on the first call and stays unchanged on the second.
            if (!urlList.get(i).contains("%%secretKey=")) {
                urlList.set(i, urlList.get(i) + "%%secretKey=" + encryptUrlModel.skey);
            }
        }
        UrlModel urlModel = new UrlModel();
        urlModel.setUrlList(urlList);
        // Only the list and the inherited size are copied over; oid, skey and md5 are not.
        urlModel.setSize(encryptUrlModel.size);
        return urlModel;
    }

    /**
     * Sends a single request with one BuildParam per size name, in sizeList order, all sharing the
     * oid and life value. It returns without a request or callback when oid is null or sizeList is
     * null or empty. A size listed twice is requested twice, and the later result overwrites the
     * earlier one.
     */
    public void batchFetchUrlList(List<String> sizeList, BatchResourceUrlCallback callback) {
        if (oid == null || sizeList == null || sizeList.isEmpty()) {
            return;
        }
        long life = ImLongSettings.instance.getLongSetting();
        List<BatchBuildUrlRequestBody.BuildParam> buildParamList = new ArrayList<>(sizeList.size());
        for (String size : sizeList) {
            String suffix = getImageTemplate(size);
            buildParamList.add(new BatchBuildUrlRequestBody.BuildParam(oid, suffix, life));
        }
        BatchBuildUrlRequestBody requestBody = new BatchBuildUrlRequestBody(buildParamList);
        ResourceUrlApi.Companion.getApi()
                .batchBuildUrlListForOid(requestBody)
                .enqueue(new j<BatchResourceUrlResponse>() {
                    @Override
                    public void onResponse(
                            Call<BatchResourceUrlResponse> call,
                            t<BatchResourceUrlResponse> response) {
                        if (!response.c()) {
                            callback.onFailure(new IllegalStateException(
                                    response.b != null ? response.b.status_msg : "Response body is null"));
                            return;
                        }
                        if (response.b == null || response.b.data == null) {
                            callback.onFailure(new IllegalStateException("Response body is null"));
                            return;
                        }
                        List<UrlResult> resultList = response.b.data.packResults;
                        // Results are matched to sizes by position only, so a count mismatch is
                        // logged but not treated as a failure.
                        if (sizeList.size() != resultList.size()) {
                            ImLog.logError(
                                    "EncryptUrlModel",
                                    "ResultList's size (" + resultList.size() +
                                            ") does not equals sizeList's size (" + sizeList.size() + ")");
                        }
                        // Example: sizes [thumb, large, still] with two results store only thumb
                        // and large. still keeps its old list, and onSuccess still receives both
                        // results.
                        for (int i = 0, j = Math.min(sizeList.size(), resultList.size()); i < j; i++) {
                            setUrlListWithSize(sizeList.get(i), resultList.get(i).urlList);
                        }
                        callback.onSuccess(resultList);
                    }

                    @Override
                    public void onFailure(
                            Call<BatchResourceUrlResponse> call,
                            Throwable t) {
                        callback.onFailure(t);
                    }

                    @Override
                    public void onAsyncPreRequest(RequestBuilder builder) {
                    }

                    @Override
                    public void onAsyncResponse(
                            Call<BatchResourceUrlResponse> call,
                            t<BatchResourceUrlResponse> response) {
                    }
                });
    }

    /**
     * Null maps to "" and so sets originUrlList. An unknown name matches no case, leaving the
     * model unchanged.
     */
    public void setUrlListWithSize(String size, List<String> urlList) {
        if (size == null) {
            size = "";
        }
        switch (size) {
            case "thumb":
                this.thumbUrlList = urlList;
                break;
            case "medium":
                this.mediumUrlList = urlList;
                break;
            case "large":
                this.largeUrlList = urlList;
                break;
            case "":
                this.originUrlList = urlList;
                break;
            case "still":
                this.stillUrlList = urlList;
                break;
        }
    }
}
