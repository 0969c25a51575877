package com.lorleza.geek.sdk;

/**
 * 用于解密日志内容
 */
public interface IParser {
    /**
     * @param content 加密后内容
     * @return 解密后内容
     */
    String translateLog(String content);
}
