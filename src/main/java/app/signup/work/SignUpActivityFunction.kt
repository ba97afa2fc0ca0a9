package app.signup.work

import au.com.dortelio.ui.evvelin.signup.SignUpActivity

class SignUpActivityFunction(
    private val activity: SignUpActivity,
    private val index: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        // Any index other than 0 or 1, including negative values, falls through to q().
        return when (index) {
            0 -> activity.j()
            1 -> activity.z()
            else -> activity.q()
        }
    }

}
