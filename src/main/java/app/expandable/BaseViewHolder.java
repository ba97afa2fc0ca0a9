package app.expandable;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The view holder of a child row of an expandable list (MenuItemProvider).
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
