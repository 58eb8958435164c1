/*
 * Serializable pair of float coordinates, held in public fields x and y.
 */
package com.qg.music.wanneng.bean;

import java.io.Serializable;

public class PointBean implements Serializable {

    public float x;
    public float y;
}
