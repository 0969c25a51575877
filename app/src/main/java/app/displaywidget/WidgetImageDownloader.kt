/*
 * Downloads the images of stored message records so they are cached locally before use. Both
 * suspend entry points load records from MessageRecordRepository and turn each uncached image URL
 * into a DownloadTask. Records with no missing image are marked prepared. The tasks then run in
 * parallel on the IO dispatcher, and the call waits for all of them, catching and logging any
 * failure instead of passing it on. downloadBitmap is a separate blocking Glide fetch limited to
 * three seconds.
 */
package app.displaywidget

import android.graphics.Bitmap
import com.xiaomi.aireco.utils.ContextUtil
import com.xiaomi.zalneza.utils.GlideApp
import com.xiaomi.zalneza.utils.ImageUtil
import app.zalneza.util.ListUtils
import com.xiaomi.zalneza.entity.LocalMessageRecord
import com.xiaomi.zalneza.storage.MessageRecordRepository
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import app.util.Logger

/**
 * 下载消息的图标图片，控制超时时间
 */

object  WidgetImageDownloader {

    /**
     * 下载指定消息中的图片。
     */
    suspend fun downloadImagesOfMessage( messageId:String){
        try {
            Logger.info("ZalneZaEngine_WidgetImageDownloader", "downloadImagesOfMessage $messageId")
            // An unknown id gives an empty list, so nothing is downloaded and only the finish
            // message is logged.
            var messages = findMessage(messageId)?.let { listOf(it) } ?: emptyList()
            downloadImageInMessages(messages)
        } catch (e: Exception) {
            Logger.errorWithThrowable("ZalneZaEngine_WidgetImageDownloader", "downloadImagesOfMessage", e)
        }
    }

    /**
     * 重新拉取未准备图片的消息的图标
     */
    suspend fun downloadImagesOfUnPreparedMessage(){
        try {
            Logger.info("ZalneZaEngine_WidgetImageDownloader", "downloadImagesOfUnPrepared()")
            val messages = findUnpreparedMessages()
            downloadImageInMessages(messages)
        } catch (e: Exception) {
            Logger.errorWithThrowable("ZalneZaEngine_WidgetImageDownloader", "downloadImagesOfUnPrepared", e)
        }
    }




    /***
     * 查询未删除的消息
     */
    fun findUnpreparedMessages(): List<LocalMessageRecord?> {
        return   MessageRecordRepository.getInstance().queryNotDelete()
    }

    fun findMessage(messageId: String): LocalMessageRecord? {
        return   MessageRecordRepository.getInstance().queryById(messageId)
    }


    /**
     * 并行下载消息中缺失的图标
     */
    private suspend fun downloadImageInMessages(messages: List<LocalMessageRecord?>) {
       // With no records, no tasks are built and only the finish message is logged.
       if(messages.isNotEmpty()){
           val tasks = buildDownloadTasks(messages)
            // coroutineScope suspends until every async download completes. If one task throws,
            // awaitAll rethrows it and the rest are cancelled, so the caller's catch logs it.
            coroutineScope {
                tasks.map { task ->
                    async(Dispatchers.IO) {
                        downloadImageBlock2(task)
                    }
                }.awaitAll()
            }
        }
        Logger.info("ZalneZaEngine_WidgetImageDownloader", "downloadImagesFinish")
    }


    /**
     * 下载单张图片
     */
    fun downloadImageBlock2(downloadTask: DownloadTask): Boolean {
        val imageUrl = downloadTask.imageUrl
        val message = downloadTask.message
        // The Boolean from ImageUtil is ignored by the batch caller.
        return ImageUtil.downloadImageBlock(imageUrl, message)
    }



    /**
     * Blocks the calling thread for up to three seconds. Glide's get throws on timeout or load
     * failure.
     */
    fun downloadBitmap( url:String):Bitmap {
        val width: Int = ContextUtil.getContext().resources.displayMetrics.widthPixels
        val height: Int = ContextUtil.getContext().resources.displayMetrics.widthPixels

        // Both caches are skipped, so every call fetches the URL again. The target size is the
        // screen width by half of the value read above.
        return GlideApp.with(ContextUtil.getContext())
            .asBitmap()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .load(url)
            .submit(width, height/2)
            .get(3, TimeUnit.SECONDS);
    }


    private fun buildDownloadTasks(messages: List<LocalMessageRecord?>): List<DownloadTask> {
        if (ListUtils.isEmpty(messages)) return emptyList()

        val tasks: MutableList<DownloadTask> = ArrayList<DownloadTask>()
        // A null entry throws here, which stops the whole batch before any download starts.
        messages.stream().forEach() { msg ->
            collectMissingImages(tasks, msg!!)
        }
        return tasks
    }

    /**
     *
     * 找出所有没有本地缓存的图片。
     */
    private fun collectMissingImages(
        tasks: MutableList<DownloadTask>,
        msg: LocalMessageRecord
    ) {
        // noMiss stays true only when every URL is already cached, which includes a message with
        // no images.
        var noMiss = true
        msg.getImages().forEach{ url ->
            if (!ImageUtil.isCached(ContextUtil.getContext(), url)) {
                // Each uncached URL adds one task, so a URL repeated within or across messages is
                // downloaded more than once.
                tasks.add(DownloadTask(msg, url, false))
                noMiss = false
            }
        }
        // 如果没有任何任务，消息状态设置为准备好了
        if (noMiss) {
            msg.setStatus(LocalMessageRecord.STATUS_PREPARED)
        }
    }

    /**
     * 封装下载任务：可以下载到本地的，同时提供是否重试
     */
    class DownloadTask(

        val message: LocalMessageRecord,
        val imageUrl: String,
        private val retryable: Boolean
    )
}
