/*
 * Shows one page of the first-run guide. The page number picks an image from a fixed table, and
 * only the last page reveals the button that records the guide as seen, opens login and closes the
 * guide host activity.
 */
package com.rennofen.store;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.rennofen.store.app.App;
import com.rennofen.store.ui.login.NewLoginActivity;
import com.rennofen.store.util.PrefsHelper;

@SuppressLint("ValidFragment")
public class GuideFragment extends Fragment {

    /**
     * Indexed by page, so valid pages are 0 to 2; any other value throws
     * ArrayIndexOutOfBoundsException in onCreateView.
     */
    private static final int[] GUIDE_IMAGES = {R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3};
    private View rootView;
    private ImageView guideImage;
    private Button enterButton;


    private int page;

    public GuideFragment(int page) {
        this.page = page;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_boot, container, false);
        guideImage = rootView.findViewById(R.id.boot_iv);
        guideImage.setImageResource(GUIDE_IMAGES[page]);
        enterButton = rootView.findViewById(R.id.btn);
        // Page 2 is the last entry of GUIDE_IMAGES; on earlier pages the button keeps the
        // visibility set in the layout.
        if (page == 2) {
            enterButton.setVisibility(View.VISIBLE);
        }
        enterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrefsHelper.putBoolean(getActivity(), "APP", "isfirst", true);
                startActivity(new Intent(getActivity(), NewLoginActivity.class));
                App.getInstance().closeActivitiesOf(BootPageActivity.class);
            }
        });
        return rootView;
    }
}
