/*
 * Wraps the platform TimePicker in an AlertDialog shown as a DialogFragment. newInstance and the
 * setters fill fields that onCreateDialog reads once, so they must be called before the dialog is
 * created. The hour and minute fields follow every wheel change and are saved in the instance
 * state, so a recreated dialog opens at the last time shown. The callback, the 24-hour mode and
 * the flags are not saved; a recreated instance starts with their default values.
 */
package com.tornebex.weather.live.ui.view.timepicker

import android.app.Dialog
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.widget.TimePicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * A time dialog: an hour and minute wheel, OK and cancel. OK reports the time to the listener;
 * with [setCloseOnSingleTapMinute] a change of the minute reports it and closes at once.
 */
class TimePickerDialog : DialogFragment() {

    fun interface OnTimeSetListener {
        fun onTimeSet(view: TimePickerDialog, hourOfDay: Int, minute: Int)
    }

    private var callback: OnTimeSetListener? = null
    private var hourOfDay = 0
    private var minute = 0
    private var is24HourMode = false
    private var vibrate = true
    private var closeOnSingleTapMinute = false

    fun setVibrate(vibrate: Boolean) {
        this.vibrate = vibrate
    }

    fun setCloseOnSingleTapMinute(closeOnSingleTapMinute: Boolean) {
        this.closeOnSingleTapMinute = closeOnSingleTapMinute
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        savedInstanceState?.let {
            // Saved values take precedence over the ones set by newInstance. The field is only the
            // fallback when the key is absent.
            hourOfDay = it.getInt(KEY_HOUR, hourOfDay)
            minute = it.getInt(KEY_MINUTE, minute)
        }
        val picker = TimePicker(requireContext())
        picker.setIs24HourView(is24HourMode)
        picker.hour = hourOfDay
        picker.minute = minute
        // This listener runs on each change of the hour or the minute.
        picker.setOnTimeChangedListener { view, hour, minuteOfHour ->
            if (vibrate) {
                view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
            }
            // The comparison is made before the field is overwritten, so only a minute change
            // closes the dialog early. For example, 9:15 to 10:15 stays open, while 9:15 to 9:16
            // reports and closes.
            val minuteChanged = minuteOfHour != minute
            hourOfDay = hour
            minute = minuteOfHour
            if (closeOnSingleTapMinute && minuteChanged) {
                callback?.onTimeSet(this, hourOfDay, minute)
                dismiss()
            }
        }
        return AlertDialog.Builder(requireContext())
            .setView(picker)
            .setPositiveButton("确定") { _, _ ->
                callback?.onTimeSet(this, picker.hour, picker.minute)
            }
            .setNegativeButton("取消", null)
            .create()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_HOUR, hourOfDay)
        outState.putInt(KEY_MINUTE, minute)
    }

    companion object {
        private const val KEY_HOUR = "hour_of_day"
        private const val KEY_MINUTE = "minute"

        fun newInstance(
            callback: OnTimeSetListener,
            hourOfDay: Int,
            minute: Int,
            is24HourMode: Boolean,
            vibrate: Boolean,
        ): TimePickerDialog = TimePickerDialog().apply {
            this.callback = callback
            this.hourOfDay = hourOfDay
            this.minute = minute
            this.is24HourMode = is24HourMode
            this.vibrate = vibrate
        }
    }
}
