package com.google.android.gms.internal.ads

/** A token whose monitor orders writes before a posted event reads them. */
class y61
