package f8

import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest

/** Reads the user's topics for a request ([b]). */
abstract class f_2 {
    abstract suspend fun b(request: GetTopicsRequest): Any?
}
