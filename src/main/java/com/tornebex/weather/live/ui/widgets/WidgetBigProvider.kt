package com.tornebex.weather.live.ui.widgets

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import g.c.a.c.i0

class WidgetBigProvider : AppWidgetProvider() {

    override fun onEnabled(context: Context) {
        i0.p("WidgetLog", "BigWeatherAppWidget - onEnabled")
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        i0.p("WidgetLog", "BigWeatherAppWidget - onUpdate:$appWidgetManager")
        appWidgetIds.forEach { i0.p("WidgetLog", "BigWeatherAppWidget - onUpdate:$it") }

        // The big widget is rebuilt only after a fetch returns parsed weather.
        WidgetHelper.fetchWidgetWeather {
            WidgetHelper.updateBigWidget(0)
        }
    }
}
