// Stand-in for androidx.databinding.adapters.TextViewBindingAdapter (databinding-adapters, not served here).
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {

    /**
     * Sets the text only when it differs, so an unchanged value does not reset the cursor or
     * relayout; null and empty count as the same.
     */
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (TextUtils.equals(oldText, text) || (TextUtils.isEmpty(text) && TextUtils.isEmpty(oldText))) {
            return;
        }
        view.setText(text);
    }
}
