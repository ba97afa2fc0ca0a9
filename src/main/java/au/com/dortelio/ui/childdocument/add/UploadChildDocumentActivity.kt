/*
 * Collects a title, an optional expiry date, a note and attached media for one child, then submits
 * them through UploadChildDocumentViewModel. Media picked on another screen come back through
 * mediaLauncher and are appended to medias. updateMediaPreview then redraws the thumbnail from the
 * first item, or shows an add icon when the list is empty. navigateToLoginScreen checks the title
 * and requires at least one attachment before passing everything, plus the child id and name from
 * the intent, to submitNote. The outcome and upload progress come back through the two flows
 * observed in initListeners.
 */
package au.com.dortelio.ui.childdocument.add

import android.content.Intent
import android.view.View
import android.widget.ImageView

import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.asLiveData

import au.com.dortelio.domain.model.MediaModel
import au.com.dortelio.ui.preview.PreviewActivity
import au.com.dortelio.ui.view.CustomTextView

import contract.ResultContract

import databinding.ActivityUploadChildDocumentBinding

import dialog.LoadingDialog

import app.dortelio.helper.AppHelper
import app.childdocument2.UploadDocumentClickListener
import addtocart.ResultCallback
import au.com.dortelio.entity.UiCallbackHandler
import childdetail.CallbackObserver

import au.com.dortelio.R

class UploadChildDocumentActivity :
    Hilt_UploadChildDocumentActivity<ActivityUploadChildDocumentBinding>() {
    val viewModel by viewModels<UploadChildDocumentViewModel>()
    val mediaAdapter = LoadingDialog()
    /**
     * Shared by the result launcher, the clear button, the thumbnail tap and the submit, so each
     * of them sees the same list.
     */
    var medias = arrayListOf<MediaModel>()
    /**
     * registerForActivityResult must be called before the activity is started. Doing it in a
     * property initializer registers it during construction.
     */
    val mediaLauncher =
        registerForActivityResult(contract=
            ResultContract(6)) { callback ->
            // The camera screen (opened for a result) answers with the picked media under intent_injury_media.
            (callback?.data?.getSerializableExtra("intent_injury_media") as ArrayList<MediaModel>?)?.let { medias.addAll(it) }
            // The thumbnail is redrawn even when the result carried no media, keeping it in step
            // with medias.
            updateMediaPreview()
        }

    override fun inflateBinding() = ActivityUploadChildDocumentBinding.inflate(
        layoutInflater
    )

    override fun navigateToLoginScreen() {
        // Nothing is submitted unless AppHelper.validateField accepts the title field.
        if (AppHelper.validateField(true, binding.uploadChildDocumentTvTitle)) {
            // A valid title with no attachment only shows a message. The view model is not called.
            if (medias.isEmpty()) showMessage(R.string.please_attach_file)
            else {
                val title = binding.uploadChildDocumentTvTitle.text.toString()
                val time = binding.uploadChildDocumentTvTime.text.toString()
                val note = binding.uploadChildDocumentTvNote.text.toString()
                // Missing extras become "", so submitNote always receives non-null ids.
                val childId = intent.getStringExtra("intent_injury_child")
                    ?: ""
                val childName = intent.getStringExtra("intent_injury_child_name")
                    ?: ""
                viewModel.submitNote(
                    title=title,
                    time=time,
                    note=note,
                    childId=childId,
                    childName=childName,
                    medias=medias)
            }
        }
    }

    override fun initListeners() {
        // An added document closes the screen; a failure shows its message (the screens' result
        // callback, kind 6).
        viewModel.sharedFlowView.asLiveData().observe(this, ResultCallback(6, this))
        // The upload's progress goes to the loading dialog.
        viewModel.sourceFlow.asLiveData().observe(this, CallbackObserver(2, UiCallbackHandler(2, this)))
    }

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        toolbarBinding.run {
            (Z as AppCompatImageButton).setImageResource(R.drawable.ic_action_send)
            (X as AppCompatImageButton).setImageResource(R.drawable.ic_action_back)
            (E0 as CustomTextView).setText(R.string.upload_document)
        }
    }

    override fun initObservers() = binding.run {
        uploadChildDocumentImvMedia.aspectRatio = 0.6f
        // The expiry date is picked in a date picker.
        uploadChildDocumentTvTime.setOnClickListener(UploadDocumentClickListener(this@UploadChildDocumentActivity, 0))
        // The clear button for the date is visible only while the date text is non-empty.
        uploadChildDocumentTvTime.addTextChangedListener(afterTextChanged = { str ->
            uploadChildDocumentBtnClearTime.visibility =
                if (str.isNullOrEmpty()) View.GONE else View.VISIBLE
        })
        uploadChildDocumentBtnClearTime.setOnClickListener {
            // Emptying the text hides this button again through the watcher above.
            uploadChildDocumentTvTime.setText("")
        }
        uploadChildDocumentImvMedia.setOnClickListener {
            // With nothing attached the camera/gallery picker opens. A preview opens only when
            // exactly one item is attached. With more, tapping does nothing.
            if (medias.isEmpty()) {
                UploadDocumentClickListener(this@UploadChildDocumentActivity, 2).onClick(it)
            } else if (medias.size == 1) {
                val intent = Intent(this@UploadChildDocumentActivity,
                    PreviewActivity::class.java)
                // The preview uses the local file path of the single attachment, flagged with
                // is_local true.
                intent.putExtra("intent_preview_media", medias[0].mediaPath)
                intent.putExtra("intent_preview_is_local", true)
                intent.putExtra("intent_preview_media_post", 0)
                intent.putExtra("intent_preview_skip_disk_cache", false)
                startActivity(intent)
            }
        }
        uploadChildDocumentBtnClear.setOnClickListener {
            // After clearing, the thumbnail shows the add icon again, and the next tap reopens the
            // picker.
            medias.clear()
            updateMediaPreview()
        }
    }

    fun updateMediaPreview() {
        // An empty list shows the add icon centred without cropping. Attached media are cropped to
        // fill the view.
        if (medias.isEmpty()) {
            binding.uploadChildDocumentBtnClear.visibility = View.GONE
            binding.uploadChildDocumentImvMedia.apply {
                setImageResource(R.drawable.ic_market_add)
                scaleType = ImageView.ScaleType.CENTER_INSIDE
            }
        } else {
            binding.uploadChildDocumentBtnClear.visibility = View.VISIBLE
            binding.uploadChildDocumentImvMedia.scaleType = ImageView.ScaleType.CENTER_CROP
            // Only the first item is drawn, however many are attached. For example, three picked
            // files still show one thumbnail.
            AppHelper.loadMedia(this@UploadChildDocumentActivity,
                binding.uploadChildDocumentImvMedia, medias[0], true, false)
        }
    }
}
