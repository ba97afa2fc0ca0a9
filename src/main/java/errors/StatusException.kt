package errors

/** An API call failed with a status (Play services' ApiException). */
typealias StatusException = com.google.android.gms.common.api.ApiException
