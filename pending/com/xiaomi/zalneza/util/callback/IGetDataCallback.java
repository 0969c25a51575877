package com.xiaomi.zalneza.util.callback;

import com.xiaomi.aireco.util.callback.entity.ErrorResult;

/**
 * Get Data Callback
 *
 *  回调函数 onSuccess 获取数据 ， onError 处理出错信息
 */
public interface IGetDataCallback<Data> extends ICallback {

    /**
     * Callback function upon success
     * parameter: data - the data obtained
     */
    void onSuccess(Data data);

    /**
     * Callback function upon failure
     * parameter: errorResult - the returned error data
     */
    void onError(ErrorResult errorResult);

}
