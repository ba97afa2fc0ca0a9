/*
 * Caches the three text views of a RecyclerView row from a three-text binding.
 */
package app.syvelio;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CustomTextView;

import app.binding2.ThreeTextItemBinding;

public final class SummaryViewHolder extends RecyclerView.ViewHolder {

    public final CustomTextView titleView;
    public final CustomTextView valueView;

    public final CustomTextView detailView;

    public SummaryViewHolder(ThreeTextItemBinding threeTextItemBinding) {
        super(threeTextItemBinding.root);
        CustomTextView monthView = threeTextItemBinding.monthText;
        CustomTextView dateView = threeTextItemBinding.dateText;
        CustomTextView timeView = threeTextItemBinding.timeText;

        // The month text becomes titleView, the date text becomes valueView and the time text
        // becomes detailView, so callers must use these field names.
        this.titleView = monthView;
        this.valueView = dateView;
        this.detailView = timeView;
    }
}
