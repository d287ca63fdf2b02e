// Stand-in for the support library's action bar, on the platform's android.app.ActionBar.
package android.support.v7.a;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;

public class a {
    private final ActionBar actionBar;

    a(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** Display options. */
    public int a() {
        return actionBar.getDisplayOptions();
    }

    /** Background. */
    public void a(Drawable background) {
        actionBar.setBackgroundDrawable(background);
    }
}
