package app.support

/** The messaging RPC a registration task's result is read for. */
class ItemBinding2
