/*
 * Hosts a camera, an audio and a gallery fragment in one activity and turns the media handed back
 * to it into this activity's own result. inflateBinding reads the launch flags, initData picks the
 * starting mode button from any preselected media, then either requests missing permissions or
 * goes straight to setupFragments, which creates and adds the three fragments. Mode buttons go
 * through onModeButtonClick and updateCameraPreview to switchMode, which shows one fragment and
 * hides the other two. selectedButton is the shared state: it decides which fragment is visible
 * and how resultLauncher repackages a returned bundle.
 */
package au.com.dortelio.ui.camera

import androidx.core.content.IntentCompat
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.commit
import au.com.dortelio.R
import au.com.dortelio.domain.model.MediaModel
import app.ui.BaseFragment
import app.camera.AudioRecordFragment
import app.camera.CameraFragment
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.CameraCaptureBinding
import app.binding2.DrawerBinding2
import app.gallery.GalleryFragment
import app.dortelio.helper.AppHelper
import java.io.File

@AndroidEntryPoint
class CameraActivity : Hilt_CameraActivity<DrawerBinding2>() {

    private lateinit var fmCamera: CameraFragment
    private lateinit var fmAudio: AudioRecordFragment
    private lateinit var fmGallery: GalleryFragment

    var selectedMedia: ArrayList<MediaModel>? = null
    /**
     * Read from the launch intent and passed to the gallery fragment as its bundle_is_single
     * argument.
     */
    private var fromInjury = false
    var showVideo = false
    /**
     * Only echoed back in the result for the video button.
     */
    var returnResult = false
    var showPdf = false
    var showMp3 = false
    /**
     * The one mode button currently marked selected; initData sets it before any other code reads
     * it, so the later non-null assertions depend on initData running first.
     */
    private var selectedButton: View? = null
    /**
     * On RESULT_OK with data, the nested bundle is unpacked according to the selected button's id
     * and rewrapped under intent_camera_media_selected. The list holds MediaModel items for audio
     * and gallery but File items for picture and video, so readers must expect either type. Any
     * other outcome resets the selection to addButton and sets RESULT_CANCELED. In both cases
     * updateCameraPreview runs afterwards.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            val bundle = result.data?.getBundleExtra("activity_camera_bundle")

            when (selectedButton!!.id) {
                R.id.camera_btn_audio -> {
                    val media = (bundle?.get("activity_camera_bundle_audio") as MediaModel?)
                    val media2 = (bundle?.get("activity_camera_bundle_audio_2") as MediaModel?)
                    val intent = Intent().apply {
                        // Missing entries are skipped, so zero, one or two items are returned; an
                        // empty list still goes back with RESULT_OK.
                        putExtra("intent_camera_media_selected", ArrayList<MediaModel>().also {
                            media?.let { data -> it.add(data) }
                            media2?.let { data -> it.add(data) }
                        })
                    }
                    setResult(Activity.RESULT_OK, intent)
                }

                R.id.camera_btn_gallery -> {
                    val mediaList =
                        (bundle?.get("activity_camera_bundle_gallery") as List<MediaModel>?)
                    // Whenever the gallery list is present it is copied into an ArrayList and
                    // returned; only a missing list gives RESULT_CANCELED.
                    mediaList?.forEach { it.isVideo }?.let {
                        val intent = Intent().apply {
                            putExtra("intent_camera_media_selected", ArrayList(mediaList))
                        }
                        setResult(Activity.RESULT_OK, intent)
                    } ?: setResult(Activity.RESULT_CANCELED)
                }

                R.id.camera_btn_picture -> {
                    val files = (bundle?.get("activity_camera_bundle_picture") as List<File>?)
                    files?.let {
                        val intent = Intent().apply {
                            putExtra("intent_camera_media_selected", ArrayList(it))
                        }
                        setResult(Activity.RESULT_OK, intent)
                    } ?: setResult(Activity.RESULT_CANCELED)
                }

                R.id.camera_btn_video -> {
                    val files = (bundle?.get("activity_camera_bundle_video") as File?)
                    files?.let {
                        val intent = Intent().apply {
                            putExtra("intent_camera_return_result", returnResult)
                            // A single video file is wrapped in a one-item list, so callers read
                            // the same extra as for pictures.
                            putExtra("intent_camera_media_selected", ArrayList<File>().also { list ->
                                list.add(it)
                            })
                        }
                        setResult(Activity.RESULT_OK, intent)
                    } ?: setResult(Activity.RESULT_CANCELED)
                }
            }
        } else {
            // Falls back to addButton so that the next updateCameraPreview shows whichever
            // fragment that button's id selects.
            selectedButton!!.isSelected = false
            selectedButton = binding.addButton
            selectedButton!!.isSelected = true
            setResult(Activity.RESULT_CANCELED)
        }
        updateCameraPreview()
    }

    override fun navigateToLoginScreen() {
        fmGallery.hideKeyboard()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Depends on inflateBinding having already read the intent flags; otherwise both flags are
        // still false and both buttons stay hidden.
        if (!showVideo) {
            binding.settingsButton.visibility = View.GONE
        }
        if (!showMp3) {
            binding.navButton.visibility = View.GONE
        }
        // Null when the extra is absent, which leaves addButton as the starting mode.
        selectedMedia = IntentCompat.getSerializableExtra(intent, "intent_camera_media_selected", ArrayList::class.java) as ArrayList<MediaModel>?
        selectedButton = binding.addButton

        // Picks the start mode from the first item only: gallery items select searchButton, video
        // items of type audio select navButton, other video items select settingsButton, and
        // anything else keeps addButton. An empty list also keeps addButton.
        selectedMedia?.let { media ->
            if (media.isNotEmpty()) {
                val firstMedia = media[0]
                if (firstMedia.isFromGallery) {
                    selectedButton = binding.searchButton
                } else if (firstMedia.isVideo) {
                    val fileType = AppHelper.detectMediaType(firstMedia.data)
                    if (fileType == "audio") {
                        selectedButton = binding.navButton
                    } else {
                        selectedButton = binding.settingsButton
                    }
                }
            }
        }
        selectedButton!!.isSelected = true

        binding.navButton.setOnClickListener { onModeButtonClick(it) }
        binding.settingsButton.setOnClickListener { onModeButtonClick(it) }
        binding.searchButton.setOnClickListener { onModeButtonClick(it) }
        binding.addButton.setOnClickListener { onModeButtonClick(it) }
        // API 33 and later use the separate media read permissions, API 29 to 32 add
        // ACCESS_MEDIA_LOCATION to the storage pair, and older versions request only camera, audio
        // and storage.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mutableListOf(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.ACCESS_MEDIA_LOCATION
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mutableListOf(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_MEDIA_LOCATION
            )
        } else {
            mutableListOf(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }

        // True when at least one permission is not yet granted, which is the case that triggers
        // the request.
        val hasPermissions = permissions.any {
            ContextCompat.checkSelfPermission(
                this,
                it
            ) != PackageManager.PERMISSION_GRANTED
        }
        if (hasPermissions) {
            permissionLauncher.launch(permissions.toTypedArray())
        } else {
            // When nothing is missing the fragments are built at once, without the explicit attach
            // step for the camera fragment.
            setupFragments(attachCameraFragment = false)
        }

    }

    override fun inflateBinding(): DrawerBinding2 {
        // Every flag defaults to false when its extra is missing.
        fromInjury = intent.getBooleanExtra("intent_is_from_injury", false)
        showVideo = intent.getBooleanExtra("intent_camera_show_video", false)
        showPdf = intent.getBooleanExtra("intent_camera_show_pdf", false)
        showMp3 = intent.getBooleanExtra("intent_camera_show_mp3", false)
        returnResult = intent.getBooleanExtra("intent_camera_return_result", false)
        return DrawerBinding2.inflate(layoutInflater)
    }

    fun onModeButtonClick(mode: View) {
        // Tapping the button that is already selected does nothing, and so does tapping a button
        // while either fragment is recording, so a recording cannot be cut off by a mode change.
        if (!mode.isSelected) {
            // Fragments that are not created yet count as not recording
            if ((!::fmCamera.isInitialized || !fmCamera.isRecording) &&
                (!::fmAudio.isInitialized || !fmAudio.isRecording)
            ) {
                selectedButton!!.isSelected = false
                mode.isSelected = true
                selectedButton = mode
                updateCameraPreview()
            }
        }
    }

    /**
     * Needs setupFragments to have run, because the lateinit fragments are read here. An id
     * matching none of the branches leaves the visible fragment unchanged.
     */
    fun updateCameraPreview() {
        when (selectedButton!!.id) {
            R.id.camera_btn_audio -> {
                switchMode(3)
            }

            R.id.camera_btn_gallery -> {
                switchMode(1)
            }

            R.id.camera_btn_picture, R.id.camera_btn_video -> {
                switchMode(2)
                // Picture and video share the camera fragment; video mode is on exactly when
                // settingsButton is selected. In video mode the flash button is hidden and the
                // hint text shown, and the reverse in photo mode, before the camera provider is
                // initialised again.
                fmCamera.isVideoMode = binding.settingsButton.isSelected
                val code = fmCamera.binding as CameraCaptureBinding
                when (fmCamera.isVideoMode) {
                    true -> {
                        code.flashButton.visibility = View.INVISIBLE
                        code.hintText.visibility = View.VISIBLE
                    }

                    false -> {
                        code.flashButton.visibility = View.VISIBLE
                        code.hintText.visibility = View.INVISIBLE
                    }
                }
                fmCamera.initCameraProvider()
            }
        }
    }

