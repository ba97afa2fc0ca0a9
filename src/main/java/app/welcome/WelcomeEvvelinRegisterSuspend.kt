/*
 * Sends the user's address to the client's createAddress call, using the token from the repository
 * together with the user's name, address, suburb and postcode. The user type saved in preferences
 * decides which phone number is sent: an empty type or "parent" uses phone, and any other type
 * uses contactNo. The country is fixed to "Australia", and two other fields are sent as empty
 * strings.
 */
package app.welcome

import app.dortelio.helper.AppHelper
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.entity.FieldSelector
import au.com.dortelio.ui.evvelin.welcome.WelcomeEvvelinViewModel
import kotlinx.coroutines.CoroutineScope

class WelcomeEvvelinRegisterSuspend(
    val viewModel: WelcomeEvvelinViewModel,
    val user: UserModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.client
        val token = viewModel.repository.fetchData()
        val firstName = user.firstName
        val preferences = AppHelper.preferences
        var savedUserType: String = ""
        if (preferences != null) {
            val string = preferences.getString("pref_user_type", "")
            if (string != null) {
                savedUserType = string
            }
        }
        var phoneNumber: String
        if (savedUserType.length == 0 || savedUserType.equals("parent", true)) {
            phoneNumber = user.phone
        } else {
            phoneNumber = user.contactNo
        }
        // The success callback is WelcomeEvvelinResultCallback with index 0.
        var onSuccess = WelcomeEvvelinResultCallback(viewModel, 0)
        var onError = FieldSelector(2)

        repository.createAddress(
            token,
            firstName,
            user.surname,
            "",
            user.address,
            "",
            user.suburb,
            "Australia",
            user.postCode,
            phoneNumber,
            onSuccess,
            onError
        )
    }
}
