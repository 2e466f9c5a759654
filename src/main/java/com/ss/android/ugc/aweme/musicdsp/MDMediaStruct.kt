/*
 * Holds one Gson-mapped media entry that can carry music, an aweme, picture media or song info,
 * keyed by media type and id. The equals, hashCode and toString overrides each first offer the
 * call to PatchProxy with the shared changeQuickRedirect and return its result when supported;
 * otherwise they run their own bodies. Equality covers only the media type, id, music mid and
 * aweme aid, so entries that differ only in pictures, song info, source or queue count as equal.
 */
package com.ss.android.ugc.aweme.musicdsp

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.sicily.gateway.sicily.SongInfo

data class MDMediaStruct(@field:SerializedName("media_type")var mediaType: String? = null,
                         @field:SerializedName("id_str") var id: String? = null, //mediaId
                         @field:SerializedName("music")var music: MDMusic? = null,
                         @field:SerializedName("aweme") var aweme: MDAweme? = null,
                         @field:SerializedName("music_media")var musicMedia: MDMusicMedia? = null,
                         @field:SerializedName("song_info") var songInfo: SongInfo? = null,
                         @field:SerializedName("media_source") var mediaSource: Int = 1,
                         @field:SerializedName("source_queue") var sourceQueue: String? = "",
                         @field:SerializedName("original_music_id") var OriginalMusicId: Long ?= null) {
    /**
     * Holds the redirect passed to every PatchProxy.proxy call in this class.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    // Only the media type, id, music id and aweme id take part in equality
    override fun hashCode(): Int {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 32754)
        // When the patch layer reports support, its result is returned as is and the local hash
        // below is skipped.
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }
        var result = mediaType?.hashCode() ?: 0
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (music?.mid?.hashCode() ?: 0)
        // Null parts count as 0, so an entry with only mediaType set hashes to
        // mediaType.hashCode() times 29791 (31 cubed), wrapping on Int overflow.
        result = 31 * result + (aweme?.aid?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 32755)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        if (this === other) return true
        // A null other fails here, since other?.javaClass is then null.
        if (javaClass != other?.javaClass) return false
        other as MDMediaStruct
        if (mediaType != other.mediaType) return false
        if (id != other.id) return false
        // A null music on both sides compares equal, as does a music with a null mid against no
        // music at all.
        if (music?.mid != other.music?.mid) return false
        if (aweme?.aid != other.aweme?.aid) return false
        return true
    }

    override fun toString(): String {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 32756)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        return "MDMediaStruct(mediaType=$mediaType, id=$id, music=$music, aweme=$aweme, musicMedia=$musicMedia, songInfo=$songInfo, mediaSource=$mediaSource, sourceQueue=$sourceQueue, OriginalMusicId=$OriginalMusicId)"
    }

}
