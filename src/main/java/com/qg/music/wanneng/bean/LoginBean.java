/*
 * Empty class with no fields or methods.
 */
package com.qg.music.wanneng.bean;

public class LoginBean {
}
