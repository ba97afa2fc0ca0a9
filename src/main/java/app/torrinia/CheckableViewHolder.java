/*
 * Row holder for StaffSelectAdapter that keeps the avatar, name and checkbox views from an
 * ItemChildDetailBinding. Taps on the whole row are routed to an ItemClickDispatcher only when the
 * adapter shows selection at construction time.
 */
package app.torrinia;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.board.ItemClickDispatcher;

import app.holder.ItemChildDetailBinding;

import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;

public final class CheckableViewHolder extends ViewHolder {
    public final CircularImageView avatarView;
    public final CustomClickTextView nameView;
    public final CheckBox checkBox;

    public CheckableViewHolder(final StaffSelectAdapter adapter, ItemChildDetailBinding binding) {
        super((LinearLayout) binding.root);
        View itemView = (LinearLayout) binding.root;
        avatarView = (CircularImageView) binding.avatarView;
        nameView = (CustomClickTextView) binding.nameText;
        checkBox = (CheckBox) binding.checkBox;

        // Checked once per holder, so toggling getShowSelection later does not add or remove
        // listeners on rows that already exist.
        if (adapter.getShowSelection()) {
            itemView.setOnClickListener(new ItemClickDispatcher(29, adapter, this));
        }
    }
}
