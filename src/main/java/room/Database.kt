package room

/** A Room database. */
typealias Database = androidx.room.RoomDatabase
