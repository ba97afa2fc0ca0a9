package app.messaging

/** A notification kept on the device, as the push SDK restores it (shows it again) after a restart. */
interface NotificationData
