package j

/** A launcher of an activity-result request. */
typealias g = androidx.activity.result.ActivityResultLauncher<android.content.Intent>
