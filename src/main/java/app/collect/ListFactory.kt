/*
 * Static factory for Guava ImmutableList builders with elements typed Any, callable from Java.
 */
package app.collect

import com.google.common.collect.ImmutableList

/** Builds immutable lists. */
object ListFactory {
    @JvmStatic
    fun builder(): ImmutableList.Builder<Any> = ImmutableList.builder()
}
