/*
 * Shows a two-row dialog for choosing between the SMS mode (0) and the password mode (1), with a
 * check icon on the current mode, and posts the new choice on RxBus. newInstance puts the current
 * mode into the arguments, and onCreateView reads it back, sets the icons and wires both rows.
 * Tapping the other row sends EVENT_PAYTYPE_RESULT with that row's code and dismisses the dialog.
 */
package com.rennofen.store.ui.store.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rennofen.store.R;
import com.rennofen.store.util.RxBus;

public class PayTypeDialogFragment extends DialogFragment {
    /**
     * Current mode read from the arguments; 1 means password, any other value is treated as SMS.
     */
    private int type;
    LinearLayout smsLayout;
    ImageView smsIcon;
    LinearLayout passwordLayout;
    ImageView passwordIcon;

    /**
     * @param type 收银模式
     */
    public static PayTypeDialogFragment newInstance(int type) {
        PayTypeDialogFragment dialogFragment = new PayTypeDialogFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar; the look comes from the ActionSheetDialogStyleIOS theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ActionSheetDialogStyleIOS);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_set_paytype, container, false);
        // A missing argument falls back to 0, so the SMS row is marked current.
        type = getArguments().getInt("type", 0);
        smsLayout = (LinearLayout) view.findViewById(R.id.ll_sms);
        smsIcon = (ImageView) view.findViewById(R.id.iv_sms);
        passwordLayout = (LinearLayout) view.findViewById(R.id.ll_password);
        passwordIcon = (ImageView) view.findViewById(R.id.iv_password);
        if (type == 1) {
            passwordIcon.setBackgroundResource(R.mipmap.paytype_yes);
            smsIcon.setBackgroundResource(R.mipmap.paytype_no);
        } else {
            passwordIcon.setBackgroundResource(R.mipmap.paytype_no);
            smsIcon.setBackgroundResource(R.mipmap.paytype_yes);
        }

        smsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already current sends nothing and leaves the dialog
                // open; with type 1, tapping SMS sends 0.
                if (type != 0) {
                    RxBus.getInstance().send("EVENT_PAYTYPE_RESULT", 0);
                    dismiss();
                }
            }
        });
        passwordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type != 1) {
                    RxBus.getInstance().send("EVENT_PAYTYPE_RESULT", 1);
                    dismiss();
                }
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stretches the dialog window to full width with content height, applied again on every
        // resume.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
