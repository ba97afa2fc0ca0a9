/*
 * Lists device media in a grid, forty rows per page, and lets the user confirm a selection. Items
 * already selected in the hosting CameraActivity go first in the adapter. Each page query runs in
 * the view model's scope and emits a progress state and then the page's items through its
 * stateFlow, which onInitFlows observes. Files returned by the picker launcher are put at the
 * front of the grid. On confirmation the selection either goes back to the calling activity or
 * goes on to EditMediaActivity.
 */
package app.gallery

import android.app.Activity
import android.content.ContentResolver
import android.content.ContentUris
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore.Files
import android.provider.MediaStore.Files.FileColumns
import android.provider.MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO
import android.provider.MediaStore.Files.FileColumns.MEDIA_TYPE_DOCUMENT
import android.provider.MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
import android.provider.MediaStore.Files.FileColumns.MEDIA_TYPE_NONE
import android.provider.MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
import android.provider.MediaStore.Files.getContentUri
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.binding2.FabListBinding2
import app.callback.MultiCallback
import app.di.DrawableRes
import app.di.StringResources
import androidx.activity.result.ActivityResultLauncher
import app.library.ListEndScrollListener
import app.menu.ClickHandler
import app.model.RequestOptions as DataState
import contract.ResultContract
import app.dalvelix.RecordListAdapter
import app.dortelio.helper.AppHelper
import au.com.dortelio.domain.model.MediaModel
import au.com.dortelio.ui.camera.CameraActivity
import au.com.dortelio.ui.editmedia.EditMediaActivity
import au.com.dortelio.ui.gallery.GalleryModelView
import au.com.dortelio.ui.view.GridLayoutManagerWrapper
import dagger.hilt.android.AndroidEntryPoint
import branotor.ResultObserver
import kotlinx.coroutines.launch

@AndroidEntryPoint
class GalleryFragment : HiltBaseFragment<FabListBinding2>() {

    private val viewModel: GalleryModelView by viewModels()

