/*
 * Rebuilds the navigation arguments user and isPublicMode from a Bundle. A missing key or a null
 * user fails with IllegalArgumentException before the data class is constructed.
 */
package app.mibeno

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import au.com.dortelio.domain.model.UserModel
import java.io.Serializable

data class MibeNoChildFragmentArgs(
    val user: UserModel,
    val isPublicMode: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MibeNoChildFragmentArgs {
            // The class loader is set before the user value is read, so the stored object can be
            // rebuilt with this module's classes.
            bundle.classLoader = MibeNoChildFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("user")) {
                throw IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue")
            }
            // Fails with UnsupportedOperationException if UserModel is neither Parcelable nor
            // Serializable, because a Bundle could not hold it.
            if (!Parcelable::class.java.isAssignableFrom(UserModel::class.java) &&
                !Serializable::class.java.isAssignableFrom(UserModel::class.java)
            ) {
                throw UnsupportedOperationException(UserModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            val user = bundle["user"] as UserModel?
                ?: throw IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("isPublicMode")) {
                throw IllegalArgumentException("Required argument \"isPublicMode\" is missing and does not have an android:defaultValue")
            }
            // isPublicMode is already known to be present, so a missing key never reaches
            // getBoolean's false fallback.
            return MibeNoChildFragmentArgs(user, bundle.getBoolean("isPublicMode"))
        }
    }
}
