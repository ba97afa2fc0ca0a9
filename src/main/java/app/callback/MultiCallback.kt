/*
 * Routes many unrelated Android callbacks through one object. Most methods switch on kind to pick
 * a branch, cast target to the type that branch expects, and then read or write fields on it, such
 * as bindings, view models and media lists. The kind and target given at construction have to
 * match, because a mismatch fails with ClassCastException at the first cast. Apart from those two
 * constructor values the object keeps no state of its own. sendRequest is different: it uses
 * target as backend settings and posts a gzip-compressed JSON body over HttpURLConnection.
 */
package app.callback

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener
import android.widget.ImageView
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.common.Metadata
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import app.adapter.IntentExtras
import app.animation.CameraSupplier
import app.resource.BackendConfig
import app.resource.ResourceKey
import app.binding2.CalendarBinding
import app.binding2.ConstraintRefreshListBinding
import app.binding2.EditFormBinding2
import app.binding2.FormFieldsBinding
import app.binding2.NotificationsBinding
import app.binding2.ProgressListBinding
import app.binding2.ProgressListBinding2
import app.binding2.RadioFormBinding
import au.com.dortelio.databinding.FragmentReportBinding as SideSelectorListBinding
import calendar.CalendarFragment
import app.camera.FutureHolder
import app.camera.SurfaceOutputHolder
import app.garnoto.DetailPagerAdapter
import app.compat.AccessibilityCompat
import app.crash.CrashLogger
import app.di.DrawableRes as Drawables
import app.di.StringResources
import app.di.ViewIds
import app.dispatch.ChangeDispatcher
import app.dispatch.EventData
import app.dispatch.EventPayload
import app.encoding.EncoderConfig
import app.encoding.RequestJsonEncoder
import app.errors.ConnectionException
import app.futures.CompleterListener
import app.gallery.GalleryFragment
import app.dortelio.helper.AppHelper
import app.logging.Logger2
import app.logs.LogEventData
import app.media.Action
import app.media.CommonUtil
import app.misc.ChildMenuDialog
import app.observer.ResultObserver
import app.report.nappy.CrashReport
import app.report.nappy.ReportTask
import app.response.HttpResult
import app.search.SearchViewHolder
import app.support.ItemBinding2
import app.delegate.TaskListener
import app.transport.ResponseParser
import app.util.TaskResults
import app.widget.TextViewHelper
import au.com.dortelio.domain.model.MediaModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.bottlereceipt.BottleReceiptActivity
import au.com.dortelio.ui.lanlenix.add.AddSellItemActivity
import au.com.dortelio.ui.lanlenix.details.MarketItemDetailActivity
import au.com.dortelio.ui.lanlenix.list.MarketListingActivity
import au.com.dortelio.ui.lanlenix.list.MarketViewModel
import au.com.dortelio.ui.documents.staffadd.StaffAddDocumentActivity
import au.com.dortelio.ui.editmedia.EditMediaActivity
import au.com.dortelio.ui.parentdetails.ParentDetailsActivity
import au.com.dortelio.ui.report.attendances.AttendancesFragment
import au.com.dortelio.ui.staffnews.StaffNewsActivity
import au.com.dortelio.ui.obtarex.ObtaRexFragment
import com.google.android.gms.internal.ads.r0
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout.Tab
import fragment.NotificationsFragment
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

