/*
 * Keeps weakly held splash ad loaders under string keys, plus a per-key flag showing whether a
 * request is in progress. Keys that are not present read as an empty list and as not requesting.
 */
package com.tornebex.gromore.splash

import java.lang.ref.WeakReference

internal object SplashAdManager {
  private val adLoaders: MutableMap<String, MutableList<WeakReference<SplashAdLoader>>> by lazy { mutableMapOf() }
  private val requestingMap: MutableMap<String, Boolean> by lazy { mutableMapOf() }

  fun addLoader(key: String, value: WeakReference<SplashAdLoader>) {
    val loaders = getLoaders(key)
    // This compares WeakReference objects by identity, so a second reference to the same loader is
    // added again.
    if (!loaders.contains(value)) {
      loaders.add(value)
      adLoaders[key] = loaders
    }
  }

  fun getLoaders(key: String): MutableList<WeakReference<SplashAdLoader>> {
    // A missing key gets a new list that is not put into the map, so only addLoader stores it.
    return adLoaders[key] ?: arrayListOf()
  }

  fun isRequesting(key: String): Boolean {
    return requestingMap[key] == true
  }

  fun removeLoader(key: String, value: WeakReference<SplashAdLoader>) {
    val loaders = getLoaders(key)
    if (loaders.contains(value)) {
      loaders.remove(value)
    }
  }

  fun setRequesting(key: String, isRequesting: Boolean) {
    requestingMap[key] = isRequesting
  }
}
