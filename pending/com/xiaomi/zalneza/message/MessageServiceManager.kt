/*
 * Turns incoming events (triggers, pulls, intention results and single-topic refreshes) into
 * message record changes by sending them to registered message services. Each public handler
 * builds a MessageBuildContext, runs the matching services through MessageInterceptorManager, and
 * then reads back from the context the new records, the records to delete and the records to mark
 * deleted. The results go to MessageServiceReporter, and then to MessageUpdater with an update
 * type chosen per entry point. Services are grouped by interface in four lists, plus two default
 * services. A default service receives whatever data no listed service claims by topic name.
 */
package com.xiaomi.zalneza.message

import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import com.xiaomi.ai.recommender.framework.soulmate.common.api.PullIntentionEvent
import com.xiaomi.ai.recommender.framework.soulmate.common.api.PullMessageEvent
import com.xiaomi.ai.recommender.framework.soulmate.common.api.PullSingleMessageEvent
import com.xiaomi.ai.recommender.framework.soulmate.sdk.intention.IntentionInfo
import com.xiaomi.zalneza.entity.DataResult
import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.zalneza.message.filter.MessageInterceptorManager
import com.xiaomi.zalneza.message.service.AttendanceWorkMessageService
import com.xiaomi.zalneza.message.service.BirthdayAnniversaryMessageService
import com.xiaomi.zalneza.message.service.ValreRioMessageService
import com.xiaomi.zalneza.message.service.CloudIntentionService
import com.xiaomi.zalneza.message.service.CommonReminderGuideMessageService
import com.xiaomi.zalneza.message.service.CommonReminderMessageService
import com.xiaomi.zalneza.message.service.DefaultIntentionMessageService
import com.xiaomi.zalneza.message.service.DefaultSoulmateMessageService
import com.xiaomi.zalneza.message.service.IOTReminderMessageService
import com.xiaomi.zalneza.message.service.LocalIntentionService
import com.xiaomi.zalneza.message.service.LocalMessageService
import com.xiaomi.zalneza.message.service.LocationReminderGuideMessageService
import com.xiaomi.zalneza.message.service.LocationReminderMessageService
import com.xiaomi.zalneza.message.service.MenstruationMessageService
import com.xiaomi.zalneza.message.service.MessageService
import com.xiaomi.zalneza.message.service.BrivaLioMessageService
import com.xiaomi.zalneza.message.service.MiteTroMessageService
import com.xiaomi.zalneza.message.service.RestrictDrivingMessageService
import com.xiaomi.zalneza.message.service.ScanCodeMessageService
import com.xiaomi.zalneza.message.service.SoulmateMessageService
import com.xiaomi.zalneza.message.service.TakeoutMessageService
import com.xiaomi.zalneza.message.service.TravelSceneMessageService
import com.xiaomi.zalneza.message.service.UserLoginConfirmedMessageService
import com.xiaomi.zalneza.message.service.NorviTecGuideMessageService
import com.xiaomi.zalneza.message.service.NorviTecMessageService
import com.xiaomi.zalneza.soulmate.SoulmateSdk
import com.xiaomi.zalneza.storage.MessageRecordRepository
import app.util.Logger
import com.xiaomi.zalneza.util.UnitePullType
import com.xiaomi.zalneza.utils.CommonUtils

internal object MessageServiceManager {

    private const val TAG = "ZalneZaEngine_MessageServiceManager"

    /**
     * The order of this list sets which service claims cloud service data first. Each data item
     * goes to the first service in this order whose topicNames contain its topic name. Items that
     * no service claims go to defaultIntentMessageService.
     */
    private val cloudIntentionService: MutableList<CloudIntentionService> =
        mutableListOf(
            TravelSceneMessageService(),
            RestrictDrivingMessageService(),
            IOTReminderMessageService(),
        )

