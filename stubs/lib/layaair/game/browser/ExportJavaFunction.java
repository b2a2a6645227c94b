package layaair.game.browser;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the LayaAir engine's Java→JS answer channel (layaair.game.browser.ExportJavaFunction). No engine runs
 * here: the last value handed back for each JS method is recorded in {@link #values}, keyed by the method's name.
 */
public class ExportJavaFunction {

    public static final Map<String, Object> values = new ConcurrentHashMap<String, Object>();

    public static void CallBackToJS(Class<?> cls, String methodName, Object value) {
        Log.d("ExportJavaFunction", cls.getSimpleName() + "." + methodName + " -> " + value);
        values.put(methodName, value);
    }
}