    /**
     * Mode 1 shows the gallery, 2 the camera and 3 the audio fragment; any other value commits an
     * empty transaction. allowStateLoss lets the commit go through after state has been saved
     * instead of throwing, at the risk of losing the change on restore.
     */
    private fun switchMode(mode: Int) {
        supportFragmentManager.commit(allowStateLoss = true) {
            when (mode) {
                1 -> {
                    hide(fmAudio)
                    hide(fmCamera)
                    showFragment(fmGallery)
                }

                2 -> {
                    hide(fmAudio)
                    hide(fmGallery)
                    showFragment(fmCamera)
                }

                3 -> {
                    hide(fmGallery)
                    hide(fmCamera)
                    showFragment(fmAudio)
                }
            }
        }
    }

    /**
     * Null-tolerant wrapper that shows the fragment only when one is given.
     */
    private fun FragmentTransaction.showFragment(fragment: BaseFragment<*>?) {
        fragment?.let { show(it) }
    }

    private fun FragmentTransaction.attachFragment(fragment: BaseFragment<*>?) {
        fragment?.let { attach(it) }
    }

    /**
     * Creates new fragment instances each time it is called, replacing the earlier references.
     */
    fun setupFragments(attachCameraFragment: Boolean) {
        showProgress()

        fmCamera = CameraFragment()
        fmAudio = AudioRecordFragment()
        fmGallery = GalleryFragment().apply {
            arguments = Bundle().apply { putBoolean("bundle_is_single", fromInjury) }
        }

        supportFragmentManager.commit {
            // Each attach is queued in the same transaction right after its add; the camera
            // fragment gets this step only when attachCameraFragment is true.
            add(R.id.camera_fm_audio, fmAudio, "Audio").also { attachFragment(fmAudio) }
            add(R.id.camera_fm_gallery, fmGallery, "Gallery").also { attachFragment(fmGallery) }
            add(R.id.camera_fm_camera, fmCamera, "Camera").also {
                if (attachCameraFragment) attachFragment(fmCamera)
            }
        }

        // After a fixed 100 ms the start mode is shown and the progress indicator hides, not when
        // the fragments report ready.
        Handler(Looper.getMainLooper()).postDelayed(app.camera.CameraRunnable(this, 0), 100)
    }

    /**
     * The callback ignores the grant results, so the fragments are set up whether the user allows
     * or denies the permissions.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        setupFragments(attachCameraFragment = true)
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
