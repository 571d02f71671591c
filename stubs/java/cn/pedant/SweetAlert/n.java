/*
 * Stand-in for the SweetAlert dialog: an image, a title, a text and a confirm and a cancel
 * button. A button with a listener calls its r.a(n); one without dismisses the dialog. a(int)
 * changes the type (4 shows the custom image, 2 success) while the dialog stays open.
 */
package cn.pedant.SweetAlert;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class n extends Dialog {
    private static final int SUCCESS_TYPE = 2;
    private static final int CUSTOM_IMAGE_TYPE = 4;

    private final ImageView image;
    private final TextView title;
    private final TextView text;
    private final Button confirm;
    private final Button cancel;
    private r confirmListener;
    private r cancelListener;

    public n(Context context, int type) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        layout.setPadding(48, 48, 48, 48);
        image = new ImageView(context);
        image.setId(android.R.id.icon);
        title = new TextView(context);
        title.setId(android.R.id.title);
        title.setTextColor(Color.BLACK);
        title.setTextSize(22);
        text = new TextView(context);
        text.setId(android.R.id.message);
        text.setTextColor(Color.DKGRAY);
        confirm = new Button(context);
        confirm.setId(android.R.id.button1);
        confirm.setText("OK");
        confirm.setOnClickListener(v -> click(confirmListener));
        cancel = new Button(context);
        cancel.setId(android.R.id.button2);
        cancel.setVisibility(View.GONE);
        cancel.setOnClickListener(v -> click(cancelListener));
        LinearLayout buttons = new LinearLayout(context);
        buttons.addView(cancel);
        buttons.addView(confirm);
        layout.addView(image);
        layout.addView(title);
        layout.addView(text);
        layout.addView(buttons);
        setContentView(layout);
        a(type);
    }

    private void click(r listener) {
        if (listener != null) {
            listener.a(this);
        } else {
            dismiss();
        }
    }

    public n a(int type) {
        if (type == SUCCESS_TYPE) {
            // A framework checkbox drawable stands in for the SweetAlert library's animated
            // success tick.
            image.setImageResource(android.R.drawable.checkbox_on_background);
        }
        // Types other than 2 and 4 show no image here, while the SweetAlert library draws its own
        // icon for its error and warning types.
        image.setVisibility(type == SUCCESS_TYPE || type == CUSTOM_IMAGE_TYPE ? View.VISIBLE : View.GONE);
        return this;
    }

    public n a(String title) {
        this.title.setText(title);
        return this;
    }

    public n b(String text) {
        this.text.setText(text);
        return this;
    }

    public n b(int drawable) {
        image.setImageResource(drawable);
        return this;
    }

    public n d(String confirmText) {
        confirm.setText(confirmText);
        return this;
    }

    public n c(String cancelText) {
        cancel.setText(cancelText);
        return a(true);
    }

    public n a(boolean showCancel) {
        cancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        return this;
    }

    public n b(r listener) {
        confirmListener = listener;
        return this;
    }

    public n a(r listener) {
        cancelListener = listener;
        return this;
    }
}
