/*
 * Binds the address picker's list, up button and frame to its fields and attaches click listeners
 * for going up a level and for closing. Each view is looked up by id through the given finder, so
 * inject must run after the layout is set. reset clears the three view fields again.
 */
package galsabex.showdo.address;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galsabex.showdo.R;

public class AddressDBActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final AddressDBActivity target, Object source) {
        View view;
        // The description string is what findRequiredView reports when the id is absent from the
        // layout.
        view = finder.findRequiredView(source, R.id.pop_layout, "field 'pop_layout'");
        target.pop_layout = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.list_db_address, "field 'list_db_address'");
        target.list_db_address = (ListView) view;
        view = finder.findRequiredView(source, R.id.list_db_address_up, "field 'list_db_address_up' and method 'upList'");
        target.list_db_address_up = (TextView) view;
        // DebouncingOnClickListener drops a second click that arrives right after the first, so a
        // quick double tap moves up only one level.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.upList();
            }
        });
        // The close button is not stored in a field; it only gets a listener.
        view = finder.findRequiredView(source,R.id.list_db_address_close,"method 'clickClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.clickClose();
            }
        });
    }

    /**
     * Only the field references are cleared; the listeners set in inject stay on the views.
     */
    public static void reset(AddressDBActivity target) {
        target.pop_layout = null;
        target.list_db_address = null;
        target.list_db_address_up = null;
    }
}
