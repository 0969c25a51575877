/*
 * Gets a card ready for display by downloading every image URL in its templateList in parallel and
 * storing each bitmap on the card. It then builds the 2x2 and 2x4 RemoteViews with the widget
 * chosen for that card. prepareMessage fixes this order, so views are built only after all images
 * are on the card. Failures surface as MessagePrepareException or its LoadImageException subclass,
 * both carrying the card.
 */
package app.displaywidget

import android.graphics.Bitmap
import android.widget.RemoteViews
import zalneza.card.CardMessage
import com.xiaomi.aireco.utils.ContextUtil
import app.util.ElapsedTimer
import app.util.Logger
import app.widget.WidgetFactory
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.yield

class MessagePreparer {
    /**
     * Throws when WidgetFactory has no widget for the card, and wraps any error from either view
     * build with the widget class name; both views come from the same widget instance.
     */
    private fun buildRemoteViews(messageRecord: CardMessage): Pair<RemoteViews, RemoteViews> {
        val widget = WidgetFactory.createWidget(messageRecord)
        if (widget == null) {
            throw MessagePrepareException(
                messageRecord,
                "no widget builder:" + messageRecord.recordMessage?.templateType,
                null
            )
        }
        try {
            val remoteViews2x2 = widget.updateRemoteView2x2(ContextUtil.getContext(), messageRecord, true)
            val remoteViews2x4 = widget.updateRemoteView2x4(ContextUtil.getContext(), messageRecord, true)
            return Pair(remoteViews2x2, remoteViews2x4)
        } catch (e: Exception) {
            throw MessagePrepareException(
                messageRecord,
                "build remote view error:" + widget.javaClass.getSimpleName(), e
            )
        }
    }

    @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
    fun loadBitmap(url: String): Bitmap {
        // Logs the download time and bitmap byte size; on failure it logs and rethrows the same
        // exception, leaving wrapping to the caller.
        try {
            val elapsed: ElapsedTimer = ElapsedTimer
            val cost: Long = elapsed.nowElapsedRealtime()
            val bitmap: Bitmap = WidgetImageDownloader.downloadBitmap(url)
            Logger.info(
                "MessagePrepareUtil", "loadImage cost=" + (elapsed.nowElapsedRealtime() - cost)
                        + ",url=" + url + ",bitmap=" + bitmap.getByteCount()
            )
            return bitmap
        } catch (e: Exception) {
            Logger.errorWithThrowable("MessagePrepareUtil", "loadImage error $url", e)
            throw e
        }
    }

    suspend fun loadImage(messageRecord: CardMessage) {
        val templateList = messageRecord.templateList
        val cost: Long = ElapsedTimer.nowElapsedRealtime()
        // coroutineScope waits for every async download; if one throws, the scope cancels the
        // remaining downloads and the error propagates out of loadImage, skipping the success log.
        coroutineScope {
            templateList.map { url ->
                async(Dispatchers.IO) {
                    try {
                        val bitmap: Bitmap = loadBitmap(url)
                        messageRecord.putBitmap(url, bitmap)
                    } catch (e: Exception) {
                        // Wrapping with the card and URL lets callers tell which image failed.
                        throw LoadImageException(messageRecord, url, e)
                    }
                }
            }.awaitAll()//总耗时为最耗时的一个
        }
        Logger.info(
            "MessagePrepareUtil",
            "prepareMessage success cost=" + (ElapsedTimer.nowElapsedRealtime() - cost)
        )
    }

    suspend fun prepareMessage(messageRecord: CardMessage): PrepareMessageResult {
        loadImage(messageRecord)
        // 检查协程状态
        yield()
        val remoteViews = buildRemoteViews(messageRecord)
        val remoteViews2x2 = remoteViews.first
        val remoteViews2x4 = remoteViews.second
        return PrepareMessageResult(messageRecord, remoteViews2x2, remoteViews2x4)
    }
}
