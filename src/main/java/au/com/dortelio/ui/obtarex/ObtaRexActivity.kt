/*
 * Runs the staff time sheet screen and its toolbar. The right toolbar button flips the shared
 * sortMode between 0 and 1, swaps its icon to match, and sends a local broadcast that
 * ObtaRexFragment listens for to re-sort its list. Because sortMode lives in the companion object,
 * it outlasts this activity instance, and bindToolbarClicks restores the matching icon when the
 * toolbar is bound again.
 */
package au.com.dortelio.ui.obtarex

import android.content.Intent
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageButton
import androidx.lifecycle.z0_2
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import au.com.dortelio.ui.view.CustomTextView
import app.binding2.TabPagerBinding2 as TabPagerBinding
import branotor.ResultObserver
import app.di.DrawableRes
import app.di.StringResources
import runnable.PostRunnable

class ObtaRexActivity : Hilt_ObtaRexActivity<TabPagerBinding>() {
    override fun inflateBinding(): TabPagerBinding {
        return TabPagerBinding.inflate(layoutInflater)
    }

    companion object {
        // Shared sort mode, read by ObtaRexFragment when it re-sorts its list
        var sortMode: Int = 0
    }

    /**
     * viewModels() creates the activity-scoped ObtaRexViewModel on first access of value; the
     * fragment's own viewModels() call is scoped to the fragment, so it gets a separate instance.
     */
    val viewModelLazy = viewModels<ObtaRexViewModel>()

    override fun initObservers() {
        z0_2.a(viewModelLazy.value.staffState).e(this, ResultObserver(16, this))
    }

    override fun navigateToLoginScreen() {
        // Any value other than 1, including the initial 0, moves to 1 (alphabet icon); 1 moves
        // back to 0 (numeric icon).
        if (sortMode == 1) {
            sortMode = 0
            (getToolbarBinding().rightButton as AppCompatImageButton).setImageResource(DrawableRes.ic_action_sort_num)
        } else {
            sortMode = 1
            (getToolbarBinding().rightButton as AppCompatImageButton).setImageResource(DrawableRes.ic_action_sort_alphabet)
        }
        // Tells the time sheet list to re-sort itself
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("intent_staff_time_sheet_sort"))
    }

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        (getToolbarBinding().titleView as CustomTextView).setText(StringResources.staff_time_sheets)
        (getToolbarBinding().leftButton as AppCompatImageButton).setImageResource(DrawableRes.ic_action_back)
        // Reads the static sortMode, so a recreated activity still shows the icon for the mode
        // chosen earlier, for example the alphabet icon when sortMode is 1.
        if (sortMode == 1) (getToolbarBinding().rightButton as AppCompatImageButton).setImageResource(DrawableRes.ic_action_sort_alphabet) else (getToolbarBinding().rightButton as AppCompatImageButton).setImageResource(
            DrawableRes.ic_action_sort_num
        )
    }

    /**
     * Posting to the root layout defers the runnable until the current initialisation pass has
     * finished on the UI thread.
     */
    override fun initViews() {
        (binding as TabPagerBinding).rootLayout.post(PostRunnable(29, this))
    }
}
