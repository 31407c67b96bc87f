/*
 * Shows a dialog with an event's card on a chosen background. Its send button offers the card's
 * text to other apps through the system share chooser. newInstance packs the background and three
 * strings into the arguments, and onCreateView reads them back with requireArguments, which throws
 * if the fragment was built any other way.
 */
package com.adups.distancedays.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.lingque.nearmeclock.R;

/**
 * Shows an event's card on the given background and shares its text through the system chooser.
 */
public class ShareDialogFragment extends DialogFragment {

    public static ShareDialogFragment newInstance(int backgroundRes, String title, String days, String date) {
        Bundle args = new Bundle();
        args.putInt("background", backgroundRes);
        // Kept in a fixed order (title, days, date), which onCreateView reads back by index 0, 1
        // and 2.
        args.putStringArray("texts", new String[]{title, days, date});
        ShareDialogFragment fragment = new ShareDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_share_event, container, false);
        final String[] texts = requireArguments().getStringArray("texts");
        view.findViewById(R.id.share_card).setBackgroundResource(requireArguments().getInt("background"));
        ((TextView) view.findViewById(R.id.tv_share_title)).setText(texts[0]);
        ((TextView) view.findViewById(R.id.tv_share_days)).setText(texts[1]);
        ((TextView) view.findViewById(R.id.tv_share_date)).setText(texts[2]);
        view.findViewById(R.id.btn_share_send).setOnClickListener(v -> {
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            // The shared text is the share_event_text string with the three texts filled in, in
            // that same order.
            send.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_event_text, texts[0], texts[1], texts[2]));
            startActivity(Intent.createChooser(send, getString(R.string.share_event)));
            dismiss();
        });
        return view;
    }
}
