package com.google.android.gms.internal.ads

import android.view.LayoutInflater
import android.view.View
import app.di.LayoutRes
import app.di.ViewIds
import androidx.viewbinding.ViewBindings
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.ClientAuthentication
import net.openid.appauth.TokenResponse

/**
 * One class for several roles, picked by the constructor: the rows and dialogs that are bound by
 * hand (their views in [L] .. [F0], the kind in [kind]), the allergy dialog ([g]), and the
 * sign-in state of the OAuth flow (an AppAuth [AuthState]; [L] then holds its service
 * configuration and [M] its last authorization response).
 */
class uf_2 {
    @JvmField val kind: Int
    @JvmField var L: Any? = null
    @JvmField var M: Any? = null
    @JvmField var X: Any? = null
    @JvmField var Y: Any? = null
    @JvmField var Z: Any? = null
    @JvmField var C0: Any? = null
    @JvmField var D0: Any? = null
    @JvmField var E0: Any? = null
    @JvmField var F0: Any? = null
    private var state: AuthState? = null

    // The child filter popup (kind 12, dialog_tag_child_filter) under the names its click handler reads.
    val roomChips: Any? get() = M
    val tagChips: Any? get() = X
    val applyButton: Any? get() = Y
    val checkFri: Any? get() = Z
    val checkMon: Any? get() = C0
    val checkThu: Any? get() = D0
    val checkTue: Any? get() = E0
    val checkWed: Any? get() = F0

    constructor(L: Any?, M: Any?, X: Any?, Y: Any?, Z: Any?, C0: Any?, D0: Any?, E0: Any?, F0: Any?, kind: Int) {
        this.kind = kind
        this.L = L
        this.M = M
        this.X = X
        this.Y = Y
        this.Z = Z
        this.C0 = C0
        this.D0 = D0
        this.E0 = E0
        this.F0 = F0
    }

    /** The sign-in state after an authorization [response] or [error]. */
    constructor(response: AuthorizationResponse?, error: AuthorizationException?) : this(AuthState(response, error))

    private constructor(state: AuthState) {
        this.kind = -1
        this.state = state
        mirror()
    }

    private fun mirror() {
        L = state!!.authorizationServiceConfiguration
        M = state!!.lastAuthorizationResponse
    }

    /** Whether the user is signed in (has a valid token, no error). */
    fun h(): Boolean = state!!.isAuthorized

    /** The ID token (a JWT) of the last token response. */
    fun b(): String? = state!!.idToken

    /** The state as JSON, to be kept in preferences. */
    fun j(): String = state!!.jsonSerializeString()

    /** Runs [action] with fresh tokens, refreshing them through [service] first when needed. */
    fun l(service: AuthorizationService, clientAuthentication: ClientAuthentication, action: AuthState.AuthStateAction) {
        state!!.performActionWithFreshTokens(service, clientAuthentication, action)
    }

    /** Takes in the result of a token request. */
    fun m(response: TokenResponse?, error: AuthorizationException?) {
        state!!.update(response, error)
        mirror()
    }

    companion object {
        /** The sign-in state stored as [json] by [j]. */
        @JvmStatic
        fun i(json: String): uf_2 = uf_2(AuthState.jsonDeserialize(json))

        /** Inflates and binds the allergy and dietary notes dialog. */
        @JvmStatic
        fun g(inflater: LayoutInflater): uf_2 {
            val root = inflater.inflate(LayoutRes.dialog_allergies, null, false)
            return uf_2(
                root,
                required(ViewIds.cbx_allergies, root),
                required(ViewIds.cbx_dietary_restrictions, root),
                required(ViewIds.dialog_allergies_btn_ok, root),
                required(ViewIds.dialog_title, root),
                required(ViewIds.txt_allergies, root),
                required(ViewIds.txt_medical, root),
                required(ViewIds.txt_title_allergies, root),
                required(ViewIds.txt_title_medical, root),
                0,
            )
        }

        private fun required(id: Int, root: View): View =
            ViewBindings.findChildViewById(root, id) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }
}
