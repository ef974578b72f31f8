/*
 * Binds MyTopicAcitvity's search field and grid by id and wires the clear-search and back views to
 * empty_search and my_topic_back. Those two views get listeners but no fields, so reset clears
 * only the two fields.
 */
package galsabex.showdo.normal.listener;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galsabex.showdo.R;

public class MyTopicAcitvity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyTopicAcitvity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_edittext, "field 'search_edittext'");
    target.search_edittext = (EditText) view;
    view = finder.findRequiredView(source, R.id.my_topic_gridview, "field 'my_topic_gridview'");
    target.my_topic_gridview = (GridView) view;
    // findRequiredView throws if the id is absent; the quoted text names the bound method in that
    // error.
    view = finder.findRequiredView(source, R.id.empty_search_textview, "method 'empty_search'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.empty_search();
        }
      });
    view = finder.findRequiredView(source, R.id.my_topic_back, "method 'my_topic_back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.my_topic_back();
        }
      });
  }

  public static void reset(MyTopicAcitvity target) {
    target.search_edittext = null;
    target.my_topic_gridview = null;
  }
}
