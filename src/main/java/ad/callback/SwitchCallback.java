/*
 * A single callback delivers the switch list along with the VIP, ad and open-type flags.
 */
package ad.callback;

import com.svkj.lib_trackz.bean.SwitchBean;

import java.util.List;

public interface SwitchCallback {

    /**
     * 开关配置回调
     * @param switchBeans 开关集合
     */
    void onSwitchConfig(List<SwitchBean> switchBeans, boolean close_vip, boolean close_ad, int open_type);

}
