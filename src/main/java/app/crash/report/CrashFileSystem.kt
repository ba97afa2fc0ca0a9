/*
 * Holds one of several unrelated kinds of object in a single class: the integer kind chosen by
 * each constructor decides what the seven Any? slots hold and which methods may be called. Kind 0
 * lays out a per-process crash-report directory tree under the app files directory. Kind 6
 * accumulates report, header, application and event builders; commitSession and buildReport turn
 * these into immutable records. Kinds 8 and 13 are view bindings built by the companion's lookup
 * chains and returned through d(). get() assembles a video encoder config from a profile, spec,
 * size and range stored in the slots. Most instance methods cast slots to the types their kind
 * stored, so calling one on another kind throws ClassCastException.
 */
package app.crash.report

import android.content.Context
import android.util.Log
import android.util.Range
import android.util.Size
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.camera.core.impl.Timebase
import androidx.camera.core.DynamicRange
import androidx.camera.core.impl.StreamSpec
import androidx.camera.video.VideoSpec
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomTextView
import au.g
import au.CrashReport
import au.CrashReportHeaderBuilder
import au.k
import gh.l_2
import i0.CastFailures
import androidx.camera.core.impl.EncoderProfilesProxy
import androidx.collection.ArrayMap
import androidx.core.util.Supplier
import java.io.File
import java.util.Collections
import java.util.HashSet
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import ox.u_2
import qn.d_2
import androidx.camera.core.Logger
import au.com.dortelio.R

/**
 * get() serves Supplier and d() serves x8.a_2; whether either works depends on kind, because both
 * cast fixed slots.
 */
class CrashFileSystem : Supplier<Any?>, x8.a_2 {
    /**
     * Set once by each constructor: 0 (context), 1 (view), 2, 4, 5 and 6 (no arguments). The
     * positional constructor takes any value, and the factories below pass 8 and 13.
     */
    val kind: Int
    /**
     * Kind 0 holds the process name and kind 5 the session id. Kind 6 holds the value handed to
     * the event builder, cleared after each commit. View kinds hold the root view. extractImageUrl
     * overwrites it with a found URL.
     */
    var payload: Any? = null
    /**
     * Kind 0 holds context.filesDir, the base that deleteOldFileSystem resolves against. Kind 6
     * holds the report builder g that collects committed events.
     */
    val primaryDir: Any?
    val reportDir: Any?
    var sessionDir: Any? = null
    /**
     * Kind 0 holds the reports directory. Kind 5 holds the aq.a_2 that enqueueUnique locks. Kind 6
     * holds the application builder, and get() reads it as the video profile.
     */
    val priorityDir: Any?
    var nativeDir: Any? = null
    /**
     * Kind 0 holds the native-reports directory, and get() reads it as the operating frame-rate
     * range.
     */
    var pendingFlag: Any? = null

    // The checklist row (kind 8, item_checklist_type) under the names the document list reads.
    val root: Any? get() = payload
    /**
     * Same LinearLayout as root, because bindChecklistItem passes its container into both payload
     * and sessionDir.
     */
    val itemChecklistLl: Any? get() = sessionDir
    /**
     * Holds the item_checklist_imv_check view.
     */
    val signOffIcon: Any? get() = primaryDir
    /**
     * Holds the item_checklist_imv_warming view.
     */
    val overdueIcon: Any? get() = reportDir
    /**
     * Holds the item_checklist_tv_due view.
     */
    val dueView: Any? get() = priorityDir
    /**
     * Holds the item_checklist_tv_time view.
     */
    val signOffView: Any? get() = nativeDir
    /**
     * Holds the item_checklist_tv_type view.
     */
    val titleView: Any? get() = pendingFlag

    /**
     * Fills the slots positionally in the order payload, primaryDir, reportDir, sessionDir,
     * priorityDir, nativeDir, pendingFlag. The binding factories pass views here, whatever the
     * parameter names say.
     */
    constructor(
        isScroll: Any?,
        isToolbar: Any?,
        optionToolbar: Any?,
        filterImg: Any?,
        optionFilterClick: Any?,
        optionMenu: Any?,
        optionClearFilter: Any?,
        kind: Int,
    ) {
        this.kind = kind
        this.payload = isScroll
        this.primaryDir = isToolbar
        this.reportDir = optionToolbar
        this.sessionDir = filterImg
        this.priorityDir = optionFilterClick
        this.nativeDir = optionMenu
        this.pendingFlag = optionClearFilter
    }

