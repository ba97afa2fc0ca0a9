package additem

import app.di.DrawableRes
import app.di.StringResources
import app.dortelio.helper.AppHelper
import app.ui.BaseViewModelObserver
import au.com.dortelio.domain.model.LibraryModel
import au.com.dortelio.ui.library.add.AddLibraryItemActivity

/**
 * Observes the add-library-item screen's view model: kind 0 the book found for a scanned ISBN (it
 * fills the form, the ISBN and the cover kept as the tags the submit reads), kind 1 the result of
 * adding it (added: a message and the screen closes).
 */
class AddItemObserver(private val activity: AddLibraryItemActivity, private val kind: Int) :
    BaseViewModelObserver(activity) {

    override fun onSuccess(extra: Any?) {
        super.onSuccess(extra)
        when (kind) {
            0 -> {
                val book = extra as LibraryModel? ?: return
                val binding = activity.binding
                binding.nameInput.setText(book.title)
                binding.folderInput.setText(book.author)
                binding.descriptionInput.setText(book.description)
                binding.itemTagView.tag = book.isbnNumber
                binding.pictureView.tag = book.picture
                AppHelper.loadImageSized(activity, binding.pictureView, book.picture, DrawableRes.ic_library_book, 0)
            }

            else -> {
                if (extra == true) {
                    activity.showMessage(StringResources.library_item_added)
                    activity.finish()
                } else {
                    activity.showMessage(StringResources.error_try_again)
                }
            }
        }
    }
}
