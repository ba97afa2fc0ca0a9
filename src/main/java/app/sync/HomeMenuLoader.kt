/*
 * Builds the home screen's grouped menu for one centre, parent and token, then emits it once to
 * outputCollector. load starts every enabled request as a sibling coroutine and awaits them all.
 * It maps each payload list through EntityMapper and assembles BaseModel groups in a fixed order:
 * family account, forms, curriculum program, newsletters, centre. The constructor flags decide
 * which requests run and which fixed rows appear; a request that is switched off leaves its list
 * null, so its rows or group are skipped. As a side effect, the children's ids and names are
 * written to preferences.
 */
package app.sync

import app.di.StringResources
import app.error.ApiError
import app.error.ApiPayloadError
import app.media.upload.ApiClient
import app.remote.fetchDailyDiaries
import app.dortelio.helper.AppHelper
import app.ui.click.EntityMapper
import au.com.dortelio.domain.model.BaseModel
import au.com.dortelio.domain.model.DiaryModel
import au.com.dortelio.entity.BaseEntity
import au.com.dortelio.entity.DiaryEntity
import au.com.dortelio.entity.FormBuilderEntity
import au.com.dortelio.entity.UserEntity
import com.google.android.gms.internal.ads.yh0
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import java.util.Calendar

/**
 * Holds only configuration given at construction; each load() call rebuilds the whole page from
 * fresh requests and emits a new result.
 */
