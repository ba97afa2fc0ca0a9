/*
 * Assembles a typeface request cache taken from ActivityHost, a new CommentRepository, a
 * TypedDelegate and a KotlinFunction as fields. Fields and the init block run in declaration
 * order, so the dispatcher receives this only after every other field is set.
 */
package font

import app.misc.TypedDelegate
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import loader.TypefaceSource
import text.KotlinFunction

internal class AsyncFontLoader(
    val scope: TypefaceSource,
    fragment: BaseBindingFragment
) : AppPrefs {

    val typefaceRequestCache = ActivityHost.typefaceRequestCache
    val platformFontLoader = CommentRepository()

    init {
        // Sets up the loader's coroutine scope; the scope itself is not kept
        CoroutineScope(
            (CommentRepository.exceptionHandler + EmptyCoroutineContext)
                .plus(SupervisorJob(null))
        )
    }

    val requestQueue = TypedDelegate(8)
    val dispatcher = KotlinFunction(3, this)
}
