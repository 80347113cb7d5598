/*
 * Parcelable settings for one native ad slot. Only placement ID, width and height must be given;
 * the others have defaults, such as express style and a retry interval of 5000.
 */
package com.tornebex.gromore.nativead

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * 信息流广告配置类
 */
@Parcelize
@Keep
data class NativeAdConfig(
    val placementId: String,               // 广告位ID
    val adViewWidth: Int,                  // 广告宽度
    val adViewHeight: Int,                 // 广告高度
    val backgroundColor: Int = 0,          // 背景色
    val retryTime: Long = 5000,            // 重试的时间间隔
    val isLoadIgnoreVisible: Boolean = false, // 是否忽略显示状态加载广告
    val adStyleType: NativeAdStyleType = NativeAdStyleType.TYPE_EXPRESS,     // 广告样式类型
) : Parcelable {
    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
