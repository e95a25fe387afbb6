/*
 * The setters only store the content, the force flag and the two listeners. onCreateView reads
 * them when the view is built, so they must be set before the dialog is shown. The one force flag
 * both removes the cancel button and blocks dismissal.
 */
package com.dtk.lib_view.dialog.home;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app423371.R;

/**
 * Tells of a new version: what changed, "update", and "cancel" unless the update is forced (a
 * forced one cannot be dismissed either).
 */
public class AppUpdateRemindDialogFragment extends DialogFragment {

    private CharSequence content;
    private boolean forceUpdate;
    private View.OnClickListener onUpdate;
    private View.OnClickListener onCancel;

    public static AppUpdateRemindDialogFragment newInstance() {
        return new AppUpdateRemindDialogFragment();
    }

    public void setUpdateContent(CharSequence content) {
        this.content = content;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setOnUpdateClickListener(View.OnClickListener listener) {
        onUpdate = listener;
    }

    public void setOnCancelClickListener(View.OnClickListener listener) {
        onCancel = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_app_update_remind, container, false);
        ((TextView) view.findViewById(R.id.tv_update_content)).setText(content);
        // A null listener leaves the button with no click action.
        view.findViewById(R.id.btn_update).setOnClickListener(onUpdate);
        View cancel = view.findViewById(R.id.btn_update_cancel);
        // GONE rather than INVISIBLE, so the layout closes the gap where the cancel button would
        // be.
        cancel.setVisibility(forceUpdate ? View.GONE : View.VISIBLE);
        cancel.setOnClickListener(onCancel);
        // When the update is forced, the back key and taps outside the dialog no longer dismiss
        // it, which leaves the update button as the only control shown.
        setCancelable(!forceUpdate);
        return view;
    }
}
