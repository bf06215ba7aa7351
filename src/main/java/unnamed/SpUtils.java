/*
 * Holds one shared editor for the app-private preferences named after the package; the editor is
 * null until init runs.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class SpUtils {
    public static SharedPreferences.Editor editor;

    public static void init(Context context) {
        editor = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
    }
}
