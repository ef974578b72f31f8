/*
 * Shows the category tab as two child fragments stacked in one container, a label page and a
 * product-type page, with two tab views choosing between them. Both pages are added once and
 * afterwards only shown or hidden, so each keeps its state while the other is visible. The tags
 * "normal" and "product" let a recreated view find the pages the child manager still holds.
 */
package galsabex.showdo.group;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import galsabex.showdo.R;

/**
 * The category tab of MainActivity: two switchable pages, the label grid (SortNormalFragment) and
 * the product-type grid (SortProductFragment).
 */
public class SortFragment extends Fragment implements View.OnClickListener {
    private View sort_tab_normal;
    private View sort_tab_product;
    private Fragment normalPage;
    private Fragment productPage;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sort, container, false);
        sort_tab_normal = view.findViewById(R.id.sort_tab_normal);
        sort_tab_product = view.findViewById(R.id.sort_tab_product);
        sort_tab_normal.setOnClickListener(this);
        sort_tab_product.setOnClickListener(this);
        FragmentManager fm = getChildFragmentManager();
        // When the view is recreated, the child manager may still hold both pages; finding them by
        // tag reuses them instead of stacking a second pair in sort_content.
        normalPage = fm.findFragmentByTag("normal");
        productPage = fm.findFragmentByTag("product");
        if (normalPage == null || productPage == null) {
            normalPage = new SortNormalFragment();
            productPage = new SortProductFragment();
            // Both pages are added in one transaction, so they enter the container together under
            // their tags.
            fm.beginTransaction()
                    .add(R.id.sort_content, normalPage, "normal")
                    .add(R.id.sort_content, productPage, "product")
                    .commit();
        }
        // Every new view starts on the label page, whichever page was showing before.
        showPage(true);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Only the two tab views have this listener, so any id other than the label tab means the
        // product tab.
        showPage(v.getId() == R.id.sort_tab_normal);
    }

    /** Shows the label page (true) or the product-type page (false). */
    private void showPage(boolean normal) {
        sort_tab_normal.setSelected(normal);
        sort_tab_product.setSelected(!normal);
        // Show and hide go in one transaction, so the two pages are not visible at once. commit
        // only schedules the change, and the switch takes effect on a later pass of the main
        // thread.
        getChildFragmentManager().beginTransaction()
                .show(normal ? normalPage : productPage)
                .hide(normal ? productPage : normalPage)
                .commit();
    }
}
