/*
 * Builds its own views in the constructor: a centred vertical box holding a progress bar, a
 * message and a retry button. Each state is shown through show, which makes the overlay visible
 * and sets the visibility of each of the three children. showContent and hide both just make the
 * whole overlay GONE. The retry listener is set on the button once and can only be clicked while
 * an error state shows the button.
 */
package com.dtk.lib_view.loadstatusview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dataoke.shoppingguide.app423371.R;

/**
 * Covers a page's content with its load state: loading (the state it starts in), empty, error or
 * network error (the last two with a retry button). showContent and hide take it away.
 */
public class LoadStatusView extends FrameLayout {

    private final ProgressBar progress;
    private final TextView message;
    private final Button retry;

    public LoadStatusView(Context context) {
        this(context, null);
    }

    public LoadStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Being clickable, the overlay consumes touches instead of letting them reach the content
        // beneath it while a state is shown.
        setClickable(true);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        progress = new ProgressBar(context);
        message = new TextView(context);
        retry = new Button(context);
        retry.setText(R.string.load_status_retry);
        box.addView(progress);
        box.addView(message);
        box.addView(retry);
        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // A new view therefore starts out visible, in the loading state.
        showLoading();
    }

    private void show(boolean loading, int text, boolean canRetry) {
        setVisibility(VISIBLE);
        progress.setVisibility(loading ? VISIBLE : GONE);
        // text is a string resource id. 0 means no message, which is how showLoading shows only
        // the spinner.
        message.setVisibility(text == 0 ? GONE : VISIBLE);
        // setText is skipped for 0 because 0 is not a valid resource id to look up.
        if (text != 0) {
            message.setText(text);
        }
        retry.setVisibility(canRetry ? VISIBLE : GONE);
    }

    public void showLoading() {
        show(true, 0, false);
    }

    public void showEmpty() {
        show(false, R.string.load_status_empty, false);
    }

    public void showError() {
        show(false, R.string.load_status_error, true);
    }

    public void showNetworkError() {
        show(false, R.string.load_status_network_error, true);
    }

    /**
     * Identical in effect to hide.
     */
    public void showContent() {
        setVisibility(GONE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void setRetryClickListener(View.OnClickListener listener) {
        retry.setOnClickListener(listener);
    }
}
