package com.rennofen.store.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rennofen.store.util.Logger;

import java.util.ArrayList;

/**
 * Abstract Wheel adapter.
 */
public abstract class TextWheelAdapter extends com.rennofen.store.widget.wheelview.adapter.WheelAdapter {

    /**
     * Text view resource. Used as a default view for adapter.
     */
    public static final int NO_RESOURCE_ID = -1;
    /**
     * As a text view id, 0 means the item view itself is the TextView. As a layout id, getView
     * returns null for it.
     */
    protected static final int ZERO_RESOURCE_ID = 0;

    public static final int DEFAULT_TEXT_COLOR = 0xFF222222;
    public static final int DEFAULT_ITEM_COLOR = 0xFF700070;
    public static final int DEFAULT_TEXT_SIZE = 24;
    /**
     * Static, so shared by all instances. Every constructor overwrites it and itemTextSize2, so
     * the most recently built adapter's sizes apply to all adapters.
     */
    private static int selectedTextSize = DEFAULT_TEXT_SIZE;
    private static int itemTextSize2 = 14;
    /**
     * Context
     */
    protected Context context;
    /**
     * Layout inflater
     */
    protected LayoutInflater layoutInflater;
    /**
     * Items resources.
     */
    protected int emptyItemResource;
    private int itemTextColor = DEFAULT_TEXT_COLOR;

    /**
     * Resource used for text view to construct wheel item view
     */
    protected int itemResource;
    /**
     * Text view resource. Used as a default view for adapter.
     */
    protected int textViewResourceId;
    /**
     * Read only by configureTextView, so it affects only NO_RESOURCE_ID items.
     */
    private int itemTextSize = DEFAULT_TEXT_SIZE;
    private int selectedItem = 0;
    /**
     * Collects each distinct TextView handed out and is never cleared here. It can hold one null
     * entry when a row has no text view.
     */
    private ArrayList<View> itemViews = new ArrayList<>();
    private int selectedColor = 0xFF222222;
    private int unselectedColor = 0xFF666666;

    /**
     * Constructor
     *
     * @param context the current context
     */
    protected TextWheelAdapter(Context context) {
        this(context, NO_RESOURCE_ID);
    }

    /**
     * Constructor
     *
     * @param context      the current context
     * @param itemResource the resource ID for a layout file containing a TextView to use when instantiating items views
     */
    protected TextWheelAdapter(Context context, int itemResource) {
        // Passes the current static sizes, so this adapter keeps whatever sizes the last
        // constructor set.
        this(context, itemResource, ZERO_RESOURCE_ID, 0, selectedTextSize, itemTextSize2);
    }

    /**
     * Constructor
     *
     * @param context        the current context
     * @param itemResource   the resource ID for a layout file containing a TextView to use when instantiating items views
     * @param textResourceId the resource ID for a text view in the item layout
     */
    protected TextWheelAdapter(Context context, int itemResource, int textResourceId, int selectedItem, int selectedTextSize, int itemTextSize1) {
        this.context = context;
        this.itemResource = itemResource;
        this.textViewResourceId = textResourceId;
        this.selectedItem = selectedItem;
        this.selectedTextSize = selectedTextSize;
        this.itemTextSize2 = itemTextSize1;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // Out-of-range indexes get null instead of a view.
        if (index >= 0 && index < getItemsCount()) {
            if (convertView == null) {
                convertView = getView(itemResource, parent);
            }
            TextView textView = getTextView(convertView, textViewResourceId);

            if (!itemViews.contains(textView))
                itemViews.add(textView);

            if (textView != null) {
                CharSequence text = getItemText(index);
                // A null item text is shown as empty.
                if (text == null) {
                    text = "";
                }
                textView.setText(text);

                // Only the index given at construction gets the selected size and color. Both
                // branches set both values so recycled views drop their old style.
                if (index == selectedItem) {
                    textView.setTextSize(selectedTextSize);
                    textView.setTextColor(selectedColor);
                } else {
                    textView.setTextSize(itemTextSize2);
                    textView.setTextColor(unselectedColor);
                }
                // Runs after the selected/unselected styling, so for NO_RESOURCE_ID items it
                // overrides size and color with itemTextSize and itemTextColor.
                if (itemResource == NO_RESOURCE_ID) {
                    configureTextView(textView);
                }
            }
            return convertView;
        }
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        if (convertView == null) {
            // emptyItemResource defaults to 0, so unless it is set, getView returns null and no
            // empty item view is built.
            convertView = getView(emptyItemResource, parent);
        }
        if (emptyItemResource == NO_RESOURCE_ID && convertView instanceof TextView) {
            configureTextView((TextView) convertView);
        }
        return convertView;
    }

