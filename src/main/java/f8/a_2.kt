package f8

/** A request for the user's topics (the ad-services library's GetTopicsRequest). */
typealias a_2 = androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
