/*
 * Holds the views of one RecyclerView row built from a DailyDetailChildBinding, keeping its button
 * and avatar for binding code and routing button clicks to the adapter through a ClickHandler.
 */
package app.action;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.DailyDetailChildBinding;
import app.menu.ClickHandler;

import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomImageButton;

public final class ActionViewHolder extends RecyclerView.ViewHolder {
    public final CustomImageButton button;
    public final CircularImageView avatar;

    public ActionViewHolder(ReflectionMembersAdapter adapter, DailyDetailChildBinding binding) {
        super((LinearLayout) binding.root);
        button = (CustomImageButton) binding.nameText;
        avatar = (CircularImageView) binding.avatarView;
        // The listener is attached once here, so rebinding this holder for another row keeps the
        // same handler and adapter.
        button.setOnClickListener(new ClickHandler(5, adapter));
    }

}
