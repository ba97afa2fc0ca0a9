/*
 * RecyclerView view holder whose public fields reference the child views of one row. The
 * constructor only hands the item view to the superclass, so the fields stay null until other code
 * assigns them.
 */
package childcare;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;

public final class ChildcareViewHolder extends RecyclerView.ViewHolder {

    public CustomClickTextView titleText;
    public CircularImageView avatarImage;
    public CustomClickTextView subtitleText;
    public CustomTextView timeText;
    public LinearLayout container;
    public ImageView badgeImage;
    public ImageView iconImage;

    public ChildcareViewHolder(View view) {
        super(view);
    }
}
