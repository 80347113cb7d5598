/*
 * Registry for native ad loaders keyed by placement ID, holding them through weak references
 * alongside a per-placement flag that loaders can check before starting a request.
 */
package com.tornebex.gromore.nativead

import java.lang.ref.WeakReference

object NativeAdManager {

    /**
     * Created on first access; a placement's list is stored only once addLoader adds to it.
     */
    private val adLoaders: MutableMap<String, MutableList<WeakReference<NativeAdLoader>>> by lazy { mutableMapOf() }

    private val requestingMap: MutableMap<String, Boolean> by lazy { mutableMapOf() }

    //广告管理器--查询任务组中是否正在请求广告
    fun isRequesting(placementId: String) = requestingMap[placementId] ?: false

    //广告管理器--设置任务组正在请求广告
    fun setRequesting(placementId: String, isRequesting: Boolean) {
        requestingMap[placementId] = isRequesting
    }

    //广告管理器--添加广告加载器
    fun addLoader(placementId: String, loader: WeakReference<NativeAdLoader>) {
        val list = getLoaders(placementId)
        if (!list.contains(loader)) {
            list.add(loader)
            adLoaders[placementId] = list
        }
    }

    //广告管理器--根据组ID获取关联的广告加载器列表
    fun getLoaders(placementId: String): MutableList<WeakReference<NativeAdLoader>> {
        // Returns the stored list itself, so callers' changes persist, or else an empty list that
        // is not stored.
        return adLoaders[placementId] ?: mutableListOf()
    }

    //广告管理器--删除广告加载器
    fun removeLoader(placementId: String, loader: WeakReference<NativeAdLoader>) {
        val list = getLoaders(placementId)
        if (list.contains(loader)) {
            list.remove(loader)
        }
    }
}
