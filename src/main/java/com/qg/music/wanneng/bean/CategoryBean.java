/*
 * Category id and name with an optional type. The two-argument constructor leaves type at 0, and
 * there are no setters, so all three are fixed once built.
 */
package com.qg.music.wanneng.bean;

/**
 * @Description: 分类
 */
public class CategoryBean {

    private int id;
    private String name;
    private int type;

    public CategoryBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public CategoryBean(int id, String name, int type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
