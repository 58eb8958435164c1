/*
 * Runnable that sets up GDTAdSdk from the mediation init config's app id, sets the personalized
 * state, and then starts the SDK with a GdtCustomerConfig$1 callback built around the stored
 * config. All three inputs are captured at construction, so the work happens on whatever thread
 * runs this Runnable.
 */
package app.ads.gdt;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;
import com.promore.custom.gdt.GdtCustomerConfig;
import com.promore.custom.gdt.GdtCustomerConfig$1;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.Objects;

/** 初始化 GDT SDK */
public final class GdtInitTask implements Runnable {
    public final GdtCustomerConfig config;
    public final Context context;
    public final MediationCustomInitConfig initConfig;

    public GdtInitTask(GdtCustomerConfig config, Context context, MediationCustomInitConfig initConfig) {
        this.config = config;
        this.context = context;
        this.initConfig = initConfig;
    }

    @Override
    public final void run() {
        GdtCustomerConfig gdtConfig = this.config;
        Context context = this.context;
        MediationCustomInitConfig initConfig = this.initConfig;
        Objects.requireNonNull(gdtConfig);
        // Registers the app id without starting. The SDK is started only at the end of run, after
        // the personalization setting has been applied.
        GDTAdSdk.initWithoutStart(context, initConfig.getAppId());
        // Set between the two SDK calls, so the value is in place before start runs.
        GlobalSetting.setPersonalizedState(0);
        GDTAdSdk.start(new GdtCustomerConfig$1(gdtConfig));
    }
}
