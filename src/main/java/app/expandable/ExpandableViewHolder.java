package app.expandable;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The view holder of a group row of an expandable list (MenuItemProvider). A tap on the row
 * expands or collapses the group's children; isExpanded holds the group's state while the row is
 * bound, and setExpanded / setArrowExpanded let a row show it.
 */
public class ExpandableViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public boolean isExpanded;

    /** The adapter that bound this row; it toggles the group on a tap. */
    MenuItemProvider provider;

    public ExpandableViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    public boolean getExpanded() {
        return isExpanded;
    }

    public boolean isOpen() {
        return isExpanded;
    }

    /** Called after the group was expanded or collapsed by a tap; isExpanded is already set. */
    public void setExpanded(boolean expanded) {
    }

    /** Called with setExpanded, for rows that show the state with an arrow. */
    public void setArrowExpanded(boolean expanded) {
    }

    @Override
    public void onClick(View view) {
        int position = getBindingAdapterPosition();
        if (provider != null && position != RecyclerView.NO_POSITION) {
            isExpanded = provider.toggleAt(position);
            setExpanded(isExpanded);
            setArrowExpanded(isExpanded);
        }
    }
}
