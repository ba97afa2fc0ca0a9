/*
 * Turns a list of daily report models into one JSON array and hands it to the view model for
 * submission, with the progress indicator switched on first. For each report, run copies the id
 * and the stored centre id, then uses reportType to pick the single field, and its note if it has
 * one, to copy. The objects are collected in report order. Each report's isFlagged is set to false
 * inside the loop, so every flag is already cleared by the time submitReport is called.
 */
package app.report.daily

import au.com.dortelio.domain.model.ReportModel
import app.di.StringResources
import app.model.RequestOptions
import app.dortelio.helper.AppHelper
import au.com.dortelio.ui.report.dailyinfo.DailyViewModel
import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Shows the progress state, then builds one JSON object per report holding the value for
 * [reportType] (plus its note, where that type has one), clears each report's flag and submits
 * the batch.
 */
class ReportUploadSuspend(
    private val viewModel: DailyViewModel,
    private val reports: java.util.ArrayList<ReportModel>,
    private val reportType: Int
) {
    /**
     * Suspends at the emit call, so it has to run inside a coroutine; the batch is only built
     * after that emit returns.
     */
    suspend fun run() {
        viewModel.progressState.emit(RequestOptions(true))
        val arr = JsonArray()
        for (report in reports) {
            val option = JsonObject()
            option.addProperty("Id", report.reportId)
            // Falls back to an empty string when prefs is null or the centre id preference is
            // unset, so the CentreId property is always present.
            option.addProperty("CentreId", AppHelper.prefs?.getString("pref_centre_id", "") ?: "")
            // These stay empty for types that have no note field (water, milk, bottle, both
            // sunscreens and insect repellent), which makes the check further down skip the note
            // property.
            var value = ""
            var key = ""
            // reportType is compared against resource ids in turn; a value that matches none of
            // them leaves the object with only Id and CentreId.
            if (reportType == StringResources.morning_tea) {
                option.addProperty("MorningTea", report.morningTeaText)
                value = report.morningTeaNote
                key = "MorningTeaNote"

            } else if (reportType == StringResources.lunch) {
                option.addProperty("Lunch1", report.lunch1Text)
                value = report.lunch1Note
                key = "Lunch1Note"

            } else if (reportType == StringResources.lunch_2) {
                option.addProperty("Lunch2", report.lunch2Text)
                value = report.lunch2Note
                key = "Lunch2Note"

            } else if (reportType == StringResources.afternoon_tea) {
                option.addProperty("AfternoonTea", report.afternoonTeaText)
                value = report.afternoonTeaNote
                key = "AfternoonTeaNote"

            } else if (reportType == StringResources.dinner) {
                option.addProperty("Dinner", report.dinnerText)
                value = report.dinnerNote
                key = "DinnerNote"

            } else if (reportType == StringResources.late_snack) {
                option.addProperty("LateSnack", report.lateSnakeText)
                value = report.lateSnackNote
                key = "LateSnackNote"

            } else if (reportType == StringResources.breakfast) {
                option.addProperty("Breakfast", report.breakfastText)
                value = report.breakfastNote
                key = "BreakfastNote"

            } else if (reportType == StringResources.water) {
                option.addProperty("Water", report.water)

            } else if (reportType == StringResources.milk) {
                option.addProperty("Milk", report.milk)

            } else if (reportType == StringResources.daily_bottle) {
                option.addProperty("Bottle", report.bottleText)

            } else if (reportType == StringResources.daily_sunscreen_am) {
                option.addProperty("SunscreenAm", report.sunScreenAm)

            } else if (reportType == StringResources.daily_sunscreen_pm) {
                option.addProperty("SunscreenPm", report.sunScreenPm)

            } else if (reportType == StringResources.report_insect_repellent) {
                option.addProperty("InsectRepellent", report.insectRepellent)
            }
            // For example, reportType lunch sets key to Lunch1Note, so the object gets both Lunch1
            // and Lunch1Note; for water the key stays empty and only Water is added.
            if (key.isNotEmpty()) {
                option.addProperty(key, value)
            }
            arr.add(option)
            report.isFlagged = false
        }
        viewModel.submitReport(arr, false)
    }
}
