/*
 * Row holder for the record list. It takes its views from an ItemMenuBinding, casting several of
 * them to the custom view types declared here. One AttendanceItemClickListener is built from this
 * holder and the adapter, and it is attached to the row container and five child views, so taps on
 * any of them go to the same handler.
 */
package app.attendances;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding2.ItemMenuBinding;
import app.dalvelix.RecordListAdapter;

import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;

public final class ReportViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final CustomClickTextView codeView;
    public final CustomClickTextView nameView;
    public final CircularImageView avatar;
    public final CustomTextView titleView;
    public final CustomClickTextView editButton;
    public final CustomClickTextView deleteButton;
    public final CustomClickTextView viewButton;
    public final CustomClickTextView moreButton;
    public final ConstraintLayout container;
    public final RelativeLayout layout;
    public final View divider;
    public final CustomTextView label;
    public final CustomTextView value;

    public ReportViewHolder(RecordListAdapter adapter, ItemMenuBinding binding) {
        // The item view is the binding's rootFrame cast to FrameLayout. This cast and the ones
        // below throw ClassCastException during construction if the inflated view types differ.
        super((FrameLayout)binding.rootFrame);
        this.nameView = (CustomClickTextView) binding.curriculumRow;
        this.codeView = (CustomClickTextView) binding.curriculumBinding;
        this.avatar = binding.avatar;
        this.titleView = binding.ageText;
        this.editButton = binding.loyaltyText;
        this.deleteButton = (CustomClickTextView) binding.newIcon;
        this.viewButton = binding.nameText;
        this.moreButton = (CustomClickTextView) binding.severeIcon;
        this.container = binding.root;
        this.layout = (RelativeLayout) binding.infoLayout;
        this.divider = binding.overlapView;
        this.label = (CustomTextView) binding.medicationIcon;
        this.value = (CustomTextView) binding.detailIcon;
        // One listener instance serves every clickable view in the row. It is created after all
        // fields are assigned, so it gets a fully built holder.
        AttendanceItemClickListener listener = new AttendanceItemClickListener(this, adapter);
        // Six views get the listener: the container and the delete, title, view, edit and more
        // views. nameView, codeView, avatar, layout, divider, label and value get no click
        // handling here.
        this.container.setOnClickListener(listener);
        this.deleteButton.setOnClickListener(listener);
        this.titleView.setOnClickListener(listener);
        this.viewButton.setOnClickListener(listener);
        this.editButton.setOnClickListener(listener);
        this.moreButton.setOnClickListener(listener);
    }
}
