/*
 * Downloads the images that stored message records reference, and can also load one image as a
 * screen-sized bitmap. Both download entry points read records from the repository and pass them
 * to prepareMessage. It builds one task for each uncached image URL and sets records whose images
 * are all cached to prepared. It then sends a tracking event listing the prepared ids. The tasks
 * run concurrently on the IO dispatcher, and the call returns only after every download has
 * finished.
 */
package com.xiaomi.zalneza.displaywidget

import android.graphics.Bitmap

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.zalneza.storage.MessageRecordRepository
import app.util.Logger
import app.config2.TrackEvents
import com.xiaomi.zalneza.support.onetrack.entityClass.EntityClassMessageEnterQueue
import com.xiaomi.zalneza.utils.ArrayUtils
import com.xiaomi.aireco.utils.ContextUtil
import com.xiaomi.zalneza.utils.GlideApp
import com.xiaomi.zalneza.utils.ImageUtil

import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.stream.Collectors

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

object WidgetImageDownloader {
    private const val TAG = "ZalneZaEngine_WidgetImageDownloader"

    suspend fun downloadImagesOfUnPreparedMessage() {
        Logger.info(TAG, "downloadImagesOfUnPrepared()")
        val needDownloadMessageList = queryNotPrepared()
        downloadImageInMessages(needDownloadMessageList)
    }

    suspend fun downloadImagesOfMessage(messageId: String) {
        Logger.info(TAG, "downloadImagesOfMessage $messageId")
        val messageRecord = queryById(messageId)
        // An unknown id gives an empty list, so nothing is downloaded and only the finish line is
        // logged.
        val needDownloadMessageList = messageRecord?.let { listOf(it) } ?: emptyList()
        downloadImageInMessages(needDownloadMessageList)
    }

    private suspend fun downloadImageInMessages(needDownloadMessageList: List<LocalMessageRecord>) {
        if (needDownloadMessageList.isNotEmpty()) {
            val imageTaskList: List<DownloadImageTask> = prepareMessage(needDownloadMessageList)
            // coroutineScope suspends until every async download completes; if one throws,
            // awaitAll rethrows it and the scope cancels the rest.
            coroutineScope {
                imageTaskList.map { task ->
                    async(Dispatchers.IO) {
                        downloadImage(task)
                    }
                }.awaitAll()
            }
        }
        Logger.info(TAG, "downloadImagesFinish")
    }

    /**
     * Returns whatever queryNotDelete gives; prepareMessage later checks each image against the
     * cache to decide what still needs downloading.
     */
    fun queryNotPrepared(): List<LocalMessageRecord> {
        return MessageRecordRepository.getInstance().queryNotDelete()
    }

    fun queryById(messageId: String): LocalMessageRecord? {
        return MessageRecordRepository.getInstance().queryById(messageId)
    }

    /**
     * Creates download tasks for uncached images and marks messages whose images are all cached as prepared.
     */
    private fun prepareMessage(messageRecordList: List<LocalMessageRecord>): List<DownloadImageTask>{
        if (ArrayUtils.isEmptyList(messageRecordList)) {
            return listOf()
        }
        val imageTaskList = ArrayList<DownloadImageTask>()
        messageRecordList.stream().forEach { record: LocalMessageRecord ->
            var isPrepared = true
            val imageList = record.images
            for (imageUrl in imageList) {
                if (!ImageUtil.isCached(ContextUtil.getContext(), imageUrl)) {
                    // need download, until it prepared
                    imageTaskList.add(DownloadImageTask(record, imageUrl, false))
                    isPrepared = false
                }
                // else already cached
            }
            if (isPrepared) {
                record.status = LocalMessageRecord.STATUS_PREPARED
            }
        }
        // Called after the loop so that records marked prepared just above are included in the
        // tracked ids.
        setMessageIdExecuteTrack(messageRecordList)
        return imageTaskList
    }

    private fun setMessageIdExecuteTrack(messageRecordList: List<LocalMessageRecord>) {
        val entityClass = EntityClassMessageEnterQueue()
        // Keeps only prepared records and joins their ids with commas, for example "m1,m3".
        val messageIdList: String = messageRecordList.stream()
            .filter { message: LocalMessageRecord -> message.status == LocalMessageRecord.STATUS_PREPARED }
            .map { obj: LocalMessageRecord -> obj.id }
            .collect(Collectors.joining(","))
        entityClass.messageIdList = messageIdList
        TrackEvents.trackExecuteEvent(entityClass)
        Logger.info(TAG, "messageIdList = $messageIdList")
    }


    /**
     * Returns the downloader's Boolean, which downloadImageInMessages ignores.
     */
    fun downloadImage(task: DownloadImageTask): Boolean {
        //download image
        return ImageUtil.downloadImageBlock(task.imageUrl, task.message)
    }

    @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
    fun loadImage(url: String): Bitmap {
        // The target box is the screen width by half the screen width, so a 1080-pixel-wide screen
        // gives 1080 by 540; AT_MOST downsampling keeps the decoded bitmap within that box.
        val width = ContextUtil.getContext().resources.displayMetrics.widthPixels
        val height = ContextUtil.getContext().resources.displayMetrics.widthPixels / 2
        // Blocks the calling thread for up to three seconds and throws TimeoutException after
        // that. skipMemoryCache makes each call decode again instead of reusing Glide's memory
        // cache.
        return GlideApp.with(ContextUtil.getContext())
            .asBitmap().downsample(DownsampleStrategy.AT_MOST)
            .skipMemoryCache(true)
            .load(url)
            .submit(width, height)
            .get(3, TimeUnit.SECONDS)
    }

    class DownloadImageTask(
        val message: LocalMessageRecord,
        val imageUrl: String,
        private val result: Boolean
    )
}
