/*
 * Inflates the activity's view binding and, on first creation only, places either a PIN fragment
 * or a login fragment according to a stored preference.
 */
package au.com.dortelio.ui;

import android.content.SharedPreferences;
import android.os.Bundle;

import app.attendance2.PinFragment;
import app.login2.LoginFragment;
import app.dortelio.helper.AppHelper;
import databinding.ActivityAuthBinding;
import androidx.viewbinding.ViewBinding;

public final class AuthActivity extends Hilt_AuthActivity<ActivityAuthBinding> {

    @Override
    public final ActivityAuthBinding inflateBinding() {
        return ActivityAuthBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        // A non-null bundle means the activity is being recreated and Android restores the earlier
        // fragment, so replacing it again is skipped.
        if (savedInstanceState == null) {
            SharedPreferences prefs = AppHelper.prefs;
            // Missing shared preferences and an absent key both fall back to the login screen.
            boolean pinModeEnabled = prefs != null && prefs.getBoolean("pref_is_pin_mode_enabled", false);

            if (pinModeEnabled) {
                replaceFragment(new PinFragment(), false);
            } else {
                replaceFragment(new LoginFragment(), false);
            }
        }
    }
}
