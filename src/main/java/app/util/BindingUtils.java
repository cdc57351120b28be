package app.util;

import androidx.core.text.HtmlCompat;
import android.view.View;
import android.widget.TextView;

/**
 * Binding adapters of the quiz screen: visibility from a flag, and text that carries HTML.
 */
public final class BindingUtils {
    private BindingUtils() {
    }

    public static void setVisible(View view, boolean visible) {
        // GONE, not INVISIBLE, so a hidden view takes no space in the layout.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setText(TextView view, String html) {
        // A null html clears the text instead of throwing.
        view.setText(html == null ? null : HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY));
    }
}
