/*
 * Runs a content-resolver query on uri for the _data and _ID columns, newest DATE_ADDED first, and
 * hands the cursor back through the shared cursorRef instead of a return value. Callers read
 * cursorRef.element after query(); it may be null, and whoever reads it must close it.
 */
package app.dortelio.helper

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.BaseColumns
import com.google.android.gms.internal.measurement.i4_2
import kotlin.jvm.internal.Ref

class MediaCursorQuery(
    private val cursorRef: Ref.ObjectRef<Cursor?>,
    private val context: i4_2,
    private val uri: Uri,
) {

    fun query() {
        cursorRef.element = (context.L as Context)
            .contentResolver
            .query(
                /* uri = */
                uri,

                /* projection = */
                arrayOf(
                    "_data",
                    BaseColumns._ID
                ),

                /* selection = */
                null,

                /* selectionArgs = */
                null,

                /* sortOrder = */
                "DATE_ADDED DESC"
            )
    }
}
