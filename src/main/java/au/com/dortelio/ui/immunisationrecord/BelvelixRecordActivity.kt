/*
 * Builds a belvelix record from a reorderable grid of media and a time picked in a spinner, then
 * hands both to BelvelixViewModel. Media comes back from CameraActivity through cameraLauncher,
 * and setMediaList adds an empty add slot while below the limit. Dragging starts when the adapter
 * calls bind, which ItemTouchHelper turns into a move. The toolbar action path checks the spinner
 * and item count before submitting. The view model's events and updates are observed, and the
 * progress methods drive the loading dialog.
 */
package au.com.dortelio.ui.immunisationrecord

import android.content.Intent
import android.view.View
import android.widget.ArrayAdapter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.lifecycle.z0_2
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.reflection.adapter.MultiTypeListAdapter
import au.com.dortelio.domain.model.MediaModel
import au.com.dortelio.ui.camera.CameraActivity
import app.binding2.SpinnerListBinding2
import dialog.LoadingDialog
import androidx.recyclerview.widget.ItemTouchHelper
import app.dortelio.helper.AppHelper
import app.dortelio.helper.AppUtils
import app.ui.ItemClickListener
import au.com.dortelio.R
import app.ui.callback.HolderBinder
import app.ui.callback.ItemTouchCallback
import au.com.dortelio.entity.UiCallbackHandler
import branotor.ResultObserver
import childdetail.CallbackObserver
import app.view.ViewProvider

/**
 * Collects up to 10 or 20 media items plus a chosen belvelix time. It then submits them with
 * the child and centre details.
 */
class BelvelixRecordActivity : Hilt_BelvelixRecordActivity<SpinnerListBinding2>(),
    ItemClickListener,
    HolderBinder {

    private val viewModel: BelvelixViewModel by viewModels<BelvelixViewModel>()

    private lateinit var itemTouchHelper: ItemTouchHelper
    val loadingDialog = LoadingDialog()
    lateinit var adapter: MultiTypeListAdapter
    private val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            val mediaList =
                result.data?.getSerializableExtra("intent_camera_media_selected") as? ArrayList<MediaModel>
            if (mediaList != null) {
                setMediaList(mediaList)
            }
        }

    override fun initListeners() {
        // The submit's result closes the screen or shows the failure; the upload's progress goes
        // to the loading dialog.
        z0_2.a(viewModel.eventsView).e(this, ResultObserver(27, this))

        z0_2.a(viewModel.updates).e(this, CallbackObserver(21, UiCallbackHandler(21, this)))

    }

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        with(toolbarBinding) {
            titleText.setText(R.string.belvelix_record)
            backButton.setImageResource(R.drawable.ic_action_back)
            actionButton.setImageResource(R.drawable.ic_action_send)
        }
    }

    override fun initObservers() {
        with(binding) {
            spinner.adapter = ArrayAdapter<String>(
                this@BelvelixRecordActivity, R.layout.item_spn_belvelix,
                resources.getStringArray(R.array.belvelixTime)
            )

            // The spinner background is tinted with the primary colour using SRC_ATOP.
            spinner.background.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(getColor(R.color.colorPrimary), BlendModeCompat.SRC_ATOP))

            with(recyclerView) {
                // Four columns per row, so ten items fill three rows.
                val layoutManager = GridLayoutManager(context, 4)
                this.layoutManager = layoutManager

                // The adapter is assigned here, and setMediaList and onItemClick use it. Any
                // earlier call to them would hit an uninitialised lateinit.
                this@BelvelixRecordActivity.adapter = MultiTypeListAdapter(this@BelvelixRecordActivity)
                this.adapter = this@BelvelixRecordActivity.adapter
                // The touch helper must exist before bind is called, since bind starts a drag
                // through it.
                itemTouchHelper = ItemTouchHelper(ItemTouchCallback(this@BelvelixRecordActivity.adapter))
                itemTouchHelper.attachToRecyclerView(this)
            }

            // The grid starts with only the add slot.
            setMediaList(null)
        }
    }

    fun setMediaList(mediaList: ArrayList<MediaModel>?) {
        // The list passed in is changed in place when the add slot is appended.
        var mediaItems = mediaList
        if (mediaItems == null) mediaItems = arrayListOf()

        // A null prefs object compares as not true, so the limit falls back to 10.
        val addImgSize = if (AppHelper.prefs?.getBoolean("PREF_CONFIG_FEATURE_GALLERY_20", false) == true) {
            20
        } else 10

        // An empty item acts as the "add media" slot while below the limit
        if (mediaItems.size < addImgSize) {
            mediaItems.add(MediaModel())
        }

        with(adapter) {
            setItems(mediaItems)
            notifyDataSetChanged()
        }
    }

    override fun inflateBinding(): SpinnerListBinding2 {
        return SpinnerListBinding2.inflate(layoutInflater)
    }

    override fun onItemClick(item: Any?, view: View, position: Int) {
        when (view.id) {

            // Only the add button's id is handled, and clicks on other views do nothing.
            R.id.item_edit_media_btn_add -> {
                // The current grid items, including any empty add slot, go to the camera as the
                // selected media.
                val bundle = adapter.items
                Intent(this@BelvelixRecordActivity, CameraActivity::class.java).apply {
                    putExtra("intent_camera_show_video", false)
                    putExtra("intent_camera_show_pdf", true)
                    putExtra("intent_camera_show_mp3", false)
                    putExtra("intent_camera_return_result", true)
                    putExtra("intent_is_from_injury", false)
                    putExtra("intent_camera_media_selected", bundle)
                    cameraLauncher.launch(this)
                }
            }
        }
    }

    override fun bind(holder: ViewHolder) {
        itemTouchHelper.startDrag(holder)
    }

    override fun navigateToLoginScreen() {
        // While the spinner still shows its default text, the method returns without a message.
        if (binding.spinner.selectedItem.toString() == getString(R.string.item_spn_default)) {
            return
        }

        // With a full grid there is no add slot, so ten photos give ten items and pass this check.
        val mediaList = adapter.items
        // Below the limit the grid holds the empty add slot too, so one picture makes two items.
        if (mediaList.size < 2) {
            showMessage(R.string.err_belvelix_select)
            return
        }

        val childId = intent.getStringExtra("intent_injury_child").orEmpty()
        val childName = intent.getStringExtra("intent_injury_child_name").orEmpty()
        val timeText = binding.spinner.selectedItem.toString()

        // The items are passed in their current grid order, which reflects any dragging.
        viewModel.load(mediaList,
            childId,
            AppUtils.getCentreId(),
            AppUtils.getUserId(),
            AppUtils.getUserToken(),
            AppUtils.getCentreName(),
            AppUtils.getCentreAliasPath(),
            childName,
            timeText)

    }

    override fun dismissProgress() {
        // Any exception thrown while closing the dialog is caught and ignored.
        try {
            loadingDialog.I0(false, false)
        } catch (e: Exception) {
        }
    }

    override fun showProgress() {
        // When Y() reports true, the method returns without calling N0 again.
        if (loadingDialog.Y()) {
            return
        }

        loadingDialog.N0(supportFragmentManager, "")
    }

}
