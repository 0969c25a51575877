/*
 * Routes each incoming event to groups of message services, gathers what they produce in a fresh
 * MessageSession, and passes the result to MessageUpdater. The three synchronized handle methods
 * and refreshSingleMessageService each build a session and run the relevant service groups. The
 * handle methods run them inside MessageInterceptorManager.runWithInterceptors; the refresh path
 * does not. Afterwards the caller reads primaryRecords as new records, secondaryRecords as ids to
 * delete and tertiaryRecords as ids to mark deleted, reports the session, and calls
 * MessageUpdater.update. Every service call goes through a wrapper that brackets it with
 * startService/endService and catches any Exception into addServiceError, so a failing service
 * does not stop the ones after it.
 */
package app.message

import app.zalneza.util.IdGenerator
import app.interceptor.MessageInterceptorManager
import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.zalneza.storage.MessageRecordRepository
import app.recommend2.SoulmateEngine
import app.reminder.message.BirthdayAnniversaryMessageService
import app.reminder.message.ValreRioMessageService
import app.reminder.message.CommonReminderGuideMessageService
import app.reminder.message.CommonReminderMessageService
import app.reminder.message.DefaultIntentionMessageService
import app.reminder.message.DefaultSoulmateMessageService
import app.reminder.message.IntentionMessageService
import app.reminder.message.IntentionMessageService2
import app.reminder.message.IotReminderMessageService
import app.reminder.message.LocalCountDownMessageService
import app.reminder.message.LocationReminderGuideMessageService
import app.reminder.message.LocationReminderMessageService
import app.reminder.message.MenstruationMessageService
import app.reminder.message.MessageHandler
import app.reminder.message.BrivaLioMessageService
import app.reminder.message.MiteTroMessageService
import app.reminder.message.ReminderMessageService
import app.reminder.message.RestrictDrivingMessageService
import app.reminder.message.ScanCodeMessageService
import app.reminder.message.ScheduleReminderMessageService
import app.reminder.message.TakeoutReminder
import app.reminder.message.TopicMessageService
import app.reminder.message.TravelReminderUpdater
import app.reminder.message.TriggerMessageService
import app.reminder.message.UserLoginConfirmedMessageService
import app.reminder.message.NorviTecGuideMessageService
import app.reminder.message.AttendanceWorkMessageService
import app.util.SyncTrigger
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import com.xiaomi.ai.recommender.framework.soulmate.common.api.PullIntentionEvent
import com.xiaomi.ai.recommender.framework.soulmate.common.api.PullMessageEvent
import com.xiaomi.ai.recommender.framework.soulmate.common.api.PullSingleMessageEvent
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo
import com.xiaomi.zalneza.entity.DataResult
import app.util.Logger

object MessageServiceManager {
    private const val TAG = "ZalneZaEngine_MessageServiceManager"

    /**
     * Cloud intention services take intentions whose isFromNet is true. Each one claims intentions
     * and pulled records by isTopicSupported and is driven through buildResult.
     */
    private val cloudServices = listOf<IntentionMessageService>(TravelReminderUpdater(), RestrictDrivingMessageService(),
        IotReminderMessageService()
    )

    /**
     * Local intention services take intentions whose isFromNet is false and are driven through
     * updateWithIntentions with no pulled records. The LocationReminderMessageService here is a
     * separate instance from the one in localMessageServices.
     */
    private val localIntentionServices =
        listOf<IntentionMessageService2>(
            BrivaLioMessageService(),
            ScanCodeMessageService(),
            TakeoutReminder(),
            LocationReminderMessageService(),
            ScheduleReminderMessageService(),
            AttendanceWorkMessageService()
        )

    /**
     * These services claim pulled message records by topic. The default soulmate service receives
     * whatever none of them supports.
     */
    private val soulmateMessageServices = listOf<MessageHandler>(
        CommonReminderGuideMessageService(),
        NorviTecGuideMessageService(),
        LocationReminderGuideMessageService()
    )

