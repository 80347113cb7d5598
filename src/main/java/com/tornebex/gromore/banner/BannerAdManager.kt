/*
 * Process-wide registry, keyed by placement ID, of weakly held banner loaders plus a per-placement
 * flag for whether a request is in flight.
 */
package com.tornebex.gromore.banner

import java.lang.ref.WeakReference

object BannerAdManager {

    private val requestingMap: MutableMap<String, Boolean> by lazy { mutableMapOf() }

    private val adLoaders: MutableMap<String, MutableList<WeakReference<BannerAdLoader>>> by lazy { mutableMapOf() }

    fun addLoader(placementId: String, adLoader: WeakReference<BannerAdLoader>) {
        // getLoaders hands back a new, unstored list for an unknown ID, so the list is put into
        // the map here.
        getLoaders(placementId)
            .apply {
                // WeakReference compares by identity, so only the same reference object counts as
                // a duplicate.
                if (!contains(adLoader)) {
                    add(adLoader)
                    adLoaders[placementId] = this
                }
            }
    }

    fun removeLoader(placementId: String, adLoader: WeakReference<BannerAdLoader>) {
        getLoaders(placementId)
            .apply {
                if (contains(adLoader)) remove(adLoader)
            }
    }

    fun getLoaders(placementId: String) = adLoaders[placementId] ?: mutableListOf()

    /**
     * Unknown IDs count as not requesting.
     */
    fun isRequesting(placementId: String) = requestingMap[placementId] == true

    fun setRequesting(placementId: String, isRequesting: Boolean) {
        requestingMap[placementId] = isRequesting
    }

}
