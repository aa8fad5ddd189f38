// Stand-in for the support library's LinearLayoutManager: RecyclerView's list already puts its
// rows one under another, so there is nothing to hold.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager {
    public LinearLayoutManager(Context context) {
    }
}