    /**
     * These run on every pull and trigger event through updateFromTrigger, with no input records,
     * only their own old records and the event.
     */
    private val localMessageServices =
        listOf<TriggerMessageService>(
            CommonReminderMessageService(),
            LocationReminderMessageService(),
            BirthdayAnniversaryMessageService(),
            MenstruationMessageService(),
            UserLoginConfirmedMessageService(),
            MiteTroMessageService(),
            ValreRioMessageService()
        )

    /**
     * These run last on pull and trigger events. They receive the pulled records only when the
     * event is a pull.
     */
    private val commonMessageServices = listOf<ReminderMessageService>(
        LocalCountDownMessageService()
    )

    /**
     * Receives pulled records that no entry in soulmateMessageServices supports.
     */
    private val defaultMessageService = DefaultSoulmateMessageService()

    /**
     * Receives pulled cloud records left over after every cloud service has taken its topics.
     * runIntentionService calls it only if it is one of the two intention interfaces checked
     * there.
     */
    private val defaultIntentionService = DefaultIntentionMessageService()

    private fun runIntentionService(
        service: TopicMessageService,
        topicIntentions: List<IntentionInfo>,
        eventMessage: EventMessage,
        messageSession: MessageSession,
        intentionMessages: List<LocalMessageRecord>
    ) {
        try {
            // The session records the start under the class's simple name. The matching endService
            // is reached only if the call below does not throw; otherwise addServiceError is
            // recorded instead.
            messageSession.startService(service.javaClass.simpleName)
            val oldMessages = service.messageRecords
            // IntentionMessageService2 is tested first, so a service implementing both interfaces
            // is driven through updateWithIntentions. A service implementing neither is started
            // and ended with no work done.
            when (service) {
                is IntentionMessageService2 -> {
                    Logger.info(
                        TAG,
                        "runLocalIntentionService: traceId = ${eventMessage.traceId}, service = ${service.javaClass.simpleName}, intentions = $topicIntentions, oldMessages = ${oldMessages.map { it.topicName }}"
                    )
                    // The local path ignores intentionMessages. Local callers always pass an empty
                    // list here.
                    val result = service.updateWithIntentions(
                        eventMessage,
                        topicIntentions,
                        oldMessages
                    )
                    messageSession.mergeResult(result)
                }
                is IntentionMessageService -> {
                    Logger.info(
                        TAG,
                        "runCloudIntentionService: traceId = ${eventMessage.traceId}, service = ${service.javaClass.simpleName}, intentions = $topicIntentions, oldMessages = ${oldMessages.map { it.topicName }}, newMessages = ${intentionMessages.map { it.topicName }}"
                    )
                    // The cloud path combines the intentions, the records pulled for its topics,
                    // and the service's current records into one result. The session merges that
                    // result.
                    val result =
                        service.buildResult(topicIntentions, intentionMessages, oldMessages)
                    messageSession.mergeResult(result)
                }
            }
            messageSession.endService(service.javaClass.simpleName)
        } catch (ex: Exception) {
            messageSession.addServiceError(service.javaClass.simpleName, ex.stackTraceToString())
            Logger.errorWithThrowable(
                TAG,
                "runIntentionService: error",
                ex
            )
        }
    }

