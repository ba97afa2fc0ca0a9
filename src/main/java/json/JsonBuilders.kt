package json

import app.navigation.ImageJsonHelper
import com.google.gson.JsonObject

/**
 * JSON request-body builders, as MultiTargetHandler's submit calls name them (the same shapes as
 * app.navigation.ImageJsonHelper).
 */
object JsonBuilders {

    /** A new object holding the two pairs. */
    @JvmStatic
    fun objectOf(key1: String, value1: Any?, key2: String, value2: Any?): JsonObject =
        ImageJsonHelper.createJson(key1, value1, key2, value2)

    /** Adds the two pairs to obj and answers a new empty object to nest it in. */
    @JvmStatic
    fun extend(obj: JsonObject, key1: String, value1: Any?, key2: String, value2: Any?): JsonObject =
        ImageJsonHelper.addFields(obj, key1, value1, key2, value2)
}
