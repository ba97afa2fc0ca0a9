/*
 * Holds one avatar row, using the binding's root as the item view.
 */
package app.dalvelix;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import au.com.dortelio.ui.view.CircularImageView;

import app.binding2.ProgramAvatarItemBinding;

public final class AvatarViewHolder extends ViewHolder
{

    /**
     * Kept from the binding so the image can be set without a view lookup.
     */
    public final CircularImageView avatarView;

    public AvatarViewHolder(ProgramAvatarItemBinding programavataritembinding)
    {
        super(programavataritembinding.root);
        avatarView = programavataritembinding.avatar;
    }
}
