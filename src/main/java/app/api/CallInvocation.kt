package app.api

/** The service method and arguments a Retrofit request was made for. */
typealias CallInvocation = retrofit2.Invocation
