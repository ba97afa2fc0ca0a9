package com.onesignal.common.threading

/** Waits until woken (the push library's Waiter). */
typealias b_2 = Waiter
