package app.api

import java.lang.reflect.Type
import retrofit2.Call

/** Adapts a call into the value its service method returns. */
interface ResponseAdapter {
    fun getType(): Type?
    fun adapt(call: Call<Any?>): Any
}
