/*
 * Runs the home screen. It stores itself and the screen width in Constants and calls
 * LoginUtil.login, then switches three tab pages in one container by fragment tag, creating each
 * page once and hiding the others. The publish button opens either sign-in or the recorder for a
 * result.
 */
package galsabex.showdo.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.LoginUtil;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.group.SortFragment;
import galsabex.showdo.media.recorder.MediaRecorderActivity;
import galsabex.showdo.my.MyLoginRegActivity;
import galsabex.showdo.my.fragments.MyGalsabexFragment;
import galsabex.showdo.normal.AddNormalActivity;
import galsabex.showdo.square.SquareFragment;

/**
 * The home screen: a bottom bar of tabs (square, category, my) and the publish entry.
 */
public class MainActivity extends ShowBaseActivity implements View.OnClickListener {
    /**
     * Request code for the recorder, matched in onActivityResult.
     */
    private static final int FROM_RECORDER = 1;
    /**
     * Tab button ids; each id, turned into a string, is also the tag of its page fragment.
     */
    private static final int[] TABS = {R.id.main_tab_square, R.id.main_tab_sort, R.id.main_tab_my};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Constants.MAINACTIVITY_CONTEXT = this;
        // Each start signs in again with the account the sign-in screen saved.
        new LoginUtil(this).login();
        Constants.WIDTH = getResources().getDisplayMetrics().widthPixels;
        for (int id : TABS) {
            findViewById(id).setOnClickListener(this);
        }
        findViewById(R.id.main_tab_publish).setOnClickListener(this);
        showTab(R.id.main_tab_square);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.main_tab_publish) {
            // Publishing needs a signed-in user; the video then goes to the compose screen.
            if (Constants.loginMsg == null) {
                startActivity(new Intent(this, MyLoginRegActivity.class));
            } else {
                startActivityForResult(new Intent(this, MediaRecorderActivity.class), FROM_RECORDER);
            }
            return;
        }
        showTab(v.getId());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 1 from the recorder leads on to the compose screen; any other result, such
        // as a cancelled recording, stays here.
        if (requestCode == FROM_RECORDER && resultCode == 1) {
            startActivity(new Intent(this, AddNormalActivity.class));
        }
    }

    /** Shows the tab's page; a tab keeps its page while another tab is shown. */
    private void showTab(int id) {
        for (int tab : TABS) {
            findViewById(tab).setSelected(tab == id);
        }
        android.support.v4.app.FragmentManager fm = getSupportFragmentManager();
        android.support.v4.app.FragmentTransaction ft = fm.beginTransaction();
        // Hides every existing page except the chosen one; pages not yet created find no tag match
        // and are skipped.
        for (int tab : TABS) {
            Fragment page = fm.findFragmentByTag(String.valueOf(tab));
            if (page != null && tab != id) {
                ft.hide(page);
            }
        }
        Fragment page = fm.findFragmentByTag(String.valueOf(id));
        if (page != null) {
            ft.show(page);
        } else {
            // On the first visit the page is created and tagged with the id, so later calls find
            // and show it instead of adding a second copy.
            ft.add(R.id.main_content, createTab(id), String.valueOf(id));
        }
        // Allows a commit after the state was saved, so a late tap does not throw; such a change
        // can be lost if the activity is recreated.
        ft.commitAllowingStateLoss();
    }

    /** The page of a tab. */
    private Fragment createTab(int id) {
        switch (id) {
            case R.id.main_tab_my:
                return new MyGalsabexFragment();
            case R.id.main_tab_sort:
                return new SortFragment();
            // Any id other than the my and sort tabs, including the square tab, gives the square
            // page.
            default:
                return new SquareFragment();
        }
    }
}
