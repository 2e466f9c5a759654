package com.ss.android.ugc.aweme.shortvideo.model

import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.music.model.Music2
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct
import java.io.Serializable

/**
 * A music as the music services hand it to the creation side.
 */
open class MusicModel : Serializable {
    var title: String? = null
    var alaSrc: String? = null
    var docId: String? = null
    var use: String? = null
    var listen: String? = null
    var musicList: List<Music2>? = null
    var awemeList: List<SicilyStruct>? = null
    var logPbStr: String? = null
    var cover: UrlModel? = null

    /**
     * The music this model stands for: the title as its name and the doc id as its mid.
     */
    fun convertToMusic(): Music2 {
        val music = Music2()
        music.musicName = title
        music.mid = docId
        return music
    }

    /**
     * Where a music came from. AVMusic.musicType holds the ordinal, in the order of
     * MusicBuzModel.MusicType.
     */
    enum class MusicType {
        LOCAL,
        ONLINE
    }

    enum class MusicSource {
        LOCAL,
        ONLINE
    }
}
