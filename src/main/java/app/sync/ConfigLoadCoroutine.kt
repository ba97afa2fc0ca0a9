/*
 * Loads a centre's configuration through the API, can copy it into app preferences, fills in the
 * parent account name, and reports progress and outcome as ApiError values on the calling flow
 * collector. Everything runs in one suspend function: an opening emission, a remote call whose
 * result type picks the branch, a long run of preference writes when shouldSaveToPrefs is set,
 * then a parent lookup for parent users. The holder supplies both collaborators: primary is cast
 * to ApiClient and secondary to ParentRepository, and either cast throws if the holder holds
 * another type. Preferences are the shared state, and the feature, day and parent-name keys are
 * reset before they are set, so values from an earlier load do not linger.
 */
package app.sync

import app.di.StringResources
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.remote.CancelJob
import app.error.DefaultApiError
import app.media.upload.ApiClient
import app.dortelio.helper.AppHelper
import app.dortelio.helper.FeatureFlags
import app.store.MultiTypeHolder
import au.com.dortelio.domain.model.ConfigModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.entity.ConfigEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * Emits onto the receiver collector in one of three fixed orders. On success it emits
 * DefaultApiError and then ApiPayloadError wrapping a ConfigModel. On an empty or null payload it
 * emits DefaultApiError, a config-load-failure message, and then the result's own code and
 * message. On any other result type it emits DefaultApiError and then that result's code and
 * message. Callers that collect with first() see only the DefaultApiError, so they must collect
 * the whole flow to get the outcome.
 */
