/*
 * Supplies the rows of the big widget's forecast list, which WidgetHelper.updateBigWidget binds to
 * this service. The factory copies a reference to the daily list cached in
 * WidgetHelper.weatherResponse when it is created and again on each data refresh. Every row shows
 * the sky icon and low/high temperature of the daily entry at its position. Row 0 is labelled with
 * the location name and the other rows with a weekday. Because only a reference is held, a newer
 * cache in WidgetHelper shows up here only after onDataSetChanged runs.
 */
package com.tornebex.weather.live.ui.widgets

import android.content.Intent
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.tornebex.weather.live.R
import com.tornebex.weather.live.data.bean.DailyEntity
import com.tornebex.weather.live.ext.getLocationName
import com.blankj.utilcode.util.AppUtils
import lib.weather.common.core.helper.TimeFormatter
import lib.weather.common.core.helper.formatTemperature
import lib.weather.common.core.helper.getSkyconIcon

class WeatherRemoteViewsService : RemoteViewsService() {

    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {
        return WeatherRemoteViewsFactory()
    }

    class WeatherRemoteViewsFactory : RemoteViewsFactory {
        /**
         * Null before onCreate and after onDestroy; getCount turns null into zero rows.
         */
        private var daily: MutableList<DailyEntity>? = null

        override fun onCreate() {
            // With no cached weather this falls back to an empty list, so the list shows no rows
            // instead of failing.
            daily = WidgetHelper.weatherResponse?.daily ?: arrayListOf()
        }

        override fun onDataSetChanged() {
            daily = WidgetHelper.weatherResponse?.daily ?: arrayListOf()
        }

        override fun getViewAt(position: Int): RemoteViews {
            val views = RemoteViews(
                AppUtils.getAppPackageName(),
                R.layout.widget_weather_item
            )

            // Row 0 takes the location name as its label, but its icon and temperatures still come
            // from daily entry 0.
            if (position == 0) {
                views.setTextViewText(
                    R.id.widget_week,
                    WidgetHelper.location?.getLocationName()
                )
            } else {
                // A position past the end of the list falls back to time 0 instead of throwing.
                val time = daily?.elementAtOrNull(position)?.time ?: 0L
                views.setTextViewText(R.id.widget_week, TimeFormatter.getWeekday(time))
            }

            daily?.elementAtOrNull(position)?.apply {
                skycon?.apply {
                    views.setImageViewResource(
                        R.id.widget_weather,
                        getSkyconIcon(this)
                    )
                }
            }

            // Low and high are formatted separately and joined by a slash, low first.
            views.setTextViewText(
                R.id.widget_tem,
                "${daily?.get(position)?.let { formatTemperature(it.ltemp) }}/${daily?.get(position)?.let { formatTemperature(it.htemp) }}"
            )

            // This empty fill-in intent adds nothing to the template set with
            // setPendingIntentTemplate, so every row opens the same activity as the widget body.
            val fillInIntent = Intent()
            views.setOnClickFillInIntent(R.id.widget_layout, fillInIntent)

            return views
        }

        override fun onDestroy() {
            // The list belongs to WidgetHelper's cached weather, so only this reference is dropped.
            daily = null
        }

        override fun getCount(): Int = daily?.size ?: 0

        override fun getViewTypeCount(): Int = 1

        /**
         * Ids are simply positions, so with stable ids reported the host matches rows by index.
         */
        override fun getItemId(position: Int): Long = position.toLong()

        override fun hasStableIds(): Boolean = true

        override fun getLoadingView(): RemoteViews? = null
    }
}