    companion object {
        @JvmStatic
        fun splitCsv(value: String?): List<String> {
            if (value == null) return emptyList()
            return value.split(",")
                .filter { it.isNotEmpty() }
        }

        /** The checklist row (item_checklist_type), as the document list names the inflation. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): CrashFileSystem = bindChecklistItem(inflater, parent)

        @JvmStatic
        fun bindChecklistItem(
            inflater: LayoutInflater,
            parent: ViewGroup?,
        ): CrashFileSystem {
            // With attachToRoot false, the parent only supplies layout params, and the caller
            // attaches the row.
            val rootView = inflater.inflate(R.layout.item_checklist_type, parent, false)

            // Tracks the id that is looked up, so the error names the missing view
            var missingViewId = R.id.item_checklist_imv_check
            val imvCheck = ViewBindings.findChildViewById(rootView, missingViewId) as ImageView?
            if (imvCheck != null) {
                missingViewId = R.id.item_checklist_imv_warming
                val imvWarming = ViewBindings.findChildViewById(rootView, missingViewId) as ImageView?
                if (imvWarming != null) {
                    // The root is cast only after both icons are found. A root that is not a
                    // LinearLayout throws ClassCastException here instead of the missing-view
                    // exception.
                    val container = rootView as LinearLayout
                    missingViewId = R.id.item_checklist_tv_due
                    val tvDue = ViewBindings.findChildViewById(rootView, missingViewId) as CustomTextView?
                    if (tvDue != null) {
                        missingViewId = R.id.item_checklist_tv_time
                        val tvTime = ViewBindings.findChildViewById(rootView, missingViewId) as CustomClickTextView?
                        if (tvTime != null) {
                            missingViewId = R.id.item_checklist_tv_type
                            val tvType = ViewBindings.findChildViewById(rootView, missingViewId) as CustomClickTextView?
                            if (tvType != null) {
                                // Kind 8 makes d() return the root as a LinearLayout.
                                return CrashFileSystem(container, imvCheck, imvWarming, container, tvDue, tvTime, tvType, 8)
                            }
                        }
                    }
                }
            }
            // missingViewId still holds the id whose lookup returned null. For example, the name
            // ends in item_checklist_tv_due when both icons were present but the due view was not.
            val missingId = rootView.resources.getResourceName(missingViewId)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        @JvmStatic
        fun deleteRecursively(f: File): Boolean {
            // listFiles() returns null for a plain file or on an I/O error, so recursion stops
            // there. Child results are ignored: a child that stays makes its directory non-empty,
            // so only the final delete decides the result.
            f.listFiles()?.forEach { child ->
                deleteRecursively(child)
            }
            return f.delete()
        }

        @JvmStatic
        fun bindDetailView(rootView: NestedScrollView): CrashFileSystem {
            // Tracks the id that is looked up, so the error names the missing view
            var missingViewId = R.id.tv_expiry
            val txtExpiry = ViewBindings.findChildViewById(rootView, missingViewId) as CustomTextView?
            if (txtExpiry != null) {
                missingViewId = R.id.tv_expiry_value
                val txtExpiryValue = ViewBindings.findChildViewById(rootView, missingViewId) as CustomTextView?
                if (txtExpiryValue != null) {
                    missingViewId = R.id.tv_incident_date
                    val txtIncidentDate = ViewBindings.findChildViewById(rootView, missingViewId) as CustomTextView?
                    if (txtIncidentDate != null) {
                        missingViewId = R.id.tv_incident_loc
                        val txtIncidentLoc = ViewBindings.findChildViewById(rootView, missingViewId) as CustomTextView?
                        if (txtIncidentLoc != null) {
                            missingViewId = R.id.tv_location
                            val txtLocation = ViewBindings.findChildViewById(rootView, missingViewId) as CustomTextView?
                            if (txtLocation != null) {
                                missingViewId = R.id.tv_name
                                val txtName = ViewBindings.findChildViewById(rootView, missingViewId) as CustomTextView?
                                if (txtName != null) {
                                    // Kind 13 falls into d()'s else branch and returns the
                                    // NestedScrollView root. The slots hold expiry, expiry value,
                                    // incident date, incident location, location and name, in that
                                    // order.
                                    return CrashFileSystem(rootView, txtExpiry, txtExpiryValue, txtIncidentDate, txtIncidentLoc, txtLocation, txtName, 13)
                                }
                            }
                        }
                    }
                }
            }
            val missingId = rootView.resources.getResourceName(missingViewId)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        @JvmStatic
        fun toList(array: Array<Any?>?): List<Any?> {
            // Trường hợp 1: Mảng null -> Trả về list rỗng
            if (array == null) {
                return Collections.emptyList<Any?>()
            }

            // Trường hợp 2: Mảng có dữ liệu -> Chuyển thành List
            // Lưu ý: asList() tạo một List "mỏng" bao quanh mảng gốc.
            // Nếu bạn sửa item trong List, mảng gốc cũng sẽ đổi theo (và ngược lại).
            return array.asList()
        }

        @JvmStatic
        @Synchronized
        fun ensureDirectory(dir: File) {
            if (dir.exists()) {
                if (dir.isDirectory) {
                    return
                }

                val message =
                    "Unexpected non-directory file: " +
                            dir +
                            "; deleting file and creating new directory."
                if (Log.isLoggable(
                        "FirebaseCrashlytics",
                        Log.DEBUG
                    )
                ) {
                    Log.d("FirebaseCrashlytics", message, null)
                }

                // A plain file at the path would make mkdirs fail, so it is removed first; the
                // delete result is not checked.
                dir.delete()
            }
            // Failure is only logged, not thrown, so the constructors store the File either way.
            if (!dir.mkdirs()) {
                Log.e(
                    "FirebaseCrashlytics",
                    "Could not create Crashlytics-specific directory: $dir",
                    null
                )
            }
        }
    }

    /**
     * Resolves str under primaryDir (filesDir in kind 0) and removes it depth-first. It logs at
     * debug level only when the whole tree went, and a missing path does nothing.
     */
    fun deleteOldFileSystem(str: String) {
        val file = File(this.primaryDir as File, str)
        if (file.exists()) {
            if (deleteRecursively(file)) {
                val message = "Deleted previous Crashlytics file system: ${file.path}"
                if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                    Log.d("FirebaseCrashlytics", message, null)
                }
            }
        }
    }

