/*
 * Shows a bottom-anchored sheet where the user picks one store category from a four-column grid
 * and returns it to a CreateStoreActivity. newInstance packs the category list and the preselected
 * index into the arguments, and onCreate reads them back. onCreateView builds the vlayout
 * RecyclerView and fills it through createAdapterItems. A tap on a cell stores its position in
 * selectedIndex and rebuilds the adapter so the highlight moves. Confirm passes the chosen
 * CategoryModel to the activity and closes the sheet, and cancel only closes it.
 */
package com.rennofen.store.ui.store.fragment;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.rennofen.store.R;
import com.rennofen.store.adapter2.SingleLayoutAdapter;
import com.rennofen.store.adapter2.SingleLayoutHolder;
import com.rennofen.store.mvp.model.CategoryListModel;
import com.rennofen.store.mvp.model.CategoryModel;
import com.rennofen.store.ui.store.activity.CreateStoreActivity;
import com.rennofen.store.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class StoreCategoryDialogFragment extends DialogFragment{
    RecyclerView categoryRecyclerView;
    Button confirmButton;
    DelegateAdapter adapter;
    List<DelegateAdapter.Adapter> adapterItems;
    TextView cancelText;
    /**
     * Position of the chosen category in categoryListModel.getDatas(); -1 means nothing is chosen
     * yet, and confirm then refuses to close.
     */
    int selectedIndex =-1;
    CategoryListModel categoryListModel;
    /**
     * Static, so it is shared by every instance of this fragment and set by the latest newInstance
     * call; confirm only falls back to it when the hosting activity is not a CreateStoreActivity.
     */
    static CreateStoreActivity createStoreActivity;

    /**
     * The model must be Serializable for putSerializable; selectedCategory may be -1 to open with
     * no cell highlighted.
     */
    public static StoreCategoryDialogFragment newInstance(CategoryListModel model, CreateStoreActivity activity, int selectedCategory) {
        createStoreActivity=activity;
        StoreCategoryDialogFragment f = new StoreCategoryDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("model", model);
        args.putInt("index", selectedCategory);
        f.setArguments(args);
        return f;
    }

    /**
     * Must run before createAdapterItems results are handed to adapter, since it creates the
     * DelegateAdapter that onCreateView fills.
     */
    private void setupRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        categoryRecyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        categoryRecyclerView.setRecycledViewPool(viewPool);
        // Keeps up to 40 recycled views of view type 0 in this list's own pool.
        viewPool.setMaxRecycledViews(0, 40);
        adapter = new DelegateAdapter(layoutManager, true);

        categoryRecyclerView.setAdapter(adapter);
    }


    /**
     * Builds one grid section holding a cell for every category, so the item count equals
     * categories.size() and each position indexes straight into that list.
     */
    public SingleLayoutAdapter createCategoryAdapter(final List<CategoryModel> categories){

        // Four columns with weights of 25 each give every column an equal quarter of the row
        // width.
        GridLayoutHelper layoutHelper = new GridLayoutHelper(4);
        layoutHelper.setAspectRatio(10.0f);
        layoutHelper.setBgColor(getActivity().getResources().getColor(R.color.white));
        layoutHelper.setVGap(10);
        layoutHelper.setHGap(4);
        layoutHelper.setPadding(24, 0, 12, 0);
        layoutHelper.setWeights(new float[]{25f,25f,25f,25f});
        return new SingleLayoutAdapter(getActivity(),layoutHelper, R.layout.adapter_category,categories.size(),1){
            @Override
            public void onBindViewHolder(SingleLayoutHolder holder, final int position) {
                super.onBindViewHolder(holder, position);
                ((TextView)holder.findView(R.id.gategory_item)).setText(categories.get(position).getName());
                // Selected cell gets the filled shape and white text; every other cell is reset to
                // the plain shape and grey text, which is needed because recycled views keep
                // whatever style they were last given.
                if(selectedIndex!=-1&&selectedIndex==position){
                    ((TextView)holder.findView(R.id.gategory_item)).setBackgroundResource(R.drawable.shape_category_item_select);
                    ((TextView)holder.findView(R.id.gategory_item)).setTextColor(StoreCategoryDialogFragment.this.getResources().getColor(R.color.white));
                }else{
                    ((TextView)holder.findView(R.id.gategory_item)).setBackgroundResource(R.drawable.shape_category_item);
                    ((TextView)holder.findView(R.id.gategory_item)).setTextColor(StoreCategoryDialogFragment.this.getResources().getColor(R.color.color_FF848690));
                }
                // Each bind installs a fresh listener that captures this cell's position,
                // replacing the listener left by an earlier bind of the same view.
                holder.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectedIndex=position;
                        // Rebuilds the whole adapter list instead of updating two cells, so every
                        // visible cell rebinds against the new selectedIndex; for example, moving
                        // from position 0 to 2 restyles 0 as plain and 2 as selected in one pass.
                        adapterItems = createAdapterItems(categoryListModel);
                        adapter.setAdapters(adapterItems);
                        adapter.notifyDataSetChanged();
                    }
                });

            }
        };
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Called in onCreate so the no-title style and sheet theme are in place before the dialog
        // is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ActionSheetDialogStyleIOS);

        Bundle bundle = getArguments();
        // Without arguments categoryListModel stays null and selectedIndex stays -1, which yields
        // an empty grid and a confirm that only shows the toast.
        if (bundle == null) return;
        // Missing "index" falls back to -1, i.e. no preselection.
        categoryListModel =  (CategoryListModel) bundle.getSerializable("model");
        selectedIndex =bundle.getInt("index",-1);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_store_cateory, container, false);
        confirmButton =(Button)view.findViewById(R.id.btn_iKnow);
        categoryRecyclerView =(RecyclerView)view.findViewById(R.id.recyclerView);
        cancelText=(TextView)view.findViewById(R.id.tv_cencal);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no selection the toast asks the user to pick a category first and the sheet
                // stays open.
                if(selectedIndex==-1){
                    ToastUtils.show("请先选择经营类目");
                }else{
                    // Prefers the live hosting activity and uses the static reference only when
                    // this fragment is hosted elsewhere.
                    CreateStoreActivity target = getActivity() instanceof CreateStoreActivity
                            ? (CreateStoreActivity) getActivity() : createStoreActivity;
                    if (target != null) {
                        target.setStoreCategory(categoryListModel.getDatas().get(selectedIndex));
                    }
                    // Dismisses even when no target activity is found, so the selection is then
                    // dropped.
                    dismiss();
                }

            }
        });
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setupRecyclerView();
        adapterItems = createAdapterItems(categoryListModel);
        adapter.setAdapters(adapterItems);
        adapter.notifyDataSetChanged();
        return view;
    }

    @Override
    public void onDestroy() {
        // Clears the static reference only when it points at this fragment's own activity, leaving
        // a reference set for a different activity in place.
        if (createStoreActivity == getActivity()) {
            createStoreActivity = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies full width and content height each time the dialog resumes.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow == null) return;
        dialogWindow.setBackgroundDrawableResource(R.color.white);
        DisplayMetrics dm = new DisplayMetrics();
        if (getActivity() == null) return;
        WindowManager windowManager = getActivity().getWindowManager();
        if (windowManager == null) return;
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(dm);

        // Anchors the window to the bottom edge, spanning the full width with content height.
        WindowManager.LayoutParams lp2 = dialogWindow.getAttributes();
        lp2.gravity = Gravity.BOTTOM;
        lp2.width = WindowManager.LayoutParams.MATCH_PARENT;
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        Display d = wm.getDefaultDisplay();
        Point outSize = new Point();
        d.getSize(outSize);
        lp2.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp2);
    }

    /**
     * Returns a list with one adapter for the whole category list, or an empty list when the model
     * is null, which leaves the grid blank.
     */
    public List<DelegateAdapter.Adapter> createAdapterItems(CategoryListModel model) {
        List<DelegateAdapter.Adapter> items = new ArrayList<>();
        if (model == null) return items;
        items.add(createCategoryAdapter(model.getDatas()));
        return items;
    }
}