// Shared callback whose behaviour is selected by [kind]; [target] is the object it acts on.
class MultiCallback(
    val kind: Int,
    val target: Any
) : CameraSupplier,
    ActivityResultCallback<Any?>,
    OnRefreshListener,
    TaskListener,
    TouchExplorationStateChangeListener,
    OnMenuItemClickListener,
    CompleterListener,
    ResultObserver,
    Action {

    /**
     * Handles a pull-to-refresh gesture, with kind picking which screen reloads. Any kind not
     * listed falls to the market listing branch, so an unexpected kind ends in a cast to
     * MarketListingActivity.
     */
    override fun onRefresh() {
        when (kind) {

            0 -> {
                val fragment = target as MyWeeklyTimeSheetsFragment
                val progressListBinding = fragment.binding as ProgressListBinding
                // The spinner is turned off at once, before loadTimeSheets starts, so the
                // indicator does not stay visible for the length of the load.
                progressListBinding.refreshLayout.isRefreshing = false
                fragment.loadTimeSheets()
            }

            3 -> {
                val activity = target as StaffNewsActivity
                val constraintRefreshListBinding =
                    activity.getBinding() as ConstraintRefreshListBinding
                // As in the timesheet branches, the indicator is cleared first and the news reload
                // is then left to the view model.
                constraintRefreshListBinding.refreshLayout.isRefreshing = false
                activity.viewModel.loadNews()
            }

            8 -> {
                val fragment = target as ObtaRexFragment
                val progressListBinding2 = fragment.binding as ProgressListBinding2
                progressListBinding2.swipeRefresh.isRefreshing = false
                fragment.loadTimeSheets()
            }

            16 -> {
                val activity = target as MarketItemDetailActivity
                // Reloads only when an item is already held. Unlike the other branches, this one
                // does not touch a refresh indicator.
                if (activity.item != null) {
                    activity.loadItemDetails(activity.item.id)
                }
            }

            else -> {
                val activity = target as MarketListingActivity
                val viewModel = activity.viewModel as MarketViewModel
                val filter = activity.currentFilter
                // Passes 0 together with the filter currently chosen on the screen, so a refresh
                // keeps the active filter.
                viewModel.loadListings(0, filter)
            }

        }
    }

    /**
     * Receives results from activity result launchers. Most kinds expect an ActivityResult and act
     * only on RESULT_OK, while kind 23 expects a permission map. Kinds not listed fall to the
     * ParentDetailsActivity branch.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {

            1 -> {
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val activity = target as BottleReceiptActivity
                    val data = activityResult.data
                    if (data != null) {
                        // On API 33 and newer the list is read through IntentExtras, and older
                        // versions use the key-based getSerializableExtra. A missing or wrongly
                        // typed extra yields null through the safe cast.
                        val peopleTag = if (Build.VERSION.SDK_INT >= 33)
                            (IntentExtras.getPriviTix(data) as? ArrayList<UserModel>)
                        else
                            data.getSerializableExtra("intent_tag_people") as? ArrayList<UserModel>

                        // When no list comes back, children keeps its earlier value, so the field
                        // below can still show an earlier selection.
                        if (peopleTag != null) {
                            activity.children = peopleTag as ArrayList<UserModel>
                        }
                    }
                    // Only the first child's name is shown. An empty list leaves the field as it
                    // was.
                    if (activity.children.isNotEmpty()) {
                        val binding = activity.getBinding() as FormFieldsBinding
                        binding.firstInput.setText((activity.children[0] as UserModel).name)
                    }
                }
            }

            2 -> {
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val fragment = target as GalleryFragment
                    val data = activityResult.data
                    if (data != null) {
                        // A single pick arrives as data.data and several picks as clipData. Both
                        // are checked, so one result can deliver URIs through both paths.
                        val uri = data.data
                        if (uri != null) {
                            fragment.onMediaPicked(uri)
                        }
                    }
                    if (data != null && data.clipData != null) {
                        val clipData = data.clipData
                        for (index in 0 until clipData!!.itemCount) {
                            val itemUri = clipData.getItemAt(index).uri
                            // A clip item that has no URI makes this !! throw.
                            fragment.onMediaPicked(itemUri!!)
                        }
                    }
                }
            }

            11 -> {
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val data = activityResult.data
                    if (data != null) {
                        val mediaList = if (Build.VERSION.SDK_INT >= 33)
                            (IntentExtras.getInjuryMedia(data) as? ArrayList<MediaModel>)
                        else
                            data.getSerializableExtra("intent_injury_media") as? ArrayList<MediaModel>

                        if (mediaList != null) {
                            val activity = target as AddSellItemActivity
                            // When nothing is attached yet, the returned list is taken whole.
                            if (activity.medias.isEmpty()) {
                                activity.medias.addAll(mediaList)
                                val adapter = activity.adapter
                                adapter.setItems(activity.medias)
                                adapter.notifyDataSetChanged()
                                activity.scheduleRefresh()
                            } else {
                                // Otherwise the existing list is reconciled with the returned one
                                // by comparing data fields. Items missing from the returned list
                                // are dropped, except those whose thumbnail contains "storage"
                                // (case-sensitive), which are kept. Example: existing [A with a
                                // storage thumbnail, B, C] and returned [C, D] removes B, then
                                // appends D, giving [A, C, D].
                                val toRemove = mutableListOf<MediaModel>()
                                for (media in activity.medias) {
                                    if (media.thumbnail.contains("storage", ignoreCase = false)) {
                                        continue
                                    }
                                    var skip = false
                                    for (mediaFromBucket in mediaList) {
                                        if (media.data == mediaFromBucket.data) {
                                            skip = true
                                            break
                                        }
                                    }
                                    if (!skip) {
                                        toRemove.add(media)
                                    }
                                }

                                // Removal happens after the scan, so the list is not changed while
                                // it is being iterated.
                                for (media in toRemove) {
                                    activity.medias.remove(media)
                                }
                                // Returned items whose data is not already present are appended at
                                // the end, and existing order is kept. Matching uses nested loops,
                                // so the cost grows with the product of both list sizes.
                                for (mediaFromBucket in mediaList) {
                                    var addNew = true
                                    for (media in activity.medias) {
                                        if (mediaFromBucket.data == media.data) {
                                            addNew = false
                                            break
                                        }
                                    }
                                    if (addNew) {
                                        activity.medias.add(mediaFromBucket)
                                    }
                                }
                                val adapter = activity.adapter
                                adapter.setItems(activity.medias)
                                adapter.notifyDataSetChanged()
                                // In both branches the adapter is reset before scheduleRefresh
                                // runs.
                                activity.scheduleRefresh()
                            }
                        }
                    }
                }
            }

            12 -> {
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val data = activityResult.data
                    if (data != null) {
                        val mediaList = if (Build.VERSION.SDK_INT >= 33)
                            (IntentExtras.getInjuryMedia(data) as? ArrayList<MediaModel>)
                        else
                            data.getSerializableExtra("intent_injury_media") as? ArrayList<MediaModel>

                        val activity = target as StaffAddDocumentActivity
                        // A missing extra keeps the previous medias, and the count below is still
                        // written.
                        if (mediaList != null) {
                            activity.medias = mediaList
                        }
                        val binding = activity.getBinding() as RadioFormBinding
                        // The field shows the number of attached media as text, for example "3".
                        binding.linkText.setText(activity.medias.size.toString())
                    }
                }
            }

            17 -> {
                val activityResult = result as ActivityResult
                val activity = target as EditMediaActivity
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    // loadPeople runs on every OK result, before the media list is touched.
                    activity.loadPeople()
                    val data = activityResult.data
                    var mediaModels: ArrayList<MediaModel>? = null
                    if (data != null) {
                        mediaModels = if (Build.VERSION.SDK_INT >= 33)
                            (IntentExtras.getInjuryMedia(data) as? ArrayList<MediaModel>)
                        else
                            data.getSerializableExtra("intent_injury_media") as? ArrayList<MediaModel>
                    }

                    // A fresh list is started when there is none or when it holds just one video,
                    // so new picks replace a lone video instead of joining it.
                    if (activity.mediaList == null || (activity.mediaList!!.size == 1 && activity.mediaList!![0].isVideo)) {
                        activity.mediaList = ArrayList()
                    }
                    if (mediaModels != null) {
                        activity.mediaList!!.addAll(mediaModels)
                    }
                    // The size is taken before the placeholder is added.
                    val size = activity.mediaList!!.size
                    var maxMediaCount = 10
                    // The cap is 10, or 20 when the PREF_CONFIG_FEATURE_GALLERY_20 preference is
                    // true. Missing prefs leave it at 10.
                    val large = AppHelper.prefs?.getBoolean("PREF_CONFIG_FEATURE_GALLERY_20", false) == true
                    if (large) {
                        maxMediaCount = 20
                    }
                    // An empty MediaModel is appended as an extra trailing entry while the list is
                    // below the cap. Example: 9 items with a cap of 10 give 10 entries after this
                    // step, and 10 items get no extra entry.
                    if (size < maxMediaCount) {
                        activity.mediaList!!.add(MediaModel())
                    }
                    val adapter = activity.mediaAdapter
                    adapter.setItems(activity.mediaList)
                    adapter.notifyDataSetChanged()
                    activity.updateCollageLayout()
                } else {
                    // On a result other than OK, the list is rebuilt from
                    // adapter.filterMediaWithUrl(), and the activity finishes if that leaves it
                    // null or empty.
                    val adapter = activity.mediaAdapter
                    activity.mediaList = adapter.filterMediaWithUrl()
                    activity.updateCollageLayout()
                    if (activity.mediaList == null || activity.mediaList!!.isEmpty()) {
                        activity.finish()
                    }
                }
            }

            23 -> {
                val permissionMap = result as Map<String, Any>
                // Any false value returns here without touching the calendar. An empty map counts
                // as all granted, and a value that is not a Boolean makes the cast throw.
                if (permissionMap.isNotEmpty()) {
                    for (granted in permissionMap.values) {
                        if (!(granted as Boolean)) {
                            return
                        }
                    }
                }
                val fragment = target as CalendarFragment
                // Events are passed on only if they are already loaded, together with the month
                // the calendar view currently shows.
                if (fragment.events != null) {
                    val viewModel = fragment.viewModel
                    viewModel.updateEvents(
                        (fragment.binding as CalendarBinding).calendarView.getMonth(),
                        fragment.events!!
                    )
                }
            }

            else -> {
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val data = activityResult.data
                    var mediaModels: ArrayList<MediaModel>? = null
                    if (data != null) {
                        mediaModels = if (Build.VERSION.SDK_INT >= 33)
                            (IntentExtras.getInjuryMedia(data) as? ArrayList<MediaModel>)
                        else
                            data.getSerializableExtra("intent_injury_media") as? ArrayList<MediaModel>
                    }
                    val activity = target as ParentDetailsActivity
                    // With no returned media, imageUris is cleared and the add drawable is shown
                    // centered without scaling. Otherwise the first item is loaded with FIT_CENTER
                    // scaling.
                    if (mediaModels == null || mediaModels.isEmpty()) {
                        activity.imageUris = ArrayList()
                        val binding = activity.getBinding() as EditFormBinding2
                        binding.scalingImage.setImageResource(Drawables.ic_market_add)
                        val scaleBinding = activity.getBinding() as EditFormBinding2
                        scaleBinding.scalingImage.scaleType = ImageView.ScaleType.CENTER
                    } else {
                        activity.imageUris = mediaModels
                        val binding = activity.getBinding() as EditFormBinding2
                        binding.scalingImage.scaleType = ImageView.ScaleType.FIT_CENTER
                        val imageView = (activity.getBinding() as EditFormBinding2).scalingImage
                        // Only imageUris[0] is displayed, even when several items come back.
                        AppHelper.loadMedia(activity, imageView, activity.imageUris[0], true, false)
                    }
                }
            }

        }
    }

    /**
     * Posts resourceKey.source as gzip-compressed JSON to resourceKey.url, using target as the
     * BackendConfig, and turns the outcome into an HttpResult of status, redirect URL and a long
     * value. Failures while writing the body become synthetic results: 500 for connection errors
     * and 400 for other I/O errors. Errors while reading the response propagate as IOException.
     */
    @Throws(IOException::class)
    fun sendRequest(request: Any?): HttpResult {
        val resourceKey = request as ResourceKey
        val backendConfig = target as BackendConfig
        val requestUrl = resourceKey.url
        // Log.isLoggable is checked with the tag cut to its first 23 characters, while Log.i below
        // receives the full tag. Level 4 is Log.INFO.
        if (Log.isLoggable(
                ("TRuntime." + "CctTransportBackend").take(23), 4
            )
        ) {
            Log.i(
                "TRuntime." + "CctTransportBackend",
                String.format("Making request to: %s", requestUrl)
            )
        }
        val connection = resourceKey.url.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30000 milliseconds, while the read timeout comes from
        // the backend config.
        connection.connectTimeout = 30000
        connection.readTimeout = backendConfig.readTimeout
        connection.doOutput = true
        // Redirects are not followed, so 301, 302 and 307 reach the status check below and their
        // Location is handed back to the caller.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        // The body is sent gzip-compressed and declared as JSON. Accept-Encoding lets the response
        // come back gzip-encoded as well.
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = resourceKey.name
        // The API key header is added only when the key's name is not null.
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            // outputStream opens the connection, so connect failures surface inside this try. The
            // nested use blocks close the gzip stream first, which writes its trailer, and then
            // the connection stream.
            connection.outputStream.use { stream ->
                GZIPOutputStream(stream).use { gzipStream ->
                    val encoderConfig = backendConfig.encoding.config as EncoderConfig
                    val bufferedWriter = BufferedWriter(OutputStreamWriter(gzipStream))
                    // Encoder options come from the backend config's encoding. The flush after
                    // finish is needed because the BufferedWriter is never closed, so text still
                    // buffered in it would otherwise miss the gzip stream.
                    val jsonEncoder = RequestJsonEncoder(
                        bufferedWriter,
                        encoderConfig.indentText,
                        encoderConfig.writeNulls,
                        encoderConfig.sortKeys,
                        encoderConfig.strict
                    )
                    jsonEncoder.encode(resourceKey.source)
                    jsonEncoder.finish()
                    jsonEncoder.writer.flush()
                }
            }
        } catch (e: ConnectException) {
            // ConnectException and UnknownHostException are IOException subclasses. They must be
            // caught ahead of the general IOException handler to map to 500 rather than 400.
            Logger2.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return HttpResult(500, null, 0L)
        } catch (e: UnknownHostException) {
            Logger2.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return HttpResult(500, null, 0L)
        } catch (e: ConnectionException) {
            Logger2.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return HttpResult(400, null, 0L)
        } catch (e: IOException) {
            Logger2.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return HttpResult(400, null, 0L)
        }
        // Reading responseCode waits for the server's reply. Any IOException it raises is not
        // caught here and leaves the method.
        val responseCode = connection.responseCode
        if (Log.isLoggable(
                ("TRuntime." + "CctTransportBackend").take(23), 4
            )
        ) {
            Log.i(
                "TRuntime." + "CctTransportBackend",
                String.format("Status Code: %d", responseCode)
            )
        }
        Logger2.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
        Logger2.debug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))
        return when {
            // Redirect codes return the Location header as a URL, with 0 as the third value.
            responseCode == 302 || responseCode == 301 || responseCode == 307 -> {
                val location = connection.getHeaderField("Location")
                HttpResult(responseCode, URL(location), 0L)
            }
            // Any other status that is not 200 returns that code with no URL and 0.
            responseCode != 200 -> {
                HttpResult(responseCode, null, 0L)
            }
            else -> {
                // A 200 body is unzipped only when Content-Encoding equals exactly "gzip", and is
                // read as is otherwise. The parsed value becomes the result's third field.
                connection.inputStream.use { inputStream ->
                    val responseStream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                        GZIPInputStream(inputStream)
                    } else {
                        inputStream
                    }
                    responseStream.use { stream ->
                        val nextRequestWaitMillis =
                            ResponseParser.parse(BufferedReader(InputStreamReader(stream))).value
                        HttpResult(responseCode, null, nextRequestWaitMillis)
                    }
                }
            }
        }
    }

    /**
     * Multiplies startTime by source.e, divides by 1,000,000 and clamps the result into 0..j-1.
     * Example: startTime 3,000,000 with e = 100 gives 300, lowered to j-1 when j is 300 or less.
     * The multiplication is done in Long before the division, so very large inputs can overflow
     * first.
     */
    override fun convertTime(startTime: Long): Long {
        val source = target as r0
        val duration = (startTime * source.e) / 1000000
        return CommonUtil.clamp(duration, 0L, source.j - 1)
    }

    /**
     * Labels each pager tab with the Date at the same position in the adapter's items: the
     * weekday, a line break, then month and day, such as "Mar 05". Locale.US keeps English names
     * whatever the device locale, and an item that is not a Date makes the cast throw.
     */
    override fun configureTab(tab: Tab, position: Int) {
        val adapter = target as DetailPagerAdapter
        val dateFormat = SimpleDateFormat("EEE \n MMM dd", Locale.US)
        val date = adapter.items[position] as Date
        tab.setText(dateFormat.format(date))
    }

    /**
     * Acts as a continuation on a finished Task, with kind picking the branch. The returned value
     * becomes the continuation's result.
     */
    @Throws(IOException::class)
    override fun handleTaskResult(task: Task<Any?>): Any? {
        when (kind) {
            5 -> {
                // fails fast when the target is missing
                (target as ItemBinding2).javaClass
                // On success the report file is deleted after its id is logged, and the result is
                // true; a failed delete is only logged. An unsuccessful task logs a warning with
                // the task's exception and yields false.
                return if (task.isSuccessful) {
                    val report = task.result as CrashReport
                    val logger = CrashLogger.instance
                    logger.log("Crashlytics report successfully enqueued to DataTransport: " + report.reportId)
                    val file = report.reportFile
                    if (file.delete()) {
                        logger.log("Deleted report file: " + file.path)
                    } else {
                        logger.logError("Crashlytics could not delete report file: " + file.path, null)
                    }
                    true
                } else {
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.exception)
                    false
                }
            }

            6 -> {
                (target as CountDownLatch).countDown()
                return null
            }

            9 -> {
                val reportTask = target as ReportTask
                // The chain continues with the task returned by ReportTask.call().
                return reportTask.call() as Task<Any?>
            }

            10 -> {
                val runnable = target as Runnable
                // The runnable runs synchronously on the continuation's thread, and then a task
                // already completed with null is returned.
                runnable.run()
                return TaskResults.forResult(null)
            }

            else -> {
                // fails fast when the target is missing
                (target as ItemBinding2).javaClass
                // Reading result from a failed task throws through the Tasks API. A null bundle is
                // turned into SERVICE_NOT_AVAILABLE.
                val extras = task.result as Bundle?
                    ?: throw IOException("SERVICE_NOT_AVAILABLE")
                // The token is looked up as registration_id, then as unregistered. If both are
                // missing, the error entry decides: "RST" becomes INSTANCE_ID_RESET and any other
                // text is thrown as the message. Example: a bundle holding only error = "X" throws
                // IOException("X").
                var token = extras.getString("registration_id")
                if (token == null) {
                    token = extras.getString("unregistered")
                    if (token == null) {
                        val error = extras.getString("error")
                        if ("RST" == error) {
                            throw IOException("INSTANCE_ID_RESET")
                        } else if (error != null) {
                            throw IOException(error)
                        } else {
                            // With no token and no error, the whole bundle is logged with a stack
                            // trace from a new Throwable before SERVICE_NOT_AVAILABLE is thrown.
                            Log.w("FirebaseMessaging", "Unexpected response: $extras", Throwable())
                            throw IOException("SERVICE_NOT_AVAILABLE")
                        }
                    }
                }
                return token
            }
        }
    }

    /**
     * Makes one ChangeDispatcher call chosen by kind, with target as its argument. Kinds not
     * listed pass target as Metadata to onMetadata.
     */
    override fun invoke(result: Any?) {
        val value = result as ChangeDispatcher
        when (kind) {

            25 -> {
                value.handle(target as EventPayload)
                return
            }

            26 -> {
                value.handleData(target as EventData)
                return
            }

            27 -> {
                value.logEvent(target as LogEventData)
                return
            }

            28 -> {
                val dialog = target as ChildMenuDialog
                // Uses the payload held in the dialog's state at call time, not one captured when
                // this callback was built.
                value.handle(dialog.state.eventPayload)
                return
            }

            else -> {
                value.onMetadata(target as Metadata)
                return
            }
        }
    }

    /**
     * Both branches return true, so every click reaching here is reported as handled.
     */
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        when (kind) {

            13 -> {
                // Ids outside the three mapped ones, including the all option, get "-" as the
                // filter.
                val filter = when (menuItem.itemId) {
                    ViewIds.notification_filter_post -> "post"
                    ViewIds.notification_filter_task -> "admin"
                    ViewIds.notification_filter_staff -> "staff"
                    else -> "-"
                }
                val notificationsFragment = target as NotificationsFragment
                notificationsFragment.filter = filter
                // The all option shows the title_notifications string, and any other option shows
                // its menu item's title.
                if (menuItem.itemId == ViewIds.notification_filter_all) {
                    val binding = notificationsFragment.binding as NotificationsBinding
                    binding.filterText.setText(
                        notificationsFragment.getString(StringResources.title_notifications)
                    )
                } else {
                    val binding = notificationsFragment.binding as NotificationsBinding
                    binding.filterText.setText(menuItem.title)
                }
                // onBack(false) runs only after the new filter and label are set.
                notificationsFragment.onBack(false)
                return true
            }

            else -> {
                // titleCondensed may be null. It is stored as the image view's tag before
                // loadData(false) is called.
                val gender = menuItem.titleCondensed
                val fragment = target as AttendancesFragment
                val binding = fragment.binding as SideSelectorListBinding
                (binding.checkableSource.imageView as ImageView).tag = gender
                fragment.loadData(false)
                return true
            }

        }
    }

    /**
     * Runs when touch exploration is switched on or off.
     */
    override fun onTouchExplorationStateChanged(isTouch: Boolean) {
        val holder = target as SearchViewHolder
        val textView = holder.autoCompleteTextView
        if (textView != null) {
            if (!TextViewHelper.isHidden(textView)) {
                // 2 and 1 are View.IMPORTANT_FOR_ACCESSIBILITY_NO and YES: with touch exploration
                // on, the item view is excluded, and with it off, included. Nothing changes when
                // the text view is absent or TextViewHelper.isHidden reports it hidden.
                val importance = if (isTouch) 2 else 1
                val tagMap = AccessibilityCompat.tagMap
                holder.itemView.importantForAccessibility = importance
            }
        }
    }

    /**
     * Called by CallbackToFutureAdapter when the future is built. The completer is stored on the
     * target so later code can complete the future, and the returned string serves as the future's
     * debug label.
     */
    override fun setCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (kind) {

            19 -> {
                val holder = target as FutureHolder
                holder.completer = completer
                // The label carries the holder's hashCode, for example "SettableFuture hashCode:
                // 12345".
                return "SettableFuture hashCode: " + holder.hashCode()
            }

            else -> {
                val output = target as SurfaceOutputHolder
                output.completer = completer
                return "SurfaceOutputImpl close future complete"
            }

        }
    }

}
