// Stand-in for JPush (not available here): no push channel; it keeps the alias and the stopped
// state in static fields. setAliasAndTags answers result code 0 and keeps the alias, unless a test
// called setResultCode with another code (e.g. 6002, a timeout), which it then answers instead.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public class JPushInterface {
    public static String alias;
    public static boolean stopped;
    private static int resultCode = 0;

    /** Only tests call this; the default is 0 (success). */
    public static void setResultCode(int resultCode) {
        JPushInterface.resultCode = resultCode;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        if (resultCode == 0) {
            JPushInterface.alias = alias;
        }
        if (callback != null) {
            // Answers at once on the caller's thread; real JPush answers asynchronously.
            callback.gotResult(resultCode, alias, tags);
        }
    }
}
