package ri

/** Makes the transports that send events to a backend (DataTransport's TransportFactory). */
typealias f_2 = com.google.android.datatransport.TransportFactory

/** How urgently an event is sent (DataTransport's Priority). */
typealias d_2 = com.google.android.datatransport.Priority
