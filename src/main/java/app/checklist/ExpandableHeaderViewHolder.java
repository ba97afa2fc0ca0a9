/*
 * Header row for an expandable list. Its text view shows an expand-less or expand-more arrow on
 * its right edge, picked from the inherited isExpanded flag.
 */
package app.checklist;

import android.view.View;

import au.com.dortelio.ui.view.CustomTextView;
import app.di.DrawableRes;
import app.expandable.ExpandableViewHolder;

public final class ExpandableHeaderViewHolder extends ExpandableViewHolder {

  public CustomTextView headerText;

  /**
   * headerText starts null, and setExpanded dereferences it, so assign it before that is called.
   */
  public ExpandableHeaderViewHolder(View view) {
    super(view);
  }

  @Override
  public final void setExpanded(boolean expanded) {
    // The arrow follows the holder's stored expansion state, not the argument
    headerText.setCompoundDrawablesWithIntrinsicBounds(
        0, 0, isExpanded ? DrawableRes.ic_expand_less : DrawableRes.ic_expand_more, 0
    );
  }
}