    private fun runCloudIntentionServices(
        intentions: List<IntentionInfo>,
        messageSession: MessageSession,
        eventMessage: EventMessage
    ) {
        Logger.info(
            TAG,
            "runCloudIntentionService: traceId = ${eventMessage.traceId}, event = ${eventMessage.eventCase}, intentions = $intentions"
        )
        // With no cloud intentions, nothing is pulled and a code-0 result with null data stands
        // in. If success() accepts it, the services below still run with empty intention and
        // record lists.
        val pullResult =
            if (intentions.isEmpty()) {
                Logger.info(
                    TAG,
                    "runCloudIntentionService: intentions is empty")
                DataResult(0, "intentions is empty", null)
            } else {
                SoulmateEngine.getInstance()
                    .pullServiceDataAndReport(intentions, eventMessage.eventCase == EventMessage.EventCase.PULL_SINGLE_MESSAGE_EVENT)
            }
        // On a failed pull, no cloud service runs, not even the default one. The session gets
        // neither results nor errors for them.
        if (!pullResult.success()) {
            Logger.error(
                TAG,
                "runCloudIntentionService: pull serviceData failed"
            )
            return
        }
        val messageList = pullResult.data ?: mutableListOf()
        // mutableMapOf keeps insertion order, so services run in cloudServices order.
        val topicIntentions = mutableMapOf<IntentionMessageService, List<IntentionInfo>>()
        cloudServices.forEach { service ->
            val intentionList = intentions.filter { service.isTopicSupported(it.topicName) }
            // For a single-message refresh, only services with at least one matching intention
            // run. For every other event, each cloud service runs, even with an empty intention
            // list.
            if (eventMessage.eventCase == EventMessage.EventCase.PULL_SINGLE_MESSAGE_EVENT) {
                if (intentionList.isNotEmpty()) {
                    topicIntentions.put(service, intentionList)
                }
            } else {
                topicIntentions.put(service, intentionList)
            }
        }
        topicIntentions.forEach { entry ->
            val intentionMessages =
                messageList.filter { entry.key.isTopicSupported(it.topicName) }
            messageList.removeAll(intentionMessages)
            runIntentionService(
                entry.key,
                entry.value,
                eventMessage,
                messageSession,
                intentionMessages
            )
        }
        // Leftover records go to the default service, and their own intention fields serve as its
        // intention list.
        if (messageList.isNotEmpty()) {
            runIntentionService(
                defaultIntentionService,
                messageList.map { it.intention },
                eventMessage,
                messageSession,
                messageList
            )
        }
    }

    private fun runCommMessageService(
        service: TopicMessageService,
        eventMessage: EventMessage,
        messageSession: MessageSession,
        isPullMessage: Boolean,
        messageList: List<LocalMessageRecord>
    ) {
        Logger.info(
            TAG,
            "runCommMessageService: fromPullMessage=$isPullMessage"
        )
        try {
            messageSession.startService(service.javaClass.simpleName)
            val oldMessages = service.messageRecords
            // Only ReminderMessageService instances do work here. Any other type is started and
            // ended with no result merged.
            when (service) {
                is ReminderMessageService -> {
                    Logger.info(
                        TAG,
                        "runCommMessageService: traceId = ${eventMessage.traceId}, service = ${service.javaClass.simpleName}, oldMessages = ${oldMessages.map { it.topicName }}"
                    )
                    // On a pull, the service sees the full pulled list together with its old
                    // records. On a trigger, it sees only its old records and the event.
                    val result = if (isPullMessage) {
                        service.updateMessageWithOld(messageList, oldMessages, eventMessage)
                    } else {
                        service.updateMessage(oldMessages, eventMessage)
                    }
                    messageSession.mergeResult(result)
                }
            }
            messageSession.endService(service.javaClass.simpleName)
        } catch (ex: Exception) {
            messageSession.addServiceError(service.javaClass.simpleName, ex.stackTraceToString())
            Logger.errorWithThrowable(
                TAG,
                "runCommMessageService: error",
                ex
            )
        }
    }
    private fun runCommonMessageServices(
        eventMessage: EventMessage,
        messageSession: MessageSession,
        isPullMessage: Boolean,
        messageList: List<LocalMessageRecord>
    ) {
        Logger.info(
            TAG,
            "runCommonMessageService traceId =${eventMessage.traceId}, event=${eventMessage.eventCase}, fromPullMessage=$isPullMessage"
        )
        // Every common service receives the same messageList, and nothing is removed between them.
        commonMessageServices.forEach { service ->
            runCommMessageService(service, eventMessage, messageSession, isPullMessage, messageList)
        }
    }

