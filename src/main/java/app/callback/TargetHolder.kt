package app.callback

/** Carries the object a deferred step acts on ([target]). */
class TargetHolder(@JvmField val target: Any?)
