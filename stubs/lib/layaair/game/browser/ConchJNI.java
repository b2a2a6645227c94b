package layaair.game.browser;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the LayaAir engine's native bridge (layaair.game.browser.ConchJNI), which runs a script in the game.
 * No engine runs here: the scripts handed to the game are recorded in {@link #scripts}.
 */
public class ConchJNI {

    public static final List<String> scripts = new CopyOnWriteArrayList<String>();

    public static void RunJS(String js) {
        Log.d("ConchJNI", "RunJS " + js);
        scripts.add(js);
    }
}
