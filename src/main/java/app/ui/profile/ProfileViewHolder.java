/*
 * Holder for a profile row: avatar, name, editable detail, two icons and a role spinner.
 */
package app.ui.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;

public final class ProfileViewHolder extends RecyclerView.ViewHolder {
    public CircularImageView avatarImage;
    public CustomClickTextView nameText;
    public CustomEditText detailInput;
    public ImageView photoIcon;
    public ImageView clearIcon;
    public Spinner roleSpinner;

    /**
     * The constructor only stores the item view; every field stays null until the creating code
     * assigns it.
     */
    public ProfileViewHolder(View view) {
        super(view);
    }
}
