/*
 * RecyclerView holder with a label and a checkbox for a selectable row.
 */
package childdetail;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CustomClickTextView;

public final class SelectableViewHolder extends RecyclerView.ViewHolder {
    /**
     * The constructor sets neither field; both stay null until other code assigns them.
     */
    public CustomClickTextView label;

    public CheckBox checkBox;

    public SelectableViewHolder(View itemView) {
        super(itemView);
    }
}
