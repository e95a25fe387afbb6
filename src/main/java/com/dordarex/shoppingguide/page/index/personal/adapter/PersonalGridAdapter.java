/*
 * Base for the personal pages' grids. Subclasses say how an entry gives its name and icon; the
 * adapter inflates item_personal_grid, fills it, and passes taps to listener with the position.
 * setItems swaps the entries and redraws the grid, and a null list counts as empty.
 */
package com.dordarex.shoppingguide.page.index.personal.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dataoke.shoppingguide.app423371.R;
import com.dtk.lib_view.imageview.ImageLoader;

import java.util.List;

/**
 * A grid of the personal pages: icon and name per entry; a tap tells the listener its position.
 */
public abstract class PersonalGridAdapter<T> extends BaseAdapter {

    public interface OnGridItemClickListener {
        void onClick(View view, int position);
    }

    private final Activity activity;
    private List<T> items;
    /**
     * Package-private, so subclasses set it through their own setters; while it is null, taps do
     * nothing.
     */
    OnGridItemClickListener listener;

    PersonalGridAdapter(Activity activity, List<T> items) {
        this.activity = activity;
        this.items = items;
    }

    abstract String nameOf(T item);

    abstract String iconOf(T item);

    void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list gives 0, so the grid shows nothing instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids do not stay with an entry across setItems.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views are reused; each bind overwrites text, icon and click listener, so
        // nothing from an earlier position is left.
        View view = convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(R.layout.item_personal_grid, parent, false);
        ((TextView) view.findViewById(R.id.tv_personal_grid_name)).setText(nameOf(getItem(position)));
        ImageLoader.getInstance(activity).loadWithRadius(iconOf(getItem(position)),
                view.findViewById(R.id.img_personal_grid_icon), 0f);
        // The listener field is read at tap time, so a listener set after binding still takes
        // effect.
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v, position);
            }
        });
        return view;
    }
}
