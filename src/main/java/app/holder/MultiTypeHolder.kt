/*
 * Packs many unrelated roles into one class: disk-cache key hashing, a camera frame luminosity
 * analyzer, polynomial arithmetic over a modular field, a ViewPager2 page source, view-to-window
 * matrix building, audio settings resolution, future and fetch callbacks, closed-caption track
 * setup, a work-tag query, a retained permissions fragment and an attendance submission flow. Each
 * constructor sets kind and fills first and second with the state one role needs. Only consume,
 * onError and toString branch on kind; every other method casts first and second straight to the
 * types its role expects, so calling it on a holder built by another constructor fails the cast.
 * Some roles must be called in order: createCaptionTracks fills the track array that parseSeiData
 * writes into, and registerListener stores the callback that unregisterListener removes.
 */
package app.holder

import actions.ArgRunnable
import adapters.PageChangeCallback
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.BitmapDrawable
import android.media.MediaCodec
import android.os.Handler
import android.util.SparseIntArray
import android.view.View
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk
import androidx.camera.core.processing.TargetUtils
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.extractor.ExtractorOutput
import androidx.media3.extractor.TrackOutput
import androidx.room.RoomDatabase
import androidx.viewpager2.widget.ViewPager2
import androidx.work.impl.WorkDatabase_Impl
import au.com.dortelio.entity.Entry
import availability.AvailabilityChecker
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import bytes.Assertions
import cache.HexDigits
import cache.LruCache
import callbacks.ListenerRunnable
import camera.AudioProfile
import camera.SessionConfig
import camera.SurfaceClosedException
import camera2.CameraImpl
import camera2.CaptureSession
import checks.Checks
import clients.ApiClient
import codec.BufferTask
import encoder.InputBuffer
import com.bumptech.glide.load.engine.Resource
import com.google.android.gms.internal.ads.p4
import com.google.android.gms.internal.ads.TrackIdGenerator
import com.google.android.gms.internal.ads.yh0
import com.tbuonomo.viewpagerdotsindicator.OnPageChangeListenerHelper
import core.Messages
import core.Outcome
import core.StateError
import decode.HeaderListener
import detection.BoundingBox
import digest.PooledDigest
import engine.DigestFactory
import engine.SourceLoader
import extractor.CeaReader
import filter.NameFilter
import flow.FlowErrors
import flows.BlockFlow
import fragments.BackStackRecord
import fragments.FragmentManagerImpl
import futures.FutureCallback
import graphics.MatrixOps
import handlers.ErrorHandler
import holders.Box
import indicator.PagerSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import layout.Row
import app.image.options.Key as CacheKey
import app.image.options.Options as DecodeOptions
import app.image.options.FileResourceDecoder as Encoder
import log.Logger
import media.EventListener
import media.FormatBuilder
import media.MimeNormalizer
import media.StringBuilders
import model.LoadData
import galois.GaloisField as ModulusField
import permissions.PermissionRequester
import permissions.PermissionsFragment
import platform.MatrixCalculator
import platform.MatrixProduct
import pools.Pools
import processing.OutputConfig
import processing.Processor
import processing.SurfaceOutput
import quality.AudioSpec
import quality.FallbackStrategy
import quality.Quality
import quirks.DeviceQuirks
import app.sync.submitAttendance
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import resources.BitmapWriter
import resources.DrawableResource
import room.SqlQuery
import scopes.ScopeBuilder
import suppliers.Supplier
import support.AudioConfig
import support.Preconditions
import tasks.PairRunnable
import text.Builders

import java.io.File
import java.io.IOException
import java.util.ArrayDeque
import java.util.Collections
import java.util.Formatter
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger

/**
 * Shared holder whose behaviour in the common callbacks is selected by [kind];
 * [first] and [second] carry the per-kind state.
 */
