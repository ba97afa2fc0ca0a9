package au.com.dortelio.entity

/** One entry of a recent-entries history. */
class Entry