    /**
     * ScanCodeMessageService and LocationReminderMessageService also appear in
     * localMessageService. Each list creates its own instance, so the two lists share no state
     * through these objects.
     */
    private val localIntentionService: MutableList<LocalIntentionService> =
        mutableListOf(
            BrivaLioMessageService(),
            ScanCodeMessageService(),
            TakeoutMessageService(),
            LocationReminderMessageService(),
            NorviTecMessageService(),
            AttendanceWorkMessageService(),
        )

    /**
     * Every service here runs on each soulmate pass, even when none of the incoming records match
     * its topics. Records that no service's topicNames claim fall through to
     * defaultSoulmateMessageService.
     */
    private val soulmateMessageService: MutableList<SoulmateMessageService> = mutableListOf(
        CommonReminderGuideMessageService(),
        NorviTecGuideMessageService(),
        LocationReminderGuideMessageService()
    )

    /**
     * These services get no incoming records. Each one works only from the stored records for its
     * own topicNames and from the event, and all of them run after the soulmate services on every
     * trigger and pull.
     */
    private val localMessageService: MutableList<LocalMessageService> = mutableListOf(
        CommonReminderMessageService(),
        ScanCodeMessageService(),
        LocationReminderMessageService(),
        BirthdayAnniversaryMessageService(),
        MenstruationMessageService(),
        UserLoginConfirmedMessageService(),
        MiteTroMessageService(),
        ValreRioMessageService()
    )

    private val defaultSoulmateMessageService = DefaultSoulmateMessageService()

    private val defaultIntentMessageService = DefaultIntentionMessageService()

    /**
     * 更新消息
     */
    @Synchronized
    fun handleTriggerMessage(
        messageRecords: List<LocalMessageRecord>,
        eventMessage: EventMessage,
        deleteTopics: List<String>?,
        deleteMessageIds: List<String>?,
        process: Int,
        messageId: String?
    ) {
        Logger.info(TAG, "handleTriggerMessage: traceId = ${eventMessage.traceId}, " +
                "event = ${eventMessage.eventCase}, " +
                "messageRecords = ${messageRecords.map { it.id }}, " +
                "deleteTopics = $deleteTopics, " +
                "deleteMessageIds = $deleteMessageIds, " +
                "process = $process, " +
                "messageId = $messageId")
        // The context gathers the results of every service run in this call. Everything after the
        // interceptor block reads its lists.
        val context = MessageBuildContext(
            type = MessageBuildType.TRIGGER_MESSAGE,
            eventMessage = eventMessage
        )
        // Soulmate services run before the local message services. Both write into the same
        // context, so each local service sees the event after the soulmate results have already
        // been added to the context.
        MessageInterceptorManager.runMessageServiceWithInterceptor(context) {
            runSoulmateMessageService(messageRecords, eventMessage, context)
            runLocalMessageService(eventMessage, context)
        }
        // These lists are made mutable so that the caller's explicit ids can be appended. Ids in
        // deleteMessageIds are deleted outright, while records found by deleteTopics are only
        // added to the mark-delete list.
        val deleteMessageIdList = context.deleteMessageRecords.map { it.id }.toMutableList()
        val markDeleteMessageIdList = context.markDeleteMessageRecords.map { it.id }.toMutableList()
        if (!deleteMessageIds.isNullOrEmpty()) {
            deleteMessageIdList.addAll(deleteMessageIds)
        }
        if (!deleteTopics.isNullOrEmpty()) {
            // The topic names are resolved to stored record ids at this point, so a topic with no
            // stored record adds nothing.
            val records = MessageRecordRepository.getInstance().queryByTopicNames(deleteTopics)
            markDeleteMessageIdList.addAll(records.map { it.id })
        }
        Logger.info(TAG, "handleTriggerMessage: newMessageRecords = " +
                "${context.newMessageRecords.map { it.id }}, " +
                "deleteMessageIdList = $deleteMessageIdList, " +
                "markDeleteMessageIdList = $markDeleteMessageIdList"
        )
        // 上报消息处理结果
        MessageServiceReporter.reportMessageServiceExecuteResult(context)
        // 更新消息
        MessageUpdater.update(
            MessageUpdater.UpdateType(process, messageId), context.newMessageRecords,
            deleteMessageIdList, markDeleteMessageIdList
        )
    }

