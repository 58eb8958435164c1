/*
 * Immutable pair of a category id, used to fetch and cache its songs, and a background resource
 * id.
 */
package com.qg.music.wanneng.bean

class RingCategory(val id: Int, val bgResourceId: Int)
