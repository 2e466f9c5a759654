/*
 * Carries a matched sound's numeric id, its plain and mixed title and author, and a medium cover.
 * It can be read from JSON through the Gson keys or from protobuf through the static ADAPTER.
 * getId turns the numeric id into text, and getShowInfo joins title and author. Both methods use
 * their local logic only when PatchProxy reports no supported result.
 */
package com.ss.android.ugc.aweme.music.model;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;

public class MatchedPgcSound implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A shared Wire ProtoAdapter for encoding and decoding this type as protobuf. It is static
     * final, so it is created once when the class loads.
     */
    public static final ProtoAdapter<MatchedPgcSound> ADAPTER = new ProtobufMatchedPGCSoundStructV2Adapter();

    @SerializedName(value = "id")
    public long id;

    @SerializedName(value = "title")
    public String title;

    @SerializedName(value = "author")
    public String author;

    @SerializedName(value = "mixed_title")
    public String mixedTitle;

    @SerializedName(value = "mixed_author")
    public String mixedAuthor;

    @SerializedName(value = "cover_medium")
    public UrlModel coverMedium;

    public String getAuthor() {
        return this.author;
    }

    public UrlModel getCoverMedium() {
        return this.coverMedium;
    }

    public String getMixedAuthor() {
        return this.mixedAuthor;
    }

    public String getMixedTitle() {
        return this.mixedTitle;
    }

    public String getTitle() {
        return this.title;
    }

    public String getId() {
        // A hotfix patch may supply the result instead
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32653);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // An id of 0 gives an empty string, and 0 is also the value when the key is absent. Any
        // other id is turned into text, so 12345 becomes "12345".
        if(this.id==0L){
            return "";
        }
        return String.valueOf(this.id);
    }

    public String getShowInfo() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32652);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // TextUtils.isEmpty treats null and "" the same way. Title "Song" with author "Band" gives
        // "Song - Band", and when only one of them is present, that one is returned alone.
        // mixedTitle and mixedAuthor play no part here.
        if (TextUtils.isEmpty(this.title) && TextUtils.isEmpty(this.author)) {
            return "";
        }
        if (TextUtils.isEmpty(this.title)) {
            return this.author;
        }
        if (TextUtils.isEmpty(this.author)) {
            return this.title;
        }
        return this.title + " - " + this.author;
    }
}
