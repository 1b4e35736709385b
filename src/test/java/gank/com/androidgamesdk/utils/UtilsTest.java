/*
 * Robolectric unit tests that pin down how the SDK's helper classes behave: JSON mapping, URL
 * extension and MIME lookup, app usage times, system properties, storage paths, toasts and
 * logging. Each test feeds the helper either literal input or data seeded into an Android shadow
 * (usage stats, system properties). It then checks the result directly, or reads it back through a
 * shadow (ShadowToast, ShadowLog).
 */
package gank.com.androidgamesdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.widget.Toast;

import com.renribex.quick.SystemProperties;
import com.renribex.sdkcommunication.MountUtil;
import com.renribex.sdkcommunication.ToastUtil;
import com.renribex.sdkcommunication.entity.RoleParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    /**
     * JUnit builds a new test instance for each test method, so this field holds the Robolectric
     * application set up for the test that is running.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void gsonUtilMapsJsonToObjectsAndMapsAndGivesNullForBadJson() {
        GsonUtil gson = GsonUtil.getInstance();
        RoleParam role = gson.gsonToBean("{\"rolename\":\"hero\",\"rolelevel\":3}", RoleParam.class);
        assertEquals("hero", role.getRolename());
        assertEquals(3, gson.parserGsonToObject(gson.toJson(role), RoleParam.class).getRolelevel());
        // Serialising null is expected to give the JSON literal "null", not null or an empty
        // string.
        assertEquals("null", gson.toJson(null));
        Map<String, String> map = gson.GsonToMaps("{\"a\":\"b\"}", String.class);
        assertEquals("b", map.get("a"));
        // The second argument is the map's value type, so nested objects come back as RoleParam,
        // not as generic maps.
        Map<String, RoleParam> roles = gson.GsonToMaps("{\"r\":{\"rolename\":\"hero\"}}", RoleParam.class);
        assertEquals("hero", roles.get("r").getRolename());
        // Malformed JSON is expected to give null instead of throwing, both with a Class target
        // and with a reflect Type target.
        assertNull(gson.fromJson("{bad", RoleParam.class));
        assertNull(gson.fromJson("[1,", (java.lang.reflect.Type) List.class));
    }

    @Test
    public void mimeTypeMapUtilsStripsFragmentAndQueryBeforeTheLastDot() {
        // Traced: the fragment "#top.css" goes first, then the query "?x=1.js", leaving
        // ".../IMG.PNG". The text after the last dot is "PNG", and the expected "png" requires it
        // in lower case.
        assertEquals("png", MimeTypeMapUtils.getFileExtensionFromUrl("http://h/a.b/IMG.PNG?x=1.js#top.css"));
        // A '#' at index 0 is not treated as the start of a fragment, so the text stays and its
        // extension "js" is kept.
        assertEquals("js", MimeTypeMapUtils.getFileExtensionFromUrl("#frag.js"));
        // The only dot lies in a directory name, not the last path segment, so no extension is
        // expected.
        assertEquals("", MimeTypeMapUtils.getFileExtensionFromUrl("http://h/dir.d/file"));
        assertEquals("", MimeTypeMapUtils.getFileExtensionFromUrl(""));
        assertEquals("image/png", MimeTypeMapUtils.getMimeTypeFromUrl("http://h/a.png?v=2"));
        assertEquals("text/html", MimeTypeMapUtils.getMimeTypeFromExtension("html"));
    }

    @Test
    public void timeUtilReadsUsageAndConvertsDates() {
        UsageStats game = UsageStatsBuilder.newBuilder().setPackageName("game").setTotalTimeInForeground(5000)
                .setFirstTimeStamp(1_000_000_000_000L).setLastTimeStamp(1_000_000_005_000L).build();
        UsageStats other = UsageStatsBuilder.newBuilder().setPackageName("other").setTotalTimeInForeground(7).build();
        // Only the entry whose package name matches counts, so the 7 ms of "other" is ignored and
        // an absent package gives 0.
        assertEquals(5000, TimeUtil.getUseDurationWithL(List.of(other, game), "game"));
        assertEquals(0, TimeUtil.getUseDurationWithL(List.of(other), "game"));
        // Seeds the shadow UsageStatsManager so that getUsageStatsList has an entry to return.
        shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE))
                .addUsageStats(UsageStatsManager.INTERVAL_BEST, game);
        assertEquals("game", TimeUtil.getUsageStatsList(app).get(0).getPackageName());
        // A null context gives null, not an empty list.
        assertNull(TimeUtil.getUsageStatsList(null));
        assertEquals(0f, TimeUtil.getConditionUsageStatsList(app, 0, System.currentTimeMillis(), "none"), 0f);
        // The result is compared in minutes: 180_000 ms / 60_000 ms per minute = 3.
        shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE)).addUsageStats(
                UsageStatsManager.INTERVAL_DAILY, UsageStatsBuilder.newBuilder().setPackageName("game")
                        .setTotalTimeInForeground(180_000).setFirstTimeStamp(1_000_000_000_000L)
                        .setLastTimeStamp(1_000_000_005_000L).build());
        // Three minutes in the foreground.
        assertEquals(3f, TimeUtil.getConditionUsageStatsList(app, 0, System.currentTimeMillis(), "game"), 0f);
        // A null context gives 0, not an exception.
        assertEquals(0f, TimeUtil.getConditionUsageStatsList(null, 0, 1, "game"), 0f);
        // Milliseconds are divided down to whole seconds with truncation: 1_700_000_000_999 ms
        // gives 1_700_000_000, so the 999 ms are dropped, not rounded up.
        assertEquals(1_700_000_000, TimeUtil.getSecondTimestampTwo(new Date(1_700_000_000_999L)));
        assertEquals(0, TimeUtil.getSecondTimestampTwo(null));
    }

    @Test
    public void systemPropertiesTrimsValuesAndFallsBackToEmpty() {
        // Robolectric's override feeds this value to system-property reads, so no real device
        // property is needed.
        ShadowSystemProperties.override("ro.test.value", "  v1 ");
        assertEquals("v1", SystemProperties.getInstance().get("ro.test.value"));
        // An unset key and a null key both give "", never null.
        assertEquals("", SystemProperties.getInstance().get("ro.test.absent"));
        assertEquals("", SystemProperties.getInstance().get(null));
    }

    @Test
    public void mountUtilGivesTheCacheAndMakesTheMmkvFolder() {
        assertEquals(app.getCacheDir().getAbsolutePath(), MountUtil.getMountPath(app));
        File mmkv = new File(app.getFilesDir(), "mmkv");
        // Asking for this path also creates the mmkv folder under the files directory, as the
        // isDirectory check shows.
        assertEquals(mmkv.getAbsolutePath(), MountUtil.getMountMvvkPath(app));
        assertTrue(mmkv.isDirectory());
    }

    @Test
    public void toastUtilReusesOneToast() {
        ToastUtil.showToastShort(app, "first");
        Toast toast = ShadowToast.getLatestToast();
        ToastUtil.showToastLong(app, "second");
        // The second call must reuse the first Toast object and only change its text and duration.
        assertSame(toast, ShadowToast.getLatestToast());
        assertEquals("second", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logUtilPrefixesErrorsOnly() {
        LogUtil.i("info");
        LogUtil.e("tag", "bad");
        // Info messages go under LogUtil.TAG with their text unchanged.
        assertEquals("info", ShadowLog.getLogsForTag(LogUtil.TAG).get(0).msg);
        // Error messages use the caller's tag and get " :" in front of the text.
        assertEquals(" :bad", ShadowLog.getLogsForTag("tag").get(0).msg);
    }
}
