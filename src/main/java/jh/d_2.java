package jh;

/** One sync-state value of a library's data store (type, image type, size or last sync time). */
public final class d_2 {
}
