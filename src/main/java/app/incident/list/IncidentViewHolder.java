/*
 * Holds the views of one incident row and ties two click listeners to the adapter. The constructor
 * keeps the binding's views with their concrete types in fields and gives one listener to the row
 * layout and one to the action button.
 */
package app.incident.list;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;

import roster.MultiViewAdapter;

import app.holder.HomeMenuBinding;

public final class IncidentViewHolder extends ViewHolder {

    public final CustomClickTextView titleView;
    public final CustomTextView dateView;
    public final CustomClickTextView detailsButton;
    public final CustomClickTextView statusButton;
    public final CustomTextView timeView;
    public final LinearLayout extraContainer;
    public final CustomTextView countView;
    public final RelativeLayout rootLayout;

    // region Public API

    public IncidentViewHolder(MultiViewAdapter adapter, HomeMenuBinding binding) {
        // The binding's root has to be a FrameLayout, and each view has to be of its stated type,
        // or these casts throw ClassCastException.
        super((FrameLayout) binding.root);
        this.titleView = (CustomClickTextView) binding.titleView;
        this.dateView = (CustomTextView) binding.dateView;
        this.detailsButton = (CustomClickTextView) binding.detailsButton;
        this.statusButton = (CustomClickTextView) binding.statusButton;
        this.timeView = (CustomTextView) binding.timeView;
        this.extraContainer = (LinearLayout) binding.extraContainer;
        this.countView = (CustomTextView) binding.countView;
        // rootLayout is kept in a field, but itemLayout and actionButton below are only used to
        // attach listeners.
        this.rootLayout = (RelativeLayout) binding.rootLayout;
        // The two listeners get the same adapter and this holder and differ only by index: 0 goes
        // on the row's itemLayout and 1 on actionButton.
        IncidentListItemClickListener clickListener0 = new IncidentListItemClickListener(adapter, this, 0);
        ((RelativeLayout) binding.itemLayout).setOnClickListener(clickListener0);
        IncidentListItemClickListener clickListener1 = new IncidentListItemClickListener(adapter, this, 1);
        ((CustomClickTextView) binding.actionButton).setOnClickListener(clickListener1);
    }
    // endregion
}
