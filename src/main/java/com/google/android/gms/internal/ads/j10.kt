package com.google.android.gms.internal.ads

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import app.di.ViewIds
import androidx.viewbinding.ViewBindings

/**
 * A hand-bound layout with up to fifteen views under a root ([L]), picked by [kind]: the report
 * list's header of spinners and child counts ([a]) and the rows and views that build it by hand.
 */
class j10(
    @JvmField var L: Any?,
    @JvmField var M: Any?,
    @JvmField var X: Any?,
    @JvmField var Y: Any?,
    @JvmField var Z: Any?,
    @JvmField var C0: Any?,
    @JvmField var D0: Any?,
    @JvmField var E0: Any?,
    @JvmField var F0: Any?,
    @JvmField var G0: Any?,
    @JvmField var H0: Any?,
    @JvmField var I0: Any?,
    @JvmField var J0: Any?,
    @JvmField var K0: Any?,
    @JvmField var L0: Any?,
    @JvmField var M0: Any?,
    @JvmField val kind: Int,
) {
    // The spinners header (kind 0) under the names its screens read.
    /** The room spinner (report_list_spn_room). */
    val spinnerRoom: Spinner get() = H0 as Spinner
    val roomSpinner: Spinner get() = H0 as Spinner
    val spinner: Spinner get() = H0 as Spinner
    val fourthInput: Spinner get() = H0 as Spinner
    val itemSpinner: Spinner get() = H0 as Spinner
    /** The filter spinner (report_list_spn_filter); the screens keep it on tablets only. */
    val spinnerFilter: Spinner get() = G0 as Spinner
    val secondSpinner: Spinner get() = G0 as Spinner
    val chipChildren: Spinner get() = G0 as Spinner
    val tabletSpinner: Spinner get() = G0 as Spinner
    val childSpinner: Spinner get() = G0 as Spinner
    /** The tag icon (report_list_imv_tag). */
    val imageView: ImageView get() = M as ImageView
    // The child count rows (total, pending, in, out, absent), which pick the list's filter.
    val selector0: View get() = E0 as View
    val selector1: View get() = D0 as View
    val selector2: View get() = Z as View
    val selector3: View get() = C0 as View
    val selector4: View get() = X as View
    // The counts in those rows.
    val total: TextView get() = M0 as TextView
    val pending: TextView get() = L0 as TextView
    val inCentre: TextView get() = J0 as TextView
    val outCentre: TextView get() = K0 as TextView
    val absent: TextView get() = I0 as TextView
    /** The filter row holding the spinners (report_list_ll_filter). */
    val llSpinnerHolder: LinearLayout get() = F0 as LinearLayout
    val recyclerHeader: LinearLayout get() = F0 as LinearLayout
    val filterLayout: LinearLayout get() = F0 as LinearLayout

    companion object {
        /**
         * Binds the spinners header (layout_report_spinners) whose root is [root]: the tag icon,
         * the child count rows, the filter row with its filter and room spinners, and the counts.
         */
        @JvmStatic
        fun a(root: View): j10 = j10(
            root,
            required(ViewIds.report_list_imv_tag, root),
            required(ViewIds.report_list_ll_child_absent, root),
            required(ViewIds.report_list_ll_child_count, root),
            required(ViewIds.report_list_ll_child_in, root),
            required(ViewIds.report_list_ll_child_out, root),
            required(ViewIds.report_list_ll_child_pending, root),
            required(ViewIds.report_list_ll_child_total, root),
            required(ViewIds.report_list_ll_filter, root),
            required(ViewIds.report_list_spn_filter, root),
            required(ViewIds.report_list_spn_room, root),
            required(ViewIds.report_list_tv_child_absent, root),
            required(ViewIds.report_list_tv_child_in, root),
            required(ViewIds.report_list_tv_child_out, root),
            required(ViewIds.report_list_tv_child_pending, root),
            required(ViewIds.report_list_tv_child_total, root),
            0,
        )

        private fun required(id: Int, root: View): View =
            ViewBindings.findChildViewById(root, id) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }
}
