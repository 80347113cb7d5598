/*
 * Tracks weakly held reward ad loaders for each string key, plus a flag showing whether a request
 * for that key is in progress. A key that is not in the maps reads as an empty list and as not
 * requesting.
 */
package com.tornebex.gromore.reward

import java.lang.ref.WeakReference

internal object RewardAdManager {
  private val adLoaders: MutableMap<String, MutableList<WeakReference<RewardAdLoader>>> by lazy { mutableMapOf() }
  private val requestingMap: MutableMap<String, Boolean> by lazy { mutableMapOf() }

  fun addLoader(key: String, value: WeakReference<RewardAdLoader>) {
    val loaders = getLoaders(key)
    // WeakReference does not override equals, so this is an identity check: two separate
    // references to the same loader are both added.
    if (!loaders.contains(value)) {
      loaders.add(value)
      adLoaders[key] = loaders
    }
  }

  fun getLoaders(key: String): MutableList<WeakReference<RewardAdLoader>> {
    // For a missing key this returns a new list that is never stored, so removing from it has no
    // effect.
    return adLoaders[key] ?: arrayListOf()
  }

  fun isRequesting(key: String): Boolean {
    return requestingMap[key] == true
  }

  fun removeLoader(key: String, value: WeakReference<RewardAdLoader>) {
    val loaders = getLoaders(key)
    if (loaders.contains(value)) {
      loaders.remove(value)
    }
  }

  fun setRequesting(key: String, isRequesting: Boolean) {
    requestingMap[key] = isRequesting
  }
}
