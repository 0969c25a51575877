/*
 * Categories that ChannelData assigns to a raw bridge payload after parsing its first JSON value.
 */
package app.jsbridge;

/**
 * 回调、返回值等js传入参数或者模块返回的js参数获取类型的唯一选项
 *
 * @see ChannelData#getType() 获取当前的数据类型的支持的
 */
public enum ChannelDataType {
    EMPTY,
    JSON_OBJECT,
    JSON_OBJECT_NULL,
    JSON_ARRAY,
    STRING,
    INT,
    BOOL,
    DOUBLE,
    LONG,
}
