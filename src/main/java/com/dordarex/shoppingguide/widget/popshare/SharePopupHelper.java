package com.dordarex.shoppingguide.widget.popshare;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dataoke.shoppingguide.app423371.R;

/**
 * The share pop-up: one entry that hands the app's share text to the system's share sheet (the
 * share targets themselves are other apps).
 */
public class SharePopupHelper {

    public static void show(Activity activity, View anchor) {
        TextView entry = (TextView) activity.getLayoutInflater().inflate(R.layout.pop_share, null);
        PopupWindow popup = new PopupWindow(entry, anchor.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        entry.setOnClickListener(v -> {
            popup.dismiss();
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_app_text));
            activity.startActivity(Intent.createChooser(send, entry.getText()));
        });
        popup.showAsDropDown(anchor);
    }
}
