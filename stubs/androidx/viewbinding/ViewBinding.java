// Stands in for androidx.viewbinding.ViewBinding (the view-binding runtime), which no registry serves:
// a binding class hands out the root of the views it binds.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {

    @NonNull
    View getRoot();
}
