package common

/** A service's Hilt component. */
typealias ServiceComponent = dagger.hilt.android.components.ServiceComponent
