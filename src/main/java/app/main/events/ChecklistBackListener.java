/*
 * Back-stack listener shared by two screens, with index choosing the behaviour. Index 0 casts the
 * activity to MainActivity and re-selects its active bottom button; any other index casts it to
 * ChecklistActivity and may reload the fragment in its container.
 */
package app.main.events;

import androidx.fragment.app.Fragment;

import au.com.dortelio.ui.base.BaseActivity;
import au.com.dortelio.ui.checklist.ChecklistActivity;
import au.com.dortelio.ui.main.MainActivity;

import androidx.fragment.app.FragmentManager;

import app.di.ViewIds;

import app.checklist.CheckListTypeFragment;

public final class ChecklistBackListener implements FragmentManager.OnBackStackChangedListener {
    public final BaseActivity activity;
    public final int index;

    /**
     * The index must match the activity type: 0 needs a MainActivity and anything else a
     * ChecklistActivity, or onBackStackChanged throws ClassCastException.
     */
    public ChecklistBackListener(BaseActivity baseActivity, int index) {
        this.index = index;
        activity = baseActivity;
    }

    @Override
    public final void onBackStackChanged() {
        BaseActivity activity = this.activity;
        switch (index) {
            case 0 -> {
                int i = MainActivity.ZERO;

                ((MainActivity) activity).selectActiveBottomButton();
            }
            default -> {
                int defaultFlags = ChecklistActivity.DEFAULT_FLAGS;

                ChecklistActivity checklistActivity = (ChecklistActivity) activity;

                // The fragment is looked up on each change, so it reflects what the container
                // holds after the push or pop.
                Fragment fragment = checklistActivity.getSupportFragmentManager().findFragmentById(ViewIds.activity_container);
                // Lists reload only when the container holds a CheckListTypeFragment and it is
                // visible.
                if (fragment instanceof CheckListTypeFragment checklistFragment) {
                    if (checklistFragment.isVisible()) {
                        checklistFragment.loadChecklists();
                    }
                }
            }
        }
    }
}
