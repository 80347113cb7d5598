/*
 * Drives the fragment's views directly through its dataBinding and reuses the fragment's
 * inputAction Runnable. Only afterTextChanged does any work; the other two callbacks are empty.
 */
package com.tornebex.weather.live.ui.fragments

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.weather.store.AppPrefs

/**
 * Switches between the hot city list and the search results as the input changes,
 * and schedules a delayed search.
 */
class CitySearchTextWatcher(
    private val editText: AppCompatEditText,
    private val fragment: CitySearchFragment
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        val searchText = s?.toString().orEmpty()
        fragment.dataBinding.citySearchIvClear.isGone = searchText.isBlank()
        // Text made only of spaces counts as blank. It undoes the result-mode layout set by the
        // fragment's search observer, and the locate group returns only when no city is stored.
        if (searchText.isBlank()) {
            val currentCity = AppPrefs.curLocation
            fragment.dataBinding.citySearchGroupLocation.isVisible = currentCity == null
            fragment.dataBinding.citySearchRvHistory.isVisible = true
            fragment.dataBinding.citySearchTvHotCity.isVisible = true
            fragment.dataBinding.citySearchRvSearch.isGone = true
        }

        // Removing before posting debounces input: typing "ab" quickly cancels the post made for
        // "a", so inputAction runs once, 500 ms after the last edit. Blank text is still posted,
        // but startCitySearch ignores it.
        editText.removeCallbacks(fragment.inputAction)
        editText.postDelayed(fragment.inputAction, 500L)
    }
}