    @Synchronized
    fun handlePullMessage(
        traceId: String,
        messageRecords: List<LocalMessageRecord>,
        failedTopics: List<String>,
        type: UnitePullType
    ) {
        Logger.info(TAG, "handlePullMessage: traceId = $traceId, " +
                "messageRecords = ${messageRecords.map { it.id }}, " +
                "failedTopics = $failedTopics" + "type = $type")
        // A synthetic event with an empty PullMessageEvent is built so that services see a pull
        // event carrying the caller's traceId. failedTopics is only logged and does not affect
        // processing.
        val message = EventMessage.newBuilder()
            .setTraceId(traceId)
            .setPullMessageEvent(PullMessageEvent.newBuilder().build())
            .build()
        val context = MessageBuildContext(
            type = MessageBuildType.PULL_MESSAGE,
            eventMessage = message
        )
        MessageInterceptorManager.runMessageServiceWithInterceptor(context) {
            runSoulmateMessageService(messageRecords, message, context)
            runLocalMessageService(message, context)
        }
        // Unlike handleTriggerMessage, a pull adds no extra deletions from the caller. Only the
        // deletions the services produced are applied.
        val deleteMessageIdList = context.deleteMessageRecords.map { it.id }
        val markDeleteMessageIdList = context.markDeleteMessageRecords.map { it.id }

        Logger.info(TAG, "handlePullMessage: newMessageRecords = " +
                "${context.newMessageRecords.map { it.id }}, " +
                "deleteMessageIdList = $deleteMessageIdList, " +
                "markDeleteMessageIdList = $markDeleteMessageIdList"
        )
        // 上报消息处理结果
        MessageServiceReporter.reportMessageServiceExecuteResult(context)

        // The update type comes from the pull trigger. For example, ScreenOn maps to
        // UpdateType(1), and any type other than LauncherResume and ScreenOn maps to
        // UpdateType(4).
        MessageUpdater.update(
            getUpdateType(type), context.newMessageRecords, deleteMessageIdList,
            markDeleteMessageIdList
        )
    }


    /**
     * 处理意图
     */
    @Synchronized
    fun handleIntention(
        intentions: List<IntentionInfo>,
        eventMessage: EventMessage,
        type: UnitePullType
    ) {
        Logger.info(TAG, "handleIntention" +
                "traceId = ${eventMessage.traceId}, " +
                "event = ${eventMessage.eventCase}, " +
                "intentions = $intentions, " +
                "type = $type")
        val context = MessageBuildContext(
            type = MessageBuildType.INTENTION_MESSAGE,
            eventMessage = eventMessage
        )
        // The interceptor receives the raw intentions and passes the ones it lets through to this
        // block. Only those are stored in the context and sent to the cloud and local intention
        // services.
        MessageInterceptorManager.runMessageServiceWithInterceptor(context, intentions) { interceptedIntentions ->
            context.intentions.addAll(interceptedIntentions)
            traverseIntentionService(interceptedIntentions, context, eventMessage)
        }
        val deleteMessageIdList = context.deleteMessageRecords.map { it.id }
        val markDeleteMessageIdList = context.markDeleteMessageRecords.map { it.id }

        Logger.info(TAG, "handleIntention: newMessageRecords = " +
                "${context.newMessageRecords.map { it.id }}, " +
                "deleteMessageIdList = $deleteMessageIdList, " +
                "markDeleteMessageIdList = $markDeleteMessageIdList"
        )
        // 上报消息处理结果
        MessageServiceReporter.reportMessageServiceExecuteResult(context)

        // A LOCAL or NET pull-intention event takes its update type from the pull trigger through
        // getUpdateType. Any other pull-intention type uses UpdateType(1).
        if (eventMessage.pullIntentionEvent.type == PullIntentionEvent.PullIntentionType.LOCAL ||
            eventMessage.pullIntentionEvent.type == PullIntentionEvent.PullIntentionType.NET
        ) {
            MessageUpdater.update(getUpdateType(type), context.newMessageRecords,
                deleteMessageIdList, markDeleteMessageIdList)
        } else {
            MessageUpdater.update(MessageUpdater.UpdateType(1),
                context.newMessageRecords, deleteMessageIdList, markDeleteMessageIdList)
        }
    }

