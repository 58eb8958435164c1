package com.qg.music.wanneng.adapter;

/**
 * Empty holder type that PriceAdapter$ViewHolder_ViewBinding takes as its binding target.
 */
public class PriceAdapter$ViewHolder {
}
