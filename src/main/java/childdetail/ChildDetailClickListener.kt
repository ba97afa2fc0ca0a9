/*
 * Routes clicks on the child detail screen by the clickType fixed at construction. Type 0 shows a
 * menu dialog that is created once and cached on the fragment. Type 1 checks camera permissions,
 * plus storage permission on older Android, then either launches the fragment's permission request
 * or opens the cropper directly. Types 2 and 3 build alert dialogs from the OutComeModel list
 * stored in the clicked view's tag. Type 4 moves the pager back one page and any other value moves
 * it forward. All shared state (child, cached dialog, launcher, binding) lives on the fragment.
 */
package childdetail

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import app.holder.ItemChildDetailBinding
import app.binding2.ProfileBinding3
import ui.widget.LayoutBinding
import androidx.core.content.ContextCompat
import app.di.ColorRes
import app.di.LayoutRes
import app.di.StringResources
import app.di.ViewIds
import app.wrapper.DelegatingWrapper
import au.com.dortelio.domain.model.OutComeModel
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.divider.MaterialDividerItemDecoration

class ChildDetailClickListener(val fragment: ChildDetailFragment, val clickType: Int) :
    View.OnClickListener {
    /**
     * Only cases 2 and 3 read the clicked view, and then only its tag, so the same listener class
     * can serve plain buttons too.
     */
    override fun onClick(view: View) {
        when (clickType) {

            0 -> {
                // Nothing happens until the fragment has a child.
                fragment.child?.let {
                    // The dialog is stored in pagerAdapter on first use, so later clicks reuse the
                    // same instance and its view model wrapper.
                    if (fragment.pagerAdapter == null) {
                        fragment.pagerAdapter = ChildDetailMenuDialog().also { dialog ->
                            dialog.viewModel = DelegatingWrapper(9, fragment)
                        }
                    }
                    val dialog = fragment.pagerAdapter
                    // Showing a DialogFragment that is already added throws, so a second tap while
                    // it is open is ignored.
                    if (dialog?.isAdded != true) {
                        dialog?.show(fragment.parentFragmentManager, "ChildDetailMenuDialog")
                    }
                }
            }

            1 -> {
                // API 30 and lower also ask for WRITE_EXTERNAL_STORAGE; newer versions only check
                // CAMERA.
                val perms = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                } else {
                    arrayOf(Manifest.permission.CAMERA)
                }
                val activity = fragment.requireBaseActivity()
                var requestPermission = false
                // One missing permission is enough to request the whole array, e.g. on API 29 with
                // CAMERA granted but storage denied, both are passed to the launcher.
                perms.forEach {
                    if (ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED) {
                        requestPermission = true
                    }
                }
                if (requestPermission) {
                    fragment.cropLauncher.launch(perms)
                } else {
                    fragment.openCropper()
                }
            }

            2 -> {
                // The tag must hold the list placed there when the view was bound; a null or empty
                // list shows no dialog.
                val items = view.tag as MutableList<OutComeModel>?
                if (!items.isNullOrEmpty()) {
                    val builder =
                        AlertDialog.Builder(fragment.requireBaseActivity())
                    ItemChildDetailBinding.inflate(fragment.layoutInflater).apply {
                        //title
                        lbDialogTitle.setText(StringResources.parent_guardian_contact)
                        val context: Context = fragment.requireBaseActivity()
                        val dividerColor = ColorRes.upload_edt_hint
                        val manager: LinearLayoutManager = LinearLayoutManagerWrapper(1, false)
                        listDialogItems.setHasFixedSize(true)
                        listDialogItems.layoutManager = manager
                        // divider only when a colour resource is given
                        if (dividerColor > 0) {
                            val decoration = MaterialDividerItemDecoration(context, null, manager.orientation)
                            decoration.dividerColor = context.getColor(dividerColor)
                            // Rows get a divider between them but none under the last row.
                            decoration.isLastItemDecorated = false
                            listDialogItems.addItemDecoration(decoration)
                        }
                        listDialogItems.adapter = HomeMenuClickListener(
                            fragment.requireBaseActivity(),
                            items,
                            1,
                        )
                        builder.setView(rootPaddingLayout)
                        // The dialog has to exist before the cancel listener is made, because
                        // DialogDismissListener is given that instance.
                        val dialog = builder.run { this.create() }
                        lbDialogCancel.setOnClickListener(DialogDismissListener(dialog, 0))
                        dialog.show()
                    }
                }
            }

            3 -> {
                val tags = view.tag as MutableList<OutComeModel>?
                if (!tags.isNullOrEmpty()) {
                    val builder = AlertDialog.Builder(fragment.requireBaseActivity())
                    val root =
                        fragment.layoutInflater.inflate(LayoutRes.dialog_child_profile_tags, null, false)
                    val btnOk = root.findViewById<AppCompatButton?>(ViewIds.dialog_child_profile_tags_btn_ok)
                    val groupTag =
                        root.findViewById<ChipGroup?>(ViewIds.dialog_child_profile_tags_chip_group_positions)
                    val tvTitle = root.findViewById<CustomTextView?>(ViewIds.dialog_child_profile_tags_lb_title)
                    // The three views are checked in order button, chip group, title, so only the
                    // first missing one is named in the exception.
                    if (btnOk == null || groupTag == null || tvTitle == null) {
                        val missingId = when {
                            btnOk == null -> ViewIds.dialog_child_profile_tags_btn_ok
                            groupTag == null -> ViewIds.dialog_child_profile_tags_chip_group_positions
                            else -> ViewIds.dialog_child_profile_tags_lb_title
                        }
                        // getResourceName turns the numeric ID into its package:type/entry name
                        // for the message.
                        val missingName = root.resources.getResourceName(missingId)
                        throw NullPointerException("Missing required view with ID: $missingName")
                    }
                    // Requires the child to be loaded when this dialog opens, since the title is
                    // read with a non-null assertion.
                    tvTitle.text = fragment.child!!.title
                    tags.forEach {
                        (LayoutBinding.bindChipChoice(fragment.layoutInflater, null).root as Chip).apply {
                            // Each chip needs its own generated ID so the ChipGroup can tell the
                            // chips apart.
                            id = View.generateViewId()
                            text = it.tag
                            // Chips show as selected but cannot be toggled by the user.
                            isChecked = true
                            isCheckable = false
                            groupTag.addView(this)
                        }
                    }
                    builder.setView(root)
                    val dialog = builder.run {
                        create()
                    }
                    btnOk.setOnClickListener(DialogDismissListener(dialog, 1))
                    dialog.show()
                }
            }

            4 -> {
                // Steps back only past the first page, e.g. from 2 to 1, while 0 stays.
                if ((fragment.binding as ProfileBinding3).pager.currentItem > 0) {
                    (fragment.binding as ProfileBinding3).pager.setCurrentItem(
                        (fragment.binding as ProfileBinding3).pager.currentItem - 1
                    )
                }
            }

            else -> {
                // Steps forward only below the last index: with 3 items, page 2 stays put, and
                // with no adapter the limit is 0 so the pager never moves.
                if ((fragment.binding as ProfileBinding3).pager.currentItem
                    < ((fragment.binding as ProfileBinding3).pager.adapter?.itemCount?.minus(1) ?: 0)
                ) {
                    (fragment.binding as ProfileBinding3).pager.setCurrentItem(
                        (fragment.binding as ProfileBinding3).pager.currentItem + 1
                    )
                }

            }
        }
    }

}
