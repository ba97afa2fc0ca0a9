package app.api

import java.lang.reflect.Type

/** Adapts a call into the value its service method returns. */
interface ResponseAdapter {
    fun getType(): Type?
    fun adapt(call: BodyCall): Any
}
