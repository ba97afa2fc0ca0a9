package effects

import android.view.Surface
import androidx.core.util.Consumer
import java.util.concurrent.Executor

/** An output a processor renders to; [getSurface] gives its surface, [close] ends it. */
class OutputSurface(private val surface: Surface) {
    private var closeListener: Pair<Executor, Consumer<Any?>>? = null

    fun getSurface(executor: Executor, onClose: Consumer<Any?>): Surface {
        closeListener = executor to onClose
        return surface
    }

    fun close() {
        val (executor, onClose) = closeListener ?: return
        closeListener = null
        executor.execute { onClose.accept(this) }
    }
}
