/*
 * A dialog fragment that inflates the store tip layout and closes when its button is pressed;
 * newInstance takes no arguments, so every instance shows the same content.
 */
package com.rennofen.store.ui.store.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rennofen.store.R;

/**
 * The tip shown on entering the create-store screen; its button closes it.
 */
public class StoreTipDialogFragment extends DialogFragment {

    public static StoreTipDialogFragment newInstance() {
        return new StoreTipDialogFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_tip, container, false);
        view.findViewById(R.id.btn_iKnow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DialogFragment.dismiss removes the fragment through its manager, so the tip does
                // not come back when the screen is recreated.
                dismiss();
            }
        });
        return view;
    }
}
