package app.camera2

import java.util.concurrent.Executor

/** Controls the screen flash of a capture; its steps run on [executor]. */
class ScreenFlashControl(@JvmField val executor: Executor)
