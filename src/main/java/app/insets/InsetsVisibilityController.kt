package app.insets

/** The preview screen's system-bar switch (host.PreviewHost). */
typealias InsetsVisibilityController = host.PreviewHost