class HomeMenuLoader(
    private val loadEvents: Boolean,
    private val loadNotices: Boolean,
    private val loadForms: Boolean,
    private val loadHomework: Boolean,
    private val loadMenus: Boolean,
    private val hideStatements: Boolean,
    private val centreId: String,
    private val parentId: String,
    private val authToken: String,
    private val hideCcsCalculator: Boolean,
    private val hideParentNews: Boolean,
    private val newslettersTitle: String,
    private val showYearDocument: Boolean,
    private val yearLabel: String,
    private val rosterEnabled: Boolean,
    private val rosterHidden: Boolean,
    private val facebookUrl: String,
    private val outputCollector: FlowCollector<ApiError>,
    private val repository: yh0
) {
    /**
     * Every async call starts before the first await, so the requests run concurrently.
     * coroutineScope returns only after all of them finish, and an exception thrown in one cancels
     * the others and propagates out of load, so nothing is emitted.
     */
    suspend fun load() {
        coroutineScope {
            val childrenDeferred = async { repository.sessionDataLoader(centreId, parentId, authToken) }
            // Each optional deferred is null when its flag is off; its await below then yields
            // null, and the mapping steps turn that into a null list.
            val eventsDeferred = if (loadEvents) async { FetchFormBuildersCoroutine(repository, centreId, parentId, authToken) as ApiError } else null
            val noticesDeferred = if (loadNotices) async { fetchSession(repository, parentId, centreId, authToken) } else null
            val formsDeferred = if (loadForms) async { SyncTask(repository, centreId, parentId, authToken).sync() as ApiError } else null
            val homeworkDeferred = if (loadHomework) async { repository.fetchCurrentPeriod(centreId, parentId, authToken) } else null
            // Although gated by loadMenus, this fetch supplies the rows of the newsletters group.
            val newslettersDeferred = if (loadMenus) async {
                (repository.L as ApiClient).api.let { api -> api.runSafely { api.fetchDailyDiaries(centreId, parentId, authToken) } }
            } else null

            // The order of the awaits does not affect timing, because every request is already
            // running.
            val childrenError = childrenDeferred.await()
            val eventsError = eventsDeferred?.await()
            val noticesError = noticesDeferred?.await()
            val formsError = formsDeferred?.await()
            val homeworkError = homeworkDeferred?.await()
            val newslettersError = newslettersDeferred?.await()

            // A null payload gives a null list, which adds no child rows and stores empty id and
            // name preferences.
            val childrenList =
                (childrenError.payload as List<UserEntity>?)?.mapTo(ArrayList(), EntityMapper::mapUser)

            // Only an ApiPayloadError contributes its payload, and any other result is replaced by
            // BaseEntity(true). A null payload leaves eventsEntity null, so the events row is
            // skipped.
            val eventsEntity = if (eventsError is ApiPayloadError) {
                eventsError.payload as BaseEntity?
            } else BaseEntity(true)

            val noticesList =
                (noticesError?.payload as List<DiaryEntity>?)?.mapTo(ArrayList(), EntityMapper::mapDiary)

            val formsList =
                (formsError?.payload as List<FormBuilderEntity>?)?.mapTo(ArrayList(), EntityMapper::mapFormBuilder)

            val homeworkList =
                (homeworkError?.payload as List<DiaryEntity>?)?.mapTo(ArrayList(), EntityMapper::mapDiary)

            val newslettersList =
                (newslettersError?.payload as List<DiaryEntity>?)?.mapTo(ArrayList(), EntityMapper::mapDiary)

            val homePage = ArrayList<BaseModel>()

            // Family account module
            homePage.add(
                BaseModel(
                    StringResources.family_account,
                    mutableListOf<Any>().apply {
                        // Rows go in this order: mapped children, the optional statements link,
                        // the optional subsidy calculator, then the invite row; the events row may
                        // be appended after them.
                        childrenList?.let { addAll(it) }
                        if (!hideStatements) {
                            // centreId, parentId and authToken fill the cId, pId and tkn query
                            // parameters, in that order.
                            add(
                                DiaryModel().copy(
                                    document = String.format(
                                        "https://www.dortelio.com.au/app/statements.aspx?cId=%s&pId=%s&tkn=%s",
                                        centreId,
                                        parentId,
                                        authToken
                                    ),
                                    titleResId = StringResources.statement_invoices
                                )
                            )
                        }
                        if (!hideCcsCalculator) {
                            add(
                                DiaryModel().copy(
                                    document = "https://www.dortelio.com.au/app/subsidy-calculator.aspx",
                                    titleResId = StringResources.ccs_calculator
                                )
                            )
                        }
                        add(DiaryModel().copy(titleResId = StringResources.invite_family_members))
                    },
                    true
                )
            )

            // Children
            val ids = childrenList?.joinToString(",") { it.id.toString() }.orEmpty()
            // Children with ids 3 and 7 named A and B give "3,7" and "A, B". Both preferences are
            // overwritten on every load.
            val names = childrenList?.joinToString(", ") { it.name }.orEmpty()
            with(AppHelper) {
                putStringPref("pref_child_ids", ids)
                putStringPref("pref_child_name", names)
            }

            // Events
            if (eventsEntity != null && !eventsEntity.isInitiallyExpanded()) {
                // This runs only when an entity is present and isInitiallyExpanded() is false. The
                // entity's result becomes the row title, and the document link carries parentId as
                // id and centreId as cId.
                DiaryEntity().apply {
                    title = eventsEntity.result
                    isLoyalty = true
                    document = String.format(
                        "%s?id=%s&cId=%s",
                        "https://www.dortelio.com.au/",
                        parentId,
                        centreId
                    )
                    // The points row goes last into the family account group, the page's first.
                    (homePage[0].childList as MutableList<Any>).add(EntityMapper.mapDiary(this))
                }
            }

            // notices, Form Builder
            if (!noticesList.isNullOrEmpty() || !formsList.isNullOrEmpty()) {
                // The group is added only when notices or forms are non-empty. Notices come first,
                // each copied with isBold set, followed by the forms.
                homePage.add(BaseModel(StringResources.forms, mutableListOf<Any>().apply {
                    noticesList?.forEach {
                        add(it.copy(excursionTitle = it.excursionTitle, isBold = true))
                    }
                    formsList?.let { addAll(it) }
                }, false))
            }

            // Homework
            homeworkList?.let {
                // The show-more row is added to homeworkList itself before addAll, so it appears
                // after the homework rows. The group exists even when the list is empty.
                homePage.add(BaseModel(StringResources.curriculum_program, mutableListOf<Any>().apply {
                    it.add(DiaryModel().copy(
                        titleResId = StringResources.show_more
                    ))
                    addAll(it)
                }, false))
            }

            // Newsletters
            homePage.add(BaseModel(newslettersTitle, StringResources.newsletters, mutableListOf<Any>().apply {
                // The newsletters group is always added, even with no rows. The highlighted parent
                // news row, unless hidden, comes before the newsletters, each copied with
                // isViewMore set.
                if (!hideParentNews)
                    add(DiaryModel().copy(
                        titleResId = StringResources.parent_news
                    ).apply {
                        highlighted = true
                    })

                newslettersList?.forEach {
                    add(it.copy(isViewMore = true))
                }
            }, false))

            // Centre
            homePage.add(BaseModel(StringResources.centre, mutableListOf<DiaryModel>().apply {
                // The library, useful documents, helpful websites and QIP rows are always present,
                // while the year document, roster and Facebook rows depend on flags.
                add(
                    DiaryModel().copy(
                        titleResId = StringResources.library
                    )
                )
                // Year Document
                if (showYearDocument) {
                    // The year comes from the device calendar plus one, so a label L in year Y
                    // reads "L Y+1".
                    val nextYear = Calendar.getInstance().apply {
                        this.add(Calendar.YEAR, 1)
                    }.get(Calendar.YEAR).toString()
                    add(
                        DiaryModel().copy(
                            title = String.format("%s %s", yearLabel, nextYear)
                        )
                    )
                }
                add(
                    DiaryModel().copy(
                        titleResId = StringResources.useful_document
                    )
                )
                add(
                    DiaryModel().copy(
                        titleResId = StringResources.helpful_websites
                    )
                )
                add(
                    DiaryModel().copy(
                        titleResId = StringResources.view_centre_qip
                    )
                )
                // The roster row needs rosterEnabled true and rosterHidden false.
                if (rosterEnabled && !rosterHidden) {
                    add(
                        DiaryModel().copy(
                            titleResId = StringResources.view_centre_roster
                        )
                    )
                }
                // Only the presence of facebookUrl is checked here; the URL itself is not put on
                // the row.
                if (facebookUrl.isNotEmpty()) {
                    add(
                        DiaryModel().copy(
                            titleResId = StringResources.facebook_url
                        )
                    )
                }
            }, false))

            // There is one emission per load, carrying the whole list, and it happens only after
            // every request has completed.
            outputCollector.emit(ApiPayloadError(homePage))
        }
    }

}
