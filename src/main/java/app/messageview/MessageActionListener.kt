package app.messageview

/**
 * The screen a message board card (MessageView) belongs to. The message list implements it; the
 * card's handlers reach that activity's view models through it.
 */
interface MessageActionListener
