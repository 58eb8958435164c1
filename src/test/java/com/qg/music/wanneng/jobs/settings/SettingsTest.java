/*
 * Opens each settings-related screen under Robolectric and checks the intents its rows start, the
 * preferences its switches write and the texts it shows. start and clickAndNext build an activity
 * or click a view, idle the main looper and take the next started intent, so each click's
 * navigation is checked on its own. Stored values are read back from preferences or AppPrefs, and
 * a second screen instance is often started to show that a fresh screen reads what was stored.
 * Permissions are granted on the shadow application before a screen is built, because the screens
 * read them when created.
 */
package com.qg.music.wanneng.jobs.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.qg.music.wanneng.AppTest;
import com.qg.music.wanneng.R;
import com.qg.music.wanneng.activity.AboutUsActivity;
import com.qg.music.wanneng.activity.AccountActivity;
import com.qg.music.wanneng.activity.PermissionSettingActivity;
import com.qg.music.wanneng.activity.PushSwitchActivity;
import com.qg.music.wanneng.activity.RepairPermissionActivity;
import com.qg.music.wanneng.activity.SecretSettingActivity;
import com.qg.music.wanneng.activity.SettingActivity;
import com.qg.music.wanneng.activity.SuggestionActivity;
import com.qg.music.wanneng.activity.TeenagerActivity;
import com.qg.music.wanneng.activity.TextShowActivity;
import com.qg.music.wanneng.activity.WebViewActivity;
import com.qg.music.wanneng.fragment.RingFragment;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.util.AppPrefs;