suspend fun FlowCollector<ApiError>.ConfigLoadCoroutine(
    holder: MultiTypeHolder,
    parentId: String,
    shouldSaveToPrefs: Boolean,
    userId: String,
    aliasName: String,
) {
    // Emitted before any network work, so collectors always receive this value first, whatever the
    // outcome.
    emit(DefaultApiError())

    // Writes go through this instance, but the user-type check further down reads the static
    // AppHelper.prefs instead.
    val helper = AppHelper.instance

    // Unchecked cast: if holder.primary is not an ApiClient, a ClassCastException is thrown before
    // anything but the first emission.
    val apiClient = holder.primary as ApiClient
    // Builds a CancelJob for parentId and invokes it through runSafely. Only an ApiPayloadError
    // result leads into the load path, and every other result type falls to the else branch.
    when (val apiResult = apiClient.api.runSafely { CancelJob(apiClient.api, parentId)() }) {
        is ApiPayloadError -> {
            // The nullable cast lets a missing payload and an empty list take the same failure
            // route, since isNullOrEmpty covers both.
            val payload = apiResult.payload as Collection<*>?
            if (payload.isNullOrEmpty()) {
                // The failure message comes first, so a collector that stops at the first error
                // still sees the config-specific reason.
                val conf = ApiMessageError(2, null, StringResources.msg_config_load_fails)
                emit(conf)
                // the result's own code and message are reported after the load failure
                emit(ApiMessageError(apiResult.code, apiResult.message))
            } else {
                // Shadows the nullable payload above, which is already known to be non-empty here.
                // The element type is not checked by this cast, so a wrong element type only fails
                // when payload[0] is used as a ConfigEntity.
                val payload = apiResult.payload as List<ConfigEntity>
                // Only the first entry is used, and any further configs in the list are ignored.
                val model = payload[0]

                // When false, none of the centre or feature preferences change, but the parent
                // name below is still cleared and reloaded and success is still emitted.
                if (shouldSaveToPrefs) {
                    // Runs before any preference write, so the values written below are the last
                    // ones applied for this load.
                    FeatureFlags.resetDefaults()

                    // Nullable text fields are turned into empty strings with orEmpty. The id and
                    // the later string fields are passed through as they are.
                    helper.putStringPref("pref_centre_name", model.name.orEmpty())
                    helper.putStringPref("pref_centre_id", model.id)
                    helper.putStringPref("pref_centre_alias", model.alias.orEmpty())
                    helper.putStringPref("pref_centre_location", model.location.orEmpty())
                    helper.putStringPref("pref_centre_group", model.group.orEmpty())

                    // From here on, boolean flags are copied one to one from the model into
                    // preference keys. Neither the key text nor the model property names follow a
                    // shared pattern, so a new flag needs both names written out explicitly.
                    helper.putBoolPref("PREF_CONFIG_UPLOAD_TAG_NQS", model.isTagNqs)
                    helper.putBoolPref("PREF_CONFIG_UPLOAD_OPTIONS_KBC", model.isKbcCurriculum)
                    helper.putBoolPref("PREF_CONFIG_UPLOAD_TAG_PORTFOLIO", model.isTagPortfolio)
                    helper.putBoolPref(
                        "PREF_CONFIG_UPLOAD_TAG_ABORIGINAL_WAY",
                        model.isAboriginalWays
                    )
                    helper.putBoolPref(
                        "PREF_CONFIG_PARENT_CAN_TAG_CHILD",
                        model.isParentCanTagChildren
                    )
                    helper.putBoolPref(
                        "PREF_CONFIG_POST_PRIVATE_AS_DEFAULT",
                        model.isPrivatePostDefault
                    )
                    helper.putBoolPref(
                        "PREF_CONFIG_CURRICULUM_PROGRAM_FEATURE",
                        model.isCurriculumProgramming
                    )
                    helper.putBoolPref(
                        "PREF_CONFIG_UPLOAD_TAG_LEARNING_OUTCOME",
                        model.isTagLearningoutComes
                    )
                    helper.putBoolPref("PREF_CONFIG_DAILY_SHOW_MILK", model.isShowMilk)
                    helper.putBoolPref("PREF_CONFIG_SHOW_LATE_SNACK", model.isShowLateSnack)
                    helper.putBoolPref("PREF_CONFIG_DAILY_SHOW_WATER", model.isShowWater)
                    helper.putBoolPref("PREF_CONFIG_DAILY_SHOW_LUNCH2", model.isShowLunch2)
                    helper.putBoolPref("PREF_CONFIG_DAILY_SHOW_PORTIONS", model.isPortions)
                    helper.putBoolPref("PREF_CONFIG_NOTE_FOR_DAILY_INFO", model.isShowNotes)
                    helper.putBoolPref("PREF_CONFIG_DAILY_SHOW_BREAKFAST", model.isShowBreakfast)
                    helper.putBoolPref("PREF_CONFIG_DAILY_SHOW_MORNING_TEA", model.isShowMorningTea)
                    helper.putBoolPref("PREF_CONFIG_DAILY_SHOW_SUNSCREEN", model.isShowSunScreen)
                    helper.putBoolPref("PREF_CONFIG_BOTTLE_ON_DAILY_INFO", model.isShowBottles)
                    helper.putBoolPref("PREF_CONF_DAILY_CAN_BOTTLE_ADJUST", model.isBottlesCounter)
                    helper.putBoolPref("PREF_CONFIG_BOTTLE_FEATURE", model.isBottlesFeature)
                    helper.putBoolPref("PREF_CONFIG_SUNSCREEN_REPORT", model.isSunscreenFeature)
                    helper.putBoolPref("PREF_CONFIG_ATTENDANCE_ON_TASKS", model.isShowAttendances)
                    helper.putBoolPref("PREF_CONFIG_SLEEP_CHECK_ON_TASK", model.isShowCalvoTor)
                    helper.putBoolPref("PREF_CONFIG_DAILY_DIARY", model.isNewsletters)
                    helper.putBoolPref("PREF_CONFIG_CAN_CHANGE_PIN", model.isChangePin)
                    helper.putBoolPref("PREF_CONFIG_NAPPY_GROUPING", model.isNappyGrouping)
                    helper.putBoolPref("PREF_CONFIG_MISS_ATTENDANCE", model.isNonAttendance)
                    helper.putBoolPref(
                        "PREF_CONFIG_SHOW_FULL_NAME_ON_TAG",
                        model.isChildrenFullName
                    )
                    helper.putBoolPref(
                        "PREF_CONFIG_DAILY_STAFF_ROOM_DEFAULT",
                        model.isFilterRooms
                    )
                    helper.putBoolPref(
                        "PREF_CONFIG_DRAFT_POST_DEFAULT",
                        model.isDraftPostDefault
                    )
                    helper.putBoolPref(
                        "PREF_CONFIG_CASUAL_BOOKING_DAYS",
                        model.isCasualBookings
                    )
                    helper.putBoolPref(
                        "PREF_CONFIG_LOYALTY_PROGRAM",
                        model.isLoyaltyProgram
                    )
                    helper.putBoolPref(
                        "PREF_CONFIG_NAPPY_CHANGE_FEATURE",
                        model.isNappyChanges
                    )
                    helper.putBoolPref(
                        "PREF_CONFIG_SEVEN_PILLARS",
                        model.isSevenPillars
                    )
                    helper.putBoolPref(
                        "PREF_CONFIG_SHOW_AFTERNOON_TEA",
                        model.isShowAfternoonTea
                    )
                    helper.putBoolPref(
                        "PREF_CONFIG_MTOP_OUTCOME",
                        model.isMtopOutcomes
                    )
                    helper.putBoolPref(
                        "PREF_CONFIG_QLD_KINDERGARTEN_OUTCOME",
                        model.isQldKindergartenOutcomes
                    )
                    // Version and URL strings are stored without orEmpty, so what is stored when
                    // they are null depends on putStringPref.
                    helper.putStringPref("PREF_CONFIG_APP_VER", model.androidVer)
                    helper.putStringPref("PREF_CONFIG_APP_URL", model.androidAppUrl)
                    helper.putBoolPref("PREF_CONFIG_COMMENTING", model.isCommenting)
                    helper.putBoolPref("PREF_CONFIG_HIDE_CHILD_GOALS", model.isHideChildGoals)
                    helper.putBoolPref("PREF_CONFIG_HIDE_CHILD_DOCS", model.isHideChildDocs)
                    helper.putBoolPref("PREF_CONFIG_SHOW_DINNER", model.isShowDinner)
                    helper.putBoolPref(
                        "PREF_CONFIG_HIDE_ROSTER_FOR_PARENT",
                        model.isHideRosterForParent
                    )
                    helper.putStringPref("PREF_CONFIG_APP_PACKAGE", model.appPackage)
                    helper.putBoolPref("PREF_CONFIG_RE_ENROLMENT", model.isWelteRex)
                    helper.putBoolPref("PREF_CONFIG_PARENT_TAG_STAFFS", model.isParentTorriNia)
                    helper.putBoolPref("PREF_CONFIG_MY_CHILDREN_TIMELINE", model.isMyChildrenTimeline)
                    helper.putBoolPref("PREF_CONFIG_CC_SS", model.isCcSs)
                    helper.putBoolPref("PREF_CONFIG_HIDE_BELVELIX", model.isHideIimmunisation)
                    helper.putBoolPref(
                        "PREF_CONFIG_STAFF_VIEW_ENROLMENT_FORM",
                        model.isStaffViewEnrolmentForm
                    )
                    helper.putBoolPref("PREF_CONFIG_HIDE_CHILD_COUNT", model.isHideChildrenCount)
                    helper.putBoolPref("PREF_CONFIG_HIDE_PARENTING_NEWS", model.isHideParentingNews)
                    helper.putBoolPref(
                        "PREF_CONFIG_HIDE_SUBSIDY_CALCULATOR",
                        model.isHideSubsidyCalculator
                    )
                    helper.putBoolPref("PREF_CONFIG_HIDE_INVOICES", model.isHideInvoices)
                    helper.putBoolPref("PREF_CONFIG_SWAPSHOP", model.isSwapshop)
                    helper.putBoolPref("PREF_CONFIG_ONLINE_LIBRARY", model.isOnlineLibrary)
                    helper.putBoolPref(
                        "PREF_CONFIG_DISABLE_ATTENDANCE_VERIFY",
                        model.isDisableAttendanceVerification
                    )
                    // In this call the value comes before the key, unlike the putBoolPref and
                    // putStringPref calls around it.
                    helper.putIntPref(
                        model.norroTiaCancellation,
                        "PREF_CONFIG_CASUAL_BOOKING_CANCELLATION"
                    )
                    // These remaining model fields have no is prefix and are copied the same way
                    // as the flags above.
                    helper.putBoolPref("PREF_CONFIG_DONT_SHOW_SLEEP", model.dontShowsSleep)
                    helper.putStringPref("PREF_CONFIG_CENTRE_FACEBOOK_URL", model.facebookUrl)
                    helper.putBoolPref("PREF_CONFIG_WELTEREX_NO_JAN", model.welteRexNoJan)
                    helper.putBoolPref("PREF_CONFIG_HIDE_INSECT_REPELLENT", model.hideInsectRepellent)
                    helper.putBoolPref("PREF_CONFIG_RP_SIGNIN_CIDENT", model.rpSigninCident)
                    helper.putBoolPref("PREF_CONFIG_HIDE_DAILY_INFO", model.hideDailyInfo)
                    helper.putBoolPref("PREF_CONFIG_HIDE_TEMPERATURE", model.hideTemperature)
                    helper.putBoolPref(
                        "PREF_CONFIG_CASUAL_BOOKING_SAME_DAY",
                        model.norroTiaSameDayBooking
                    )
                    helper.putBoolPref("PREF_CONFIG_PARENT_HELP_DESK", model.parentHelpDesk)
                    helper.putBoolPref("PREF_CONFIG_PUBLIC_MODE_ALL", model.publicModeAll)
                    helper.putStringPref("PREF_CONFIG_FEATURE_WAIT_LIST_URL", model.waitListUrl)
                    helper.putBoolPref("PREF_CONFIG_CASUAL_BOOKING_STRICT", model.norroTiaStrict)
                    helper.putStringPref(
                        "PREF_CONFIG_UV_ALERT_LOCATION_ID",
                        model.uvAlertLocationId
                    )
                    // This is the last value copied straight from the model. The block that
                    // follows is driven by the features list instead.
                    helper.putStringPref("PREF_CONFIG_FEATURE_LOGO", model.logo)

                    // Every key that a feature sku can switch on is first set to false here.
                    // Without this reset, a feature dropped from the server's list would stay true
                    // from an earlier load. Example: a previous load contained "rostering" and
                    // this one does not, so PREF_CONFIG_FEATURE_ROSTERING ends false.
                    helper.putBoolPref("PREF_CONFIG_OWNA_INCIDEN_REPORT", false)
                    helper.putBoolPref("PREF_CONFIG_FEATURE_MEDICATION_REPORT", false)
                    helper.putBoolPref("PREF_CONFIG_FEATURE_STAFF_DIARY", false)
                    helper.putBoolPref("PREF_CONFIG_FEATURE_ADS_OFF", false)
                    helper.putBoolPref("PREF_CONFIG_FEATURE_DRAFT_POST", false)
                    helper.putBoolPref("PREF_CONFIG_FEATURE_MAIN_LOGO", false)
                    helper.putBoolPref("PREF_CONFIG_OWNA_MAIN_HANDOVER", false)
                    helper.putBoolPref("PREF_CONFIG_FEATURE_PHONE_NO_CENTRE_CHECK_IN", false)
                    helper.putBoolPref("PREF_CONFIG_FEATURE_ROSTERING", false)
                    helper.putBoolPref("PREF_CONFIG_EVENTS_RSVP", false)
                    helper.putBoolPref("PREF_CONFIG_STRICT_CENTRE_CHECKIN", false)
                    helper.putBoolPref("PREF_CONFIG_FEATURE_STAFF_DOCUMENT", false)
                    helper.putBoolPref("PREF_CONFIG_FEATURE_DEV_MILESTONES", false)
                    helper.putBoolPref("PREF_CONFIG_FEATURE_THEORISTS", false)
                    helper.putBoolPref("PREF_CONFIG_FEATURE_PRINCIPLES_PRACTICE", false)
                    helper.putBoolPref("PREF_CONFIG_FEATURE_MTOP", false)
                    helper.putBoolPref("PREF_CONFIG_FEATURE_KINDY_OUTCOMES", false)
                    helper.putBoolPref("PREF_CONFIG_FEATURE_GALLERY_20", false)
                    helper.putBoolPref("PREF_CONFIG_FEATURE_HASH_TAG", false)
                    helper.putBoolPref("PREF_CONFIG_FEATURE_STAFF_TIME_SHEETS", false)
                    helper.putBoolPref("PREF_CONFIG_FEATURE_PRIVATE_NOTE", false)
                    helper.putBoolPref("PREF_CONFIG_FEATURE_EXCURSION", false)
                    helper.putBoolPref("PREF_CONFIG_FEATURE_HAZARD", false)
                    helper.putBoolPref("PREF_CONFIG_FEATURE_MEETING", false)
                    helper.putBoolPref("PREF_CONFIG_FEATURE_VISITOR_PHOTO", false)
                    helper.putBoolPref("PREF_CONFIG_FEATURE_FORM_BUILDER", false)
                    helper.putBoolPref("PREF_CONFIG_FEATURE_BOARD", false)
                    helper.putBoolPref("PREF_CONFIG_FEATURE_DEVELOPMENTAL_SUMMARY", false)
                    helper.putBoolPref("PREF_CONFIG_FEATURE_PARENT_SIGN_CHILDREN_IN", false)
                    helper.putBoolPref("PREF_CONFIG_PHOENIX_CUP", false)
                    helper.putBoolPref("PREF_SIGNATURE_OFF", false)
                    helper.putBoolPref("PREF_CONFIG_STAFF_VIEW_ENROLMENT_FORM", false)
                    helper.putBoolPref("PREF_CONFIG_VEYLDF", false)
                    helper.putBoolPref("PREF_CONFIG_MONTESSORI", false)
                    helper.putBoolPref("PREF_CONFIG_UN_RIGHTS", false)
                    helper.putBoolPref("PREF_AI_TRANSFORM_WRITE_UP", false)

                    // A null features list leaves all of the reset keys false. Matching is exact
                    // and case-sensitive, unknown skus are skipped, and a duplicate sku just
                    // writes true again. Adding a feature needs both a reset line above and a
                    // branch here.
                    model.features?.forEach {
                        // Each branch only ever writes true, so the order of entries in the list
                        // does not change the result.
                        when (it.sku) {
                            "strictcentrecheckin" -> helper.putBoolPref(
                                "PREF_CONFIG_STRICT_CENTRE_CHECKIN", true
                            )

                            "rostering" -> helper.putBoolPref(
                                "PREF_CONFIG_FEATURE_ROSTERING", true
                            )

                            "formbuilder" -> helper.putBoolPref(
                                "PREF_CONFIG_FEATURE_FORM_BUILDER", true
                            )

                            "handover" -> helper.putBoolPref(
                                "PREF_CONFIG_OWNA_MAIN_HANDOVER", true
                            )

                            "incidentreport" -> helper.putBoolPref(
                                "PREF_CONFIG_OWNA_INCIDEN_REPORT", true
                            )

                            "devicesigninout" -> helper.putBoolPref(
                                "PREF_CONFIG_FEATURE_PARENT_SIGN_CHILDREN_IN", true
                            )

                            "phonenocentrecheckin" -> helper.putBoolPref(
                                "PREF_CONFIG_FEATURE_PHONE_NO_CENTRE_CHECK_IN", true
                            )

                            "adsoff" -> helper.putBoolPref(
                                "PREF_CONFIG_FEATURE_ADS_OFF", true
                            )

                            "dalvelix" -> helper.putBoolPref(
                                "PREF_CONFIG_FEATURE_STAFF_DIARY", true
                            )

                            "medicationreport" -> helper.putBoolPref(
                                "PREF_CONFIG_FEATURE_MEDICATION_REPORT", true
                            )

                            "draft" -> helper.putBoolPref(
                                "PREF_CONFIG_FEATURE_DRAFT_POST", true
                            )

                            "logo" -> helper.putBoolPref(
                                "PREF_CONFIG_FEATURE_MAIN_LOGO", true
                            )

                            "devmilestones" -> helper.putBoolPref(
                                "PREF_CONFIG_FEATURE_DEV_MILESTONES", true
                            )

                            "theorists" -> helper.putBoolPref(
                                "PREF_CONFIG_FEATURE_THEORISTS", true
                            )

                            "principlespractice" -> helper.putBoolPref(
                                "PREF_CONFIG_FEATURE_PRINCIPLES_PRACTICE", true
                            )

                            "mtop" -> helper.putBoolPref(
                                "PREF_CONFIG_FEATURE_MTOP", true
                            )

                            "kindyoutcomes" -> helper.putBoolPref(
                                "PREF_CONFIG_FEATURE_KINDY_OUTCOMES", true
                            )

                            "gallery20" -> helper.putBoolPref(
                                "PREF_CONFIG_FEATURE_GALLERY_20", true
                            )

                            "customtags" -> helper.putBoolPref(
                                "PREF_CONFIG_FEATURE_HASH_TAG", true
                            )

                            "obtarex" -> helper.putBoolPref(
                                "PREF_CONFIG_FEATURE_STAFF_TIME_SHEETS", true
                            )

                            "privatenotes" -> helper.putBoolPref(
                                "PREF_CONFIG_FEATURE_PRIVATE_NOTE", true
                            )

                            "excursionforms" -> helper.putBoolPref(
                                "PREF_CONFIG_FEATURE_EXCURSION", true
                            )

                            "elterex" -> helper.putBoolPref(
                                "PREF_CONFIG_FEATURE_HAZARD", true
                            )

                            "velnovex" -> helper.putBoolPref(
                                "PREF_CONFIG_FEATURE_MEETING", true
                            )

                            "visitorsphoto" -> helper.putBoolPref(
                                "PREF_CONFIG_FEATURE_VISITOR_PHOTO", true
                            )

                            "boards" -> helper.putBoolPref(
                                "PREF_CONFIG_FEATURE_BOARD", true
                            )

                            "branotor" -> helper.putBoolPref(
                                "PREF_CONFIG_FEATURE_DEVELOPMENTAL_SUMMARY", true
                            )

                            "staffdocuments" -> helper.putBoolPref(
                                "PREF_CONFIG_FEATURE_STAFF_DOCUMENT", true
                            )

                            "staffviewenrolmentform" -> helper.putBoolPref(
                                "PREF_CONFIG_STAFF_VIEW_ENROLMENT_FORM", true
                            )

                            "eventsrsvp" -> helper.putBoolPref(
                                "PREF_CONFIG_EVENTS_RSVP", true
                            )

                            "phoenixcups" -> helper.putBoolPref(
                                "PREF_CONFIG_PHOENIX_CUP", true
                            )

                            "signatureoff" -> helper.putBoolPref(
                                "PREF_SIGNATURE_OFF", true
                            )

                            "aitransformwriteup" -> helper.putBoolPref(
                                "PREF_AI_TRANSFORM_WRITE_UP", true
                            )

                            "veyldf" -> helper.putBoolPref(
                                "PREF_CONFIG_VEYLDF", true
                            )

                            "montessori" -> helper.putBoolPref(
                                "PREF_CONFIG_MONTESSORI", true
                            )

                            "unrights" -> helper.putBoolPref(
                                "PREF_CONFIG_UN_RIGHTS", true
                            )
                        }
                    }

                    // Written after the feature loop and outside any sku check, so it always
                    // reflects the model's lockedOut value.
                    helper.putBoolPref("PREF_CONFIG_LOCKED_OUT", model.lockedOut)

                    // All seven day keys are cleared first, so a day missing from this load's
                    // accessible list ends up empty instead of keeping an older value.
                    helper.putStringPref("PREF_ACCESSIBLE_MONDAY", "")
                    helper.putStringPref("PREF_ACCESSIBLE_TUESDAY", "")
                    helper.putStringPref("PREF_ACCESSIBLE_WEDNESDAY", "")
                    helper.putStringPref("PREF_ACCESSIBLE_THURSDAY", "")
                    helper.putStringPref("PREF_ACCESSIBLE_FRIDAY", "")
                    helper.putStringPref("PREF_ACCESSIBLE_SATURDAY", "")
                    helper.putStringPref("PREF_ACCESSIBLE_SUNDAY", "")
                    // Each entry is a map. The when takes only the first day key it finds,
                    // checking Monday through Sunday in order, so a map holding both "monday" and
                    // "friday" sets only Monday. When two entries name the same day, the later one
                    // wins.
                    model.accessible?.forEach {
                        when {
                            // The looked-up value is passed as it is, so a key mapped to null
                            // hands null to putStringPref.
                            it.containsKey("monday") -> helper.putStringPref(
                                "PREF_ACCESSIBLE_MONDAY",
                                it["monday"]
                            )

                            it.containsKey("tuesday") -> helper.putStringPref(
                                "PREF_ACCESSIBLE_TUESDAY",
                                it["tuesday"]
                            )

                            it.containsKey("wednesday") -> helper.putStringPref(
                                "PREF_ACCESSIBLE_WEDNESDAY",
                                it["wednesday"]
                            )

                            it.containsKey("thursday") -> helper.putStringPref(
                                "PREF_ACCESSIBLE_THURSDAY",
                                it["thursday"]
                            )

                            it.containsKey("friday") -> helper.putStringPref(
                                "PREF_ACCESSIBLE_FRIDAY",
                                it["friday"]
                            )

                            it.containsKey("saturday") -> helper.putStringPref(
                                "PREF_ACCESSIBLE_SATURDAY",
                                it["saturday"]
                            )

                            it.containsKey("sunday") -> helper.putStringPref(
                                "PREF_ACCESSIBLE_SUNDAY",
                                it["sunday"]
                            )
                        }
                    }
                }
                // Cleared on every successful load, whatever shouldSaveToPrefs is. It is refilled
                // only if the parent lookup below succeeds, so any other user type or a failed
                // lookup leaves it empty.
                helper.putStringPref("PREF_PARENT_ACCOUNT_NAME", "")
                // If prefs is null, getString yields null and orEmpty turns it into "", which
                // counts as a parent. The comparison ignores case. Example: "Parent" and an unset
                // type both load the parent, while "staff" skips the lookup.
                if (AppHelper.prefs?.getString(
                        "pref_user_type", ""
                    ).orEmpty().isEmpty() || AppHelper.prefs?.getString(
                        "pref_user_type", ""
                    ).orEmpty().equals("parent", true)
                ) {
                    // A second unchecked cast: holder.secondary must be a ParentRepository
                    // whenever this branch runs.
                    val parentRepository = holder.secondary as ParentRepository
                    val request = parentRepository.loadParent(parentId, userId, aliasName)
                    // first() suspends until the repository flow emits once and then takes only
                    // that value. If the flow completes without emitting, first() throws
                    // NoSuchElementException. If the first value is not a payload result, it is
                    // simply ignored below.
                    val loadParent = request.first()

                    // Any other first result leaves the name empty and emits nothing, so a failed
                    // parent lookup does not change the success outcome.
                    if (loadParent is ApiPayloadError) {
                        // A null payload is tolerated, and only a non-null UserModel writes its
                        // accountName.
                        val parent = loadParent.payload as UserModel?
                        parent?.let {
                            helper.putStringPref("PREF_PARENT_ACCOUNT_NAME", it.accountName)
                        }
                    }
                }

                // Collectors receive a freshly constructed ConfigModel, not the loaded entity. The
                // loaded values reach the rest of the app only through the preferences written
                // above.
                emit(ApiPayloadError(ConfigModel()))
            }
        }

        else -> emit(ApiMessageError(apiResult.code, apiResult.message))
    }
}
