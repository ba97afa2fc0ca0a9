package com.google.android.material.floatingactionbutton

/**
 * ExtendedFloatingActionButton's extended start and end paddings and its collapsed padding, under
 * the names the button's size callbacks (app.home.TimelineHelper) use.
 */
val ExtendedFloatingActionButton.Z0: Int
    get() = paddingStartField.getInt(this)

val ExtendedFloatingActionButton.a1: Int
    get() = paddingEndField.getInt(this)

/** The layout height the button had before it last changed size (its private originalHeight). */
val ExtendedFloatingActionButton.h1: Int
    get() = originalHeightField.getInt(this)

val ExtendedFloatingActionButton.collapsedPadding: Int
    get() = getCollapsedPadding()

private val paddingStartField by lazy {
    ExtendedFloatingActionButton::class.java.getDeclaredField("extendedPaddingStart").apply { isAccessible = true }
}

private val paddingEndField by lazy {
    ExtendedFloatingActionButton::class.java.getDeclaredField("extendedPaddingEnd").apply { isAccessible = true }
}

private val originalHeightField by lazy {
    ExtendedFloatingActionButton::class.java.getDeclaredField("originalHeight").apply { isAccessible = true }
}
