/*
 * Shows the province list from location.db in a popup layout that fills the window. The adapter
 * reports a tap to the handler, which puts the tapped row into the result intent and closes the
 * screen. Closing with the close button sets no result, so the caller gets the default cancelled
 * result.
 */
package galsabex.showdo.address;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import galsabex.showdo.R;
import galsabex.showdo.address.adapter.AdressDBAdatper;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.tool.ShowParser;

/**
 * The region picker of the personal info screen: one level (the provinces of location.db); a tap
 * returns result 20 with loid1 and name1.
 */
public class AddressDBForPersonInfoModifyActivity extends ShowBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_db_address);
        // Stretches the popup layout to the full width and height of the window.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The up button is hidden because there is no higher level to go back to.
        findViewById(R.id.list_db_address_up).setVisibility(View.GONE);
        findViewById(R.id.list_db_address_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView list_db_address = (ListView) findViewById(R.id.list_db_address);
        // parseADBMsg supplies the rows, and the handler passed here is how the adapter sends back
        // the tapped row's loid and name.
        list_db_address.setAdapter(new AdressDBAdatper(this, ShowParser.getInstance().parseADBMsg(), handler));
    }

    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            Intent intent = new Intent();
            // Both values are read from the message bundle under the adapter's own key constants,
            // so these keys must match what the adapter writes.
            intent.putExtra("loid1", (Integer) msg.getData().getSerializable(AdressDBAdatper.BUNDLE_KEY_LOID));
            intent.putExtra("name1", (String) msg.getData().getSerializable(AdressDBAdatper.BUNDLE_KEY_NAME));
            setResult(20, intent);
            finish();
        }
    };
}
