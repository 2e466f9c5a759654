/*
 * URL holder read by Gson with two key strings, a list of URL strings and an expiry timestamp.
 * getUrl turns that list into a UrlModel, reusing the superclass model when one exists.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.sdk.chat.net.upload.EncryptUrlModel;

import java.util.List;

public class EncryptedUrlContent extends BaseUrlHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("skey")
    public String skey;
    @SerializedName("tkey")
    public String tkey;
    @SerializedName("url")
    public List<String> url;
    @SerializedName("url_expired_ts")
    public long urlExpiredTs;

    /**
     * getArray and setArray read and replace the raw url list that getUrl relies on.
     */
    public List<String> getArray() {
        return this.url;
    }

    public String getSkey() {
        return this.skey;
    }

    public String getTkey() {
        return this.tkey;
    }

    public long getUrlExpiredTs() {
        return this.urlExpiredTs;
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.chat.model.BaseUrlHolder
    public UrlModel getUrl() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13699);
        if (proxy.isSupported) {
            return (UrlModel) proxy.result;
        }
        List<String> list = this.url;
        // A null or empty list falls through to super.getUrl() unchanged, so the superclass value
        // is only overridden when at least one URL string is present.
        if (list != null && !list.isEmpty()) {
            UrlModel urlModel = super.getUrl();
            if (urlModel == null) {
                // With no superclass model, an EncryptUrlModel is created. Otherwise the list is
                // written into the model returned by super, so that object carries this list
                // afterwards.
                urlModel = new EncryptUrlModel();
            }
            urlModel.setUrlList(this.url);
            return urlModel;
        }
        return super.getUrl();
    }

    public void setArray(List<String> list) {
        this.url = list;
    }

    public void setSkey(String str) {
        this.skey = str;
    }

    public void setTkey(String str) {
        this.tkey = str;
    }
}