    /**
     * The root folder is ensured before its four children, all of which are direct subfolders of
     * it.
     */
    constructor(context: Context) {
        this.kind = 0
        val generateIdSeed = mn.ProcessDetailsProvider.INSTANCE.getCurrentProcessDetails(context)
        val generateIdSeed1: String = generateIdSeed.processName
        this.payload = generateIdSeed1
        val filesDir = context.filesDir
        this.primaryDir = filesDir
        // An empty process name selects the fixed folder. Otherwise the folder is
        // .crashlytics.v3/<name>. For example, "com.app:remote" (14 chars) becomes com.app_remote.
        // Names longer than 40 characters go through pn.g.h instead.
        val str = if (generateIdSeed1.isEmpty()) {
            ".com.google.firebase.crashlytics.files.v1"
        } else {
            ".crashlytics.v3" + File.separator + if (generateIdSeed1.length > 40) {
                pn.g.h(generateIdSeed1)
            } else {
                generateIdSeed1.replace("[^a-zA-Z0-9.]".toRegex(), "_")
            }
        }
        val file = File(filesDir as File, str)
        ensureDirectory(file)
        reportDir = file
        val file2 = File(file, "open-sessions")
        ensureDirectory(file2)
        this.sessionDir = file2
        val file3 = File(file, "reports")
        ensureDirectory(file3)
        // The slot names do not match the folders: priorityDir gets reports, nativeDir gets
        // priority-reports and pendingFlag gets native-reports.
        this.priorityDir = file3
        val file4 = File(file, "priority-reports")
        ensureDirectory(file4)
        this.nativeDir = file4
        val file5 = File(file, "native-reports")
        ensureDirectory(file5)
        this.pendingFlag = file5
    }

    /**
     * sessionDir and priorityDir are two aq.a_2 instances built with false and true; enqueueUnique
     * works on the one built with true.
     */
    constructor(
        sessionId: String?,
        fileStore: CrashFileSystem?,
        rewriteSampler: d_2?,
    ) {
        this.kind = 5
        // Both receive this before payload and the remaining slots are assigned.
        this.sessionDir = aq.a_2(this, false)
        this.priorityDir = aq.a_2(this, true)
        this.nativeDir = u_2()
        this.pendingFlag = AtomicMarkableReference<Any?>(null, false)
        this.payload = sessionId
        this.primaryDir = rn.g(fileStore)
        this.reportDir = rewriteSampler
    }

