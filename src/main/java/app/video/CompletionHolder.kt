package app.video

/** Holds the completer of a future completed later. */
class CompletionHolder(@JvmField val completer: Any?)
