package layaair.game.browser;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the LayaAir engine itself (a native renderer, not rebuilt here): it records the game URL it is asked
 * to run in {@link #gameUrl} and gives a plain view naming it.
 */
public class GameEngine {

    public static volatile String gameUrl;

    public static View start(Context context, String url) {
        Log.d("GameEngine", "start " + url);
        gameUrl = url;
        TextView view = new TextView(context);
        view.setText(url);
        return view;
    }
}
