/*
 * Child row holder that takes the root and six views of a na_2 binding, casting each to its widget
 * type once at construction so binds can reuse the references. A layout whose views differ in type
 * fails when the holder is created.
 */
package documents.list.support

import app.expandable.BaseViewHolder
import android.widget.ImageView
import android.widget.RelativeLayout
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomTextView
import com.google.android.gms.internal.ads.na_2

class DocumentChildViewHolder(
    binding: na_2,
) : BaseViewHolder(binding.L as RelativeLayout) {
    val nameView: CustomClickTextView = binding.D0 as CustomClickTextView
    val placeholderView: CustomTextView = binding.E0 as CustomTextView
    val noteView: CustomClickTextView = binding.C0 as CustomClickTextView
    val dueDateView: CustomClickTextView = binding.Y as CustomClickTextView
    val expiryDateView: CustomClickTextView = binding.Z as CustomClickTextView
    val attendingIcon: ImageView = binding.X as ImageView
}