    private fun runLocalIntentionServices(
        intentions: List<IntentionInfo>,
        messageSession: MessageSession,
        eventMessage: EventMessage
    ) {
        Logger.info(
            TAG,
            "runLocalIntentionService: traceId = ${eventMessage.traceId}, event = ${eventMessage.eventCase}, intentions = $intentions"
        )
        // An empty list is only logged. Unlike the cloud path, services below still run with empty
        // lists unless the event is a single-message refresh.
        if (intentions.isEmpty()) {
            Logger.info(
                TAG,
                "runLocalIntentionService: intentions is empty")
        }
        val topicIntentions = mutableMapOf<IntentionMessageService2, List<IntentionInfo>>()
        localIntentionServices.forEach { service ->
            val intentionList = intentions.filter { service.isTopicSupported(it.topicName) }
            // This uses the same single-message rule as the cloud path. In a refresh, only
            // services matching the refreshed intention run; otherwise every local service runs.
            if (eventMessage.eventCase == EventMessage.EventCase.PULL_SINGLE_MESSAGE_EVENT) {
                if (intentionList.isNotEmpty()) {
                    topicIntentions.put(service, intentionList)
                }
            } else {
                topicIntentions.put(service, intentionList)
            }
        }
        topicIntentions.forEach { entry ->
            runIntentionService(
                entry.key,
                entry.value,
                eventMessage,
                messageSession,
                mutableListOf()
            )
        }
    }

    private fun runLocalMessageServices(
        eventMessage: EventMessage,
        messageSession: MessageSession
    ) {
        Logger.info(
            TAG,
            "runLocalMessageService: traceId = ${eventMessage.traceId}, event = ${eventMessage.eventCase}"
        )
        // No record filtering applies here. Each trigger service works only from its own old
        // records and the event.
        localMessageServices.forEach { service ->
            runMessageService(service, eventMessage, messageSession, mutableListOf())
        }
    }

    private fun runMessageService(
        service: TopicMessageService,
        eventMessage: EventMessage,
        messageSession: MessageSession,
        intentionMessages: List<LocalMessageRecord>
    ) {
        try {
            messageSession.startService(service.javaClass.simpleName)
            val oldMessages = service.messageRecords
            // TriggerMessageService is tested before MessageHandler, so a service implementing
            // both is driven through updateFromTrigger. A service implementing neither is started
            // and ended with no result.
            when (service) {
                is TriggerMessageService -> {
                    Logger.info(
                        TAG,
                        "runLocalMessageService: traceId = ${eventMessage.traceId}, service = ${service.javaClass.simpleName}, oldMessages = ${oldMessages.map { it.topicName }}"
                    )
                    val result = service.updateFromTrigger(oldMessages, eventMessage)
                    messageSession.mergeResult(result)
                }
                is MessageHandler -> {
                    Logger.info(
                        TAG,
                        "runSoulmateMessageService: traceId = ${eventMessage.traceId}, service = ${service.javaClass.simpleName}, newMessages = ${intentionMessages.map { it.topicName }}, oldMessages = ${oldMessages.map { it.topicName }}"
                    )
                    // A handler gets the records routed to it for this event along with its own
                    // old records.
                    val result =
                        service.handle(intentionMessages, oldMessages, eventMessage)
                    messageSession.mergeResult(result)
                }
            }
            messageSession.endService(service.javaClass.simpleName)
        } catch (ex: Exception) {
            messageSession.addServiceError(service.javaClass.simpleName, ex.stackTraceToString())
            Logger.errorWithThrowable(
                TAG,
                "runMessageService: error",
                ex
            )
        }
    }

    private fun runSoulmateMessageServices(
        messageList: List<LocalMessageRecord>,
        eventMessage: EventMessage,
        messageSession: MessageSession
    ) {
        Logger.info(
            TAG,
            "runSoulmateMessageService: traceId = ${eventMessage.traceId}, event = ${eventMessage.eventCase}, messageRecords = ${messageList.map { it.topicName }}"
        )
        // With no pulled records, neither the topic services nor the default service runs.
        if (messageList.isEmpty()) {
            return
        }

        // Messages that no service claims go to the default service
        val noOptimisedList = messageList.toMutableList()

        soulmateMessageServices.forEach { service ->
            val topicMessages =
                messageList.filter { service.isTopicSupported(it.topicName) }
            noOptimisedList.removeAll(topicMessages)
            runMessageService(service, eventMessage, messageSession, topicMessages)
        }
        if (noOptimisedList.isNotEmpty()) {
            runMessageService(
                defaultMessageService,
                eventMessage,
                messageSession,
                noOptimisedList
            )
        }
    }

