/*
 * Stand-in for the app's repackaged androidx SearchView (plain stand-in).
 */
package androidxsad.appcompat.widget;

import android.content.Context;

public class SearchView extends android.widget.SearchView {

    public SearchView(Context context) {
        super(context);
    }
}