    /**
     * Zero-based count of pages requested so far. onBack increments it before computing the
     * offset, so the second page starts at offset 40 and the third at 80.
     */
    private var page: Int = 0
    lateinit var adapter: RecordListAdapter
    /**
     * Holds the preselected items and picked files, with picked files inserted at index 0. The
     * adapter gets a copy when it is built, so onMediaPicked updates both lists.
     */
    val mediaList = ArrayList<MediaModel>()

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment reaches the started state.
     */
    val pickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ResultContract(6)) { MultiCallback(2, this).onActivityResult(it) }

    override fun createBinding(
        inflater: LayoutInflater, parent: ViewGroup?,
    ) = FabListBinding2.inflate(inflater, parent, false)

    override fun bindToolbarButtons() {
        super.bindToolbarButtons()
        toolbarBinding.tvTitle.setText(StringResources.title_gallery)
        toolbarBinding.btnLeft.setImageResource(DrawableRes.ic_action_close)
        toolbarBinding.btnRight.setImageResource(DrawableRes.ic_action_forward)
    }

    override fun onInitView() {
        // Defaults to false when the argument is absent. It is passed to the adapter.
        val isSingle: Boolean = requireArguments().getBoolean("bundle_is_single", false)
        binding.recyclerView.layoutManager = GridLayoutManagerWrapper(4)
        binding.recyclerView.addOnScrollListener(ListEndScrollListener(3, this))
        // The cast requires the host to be a CameraActivity, or it throws ClassCastException. A
        // null selection becomes an empty list.
        val selectedList = (baseActivity as CameraActivity).selectedMedia ?: ArrayList()

        // Marks each preselected item expanded, so these items lead the grid ahead of any loaded
        // page.
        selectedList.forEach {
            it.expanded = true
            mediaList.add(it)
        }
        adapter =  RecordListAdapter (baseActivity, ArrayList<Any>(mediaList), isSingle)
        binding.recyclerView.adapter = adapter

        // page is still 0 here, so the first query starts at offset 0.
        loadMedia(page)
    }


    override fun onInitFlows() {
        viewModel.state
            .asLiveData()
            .observe(this, ResultObserver(7, this))
    }

    override fun onInitObservers() {
        binding.fab.setOnClickListener  (
            ClickHandler(8, this)
        )
    }

    override fun showProgressDialog() {
        binding.secondaryLayout.visibility = View.VISIBLE
    }

    override fun onBack(onlyVideo: Boolean) {
        // Advances to the next page. For example, page 2 gives loadMedia(80).
        page++
        loadMedia(40 * page)
    }

    // Loads up to 40 media files from the device storage, starting at the given offset
    private fun loadMedia(offset: Int) {
        // The host's selection and its video, audio and PDF flags are read before launching the
        // coroutine and are then used by the whole query.
        val activity = baseActivity
        val selectedList = (baseActivity as CameraActivity).selectedMedia ?: ArrayList()
        val showVideo = (baseActivity as CameraActivity).showVideo
        val showAudio = (baseActivity as CameraActivity).showMp3
        val showPdf = (baseActivity as CameraActivity).showPdf

        viewModel.viewModelScope.launch {
            // Emits a state with enabled set before the query runs. The same flow gets the
            // finished list at the end.
            viewModel.stateFlow.emit(DataState(enabled = true))

            val projection = arrayOf(
                Files.FileColumns._ID,
                Files.FileColumns.DATA,
                Files.FileColumns.DATE_ADDED,
                Files.FileColumns.MEDIA_TYPE,
                Files.FileColumns.MIME_TYPE,
                Files.FileColumns.TITLE,
                Files.FileColumns.SIZE
            )

            val pdfMimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf")

            // Images always; videos, audio and PDF files only when enabled
            var selection: String = FileColumns.MEDIA_TYPE + "=" + FileColumns.MEDIA_TYPE_IMAGE
            selection += if (showVideo) {
                " OR " + FileColumns.MEDIA_TYPE + "=" + FileColumns.MEDIA_TYPE_VIDEO
            } else {
                ""
            }

            selection += if (showAudio) {
                " OR " + FileColumns.MEDIA_TYPE + "=" + FileColumns.MEDIA_TYPE_AUDIO
            } else {
                ""
            }

            selection += if (showPdf) {
                " OR " + FileColumns.MIME_TYPE + "='" + pdfMimeType + "'"
            } else {
                ""
            }
            // With only video enabled this gives "(media_type=IMAGE OR media_type=VIDEO) AND
            // mime_type IS NOT NULL". The parentheses are needed because AND binds tighter than
            // OR, so without them the NOT NULL test would cover only the last alternative.
            selection = "(" + selection + ") AND " + FileColumns.MIME_TYPE + " IS NOT NULL"

            val contentUri: Uri = getContentUri("external")
            // From Q onward, limit and offset go as Bundle query arguments. Older versions append
            // SQLite "LIMIT offset,count" to the sort order instead. For example, offset 80 gives
            // "date_modified DESC LIMIT 80,40". Both branches sort by modification date, newest
            // first.
            var cursor = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                val queryArgs = Bundle().apply {
                    putInt(ContentResolver.QUERY_ARG_LIMIT, 40)
                    putInt(ContentResolver.QUERY_ARG_OFFSET, offset)
                    putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, "date_modified DESC")
                    putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection)
                    putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, null)
                }
                activity.contentResolver.query(
                    contentUri,
                    projection,
                    queryArgs,
                    null
                )
            } else {
                var orderBy: String = FileColumns.DATE_MODIFIED + " DESC"
                orderBy += " LIMIT " + offset + ",40"

                activity.contentResolver.query(
                    contentUri,
                    projection,
                    selection,
                    null,
                    orderBy
                )
            }

            // Collects only this page's rows. Earlier pages are not included here.
            val list = arrayListOf<MediaModel>()

            if (cursor != null) {
                // Column indices are looked up once, outside the row loop.
                val sizeIndex = cursor.getColumnIndex(FileColumns.SIZE)
                val pathIndex = cursor.getColumnIndex(FileColumns.DATA)
                val dateIndex = cursor.getColumnIndex(FileColumns.DATE_ADDED)
                val typeIndex = cursor.getColumnIndex(FileColumns.MEDIA_TYPE)

                if (cursor.moveToFirst()) {
                    do {
                        val path = cursor.getString(pathIndex)
                        // Skips rows whose path equals a preselected item's data, so those items
                        // are not shown twice. A page can therefore hold fewer than 40 items.
                        if (selectedList.none { it.data == path }) { // not in selected list
                            val mtype = cursor.getInt(typeIndex)
                            val type: String? = when (mtype) {
                                MEDIA_TYPE_IMAGE -> "image"
                                MEDIA_TYPE_VIDEO -> "video"
                                MEDIA_TYPE_AUDIO -> "audio"
                                // NONE and DOCUMENT rows are both labelled pdf, because the PDF
                                // clause matches by mime type rather than media type. Any other
                                // media type gives null, and the row is dropped.
                                MEDIA_TYPE_NONE, MEDIA_TYPE_DOCUMENT -> "pdf"
                                else -> null
                            }
                            type?.let {
                                // Rows are skipped when the _ID column is not found.
                                val idIndex = cursor.getColumnIndex(Files.FileColumns._ID)
                                if (idIndex >= 0) {
                                    val id = cursor.getLong(idIndex)

                                    // Builds the item's content URI by appending its row id to the
                                    // external files collection.
                                    val contentUri: Uri =
                                        ContentUris.withAppendedId(
                                            getContentUri("external"),
                                            id
                                        )
                                    val uri =
                                        contentUri.toString()
                                    if (uri.isNotEmpty()) {
                                        // Copies a default MediaModel and overrides the fields.
                                        // Here data holds the file path and mediaUrl the content
                                        // URI.
                                        val model = MediaModel().copy(
                                            mediaType = type,
                                            data = path,
                                            mediaUrl = uri,
                                            date = cursor.getLong(dateIndex),
                                            size = cursor.getLong(sizeIndex),
                                            isFromGallery = true
                                        )
                                        list.add(model)
                                    }
                                }
                            }
                        }
                    } while (cursor.moveToNext())
                }
                // An empty cursor skips the loop. A null cursor skips this block, and an empty
                // list is still emitted below.
                cursor.close()
            }
            // Emits the page as extra. This follows the enabled state emitted at the start.
            viewModel.stateFlow.emit(DataState(extra = list))
        }
    }


    override fun hideKeyboard() {
        // Confirms the selection: it collects the adapter's selected media, and returnResult picks
        // where it goes.
        val selectedMedia = adapter.getSelectedMedia()
        // When true, the selection is returned with RESULT_OK and the activity finishes. Otherwise
        // it is passed to EditMediaActivity through the host's resultLauncher.
        if ((baseActivity as CameraActivity).returnResult) {
            val resultIntent = Intent()
            resultIntent.putExtra("intent_injury_media", selectedMedia)
            baseActivity.setResult(Activity.RESULT_OK, resultIntent)
            baseActivity.finish()
        } else {
            val intent = Intent(baseActivity, EditMediaActivity::class.java)
            // The show-video extra is true whatever the host's showVideo flag is.
            intent.putExtra("intent_camera_show_video", true)
            intent.putExtra("intent_camera_media_selected", selectedMedia)
            (baseActivity as CameraActivity).resultLauncher.launch(intent)
        }
    }

    override fun finishActivity() {
        baseActivity.finish()
    }
    /**
     * Takes persistable read permission on the picked URI, then reads its display name and size to
     * build an item.
     */
    fun onMediaPicked(uri:Uri) {
        context?.contentResolver?.takePersistableUriPermission(
            uri,
            Intent.FLAG_GRANT_READ_URI_PERMISSION
        )

        val projection = arrayOf(
            OpenableColumns.DISPLAY_NAME,
            FileColumns.MIME_TYPE,
            OpenableColumns.SIZE,
        )
        context?.contentResolver?.query(uri, projection, null,null, )?.let { cursor ->

            val nameIndex: Int = cursor
                .getColumnIndex(
                    OpenableColumns.DISPLAY_NAME
                )
            val sizeIndex: Int = cursor.getColumnIndex(OpenableColumns.SIZE)
            if (cursor.moveToFirst()) {
                val name: String = cursor.getString(nameIndex)
                // The extension comes from the resolver's mime type and is an empty string when
                // none maps.
                val extension = MimeTypeMap.getSingleton()
                    .getExtensionFromMimeType(context?.contentResolver?.getType(uri)) ?: ""
                val size: Long = cursor.getLong(sizeIndex)

                // The media type is detected from the display name. Unlike gallery rows, data and
                // mediaUrl both hold the URI string.
                val model = MediaModel().copy(
                    mediaType = AppHelper.detectMediaType(name),
                    extension = extension,
                    data = uri.toString(),
                    mediaUrl = uri.toString(),
                    title = name,
                    size = size,
                    isFromGallery = true
                ).apply {
                    expanded = true
                }
                // Inserted at the front of mediaList before the duplicate check below, so it goes
                // there even when the adapter already has it.
                mediaList.add(0, model)

                // Duplicates are matched on data. When filteredItems is null the result is null,
                // which the next check treats as not present.
                val isExsist = adapter.filteredItems?.any { (it as MediaModel).data == model.data }
                if (isExsist != true) {
                    // Calls setItems with an empty list when filteredItems is null or empty, ahead
                    // of the cast and insert below.
                    if (adapter.filteredItems.isNullOrEmpty()) {
                        adapter.setItems(arrayListOf())
                    }
                    (adapter.filteredItems as MutableList<MediaModel>).add(0, model)
                    // Redraws the whole grid, since the item was inserted into the list directly
                    // rather than through the adapter.
                    adapter.notifyDataSetChanged()
                }
            }
            // Runs whether or not moveToFirst found a row.
            cursor.close()
        }
    }
}
