package boundary

import java.lang.reflect.InvocationHandler
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil

/** Turns the WebView provider's invocation handlers into boundary interfaces. */
object BoundaryReflection {
    @JvmStatic
    fun <T> castTo(type: Class<T>, handler: Any?): T? =
        BoundaryInterfaceReflectionUtil.castToSuppLibClass(type, handler as InvocationHandler?)
}
