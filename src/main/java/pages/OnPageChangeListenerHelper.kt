package pages

/** The dots indicator's page-change helper. */
typealias OnPageChangeListenerHelper = com.tbuonomo.viewpagerdotsindicator.OnPageChangeListenerHelper