    constructor(listOfHolders: Set<*>?, capturedValues: ArrayMap<*, *>?, prefix: String?, className: String?, locationIdentifier: cl.a_2?,
    ) {
        this.kind = 4
        val holderMap: Map<*, *> = capturedValues ?: Collections.emptyMap<Any?, Any?>()
        // unmodifiableSet is a read-only view, so primaryDir follows later changes to the caller's
        // set. reportDir, below, is built from a HashSet copy and does not.
        val readOnlyInitValues: Set<*> = if (listOfHolders == null) Collections.emptySet<Any?>() else Collections.unmodifiableSet(listOfHolders as Set<Any?>)
        this.primaryDir = readOnlyInitValues
        this.sessionDir = holderMap
        this.payload = prefix
        this.priorityDir = className
        this.nativeDir = (locationIdentifier ?: cl.a_2.b)

        // The copy is taken before the map check. With an empty map, reportDir holds exactly the
        // set's elements.
        val allInitializers = HashSet<Any?>(readOnlyInitValues as Collection<Any?>)
        val iterator = holderMap.values.iterator()
        // A non-empty map fails here
        if (iterator.hasNext()) {
            throw CastFailures.ofNext(iterator)
        }

        this.reportDir = Collections.unmodifiableSet(allInitializers)
    }

    constructor(
        view: View,
    ) {
        this.kind = 1
        c3.j_2(view)
        // Choreographer.getInstance() throws IllegalStateException on a thread without a Looper,
        // so this constructor must run on a Looper thread. Its result is unused.
        Choreographer.getInstance()

        this.payload = view
        this.primaryDir = c3.t_2.M
        this.reportDir = c3.t_2.X
        val owner = z2.j_2.b
        val scopeId = z2.b_2("")

        this.sessionDir = c3.u_2(scopeId, owner, null)

        this.priorityDir = c3.i_2.f
        this.nativeDir = ArrayList<Any?>()
        // LazyThreadSafetyMode.NONE does no locking, so pendingFlag should be read from one thread
        // only.
        this.pendingFlag = lazy(LazyThreadSafetyMode.NONE, ac.d_2(11, this))
    }

    constructor(
        type: jh.d_2?,
        imageType: jh.d_2?,
        size: jh.d_2?,
        lastSyncTimestamp: jh.d_2?,
        configurationInflater: l_2?,
        newH: l_2?,
    ) {
        this.kind = 2
        // Built first and handed this while payload through nativeDir are still null.
        this.pendingFlag = bi.d_2.a(150, f0.a_2(7, this))
        this.payload = type
        this.primaryDir = imageType
        this.reportDir = size
        this.sessionDir = lastSyncTimestamp
        this.priorityDir = configurationInflater
        this.nativeDir = newH

    }

    /**
     * Inside the lock, rn.d_2.b(key) decides whether to go on; a false result returns without
     * marking or scheduling. Otherwise the mark on L is set. Outside the lock, a task built by
     * ra.b_2 is placed in M and handed to the d_2's b.a, but only if M was empty.
     */
    fun enqueueUnique(key: String?) {
        val dataUpdateRepository = this.priorityDir as aq.a_2

        synchronized(dataUpdateRepository) {
            val markedReference = dataUpdateRepository.L as AtomicMarkableReference<Any?>
            if (!(markedReference.reference as rn.d_2).b(key)) {
                return
            }
            val reference = dataUpdateRepository.L as AtomicMarkableReference<Any?>
            // set keeps the same reference object and only flips the mark to true.
            reference.set(reference.reference as rn.d_2, true)
        }
        val readyCachedNew = ra.b_2(1, dataUpdateRepository)
        val pendingWrite = dataUpdateRepository.M as AtomicReference<Any?>
        // Schedules the write only if none is pending yet
        do {
            // The loop ends once M holds any task. A call that arrives while a task is queued only
            // leaves the mark set, though it still builds a task object.
            if (pendingWrite.compareAndSet(null, readyCachedNew)) {
                ((dataUpdateRepository.X as CrashFileSystem).reportDir as d_2).b.a(readyCachedNew)
                break
            }
        } while (pendingWrite.get() == null)
    }


