package com.tornebex.weather.live.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A news item (`itemType` 1/2 = one/three pictures, 3 = ad slot, 4 = pushed item).
 * A pushed item is built with `publishTime` and `href`, which are its `date` and `url`.
 */
@Parcelize
class TTNewsResponse(
    var authorName: String = "",
    var title: String = "",
    var date: String = "",
    var url: String = "",
    var thumbnailPicS: String = "",
    var thumbnailPicS2: String = "",
    var thumbnailPicS3: String = "",
    var itemType: Int = 0,
    var pushClicked: Boolean = false,
) : Parcelable {

    constructor(authorName: String, publishTime: String, title: String?, href: String?, itemType: Int) :
        this(authorName = authorName, title = title ?: "", date = publishTime, url = href ?: "", itemType = itemType)

    val isPushClicked: Boolean get() = pushClicked
}
