// Stand-in for the JPush Android SDK: keeps the push alias and tags in local preferences.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public class JPushInterface {
    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        SharedPreferences.Editor editor = context.getSharedPreferences("jpush", Context.MODE_PRIVATE).edit();
        if (alias != null) {
            if (alias.isEmpty()) editor.remove("alias");
            else editor.putString("alias", alias);
        }
        if (tags != null) editor.putStringSet("tags", tags);
        editor.apply();
        // Always reports 0 at once; the real SDK answers later, after its server replies.
        if (callback != null) callback.gotResult(0, alias, tags);
    }
}
