/*
 * Holds a single public id string, which is null until assigned.
 */
package com.qg.music.wanneng.bean;

public class ExampleTestInfo {

    public String id;
}