    private fun runCloudIntentionService(
        intentions: List<IntentionInfo>,
        context: MessageBuildContext,
        message: EventMessage
    ) {
        Logger.info(TAG, "runCloudIntentionService: traceId = ${message.traceId}, " +
                "event = ${message.eventCase}, " +
                "intentions = $intentions"
        )
        // With no cloud intentions, the SDK is not called and a result with code 0 and no data is
        // created in its place. Whether processing continues then depends on how success() treats
        // that result.
        val result = if (intentions.isEmpty()) {
            Logger.info(TAG, "runCloudIntentionService: intentions is empty")
            DataResult<MutableList<LocalMessageRecord>>(
                0,
                "intentions is empty", null
            )
        } else {
            SoulmateSdk.getInstance().pullServiceData(
                intentions,
                message.eventCase == EventMessage.EventCase.PULL_SINGLE_MESSAGE_EVENT
            )
        }
        // A failed pull stops the cloud path completely. No cloud service and no default service
        // runs, so the context gets nothing from this branch.
        if (!result.success()) {
            Logger.error(TAG, "runCloudIntentionService: pull serviceData failed")
            return
        }
        // Null data is treated as an empty list. defaultTopics starts as a copy of all the pulled
        // data, and each service that claims items removes them from it.
        val serviceData = result.data ?: mutableListOf()
        // 分配不到的接入方
        val defaultTopics = serviceData.toMutableList()
        // mutableMapOf keeps insertion order, so services are later visited in the same order as
        // cloudIntentionService.
        val serviceAndIntentions = mutableMapOf<CloudIntentionService, List<IntentionInfo>>()
        cloudIntentionService.forEach {
            // 处理已分配到的接入方
            val singleIntentions = intentions.filter { intention ->
                it.topicNames.contains(intention.topicName)
            }
            // On a single-topic refresh, only services with at least one matching intention take
            // part. On every other event, each cloud service runs, possibly with an empty
            // intention list. A service left out of the map claims no data, so its topics' data
            // ends up with the default service.
            if (message.eventCase == EventMessage.EventCase.PULL_SINGLE_MESSAGE_EVENT) {
                if (singleIntentions.isNotEmpty()) {
                    serviceAndIntentions[it] = singleIntentions
                }
            } else {
                serviceAndIntentions[it] = singleIntentions
            }
        }
        // Data is filtered from the shrinking defaultTopics, not from the full list. If two
        // services list topic T, only the first one in map order receives the data for T.
        serviceAndIntentions.forEach { (service, intentions) ->
            val newMessages = defaultTopics.filter { serviceData ->
                service.topicNames.contains(serviceData.topicName)
            }
            // Claimed items are removed before the service runs. Whatever is left after the loop
            // is exactly the unclaimed data.
            defaultTopics.removeAll(newMessages)
            runIntentionService(service, intentions, message, context, newMessages)
        }

        // 处理需要默认接入方处理的消息
        if (defaultTopics.isNotEmpty()) {
            // The default service receives each leftover data item's own intention, not the
            // incoming intentions. For example, if data for topics A and B is left over, it gets
            // [A.intention, B.intention].
            runIntentionService(
                defaultIntentMessageService, defaultTopics.map { it.intention },
                message, context, defaultTopics
            )
        }
    }

