// Stand-in for es.dmoral.toasty.Toasty (Toasty, not served here).
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Toasts told apart by colour: white text on green for success, on red for error.
 */
public class Toasty {
    private static final int SUCCESS_COLOR = 0xFF388E3C;
    private static final int ERROR_COLOR = 0xFFD32F2F;

    public static Toast success(Context context, int message) {
        return make(context, context.getString(message), Toast.LENGTH_SHORT, SUCCESS_COLOR);
    }

    public static Toast success(Context context, CharSequence message) {
        return make(context, message, Toast.LENGTH_SHORT, SUCCESS_COLOR);
    }

    public static Toast success(Context context, int message, int duration) {
        return make(context, context.getString(message), duration, SUCCESS_COLOR);
    }

    public static Toast error(Context context, int message) {
        return make(context, context.getString(message), Toast.LENGTH_SHORT, ERROR_COLOR);
    }

    public static Toast error(Context context, CharSequence message) {
        return make(context, message, Toast.LENGTH_SHORT, ERROR_COLOR);
    }

    public static Toast error(Context context, int message, int duration) {
        return make(context, context.getString(message), duration, ERROR_COLOR);
    }

    @SuppressWarnings("deprecation")
    private static Toast make(Context context, CharSequence message, int duration, int color) {
        Toast toast = Toast.makeText(context, message, duration);
        int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
        // This gives plain text on a square colour block, whereas Toasty's toasts show an icon
        // beside the text by default, on a rounded, tinted frame.
        TextView view = new TextView(context);
        view.setText(message);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setPadding(padding, padding, padding, padding);
        toast.setView(view);
        return toast;
    }
}
