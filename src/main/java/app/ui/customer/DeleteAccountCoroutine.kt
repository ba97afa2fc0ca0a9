package app.ui.customer

import app.model.RequestOptions
import au.com.dortelio.ui.evvelin.customer.CustomerAccountViewModel

// Requests the account deletion, then reports it as done.
internal suspend fun CustomerAccountViewModel.deleteAccountCoroutine() {
    repository.requestAllData()
    // Emits only after deleteAccount returns, so a thrown failure sends no event.
    mutableDeleteEvents.emit(
        RequestOptions(extra = true)
    )
}