    private fun runLocalIntentionService(
        intentions: List<IntentionInfo>,
        context: MessageBuildContext,
        message: EventMessage
    ) {
        Logger.info(TAG, "runLocalIntentionService: traceId = ${message.traceId}, " +
                "event = ${message.eventCase}, " +
                "intentions = $intentions"
        )
        // An empty list is only logged. Processing continues, so on non-single events every local
        // service still runs with no intentions.
        if (intentions.isEmpty()) {
            Logger.info(TAG, "runLocalIntentionService: intentions is empty")
        }
        val serviceAndIntentions = mutableMapOf<LocalIntentionService, List<IntentionInfo>>()
        // Routing works the same way as in the cloud path, but there is no pulled data and no
        // default service. Intentions whose topic matches no service are dropped.
        localIntentionService.forEach {
            // 处理已分配到的接入方
            val singleIntentions = intentions.filter { intention ->
                it.topicNames.contains(intention.topicName)
            }
            if (message.eventCase == EventMessage.EventCase.PULL_SINGLE_MESSAGE_EVENT) {
                if (singleIntentions.isNotEmpty()) {
                    serviceAndIntentions[it] = singleIntentions
                }
            } else {
                serviceAndIntentions[it] = singleIntentions
            }
        }
        // Unlike the cloud path, no service data is passed along, so runIntentionService calls
        // each service with the default empty newMessages.
        serviceAndIntentions.forEach { (service, intentions) ->
            runIntentionService(service, intentions, message, context)
        }
    }

    /**
     * Maps the pull trigger to an update type: LauncherResume and ScreenOn give UpdateType(1), and
     * every other value gives UpdateType(4).
     */
    private fun getUpdateType(type: UnitePullType): MessageUpdater.UpdateType {
        return when (type) {
            UnitePullType.LauncherResume, UnitePullType.ScreenOn -> {
                MessageUpdater.UpdateType(1)
            }
            else -> {
                MessageUpdater.UpdateType(4)
            }
        }
    }

    internal fun traverseIntentionService(
        intentions: List<IntentionInfo>,
        context: MessageBuildContext,
        message: EventMessage,
    ) {
        Logger.info(
            TAG, "runIntentionService: traceId = ${message.traceId}, " +
                "event = ${message.eventCase}, " +
                "intentions = $intentions"
        )
        // Each intention goes to exactly one branch according to isFromNet. Cloud intentions are
        // handled first, so their results reach the context before the local ones.
        val cloudIntentions = intentions.filter { it.isFromNet }
        runCloudIntentionService(cloudIntentions, context, message)
        val localIntentions = intentions.filter { !it.isFromNet }
        runLocalIntentionService(localIntentions, context, message)
    }

