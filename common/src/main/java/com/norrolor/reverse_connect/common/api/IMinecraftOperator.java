package com.norrolor.reverse_connect.common.api;

import org.apache.logging.log4j.Logger;

/**
 * @description 用于部分和机制相关的minecraft操作
 */
public interface IMinecraftOperator {
    /**
     * 国际化文本
     * @param key 国际化文本key
     * @return 结果
     */
    String i18nFormat(String key);

    /**
     * @return logger
     */
    Logger getLogger();

    /**
     * 加载资源
     * @param path 加载资源
     * @return 加载的资源 {@link IRCRes}
     */
    IRCRes loadRes(String path);
}
