package ko

/** Supplies an instance on request (Firebase components' Provider). */
typealias b_2<T> = com.google.firebase.inject.Provider<T>
