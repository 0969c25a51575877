package app.reminder.message

/**
 * 小灵魂引擎消息生产处理
 *
 */
interface SoulmateMessageService : IntentionMessageService2, TriggerMessageService
