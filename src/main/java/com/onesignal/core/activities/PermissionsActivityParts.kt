package com.onesignal.core.activities

/**
 * The delayed step of PermissionsActivity.onRequestPermissionsResult (its private lambda): hands
 * the grant results for the activity's requested permission on and finishes the activity.
 */
fun PermissionsActivity.Companion.a(grantResults: IntArray, activity: PermissionsActivity) {
    val permission = activity.intent?.getStringExtra(PermissionsActivity.INTENT_EXTRA_ANDROID_PERMISSION_STRING)
    val step = PermissionsActivity::class.java.declaredMethods.first {
        it.name.startsWith("onRequestPermissionsResult\$lambda")
    }
    step.isAccessible = true
    step.invoke(null, arrayOf(permission.orEmpty()), grantResults, activity)
}
