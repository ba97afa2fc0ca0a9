/*
 * First emits a message with enabled set. Then, only if the repository returns an empty string, it
 * creates a customer through the client with the name, email and password from AppUtils. The
 * results go to two WelcomeEvvelinCallback instances that share the email and password: index 0
 * for success and 1 for error.
 */
package app.welcome

import app.model.RequestOptions
import app.dortelio.helper.AppUtils
import au.com.dortelio.ui.evvelin.welcome.WelcomeEvvelinViewModel
import kotlinx.coroutines.CoroutineScope

class WelcomeEvvelinSetupSuspend(
    val viewModel: WelcomeEvvelinViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        var f1 = viewModel._messages
        f1.emit(
            RequestOptions(
                enabled = true
            )
        )
        // The same call supplies the token used by createAddress; a non-empty value skips customer
        // creation.
        val fetchData = viewModel.repository.fetchData()

        if (fetchData.length > 0) {
            return
        }
        var firstName = AppUtils.getFirstName()
        var lastName = AppUtils.getSurname()
        var email = AppUtils.getEmail()
        var password = AppUtils.getPassword()
        var onSuccess = WelcomeEvvelinCallback(viewModel, email, password, 0)
        var onError = WelcomeEvvelinCallback(viewModel, email, password, 1)

        viewModel.client.createCustomer(firstName, lastName, email, password, onSuccess, onError)
    }
}
