package au.com.dortelio.ui.learningoutcome

import android.app.Application
import androidx.lifecycle.ViewModel
import au.com.dortelio.domain.model.OutComeModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import app.media.upload.ApiClient as OutcomeRepository
import app.sync.ReportRepository3 as SavedPreferences
import app.adapter.taggingOptions
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import state.UiState

@HiltViewModel
class LearningOutcomeViewModel
@Inject constructor(
    val application: Application,
    val repository: OutcomeRepository,
    private val preferences: SavedPreferences,
) : ViewModel() {
    // Every state starts as loading, so observers see a loading UiState before any result arrives.
    private val _tagsState = MutableStateFlow(UiState(isLoading = true))
    val tagsState = _tagsState
    private val _listState = MutableStateFlow(UiState(isLoading = true))
    val listState = _listState
    private val _itemsState = MutableStateFlow(UiState(isLoading = true))
    val itemsState = _itemsState
    private val _saveState = MutableStateFlow(UiState(isLoading = true))
    val saveState = _saveState

    // The same flows under the names the outcome loaders emit on
    val listFlow = _listState
    val saveFlow = _saveState
    val itemsFlow = _itemsState
    val tagsFlow = _tagsState

    val context: Application get() = application

    /** Adds item to list and returns it, the base of the next item the loaders copy from it. */
    fun addOutcome(list: MutableList<OutComeModel>, item: OutComeModel): OutComeModel {
        list.add(item)
        return item
    }

    /**
     * Loads the tagging groups for the spinner (itemsState), leaving out the optional groups on a
     * reflection.
     */
    fun synchronizeCloudUser(isReflection: Boolean) {
        viewModelScope.launch { taggingOptions(isReflection) }
    }

    fun joinTags(
        type: Int,
        tags: List<OutComeModel>?,
    ): String {
        // The divider is empty before the first value and is chosen after each append. Type 5 with
        // selected ("A","x") and ("B","y") gives "A - x;B - y".
        val builder = StringBuilder()
        var divider = ""
        // A null list, an empty list, or no selected non-pending tag all give an empty string.
        if (!tags.isNullOrEmpty()) {
            for (tag: OutComeModel in tags) {
                if (!tag.pending && tag.isSelected) {
                    builder.append(divider)
                    divider = ","
                    // 1 and 3 join ids, 2 and 5 are separated by ";", the rest join outcome ids
                    val value =
                        when (type) {
                            2 -> {
                                divider = ";"
                                tag.outcome
                            }

                            1 -> tag.id
                            5 -> {
                                divider = ";"
                                String.format("%s - %s", tag.area, tag.qldOutcome)
                            }

                            3 -> tag.id
                            else -> tag.outcomeId
                        }
                    builder.append(value)
                }
            }
        }
        return builder.toString()
    }
}
