package app.login

/**
 * The reply to a sign-in check with the current user's email and password or PIN: the server's
 * result word, and whether the email form (rather than the PIN) was used.
 */
data class LoginResultModel(val result: String?, val isEmail: Boolean)
