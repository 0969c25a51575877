/*
 * Turns a DisplayMessageRecord into a finished widget result. It downloads every image URL of the
 * record in parallel on the IO dispatcher and stores each bitmap back on the record. It then asks
 * the builder that WidgetFactory picks for the record to build a 2x2 and a 2x4 RemoteViews. All
 * downloads finish before any view is built. Download failures come out as LoadImageExceptions and
 * builder failures as SetMessageException, and both carry the record.
 */
package com.xiaomi.zalneza.displaywidget

import android.graphics.Bitmap
import android.widget.RemoteViews

import com.xiaomi.zalneza.module.DisplayMessageRecord
import app.util.Logger
import com.xiaomi.zalneza.util.TimeSupplier
import com.xiaomi.aireco.utils.ContextUtil
import com.xiaomi.zalneza.widgets.WidgetFactory

import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeoutException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.yield

class MessagePreparer {

    companion object {
        private const val TAG = "MessagePrepareUtil"
    }

    /**
     * Nothing is returned on failure; any exception from loading or building goes straight to the
     * caller.
     */
    suspend fun prepareMessage(record: DisplayMessageRecord): PrepareMessageResult {
        loadImage(record)
        yield() // 构建remoteView前检查协程是否已取消
        val remoteViews = buildRemoteViews(record)
        return PrepareMessageResult(record, remoteViews.first, remoteViews.second)
    }

    suspend fun loadImage(record: DisplayMessageRecord) {
        val images = record.images
        val startTime = TimeSupplier.elapsedRealtime()
        // coroutineScope waits for all downloads. If one throws, the others are cancelled, the
        // error is rethrown and the success log below is skipped. An empty image list finishes at
        // once.
        coroutineScope {
            images.map {
                async(Dispatchers.IO) {
                    try {
                        val bitmap = loadImage(it)
                        record.addBitmap(it, bitmap)
                    } catch (e: Exception) {
                        // Tags the failure with the record and the URL that failed.
                        throw LoadImageExceptions(record, it, e)
                    }
                }
            }.awaitAll()
        }
        Logger.info(
            TAG,
            "prepareMessage success cost=" + (TimeSupplier.elapsedRealtime() - startTime)
        )
    }

    /**
     * Downloads a single image while blocking the calling thread; errors are logged and rethrown
     * unchanged.
     */
    @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
    fun loadImage(url: String): Bitmap {
        val startTime: Long = TimeSupplier.elapsedRealtime()
        try {
            val loadImage = WidgetImageDownloader.loadImage(url)
            Logger.info(
                TAG, "loadImage cost=" + (TimeSupplier.elapsedRealtime() - startTime)
                        + ",url=" + url + ",bitmap=" + loadImage.byteCount
            )
            return loadImage
        } catch (e: Exception) {
            Logger.errorWithThrowable(TAG, "loadImage error $url", e)
            throw e
        }
    }


    private fun buildRemoteViews(record: DisplayMessageRecord): Pair<RemoteViews, RemoteViews> {
        val builder = WidgetFactory.handleMessage(record)
        if (builder == null) {
            // Without a builder for the record no views can be built, so preparation fails here.
            throw SetMessageException(
                record,
                "no widget builder:" + record.messageRecord?.templateType
            )
        }
        try {
            val remoteView2x2 = builder.build2x2(ContextUtil.getContext(), record, true)
            val remoteView2x4 = builder.build2x4(ContextUtil.getContext(), record, true)
            // The order matters: prepareMessage reads first as the 2x2 view and second as the 2x4
            // view.
            return Pair(remoteView2x2, remoteView2x4)
        } catch (e: Exception) {
            throw SetMessageException(
                record,
                "build remote view error:" + builder.javaClass.simpleName,
                e
            )
        }
    }

}
