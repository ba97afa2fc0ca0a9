package app.audio

/** Carries the object a posted step acts on. */
class ActivityFunctionAdapter(@JvmField val target: Any?)
