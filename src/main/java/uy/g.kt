package uy

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** A REST call's callback: the response ([l]) or the failure ([s]). */
interface g<T> : Callback<T> {
    fun l(call: Call<T>, response: Response<T>)

    fun s(call: Call<T>, t: Throwable)

    override fun onResponse(call: Call<T>, response: Response<T>) = l(call, response)

    override fun onFailure(call: Call<T>, t: Throwable) = s(call, t)
}
