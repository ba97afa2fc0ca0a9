package com.google.android.material.chip

import android.widget.CompoundButton
import com.google.android.material.internal.MaterialCheckable

/*
 * Chip's two check listeners (private fields) under the names the tree's copy of its check step
 * (app.ui.listeners.MedicationFormCheckedListener kind 4) uses.
 */

/** The listener of the group that holds the chip (ChipGroup's CheckableGroup), told first. */
@Suppress("UNCHECKED_CAST")
val Chip.I0: MaterialCheckable.OnCheckedChangeListener<Chip>?
    get() = Chip::class.java.getDeclaredField("onCheckedChangeListenerInternal")
        .apply { isAccessible = true }.get(this) as MaterialCheckable.OnCheckedChangeListener<Chip>?

/** The chip's own OnCheckedChangeListener, told after the group. */
val Chip.H0: CompoundButton.OnCheckedChangeListener?
    get() = Chip::class.java.getDeclaredField("onCheckedChangeListener")
        .apply { isAccessible = true }.get(this) as CompoundButton.OnCheckedChangeListener?
