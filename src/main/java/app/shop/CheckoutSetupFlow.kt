/*
 * Reads the user's first name, surname, email and password from AppUtils and passes them to the
 * client's createCustomer call, returning early when fetchData is non-empty; both result handlers
 * get the same email and password and differ only in their last argument.
 */
package app.shop

import app.dortelio.helper.AppUtils
import au.com.dortelio.ui.evvelin.main.ShopViewModel

/**
 * Creates the shop customer when the repository holds no stored value yet.
 */
internal class CheckoutSetupFlow(private val viewModel: ShopViewModel) {
    suspend fun run() {
        if (viewModel.productRepository.fetchData().isNotEmpty()) return

        val firstName = AppUtils.getFirstName()
        val lastName = AppUtils.getSurname()
        val email = AppUtils.getEmail()
        val pass = AppUtils.getPassword()

        viewModel.client.createCustomer(
            firstName,
            lastName,
            email,
            pass,
            ShopGraphResultHandler(viewModel, email, pass, 0),
            ShopGraphResultHandler(viewModel, email, pass, 1)
        )
    }
}
