// Stand-in for the support library's RecyclerView: the framework ListView showing the rows of a
// RecyclerView.a adapter, redrawn whenever the adapter tells of a change.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

public class RecyclerView extends ListView {

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
    }

    public void setAdapter(final a adapter) {
        BaseAdapter rows = new BaseAdapter() {
            @Override
            public int getCount() {
                return adapter.a();
            }

            @Override
            public Object getItem(int position) {
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                w holder = convertView == null ? adapter.a(parent, 0) : (w) convertView.getTag();
                holder.a_4.setTag(holder);
                adapter.a(holder, position);
                return holder.a_4;
            }
        };
        adapter.d_3.rows = rows;
        setAdapter(rows);
    }

    public abstract static class a {
        public final Changes d_3 = new Changes();

        public abstract int a();

        public abstract w a(ViewGroup parent, int viewType);

        public abstract void a(w holder, int position);
    }

    /** Notices of changed (a), inserted (b) and removed (c) rows. */
    public static final class Changes {
        private BaseAdapter rows;

        public void a(int start, int count) {
            redraw();
        }

        public void b(int start, int count) {
            redraw();
        }

        public void c(int start, int count) {
            redraw();
        }

        private void redraw() {
            if (rows != null) {
                rows.notifyDataSetChanged();
            }
        }
    }

    public abstract static class w {
        public final View a_4;

        public w(View view) {
            this.a_4 = view;
        }
    }
}
