/*
 * Stand-in for the maker's tracking/account library (com.svkj.lib_trackz): the answer of a
 * TrackManager call. Kotlin callers implement it as OnTrackListener<Any?>.
 */
package com.svkj.lib_trackz.callback;

public interface OnTrackListener<T> {
    void onSuccess(T result);

    void onFailure(String msg);
}
