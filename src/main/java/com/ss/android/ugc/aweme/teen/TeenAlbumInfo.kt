package com.ss.android.ugc.aweme.teen

import java.io.Serializable

/**
 * 专辑信息 (one album of a TeenBlockItem); no field of it is read yet, so Gson keeps none of its keys.
 */
class TeenAlbumInfo : Serializable
