/*
 * Holds every view of one roster row so the list adapter can fill and wire them without lookups.
 * The root must be a LinearLayout, and the row content sits in a separate ConstraintLayout
 * container that getContainerView returns.
 */
package roster;

import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;

import app.telemetry.encoders.LayoutBinding;

public final class RosterViewHolder extends RecyclerView.ViewHolder {
   public final ConstraintLayout container;
   public final CircularImageView avatar;
   public final CustomClickTextView nameView;
   public final CustomClickTextView statusView;
   public final CustomClickTextView timeView;
   public final CustomClickTextView noteView;
   public final CustomClickTextView actionView;
   public final CustomClickTextView deleteView;
   public final CustomClickTextView editView;

   /** The row's content, under the name the roster list binds. */
   public ConstraintLayout getContainerView() {
      return container;
   }

   public RosterViewHolder(LayoutBinding binding) {
      super(((LinearLayout) binding.root));
      this.container = (ConstraintLayout) binding.container;
      this.avatar = (CircularImageView) binding.avatar;
      this.nameView = (CustomClickTextView) binding.nameText;
      this.statusView = (CustomClickTextView) binding.statusText;
      // The time text comes from the binding's autoMetadata view.
      this.timeView = (CustomClickTextView) binding.autoMetadata;
      this.noteView = (CustomClickTextView) binding.noteText;
      this.actionView = (CustomClickTextView) binding.actionText;
      // No click listeners are set here, unlike the library row holder; callers attach them to
      // these views.
      this.deleteView = (CustomClickTextView) binding.deleteText;
      this.editView = (CustomClickTextView) binding.editText;
   }
}
