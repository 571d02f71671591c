/*
 * Stand-in for the support library's ActionBarDrawerToggle: a() gives the toolbar a navigation
 * button that opens and closes the drawer, described by the open or close string.
 */
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    private final DrawerLayout drawer;
    private final Toolbar toolbar;
    private final int openRes;
    private final int closeRes;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawer, Toolbar toolbar,
                                 int openRes, int closeRes) {
        this.drawer = drawer;
        this.toolbar = toolbar;
        this.openRes = openRes;
        this.closeRes = closeRes;
    }

    public void a() {
        // A fixed framework icon replaces the support library's animated drawer-arrow icon, which
        // turns into a back arrow as the drawer opens.
        toolbar.setNavigationIcon(android.R.drawable.ic_menu_sort_by_size);
        toolbar.setNavigationContentDescription(drawer.g(GravityCompat.START) ? closeRes : openRes);
        toolbar.setNavigationOnClickListener(v -> {
            if (drawer.g(GravityCompat.START)) {
                drawer.f(GravityCompat.START);
            } else {
                drawer.openDrawer(GravityCompat.START);
            }
        });
    }

    @Override
    public void onDrawerOpened(View view) {
        toolbar.setNavigationContentDescription(closeRes);
    }

    @Override
    public void onDrawerClosed(View view) {
        toolbar.setNavigationContentDescription(openRes);
    }
}
