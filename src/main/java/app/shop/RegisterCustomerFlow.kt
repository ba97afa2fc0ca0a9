package app.shop

import app.dortelio.helper.AppHelper
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.entity.FieldSelector
import au.com.dortelio.ui.evvelin.main.ShopViewModel

/**
 * Creates the shop address for the given user, using the phone number that fits the user type.
 */
internal class RegisterCustomerFlow(
    private val viewModel: ShopViewModel,
    private val user: UserModel
) {
    suspend fun run() {
        // The country is always "Australia", the fourth field is always empty, and the first
        // argument is the repository's stored value.
        viewModel.client.createAddress(
            viewModel.productRepository.fetchData(),
            user.firstName,
            user.surname,
            "",
            user.address,
            "",
            user.suburb,
            "Australia",
            user.postCode,
            user.run {
                // A missing or empty user type, or "parent" in any letter case, selects the
                // parent's mobile; every other type selects the staff contact number.
                val userType = AppHelper.prefs?.getString("pref_user_type", "").orEmpty()
                if (userType.isEmpty() || userType.equals("parent", true)) phone else contactNo
            },
            ShopGraphCallback(viewModel, 0),
            FieldSelector(2)
        )
    }
}
