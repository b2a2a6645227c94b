package layaair.autoupdateversion;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** Stand-in for the LayaAir engine's dialog helper (layaair.autoupdateversion.DialogHelper): a plain confirm dialog. */
public class DialogHelper {

    public static void Confirm(Context ctx, String title, String message, String positiveText,
                               DialogInterface.OnClickListener positive, String negativeText,
                               DialogInterface.OnClickListener negative) {
        new AlertDialog.Builder(ctx).setTitle(title).setMessage(message)
                .setPositiveButton(positiveText, positive).setNegativeButton(negativeText, negative)
                .setCancelable(false).show();
    }
}
