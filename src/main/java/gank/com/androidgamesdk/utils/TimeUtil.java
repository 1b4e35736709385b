/*
 * Reads per-package foreground time from the system UsageStatsManager and converts dates to second
 * timestamps. getUsageStatsList fetches stats over a wide range ending now, and
 * getUseDurationWithL picks one package's total from such a list. getConditionUsageStatsList
 * queries daily buckets for a caller-given window itself. The Context-taking queries return null
 * or 0 when the context is null.
 */
package gank.com.androidgamesdk.utils;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.util.Log;

import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * 工具类
 */
public class TimeUtil {
    private  static String Tag="TimeUtil";

    /**
     * 应用使用时间的获取方法
     *
     * @param usageStatsList
     * @param pkName
     * @return long
     */
    public static long getUseDurationWithL(List<UsageStats> usageStatsList, String pkName) {
        // Returns the first entry whose package name matches, in milliseconds, or 0 when none
        // matches.
        for(UsageStats usageStats : usageStatsList) {
            if(usageStats.getPackageName().equals(pkName)) {
                return usageStats.getTotalTimeInForeground();
            }
        }

        return 0;
    }


    public static List<UsageStats> getUsageStatsList(Context context) {
        if(context == null){
            return null;
        }
        UsageStatsManager usm = getUsageStatsManager(context);
        Calendar beginCal = Calendar.getInstance();
        beginCal.set(Calendar.DAY_OF_MONTH, 31);
        beginCal.set(Calendar.MONTH, 12);
        beginCal.set(Calendar.YEAR, 1970);

        long startTime = beginCal.getTimeInMillis();
        long endTime = System.currentTimeMillis();

        // INTERVAL_BEST lets the system choose bucket sizes for the range.
        List<UsageStats> statsList = usm.queryUsageStats((UsageStatsManager.INTERVAL_BEST), startTime, endTime);
        if (statsList.isEmpty()) {
            Log.d(Tag, "usage stats list is null");
        } else {
            Log.d(Tag, "usage stats list size = "+statsList.size());
        }
        return statsList;
    }

    public static float getConditionUsageStatsList(Context context, long beginTime, long endTime,String packagename){

        if(context == null){
            return 0f;
        }
        UsageStatsManager usm = getUsageStatsManager(context);

        List<UsageStats> queryUsageStats = usm.queryUsageStats((UsageStatsManager.INTERVAL_DAILY), beginTime, endTime);

        // Returns from the first matching entry only; later daily buckets for the same package are
        // not added.
        for (UsageStats app : queryUsageStats) {
            if (app.getPackageName().equals(packagename)) {

                // Integer division yields whole minutes before widening to float, e.g. 150000 ms
                // becomes 2, returned as 2.0.
                return app.getTotalTimeInForeground()/1000L/60L;

            }

        }
        return 0f;
    }





    private static UsageStatsManager getUsageStatsManager(Context context){
        return (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
    }

    /**
     * 时间戳到 秒 的转换
     * @param time
     * @return
     */
    public static int getSecondTimestampTwo(Date time) {
        // A null date yields 0.
        if (null == time) {
            return 0;
        }
        // Dividing milliseconds by 1000 truncates to whole seconds, e.g. 1500 ms gives 1; the
        // string is then parsed back to an int.
        String timestamp = String.valueOf(time.getTime()/1000);
        return Integer.valueOf(timestamp);
    }



}
