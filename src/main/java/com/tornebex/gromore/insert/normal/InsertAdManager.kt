/*
 * Holds, per placement ID, weakly referenced insert ad loaders and a flag marking a request in
 * progress; unset flags read as false.
 */
package com.tornebex.gromore.insert.normal

import java.lang.ref.WeakReference

object InsertAdManager {

    private val adLoaders: MutableMap<String, MutableList<WeakReference<InsertAdLoader>>> by lazy { mutableMapOf() }

    private val requestingMap: MutableMap<String, Boolean> by lazy { mutableMapOf() }

    //广告管理器--查询任务组中是否正在请求广告
    fun isRequesting(placementId: String) = requestingMap[placementId] ?: false

    //广告管理器--设置任务组正在请求广告
    fun setRequesting(placementId: String, isRequesting: Boolean) {
        requestingMap[placementId] = isRequesting
    }

    //广告管理器--添加广告加载器
    fun addLoader(placementId: String, loader: WeakReference<InsertAdLoader>) {
        val list = getLoaders(placementId)
        // Equality here is the identity of the WeakReference, not of the loader it wraps, so each
        // distinct wrapper is stored.
        if (!list.contains(loader)) {
            list.add(loader)
            adLoaders[placementId] = list
        }
    }

    //广告管理器--根据组ID获取关联的广告加载器列表
    fun getLoaders(placementId: String): MutableList<WeakReference<InsertAdLoader>> {
        return adLoaders[placementId] ?: mutableListOf()
    }

    //广告管理器--删除广告加载器
    fun removeLoader(placementId: String, loader: WeakReference<InsertAdLoader>) {
        // For an unregistered ID this works on a throwaway list, and a list emptied by removal
        // stays in the map.
        val list = getLoaders(placementId)
        if (list.contains(loader)) {
            list.remove(loader)
        }
    }
}
