/*
 * Stand-in for the maker's GroMore adapter for the Tencent network (GDT): the start listener of
 * GdtCustomerConfig. The app names it by its binary name, so it is a plain class of that name
 * here; this$0 is its config.
 */
package com.promore.custom.gdt;

import com.qq.e.comm.managers.GDTAdSdk;

public class GdtCustomerConfig$1 implements GDTAdSdk.OnStartListener {
    public final GdtCustomerConfig this$0;

    public GdtCustomerConfig$1(GdtCustomerConfig config) {
        this.this$0 = config;
    }

    @Override
    public void onStartSuccess() {
        this$0.callInitSuccess();
    }

    @Override
    public void onStartFailed(Exception e) {
        this$0.callInitFail(String.valueOf(e));
    }
}
