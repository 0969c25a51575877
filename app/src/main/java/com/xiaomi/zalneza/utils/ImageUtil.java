/*
 * Downloads images through Glide's download-only pipeline and checks Glide's cache for an image,
 * blocking the calling thread on get() in both cases. Each blocking download first checks
 * connectivity and then waits for the file. It then sends exactly one tracking event, success or
 * failure, tagged with the message id, trace id and topic from the given record. Cache lookups run
 * the same pipeline limited to the cache, and the presence check is built on that lookup.
 */
package com.xiaomi.zalneza.utils;

import android.content.Context;

import androidx.annotation.Nullable;

import com.xiaomi.zalneza.entity.LocalMessageRecord;
import app.util.Logger;
import app.config2.TrackEvents;
import com.xiaomi.zalneza.support.onetrack.OtConstants;
import com.xiaomi.zalneza.support.onetrack.entityClass.EntityClassDownloadImage;

import java.io.File;
import com.xiaomi.aireco.utils.ContextUtil;

public final class ImageUtil {

    public static final String TAG = "ZalneZaEngine_" + ImageUtil.class.getSimpleName();

    private ImageUtil() {

    }

    /**
     * 图片下载（阻塞）
     *
     * @param url 图片链接
     * @return 是否成功
     */
    public static Boolean downloadImageBlock(String url, LocalMessageRecord localMessageRecord) {
        Logger.info(TAG, "downloadImage: " + url);
        // One tracking entity per call, filled by whichever of the two helpers runs.
        EntityClassDownloadImage downloadImageTrack = new EntityClassDownloadImage();
        try {
            // When offline, no load is attempted and the call counts as a failure with a fixed
            // error text.
            if (NetworkUtils.isActive()) {
                // get() waits with no timeout; any load failure surfaces as an exception and is
                // reported as a failure.
                File imageFile = GlideApp.with(ContextUtil.getContext()).downloadOnly_2().load_3(url)
                    .submit().get();
                // The success event is sent before any size logging, so it records the size before
                // the large-file warning is logged.
                setDownloadImageSuccess(downloadImageTrack, imageFile, url, localMessageRecord);
                long size = imageFile.length(); //图片文件真实大小
                String sizeDesc = FileUtils.getNetFileSizeDescription(size);
                Logger.info(TAG, "downloadImage success :size="
                    + sizeDesc + ",url=" + url);
                //提示只下载到图片文件大小超过100K的情况
                if (size > 100 * 1024L) {
                    Logger.warn(TAG, "image too large :size="
                        + sizeDesc + ",url=" + url);
                }
                return true;
            } else {
                setDownloadImageFail(downloadImageTrack, url, localMessageRecord, "no network");
                Logger.warn(TAG, "downloadImage fail no net work: " + url);
                return false;
            }
        } catch (Exception e) {
            // The error content is the exception's message, which may be null for exceptions
            // without one.
            setDownloadImageFail(downloadImageTrack, url, localMessageRecord, e.getMessage());
            Logger.warnWithThrowable(TAG, "downloadImage fail : " + url, e);
            return false;
        }
    }

    /**
     * Fills the entity with the URL, the KB size, success status and the record's identifiers,
     * then sends it.
     */
    private static void setDownloadImageSuccess(EntityClassDownloadImage mDownloadImageTrack,
        File imageFile, String url, LocalMessageRecord localMessageRecord) {
        mDownloadImageTrack.setPicture_url(url);
        // A null file still yields a success event, with size 0.
        if (imageFile == null) {
            Logger.warn(TAG, "setDownloadImageSuccess error bitmap is null");
            mDownloadImageTrack.setImage_size(0);
        } else {
            // Size is reported in whole KB, rounded down.
            mDownloadImageTrack.setImage_size(imageFile.length() / 1024);
        }
        mDownloadImageTrack.setStatus(OtConstants.VALUE_STATUS_SUCCESS);
        // localMessageRecord and its message record must be non-null, or the tracking throws and
        // the caller sees a failure.
        mDownloadImageTrack.setMessage_id(localMessageRecord.getMessageRecord().getMessageId());
        mDownloadImageTrack.setTrace_id(localMessageRecord.getMessageRecord().getTraceId());
        mDownloadImageTrack.setTopic_name(localMessageRecord.getTopicName());
        TrackEvents.trackExecuteEvent(mDownloadImageTrack);
    }

    /**
     * Failure counterpart of the success helper: it sets an error status and error text instead of
     * a size, with the same identifier fields.
     */
    private static void setDownloadImageFail(EntityClassDownloadImage mDownloadImageTrack,
        String url, LocalMessageRecord localMessageRecord, String errorContent) {
        mDownloadImageTrack.setPicture_url(url);
        mDownloadImageTrack.setStatus(OtConstants.VALUE_STATUS_ERROR);
        mDownloadImageTrack.setError_content(errorContent);
        mDownloadImageTrack.setMessage_id(localMessageRecord.getMessageRecord().getMessageId());
        mDownloadImageTrack.setTrace_id(localMessageRecord.getMessageRecord().getTraceId());
        mDownloadImageTrack.setTopic_name(localMessageRecord.getTopicName());
        TrackEvents.trackExecuteEvent(mDownloadImageTrack);
    }

    /**
     * 获取缓存文件
     *
     * @param context the context
     * @param url     图片链接
     * @return 缓存图片文件
     */
    @Nullable
    public static File getCache(Context context, String url) {
        try {
            // With onlyRetrieveFromCache, an uncached URL makes the load fail instead of going to
            // the network. That failure surfaces from get() and is swallowed below, so the method
            // returns null.
            File cacheFile = GlideApp.with(context).downloadOnly_2().load_3(url)
                .apply(new GlideOptions().onlyRetrieveFromCache(true)).submit()
                .get();
            // A cached entry whose file no longer exists on disk is also treated as a miss.
            if (cacheFile.exists()) {
                return cacheFile;
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * 查询图片是否在缓存中
     *
     * @param context the context
     * @param url     图片链接
     * @return the boolean
     */
    public static boolean isCached(Context context, String url) {
        File file = getCache(context, url);
        // True only when the lookup returned a file and that file is present on disk.
        return file != null && file.exists();
    }
}
