/*
 * Converts music URLs in a MusicBuzModel from the http scheme to https in place. convertMusicModel
 * checks the setting through isHttpsEnabled, then passes the play and strong-beat UrlModels to
 * convertUrlModel, which maps each string through toHttps. The models passed in are mutated, and
 * the same objects are returned.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.proxy;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicBuzModel;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.locator.MusicServiceLocator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Rewrites the "http://" music URLs of a model to "https://" when the setting is on.
 */
@Metadata
public final class HttpsConverterKt {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final boolean isHttpsEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 57732);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Read on every convertMusicModel call, so a change of the setting applies to later
        // conversions without any cached value.
        return MusicServiceLocator.getService().provideSettingConfig().isMusicHttpsEnabled();
    }

    public static final String toHttps(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 57729);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (StringsKt.startsWith(str, "http://", false)) {
            return StringsKt.replaceFirst(str, "http://", "https://", false);
        }
        return str;
    }

    public static final UrlModel convertUrlModel(UrlModel urlModel) {
        List<String> list = null;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{urlModel}, null, changeQuickRedirect, true, 57733);
        if (result.isSupported) {
            return (UrlModel) result.result;
        }
        // A null URL list is written back as null. Otherwise a new list in the same order replaces
        // the old one, with null entries kept as null. The size hint falls back to 10 when the
        // iterable is not a Collection.
        Iterable<String> urlList = urlModel.getUrlList();
        if (urlList != null) {
            Collection<String> collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(urlList, 10));
            for (String str : urlList) {
                collection.add(str != null ? toHttps(str) : null);
            }
            list = (List<String>) collection;
        }
        urlModel.setUrlList(list);
        return urlModel;
    }

    public static final MusicBuzModel convertMusicModel(MusicBuzModel musicBuzModel) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{musicBuzModel}, null, changeQuickRedirect, true, 57730);
        if (result.isSupported) {
            return (MusicBuzModel) result.result;
        }
        // getMusic() must return non-null here. Only the play URL and the strong-beat URL are
        // converted, and either one left null stays null.
        if (isHttpsEnabled()) {
            UrlModel playUrl = musicBuzModel.getMusic().getPlayUrl();
            musicBuzModel.getMusic().setPlayUrl(playUrl != null ? convertUrlModel(playUrl) : null);
            UrlModel strongBeatUrl = musicBuzModel.getMusic().getStrongBeatUrl();
            musicBuzModel.getMusic().setStrongBeatUrl(strongBeatUrl != null ? convertUrlModel(strongBeatUrl) : null);
        }
        return musicBuzModel;
    }
}