    /**
     * Only the first match counts, and extensions match case-sensitively, so ".JPG" is missed. The
     * greedy path backtracks to the last extension before whitespace, <, > or a quote, so a
     * trailing "?w=1" query is dropped. When nothing qualifies, payload keeps its previous value.
     */
    fun extractImageUrl(text: String?) {
        try {
            // Tìm link http/https kết thúc bằng đuôi ảnh (ví dụ .jpg, .png)
            val pattern = Regex(
                "https?:\\/\\/[^\\s<>\"]+\\.(?:jpg|jpeg|png|gif|bmp|webp)"
            )

            if (text == null) return

            // Tìm kiếm bắt đầu từ vị trí 0
            val match: MatchResult? = pattern.find(text, 0)

            // Nếu tìm thấy -> Lấy nội dung
            if (match != null) {
                var url = match.value

                // Dọn dẹp: Xóa khoảng trắng dư (trim)
                url = url.trim()

                // Bỏ qua ảnh emoji
                val unwantedPath = "https://s.w.org/images/core/emoji"
                if (!url.contains(unwantedPath)) {
                    this.payload = (url)
                }
            }
        } catch (e: Throwable) {
            // Bỏ qua lỗi
        }
    }

    /**
     * Kind 6 only. The header replaces report.d only when field b or c is non-blank; otherwise
     * report.d keeps what it held. Builders are not cleared, so repeated calls rebuild from the
     * same state.
     */
    fun buildReport(): CrashReport {
        val reportDirUnwrapped = this.reportDir as CrashReportHeaderBuilder

        
        val project = this.priorityDir as au.CrashReportApplicationBuilder

        val header = au.CrashReportHeader(
            reportDirUnwrapped.a,
            reportDirUnwrapped.b,
            reportDirUnwrapped.c,
            reportDirUnwrapped.d
        )

        
        val report = this.primaryDir as g

        // Only attach the header when it has content
        if (!reportDirUnwrapped.b.isNullOrBlank() ||
            !reportDirUnwrapped.c.isNullOrBlank()) {
            report.d = header
        }

        val application = au.CrashReportApplication(
            project.a,
            project.b,
            project.c,
            project.d,
            project.e,
            project.f,
            project.g,
            project.h,
            project.i,
            project.j,
            project.k
        )

        // The application is stored on the report builder and also passed straight into the
        // result.
        report.h = application

        // report.d is read after the conditional assignment, so a non-blank header reaches the
        // result. report.g carries every event committed so far.
        return CrashReport(
            report.a,
            report.b,
            report.c,
            report.d,
            report.e,
            report.f,
            report.g,
            application
        )
   }

    /**
     * Kind 0 only. Creates open-sessions/str with mkdirs, whose result is ignored, and returns
     * open-sessions/str/str2 without creating that file. For example, ("s1", "log") gives
     * open-sessions/s1/log.
     */
    fun getSessionFile(str: String, str2: String): File {
        val file = sessionDir as File
        val file2 = File(file, str)
        file2.mkdirs()
        return File(file2, str2)
    }

    /**
     * Builders start empty. Application field b is a fresh mutable ArrayList, while f is the
     * read-only emptyList(), so code that adds to f must replace the list first.
     */
    constructor() {
        this.kind = 6
        this.primaryDir = g()
        val headerBuilder = CrashReportHeaderBuilder()
        headerBuilder.a = null
        headerBuilder.b = null
        headerBuilder.c = null
        headerBuilder.d = null
        this.reportDir = headerBuilder
        // The current event builder; commitSession swaps in a new one after each commit.
        this.sessionDir = k()
        val projectBuilder = au.CrashReportApplicationBuilder()
        projectBuilder.a = null
        projectBuilder.b = ArrayList()
        projectBuilder.c = null
        projectBuilder.d = null
        projectBuilder.e = null
        projectBuilder.f = emptyList()
        projectBuilder.g = null
        projectBuilder.h = null
        projectBuilder.i = null
        projectBuilder.j = null
        projectBuilder.k = null
        this.priorityDir = projectBuilder
        this.nativeDir = au.CrashEventDetailsBuilder()
        this.pendingFlag = au.e_2()
    }

