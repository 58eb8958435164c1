/*
 * Pairs an operation type with the RingListDetails it applies to; both are set in the constructor
 * and stay public for readers.
 */
package com.qg.music.wanneng.bean;

/**
 * @Description: 铃单改变，operationType 1 为删除
 */
public class EB_UpdateRingListDetails {

    public int operationType;
    public RingListDetails ringListDetails;

    public EB_UpdateRingListDetails(int operationType, RingListDetails ringListDetails) {
        this.operationType = operationType;
        this.ringListDetails = ringListDetails;
    }
}
