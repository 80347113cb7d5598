/*
 * Handles the host callbacks for the big widget: enabling only logs, while each update logs the
 * ids, fetches fresh weather and redraws the widget once that fetch succeeds.
 */
package com.tornebex.weather.live.ui.widgets

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import com.blankj.utilcode.util.LogUtils

class WidgetBigProvider : AppWidgetProvider() {

    override fun onEnabled(context: Context) {
        LogUtils.dTag("WidgetLog", "BigWeatherAppWidget - onEnabled")
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        LogUtils.dTag("WidgetLog", "BigWeatherAppWidget - onUpdate:$appWidgetManager")
        appWidgetIds.forEach { LogUtils.dTag("WidgetLog", "BigWeatherAppWidget - onUpdate:$it") }

        // The ids are not passed on, because updateBigWidget updates every big widget instance
        // through the provider's ComponentName.
        WidgetHelper.fetchWidgetWeather {
            WidgetHelper.updateBigWidget(0)
        }
    }
}
