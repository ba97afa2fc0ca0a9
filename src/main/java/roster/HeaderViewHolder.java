/*
 * Holds a daily-detail header row's layout and title views, read from its binding; the binding's
 * nameText serves as the header layout and avatarView as the title text.
 */
package roster;

import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CustomTextView;

import app.binding2.DailyDetailChildBinding;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
   public final LinearLayout headerLayout;
   public final CustomTextView titleView;

   public HeaderViewHolder(DailyDetailChildBinding binding) {
      super(((ConstraintLayout) binding.root));
      this.headerLayout = (LinearLayout) binding.nameText;
      this.titleView = (CustomTextView) binding.avatarView;
   }
}
