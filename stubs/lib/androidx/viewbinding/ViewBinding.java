// Stand-in for androidx.viewbinding (Android Gradle plugin's runtime, not served by Maven Central): the one
// interface that the kept *Binding classes implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
