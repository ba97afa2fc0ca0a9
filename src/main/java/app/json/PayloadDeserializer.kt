/*
 * Reads one of two payload shapes, chosen by the constructor id. With id 0 the element must be a
 * JSON object, and each of its top-level members is wrapped and returned in a read-only map keyed
 * by member name. With any other id, Gson binds the element to ChildDetailV2Entity, and the raw
 * "bottle" member is then read again by hand because its shape varies.
 */
package app.json

import au.com.dortelio.entity.ChildDetailV2Entity
import au.com.dortelio.entity.ReportEntity
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import app.report.ReportEntityDeserializer
import app.report.ReportEntityListTokenA as ReportEntityListToken
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.HashMap

/**
 * When [id] is 0, reads a JWT payload into a map of claims.
 * Otherwise reads a [ChildDetailV2Entity], where the daily "bottle" value may be a string or an array.
 */
class PayloadDeserializer(val id: Int) : JsonDeserializer<Any?> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Any?{
        if (id == 0) {
            // A JSON null or a non-object element, such as an array or a string, is rejected with
            // an ApiException carrying code 0 before any claim is read.
            if (json.isJsonNull || !json.isJsonObject) {
                throw ApiException(
                        "The token's payload had an invalid JSON format.", 0)
            }

            val jsonObject = json.asJsonObject

            val issuer = if (jsonObject.has("iss")) jsonObject["iss"].asString else null
            val subject = if (jsonObject.has("sub")) jsonObject["sub"].asString else null
            val expiresAt = parseEpochDate(jsonObject, "exp")
            val notBefore = parseEpochDate(jsonObject, "nbf")
            val issuedAt = parseEpochDate(jsonObject, "iat")
            val tokenId = if (jsonObject.has("jti")) jsonObject["jti"].asString else null
            val audience: MutableList<String>
            // aud may be one string or an array of strings: a string becomes a one-element list,
            // and a missing claim gives an empty list.
            audience = if (jsonObject.has("aud")) {
                val aud = jsonObject["aud"]
                if (aud.isJsonArray) {
                    val arr = aud.asJsonArray
                    val size = arr.size()
                    val values: MutableList<String> = ArrayList(size)
                    for (i in 0 until size) {
                        values.add(arr[i].asString)
                    }
                    values
                } else {
                    Collections.singletonList(aud.asString)
                }
            } else {
                Collections.emptyList()
            }

            val map = HashMap<String, JsonWrapper>()
            val entry = jsonObject.entrySet()
            for (e in entry) {
                map[e.key] = JsonWrapper(e.value)
            }
            return ReadOnlyMap(map)
        }

        // A plain Gson first binds the whole element to the requested type; the bottle member is
        // then handled again below.
        val childDetailV2: ChildDetailV2Entity = Gson().fromJson(json, typeOfT)
        // Expects json to be an object whose dailyinformation member is itself an object; the
        // bottle handling only runs when that object has a bottle member.
        if (json.asJsonObject["dailyinformation"].asJsonObject.has("bottle") ) {
            val dailyInformation=childDetailV2.dailyInformation
            // Nothing is set when Gson left dailyInformation null.
            dailyInformation?.let {
                if (json.asJsonObject["dailyinformation"].asJsonObject["bottle"].isJsonArray) {
                    // handle when bottle is an array
                    val gsonBuilder = GsonBuilder()
                    // An array is bound as a list of ReportEntity, with each element passed
                    // through ReportEntityDeserializer and the list type taken from the token.
                    gsonBuilder.registerTypeAdapter(ReportEntity::class.java, ReportEntityDeserializer());
                    val customGson = gsonBuilder.create()
                    it?.bottles=customGson.fromJson(json.asJsonObject["dailyinformation"].asJsonObject["bottle"], ReportEntityListToken().type)
                }else{
                    // handle when bottle is a string
                    it.setBottle(json.asJsonObject["dailyinformation"].asJsonObject["bottle"].asString)
                }
            }

            childDetailV2.dailyInformation = dailyInformation
        }
        return childDetailV2
    }
    companion object{
        @JvmStatic
        fun parseEpochDate(jwt: JsonObject, claim: String): Date? {
            if (!jwt.has(claim)) {
                return null
            }
            // The claim is read as whole seconds and scaled to milliseconds for Date, so 1500
            // becomes 1,500,000 ms, 25 minutes after the epoch.
            val seconds = jwt[claim].asLong
            val ms = seconds * 1000
            return Date(ms)
        }
    }
}
