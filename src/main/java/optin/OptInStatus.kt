package optin

import org.json.JSONObject

/**
 * Used to represent opt-in status with its id and token
 */
class OptInStatus(
    val id: String,

    val token: String,

    /*
    * Opt-in status
    * */
    val optedIn: Boolean
) {
    /**
     * Flat object keyed id, token and optedIn; optedIn stays a JSON boolean.
     */
    fun toJSONObject(): JSONObject =
        JSONObject()
            .put("id", id)
            .put("token", token)
            .put("optedIn", optedIn)
}
