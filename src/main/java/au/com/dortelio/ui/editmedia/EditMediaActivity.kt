/*
 * Lets the user review, reorder and add to a set of media, pick a collage layout and optionally
 * tag people, then returns all of it to the caller. initObservers reads the media and show flags
 * from the intent and sets up the media grid with drag reordering, the collage picker and the tag
 * list. It then either shows the media or, when none came in, opens the camera at once.
 * cameraLauncher and onItemClick round-trip through CameraActivity and share mediaList, which
 * showMedia renders and updateCollageLayout uses to size the collage choices.
 * navigateToLoginScreen puts the real media, the collage name and the tag selection into the
 * result and finishes.
 */
package au.com.dortelio.ui.editmedia

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.RecyclerView
import au.com.dortelio.domain.model.MediaModel
import au.com.dortelio.ui.camera.CameraActivity
import au.com.dortelio.ui.privitix.PriviTixViewModel
import au.com.dortelio.ui.view.GridLayoutManagerWrapper
import contract.ResultContract
import dagger.hilt.android.AndroidEntryPoint
import app.ui.callback.HolderBinder
import app.ui.callback.ItemTouchCallback
import androidx.recyclerview.widget.ItemTouchHelper
import app.reflection.adapter.MultiTypeListAdapter
import app.ui.ItemClickListener
import app.dortelio.helper.AppHelper
import app.dortelio.helper.AppUtils
import app.dortelio.helper.SessionList
import app.dortelio.helper.FeatureFlags
import au.com.dortelio.domain.model.UserModel
import androidx.core.content.IntentCompat
import branotor.ResultObserver
import extensions.gone
import extensions.show
import app.ui.gallery.EditMediaAdapter
import app.di.ColorRes
import app.di.DrawableRes
import app.di.StringResources
import app.di.ViewIds
import privitix.PeopleAdapter
import app.binding2.SpinnerListLayoutBinding

