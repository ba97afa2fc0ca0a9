/*
 * Holds a header row's name, avatar and role views, read once from the row binding so binding code
 * can set them directly. The row root must be a ConstraintLayout, or the constructor's cast fails.
 */
package roster;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;

import rows.HeaderRowBinding;

public final class AvatarViewHolder extends RecyclerView.ViewHolder {
   public final CustomClickTextView nameView;
   public final CircularImageView avatarView;
   public final CustomClickTextView roleView;

   public AvatarViewHolder(HeaderRowBinding binding) {
      super(((ConstraintLayout) binding.root));
      this.nameView = (CustomClickTextView) binding.nameText;
      this.avatarView = (CircularImageView) binding.avatarImage;
      this.roleView = (CustomClickTextView) binding.roleText;
   }
}
