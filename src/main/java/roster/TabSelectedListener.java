/*
 * Reacts to tab selection by kind: kind 0 asks RosterActivity to highlight the tab, kind 1 moves a
 * ViewPager to the tab's position, and any other kind moves a ViewPager2 there with a smooth
 * scroll. Reselecting a tab repeats the highlight only for kind 0, and unselecting does nothing.
 */
package roster;

import android.view.KeyEvent;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import au.com.dortelio.ui.roster.RosterActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayout.Tab;

public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
   public final int kind;
   /**
    * Typed as KeyEvent.Callback because activities and both pager types implement it; each branch
    * casts it to the type its kind needs.
    */
   public final KeyEvent.Callback target;

   @Override
   public final void onTabSelected(Tab tab) {
      switch (this.kind) {
         case 0:
            RosterActivity rosterActivity = (RosterActivity) this.target;
            rosterActivity.highlightWeekendTab(tab);
            break;
         case 1:
            int position = tab.getPosition();
            ViewPager vp = (ViewPager) this.target;
            vp.setCurrentItem(position);
            break;
         default:
            position = tab.getPosition();
            ViewPager2 vp2 = (ViewPager2) this.target;
            vp2.setCurrentItem(position, true);
      }

   }

   @Override
   public final void onTabReselected(Tab tab) {
      switch (this.kind) {
         case 0:
            RosterActivity rosterActivity = (RosterActivity) this.target;
            rosterActivity.highlightWeekendTab(tab);
            break;
         default:
      }

   }

   @Override
   public final void onTabUnselected(Tab tab) {
   }

   private final void onTabCleared(Tab tab) {
   }

   public TabSelectedListener(KeyEvent.Callback target, int kind) {
      this.kind = kind;
      this.target = target;
   }
}
