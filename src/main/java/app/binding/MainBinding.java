package app.binding;

import androidx.drawerlayout.widget.DrawerLayout;

import app.toolbar.AppBarBinding;

import com.google.android.material.navigation.NavigationView;

/**
 * Views of activity_main: the drawer root, the app bar binding and the drawer's navigation view.
 */
public final class MainBinding {
    public final AppBarBinding appBar;
    public final DrawerLayout drawerLayout;
    public final NavigationView navigationView;

    public MainBinding(DrawerLayout root, AppBarBinding appBar, DrawerLayout drawerLayout, NavigationView navigationView) {
        this.appBar = appBar;
        this.drawerLayout = drawerLayout;
        this.navigationView = navigationView;
    }
}
