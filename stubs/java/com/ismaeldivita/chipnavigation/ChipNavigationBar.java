/*
 * Stand-in for com.ismaeldivita.chipnavigation.ChipNavigationBar (chip-navigation-bar, not served by
 * Maven Central): a horizontal bar with one item per entry of the menu named by the layout attribute
 * cnb_menuResource. Tapping an item selects it; the selected item shows as a chip.
 */
package com.ismaeldivita.chipnavigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.zendetec.point.R;

public class ChipNavigationBar extends LinearLayout {

    public interface OnItemSelectedListener {
        void onItemSelected(int id);
    }

    private OnItemSelectedListener listener;

    public ChipNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ChipNavigationBar);
        int menuRes = array.getResourceId(R.styleable.ChipNavigationBar_cnb_menuResource, 0);
        array.recycle();
        if (menuRes == 0) {
            return;
        }
        PopupMenu popup = new PopupMenu(context, this);
        popup.getMenuInflater().inflate(menuRes, popup.getMenu());
        Menu menu = popup.getMenu();
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            TextView itemView = new TextView(context);
            itemView.setId(item.getItemId());
            itemView.setText(item.getTitle());
            itemView.setGravity(Gravity.CENTER);
            itemView.setPadding(padding, padding, padding, padding);
            itemView.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    setItemSelected(view.getId(), true, true);
                }
            });
            addView(itemView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    /**
     * Selects (or clears) the item with this id; with dispatchAction the listener hears of the
     * selection.
     */
    public void setItemSelected(int id, boolean isSelected, boolean dispatchAction) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getId() == id) {
                child.setSelected(isSelected);
            } else if (isSelected) {
                child.setSelected(false);
            }
            // The selected item gets only a translucent rounded background, and every item keeps
            // its title visible; in the library, an unselected item shows just its icon and the
            // selected one expands into a chip with its title.
            if (child.isSelected()) {
                GradientDrawable chip = new GradientDrawable();
                chip.setCornerRadius(100f);
                chip.setColor(0x22000000);
                child.setBackground(chip);
            } else {
                child.setBackground(null);
            }
        }
        if (isSelected && dispatchAction && this.listener != null) {
            this.listener.onItemSelected(id);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