    /**
     * 刷新单个服务
     */
    fun refreshSingleMessageService(topicName: String): DataResult<List<String>> {
        Logger.info(
            TAG, "refreshSingleMessageService: topicName = $topicName"
        )
        // The stored record for the topic decides which path is taken. If there is none, the
        // method returns code 1 without touching the context or the updater.
        val messageRecord = MessageRecordRepository.getInstance().queryByTopicName(topicName)
        if (messageRecord == null) {
            Logger.warn(TAG, "refreshSingleMessageService: topicName not find messageRecord")
            return DataResult(1, "topicName not find messageRecord", null)
        }
        // The event is a PULL_SINGLE_MESSAGE_EVENT. Because of that, the intention paths run only
        // services that match this topic's intention, and pullServiceData is called with its flag
        // set to true.
        val traceId = CommonUtils.getUuid()
        val message = EventMessage.newBuilder()
            .setPullSingleMessageEvent(PullSingleMessageEvent.newBuilder().setTopicName(topicName).build())
            .setTraceId(traceId).build()
        val context = MessageBuildContext(
            type = MessageBuildType.INTENTION_MESSAGE,
            eventMessage = message
        )
        // 记录无意图时，单独拉取该主题的消息
        if (messageRecord.intention == null) {
            // A record without an intention is refreshed by pulling only this topic. The result is
            // routed through the soulmate services exactly as a trigger would be. A failed pull
            // returns code 1 with the SDK's message.
            val result = SoulmateSdk.getInstance().pllSingleTopic(
                traceId,
                topicName
            )
            if (!result.success()) {
                return DataResult(1, result.msg, null)
            }
            val serviceData = result.data ?: mutableListOf()
            runSoulmateMessageService(serviceData, message, context)
        } else {
            // A record with an intention is replayed through a single branch, chosen by the
            // intention's isFromNet flag. The refresh calls the services directly rather than
            // through MessageInterceptorManager.
            if (messageRecord.intention.isFromNet) {
                runCloudIntentionService(listOf(messageRecord.intention), context, message)
            } else {
                runLocalIntentionService(listOf(messageRecord.intention), context, message)
            }
        }
        val deleteMessageIdList = context.deleteMessageRecords.map { it.id }
        val markDeleteMessageIdList = context.markDeleteMessageRecords.map { it.id }

        Logger.info(TAG, "refreshSingleMessageService: newMessageRecords = " +
                "${context.newMessageRecords.map { it.id }}, " +
                "deleteMessageIdList = $deleteMessageIdList, " +
                "markDeleteMessageIdList = $markDeleteMessageIdList"
        )
        // 上报消息处理结果
        MessageServiceReporter.reportMessageServiceExecuteResult(context)

        // The refresh always writes its results with UpdateType(3), whichever path produced them.
        MessageUpdater.update(
            MessageUpdater.UpdateType(3),
            context.newMessageRecords, deleteMessageIdList, markDeleteMessageIdList
        )
        // On success, the method returns the ids of the records the services produced. This list
        // can be empty if no service created anything.
        return DataResult(0, "", context.newMessageRecords.map { it.id })
    }

    internal fun runSoulmateMessageService(
        messageRecords: List<LocalMessageRecord>,
        message: EventMessage,
        context: MessageBuildContext
    ) {
        Logger.info(TAG, "runSoulmateMessageService: traceId = ${message.traceId}, " +
                "event = ${message.eventCase}, " +
                "messageRecords = ${messageRecords.map { it.topicName }}")
        // An empty input runs no service, neither the listed ones nor the default. This differs
        // from the local message path, which always runs every service.
        if (messageRecords.isEmpty()) {
            return
        }
        // 分配不到的接入方
        val defaultTopics = messageRecords.toMutableList()
        // Each service filters the full input, not defaultTopics. A record whose topic is listed
        // by two services is therefore handed to both. For example, with records A, B and C and
        // services claiming {A} and {A, B}, the services get [A] and [A, B], and the default
        // service gets [C].
        soulmateMessageService.forEach {
            // 处理已分配到的接入方
            val newMessages = messageRecords.filter { serviceData ->
                it.topicNames.contains(serviceData.topicName)
            }
            defaultTopics.removeAll(newMessages)
            runMessageService(it, message, context, newMessages)
        }
        // 处理需要默认接入方处理的消息
        if (defaultTopics.isNotEmpty()) {
            // The default service is called only when at least one record's topic is claimed by no
            // listed service.
            runMessageService(defaultSoulmateMessageService, message, context, defaultTopics)
        }
    }

    internal fun runLocalMessageService(message: EventMessage, context: MessageBuildContext) {
        Logger.info(TAG, "runLocalMessageService: traceId = ${message.traceId}, " +
                "event = ${message.eventCase}")
        // Every local message service runs without incoming records. Each one reads its own stored
        // records in runMessageService.
        localMessageService.forEach {
            runMessageService(it, message, context)
        }
    }

