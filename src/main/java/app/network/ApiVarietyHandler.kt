package app.network

import app.bridge.MultiTargetHandler

/** The handler a repository sends its requests through (MultiTargetHandler), as some loaders name it. */
typealias ApiVarietyHandler = MultiTargetHandler
