/*
 * Shows a square CameraX preview and binds one of two use-case groups to it, chosen by
 * isVideoMode: preview with still capture and frame analysis, or preview with video recording.
 * initCameraProvider stores the provider once its future completes on the main thread. startCamera
 * then unbinds and rebuilds the whole group whenever the lens or mode changes. Recording state
 * lives in isRecording, and updateRecordingUi turns it into a once-a-second timer on mainHandler,
 * a tinted shutter and a hidden lens switch. onPause clears that state, and a finalized recording
 * event is handed to a coroutine in lifecycleScope.
 */
package app.camera

import android.content.res.Configuration
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.format.DateUtils.formatElapsedTime
import android.util.DisplayMetrics
import android.util.Log
import android.util.Rational
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.UseCaseGroup
import androidx.camera.core.ViewPort
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.VideoCapture
import androidx.camera.video.Recording
import androidx.camera.video.VideoRecordEvent
import androidx.core.util.Consumer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.window.layout.a0_2
import app.binding2.CameraCaptureBinding
import app.di.ColorRes
import app.di.DrawableRes
import app.di.StringResources
import app.holder.MultiTypeHolder
import app.ui.BaseFragment
import com.google.android.gms.internal.measurement.i4_2
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CameraFragment : BaseFragment<CameraCaptureBinding>() {

    /**
     * Holds the result of the last successful bindToLifecycle. The video branch of startCamera
     * reads its cameraInfo, so that branch does nothing while this is still null.
     */
    private var camera: Camera? = null
    private var preview: Preview? = null
    private var recorder: Recorder? = null
    var imageCapture: ImageCapture? = null
    private var imageAnalysis: ImageAnalysis? = null
    var cameraProvider: ProcessCameraProvider? = null
    /**
     * Assigned only in the video branch of startCamera, so reading it before that branch has run
     * throws UninitializedPropertyAccessException.
     */
    lateinit var videoCapture: VideoCapture<Recorder>

    /**
     * Created in onInitView and shut down in onDestroyView. The photo branch of startCamera hands
     * it to the analyzer, so that branch needs onInitView to have run first.
     */
    lateinit var cameraExecutor: ExecutorService
    private var orientationListener: i4_2? = null

    /**
     * Read by both runnables and by updateRecordingUi. Inside this class it is only ever set to
     * false, in autoStopRunnable and onPause.
     */
    var isRecording = false
    /**
     * Start point for the timer label. updateRecordingUi resets this field and recordStartMillis
     * to the current time whenever it sees isRecording true.
     */
    var elapsedBaseMillis = 0L
    var recordStartMillis = 0L

    /**
     * Reposts itself every 1000 ms while recording and stops by not reposting once isRecording is
     * false. Being lazy lets the lambda refer to timerRunnable itself.
     */
    private val timerRunnable: Runnable by lazy {
        Runnable {
            if (isRecording) {
                // Shows whole seconds: 75 500 ms since elapsedBaseMillis divides to 75, which
                // formatElapsedTime renders as 01:15.
                binding.tvTimer.text = formatElapsedTime(
                    (System.currentTimeMillis() - elapsedBaseMillis) / 1000
                )
                mainHandler.postDelayed(timerRunnable, 1000)
            }
        }
    }

    val mainHandler = Handler(Looper.getMainLooper())
    var isVideoMode = false

    private var isResumed = false

    /**
     * Acts only while recording and resumed. It clears the flag and lets updateRecordingUi restore
     * the idle UI, and onPause removes it from mainHandler.
     */
    val autoStopRunnable by lazy {
        Runnable {
            if (isRecording && isResumed) {
                isRecording = false
                updateRecordingUi()
            }
        }
    }

    private val listener = a0_2(7, this)

    var flashMode = ImageCapture.FLASH_MODE_OFF

    // The video being recorded, the executor its events come on, and where they go: a finished
    // recording opens in the preview.
    var videoRecording: Recording? = null
    /**
     * Lazy because requireContext only works once the fragment is attached. Events are delivered
     * on the main thread.
     */
    val recordingExecutor by lazy { ContextCompat.getMainExecutor(requireContext()) }
    /**
     * Only the Finalize event is acted on; Start, Status and other events pass through untouched.
     * The launched coroutine belongs to the fragment's lifecycleScope and is cancelled with it.
     */
    val recordEventListener = Consumer<VideoRecordEvent> { event ->
        if (event is VideoRecordEvent.Finalize) {
            lifecycleScope.launch { VideoPreviewCoroutine(this@CameraFragment, event)() }
        }
    }

    // The newest item of the device's media store
    val mediaStoreUtils by lazy { MediaStoreUtils(requireContext()) }
    /**
     * Toggled by btnSwitch. The photo branch requires exactly this facing, while the video branch
     * maps it to the default back or front camera.
     */
    var lensFacing = CameraSelector.LENS_FACING_BACK

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): CameraCaptureBinding {
        // Passing false leaves attaching the view to the container to the fragment framework.
        return CameraCaptureBinding.inflate(inflater, container, false)
    }

    override fun finishActivity() {
        super.finishActivity()
        setLoading(false)
    }

    /**
     * The flash icon is set from the current flashMode, so it matches the field whenever the view
     * is built again.
     */
    override fun onInitView() {
        binding.btnFlash.setImageResource(
            if (flashMode == ImageCapture.FLASH_MODE_ON) {
                DrawableRes.ic_flash_on
            } else {
                DrawableRes.ic_flash_off
            }
        )

        orientationListener = i4_2(requireContext(), 22)

        binding.btnTake.setOnClickListener {
            // In photo mode this button does nothing; in video mode it starts or stops recording.
            if (isVideoMode) {
                ShutterClickListener(0, this).onClick(it)
            }
        }
        // For the front lens the flash button is hidden and disabled, and for the back lens it is
        // restored. startCamera then rebinds everything with the new facing.
        binding.btnSwitch.setOnClickListener {
            lensFacing = if (lensFacing == CameraSelector.LENS_FACING_BACK) {
                binding.btnFlash.isEnabled = false
                binding.btnFlash.visibility = View.GONE

                CameraSelector.LENS_FACING_FRONT
            } else {
                binding.btnFlash.isEnabled = true
                binding.btnFlash.visibility = View.VISIBLE

                CameraSelector.LENS_FACING_BACK
            }

            startCamera()
        }
        // Only the field and the icon change here. The bound camera receives flashMode only when
        // startCamera next builds ImageCapture.
        binding.btnFlash.setOnClickListener {
            flashMode = if (flashMode == ImageCapture.FLASH_MODE_OFF) {
                binding.btnFlash.setImageResource(DrawableRes.ic_flash_on)

                ImageCapture.FLASH_MODE_ON
            } else {
                binding.btnFlash.setImageResource(DrawableRes.ic_flash_off)

                ImageCapture.FLASH_MODE_OFF
            }
        }

        // Runs after the preview view's pending layout. It applies the same flash visibility rule
        // that btnSwitch uses to whatever lensFacing is at that point.
        binding.preview.post {
            if (lensFacing == CameraSelector.LENS_FACING_BACK) {
                binding.btnFlash.isEnabled = true
                binding.btnFlash.visibility = View.VISIBLE
            } else {
                binding.btnFlash.isEnabled = false
                binding.btnFlash.visibility = View.GONE
            }
        }

        // A single thread processes analysis frames one at a time, off the main thread.
        cameraExecutor = Executors.newSingleThreadExecutor()
    }

    /**
     * The auto-stop callback is removed and isRecording is cleared before updateRecordingUi runs,
     * so the UI returns to idle. timerRunnable then stops at its next tick.
     */
    override fun onPause() {
        mainHandler.removeCallbacks(autoStopRunnable)

        isResumed = false
        isRecording = false

        updateRecordingUi()
        super.onPause()
    }

    /**
     * isResumed is set only after super.onResume, and autoStopRunnable checks it.
     */
    override fun onResume() {
        super.onResume()

        isResumed = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cameraExecutor.shutdown()
    }

    /**
     * INVISIBLE hides the action button but keeps its space in the toolbar layout, which GONE
     * would not.
     */
    override fun bindToolbarButtons() {
        super.bindToolbarButtons()

        getToolbarBinding().tvTitle.setText(StringResources.title_camera)
        getToolbarBinding().btnBack.setImageResource(DrawableRes.ic_action_close)
        getToolbarBinding().btnAction.visibility = View.INVISIBLE
    }

    /**
     * Forces the preview view to a square whose side is the screen width, in both modes, and crops
     * the outputs to match with a 1:1 ViewPort. Binding errors are logged and swallowed, and
     * btnSwitch is enabled afterwards either way.
     */
    fun startCamera() {
        if (isVideoMode) {
            // Querying recorder capabilities needs the camera from an earlier binding. With no
            // camera yet, this branch skips straight to return.
            if (camera?.cameraInfo != null) {
                val screenWidth = getScreenWidth()
                val layoutParams = binding.preview.layoutParams
                layoutParams.width = screenWidth
                layoutParams.height = screenWidth
                binding.preview.layoutParams = layoutParams

                // Prefer FHD, then HD, else SD for the first supported dynamic range
                val videoCapabilities = Recorder.getVideoCapabilities(camera?.cameraInfo!!)
                // first() throws NoSuchElementException if the camera reports no dynamic ranges.
                val supportedQualities = videoCapabilities.getSupportedQualities(
                    videoCapabilities.supportedDynamicRanges.first()
                )
                val quality = if (supportedQualities.contains(Quality.FHD)) {
                    Quality.FHD
                } else if (supportedQualities.contains(Quality.HD)) {
                    Quality.HD
                } else {
                    Quality.SD
                }

                val qualitySelector = QualitySelector.from(quality)

                val preview = run {
                    val layoutParams = binding.preview.layoutParams as ConstraintLayout.LayoutParams

                    val isUrn =
                        getBaseActivity().resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

                    // FHD or HD gives 16:9 and SD gives 4:3. isUrn is true in portrait.
                    val ratio = if (quality in arrayOf(Quality.UHD, Quality.FHD, Quality.HD)) {
                        Pair(16, 9)
                    } else if (quality == Quality.SD) {
                        Pair(4, 3)
                    } else {
                        throw UnsupportedOperationException()
                    }

                    // With FHD in portrait the string is "V,9:16"; in landscape it is "H,16:9".
                    layoutParams.dimensionRatio =
                        if (isUrn) "V,${ratio.second}:${ratio.first}" else "H,${ratio.first}:${ratio.second}"
                    binding.preview.layoutParams = layoutParams

                    Preview.Builder().build()
                }.also { it.setSurfaceProvider(binding.preview.surfaceProvider) }

                // The recorder is limited to the one quality chosen above, the same quality that
                // set the preview's ratio.
                val videoRecorder = Recorder.Builder().setQualitySelector(qualitySelector).build()
                videoCapture = VideoCapture.withOutput(videoRecorder)

                val cameraSelector =
                    if (lensFacing == CameraSelector.LENS_FACING_BACK) CameraSelector.DEFAULT_BACK_CAMERA else CameraSelector.DEFAULT_FRONT_CAMERA

                // Using screenWidth for both sides makes a 1:1 viewport, so preview and video are
                // cropped to the square view.
                val viewPort = ViewPort.Builder(
                    Rational(screenWidth, screenWidth), binding.preview.display.rotation
                ).build()

                val useCases = UseCaseGroup.Builder().setViewPort(viewPort).addUseCase(preview)
                    .addUseCase(videoCapture).build()

                // unbindAll first clears whatever was bound before. Binding to viewLifecycleOwner
                // ties the camera to the view's lifecycle rather than the fragment's.
                try {
                    cameraProvider?.unbindAll()
                    camera = cameraProvider?.bindToLifecycle(viewLifecycleOwner, cameraSelector, useCases)
                } catch (e: Exception) {
                    Log.e("CameraFragment", "Use case binding failed", e)
                }

                binding.btnSwitch.isEnabled = true
            }

            return
        }

        // Photo mode needs the provider that initCameraProvider sets asynchronously, so a call
        // made before its listener runs ends here.
        if (cameraProvider == null) {
            throw IllegalStateException("Camera initialization failed.")
        }

        val screenWidth = getScreenWidth()
        // Falls back to rotation 0 while the view has no display.
        val rotation = binding.preview.display?.rotation ?: 0

        val layoutParams = binding.preview.layoutParams
        layoutParams.width = screenWidth
        layoutParams.height = screenWidth
        binding.preview.layoutParams = layoutParams

        preview = Preview.Builder().setTargetRotation(rotation).build()

        val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()

        // Flash is fixed at build time from flashMode. Minimize-latency mode favours shot speed
        // over image quality.
        imageCapture = ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .setTargetRotation(rotation).setFlashMode(flashMode)
            .build()

        // Frames are delivered on cameraExecutor, not the main thread.
        imageAnalysis = ImageAnalysis.Builder()
            .setTargetRotation(rotation).build().also {
                it.setAnalyzer(cameraExecutor, MultiTypeHolder {})
            }

        cameraProvider?.unbindAll()

        // Observers of the previous camera are dropped before binding again
        camera?.let { it.cameraInfo.cameraState.removeObservers(viewLifecycleOwner) }

        try {
            val viewPort = ViewPort.Builder(
                Rational(screenWidth, screenWidth), binding.preview.display.rotation
            ).build()

            val useCases = UseCaseGroup.Builder().setViewPort(viewPort).addUseCase(preview!!)
                .addUseCase(imageCapture!!).addUseCase(imageAnalysis!!).build()

            // Bound to the fragment's own lifecycle, whereas the video branch uses
            // viewLifecycleOwner.
            camera =
                cameraProvider?.bindToLifecycle(this, cameraSelector, useCases)

            // The surface provider is attached after binding, and frames appear once the view
            // supplies a surface.
            preview?.setSurfaceProvider(binding.preview.surfaceProvider)
        } catch (e: Exception) {
            Log.e("CameraFragment", "Use case binding failed", e)
        }

        // The catch above lets this line run even when binding failed.
        binding.btnSwitch.isEnabled = true
    }

    /**
     * API 30 and later read the current window bounds, while older versions read the default
     * display's metrics. Both return pixels, which startCamera uses as the side of the square.
     */
    private fun getScreenWidth(): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = getBaseActivity().windowManager.currentWindowMetrics
            windowMetrics.bounds.width()
        } else {
            val displayMetrics = DisplayMetrics()
            getBaseActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)

            displayMetrics.widthPixels
        }
    }

    /**
     * Call this after changing isRecording. Recording restarts the timer from zero, tints the
     * shutter red and hides btnSwitch; idle shows the hint text, restores the tint and shows
     * btnSwitch.
     */
    fun updateRecordingUi() {
        if (isRecording) {
            recordStartMillis = System.currentTimeMillis()
            elapsedBaseMillis = System.currentTimeMillis()
            // Removing the callback before posting keeps a single timer chain even if this method
            // runs twice while recording.
            mainHandler.removeCallbacks(timerRunnable)
            mainHandler.post(timerRunnable)

            binding.btnTake.setColorFilter(
                getBaseActivity().getColor(ColorRes.red),
                android.graphics.PorterDuff.Mode.MULTIPLY
            )
            binding.btnSwitch.visibility = View.INVISIBLE
        } else {
            // The hint replaces whatever timer value the recording left behind.
            binding.tvTimer.text = resources.getText(StringResources.hold_for_record)

            binding.btnTake.setColorFilter(
                getBaseActivity().getColor(ColorRes.colorSigned),
                android.graphics.PorterDuff.Mode.MULTIPLY
            )

            binding.btnSwitch.visibility = View.VISIBLE
        }
    }

    /**
     * getInstance returns a future, so cameraProvider stays null until the listener runs on the
     * main executor.
     */
    fun initCameraProvider() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(getBaseActivity())

        cameraProviderFuture.addListener({
            // The future has already completed when the listener runs, so get() does not block. If
            // initialization failed, get() rethrows the failure as an ExecutionException.
            cameraProvider = cameraProviderFuture.get()
        }, ContextCompat.getMainExecutor(getBaseActivity()))
    }
}
