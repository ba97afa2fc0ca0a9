/*
 * Loads the centre's upload tags off the main thread and publishes them, with the user's earlier
 * choices pre-selected, through tagsFlow. The flow first gets a loading state, then either a
 * RequestOptions carrying the mapped model as extra or one carrying the response message as label.
 * Centre, user and token come from AppHelper.prefs, and boolean preferences decide which extra
 * outcome groups are built or marked. Aboriginal ways, Phoenix cups and UN rights lists are built
 * locally from string resources. VEYLDF and Montessori entries come from the mapped response and
 * are only marked as selected here.
 */
package app.adapter

import app.remote.fetchByThreeStrings
import androidx.lifecycle.viewModelScope
import app.error.ApiPayloadError
import app.dortelio.helper.AppHelper
import au.com.dortelio.R
import state.UiState
import app.model.RequestOptions
import app.error.CentreApi
import app.ui.click.toUploadTagModel
import au.com.dortelio.entity.UploadTagEntity
import app.ui.click.EntityMapper
import au.com.dortelio.domain.model.OutComeModel
import au.com.dortelio.ui.learningoutcome.LearningOutcomeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Each filter holds earlier selections and may be null or empty, in which case nothing in that
 * group is pre-selected. Types is spread into groupData as varargs.
 */
fun LearningOutcomeViewModel.loadOutcomeList(
        types: Array<String>,
        boomerangFilter: ArrayList<OutComeModel>?,
        cupFilter: ArrayList<OutComeModel>?,
        veyldfFilter: ArrayList<OutComeModel>?,
        montessoriFilter: ArrayList<OutComeModel>?,
        unRightsFilter: ArrayList<OutComeModel>?
    ) {

        // Runs on Dispatchers.IO inside viewModelScope, so the work is cancelled when the
        // ViewModel is cleared and the network call stays off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            // Emitted before any preference read or request so observers can show progress
            // straight away.
            tagsFlow.emit(UiState(isLoading = true))

            // A missing preference or a null prefs object gives an empty string, which is still
            // passed to the request as is.
            val centreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""
            val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
            val userToken = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""
            val remote = repository.remote
            // The centre's tagging lists (tasks/gettags)
            val response = remote.runSafely {
                (remote.target as CentreApi).getUploadTags(centreId, userId, userToken)
            }
            // Only an ApiPayloadError result is read for data; any other result type falls through
            // to the else branch and emits its message.
            when (response) {
                is ApiPayloadError -> {
                    // The payload is cast to a nullable UploadTagEntity, so a null payload is
                    // allowed here and handled below.
                    val data = response.payload as UploadTagEntity?
                    // With a null payload only the response message is emitted.
                    if (data != null) {
                        // groupData runs on the entity before toUploadTagModel, so the mapping
                        // sees the entity after that call.
                        data.groupData(*types)
                        val result = data.toUploadTagModel()

                        // The aboriginal ways group is added only when this preference is true; a
                        // null prefs object or a missing key counts as false.
                        val showAboriginalConfig = AppHelper.prefs?.getBoolean(
                            "PREF_CONFIG_UPLOAD_TAG_ABORIGINAL_WAY",
                            false
                        ) ?: false
                        if (showAboriginalConfig) {
                            val aboriginalWays = arrayListOf<OutComeModel>()
                            // Each later entry is a copy of the value addAndReturn returned for
                            // the previous one with only outcome replaced, so any field not named
                            // in copy carries over along the chain.
                            val boomerangStorySharing =
                                aboriginalWays.addAndReturn(
                                    OutComeModel().copy(
                                        outcome = context.getString(R.string.boomerang_story_sharing),
                                    )
                                )

                            val boomerangLearningMap =
                                aboriginalWays.addAndReturn(
                                    boomerangStorySharing.copy(
                                        outcome = context.getString(R.string.boomerang_learning_map),
                                    )
                                )

                            val boomerangNonVerbal =
                                aboriginalWays.addAndReturn(
                                    boomerangLearningMap.copy(
                                        outcome = context.getString(R.string.boomerang_non_verbal),
                                    )
                                )

                            val boomerangSymAndImage =
                                aboriginalWays.addAndReturn(
                                    boomerangNonVerbal.copy(
                                        outcome = context.getString(R.string.boomerang_sym_and_image),
                                    )
                                )

                            val boomerangLandLinks =
                                aboriginalWays.addAndReturn(
                                    boomerangSymAndImage.copy(
                                        outcome = context.getString(R.string.boomerang_land_links),
                                    )
                                )

                            val boomerangNonLinear =
                                aboriginalWays.addAndReturn(
                                    boomerangLandLinks.copy(
                                        outcome = context.getString(R.string.boomerang_non_linear),
                                    )
                                )

                            val boomerangDeconstruct =
                                aboriginalWays.addAndReturn(
                                    boomerangNonLinear.copy(
                                        outcome = context.getString(R.string.boomerang_deconstruct),
                                    )
                                )

                            // The last entry is added with plain add because no further entry is
                            // copied from it.
                            aboriginalWays.add(
                                boomerangDeconstruct.copy(
                                    outcome = context.getString(R.string.boomerang_community),
                                )
                            )

                            // SET LAST OUTCOMES
                            if (!boomerangFilter.isNullOrEmpty()) {
                                // The labelled return moves to the next saved entry after the
                                // first match, so each saved entry selects at most one list item.
                                // For example, saved [B] against [A, B, B] marks only the first B.
                                boomerangFilter.forEach filter@{ saved ->
                                    aboriginalWays.forEach {
                                        // Matching is by outcome text, so the saved entries must
                                        // have the same resource string as the one built now.
                                        if (saved.outcome == it.outcome) {
                                            it.isSelected = true
                                            return@filter
                                        }
                                    }
                                }
                            }
                            // Assigned only inside the preference check; when the check fails,
                            // result keeps whatever aboriginalWays toUploadTagModel gave it.
                            result.aboriginalWays = aboriginalWays
                        }
                        val showConfig = AppHelper.prefs?.getBoolean(
                            "PREF_CONFIG_PHOENIX_CUP",
                            false
                        ) ?: false
                        if (showConfig) {
                            val phoenixCups = arrayListOf<OutComeModel>()
                            // Same chained copy pattern as above, but each cup also sets
                            // description and resId, so every one of the five entries overrides
                            // all three fields.
                            val mastery =
                                phoenixCups.addAndReturn(
                                    OutComeModel().copy(
                                        outcome = context.getString(R.string.cup_mastery),
                                        description = context.getString(R.string.cup_mastery_des),
                                        resId = R.drawable.ic_cup_mastery
                                    )
                                )

                            val safety =
                                phoenixCups.addAndReturn(
                                    mastery.copy(
                                        outcome = context.getString(R.string.cup_safety),
                                        description = context.getString(R.string.cup_safety_des),
                                        resId = R.drawable.ic_cup_safety
                                    )
                                )

                            val freedom =
                                phoenixCups.addAndReturn(
                                    safety.copy(
                                        outcome = context.getString(R.string.cup_freedom),
                                        description = context.getString(R.string.cup_freedom_des),
                                        resId = R.drawable.ic_cup_freedom
                                    )
                                )

                            val connection =
                                phoenixCups.addAndReturn(
                                    freedom.copy(
                                        outcome = context.getString(R.string.cup_connection),
                                        description = context.getString(R.string.cup_connection_des),
                                        resId = R.drawable.ic_cup_connection
                                    )
                                )

                            phoenixCups.add(
                                connection.copy(
                                    outcome = context.getString(R.string.cup_fun),
                                    description = context.getString(R.string.cup_fun_des),
                                    resId = R.drawable.ic_cup_fun
                                )
                            )

                            // SET LAST OUTCOMES
                            if (!cupFilter.isNullOrEmpty()) {
                                // Same first-match marking as the aboriginal ways, again by
                                // outcome text.
                                cupFilter.forEach filter@{ saved ->
                                    phoenixCups.forEach {
                                        if (saved.outcome == it.outcome) {
                                            it.isSelected = true
                                            return@filter
                                        }
                                    }
                                }
                            }
                            result.phoenixCups = phoenixCups
                        }
                        // VEYLDF entries are not built here; when this preference is on, the
                        // existing result.veyldfs are only marked against the saved filter.
                        if (AppHelper.prefs?.getBoolean("PREF_CONFIG_VEYLDF",false) ?: false){
                            if (!veyldfFilter.isNullOrEmpty()) {
                                // The loop direction is reversed compared with the local groups:
                                // each result entry is marked if any filter entry shares its
                                // outcomeId, so duplicate result entries with the same id are all
                                // selected.
                                result.veyldfs.forEach veyldfs@{ envt ->
                                    veyldfFilter.forEach {
                                        if (envt.outcomeId == it.outcomeId) {
                                            envt.isSelected = true
                                            return@veyldfs
                                        }
                                    }
                                }
                            }
                        }
                        // Montessori uses the same outcomeId marking as VEYLDF, applied to
                        // result.montessori only when its preference is true.
                        if (AppHelper.prefs?.getBoolean("PREF_CONFIG_MONTESSORI",false) ?: false){
                            if (!montessoriFilter.isNullOrEmpty()) {
                                result.montessori.forEach montessori@{ envt ->
                                    montessoriFilter.forEach {
                                        if (envt.outcomeId == it.outcomeId) {
                                            envt.isSelected = true
                                            return@montessori
                                        }
                                    }
                                }
                            }
                        }
                        if (AppHelper.prefs?.getBoolean("PREF_CONFIG_UN_RIGHTS",false) ?: false){

                            // UN rights come from a string-array resource, one OutComeModel per
                            // string in array order.
                            val arrUNRights =  context.resources.getStringArray(R.array.unRights)
                            val listUNRights = arrayListOf<OutComeModel>()
                            for (i in arrUNRights){
                                listUNRights.add(OutComeModel().copy(outcome = i))
                            }
                            // This replaces any unRights the mapping produced, so the selection
                            // below applies to the resource-built list.
                            result.unRights = listUNRights

                            if (!unRightsFilter.isNullOrEmpty()) {
                                // Each resource entry is selected if any saved entry has equal
                                // outcome text; duplicate strings in the array would all be
                                // marked.
                                result.unRights.forEach unRightsLoop@{ unRights ->
                                    unRightsFilter.forEach {
                                        if (unRights.outcome == it.outcome) {
                                            unRights.isSelected = true
                                            return@unRightsLoop
                                        }
                                    }
                                }
                            }
                        }

                        // Emitted only after every enabled group has been built and marked, so
                        // observers get one complete result.
                        tagsFlow.emit(RequestOptions(extra = result))
                    } else {
                        // With a null payload only the response message reaches observers, the
                        // same as for a non-ApiPayloadError result.
                        tagsFlow.emit(RequestOptions(label = response.message))
                    }
                }
                else -> {
                    tagsFlow.emit(RequestOptions(label = response.message))
                }
            }
        }
    }
