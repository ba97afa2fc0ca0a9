package app.ads2

/*
 * The ads SDK's failure and start-up notices that TaskRunner (kinds 0-2) posts: each holds the
 * listener (across the ads service's Binder) that is told.
 */

/** Told that an ad failed to load, or that the SDK finished starting ([Q2]: its adapters' states). */
interface AdEventListener {
    fun onAdFailedToLoad(code: Int) {}

    fun Q2(adapterStatuses: List<Any>) {}
}

/** An ad loader's failure notice: [loader]'s listener is told. */
class AdLoadNotifier(@JvmField val loader: Loader) {
    /** The loader and its listener. */
    class Loader(@JvmField var listener: AdEventListener?)
}

/** A related-content ad's failure notice for [listener]. */
class RelatedPostsBinding(@JvmField var listener: AdEventListener?)

/** The SDK's start-up notice for [listener]. */
class InitializationNotifier(@JvmField var listener: AdEventListener?)
