package app.layout

/** A node of a Compose layout tree. */
class LayoutElement
