/*
 * FileProvider subclass with no added behavior, used for content-URI sharing as is.
 */
package com.qg.music.wanneng.utils;

import androidx.core.content.FileProvider;

public class WeChatShareProvider extends FileProvider {

}
