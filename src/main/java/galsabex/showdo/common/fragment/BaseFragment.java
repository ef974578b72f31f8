package galsabex.showdo.common.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import galsabex.showdo.common.ShowDoApplication;

/**
 * Base of the app's fragments: a subclass sets its layout in initView, binds its listeners in
 * setListener and loads its data in processLogic; onUserVisible runs each time a pager shows the
 * fragment to the user, the first time included (it may run before the view exists).
 */
public abstract class BaseFragment extends Fragment {
    protected Context mApp;
    protected View mContentView;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mApp = ShowDoApplication.getInstance();
        if (mContentView == null) {
            initView(savedInstanceState);
            setListener();
            processLogic(savedInstanceState);
        } else if (mContentView.getParent() != null) {
            ((ViewGroup) mContentView.getParent()).removeView(mContentView);
        }
        return mContentView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            onUserVisible();
        }
    }

    protected void setContentView(int layoutResID) {
        mContentView = LayoutInflater.from(getActivity()).inflate(layoutResID, null);
    }

    protected <VT extends View> VT getViewById(int id) {
        return (VT) mContentView.findViewById(id);
    }

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void setListener();

    protected abstract void processLogic(Bundle savedInstanceState);

    protected abstract void onUserVisible();
}
