package app.login2

import app.error.ApiError
import app.ui.emitState
import au.com.dortelio.ui.login.LoginViewModel

class LoginStateCollector(val model: LoginViewModel) : suspend (ApiError) -> Unit {

    /**
     * Hands each error value to emitState with the model's state.
     */
    override suspend fun invoke(value: ApiError) {
        emitState(model, model.state, value)
    }
}
