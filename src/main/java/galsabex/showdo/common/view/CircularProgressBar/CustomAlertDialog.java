/*
 * Builds an alert dialog entirely in code: a vertical layout holds a bold title, a message and a
 * row of two buttons, and each stays hidden until its setter fills it. The setters return this, so
 * calls chain. Clicking a visible button runs the caller's listener, if there is one, and then
 * dismisses the dialog.
 */
package galsabex.showdo.common.view.CircularProgressBar;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builder-style alert dialog with a title, a message and up to two buttons, all built in code.
 * A button runs its listener and then dismisses the dialog; a part that is never set stays hidden.
 */
public class CustomAlertDialog {

    private final Dialog dialog;
    private final TextView title;
    private final TextView msg;
    private final Button negativeButton;
    private final Button positiveButton;
    /**
     * Screen density, set first in the constructor because dp() reads it for every pixel size.
     */
    private final float density;

    public CustomAlertDialog(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        // At density 2.0, dp(16) gives 32 px; the bottom padding is half of that, 16 px, below the
        // button row.
        int padding = dp(16);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding / 2);

        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(18);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setVisibility(View.GONE);
        root.addView(title, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        msg = new TextView(context);
        msg.setGravity(Gravity.CENTER);
        msg.setTextSize(16);
        msg.setPadding(0, padding, 0, padding);
        msg.setVisibility(View.GONE);
        root.addView(msg, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        negativeButton = new Button(context);
        negativeButton.setVisibility(View.GONE);
        // Width 0 with weight 1 on both buttons splits the row evenly; a GONE button takes no
        // space, so a lone visible button fills the row.
        buttons.addView(negativeButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        positiveButton = new Button(context);
        positiveButton.setVisibility(View.GONE);
        buttons.addView(positiveButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog = new Dialog(context);
        // The no-title feature must be requested before setContentView, or the framework throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
    }

    /**
     * Does no work; it returns this so a chain can start with it.
     */
    public CustomAlertDialog builder() {
        return this;
    }

    public CustomAlertDialog setTitle(String text) {
        title.setText(text);
        title.setVisibility(View.VISIBLE);
        return this;
    }

    public CustomAlertDialog setMsg(String text) {
        msg.setText(text);
        msg.setVisibility(View.VISIBLE);
        return this;
    }

    public CustomAlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        bindButton(positiveButton, text, listener);
        return this;
    }

    public CustomAlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        bindButton(negativeButton, text, listener);
        return this;
    }

    /** Shows the dialog at 85% of the screen width. */
    public void show() {
        dialog.show();
        DisplayMetrics metrics = dialog.getContext().getResources().getDisplayMetrics();
        // With widthPixels 1080 the dialog is (int)(1080 * 0.85f) = 918 px wide, and its height
        // wraps the content.
        dialog.getWindow().setLayout((int) (metrics.widthPixels * 0.85f), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void bindButton(Button button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed; the button then only dismisses the dialog.
                if (listener != null) {
                    listener.onClick(v);
                }
                // Dismissal comes after the listener, so the listener still sees the dialog
                // showing but cannot keep it open.
                dialog.dismiss();
            }
        });
    }

    private int dp(int value) {
        // Truncates rather than rounds: at density 1.5, 16 dp gives 24 px, and 5 dp gives 7 px
        // instead of 7.5.
        return (int) (value * density);
    }
}
