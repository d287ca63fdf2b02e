// Stand-in for the support library's activity delegate. Each member that f calls hands on to f's
// package-private method of the same form, which calls the platform's version; the others have
// nothing to do here.
package android.support.v7.a;

import android.app.ActionBar;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

public class g {
    private final f activity;

    private g(f activity) {
        this.activity = activity;
    }

    static g a(f activity) {
        return new g(activity);
    }

    /** The activity's action bar, or null when it has none. */
    a b() {
        ActionBar actionBar = activity.getActionBar();
        return actionBar == null ? null : new a(actionBar);
    }

    MenuInflater c() {
        return new MenuInflater(activity);
    }

    void a(Bundle savedInstanceState) {
    }

    void a(Configuration configuration) {
    }

    void a(CharSequence title) {
    }

    void d() {
    }

    void e() {
    }

    void f() {
    }

    /** Back press: there is no action mode to close. */
    boolean g() {
        return false;
    }

    void h() {
    }

    View b(int featureId) {
        return null;
    }

    void a(int layoutResId) {
        activity.a(layoutResId);
    }

    void a(View view) {
        activity.a(view);
    }

    void a(View view, ViewGroup.LayoutParams layoutParams) {
        activity.a(view, layoutParams);
    }

    void b(View view, ViewGroup.LayoutParams layoutParams) {
        activity.b(view, layoutParams);
    }

    boolean a(int featureId, Menu menu) {
        return activity.a(featureId, menu);
    }

    boolean a(int featureId, MenuItem item) {
        return activity.a(featureId, item);
    }

    boolean a(int featureId, View view, Menu menu) {
        return activity.a(featureId, view, menu);
    }

    boolean a(View view, Menu menu) {
        return activity.b(view, menu);
    }
}
