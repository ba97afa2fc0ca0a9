package app.login

import au.com.dortelio.ui.evvelin.login.LoginActivity

class LoginAccessor(val activity: LoginActivity, val index: Int) : () -> Any? {
    /**
     * Index 0 calls j, 1 calls z, any other calls q.
     */
    override fun invoke(): Any? {
        return when (index) {
            0 -> activity.j()
            1 -> activity.z()
            else -> activity.q()
        }
    }
}