/** The settings screen and the screens it opens. */
public class SettingsTest extends AppTest {
    /**
     * The same Application the code under test uses; it supplies preferences, assets, permission
     * grants and the package name.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup runs create, start, post-create and resume, so the returned activity has its views
        // bound.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static <T extends Activity> T start(Class<T> cls) {
        // Builds an explicit intent with no extras, so screens fall back to their default type.
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    private static Intent clickAndNext(Activity activity, int id) {
        // Idling lets work posted by the click run first. getNextStartedActivity also removes the
        // intent it returns, so each call sees only its own click's intent, or null when nothing
        // started.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private boolean pushStatus() {
        // Reads pushStatus with true as the default, so a value that was never stored reads as on,
        // just as the screen shows it.
        return app.getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", Context.MODE_PRIVATE).getBoolean("pushStatus", true);
    }

    @Test
    public void settingRowsOpenTheirScreensAndTheSwitchFlipsPush() {
        SettingActivity a = start(SettingActivity.class);
        assertEquals(TeenagerActivity.class.getName(), clickAndNext(a, R.id.rl_teenager).getComponent().getClassName());
        assertEquals(SuggestionActivity.class.getName(), clickAndNext(a, R.id.rl_suggestion).getComponent().getClassName());
        assertEquals(AboutUsActivity.class.getName(), clickAndNext(a, R.id.rl_aboutUs).getComponent().getClassName());
        assertEquals(SecretSettingActivity.class.getName(), clickAndNext(a, R.id.rl_secret_center).getComponent().getClassName());
        assertEquals(AccountActivity.class.getName(), clickAndNext(a, R.id.rl_account).getComponent().getClassName());
        Intent agreement = clickAndNext(a, R.id.rl_userService);
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        // The web view screen picks its page from the type extra: 0 for the user agreement row, 1
        // for the privacy row. The -1 default makes a missing extra fail the check.
        assertEquals(0, agreement.getIntExtra("type", -1));
        assertEquals(1, clickAndNext(a, R.id.rl_secret).getIntExtra("type", -1));

        // Push is on when never stored; the switch turns it off and on again.
        assertTrue(a.img_switch.isSelected());
        // Each click writes the flipped value at once; the preference is read with no idle in
        // between.
        a.img_switch.performClick();
        assertFalse(pushStatus());
        a.img_switch.performClick();
        assertTrue(pushStatus());
    }

    @Test
    public void teenagerModeTogglesAndClosesTheScreen() {
        TeenagerActivity a = start(TeenagerActivity.class);
        // The label before the tap is the enabling one. Tapping stores the mode and finishes the
        // screen.
        assertEquals("开启青少年模式", a.tv_switch.getText().toString());
        a.tv_switch.performClick();
        assertTrue(AppPrefs.isOpen(app));
        assertTrue(a.isFinishing());

        // The ring category tabs it restricts: two while it is on.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A bare FragmentActivity hosts the fragment. commitNow attaches it synchronously, so
        // tabTitles is filled before it is read.
        RingFragment ring = new RingFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ring).commitNow();
        // With the mode on, only these two category titles remain.
        assertEquals(Arrays.asList("搞笑来电", "起床铃"), ring.tabTitles);
        // With the mode on, asking for more categories gives only the toast checked below.
        ring.showCategories();
        assertEquals("暂无更多", ShadowToast.getTextOfLatestToast());

        // A fresh screen reads the stored mode and shows the disabling label. Its tap clears the
        // mode, so later tests start with it off.
        TeenagerActivity b = start(TeenagerActivity.class);
        assertEquals("关闭青少年模式", b.tv_switch.getText().toString());
        b.tv_switch.performClick();
        assertFalse(AppPrefs.isOpen(app));
    }

    @Test
    public void pushSwitchScreenStoresTheFlag() {
        PushSwitchActivity a = start(PushSwitchActivity.class);
        assertTrue(a.img_switch.isSelected());
        // The click goes to the row, not the image, and both the image state and the preference
        // flip.
        a.rl_switch.performClick();
        assertFalse(a.img_switch.isSelected());
        // The row click writes pushStatus to the same preferences file that SettingActivity's
        // switch uses.
        assertFalse(pushStatus());
        // A screen opened later starts from the stored value.
        assertFalse(start(PushSwitchActivity.class).img_switch.isSelected());
    }

    @Test
    public void privacyCentreListsPermissionsAndOpensTheAppSettingsPage() {
        SecretSettingActivity centre = start(SecretSettingActivity.class);
        // The information list row and the SDK list row open text pages with types 4 and 5.
        assertEquals(4, clickAndNext(centre, R.id.rl_info_list).getIntExtra("type", -1));
        assertEquals(5, clickAndNext(centre, R.id.rl_sdk_list).getIntExtra("type", -1));
        Intent next = clickAndNext(centre, R.id.rl_permission);
        assertEquals(PermissionSettingActivity.class.getName(), next.getComponent().getClassName());

        // Only read storage is granted before the list is built, so the first row shows as on and
        // the fourth as off.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        PermissionSettingActivity list = start(PermissionSettingActivity.class, next);
        RecyclerView rv = list.findViewById(R.id.rv_permission);
        // Robolectric runs no layout pass by itself, so the list is measured and laid out at 1080
        // by 1920 to create its four row views.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        assertEquals(4, rv.getChildCount());
        assertTrue(rv.getChildAt(0).findViewById(R.id.img_status).isSelected());
        assertFalse(rv.getChildAt(3).findViewById(R.id.img_status).isSelected());

        // A toggle opens the system's page for this app; the list is read again when it comes back.
        rv.getChildAt(3).findViewById(R.id.img_status).performClick();
        // The toggle starts the app details page for a result, which is how the screen learns to
        // read the permissions again.
        Intent settings = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        // Call phone is granted before the result arrives, and the fourth row now reads as open.
        // This shows the adapter is rebuilt from live state even on a cancelled result.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        shadowOf(list).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertTrue(list.permissionAdapter.data.get(3).isOpen);

        // The back row finishes the privacy centre.
        centre.findViewById(R.id.ll_back).performClick();
        assertTrue(centre.isFinishing());
    }

    @Test
    public void repairRowsShowTheirGrantAndOpenTheirSettings() {
        // Read is granted, write is not: the read row shows the read grant.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The screen reads grants when created, which is why the grant comes before start.
        RepairPermissionActivity a = start(RepairPermissionActivity.class);
        assertEquals("已开启", a.tv_readPermission.getText().toString());
        assertEquals("未开启", a.tv_floatPermission.getText().toString());
        // The write-settings row follows Settings.System.canWrite, so the expected label is
        // computed the same way instead of being fixed.
        assertEquals(Settings.System.canWrite(a) ? "已开启" : "未开启", a.tv_updateSystem.getText().toString());

        // A row that is on opens nothing; one that is off opens its settings page.
        assertEquals(null, clickAndNext(a, R.id.iv_readPermission));
        // The overlay grant is off, so its row opens the app details page.
        Intent overlay = clickAndNext(a, R.id.iv_floatPermission);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, overlay.getAction());
        Intent whiteList = clickAndNext(a, R.id.iv_whiteList);
        // The whitelist row asks to ignore battery optimisations for this package, addressed by a
        // package: URI.
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, whiteList.getAction());
        assertEquals("package:" + app.getPackageName(), whiteList.getDataString());
    }

    @Test
    public void aboutUsShowsTheVersionAndSavesTheLocalSwitches() throws Exception {
        AboutUsActivity a = start(AboutUsActivity.class);
        // versionName is read from the package manager, so the expected label follows whatever
        // version the build has.
        String version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        assertEquals("版本号:" + version, a.tv_versionCode.getText().toString());
        // These three buttons start checked on a config that was never changed.
        assertTrue(a.rb_qianyue.isChecked());
        assertTrue(a.rb_ad_open.isChecked());
        assertTrue(a.rb_migu_close.isChecked());

        // Checking a radio button unchecks the other in its group. Save writes all three choices
        // at once.
        a.rb_normal.setChecked(true);
        a.rb_ad_close.setChecked(true);
        a.rb_migu_open.setChecked(true);
        a.btn_save.performClick();
        assertEquals("更改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        // Each of the three new choices is stored as 1 in its own config field.
        assertEquals(1, AppPrefs.getAppConfig(app).getSignMemStatus());
        assertEquals(1, AppPrefs.getAppConfig(app).getValue());
        assertEquals(1, AppPrefs.getAppConfig(app).getProvinceStatus());

        // The next screen shows what was saved.
        AboutUsActivity b = start(AboutUsActivity.class);
        // A new screen checks its buttons from the stored config, not from defaults.
        assertTrue(b.rb_normal.isChecked());
        assertTrue(b.rb_ad_close.isChecked());
        assertTrue(b.rb_migu_open.isChecked());
    }

    @Test
    public void aboutUsLogOffDeletesTheUserAndSignsInAgain() {
        AboutUsActivity a = start(AboutUsActivity.class);
        a.btn_logOff.performClick();
        // Log-off runs network calls, so the test polls until the success toast appears instead of
        // idling once.
        idleUntil("log-off", () -> "注销成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void textScreenShowsTheAgreementAndPrivacyTexts() throws Exception {
        Intent privacy = new Intent(app, TextShowActivity.class);
        TextShowActivity p = start(TextShowActivity.class, privacy);
        // Without a type extra the privacy text is shown, and type 1 shows the user agreement.
        // Each is compared with its whole asset file.
        assertEquals(asset("secret_text.txt"), p.tv_content.getText().toString());
        assertEquals("隐私政策", ((TextView) p.findViewById(R.id.tv_title)).getText().toString());

        TextShowActivity u = start(TextShowActivity.class, new Intent(app, TextShowActivity.class).putExtra("type", 1));
        assertEquals(asset("user_service.txt"), u.tv_content.getText().toString());
        assertEquals("用户协议", ((TextView) u.findViewById(R.id.tv_title)).getText().toString());
    }

    /**
     * Reads the named asset into one buffer sized by available() and decodes it as UTF-8 for an
     * exact comparison with the text view.
     */
    private String asset(String name) throws Exception {
        java.io.InputStream in = app.getAssets().open(name);
        byte[] b = new byte[in.available()];
        in.read(b);
        in.close();
        return new String(b, "UTF-8");
    }
}
