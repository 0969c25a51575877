/*
 * Finds a model's local directory through the client proxy and builds a LightGBM predictor from
 * it. getModelLocalPath returns the directory only when it is a directory, logging its file names
 * for diagnosis. getLgbmPredictor turns any construction failure into null, so callers check for
 * null rather than catch exceptions.
 */
package com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.models;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClientProxy;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.LogUtil;

import java.io.File;

public class ModelManager {

    /**
     * 根据模型名称获取模型的本地目录
     *
     * @param sessionId      为请求的唯一KEY，用于请求的追踪和错误分析
     * @param clientProxy    客户端代理，用于获取模型目录
     * @param modelName      为模型名称
     * @return 返回模型本地目录，目录为空或不是目录时返回null
     */
    public static File getModelLocalPath(String sessionId, ClientProxy clientProxy
            , String modelName) {
        File modelDir = clientProxy.getModelDir(modelName);
        if (modelDir == null) {
            LogUtil.error("{} modelDir is null!", sessionId);
            return null;
        }

        if (modelDir.isDirectory()) {
            File[] files = modelDir.listFiles();
            // An unreadable listing is only logged, and the directory is still returned.
            if (files == null) {
                LogUtil.error("{} directory: {} file list is null!",
                        sessionId, modelDir.getAbsolutePath());
            } else {
                int length = files.length;
                LogUtil.info("{} directory: {}, file list length: {}",
                        sessionId, modelDir.getAbsolutePath(), length);
                // Logs each file name with its index, so a model or feature map file that is not
                // in the directory can be spotted in the logs.
                for (int i = 0; i < length; i++) {
                    File file = files[i];
                    LogUtil.info("{} index = {} file name is {}.", sessionId, i, file.getName());
                }
            }
            LogUtil.info("{} get model local absolute path: {}", sessionId, modelDir.getAbsolutePath());
            return modelDir;
        } else {
            LogUtil.warn("{} {} is not a directory!", sessionId, modelDir.getAbsolutePath());
            return null;
        }
    }

    /**
     * 不执行下载，始终返回false
     *
     * @param sessionId   为请求的唯一KEY，用于请求的追踪和错误分析
     * @param modelName   为模型名称
     * @return 始终为false
     */
    public static boolean downloadIfAbsent(String sessionId, String modelName) {
        return false;
    }

    /**
     * 加载LightGBM预测器
     *
     * @param sessionId1 为请求的唯一KEY，用于日志
     * @param sessionId  传给预测器的日志ID
     * @param modelName  为模型名称
     * @param modelDir   为模型本地目录
     * @return 加载的预测器，失败时返回null
     */
    public static LgbmPredictor getLgbmPredictor(String sessionId1, String sessionId,
                                                 String modelName, File modelDir) {
        LogUtil.info("{} start loading model to init {} predictor.", sessionId1, modelName);
        LgbmPredictor predictor;
        try {
            // sessionId1 tags this method's logs, while sessionId is passed into the predictor for
            // its own logs.
            predictor = new LgbmPredictor(sessionId, modelName, modelDir);
            LogUtil.info("{} succeed to init {} predictor!", sessionId1, modelName);
        } catch (Exception e) {
            // Errors from LgbmPredictor, such as an absent file or a bad feature map line, are
            // logged and mapped to null.
            LogUtil.error("{} failed to init {}, error message: {}", sessionId1, modelName, e.getMessage(), e);
            return null;
        }
        return predictor;
    }
}
