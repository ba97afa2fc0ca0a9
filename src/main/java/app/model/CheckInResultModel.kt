/*
 * Holds four check-in strings that are assigned after construction, and compares, hashes and
 * prints by all of them. Each of those three methods reads every field, so calling one before all
 * four are set throws UninitializedPropertyAccessException.
 */
package app.model

class CheckInResultModel {
    lateinit var result: String
    lateinit var message: String
    lateinit var userId: String
    lateinit var token: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckInResultModel) return false
        if (result != other.result) return false
        if (message != other.message) return false
        if (userId != other.userId) return false
        if (token != other.token) return false
        return true
    }

    override fun hashCode(): Int {
        // The local is not yet in scope inside its own initializer, so this reads the result
        // property.
        var result = result.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + token.hashCode()
        return result
    }

    override fun toString(): String {
        return "CheckInResultModel(result=$result, message=$message, userid=$userId, token=$token)"
    }
}
