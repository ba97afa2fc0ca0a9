/*
 * Checks the reset-password form as a signed-in parent. The form first refuses a password without
 * a digit or symbol and stays open. It then accepts "newpass1!", closes, and toasts success.
 * Finally, after the session is dropped, it signs in again with the new password. The two attempts
 * must run in this order, because the first one must change nothing.
 */
package au.com.dortelio.ui.resetpassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.binding2.ActivityResetPasswordBinding;
import app.di.StringResources;
import app.dortelio.helper.AppHelper;
import testing.AppRun;

/** Settings' "reset password" (SettingClickListener 14): a new password, format-checked, replaces the old one. */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordActivityTest {

    @Test
    public void newPasswordIsCheckedThenUsedForSignIn() {
        AppRun.parent();
        // The "intent_is_reset_password" extra is set to true, as Settings sends it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResetPasswordActivity.class)
                .putExtra("intent_is_reset_password", true);
        ResetPasswordActivity screen = AppRun.launch(ResetPasswordActivity.class, intent);
        ActivityResetPasswordBinding binding = (ActivityResetPasswordBinding) screen.getBinding();

        // No digit or symbol: refused before anything is sent.
        binding.resetEdtPassword.getInputView().setText("password");
        binding.resetEdtPasswordCfm.getInputView().setText("password");
        binding.clickText.performClick();
        // The screen gets a second to react before the toast is read.
        AppRun.idle(1_000);
        assertEquals(screen.getString(StringResources.password_wrong_format), ShadowToast.getTextOfLatestToast());
        // A refused password leaves the form open for another try.
        assertFalse(screen.isFinishing());

        // This password has both a digit and a symbol, so it passes the format check.
        binding.resetEdtPassword.getInputView().setText("newpass1!");
        binding.resetEdtPasswordCfm.getInputView().setText("newpass1!");
        binding.clickText.performClick();
        // The screen finishing is the sign that the update went through; the test waits up to 10
        // seconds for it.
        AppRun.waitFor("the update", screen::isFinishing, 10_000);
        assertEquals(screen.getString(StringResources.msg_update_password_success), ShadowToast.getTextOfLatestToast());

        // Signed out (as Settings' log-out does), the new password signs in.
        AppHelper.INSTANCE.setUserSession(null);
        // Signing in with the new password is the last step; no assertion follows it.
        AppRun.signIn("carla@parents.example", "newpass1!");
    }
}
