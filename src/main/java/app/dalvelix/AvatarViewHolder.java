package app.dalvelix;

import au.com.dortelio.ui.view.CircularImageView;

import app.binding2.ProgramAvatarItemBinding;

/**
 * Row holder that keeps only the avatar view, taken once from the binding.
 */
public final class AvatarViewHolder extends androidx.recyclerview.widget.o_2
{

    public final CircularImageView avatarView;

    public AvatarViewHolder(ProgramAvatarItemBinding programavataritembinding)
    {
        super(programavataritembinding.root);
        avatarView = programavataritembinding.avatar;
    }
}