@AndroidEntryPoint
class EditMediaActivity : Hilt_EditMediaActivity<SpinnerListLayoutBinding>(), ItemClickListener,
    HolderBinder {

    /**
     * Does nothing unless tagging applies. Otherwise it shows progress and asks the view model for
     * people, passing the feature-flag focus group as the selection and SessionList.sessions as
     * the earlier picks. The results arrive through the observer registered in initListeners.
     */
    fun loadPeople() {
        if (!shouldShowTagging()) return
        showProgress()
        selectedPeople = FeatureFlags.getFocusGroup() as ArrayList<UserModel>?
        priviTixViewModel.loadPeople(
            getString(StringResources.all),
            getString(StringResources.focus_group),
            selectedPeople,
            SessionList.sessions as List<UserModel>
        )
    }

    // The children to tag, of every room, as loaded (ResultObserver 19); the room spinner filters them
    // (ItemSelectedHandler 3), with selectedPeople as the focus group.
    var selectedMedia: ArrayList<UserModel> = ArrayList()
    /**
     * Null until initObservers reads the intent and never null after it, which the !! uses rely
     * on. While below the limit, it ends with the empty entry added by showMedia.
     */
    var mediaList: ArrayList<MediaModel>? = null
    /**
     * These three flags are read once from the intent and passed unchanged to every CameraActivity
     * launch.
     */
    private var showVideo = false
    private var showPdf = false
    private var showMp3 = false
    private lateinit var itemTouchHelper: ItemTouchHelper
    lateinit var mediaAdapter: MultiTypeListAdapter
    lateinit var tagAdapter: PeopleAdapter
    private lateinit var collagesAdapter: EditMediaAdapter
    var selectedPeople: ArrayList<UserModel>? = null
    val priviTixViewModel: PriviTixViewModel by viewModels()
    /**
     * Registered at construction, since result launchers must exist before the activity starts.
     */
    private val cameraLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ResultContract(6)
    ) {
        // The camera returns the picks under intent_injury_media; they follow the media kept in mediaList.
        if (it.resultCode == Activity.RESULT_OK) {
            (it.data?.let { data -> IntentCompat.getSerializableExtra(data, "intent_injury_media", ArrayList::class.java) } as ArrayList<MediaModel>?)
                ?.let { picks -> mediaList!!.addAll(picks) }
            // This runs even when no picks came back. After onItemClick has cut mediaList down to
            // the uploaded items, this call restores the empty entry for more.
            showMedia()
        }
    }

    companion object {
        @JvmField
        val DEFAULT_SELECTION = 0
    }

    override fun inflateBinding() = SpinnerListLayoutBinding.inflate(layoutInflater)

    override fun initListeners() {
        // The children to tag and their rooms (ResultObserver 19: the room spinner and the tag list)
        priviTixViewModel.uiState.asLiveData().observe(this, ResultObserver(19, this))
    }

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        toolbarBinding.tvTitle.setText(StringResources.title_gallery)
        toolbarBinding.imvLeft.setImageResource(DrawableRes.ic_action_back)
        toolbarBinding.imvRight.setImageResource(DrawableRes.ic_action_check)
    }

    override fun initObservers() {
        if (shouldShowTagging()) {
            AppHelper.setupRecyclerView(
                this, binding.editMediaRecyclerViewPeople, vertical = true, fixedSize = true, ColorRes.upload_edt_hint
            )
            binding.editMediaLbTagging.show()
            binding.editMediaSpnRoom.show()
            binding.editMediaRecyclerViewPeople.show()
        }
        // The tag adapter is attached even when tagging is hidden, because navigateToLoginScreen
        // reads its selection in every case.
        tagAdapter = PeopleAdapter(this, false)
        binding.editMediaRecyclerViewPeople.adapter = tagAdapter

        // The media grid has four columns.
        binding.editMediaRecyclerView.layoutManager = GridLayoutManagerWrapper(4)

        mediaList = IntentCompat.getSerializableExtra(intent, "intent_camera_media_selected", ArrayList::class.java) as ArrayList<MediaModel>?
        showVideo = intent.getBooleanExtra("intent_camera_show_video", false)
        showPdf = intent.getBooleanExtra("intent_camera_show_pdf", false)
        showMp3 = intent.getBooleanExtra("intent_camera_show_mp3", false)
        mediaAdapter = MultiTypeListAdapter(this)
        binding.editMediaRecyclerView.adapter = mediaAdapter
        collagesAdapter = EditMediaAdapter(this, this)
        binding.editMediaRecyclerViewCollages.adapter = collagesAdapter
        // Dragging reorders items inside mediaAdapter, and bind starts such a drag for a given
        // row.
        itemTouchHelper = ItemTouchHelper(ItemTouchCallback(mediaAdapter))
        itemTouchHelper.attachToRecyclerView(binding.editMediaRecyclerView)

        // With no media passed in, the camera opens at once; the media show once it returns them.
        if (mediaList.isNullOrEmpty()) {
            // The camera is sent this new list, and the launcher later appends the returned picks
            // to it.
            mediaList = arrayListOf()
            openCamera(mediaList!!)
        } else {
            showMedia()
            var gridType = 0
            val collage =
                this.intent?.getStringExtra("intent_camera_grid_type")
            if (!collage.isNullOrEmpty()) {
                // This is the inverse of the mapping in navigateToLoginScreen: for example, grid3a
                // gives position 3, and an unknown name gives 0, the same as none.
                gridType = when (collage) {
                    "grid2a" -> 1
                    "grid2b" -> 2
                    "grid3a" -> 3
                    "grid3b" -> 4
                    "grid4a" -> 5
                    "grid4b" -> 6
                    else -> 0
                }

                // The highlight moves only when the position changes, and both the new and the old
                // position are redrawn.
                collagesAdapter.let {
                    it.selectedPosition.apply {
                        if (this != gridType) {
                            it.selectedPosition = gridType
                            it.notifyItemChanged(gridType)
                            it.notifyItemChanged(this)
                        }
                    }
                }
                // Scrolls so the preselected collage is visible.
                binding.editMediaRecyclerViewCollages.scrollToPosition(gridType)
            }
        }
        loadPeople()
    }

    /** Shows mediaList, with an empty entry for more while below the limit, and the collages it allows. */
    private fun showMedia() {
        // Get limit setting
        val enableGalleryLimit20 = AppHelper.preferences?.getBoolean("PREF_CONFIG_FEATURE_GALLERY_20", false) ?: false
        // The PREF_CONFIG_FEATURE_GALLERY_20 preference raises the limit from 10 to 20; without
        // preferences it stays at 10.
        val limit = if (enableGalleryLimit20) 20 else 10

        // Append an empty item while below the limit
        if (mediaList!!.size < limit) {
            mediaList!!.add(MediaModel())
        }

        mediaAdapter.setItems(mediaList)
        mediaAdapter.notifyDataSetChanged()
        // The collage choices are recomputed from the list size, including any entry just added.
        updateCollageLayout()
    }

    fun updateCollageLayout() {
        // The size counts the trailing empty entry when it is present, so two real media plus that
        // entry already reach 3.
        if (mediaList != null && mediaList!!.size >= 3) {
            binding.editMediaLbCollages.show()
            binding.editMediaRecyclerViewCollages.show()
            // 3 items offer the layouts up to position 2, 4 up to 4, and 5 or more up to 6
            // (the adapter's last collage position). Fewer than 3 hides the collage row.
            when (mediaList!!.size) {
                3 -> {
                    collagesAdapter.defaultValue = 2
                    collagesAdapter.notifyDataSetChanged()
                }

                4 -> {
                    collagesAdapter.defaultValue = 4
                    collagesAdapter.notifyDataSetChanged()
                }

                else -> {
                    collagesAdapter.defaultValue = 6
                    collagesAdapter.notifyDataSetChanged()
                }
            }
        } else {
            binding.editMediaLbCollages.gone()
            binding.editMediaRecyclerViewCollages.gone()
        }
    }

    override fun onItemClick(
        item: Any?,
        view: View,
        pos: Int
    ) {
        // A click on a collage card changes the layout; a click anywhere else sends media back to
        // the camera.
        if (view.id == ViewIds.item_edit_media_collage_card) {
            val selectedPosition = collagesAdapter.selectedPosition
            if (selectedPosition != pos) {
                collagesAdapter.selectedPosition = pos
                collagesAdapter.notifyItemChanged(pos)
                collagesAdapter.notifyItemChanged(selectedPosition)
            }
        } else {
            // Rebuilt from the adapter rather than the field, so any drag reordering is kept.
            mediaList = ArrayList(mediaAdapter.items.filterIsInstance<MediaModel>())
            val mediaUploaded = ArrayList<MediaModel>()
            val mediaUploading = ArrayList<MediaModel>()
            mediaList!!.forEach {
                // Entries with no mediaUrl, such as the empty entry for more, are dropped.
                if (it.mediaUrl.isEmpty()) {
                    return@forEach
                } else if (!it.isFromGallery && it.uploadedUrl.isNotEmpty()) {
                    mediaUploaded.add(it)
                } else {
                    mediaUploading.add(it)
                }
            }
            mediaList = mediaUploaded
            openCamera(mediaUploading)
        }
    }

    /**
     * The parameter shadows the field, so only the list passed in goes to CameraActivity, along
     * with the three show flags and a request for a result.
     */
    private fun openCamera(mediaList: ArrayList<MediaModel>) {
        val intent = Intent(this, CameraActivity::class.java).also {
            it.putExtra(
                "intent_camera_show_video", showVideo
            )
            it.putExtra(
                "intent_camera_show_pdf", showPdf
            )
            it.putExtra(
                "intent_camera_show_mp3", showMp3
            )
            it.putExtra(
                "intent_camera_return_result", true
            )
            it.putExtra(
                "intent_is_from_injury", false
            )
            it.putExtra(
                "intent_camera_media_selected", mediaList
            )
        }
        cameraLauncher.launch(intent)
    }

    /**
     * Starts a drag on the given row; this needs itemTouchHelper, which is created in
     * initObservers.
     */
    override fun bind(viewHolder: RecyclerView.ViewHolder) {
        itemTouchHelper.startDrag(viewHolder)
    }

    override fun navigateToLoginScreen() {
        val intent = Intent()
        // The adapter's items are returned in their current order, including any drag reordering,
        // less the empty entry for more.
        intent.putExtra("intent_injury_media", ArrayList(mediaAdapter.items.filter { (it as MediaModel).mediaUrl.isNotEmpty() }))
        // Position 0, or any position past 6, sends an empty grid type.
        val collage = when (collagesAdapter.selectedPosition) {
            1 -> "grid2a"
            2 -> "grid2b"
            3 -> "grid3a"
            4 -> "grid3b"
            5 -> "grid4a"
            6 -> "grid4b"
            else -> ""
        }
        intent.putExtra("intent_injury_grid_type", collage)
        // The selection is kept in SessionList.sessions, which loadPeople passes back on the next
        // load.
        SessionList.sessions = ArrayList(tagAdapter.getSelectedUsers())
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Tagging needs all three conditions: a stored user type, a type other than parent in any
     * letter case, and an open from a push intent. For example, a stored type of staff with the
     * push extra set gives true, while the same type without the extra gives false.
     */
    private fun shouldShowTagging(): Boolean {
        val openFromPush = intent.getBooleanExtra("intent_open_from_push", false)
        // orEmpty turns missing preferences or a missing value into an empty string, which fails
        // the check.
        val userType = AppHelper.preferences?.getString("pref_user_type", "").orEmpty()
        return !userType.isNullOrEmpty() && !userType.equals("parent", ignoreCase = true) && openFromPush
    }
}
