package optin

import org.json.JSONObject

/**
 * Used to represent opt-in status change event
 */
class OptInChange(
    /**
     * Previous opt-in status
     */
    val previous: OptInStatus,

    /**
     * New opt-in status
     */
    val current: OptInStatus
) {
    /**
     * Both statuses are nested in their own toJSONObject form under "previous" and "current".
     */
    fun toJSONObject(): JSONObject =
        JSONObject()
            .put("previous", previous.toJSONObject())
            .put("current", current.toJSONObject())
}
