/*
 * Holds the single label view of a list row whose root must be a LinearLayout, read once from the
 * row binding.
 */
package roster;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CustomTextView;

import app.util.LabelItemBinding;

public final class TextViewHolder extends RecyclerView.ViewHolder {
   public final CustomTextView labelText;

   public TextViewHolder(LabelItemBinding itemBinding) {
      super(((LinearLayout) itemBinding.root));
      this.labelText = (CustomTextView) itemBinding.labelText;
   }
}
