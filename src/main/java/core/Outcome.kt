package core

/** The result a finished step hands to its completer. */
class Outcome
