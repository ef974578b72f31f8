/*
 * Hosts a SearchDetail fragment under a search box. The go button and the keyboard's search action
 * both lead to search(), which hands the box's text to the fragment.
 */
package galsabex.showdo.search;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import galsabex.showdo.R;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.search.fragment.SearchDetail;

/**
 * 作用：搜索页面。输入关键词，交给 SearchDetail 搜索用户、分享和商品。
 */
public class SquareSearchNewActivity extends ShowBaseActivity implements View.OnClickListener {
    private EditText search_edit;
    private SearchDetail searchDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_square_search_new);
        search_edit = (EditText) findViewById(R.id.search_edit);
        findViewById(R.id.search_back).setOnClickListener(this);
        findViewById(R.id.search_go).setOnClickListener(this);
        search_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. Returning false for any other action lets
                // the editor handle it in its default way.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        // The fragment is kept in a field so search() can call it directly instead of looking it
        // up in the fragment manager.
        searchDetail = new SearchDetail();
        getSupportFragmentManager().beginTransaction().add(R.id.search_content, searchDetail).commit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_back:
                finish();
                break;
            case R.id.search_go:
                search();
                break;
        }
    }

    private void search() {
        // The text is passed as typed: untrimmed, and possibly empty.
        searchDetail.search(search_edit.getText().toString());
    }
}
