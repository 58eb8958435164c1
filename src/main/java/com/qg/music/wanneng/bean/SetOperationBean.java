/*
 * Serializable record of one set operation: a resource id, a path, and int codes for the operation
 * type and media type.
 */
package com.qg.music.wanneng.bean;

import java.io.Serializable;

/**
 * @Description: 设置操作结构体
 */
public class SetOperationBean implements Serializable {

    /**
     * operationType : 操作类型
     * path : 路径
     */

    public String resourceId;
    public String path;
    public int operationType;
    public int mediaType;

    /**
     * Assigns all four public fields without checks, so null strings are kept as given.
     */
    public SetOperationBean(String resourceId, String path, int operationType, int mediaType) {
        this.resourceId = resourceId;
        this.path = path;
        this.operationType = operationType;
        this.mediaType = mediaType;
    }
}
