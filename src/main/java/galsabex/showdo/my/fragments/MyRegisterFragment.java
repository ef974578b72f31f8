/*
 * Runs a two-step registration flow on one screen by keeping both step fragments as children in
 * R.id.my_register_content and switching between them with hide/show transactions instead of
 * replacing them. Step 1 is shown as soon as the view is built, and later moves go through toStep1
 * and toStep2. The phone number and bind_type are held here so both steps read and write the same
 * values.
 */
package galsabex.showdo.my.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import galsabex.showdo.R;
import galsabex.showdo.my.MyLoginRegActivity;
import galsabex.showdo.my.fragments.register.MyRegisterStep1;
import galsabex.showdo.my.fragments.register.MyRegisterStep2;

public class MyRegisterFragment extends Fragment {
    private FragmentManager manager;
    private Fragment fromFragment;
    private MyLoginRegActivity parent;
    private MyRegisterStep1 step1;
    private MyRegisterStep2 step2;
    private String phonenum;
    private int bind_type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException unless the host activity is a MyLoginRegActivity.
        parent = (MyLoginRegActivity) getActivity();
        // bind_type comes from the launching intent, is 0 when the extra is absent, and
        // setBind_type can overwrite it later.
        bind_type= getActivity().getIntent().getIntExtra("bind_type",0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View convertView = inflater.inflate(R.layout.fragment_my_register, container, false);
        ButterKnife.inject(this, convertView);

        initFragment();
        return convertView;
    }

    private void initFragment() {
        // The child manager ties the step fragments to this fragment's lifecycle rather than the
        // activity's.
        manager = getChildFragmentManager();
        step1 = new MyRegisterStep1();
        step2 = new MyRegisterStep2();
        // A bare Fragment that is never added serves as the current one, so the first toStep1
        // passes its != check and has something to hide.
        fromFragment = new Fragment();
        toStep1();
    }

    public void toStep1() {
        if (fromFragment != step1) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.setCustomAnimations(
                    R.anim.enter, R.anim.exit);
            // A step is added only on its first visit, under a tag; later visits show the same
            // instance, so its fields and views are kept between steps.
            if (!step1.isAdded()) {
                transaction.hide(fromFragment).add(
                        R.id.my_register_content, step1, "RegisterStep1").commit();
            } else {
                transaction.hide(fromFragment).show(step1).commit();
            }
            // Recording the current step makes a repeated call for the same step do nothing.
            fromFragment = step1;
        }
    }

    public void toStep2() {
        if (fromFragment != step2) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.setCustomAnimations(
                    R.anim.enter, R.anim.exit);
            if (!step2.isAdded()) {
                transaction.hide(fromFragment).add(
                        R.id.my_register_content, step2, "RegisterStep2").commit();
            } else {
                transaction.hide(fromFragment).show(step2).commit();
            }
            fromFragment = step2;
        }
    }

    public MyLoginRegActivity getParent() {
        return parent;
    }

    public String getPhonenum() {
        return phonenum;
    }

    public void setPhonenum(String phonenum) {
        this.phonenum = phonenum;
    }

    public int getBind_type() {
        return bind_type;
    }

    public void setBind_type(int bind_type) {
        this.bind_type = bind_type;
    }
}
