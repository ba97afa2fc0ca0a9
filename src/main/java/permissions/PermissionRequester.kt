package permissions

/** Asks for runtime permissions through a retained fragment. */
class PermissionRequester
