package appset

import android.content.Context
import android.content.SharedPreferences

/** The app set ID of this app and when it was last used, kept in [context]'s preferences. */
class AppSetIdStore(@JvmField val context: Context) {
    companion object {
        /** The preferences the ID is kept in. */
        @JvmStatic
        fun getPreferences(context: Context): SharedPreferences =
            context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE)
    }
}
