package au.com.dortelio.entity

/**
 * The reply to the unread-messages request; it carries only the result and message of
 * BaseEntity.
 */
class UnreadMessageEntity : BaseEntity()
