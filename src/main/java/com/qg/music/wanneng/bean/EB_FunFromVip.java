/*
 * Serializable set of an item id, path, operation type and media type; unset fields stay null or
 * 0.
 */
package com.qg.music.wanneng.bean;

import java.io.Serializable;

/**
 * @Description: 登录后继续执行的操作
 */
public class EB_FunFromVip implements Serializable {

    public String id;
    public String path;
    public int operationType;
    public int mediaType;
}
