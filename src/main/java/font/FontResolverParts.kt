package font

import androidx.collection.LruCache
import kotlinx.coroutines.CoroutineExceptionHandler

/*
 * The pieces the font loader (AsyncFontLoader) is built from: the text library keeps its own
 * ones internal.
 */

/** Resolves a font family, weight and style to a typeface. */
interface AppPrefs

/** Adjusts a font request (weight, style) before it is resolved. */
interface BaseBindingFragment

/** The caches shared by every font loader of the process. */
object ActivityHost {
    /** Typefaces resolved so far, by their request (the 16 most recent). */
    val typefaceRequestCache = LruCache<Any, Any>(16)
}

/** Loads the fonts of a font list, some of them asynchronously. */
class CommentRepository {
    companion object {
        /** Drops the failures of asynchronous font loads: the fallback typeface stays in use. */
        val exceptionHandler = CoroutineExceptionHandler { _, _ -> }
    }
}
