/*
 * Shows one image, loaded from a URL, in a zoomable view and sizes the view to fit the picture.
 * newInstance stores the URL in the arguments bundle, and onCreate reads it back. onCreateView
 * inflates the layout and wires up the image view, the pinch-zoom attacher and the progress bar.
 * onActivityCreated, which the framework calls after onCreateView, starts the Glide load into
 * those views. Tapping the photo finishes the host activity with a fade transition.
 */
package com.rennofen.store.ui.apps.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.rennofen.store.R;
import com.rennofen.store.util.ToastUtils;
import com.rennofen.store.widget.picture.PhotoViewAttacher;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

public class ImageDetailFragment extends Fragment {

    /**
     * Image address taken from the "url" argument; it is null when the fragment was created
     * without arguments.
     */
    private String url;
    private ImageView imageView;
    private PhotoViewAttacher photoViewAttacher;
    private ProgressBar progressBar;

    /**
     * The URL travels in the arguments bundle rather than a constructor, so it is still there when
     * the framework recreates the fragment.
     */
    public static ImageDetailFragment newInstance(String url) {
        final ImageDetailFragment f = new ImageDetailFragment();

        final Bundle args = new Bundle();
        args.putString("url", url);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The spinner is shown here and hidden by both listener callbacks, so it stays visible
        // only until Glide reports a result.
        progressBar.setVisibility(View.VISIBLE);
        Glide.with(getActivity()).load(url)
                .apply(new RequestOptions().placeholder(R.drawable.picture_loading)
                        .error(R.drawable.picture_loading))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        ToastUtils.show("加载失败");
                        // Returning false lets Glide still put the error drawable into the image
                        // view after the toast.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Without a view there is nothing to resize; returning false still leaves
                        // drawing to Glide.
                        if (imageView == null) {
                            return false;
                        }
                        // resize the view height to keep the image's aspect ratio
                        ViewGroup.LayoutParams params = imageView.getLayoutParams();
                        int vw = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
                        // Example: a 1080 px wide view with no padding and a 540x960 drawable
                        // gives a scale of 2.0 and a height of 1920 plus the vertical padding, so
                        // the image fills the width and keeps its aspect ratio.
                        float scale = (float) vw / (float) resource.getIntrinsicWidth();
                        int vh = Math.round(resource.getIntrinsicHeight() * scale) + imageView.getPaddingTop() + imageView.getPaddingBottom();
                        params.height = vh;
                        imageView.setLayoutParams(params);
                        progressBar.setVisibility(View.GONE);
                        // Returning false hands the drawable on to the target, so the image is
                        // drawn into the view that was just resized.
                        return false;
                    }
                })
                .into(imageView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getArguments() != null ? getArguments().getString("url") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_image_detail, container, false);
        imageView = (ImageView) v.findViewById(R.id.image);
        // The attacher adds zoom and tap handling to the image view, and the field keeps it
        // referenced while the fragment lives.
        photoViewAttacher = new PhotoViewAttacher(imageView);

        photoViewAttacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {

            @Override
            public void onPhotoTap(View view, float x, float y) {
                getActivity().finish();
                // This is called right after finish() so the closing activity uses the fade
                // animations instead of the default transition.
                getActivity().overridePendingTransition(R.anim.enteralpha, R.anim.exitalpha);
            }
        });
        progressBar = (ProgressBar) v.findViewById(R.id.loading);
        return v;
    }
}