class MultiTypeHolder : FutureCallback,
    com.google.android.gms.internal.measurement.b0_2,
    PagerSource,
    com.bumptech.glide.load.data.DataFetcher.DataCallback<Any?>,
    Supplier,
    Encoder,
    Flow<Any?>,
    MatrixCalculator,
    androidx.camera.core.ImageAnalysis.Analyzer {

    /**
     * Fixed at construction and read only by consume, onError and toString; any kind those three
     * do not match falls to their else branch.
     */
    val kind: Int
    /**
     * Besides the constructors, only registerListener and getRetainedFragment assign this slot
     * after construction.
     */
    var first: Any? = null
    var second: Any? = null

    /** Kind 5 (the attendance submitter): the API handler in [first]. */
    val handler: Any?
        get() = first

    /** Kind 5 (the attendance submitter): the media uploader in [second]. */
    val uploader: Any?
        get() = second

    /**
     * first stays null here, so roles built this way either never read it or fill it later, as
     * registerListener and getRetainedFragment do.
     */
    constructor(
        kind: Int,
        second: Any?
    ) {
        this.kind = kind
        this.second = second
    }

    /**
     * The extra argument goes into first, so the holder starts with both slots set.
     */
    constructor(kind: Int, second: Any?, holder: Any?) {
        this.kind = kind
        this.second = second

        first = holder
    }

    constructor(
        kind: Int,
        first: Any?,
        second: Any?,
        marker: Boolean
    ) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Builds the kind-14 availability resolver: first becomes an empty SparseIntArray that
     * resolveIndex fills, keyed by the required version, and second keeps the checker that
     * resolveIndex calls on a cache miss.
     */
    constructor(checker: AvailabilityChecker?) {
        kind = 14
        first = SparseIntArray()
        Checks.notNull(checker)
        second = checker
    }

    /**
     * Each branch seeds the slots the matching role reads; any kind other than 16, 21 and 25 gets
     * the cache and digest pool that safeKey uses.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // Kind 16 leaves both slots null.
            16 -> {
            }
            // Kind 21 starts with two separate counters at zero.
            21 -> {
                first = AtomicInteger()
                second = AtomicInteger()
            }
            // Kind 25 serves computeViewTransform and preTranslate: the two-int array receives
            // getLocationInWindow output and the matrix from MatrixOps is a scratch buffer that
            // both methods overwrite, so each use must finish before the next begins.
            25 -> {
                first = IntArray(2)
                second = MatrixOps.create()
            }
            else -> {
                // safeKey memoizes finished keys in this cache and takes its digest objects from
                // the pool in second.
                first = LruCache(0, 1_000L)
                second = Pools.threadSafe(10, DigestFactory(6))
            }
        }
    }

    /**
     * Kind 0 keeps the database in first so findDistinctTags can query it.
     */
    constructor(impl: WorkDatabase_Impl) {
        kind = 0
        first = impl
        second = WorkInsertAdapter(impl, 6)
        WorkStatement(impl, 16)
    }

    /**
     * Builds a kind-29 polynomial whose coefficients run from the highest power down to the
     * constant, the order getCoefficient and evaluatePolynomial rely on; an empty array is
     * rejected.
     */
    constructor(field: ModulusField, coefficients: IntArray) {
        kind = 29
        if (coefficients.isEmpty()) {
            throw IllegalArgumentException()
        }
        first = field
        val length = coefficients.size
        // The scan starts at 1 because index 0 is already known to be zero when the loop runs; for
        // [0, 0, 3, 1] it stops at 2 and keeps [3, 1], that is 3x + 1.
        var firstNonZero = 1
        // Leading zero coefficients are stripped; an all-zero polynomial becomes [0].
        if (length > 1 && coefficients[0] == 0) {
            while (firstNonZero < length && coefficients[firstNonZero] == 0) {
                firstNonZero++
            }
            // Every coefficient was zero, so the canonical zero [0] is stored and isZero can test
            // only the first element.
            if (firstNonZero == length) {
                second = intArrayOf(0)
            } else {
                val trimmedLength = length - firstNonZero
                val trimmed = IntArray(trimmedLength)
                second = trimmed
                System.arraycopy(coefficients, firstNonZero, trimmed, 0, trimmedLength)
            }
        } else {
            // A single-element array, even [0], or one with a nonzero lead is stored as the same
            // array instance, so later writes by the caller show through here.
            second = coefficients
        }
    }

    /**
     * Kind 28 keeps a new BoundingBox built from box and one slot per row from minY to maxY
     * inclusive; minY 3 and maxY 7 give 5 slots, indexed through toIndex.
     */
    constructor(box: BoundingBox) {
        kind = 28
        first = BoundingBox(box)
        second = arrayOfNulls<p4>(box.maxY - box.minY + 1)
    }

    /**
     * Kind 26 keeps the caption formats and one empty TrackOutput slot per format;
     * createCaptionTracks fills the slots and parseSeiData passes them to CeaReader.
     */
    constructor(formats: List<*>) {
        kind = 26
        first = formats
        second = arrayOfNulls<TrackOutput>(formats.size)
    }

    /**
     * Kind 8 stores the device quirk, which the nullable cast lets be null when DeviceQuirks has
     * none, and a NameFilter built from name.
     */
    constructor(name: String) {
        kind = 8
        first = DeviceQuirks.all.get(ExtraSupportedOutputSizeQuirk::class.java) as ExtraSupportedOutputSizeQuirk?
        second = NameFilter(name, 1)
    }

    /**
     * Kind 7 starts with first null; getRetainedFragment fills it on first use and returns it from
     * then on.
     */
    constructor(requester: PermissionRequester, fragmentManager: FragmentManagerImpl) {
        kind = 7
        second = fragmentManager
    }

    /**
     * Kind 4 needs at least one preferred quality or a fallback strategy other than NONE; the list
     * is copied and wrapped read-only, so later changes to the caller's list do not reach the
     * holder.
     */
    constructor(qualities: List<*>, fallbackStrategy: FallbackStrategy) {
        kind = 4
        Preconditions.checkArgument(
            "No preferred quality and fallback strategy.",
            !qualities.isEmpty() || fallbackStrategy !== FallbackStrategy.NONE
        )
        first = Collections.unmodifiableList(ArrayList(qualities))
        second = fallbackStrategy
    }

    /** Kind 30: a camera frame analyzer that hands each frame's average luminosity to [listener]. */
    constructor(listener: (Double) -> Unit) {
        // The listener is kept untyped in first and cast back to a function in analyze.
        kind = 30
        first = listener
    }

    /**
     * Kind 27 starts with an empty deque of initial capacity 5 in first and a list holding just
     * entry in second.
     */
    constructor(entry: Entry) {
        kind = 27
        first = ArrayDeque<Entry>(5)
        val list = ArrayList<Entry>()
        list.add(entry)
        second = list
    }

    /**
     * Maps a cache key to a hex string, looking it up in the LruCache first and hashing only on a
     * miss; the cache is locked for each lookup and put, not across the hashing, so two threads
     * missing together both hash and both store the same string.
     */
    fun safeKey(key: CacheKey): String {
        var safeKey: String? = synchronized(first as LruCache) {
            (first as LruCache).get(key) as String?
        }
        // On a miss, the key feeds its cache-relevant bytes into a pooled digest and the digest
        // bytes become two hex characters each.
        if (safeKey == null) {
            // pooled comes from the pool in second and is passed back through second's J in the
            // finally block, even if hashing throws.
            val pooled = (second as yh0).y() as PooledDigest
            try {
                key.updateDiskCacheKey(pooled.digest)
                val bytes = pooled.digest.digest()
                // The character buffer is shared, so it is filled and copied into a String under
                // its own lock; String(chars) takes the whole buffer, so its length must be
                // exactly twice the digest size.
                val chars = HexDigits.buffer
                safeKey = synchronized(chars) {
                    for (i in bytes.indices) {
                        val value = bytes[i].toInt()
                        val index = i * 2
                        val digits = HexDigits.digits
                        // For a byte of -85 (0xAB), (value and 0xff) ushr 4 gives 10 and value and
                        // 0xf gives 11, so digits[10] and digits[11] are written; masking first
                        // keeps the sign bits out of the high nibble.
                        chars[index] = digits[(value and 0xff) ushr 4]
                        chars[index + 1] = digits[value and 0xf]
                    }
                    String(chars)
                }
            } finally {
                (second as yh0).J(pooled)
            }
        }
        // The key is put back even after a cache hit.
        synchronized(first as LruCache) {
            (first as LruCache).put(key, safeKey)
            return safeKey
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun analyze(image: androidx.camera.core.ImageProxy) {
        // The first plane holds the Y (luminosity) bytes of the frame. The frame is closed after
        // reading, so the camera can deliver the next one.
        val buffer = image.planes[0].buffer
        // Rewinding starts the read at position 0 whatever position earlier readers left in the
        // buffer.
        buffer.rewind()
        val data = ByteArray(buffer.remaining())
        buffer.get(data)
        // Bytes are read unsigned, so each lies in 0..255: bytes 0x10 and 0xF0 average (16 + 240)
        // / 2 = 128.0, where signed reads would give (16 - 16) / 2 = 0; an empty plane yields 0.0
        // rather than the NaN that average returns for an empty list.
        val luma = if (data.isEmpty()) 0.0 else data.map { it.toInt() and 0xFF }.average()
        (first as (Double) -> Unit)(luma)
        image.close()
    }

    /**
     * Reads the header of one SEI payload and forwards the rest to CeaReader with the caption
     * outputs from second, so createCaptionTracks must already have filled that array.
     */
    fun parseSeiData(presentationTimeUs: Long, sei: ParsableByteArray) {
        // The header needs 9 bytes: two 4-byte ints and one byte; shorter payloads are skipped
        // without reading.
        if (sei.bytesLeft() < 9) return
        val providerCode = sei.readInt()
        val providerOrientedCode = sei.readInt()
        val userIdentifier = sei.readUnsignedByte()
        // Only this exact combination of the three header values is forwarded; any other payload
        // is dropped after its header has been read.
        if (providerCode == 434 && providerOrientedCode == 1195456820 && userIdentifier == 3) {
            CeaReader.consume(
                presentationTimeUs, sei,
                second as Array<TrackOutput?>
            )
        }
    }

    /**
     * Moves the pager in second to index with smooth scrolling.
     */
    override fun setCurrentItem(index: Int) {
        return (second as ViewPager2).setCurrentItem(index, true)
    }

    override fun getPosition(): Int {
        return (second as ViewPager2).currentItem
    }

    /**
     * The elvis binds tighter than the comparison, so this is (itemCount ?: 0) > 0, and a pager
     * without an adapter reports no items.
     */
    override fun hasItems(): Boolean {
        val vp2 = (second as ViewPager2)
        return vp2.getAdapter()?.itemCount ?: 0 > 0
    }

    /**
     * Starts from a reset matrix and builds the view's transform into the window frame in place.
     */
    override fun transformMatrix(view: View, matrix: FloatArray) {
        MatrixOps.reset(matrix)
        computeViewTransform(view, matrix)
    }

    /**
     * Recurses up to the top-most View first, so the root's contribution enters the matrix before
     * each child's, down to inView; a child at left 10 and top 20, unscrolled, under a root at
     * window location (5, 5) with no scroll ends at a translation of (15, 25) when no view has a
     * local matrix.
     */
    fun computeViewTransform(inView: View, matrix: FloatArray) {
        val parent = inView.parent
        if (parent is View) {
            computeViewTransform(parent, matrix)
            preTranslate(matrix, -inView.scrollX.toFloat(), -inView.scrollY.toFloat())
            preTranslate(matrix, inView.left.toFloat(), inView.top.toFloat())
        } else {
            // The top-most View has no View parent, so its offset comes from its window location,
            // written into the two-int array in first.
            val location = first as IntArray
            inView.getLocationInWindow(location)
            preTranslate(matrix, -inView.scrollX.toFloat(), -inView.scrollY.toFloat())
            preTranslate(matrix, location[0].toFloat(), location[1].toFloat())
        }
        // A non-identity local matrix (rotation, scale or translation from the view's own
        // properties) is copied into the scratch matrix in second and multiplied in; the identity
        // case is skipped since it changes nothing.
        val localMatrix = inView.matrix
        if (!localMatrix.isIdentity) {
            val localMatrixAsGl: FloatArray =
                second as FloatArray
            MatrixOps.setFrom(localMatrixAsGl, localMatrix)
            MatrixProduct.timesAssign(matrix, localMatrixAsGl)
        }
    }

    // Builds a translation by (x, y) in the scratch matrix and applies it to the given matrix.
    fun preTranslate(matrix: FloatArray, x: Float, y: Float) {
        val translation = second as FloatArray
        MatrixOps.reset(translation)
        // These lines compute the last column of the scratch matrix times a translation by (x, y,
        // 0); if reset leaves the identity there, the column becomes x, y, 0 and 1.
        val m12 = translation[8] * 0.0f + (translation[4] * y + translation[0] * x) + translation[12]
        val m13 = translation[9] * 0.0f + (translation[5] * y + translation[1] * x) + translation[13]
        val m14 = translation[10] * 0.0f + (translation[6] * y + translation[2] * x) + translation[14]
        val m15 = translation[11] * 0.0f + (translation[7] * y + translation[3] * x) + translation[15]
        translation[12] = m12
        translation[13] = m13
        translation[14] = m14
        translation[15] = m15
        // The result is combined into matrix only after the scratch has its final value, which is
        // why computeViewTransform may reuse second right after this returns.
        MatrixProduct.timesAssign(matrix, translation)
    }

    /**
     * With no pager in second or no adapter, the safe call yields null, null == 0 is false, so
     * this reports not empty.
     */
    override fun isEmpty(): Boolean {
        return (second as ViewPager2?)?.getAdapter()
            ?.itemCount == 0
    }

    /**
     * Counts 0 when the pager has no adapter.
     */
    override fun getCount(): Int {
        return (second as ViewPager2).getAdapter()?.itemCount ?: 0
    }

    /**
     * Resolves audio settings from the AudioSpec in first and the AudioProfile in second: source
     * and format come from the spec, the channel count from the spec unless it is -1, and the
     * sample rate from AudioConfig.selectSampleRate.
     */
    override fun get(): Any {
        val audioSpec = first as AudioSpec
        val audioSource = AudioConfig.resolveSource(audioSpec)
        val audioFormat = AudioConfig.resolveFormat(audioSpec)
        val profile = second as AudioProfile
        var channelCount = profile.channels
        val mediaSpecChannelCount = audioSpec.channelCount
        // -1 in the spec means no channel count was requested, so the profile's count stays; a
        // profile with 2 channels and a spec asking for 1 resolves to 1.
        if (mediaSpecChannelCount == -1) {
            Logger.debug(
                "AudioSrcAdPrflRslvr",
                "Resolved AUDIO channel count from AudioProfile: $channelCount"
            )
        } else {
            Logger.debug(
                "AudioSrcAdPrflRslvr",
                Messages.format(
                    "Media spec AUDIO channel count overrides AudioProfile [AudioProfile channel count: ",
                    channelCount,
                    ", Resolved Channel Count: ",
                    mediaSpecChannelCount,
                    "]"
                )
            )
            channelCount = mediaSpecChannelCount
        }
        val sampleRateRange = audioSpec.sampleRateRange
        val profileSampleRate = profile.sampleRate
        // The choice uses the spec's sample-rate range, the channel count just resolved, the audio
        // format and the profile's rate, so it must come after the channel count is settled.
        val resolvedSampleRate = AudioConfig.selectSampleRate(
            sampleRateRange,
            channelCount,
            audioFormat,
            profileSampleRate
        )
        Logger.debug(
            "AudioSrcAdPrflRslvr",
            Messages.format(
                "Using resolved AUDIO sample rate or nearest supported from AudioProfile: ",
                resolvedSampleRate,
                "Hz. [AudioProfile sample rate: ",
                profileSampleRate,
                "Hz]"
            )
        )
        val builder = AudioSettingsBuilder(4)
        builder.audioSource = -1
        builder.sampleRate = -1
        builder.channelCount = -1
        builder.audioFormat = -1
        // All four fields receive their resolved values here, after the -1 defaults above, so
        // build sees the resolved settings.
        builder.audioSource = audioSource
        builder.audioFormat = audioFormat
        builder.channelCount = channelCount
        builder.sampleRate = resolvedSampleRate
        return builder.build()
    }

    /**
     * Keeps the callback in first so unregisterListener can remove this same instance from the
     * pager.
     */
    override fun registerListener(onPageChangeListenerHelper: OnPageChangeListenerHelper) {
        val mOnPageChangeListener =
            PageChangeCallback(6, onPageChangeListenerHelper)
        first = mOnPageChangeListener
        (second as ViewPager2).registerOnPageChangeCallback(
            mOnPageChangeListener
        )
    }

    /**
     * Nothing happens if registerListener was never called, since first is then null.
     */
    override fun unregisterListener() {
        val mListener = first as PageChangeCallback?
        if (mListener != null) {
            val vp2 = (second as ViewPager2)
            vp2.unregisterOnPageChangeCallback(
                mListener
            )
        }
    }

    /**
     * Returns DEFAULT_SAMPLING_SIZE, 2, whatever the options.
     */
    override fun getSampleSize(options: DecodeOptions?): Int {
        return DEFAULT_SAMPLING_SIZE
    }

    /**
     * The resource must hold a BitmapDrawable; its bitmap is wrapped with the BitmapPool in first
     * and written by the BitmapWriter in second, whose result is returned.
     */
    override fun encode(
        resource: Any?,
        file: File?, options: DecodeOptions
    ): Boolean {
        val value = resource as Resource<*>
        val bitmapResource = BitmapResource(
            (value.get() as BitmapDrawable).bitmap,
            first as BitmapPool
        )
        return (second as BitmapWriter).encode(
            bitmapResource,
            file,
            options
        )
    }

    /**
     * Leaves the ScopeBuilder in first untouched: a copy gets value under the key in second, that
     * key is marked true in the copy's flags, and the copy is returned.
     */
    override fun g(value: com.google.android.gms.internal.measurement.n): ScopeBuilder {
        val builder: ScopeBuilder = (first as ScopeBuilder).copy()
        val key = second as String
        builder.put(key, value)
        (builder.flags as HashMap<Any?, Any?>).put(key, true)
        return builder
    }

    /**
     * Success callback whose action depends on kind; only the else branch uses result.
     */
    override fun consume(result: Any?) {
        when (kind) {
            // The camera moves to state 10 only when both its session state value and its own
            // state match these codes; any other pair is left as is.
            1 -> {
                val cameraRepository = second as CameraImpl
                if (cameraRepository.sessionState.value == 2 && cameraRepository.state == 9) {
                    (second as CameraImpl).moveToState(10)
                }
            }
            // Completes the future with the Outcome held in second, ignoring the result argument.
            2 -> {
                (first as CallbackToFutureAdapter.Completer<Any?>).set(second as Outcome?)
            }
            // The input buffer in first is no longer pending once its task finishes.
            13 -> {
                (second as BufferTask).encoder.pendingBuffers.remove(first as InputBuffer?)
            }
            else -> {
                // A processor already released gets no more work, so the output is closed here;
                // otherwise the output is handed to the processor with a task and a runnable built
                // around it.
                val output = result as SurfaceOutput
                val processor = (second as Box).value as Processor
                if (processor.released.get()) {
                    output.close()
                } else {
                    val task = PairRunnable(21, processor, output)
                    processor.submit(task, ArgRunnable(6, output))
                }
            }
        }
    }

    /**
     * Failure counterpart of consume, again chosen by kind.
     */
    override fun onError(throwable: Throwable) {
        when (kind) {
            1 -> {
                // A closed surface is matched to the first attached session config that uses it;
                // if that config has an error listener, the listener is posted to the main thread.
                // This branch returns in every case, so none of the handling below runs for it.
                if (throwable is SurfaceClosedException) {
                    val cameraRepository = second as CameraImpl
                    val cameraId = throwable.surface
                    var cameraInternal: SessionConfig? = null
                    for (camera in cameraRepository.attachState.attachedSessionConfigs() as Collection<SessionConfig>) {
                        if (camera.surfaces().contains(cameraId)) {
                            cameraInternal = camera
                            break
                        }
                    }
                    if (cameraInternal != null) {
                        val di = CameraExecutors.mainThread()
                        val session =
                            cameraInternal.errorListener
                        if (session != null) {
                            cameraRepository.debugLog(
                                "Posting surface closed",
                                Throwable()
                            )
                            di.execute(
                                ListenerRunnable(
                                    6,
                                    session,
                                    cameraInternal
                                )
                            )
                            return
                        }
                    }
                    return
                }
                // A cancelled configuration is only logged at debug level; camera state and
                // session are left alone.
                if (throwable is CancellationException) {
                    (second as CameraImpl).debugLog(
                        "Unable to configure camera cancelled",
                        null
                    )
                } else {
                    // Only a camera still in state 9 is moved to the error state, with the
                    // throwable wrapped in a StateError.
                    if ((second as CameraImpl).state == 9) {
                        (second as CameraImpl).setState(
                            9,
                            StateError(4, throwable),
                            true
                        )
                    }

                    Logger.error(
                        TAG,
                        "Unable to configure camera " + (second as CameraImpl),
                        throwable
                    )
                    val cameraRepository = second as CameraImpl
                    // The capture session is reset only if the camera still uses the session held
                    // in first, so a failure from an older session does not discard a newer one.
                    if (cameraRepository.captureSession === first as CaptureSession?) {
                        cameraRepository.resetCaptureSession()
                    }
                }
            }
            2 -> {
                (first as CallbackToFutureAdapter.Completer<Any?>).setException(throwable)
            }
            // The buffer in first leaves the pending set before the error is reported, as in
            // consume.
            13 -> {
                val tVar: BufferTask = second as BufferTask
                tVar.encoder.pendingBuffers.remove(
                    first as InputBuffer?
                )
                val encoder = tVar.encoder
                // Codec failures are reported with code 1 and any other throwable with code 0.
                if (throwable is MediaCodec.CodecException) {
                    encoder.reportError(
                        1,
                        throwable.message,
                        throwable
                    )
                } else {
                    encoder.reportError(
                        0,
                        throwable.message,
                        throwable
                    )
                }
            }
            else -> {
                // The failure is only logged; nothing here closes or retries.
                val targets = (first as OutputConfig).targets
                // A cancellation when targets equals 2 is logged at debug level; every other case
                // is a warning naming the target.
                if (targets == 2 && throwable is CancellationException) {
                    Logger.debug(
                        "SurfaceProcessorNode",
                        "Downstream VideoCapture failed to provide Surface."
                    )
                } else {
                    Logger.warn(
                        "SurfaceProcessorNode",
                        "Downstream node failed to provide Surface. Target: " + TargetUtils.getHumanReadableName(targets),
                        throwable
                    )
                }
            }
        }
    }

    /**
     * Acts only when the loader in second still has, by identity, the LoadData held in first, so
     * failures from a load that has since been replaced are ignored.
     */
    override fun onLoadFailed(exception: Exception) {
        val self: SourceLoader = second as SourceLoader
        val current = self.loadData
        if (current != null && current === first as LoadData?) {
            val holder = second as SourceLoader
            val loadData = first as LoadData
            val fetcher = loadData.fetcher
            holder.callback.onFetchFailed(
                holder.originalKey,
                exception,
                fetcher,
                fetcher.c()
            )
        }
    }

    /**
     * Same identity check as onLoadFailed, so data from a replaced load is ignored.
     */
    override fun onDataReady(result: Any?) {
        val self: SourceLoader = second as SourceLoader
        val current = self.loadData
        if (current != null && current === first as LoadData?) {
            val holder = second as SourceLoader
            val loadData = first as LoadData
            val strategy =
                holder.helper.cacheStrategy
            // Non-null data the cache strategy accepts for this source is kept in dataToCache and
            // the work is rescheduled; null or non-cacheable data goes straight to the callback
            // with the source key.
            if (result != null && strategy.isDataCacheable(
                    loadData.fetcher.c()
                )
            ) {
                holder.dataToCache = result
                holder.callback.reschedule(2)
            } else {
                val fetcher = loadData.fetcher
                holder.callback.onFetchReady(
                    loadData.sourceKey, result, fetcher, fetcher.c(), holder.originalKey
                )
            }
        }
    }

    /**
     * The upstream flow in first is collected through FlowErrors.catchImpl; a returned throwable
     * is given to the ErrorHandler in second together with the same collector.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val error = FlowErrors.catchImpl(first as Flow<Any?>, collector) as Throwable?
        if (error != null) {
            (second as ErrorHandler).handle(collector, error)
        }
    }

    /**
     * Only kinds 4, 15, 28 and 29 have custom text; the rest use Any's toString.
     */
    override fun toString(): String {
        return when (kind) {
            4 -> "QualitySelector{preferredQualities=" + (first as List<*>?) +
                    ", fallbackStrategy=" + (second as FallbackStrategy?) + "}"
            // Kind 15 prints the row's first nine values in brackets, then the row itself; a null
            // row gives just the brackets and null.
            15 -> {
                val row = first as Row?
                var text = "[ "
                if (row != null) {
                    for (i in 0 until 9) {
                        text = Builders.startWith(text).append((first as Row).values[i]).append(" ").toString()
                    }
                }
                StringBuilders.concat(text, "] ").append(first as Row?).toString()
            }
            // One line per row slot; the left number counts slots from 0, not pages from minY, and
            // empty slots leave the value columns blank.
            28 -> {
                Formatter().use { formatter ->
                    var row = 0
                    for (codeword in second as Array<p4?>) {
                        if (codeword == null) {
                            formatter.format("%3d:    |   %n", row)
                            row++
                        } else {
                            formatter.format("%3d: %3d|%3d%n", row, codeword.f, codeword.e)
                            row++
                        }
                    }
                    formatter.toString()
                }
            }
            // Prints terms from the highest power down and skips zero terms; [1, 0, 5] gives "x^2
            // + 5": power 2 prints x^2 without the 1, power 1 is zero, power 0 adds " + 5".
            29 -> {
                val builder = StringBuilder(degree() * 8)
                for (power in degree() downTo 0) {
                    var coefficient = getCoefficient(power)
                    if (coefficient != 0) {
                        if (coefficient < 0) {
                            builder.append(" - ")
                            coefficient = -coefficient
                        } else if (builder.length > 0) {
                            builder.append(" + ")
                        }
                        // The coefficient 1 is omitted except for the constant term, which always
                        // shows its value.
                        if (power == 0 || coefficient != 1) {
                            builder.append(coefficient)
                        }
                        if (power != 0) {
                            if (power == 1) {
                                builder.append('x')
                            } else {
                                builder.append("x^")
                                builder.append(power)
                            }
                        }
                    }
                }
                builder.toString()
            }
            else -> super.toString()
        }
    }

    /**
     * Returns the slot for page, or else searches outward up to 4 rows each side, trying the lower
     * row before the upper at each distance; for an index of 2 the order is 1, 3, 0, 4, then 5 and
     * 6.
     */
    fun findNearestPage(page: Int): p4? {
        val codewords = second as Array<p4?>
        val exact = codewords[toIndex(page)]
        if (exact != null) return exact
        // Neighbours outside the array are skipped, but the exact lookup above has no such check.
        for (i in 1 until 5) {
            val left = toIndex(page) - i
            if (left >= 0) {
                val candidate = codewords[left]
                if (candidate != null) return candidate
            }
            val right = toIndex(page) + i
            if (right < codewords.size) {
                val candidate = codewords[right]
                if (candidate != null) return candidate
            }
        }
        return null
    }

    /**
     * Maps a page to its slot by subtracting minY; pages outside minY..maxY give an index outside
     * the array, so the lookup throws.
     */
    fun toIndex(page: Int): Int {
        return page - (first as BoundingBox).minY
    }

    /**
     * Returns the distinct tags stored for one work spec id, querying the Room database in first.
     */
    fun findDistinctTags(str: String?): ArrayList<String?> {
        val roomSQLiteQuery: SqlQuery = SqlQuery.acquire(
            1,
            "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?"
        )
        // A null id is bound as SQL NULL, which no equality comparison in the query matches.
        if (str == null) {
            roomSQLiteQuery.bindNull(1)
        } else {
            roomSQLiteQuery.bindString(1, str)
        }
        val database: RoomDatabase = first as WorkDatabase_Impl
        // Called before the query so that running this while a suspending transaction is open
        // fails at once.
        database.assertNotSuspendingTransaction()
        val query: Cursor = database.query(
            roomSQLiteQuery,
            null
        )
        // The cursor is closed and the query released in finally, so both happen even if reading a
        // row throws.
        try {
            val arrayList = ArrayList<String?>(query.getCount())
            while (query.moveToNext()) {
                arrayList.add(
                    if (query.isNull(0)) null else query.getString(
                        0
                    )
                )
            }
            return arrayList
        } finally {
            query.close()
            roomSQLiteQuery.release()
        }
    }

    /**
     * Evaluates the polynomial at a using the field's add and multiply, with shortcuts for 0 and
     * 1.
     */
    fun evaluatePolynomial(a: Int): Int {
        if (a == 0) {
            return getCoefficient(0)
        }
        val field = first as ModulusField
        val carray = second as IntArray
        // At 1 every power is 1, so the result is the sum of all coefficients.
        if (a == 1) {
            var result = 0
            for (i in carray.indices) {
                result = field.add(result, carray[i])
            }
            return result
        }
        // Horner's rule from the highest coefficient; for [3, 1] at a = 2 it computes 2 * 3 + 1 =
        // 7, one multiply and one add per coefficient.
        var result = carray[0]
        for (i in 1 until carray.size) {
            result = field.add(field.multiply(a, result), carray[i])
        }
        return result
    }

    /**
     * Sound only because the constructor strips leading zeros, leaving [0] as the one array with a
     * zero first element.
     */
    fun isZero(): Boolean {
        return (second as IntArray)[0] == 0
    }

    /**
     * [0] and any other single coefficient have degree 0.
     */
    fun degree(): Int {
        return (second as IntArray).size - 1
    }

    /**
     * Counts from the end because the array is stored highest power first; a degree above degree()
     * gives a negative index and throws.
     */
    fun getCoefficient(degree: Int): Int {
        return (second as IntArray)[(second as IntArray).size - 1 - degree]
    }

    /**
     * Sums two polynomials over the same field, checked with equals; a zero operand makes the
     * other operand the result itself, not a copy.
     */
    fun addPolynomial(other: MultiTypeHolder): MultiTypeHolder {
        val fld = first as ModulusField
        if (fld != other.first as ModulusField) {
            throw IllegalArgumentException(
                "ModulusPolys do not have same ModulusGF field"
            )
        }
        if (isZero()) {
            return other
        }
        if (other.isZero()) {
            return this
        }
        var smallerCoefficients: IntArray =
            second as IntArray
        var largerCoefficients: IntArray =
            other.second as IntArray
        // After the swap, largerCoefficients is the longer array, so the result has its length.
        if (smallerCoefficients.size > largerCoefficients.size) {
            val temp: IntArray =
                smallerCoefficients
            smallerCoefficients = largerCoefficients
            largerCoefficients = temp
        }
        val sumDiff =
            IntArray(largerCoefficients.size)
        val lengthDiff: Int =
            largerCoefficients.size - smallerCoefficients.size
        // The high-order terms that only the longer polynomial has are copied as they are; adding
        // [4, 5] to [1, 2, 3] gives lengthDiff 1, so 1 is copied and then 2 + 4 and 3 + 5 are
        // added.
        System.arraycopy(
            largerCoefficients,
            0,
            sumDiff,
            0,
            lengthDiff
        )
        // Lines up both arrays at their constant terms; the new holder strips any leading zeros
        // left when the top terms cancel.
        for (i in lengthDiff until largerCoefficients.size) {
            sumDiff[i] = fld.add(
                smallerCoefficients[i - lengthDiff],
                largerCoefficients[i]
            )
        }

        return MultiTypeHolder(
            fld,
            sumDiff
        )
    }

    /**
     * Subtracts by adding the negated coefficients of other, after the same field check as
     * addPolynomial.
     */
    fun subtractPolynomial(other: MultiTypeHolder): MultiTypeHolder {
        val fld = other.first as ModulusField
        if ((first as ModulusField) != fld) {
            throw IllegalArgumentException(
                "ModulusPolys do not have same ModulusGF field"
            )
        }
        if (other.isZero()) {
            return this
        }
        val otherCoefficients = other.second as IntArray
        val res =
            IntArray(otherCoefficients.size)
        // Negation in GF(929).
        for (i in res.indices) {
            // For 5 this gives 924, and for 0 the modulo turns 929 back into 0.
            res[i] = (929 - otherCoefficients[i]) % 929
        }
        return addPolynomial(
            MultiTypeHolder(other.first as ModulusField, res)
        )
    }

    /**
     * Multiplies coefficient by coefficient, adding each product into power i + j, so the result
     * has aLength + bLength - 1 entries; with small values, [1, 1] times [1, 1] gives [1, 2, 1].
     */
    fun multiplyPolynomial(other: MultiTypeHolder): MultiTypeHolder {
        val oppositeField = other.first as ModulusField
        val field = first as ModulusField
        if (field != oppositeField) {
            throw IllegalArgumentException(
                "ModulusPolys do not have same ModulusGF field"
            )
        }
        // A zero operand returns the field's zero polynomial before any array is built.
        if (this.isZero() || other.isZero()) {
            return field.zero
        }
        val aCoefficients =
            second as IntArray
        val aLength =
            aCoefficients.size
        val bCoefficients =
            other.second as IntArray
        val bLength =
            bCoefficients.size
        val product =
            IntArray(aLength + bLength - 1)
        for (i in 0 until aLength) {
            val aCoeff = aCoefficients[i]
            for (j in 0 until bLength) {
                product[i + j] = field.add(
                    product[i + j], field.multiply(aCoeff, bCoefficients[j])
                )
            }
        }

        return MultiTypeHolder(
            field,
            product
        )
    }

    /**
     * Multiplies each coefficient by scalar; 0 returns the field's zero polynomial and 1 returns
     * this same instance.
     */
    fun scalePolynomial(scalar: Int): MultiTypeHolder {
        val field = first as ModulusField
        if (scalar == 0) {
            return field.zero
        }
        if (scalar == 1) {
            return this
        }
        val size =
            second as IntArray
        val product =
            IntArray(size.size)
        for (i in size.indices) {
            product[i] = field.multiply(size[i], scalar)
        }
        return MultiTypeHolder(
            field,
            product
        )
    }

    /**
     * Creates one caption track per format in first and stores it in the matching slot in second,
     * which parseSeiData later uses.
     */
    fun createCaptionTracks(extractorOutput: ExtractorOutput, idGenerator: TrackIdGenerator) {
        for (
        i in (second as Array<TrackOutput?>).indices) {
            // A new id must be generated before trackId and formatId are read; checkIdGenerated
            // guards each read.
            idGenerator.generateNewId()
            idGenerator.checkIdGenerated()
            val output: TrackOutput = extractorOutput.track(
                idGenerator.trackId,
                3
            )
            val captionFormat = (first as List<*>)[i] as androidx.media3.common.b_2
            val inputMimeType =
                captionFormat.m
            val isValidClosedCaptionMimeType =
                ("application/cea-608" == inputMimeType ||
                        "application/cea-708" == inputMimeType)
            // Only the two CEA caption MIME types are accepted; any other format stops the loop,
            // and slots from earlier iterations stay filled.
            Assertions.checkArgument(
                "Invalid closed caption MIME type provided: $inputMimeType",
                isValidClosedCaptionMimeType
            )
            // The output format takes the generated format id and the normalized MIME type, plus
            // further fields copied from the input format.
            val builder =
                FormatBuilder()
            idGenerator.checkIdGenerated()
            builder.id = idGenerator.formatId
            builder.sampleMimeType = MimeNormalizer.normalize(
                inputMimeType
            )
            builder.selectionFlags = captionFormat.e
            builder.language = captionFormat.d
            builder.accessibilityChannel = captionFormat.F
            builder.initializationData = captionFormat.p
            output.format(androidx.media3.common.b_2(builder).format)
            (second as Array<TrackOutput?>)[i] = output
        }
    }

    /**
     * Posts a runnable carrying this holder and listener to the Handler in first; with no handler
     * nothing is posted.
     */
    fun postListener(listener: EventListener?) {
        val listenerHandler =
            first as Handler?
        listenerHandler?.post(PairRunnable(5, this, listener))
    }

    /**
     * Returns a cached availability result for the client's minimum version and otherwise computes
     * one and caches it.
     */
    fun resolveIndex(context: Context, client: ApiClient): Int {
        Checks.notNull(context)
        Checks.notNull(client)
        val styleResId: Int = client.minApkVersion()
        val cache = first as SparseIntArray
        // -1 marks a miss, so a result of -1 from the checker is cached but still looked up as a
        // miss next time.
        var idx = cache.get(styleResId, -1)
        if (idx == -1) {
            idx = 0
            var i = 0
            // Reuse a cached "available" result from any higher required version.
            while (true) {
                if (i >= cache.size()) {
                    idx = -1
                    break
                }
                // With {20: 0} cached, a request for 15 finds key 20 with 0 and caches 0 under 15
                // without calling the checker; a request for 25 finds no higher key and falls
                // through to the checker.
                val htKey: Int = cache.keyAt(i)
                if (htKey > styleResId && cache.get(htKey) == 0) {
                    break
                }
                i++
            }
            if (idx == -1) {
                idx = (second as AvailabilityChecker).check(
                    context, styleResId
                )
            }
            // The result is cached whether it came from the scan or the checker.
            cache.put(
                styleResId, idx
            )
            return idx
        }
        return idx
    }

    /**
     * Holds the lock on this so concurrent callers share one lookup or creation.
     */
    fun getRetainedFragment(): PermissionsFragment {
        synchronized(this) {
            // After the first call, the fragment cached in first is returned without consulting
            // the manager.
            if (first as PermissionsFragment? == null) {
                val manager = second as FragmentManagerImpl
                var fragment =
                    manager.findByTag(
                        ID
                    ) as PermissionsFragment?
                if (fragment == null) {
                    // When the manager has no fragment under tag ID, a new one is added under that
                    // tag and the transaction committed.
                    fragment =
                        PermissionsFragment()
                    val trans =
                        BackStackRecord(manager)

                    trans.add(
                        0,
                        fragment,
                        ID,
                        1
                    )
                    trans.commit()
                }
                first = fragment
            }
            return first as PermissionsFragment
        }
    }

    /**
     * Returns a flow whose block calls submitAttendance with this holder, whose first and second
     * are read through handler and uploader; null deviceId and timeSchedule are passed as empty
     * strings.
     */
    fun buildDeviceInfo(
        allowUnplugging: Boolean, deviceId: String?, timeSchedule: String?,
        name: String, childId: String, roomId: String,
        occupiedDate: String?, ageVisibility: String?, gender: String?,
        bitmap: Bitmap?, alias: String, comment: String
    ): BlockFlow<Any?> {
        // The attendance submit (signature upload, then the record), as QuasaDex's submitQuasaDex runs it.
        return BlockFlow {
            // The submission runs inside the block given to BlockFlow, not when buildDeviceInfo is
            // called.
            submitAttendance(
                this@MultiTypeHolder,
                alias, allowUnplugging, deviceId.orEmpty(), timeSchedule.orEmpty(), name,
                childId, roomId, occupiedDate, ageVisibility, gender, comment,
                bitmap
            )
        }
    }

    companion object {
        /**
         * Log tag for the kind-1 camera error messages in onError.
         */
        private const val TAG: String = "Camera2CameraImpl"

        /**
         * Tag under which getRetainedFragment finds or adds its fragment.
         */
        private const val ID: String =
            "b"

        /**
         * Returned by getSampleSize for every options value.
         */
        private const val DEFAULT_SAMPLING_SIZE: Int = 2

        /**
         * Decodes source through a header listener given the target size and options, and accepts
         * only an animated drawable.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimated(
            source: ImageDecoder.Source, targetWidth: Int, targetHeight: Int,
            options: DecodeOptions
        ): DrawableResource {
            val decodedDrawable =
                ImageDecoder.decodeDrawable(
                    source,
                    HeaderListener(
                        targetWidth,
                        targetHeight,
                        options
                    )
                )

            // A still image is rejected with an IOException rather than wrapped.
            if (decodedDrawable !is AnimatedImageDrawable) {
                throw IOException(
                    "Received unexpected drawable type for animated image, failing: $decodedDrawable"
                )
            }
            return DrawableResource(2, decodedDrawable)
        }

        /**
         * Stricter than the constructor: the list must not be empty and every entry must be in
         * Quality.ALL, so fallbackStrategy alone cannot stand in for qualities.
         */
        @JvmStatic
        fun of(qualities: List<*>, fallbackStrategy: FallbackStrategy): MultiTypeHolder {
            Preconditions.checkNotNull(
                qualities,
                "qualities cannot be null"
            )
            Preconditions.checkArgument(
                "qualities cannot be empty",
                !qualities.isEmpty()
            )
            // Each quality is checked separately so the error names the first invalid one.
            for (quality in qualities as List<Quality>) {
                val contains = Quality.ALL.contains(quality)
                Preconditions.checkArgument(
                    "qualities contain invalid quality: $quality",
                    contains
                )
            }
            return MultiTypeHolder(qualities, fallbackStrategy)
        }
    }
}
