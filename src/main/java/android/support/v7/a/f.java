/*
 * Wraps an activity so that content views, menus, panels, title, configuration, back presses and
 * lifecycle steps are all forwarded to a single g delegate, which onCreate obtains from g.a(this)
 * before anything else runs. The forwarding overrides and the package-private helpers that call
 * straight into the superclass form pairs: the public override hands work to the delegate, and the
 * matching helper runs the base behaviour without passing through this class again. Up navigation
 * is handled here. onMenuItemSelected sends the home item to g(), which either rebuilds a ca stack
 * or passes the parent intent to b(Intent).
 */
package android.support.v7.a;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ae;
import android.support.v4.app.ca;
import android.support.v4.app.cb;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

public class f extends android.support.v4.app.j implements cb, b {
    /**
     * Stays null until onCreate assigns it, so every forwarding override throws
     * NullPointerException if it is reached before onCreate.
     */
    g delegate;

    public a f() {
        return delegate.b();
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams layoutParams) {
        delegate.b(view, layoutParams);
    }

    /**
     * Empty hooks that take a c.a mode, left for subclasses to override.
     */
    public void a(android.support.v7.c.a mode) {
    }

    public void b(android.support.v7.c.a mode) {
    }

    @Override
    public void c() {
        // The superclass c() is called only on SDK 14 and above, but the delegate's f() is called
        // on every version.
        if (Build.VERSION.SDK_INT >= 14) {
            super.c();
        }
        delegate.f();
    }

    @Override
    public MenuInflater getMenuInflater() {
        return delegate.c();
    }

    @Override
    public void onBackPressed() {
        // The back press goes to the base activity only when delegate.g() returns false; true
        // means the delegate consumed it.
        if (!delegate.g()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        delegate.a(configuration);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The delegate must exist before super.onCreate, because the base onCreate may already
        // call forwarding methods such as onCreatePanelMenu or setContentView.
        this.delegate = g.a(this);
        super.onCreate(bundle);
        this.delegate.a(bundle);
    }

    @Override
    public boolean onCreatePanelMenu(int i, Menu menu) {
        return delegate.a(i, menu);
    }

    @Override
    public View onCreatePanelView(int i) {
        // Only panel id 0 is built by the delegate; for example, i = 0 returns delegate.b(0),
        // while any other id uses the base implementation.
        return i == 0 ? delegate.b(i) : super.onCreatePanelView(i);
    }

    @Override
    public final boolean onMenuItemSelected(int i, MenuItem menuItem) {
        // The delegate gets the first chance at the item, and a true result stops all further
        // handling.
        if (delegate.a(i, menuItem)) {
            return true;
        }
        a actionBar = f();
        // Up navigation runs only if all three hold: the item is android.R.id.home, an action bar
        // exists, and its a() flags contain DISPLAY_HOME_AS_UP. If any check fails, the method
        // returns false.
        if (menuItem.getItemId() != android.R.id.home || actionBar == null
                || (actionBar.a() & android.app.ActionBar.DISPLAY_HOME_AS_UP) == 0) {
            return false;
        }
        // The result of g() is returned, so a home item with no parent intent still reports false.
        return g();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        delegate.e();
    }

    @Override
    public boolean onPreparePanel(int i, View view, Menu menu) {
        return delegate.a(i, view, menu);
    }

    @Override
    protected void onStop() {
        super.onStop();
        delegate.d();
    }

    @Override
    public void setContentView(int i) {
        delegate.a(i);
    }

    @Override
    public void setContentView(View view) {
        delegate.a(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        delegate.a(view, layoutParams);
    }

    @Override
    public final void onContentChanged() {
        delegate.h();
    }

    @Override
    protected void onTitleChanged(CharSequence charSequence, int i) {
        super.onTitleChanged(charSequence, i);
        delegate.a(charSequence);
    }

    public boolean a(Intent intent) {
        return ae.a(this, intent);
    }

    public void b(Intent intent) {
        ae.b(this, intent);
    }

    @Override
    public Intent a() {
        return ae.a(this);
    }

    /**
     * Returns false only when a() gives no intent; otherwise it returns true whichever branch is
     * taken.
     */
    public boolean g() {
        Intent intent = a();
        if (intent != null) {
            if (a(intent)) {
                // When a(intent) is true, the builder is filled first through a(ca) and then
                // through the b(ca) hook, and only then is builder.a() called.
                ca builder = ca.a((Context) this);
                a(builder);
                b(builder);
                builder.a();
                try {
                    android.support.v4.app.a.a(this);
                } catch (IllegalStateException e) {
                    // If android.support.v4.app.a.a(this) throws IllegalStateException, the
                    // activity falls back to finish().
                    finish();
                }
            } else {
                b(intent);
            }
            return true;
        }
        return false;
    }

    public void a(ca builder) {
        // The default fill step passes this activity to builder.a; subclasses can override it to
        // change the stack.
        builder.a(this);
    }

    public void b(ca builder) {
    }

    public void h() {
    }

    /**
     * These helpers call the superclass version directly, skipping the override in this class that
     * would otherwise forward the call to the delegate again.
     */
    void a(int i) {
        super.setContentView(i);
    }

    void a(View view) {
        super.setContentView(view);
    }

    void b(View view, ViewGroup.LayoutParams layoutParams) {
        super.addContentView(view, layoutParams);
    }

    boolean a(int i, View view, Menu menu) {
        return super.onPreparePanel(i, view, menu);
    }

    boolean a(int i, Menu menu) {
        return super.onCreatePanelMenu(i, menu);
    }

    boolean a(int i, MenuItem menuItem) {
        return super.onMenuItemSelected(i, menuItem);
    }

    void a(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
    }

    boolean b(View view, Menu menu) {
        return super.a(view, menu);
    }

    @Override
    protected boolean a(View view, Menu menu) {
        // The panel preparation that takes a view and a menu is forwarded to the delegate, and
        // b(View, Menu) is the matching direct call to the superclass.
        return delegate.a(view, menu);
    }
}
