package types

import java.lang.reflect.Type

/** Gives the type of the values it stands for. */
interface TypeProvider {
    fun getType(): Type
}
