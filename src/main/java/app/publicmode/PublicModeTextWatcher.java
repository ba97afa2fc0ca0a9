/*
 * Watches text fields on the public-mode home screen in one of two modes fixed at construction.
 * Only afterTextChanged acts; the other two callbacks return at once for every kind. Kind 0
 * enables the screen's click text once the input is longer than three characters. Any other kind
 * cancels the fragment's stored job and starts a new coroutine in the fragment's lifecycle scope,
 * so only the coroutine from the latest edit keeps running.
 */
package app.publicmode;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.LifecycleOwnerKt;

import app.binding2.ClickEditLayout;

import au.com.dortelio.ui.publicmode.PublicModeHomeFragment;
import au.com.dortelio.ui.view.CustomClickTextView;

import coroutines.CoroutineLauncher;

import kotlinx.coroutines.Job;

public final class PublicModeTextWatcher
        implements TextWatcher {

    /**
     * 0 picks the length check and any other value picks the job restart.
     */
    public final int kind;

    public final PublicModeHomeFragment fragment;

    public PublicModeTextWatcher(PublicModeHomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    private final void notifyEditA(int start, int before, int count, CharSequence input) {
    }

    private final void notifyEditB(int start, int before, int count, CharSequence input) {
    }

    private final void notifyEditC(int start, int before, int count, CharSequence input) {
    }

    private final void notifyEditD(int start, int before, int count, CharSequence input) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

        // Both branches return, so nothing happens before the text changes.
        switch (this.kind) {

            case 0: {
                return;
            }

            default: {
                return;
            }
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

        // Both branches return; all the work waits for afterTextChanged.
        switch (this.kind) {

            case 0: {
                return;
            }

            default: {
                return;
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {

        switch (this.kind) {

            case 0: {
                PublicModeHomeFragment homeFragment = this.fragment;

                ClickEditLayout binding =
                        PublicModeHomeFragment.getBinding(homeFragment);

                // At least four characters are needed: "1234" enables the view, "123" disables it,
                // and null counts as disabled.
                boolean enabled =
                        editable != null && editable.length() > 3;

                CustomClickTextView clickText =
                        binding.clickText;

                clickText.setEnabled(enabled);

                return;
            }

            default: {
                PublicModeHomeFragment homeFragment = this.fragment;

                // The job is null before the first edit, so the cancel is skipped; after that each
                // edit cancels the coroutine from the edit before.
                Job job = homeFragment.getEnsurePinJob();
                if (job != null) {
                    job.cancel(null);
                }

                // The new job is stored so the next edit can cancel it, and lifecycleScope cancels
                // it when the fragment's lifecycle is destroyed.
                homeFragment.setEnsurePinJob(CoroutineLauncher.launch(
                        LifecycleOwnerKt.getLifecycleScope(homeFragment),
                        null,
                        null,
                        new DismissDialogCoroutine(homeFragment, null),
                        3
                ));

                return;
            }
        }
    }
}
