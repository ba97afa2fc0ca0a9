package app.account

import androidx.lifecycle.viewModelScope
import au.com.dortelio.ui.setting.SettingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Takes the saved account [accountId] off this device's accounts (the settings' account list). */
fun SettingViewModel.removeAccount(accountId: String) {
    viewModelScope.launch(Dispatchers.IO) { accountDAO.deleteById(accountId) }
}
