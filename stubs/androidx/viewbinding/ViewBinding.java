// Stand-in for androidx.viewbinding.ViewBinding (the view-binding runtime, not served): the type of
// the hand-written binding classes.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
