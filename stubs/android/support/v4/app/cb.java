// Stand-in for the support library's interface of an activity that supplies its parent's intent.
package android.support.v4.app;

import android.content.Intent;

public interface cb {
    Intent a();
}
