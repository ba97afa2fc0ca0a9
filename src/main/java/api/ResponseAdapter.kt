package api

import retrofit2.Call

/** Adapts a pending call into the value a service method returns (a future of its body). */
interface ResponseAdapter {
    fun awaitResponse(call: Call<Any?>): Any
}
