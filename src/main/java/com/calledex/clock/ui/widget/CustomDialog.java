/*
 * Builds a full-screen dialog from a fixed layout holding a title, a list and one negative button.
 * Builder collects the message, the button text and its listener, and an adapter. create then
 * inflates the layout, hides the title, or the button with its divider, when their text is empty,
 * and attaches the adapter to a vertical list. It also makes a tap on the root view dismiss the
 * dialog, and it returns the dialog without showing it.
 */
package com.calledex.clock.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lingque.nearmeclock.R;

public class CustomDialog extends Dialog {
    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }

    public CustomDialog(Context context) {
        super(context);
    }


    public static class Builder {
        private Context context;
        private String negativeButtonText;
        /**
         * No setter changes this, so create always lays the list out vertically.
         */
        private int orientation = LinearLayoutManager.VERTICAL;    //默认是vertical
        private BaseQuickAdapter adapter;
        private CharSequence message;

        public Builder(Context context) {
            this.context = context;
        }

        DialogInterface.OnClickListener negativeClickListener;

        public Builder setMessage(int resId) {
            message = context.getText(resId);
            return this;
        }


        public Builder setAdapter(BaseQuickAdapter recyclerViewAdapter) {
            this.adapter = recyclerViewAdapter;
            return this;
        }

        public Builder setNegativeButton(int resId, DialogInterface.OnClickListener listener) {
            // getText returns a CharSequence; the cast needs the resource to be plain text, since
            // styled text is not a String.
            this.negativeButtonText = (String) context.getText(resId);
            this.negativeClickListener = listener;
            return this;
        }


        public CustomDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final CustomDialog dialog = new CustomDialog(context, R.style.BottomDialogTransparentStyle);
            // The title feature must be requested before setContentView, because the window
            // rejects feature requests once content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            View layout = inflater.inflate(R.layout.layout_custom_dialog, null);

            dialog.setContentView(layout);
            Window window = dialog.getWindow();
            if (window != null){
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                dialog.getWindow().setGravity(Gravity.CENTER);
            }

            layout.findViewById(com.umeng.R.id.root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });


            TextView tvTitle = layout.findViewById(R.id.tv_title);
            // A null or empty message hides the title view.
            if (!TextUtils.isEmpty(message)) {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(message);
            }else{
                tvTitle.setVisibility(View.GONE);
            }
            TextView tvNegativeButton = layout.findViewById(R.id.tv_negative_button);
            View viewLine = layout.findViewById(R.id.view_line);
            // The divider line is shown or hidden together with the button.
            if (!TextUtils.isEmpty(negativeButtonText)) {
                tvNegativeButton.setVisibility(View.VISIBLE);
                tvNegativeButton.setText(negativeButtonText);
                viewLine.setVisibility(View.VISIBLE);
            }else{
                tvNegativeButton.setVisibility(View.GONE);
                viewLine.setVisibility(View.GONE);
            }

            tvNegativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (negativeClickListener != null) {
                        // The listener runs before dismiss and always receives 0 as its which
                        // argument.
                        negativeClickListener.onClick(dialog, 0);
                    }
                    dialog.dismiss();
                }
            });
            RecyclerView rv = layout.findViewById(R.id.mhrv);
            // Without an adapter, the list is left with no layout manager or content.
            if (adapter != null) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(orientation);
                rv.setLayoutManager(linearLayoutManager);
                rv.setAdapter(adapter);
            }


            // Each call inflates a new dialog, and the caller must still show it.
            return dialog;
        }
    }
}
