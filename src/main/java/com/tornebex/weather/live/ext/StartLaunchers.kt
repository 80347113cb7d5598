package com.tornebex.weather.live.ext

import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ActivityUtils
import com.tornebex.weather.live.data.bean.TTNewsResponse
import com.tornebex.weather.live.ui.activities.WebActivity

/**
 * Opens [url] in [WebActivity] titled [title]; callable without a receiver (the splash's link spans),
 * it starts from the top activity, or from the application in a new task.
 */
fun openWebPage(url: String, title: String?, newsResponse: TTNewsResponse? = null) {
    ActivityUtils.startActivity(
        bundleOf(
            WebActivity.WEB_URL to url,
            WebActivity.WEB_TITLE to title,
            WebActivity.WEB_NEWS_RESPONSE to newsResponse
        ),
        WebActivity::class.java
    )
}