    private fun dispatchIntentions(
        intentions: List<IntentionInfo>,
        messageSession: MessageSession,
        eventMessage: EventMessage
    ) {
        Logger.info(
            TAG,
            "runIntentionService: traceId = ${eventMessage.traceId}, event = ${eventMessage.eventCase}, intentions = $intentions"
        )
        // Cloud intentions run before local ones, so cloud results are merged into the session
        // first. The cloud path is entered even when its filtered list is empty.
        val cloudIntentions = intentions.filter { it.isFromNet }
        MessageServiceManager.runCloudIntentionServices(
            cloudIntentions,
            messageSession,
            eventMessage
        )
        val localIntentions = intentions.filter { !it.isFromNet }
        MessageServiceManager.runLocalIntentionServices(
            localIntentions,
            messageSession,
            eventMessage
        )
    }

    @Synchronized
    fun handleIntention(
        intentions: List<IntentionInfo>,
        eventMessage: EventMessage,
        type: SyncTrigger
    ) {
        Logger.info(
            TAG,
            "handleIntention" +
                "traceId = ${eventMessage.traceId}, event = ${eventMessage.eventCase}, intentions = $intentions, type = $type")
        val messageSession = MessageSession(MessageType.INTENTION_MESSAGE, eventMessage)
        // The interceptors wrap dispatch and hand the block the intention list to use, which is
        // what gets recorded and dispatched. Whether it matches the input list depends on the
        // interceptors.
        MessageInterceptorManager.runWithInterceptors(
            messageSession,
            intentions
        ) {
            messageSession.intentionInfos.addAll(it)
            dispatchIntentions(it, messageSession, eventMessage)
        }

        // Once the block returns, these session lists hold everything the services merged. They
        // are read only after all services have run.
        val deleteMessageIdList = messageSession.secondaryRecords.map { it.id }
        val markDeleteMessageIdList = messageSession.tertiaryRecords.map { it.id }
        Logger.info(
            TAG,
            "handleIntention: newMessageRecords = ${messageSession.primaryRecords.map { it.id }}, deleteMessageIdList = $deleteMessageIdList, markDeleteMessageIdList = $markDeleteMessageIdList"
        )
        // The report is sent before the store update, so it reflects the session even if the
        // update fails.
        MessageServiceReporter.reportMessageServiceExecuteResult(messageSession)
        // Only pull-intention events of type LOCAL or NET take their update type from the sync
        // trigger. Every other event uses UpdateType(1) whatever the trigger.
        if (eventMessage.pullIntentionEvent.type == PullIntentionEvent.PullIntentionType.LOCAL
            || eventMessage.pullIntentionEvent.type == PullIntentionEvent.PullIntentionType.NET
        ) {
            val updateType = resolveHandleType(type)
            MessageUpdater.update(
                updateType,
                messageSession.primaryRecords,
                deleteMessageIdList,
                markDeleteMessageIdList
            )
        } else {
            MessageUpdater.update(
                MessageUpdater.UpdateType(1),
                messageSession.primaryRecords,
                deleteMessageIdList,
                markDeleteMessageIdList
            )
        }
    }

