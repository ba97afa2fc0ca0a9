package app.login2

import app.error.ApiError
import app.ui.emitState
import au.com.dortelio.ui.login.LoginViewModel

class LoginStateCollector(val model: LoginViewModel) {

    /**
     * Hands each error value, null included, to emitState with the model's state.
     */
    suspend fun collect(value: ApiError?) {
        emitState(model, model.state, value)
    }
}
