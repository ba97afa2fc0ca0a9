package app.topics

import view.compat.AdServicesVersion
import android.adservices.topics.TopicsManager
import android.content.Context
import android.os.Build
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
import f8.d_2
import f8.f_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Reads the user's topics through the platform topics service and hands
 * the result back as a future.
 */
class TopicsClient(val helper: f_2) {

    /**
     * Runs helper.b on the main dispatcher and turns the resulting Deferred into a future.
     */
    fun fetchTopics(request: GetTopicsRequest) = o9.CoroutineAdapter.asListenableFuture(

        CoroutineScope(
            Dispatchers.Main
        ).async {

            helper.b(
                request
            )
        }
    )

    /**
     * create reads the version twice: 5 or above builds d_2 with 1, exactly 4 builds it with 0,
     * anything lower returns null. Below API 30 the version counts as 0. The !! throws if no
     * TopicsManager is available.
     */
    companion object {

        /**
         * Factory method for creating an instance of TopicsClient if the topics service
         * is available.
         *
         *
         * If the service is not available TopicsClient will not be created and this
         * factory code will return null.
         *
         * @param context The context used to look up the topics service
         * @return The TopicsClient instance or null if the service isn't available.
         */
        @JvmStatic
        fun create(context: Context) = when {

            // The ad services version is only queried from API level 30 on
            (if (Build.VERSION.SDK_INT >= 30) AdServicesVersion.INSTANCE.version() else 0) >= 5 -> d_2(
                    context.getSystemService(
                        TopicsManager::class.java
                    )!!,
                    1
                )

            (if (Build.VERSION.SDK_INT >= 30) AdServicesVersion.INSTANCE.version() else 0) == 4 -> d_2(
                context.getSystemService(
                    TopicsManager::class.java
                )!!,
                0
            )

            else -> null

        }

            ?.let {

                // Reached only when a d_2 was built; otherwise create returns null.
                TopicsClient(
                    it
                )
            }
    }
}
