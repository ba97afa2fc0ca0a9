package common

import android.app.Service
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.managers.ServiceComponentManager

/** Builds a service's Hilt component (Hilt's ServiceComponentManager). */
object ComponentHolder {
    /** The built component, in [owner]. */
    class Built(@JvmField val owner: ServiceComponent)

    @JvmStatic
    fun build(service: Service, first: Any?, second: Any?): Built =
        Built(ServiceComponentManager(service).generatedComponent() as ServiceComponent)

    @JvmStatic
    fun attach(component: ServiceComponent) {
        checkNotNull(component)
    }
}
