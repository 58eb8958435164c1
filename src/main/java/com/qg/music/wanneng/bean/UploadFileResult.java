/*
 * Serializable result of a file upload, carrying only the resulting url.
 */
package com.qg.music.wanneng.bean;

import java.io.Serializable;

public class UploadFileResult implements Serializable {

    public String url;
}
