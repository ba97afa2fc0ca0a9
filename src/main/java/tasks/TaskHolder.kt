package tasks

/** Holds the future a task completes. */
class TaskHolder(@JvmField var pending: Any?)
