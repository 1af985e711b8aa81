// Stand-in for Material NavigationView: a drawer panel with a header (app:headerLayout) over a menu (app:menu).
package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Rows are built once from the menu in the constructor, so items hidden then, or added or checked
 * later, never change the rows; Material's view redraws its menu.
 */
public class NavigationView extends FrameLayout {
    static final String APP = "http://schemas.android.com/apk/res-auto";
    public final Presenter presenter;
    final Menu menu;
    OnNavigationItemSelectedListener listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            TypedArray colors = context.obtainStyledAttributes(new int[] {android.R.attr.colorBackground});
            setBackgroundColor(colors.getColor(0, Color.WHITE));
            colors.recycle();
        }
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(column);
        addView(scroll);
        presenter = new Presenter(new LinearLayout(context));
        presenter.headerLayout.setOrientation(LinearLayout.VERTICAL);
        column.addView(presenter.headerLayout);
        int header = attrs.getAttributeResourceValue(APP, "headerLayout", 0);
        if (header != 0) {
            presenter.headerLayout.addView(LayoutInflater.from(context).inflate(header, presenter.headerLayout, false));
        }
        menu = new PopupMenu(context, this).getMenu();
        int menuRes = attrs.getAttributeResourceValue(APP, "menu", 0);
        if (menuRes != 0) {
            new MenuInflater(context).inflate(menuRes, menu);
        }
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            TextView row = new TextView(context);
            row.setId(item.getItemId());
            row.setText(item.getTitle());
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIcon(), null, null, null);
            row.setCompoundDrawablePadding((int) (24 * density));
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setMinHeight((int) (48 * density));
            row.setPadding((int) (16 * density), 0, (int) (16 * density), 0);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null && listener.onNavigationItemSelected(item) && item.isCheckable()) {
                        item.setChecked(true);
                    }
                }
            });
            column.addView(row);
        }
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    // Called with the tapped menu item; true marks it as the selected one.
    public interface OnNavigationItemSelectedListener {
        /**
         * A default that returns false here; in Material this method is abstract, so each listener
         * must supply it.
         */
        default boolean onNavigationItemSelected(MenuItem item) {
            return false;
        }
    }

    public static class Presenter {
        // Holds the header view.
        public final LinearLayout headerLayout;

        Presenter(LinearLayout headerLayout) {
            this.headerLayout = headerLayout;
        }
    }
}
