/*
 * Navigation directions that carry a user to the action_parent_sign_child destination, always
 * marked as public mode. The bundle is rebuilt each time arguments is read, and equality and
 * hashing depend only on the user.
 */
package app.publicmode

import android.os.Bundle
import android.os.Parcelable
import au.com.dortelio.domain.model.UserModel
import androidx.navigation.NavDirections
import app.di.ViewIds
import java.io.Serializable

class MibeNoChildArgs(
    val user: UserModel
) : NavDirections {
    override val actionId: Int = ViewIds.action_parent_sign_child
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The user is stored as Parcelable when its class allows it, and otherwise as
            // Serializable. A class that is neither makes every read of arguments throw.
            if (Parcelable::class.java.isAssignableFrom(UserModel::class.java)) {
                result.putParcelable("user", this.user as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(UserModel::class.java)) {
                result.putSerializable("user", this.user as Serializable)
            } else {
                throw UnsupportedOperationException(UserModel::class.java.name +
                        " must implement Parcelable or Serializable or must" +
                        " be an Enum."
                )
            }
            result.putBoolean("isPublicMode", true)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MibeNoChildArgs) return false
        return user == other.user
    }

    override fun hashCode(): Int {
        var result = user.hashCode()
        // The constant flag term keeps the hash consistent with equals, which compares only user.
        result = 31 * result + true.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionMibeNoChild(user=$user, isPublicMode=true)"
    }
}
