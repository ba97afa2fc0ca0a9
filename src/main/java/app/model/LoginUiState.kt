package app.model

import au.com.dortelio.domain.model.UserModel

/**
 * One state of the login screen: loading, a result's message and payload, or the signed-in user.
 */
data class LoginUiState(
    val isLoading: Boolean = false,
    val message: String? = null,
    val payload: Any? = null,
    val user: UserModel? = null,
)
