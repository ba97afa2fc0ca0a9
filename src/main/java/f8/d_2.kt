package f8

import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
import androidx.privacysandbox.ads.adservices.topics.TopicsManagerImplCommon

/**
 * Reads the user's topics through the platform's topics service [manager] (the ad-services
 * library's TopicsManagerImplCommon does the call). [kind] is 1 for service version 5 and later, 0
 * for version 4.
 */
class d_2(manager: android.adservices.topics.TopicsManager, @JvmField val kind: Int) : f_2() {
    private val topics = TopicsManagerImplCommon(manager)

    override suspend fun b(request: GetTopicsRequest): Any? = topics.getTopics(request)
}
