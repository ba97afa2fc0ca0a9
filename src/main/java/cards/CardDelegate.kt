package cards

/** The card view side of a card's shadow and padding handling. */
interface CardDelegate
