/*
 * Holds the views of one library list row, read once from the generated binding so the adapter can
 * fill them without lookups. Its constructor also wires the row's two click targets to the adapter
 * through LibraryItemClickListener, told apart by kind.
 */
package app.library;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.ScalingImageView;

import app.feedback.MultiTypeAdapter;

import app.binding.MediaUploader;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
   public final CustomTextView titleText;
   public final CustomTextView subtitleText;
   public final CustomTextView dateText;
   public final ScalingImageView imageView;
   public final CustomClickTextView actionText;

   public ItemViewHolder(MultiTypeAdapter adapter, MediaUploader itemBinding) {
      super(((ConstraintLayout) itemBinding.root));
      View itemView = this.itemView;
      this.titleText = (CustomTextView) itemBinding.titleText;
      this.subtitleText = (CustomTextView) itemBinding.subtitleText;
      this.dateText = (CustomTextView) itemBinding.dateText;
      this.imageView = (ScalingImageView) itemBinding.imageView;
      this.actionText = (CustomClickTextView) itemBinding.actionText;
      // Kind 0 is bound to the whole row and kind 1 to the action text alone, letting
      // LibraryItemClickListener tell the two taps apart.
      itemView.setOnClickListener(new LibraryItemClickListener(adapter, this, 0));
      this.actionText.setOnClickListener(new LibraryItemClickListener(adapter, this, 1));
   }
}