    /**
     * Kind 6 only. payload goes through k.a() before any builder field is read. The event and its
     * details are then built and appended to the report. Finally, payload, the event builder and
     * the details builder reset so the next event starts blank. The report, header and application
     * builders persist across commits.
     */
    fun commitSession() {
        (this.sessionDir as k).a(this.payload as String?)
        val entryBuilder = this.sessionDir as k
        val detailsBuilder = nativeDir as au.CrashEventDetailsBuilder
        val details = au.CrashEventDetails(
            detailsBuilder.a,
            detailsBuilder.b,
            detailsBuilder.c,
            detailsBuilder.d,
            detailsBuilder.e,
            detailsBuilder.f,
            detailsBuilder.g,
            detailsBuilder.h,
            detailsBuilder.i,
            detailsBuilder.j
        )
        // Set on the builder and also passed directly to the event, so both hold the same details.
        entryBuilder.n = details
        val entry = au.CrashEvent(
            entryBuilder.a,
            entryBuilder.b,
            entryBuilder.c,
            entryBuilder.d,
            entryBuilder.e,
            entryBuilder.f,
            entryBuilder.g,
            entryBuilder.h,
            entryBuilder.i,
            entryBuilder.j,
            entryBuilder.k,
            entryBuilder.l,
            entryBuilder.m,
            details,
            entryBuilder.o
        )
        val report = this.primaryDir as g
        // report.g grows with each commit until buildReport copies it into a CrashReport.
        report.g.add(entry)
        this.payload = null
        this.sessionDir = k()
        this.nativeDir = au.CrashEventDetailsBuilder()
    }

    /**
     * Kinds 7 to 12 map to their root layouts. Every other kind, including 13 from bindDetailView,
     * takes the NestedScrollView branch, so only view-binding kinds may call this.
     */
    override fun d(): View {
        return when (kind) {
            7 -> payload as FrameLayout
            8 -> payload as LinearLayout
            9 -> payload as ConstraintLayout
            10 -> payload as ConstraintLayout
            11 -> payload as LinearLayout
            12 -> payload as LinearLayout
            else -> {
                return payload as NestedScrollView
            }
        }
    }


    /**
     * Reads priorityDir as the profile, pendingFlag as the range, reportDir as the VideoSpec,
     * nativeDir as the DynamicRange, sessionDir as the Size, payload as the mime string and
     * primaryDir as the Timebase. The range is compared to the unspecified sentinel with !=, which
     * uses equals().
     */
    override fun get(): Any? {
        val resolvedProfile = this.priorityDir as EncoderProfilesProxy.VideoProfileProxy
        val resolvedVideoFrameRate = resolvedProfile.frameRate
        val range = StreamSpec.FRAME_RATE_RANGE_UNSPECIFIED

        val videoRange = this.pendingFlag as Range<Int>
        // An unspecified range means no operating range was given, so the profile rate is used
        // as is; with [24, 30] a 60fps profile becomes 30fps.
        val videoFrameRateWithinRange: Int = if (videoRange != range) {
            videoRange.clamp(resolvedVideoFrameRate)
        } else {
            resolvedVideoFrameRate
        }

        Logger.d(
            "VidEncVdPrflRslvr",
            String.format(
                "Resolved frame rate %dfps [Video profile frame rate: %dfps, Expected operating range: %s]",
                videoFrameRateWithinRange,
                resolvedVideoFrameRate,
                if (videoRange == range) "<UNSPECIFIED>" else videoRange
            )
        )
        Logger.d("VidEncVdPrflRslvr", "Resolved VIDEO frame rate: " + videoFrameRateWithinRange + "fps")
        val resolvedVideoBitrate = (this.reportDir as VideoSpec).bitrate
        Logger.d("VidEncVdPrflRslvr", "Using resolved VIDEO bitrate from EncoderProfiles")
        val videoBitDepth = (this.nativeDir as DynamicRange).bitDepth

        val videoSize = this.sessionDir as Size

        // Calculate bitrate based on settings.
        val bitrate = i1.b_2.c(
            resolvedProfile.bitrate,
            videoBitDepth,
            resolvedProfile.bitDepth,
            videoFrameRateWithinRange,
            resolvedProfile.frameRate,
            videoSize.width,
           (resolvedProfile.width),
            videoSize.height,
            (resolvedProfile.height),
            resolvedVideoBitrate
        )

        // Get video mime given resolved codec and video properties.
        val codecProfile = this.payload as String?
        val resolvedCodecProfile  = resolvedProfile.profile

        val videoMimeDetail = i1.b_2.a(
           resolvedCodecProfile,
            codecProfile
        )

        val videoProfile = j1.VideoEncoderConfigBuilder.create()
        videoProfile.mimeType = codecProfile
        // build() is reached only with a Timebase. A null primaryDir throws NullPointerException
        // with this message before any config is built.
        videoProfile.inputTimebase =
            this.primaryDir as Timebase?
                ?: throw NullPointerException("Null inputTimebase")

        videoProfile.resolution = videoSize
        videoProfile.bitrate = bitrate
        videoProfile.frameRate = videoFrameRateWithinRange
        videoProfile.profile = resolvedCodecProfile
        videoProfile.dataSpace = videoMimeDetail

        return videoProfile.build()
    }

}