    /**
     * Configures text view. Is called for the NO_RESOURCE_ID views.
     *
     * @param view the text view to be configured
     */
    protected void configureTextView(TextView view) {
        view.setTextColor(itemTextColor);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(itemTextSize);
        view.setLines(1);
        view.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
    }

    /**
     * Loads a text view from view
     *
     * @param view           the view to search
     * @param textResourceId the text resource Id
     * @return the text view or null
     */
    private TextView getTextView(View view, int textResourceId) {
        TextView text = null;
        try {
            // With id 0, the view must itself be a TextView, otherwise null is returned. With any
            // other id, a non-TextView child raises ClassCastException, which is rethrown as
            // IllegalStateException.
            if (textResourceId == ZERO_RESOURCE_ID && view instanceof TextView) {
                text = (TextView) view;
            } else if (textResourceId != ZERO_RESOURCE_ID) {
                text = (TextView) view.findViewById(textResourceId);
            }
        } catch (ClassCastException e) {
            Logger.logDebug("AbstractWheelAdapter",
                    "You must supply a resource ID for a TextView");
            throw new IllegalStateException(
                    "AbstractWheelAdapter requires the resource ID to be a TextView", e);
        }

        return text;
    }

    /**
     * Loads view from resources
     *
     * @param resource the resource Id
     * @return the loaded view or null
     */
    private View getView(int resource, ViewGroup parent) {
        // -1 builds a plain TextView, 0 yields null, and any other id is inflated using the
        // parent's layout params without attaching.
        switch (resource) {
            case NO_RESOURCE_ID:
                return new TextView(context);
            case ZERO_RESOURCE_ID:
                return null;
            default:
                return layoutInflater.inflate(resource, parent, false);
        }
    }

    /**
     * Returns text for specified item
     *
     * @param index the item index
     * @return the text of specified items
     */
    protected abstract CharSequence getItemText(int index);

    /**
     * Returns a label for specified item
     *
     * @param index the item index
     * @return the label of specified items
     */
    protected abstract CharSequence getItemLabel(int index);

    /**
     * Set item resource.
     *
     * @param itemResource
     */
    public void setItemResource(int itemResource) {
        this.itemResource = itemResource;
    }

    /**
     * Set item the empty item resource.
     *
     * @param emptyItemResource
     */
    public void setEmptyItemResource(int emptyItemResource) {
        this.emptyItemResource = emptyItemResource;
    }

    /**
     * returns the empty item resource.
     *
     * @return the empty item resource.
     */
    public int getEmptyItemResource() {
        return emptyItemResource;
    }

    /**
     * returns the resource for a layout file containing a TextView to use when instantiating items views
     *
     * @return the resource for a layout file containing a TextView to use when instantiating items views
     */
    public int getItemResource() {
        return itemResource;
    }

    /**
     * Set the text view ID to use when instantiating items views
     *
     * @param textViewResourceId
     */
    public void setTextViewResourceId(int textViewResourceId) {
        this.textViewResourceId = textViewResourceId;
    }

    /**
     * returns the text view ID to use when instantiating items views
     *
     * @return the text view ID to use when instantiating items views
     */
    public int getTextViewResourceId() {
        return textViewResourceId;
    }

    /**
     * set the color to use when instantiating items views
     *
     * @param itemTextColor
     */
    public void setItemTextColor(int itemTextColor) {
        this.itemTextColor = itemTextColor;
    }

    /**
     * returns the color to use when instantiating items views
     *
     * @return the color to use when instantiating items views
     */
    public int getItemTextColor() {
        return itemTextColor;
    }


    /**
     * set the text size to use when instantiating items views
     *
     * @param itemTextSize
     */
    public void setItemTextSize(int itemTextSize) {
        this.itemTextSize = itemTextSize;
    }

    /**
     * returns the text size to use when instantiating items views
     *
     * @return the text size to use when instantiating items views
     */
    public int getItemTextSize() {
        return itemTextSize;
    }

    /**
     * Returns the live list, so changes made by callers affect this adapter.
     */
    public ArrayList<View> getItemViews() {
        return itemViews;
    }
}
