package platform

import android.content.Context

/** Resource lookups by name. */
object ResourceUtils {
    /** The id of resource [name] of [type] in the app's package, or 0 when there is none. */
    @JvmStatic
    fun getResourceId(context: Context, name: String, type: String): Int {
        val resources = context.resources ?: return 0
        var id = resources.getIdentifier(name, type, context.packageName)
        if (id == 0) id = resources.getIdentifier(name, type, context.applicationInfo.packageName)
        return id
    }
}
