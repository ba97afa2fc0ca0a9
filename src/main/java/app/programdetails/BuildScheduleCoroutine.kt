/*
 * Collects header-plus-items rows for the program's schedule, then hands the list to the program
 * adapter coroutine on the main dispatcher. Any exception along the way ends in an error message
 * instead.
 */
package app.programdetails

import app.di.StringResources
import au.com.dortelio.ui.programdetails.ProgramDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ProgramDetailActivity.buildSchedule() = try {
        val listItems = ArrayList<Any>()
        // The comparison is exact, so only "Standard Block" gets a single section built from the
        // Monday data. Every other value, including null, gets five weekday sections.
        if (program.programType == "Standard Block") {

            listItems.addAll(
                addHeaderItem(
                    StringResources.experience_activities,
                    program.monday
                )
            )
        } else {
            listItems.addAll(addHeaderItem(StringResources.monday, program.monday))

            listItems.addAll(addHeaderItem(StringResources.tuesday, program.tuesday))

            listItems.addAll(addHeaderItem(StringResources.wednesday, program.wednesday))

            listItems.addAll(addHeaderItem(StringResources.thursday, program.thursday))

            listItems.addAll(addHeaderItem(StringResources.friday, program.friday))
        }

        // The adapter coroutine is invoked directly on the main dispatcher with the finished list
        // and a null third argument.
        withContext(Dispatchers.Main) {
            LoadProgramAdapterCoroutine(this@buildSchedule, listItems, null).invokeSuspend(Unit)
        }
    } catch (ex: Exception) {
        showMessage(StringResources.err_event_cant_response)
    }
