package platform

/** A host of Android views inside the UI toolkit's view tree. */
interface ViewHost

/** An event a view host reports. */
interface HostEvent
