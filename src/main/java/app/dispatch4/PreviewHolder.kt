package app.dispatch4

/** Holds the preview view a surface request is handed to. */
class PreviewHolder(@JvmField val previewView: Any?)