    @Synchronized
    fun handlePullMessage(
        traceId: String,
        messageRecords: List<LocalMessageRecord>,
        failedTopics: List<String>,
        type: SyncTrigger
    ) {
        Logger.info(
            TAG,
            "handlePullMessage: traceId = $traceId" +
                    ", messageRecords = ${messageRecords.map { it.id }}" +
                    ", failedTopics = $failedTopics" +
                    "type = $type"
        )
        // Pulled messages carry no event of their own, so a pull-message event is built around the
        // caller's traceId. Services then see the eventCase as a pull message.
        val eventMessage = EventMessage.newBuilder().setTraceId(traceId)
            .setPullMessageEvent(PullMessageEvent.newBuilder().build()).build()
        val messageSession = MessageSession(MessageType.PULL_MESSAGE, eventMessage)

        // The order is soulmate services on the pulled records, then trigger services, then common
        // services in pull mode with the same pulled records.
        MessageInterceptorManager.runWithInterceptors(messageSession) {
            runSoulmateMessageServices(messageRecords, eventMessage, messageSession)
            runLocalMessageServices(eventMessage, messageSession)
            runCommonMessageServices(eventMessage, messageSession, true, messageRecords)
        }

        val deleteMessageIdList = messageSession.secondaryRecords.map { it.id }
        val markDeleteMessageIdList = messageSession.tertiaryRecords.map { it.id }
        Logger.info(
            TAG,
            "handlePullMessage: newMessageRecords = ${messageSession.primaryRecords.map { it.id }}, deleteMessageIdList = $deleteMessageIdList, markDeleteMessageIdList = $markDeleteMessageIdList"
        )
        MessageServiceReporter.reportMessageServiceExecuteResult(messageSession)
        // The update type depends only on the sync trigger. For example, ScreenOn gives
        // UpdateType(1), and any trigger not listed in resolveHandleType gives UpdateType(4).
        val updateType = resolveHandleType(type)
        MessageUpdater.update(
            updateType,
            messageSession.primaryRecords,
            deleteMessageIdList,
            markDeleteMessageIdList
        )
    }

    @Synchronized
    fun handleTriggerMessage(
        messageRecords: List<LocalMessageRecord>,
        eventMessage: EventMessage,
        deleteTopics: List<String>?,
        deleteMessageIds: List<String>?,
        process: Int,
        messageId: String?
    ) {
        Logger.info(
            TAG,
            "handleTriggerMessage: traceId = ${eventMessage.traceId}, event = ${eventMessage.eventCase}, messageRecords = ${messageRecords.map { it.id }}, " +
                "deleteTopics = $deleteTopics, " +
                "deleteMessageIds = $deleteMessageIds, " +
                "process = $process, " +
                "messageId = $messageId")
        val messageSession = MessageSession(MessageType.TRIGGER_MESSAGE, eventMessage)
        // A fresh IotReminderMessageService runs before, and outside, the interceptors. Its
        // results go into the same session, so they are applied together with everything else.
        runMessageService(IotReminderMessageService(), eventMessage, messageSession, mutableListOf())
        MessageInterceptorManager.runWithInterceptors(messageSession) {
            runSoulmateMessageServices(messageRecords, eventMessage, messageSession)
            runLocalMessageServices(eventMessage, messageSession)
            // Common services run in non-pull mode with no records, so they use updateMessage.
            runCommonMessageServices(eventMessage, messageSession, false, mutableListOf())
        }

        // The lists are copied into mutable ones so the caller's ids and topics can be appended
        // below.
        val deleteMessageIdList = messageSession.secondaryRecords.map { it.id }.toMutableList()
        val markDeleteMessageIdList = messageSession.tertiaryRecords.map { it.id }.toMutableList()
        // Caller-supplied ids are appended without removing duplicates, so an id the services also
        // deleted appears twice.
        if (!deleteMessageIds.isNullOrEmpty()) {
            deleteMessageIdList.addAll(deleteMessageIds)
        }
        // Topics are resolved to the ids of stored records and appended to the mark-delete list,
        // not the delete list.
        if (!deleteTopics.isNullOrEmpty()) {
            markDeleteMessageIdList.addAll(
                MessageRecordRepository.getInstance().queryByTopicNames(deleteTopics).map { it.id }
            )
        }
        Logger.info(
            TAG,
            "handleTriggerMessage: newMessageRecords = ${messageSession.primaryRecords.map { it.id }}, deleteMessageIdList = $deleteMessageIdList, markDeleteMessageIdList = $markDeleteMessageIdList"
        )
        MessageServiceReporter.reportMessageServiceExecuteResult(messageSession)
        // The caller's process and messageId build the update type directly. The sync trigger
        // plays no part here.
        MessageUpdater.update(
            MessageUpdater.UpdateType(process, messageId),
            messageSession.primaryRecords,
            deleteMessageIdList,
            markDeleteMessageIdList
        )
    }

