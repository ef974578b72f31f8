package galsabex.showdo.im.fragment;

import android.support.v4.app.FragmentActivity;

/**
 * The chat with one user (extras target_id, nickname, avatar, flag). Only the class that order
 * confirmation's "contact seller" starts; the conversation itself is the messages issue's (13).
 */
public class MyRongFragmentActivity extends FragmentActivity {
}
