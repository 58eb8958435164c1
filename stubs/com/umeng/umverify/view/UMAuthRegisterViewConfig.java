/*
 * Stand-in for the Umeng one-key login SDK (com.umeng.umverify, not served here): a custom view to
 * put on the one-key sign-in page (no such page is shown here).
 */
package com.umeng.umverify.view;

import com.umeng.umverify.listener.UMCustomInterface;

public class UMAuthRegisterViewConfig {
    private final int rootViewId;
    private final UMCustomInterface customInterface;

    private UMAuthRegisterViewConfig(Builder builder) {
        rootViewId = builder.rootViewId;
        customInterface = builder.customInterface;
    }

    public static class Builder {
        private int rootViewId;
        private UMCustomInterface customInterface;

        public Builder setRootViewId(int rootViewId) {
            this.rootViewId = rootViewId;
            return this;
        }

        public Builder setCustomInterface(UMCustomInterface customInterface) {
            this.customInterface = customInterface;
            return this;
        }

        public UMAuthRegisterViewConfig build() {
            return new UMAuthRegisterViewConfig(this);
        }
    }
}
