package b0

/** Firebase's container of components. */
typealias u1_2 = com.google.firebase.components.ComponentContainer