    /**
     * Not synchronized, so it can run at the same time as a handle method and use the same service
     * instances. It returns code 1 when no stored record has the topic or the single-topic pull
     * fails. Otherwise it returns code 0 with the ids of the new records.
     */
    fun refreshSingleMessageService(topicName: String): DataResult<List<String>> {
        Logger.info(
            "ZalneZaEngine_MessageServiceManager",
            "refreshSingleMessageService: topicName = $topicName"
        )
        val messageRecord =
            MessageRecordRepository.getInstance().queryByTopicName(topicName)
        if (messageRecord == null) {
            Logger.warn(
                "ZalneZaEngine_MessageServiceManager",
                "refreshSingleMessageService: topicName not find messageRecord"
            )
            return DataResult(1, "topicName not find messageRecord", null)
        }

        // A new traceId is generated and used both in the event and in the single-topic pull, so
        // the pull and the services share it.
        val traceId = IdGenerator.generateId()
        // A single-message event limits the cloud and local paths to services that support the
        // refreshed intention.
        val eventMessage = EventMessage.newBuilder()
            .setPullSingleMessageEvent(PullSingleMessageEvent.newBuilder().setTopicName(topicName).build())
            .setTraceId(traceId)
            .build()
        val messageSession = MessageSession(MessageType.INTENTION_MESSAGE, eventMessage)
        val intentionInfo = messageRecord.intention
        // A record with no intention is refreshed by pulling its topic and routing the pulled
        // records through the soulmate services. Otherwise, isFromNet chooses between the cloud
        // and local paths, each given only this intention.
        if (intentionInfo == null) {
            val pullResult = SoulmateEngine.getInstance()
                .pullSingleTopic(traceId, topicName)
            if (!pullResult.success()) {
                return DataResult(1, pullResult.msg, null)
            }
            val messageList = pullResult.data ?: mutableListOf()
            MessageServiceManager.runSoulmateMessageServices(
                messageList,
                eventMessage,
                messageSession
            )
        } else if (intentionInfo.isFromNet) {
            MessageServiceManager.runCloudIntentionServices(
                listOf(intentionInfo),
                messageSession,
                eventMessage
            )
        } else {
            MessageServiceManager.runLocalIntentionServices(
                listOf(intentionInfo),
                messageSession,
                eventMessage
            )
        }
        val deleteMessageIdList = messageSession.secondaryRecords.map { it.id }
        val markDeleteMessageIdList = messageSession.tertiaryRecords.map { it.id }
        Logger.info(
            TAG,
            "refreshSingleMessageService: newMessageRecords = ${messageSession.primaryRecords.map { it.id }}, deleteMessageIdList = $deleteMessageIdList, markDeleteMessageIdList = $markDeleteMessageIdList"
        )
        MessageServiceReporter.reportMessageServiceExecuteResult(messageSession)
        // A refresh always uses UpdateType(3), whatever triggered it.
        MessageUpdater.update(
            MessageUpdater.UpdateType(3),
            messageSession.primaryRecords,
            deleteMessageIdList,
            markDeleteMessageIdList
        )
        return DataResult(0, "", messageSession.primaryRecords.map { it.id })
    }

    private fun resolveHandleType(triggerType: SyncTrigger): MessageUpdater.UpdateType {
        // LauncherResume and ScreenOn map to UpdateType(1), and every other trigger maps to
        // UpdateType(4).
        return when (triggerType) {
            SyncTrigger.LauncherResume,
            SyncTrigger.ScreenOn -> MessageUpdater.UpdateType(
                1
            )
            else -> MessageUpdater.UpdateType(4)
        }
    }
}
