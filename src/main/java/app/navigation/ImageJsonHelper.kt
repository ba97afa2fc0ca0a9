package app.navigation

import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * Builds the JSON request bodies the data layer sends. Three shapes, under the names the callers
 * use: two key/value pairs in a new object (createJson and its like); two pairs added to an
 * object, answering a new empty object to nest it in (addFields and its like); one pair added to
 * an object, answering a new object holding the child under the wrapper key (addAndWrap and its
 * like, as {"wrapKey": child}).
 */
object ImageJsonHelper {

    /** Adds the value as the JSON type it has (text, number, boolean, JSON, or null). */
    private fun JsonObject.put(key: String, value: Any?) {
        when (value) {
            null -> add(key, null)
            is JsonElement -> add(key, value)
            is Number -> addProperty(key, value)
            is Boolean -> addProperty(key, value)
            is Char -> addProperty(key, value)
            else -> addProperty(key, value.toString())
        }
    }

    // region Two pairs in a new object

    @JvmStatic
    fun createJson(key1: String, value1: Any?, key2: String, value2: Any?): JsonObject =
        JsonObject().apply { put(key1, value1); put(key2, value2) }

    @JvmStatic
    fun jsonOf(key1: String, value1: Any?, key2: String, value2: Any?): JsonObject = createJson(key1, value1, key2, value2)

    @JvmStatic
    fun jsonObjectOf(key1: String, value1: Any?, key2: String, value2: Any?): JsonObject = createJson(key1, value1, key2, value2)

    @JvmStatic
    fun buildJsonObject(key1: String, value1: Any?, key2: String, value2: Any?): JsonObject = createJson(key1, value1, key2, value2)

    @JvmStatic
    fun newJson(key1: String, value1: Any?, key2: String, value2: Any?): JsonObject = createJson(key1, value1, key2, value2)

    // endregion

    // region Two pairs added to an object; a new empty object answered

    @JvmStatic
    fun addFields(json: JsonObject, key1: String, value1: Any?, key2: String, value2: Any?): JsonObject {
        json.put(key1, value1)
        json.put(key2, value2)
        return JsonObject()
    }

    @JvmStatic
    fun withPairs(json: JsonObject, key1: String, value1: Any?, key2: String, value2: Any?): JsonObject =
        addFields(json, key1, value1, key2, value2)

    @JvmStatic
    fun withField(json: JsonObject, key1: String, value1: Any?, key2: String, value2: Any?): JsonObject =
        addFields(json, key1, value1, key2, value2)

    @JvmStatic
    fun addVote(json: JsonObject, key1: String, value1: Any?, key2: String, value2: Any?): JsonObject =
        addFields(json, key1, value1, key2, value2)

    @JvmStatic
    fun withProperties(json: JsonObject, key1: String, value1: Any?, key2: String, value2: Any?): JsonObject =
        addFields(json, key1, value1, key2, value2)

    // endregion

    // region One pair added to an object; the child answered under a wrapper key

    @JvmStatic
    fun addAndWrap(json: JsonObject, key: String, value: Any?, wrapKey: String, child: JsonObject): JsonObject {
        json.put(key, value)
        return JsonObject().apply { add(wrapKey, child) }
    }

    @JvmStatic
    fun withField(json: JsonObject, key: String, value: Any?, wrapKey: String, child: JsonObject): JsonObject =
        addAndWrap(json, key, value, wrapKey, child)

    @JvmStatic
    fun addNested(json: JsonObject, key: String, value: Any?, wrapKey: String, child: JsonObject): JsonObject =
        addAndWrap(json, key, value, wrapKey, child)

    @JvmStatic
    fun addField(json: JsonObject, key: String, value: Any?, wrapKey: String, child: JsonObject): JsonObject =
        addAndWrap(json, key, value, wrapKey, child)

    @JvmStatic
    fun addCentre(json: JsonObject, key: String, value: Any?, wrapKey: String, child: JsonObject): JsonObject =
        addAndWrap(json, key, value, wrapKey, child)

    @JvmStatic
    fun addChild(json: JsonObject, key: String, value: Any?, wrapKey: String, child: JsonObject): JsonObject =
        addAndWrap(json, key, value, wrapKey, child)

    @JvmStatic
    fun addImageField(json: JsonObject, key: String, value: Any?, wrapKey: String, child: JsonObject): JsonObject =
        addAndWrap(json, key, value, wrapKey, child)

    @JvmStatic
    fun addProperties(json: JsonObject, key: String, value: Any?, wrapKey: String, child: JsonObject): JsonObject =
        addAndWrap(json, key, value, wrapKey, child)

    @JvmStatic
    fun addRelationship(json: JsonObject, key: String, value: Any?, wrapKey: String, child: JsonObject): JsonObject =
        addAndWrap(json, key, value, wrapKey, child)

    @JvmStatic
    fun buildRequest(json: JsonObject, key: String, value: Any?, wrapKey: String, child: JsonObject): JsonObject =
        addAndWrap(json, key, value, wrapKey, child)

    @JvmStatic
    fun putAndWrap(json: JsonObject, key: String, value: Any?, wrapKey: String, child: JsonObject): JsonObject =
        addAndWrap(json, key, value, wrapKey, child)

    @JvmStatic
    fun withProperty(json: JsonObject, key: String, value: Any?, wrapKey: String, child: JsonObject): JsonObject =
        addAndWrap(json, key, value, wrapKey, child)

    @JvmStatic
    fun withChild(json: JsonObject, key: String, value: Any?, wrapKey: String, child: JsonObject): JsonObject =
        addAndWrap(json, key, value, wrapKey, child)

    @JvmStatic
    fun withUsername(json: JsonObject, key: String, value: Any?, wrapKey: String, child: JsonObject): JsonObject =
        addAndWrap(json, key, value, wrapKey, child)

    @JvmStatic
    fun wrapWithProperty(json: JsonObject, key: String, value: Any?, wrapKey: String, child: JsonObject): JsonObject =
        addAndWrap(json, key, value, wrapKey, child)

    @JvmStatic
    fun addItemFields(params: JsonObject, jsonKey: String, filePath: Any?, fieldName: String, options: JsonObject): JsonObject =
        addAndWrap(params, jsonKey, filePath, fieldName, options)

    // endregion
}
