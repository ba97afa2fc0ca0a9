package app.core

/**
 * Marks a screen part (the fragments' base) whose host provides its Hilt components.
 */
interface ComponentProvider
