package futures

import androidx.concurrent.futures.AbstractResolvableFuture

/** A future completed from outside with a value or an error. */
open class BaseFuture : AbstractResolvableFuture<Any?>() {
    public override fun set(value: Any?): Boolean = super.set(value)

    public override fun setException(throwable: Throwable): Boolean = super.setException(throwable)
}
