package config

/** A capture request's configuration: its template type (-1: none). */
class RequestConfig(@JvmField val templateType: Int)
