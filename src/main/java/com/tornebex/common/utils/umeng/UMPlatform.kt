package com.tornebex.common.utils.umeng

import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * The share platforms the app uses, with their UMeng platform and the package of their app.
 */
enum class UMPlatform(val thirdParty: SHARE_MEDIA, val packageName: String) {
    WECHAT(SHARE_MEDIA.WEIXIN, "com.tencent.mm"),
    CIRCLE(SHARE_MEDIA.WEIXIN_CIRCLE, "com.tencent.mm")
}