    private fun runMessageService(
        service: MessageService, message: EventMessage,
        context: MessageBuildContext, newMessages: List<LocalMessageRecord> = listOf()
    ) {
        // Each service runs inside its own try block. An exception in one service is recorded and
        // logged, and the remaining services in the loop still run.
        try {
            context.beginSection(service.javaClass.simpleName)
            // The stored records for the service's topicNames are queried fresh before each run. A
            // service therefore sees changes that are already stored, but not the results earlier
            // services have only added to the context.
            val messages =
                MessageRecordRepository.getInstance().queryByTopicNames(service.topicNames)
            // The branch order matters for classes that implement more than one interface. A class
            // that is both a LocalMessageService and a SoulmateMessageService takes the first
            // branch. A service that is neither adds no result.
            when (service) {
                is LocalMessageService -> {
                    Logger.info(
                        TAG, "runLocalMessageService: traceId = ${message.traceId}, " +
                                    "service = ${service.javaClass.simpleName}, " +
                                    "oldMessages = ${messages.map { it.topicName }}"
                    )
                    context.addServiceResult(service.updateMessage(messages, message))
                }
                is SoulmateMessageService -> {
                    Logger.info(
                        TAG, "runSoulmateMessageService: traceId = ${message.traceId}, " +
                                    "service = ${service.javaClass.simpleName}, " +
                                    "newMessages = ${newMessages.map { it.topicName }}, " +
                                    "oldMessages = ${messages.map { it.topicName }}"
                    )
                    context.addServiceResult(service.updateMessage(newMessages, messages, message))
                }
            }
            context.endSection(service.javaClass.simpleName)
        } catch (e: Exception) {
            // An exception skips endSection. The failure is kept in the context under the
            // service's simple class name together with the full stack trace, and the reporter
            // reads it there.
            context.addFailedService(service.javaClass.simpleName, e.stackTraceToString())
            Logger.errorWithThrowable(TAG, "runMessageService: error", e)
        }
    }

    private fun runIntentionService(
        service: MessageService, intentions: List<IntentionInfo>,
        message: EventMessage, context: MessageBuildContext,
        newMessages: List<LocalMessageRecord> = listOf()
    ) {
        // This mirrors runMessageService for the intention interfaces. Each service's failure is
        // kept separate from the others and recorded in the context.
        try {
            context.beginSection(service.javaClass.simpleName)
            val messages =
                MessageRecordRepository.getInstance().queryByTopicNames(service.topicNames)
            // ScanCodeMessageService and LocationReminderMessageService take the
            // LocalIntentionService branch here, because they are passed in from the intention
            // list. Cloud services get the pulled data, the intentions and the stored records.
            // Local services get only the intentions and the stored records.
            when (service) {
                is LocalIntentionService -> {
                    Logger.info(
                        TAG, "runLocalIntentionService: traceId = ${message.traceId}, " +
                                    "service = ${service.javaClass.simpleName}, " +
                                    "intentions = $intentions, " +
                                    "oldMessages = ${messages.map { it.topicName }}"
                    )
                    context.addServiceResult(service.updateMessage(intentions, messages))
                }
                is CloudIntentionService -> {
                    Logger.info(
                        TAG, "runCloudIntentionService: traceId = ${message.traceId}, " +
                                    "service = ${service.javaClass.simpleName}, " +
                                    "intentions = $intentions, " +
                                    "oldMessages = ${messages.map { it.topicName }}, " +
                                    "newMessages = ${newMessages.map { it.topicName }}"
                    )
                    context.addServiceResult(
                        service.updateMessage(
                            intentions, newMessages,
                            messages
                        )
                    )
                }
            }
            context.endSection(service.javaClass.simpleName)
        } catch (e: Exception) {
            context.addFailedService(service.javaClass.simpleName, e.stackTraceToString())
            Logger.errorWithThrowable(TAG, "runIntentionService: error", e)
        }
    }
}
