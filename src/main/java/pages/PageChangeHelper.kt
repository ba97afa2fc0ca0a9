package pages

/** The dots indicator's page-change helper. */
typealias PageChangeHelper = com.tbuonomo.viewpagerdotsindicator.OnPageChangeListenerHelper
