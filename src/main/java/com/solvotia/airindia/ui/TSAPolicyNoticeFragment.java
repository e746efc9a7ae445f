/*
 * Shows a static policy-notice screen in portrait, below the shared header bar. initView sets the
 * title, hides imgVMaharaja, shows the home icon and wires the menu and home icons to onClick. The
 * menu icon opens the MainActivity drawer; the home icon calls getListOfFragment with the
 * activity's support fragment manager.
 */
package com.solvotia.airindia.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvotia.airindia.R;

public class TSAPolicyNoticeFragment extends Fragment  implements View.OnClickListener{

    private TextView mTitleTextView;
    private ImageView imgVHome,imgVMaharaja,imgVMenu;
    
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        ((MainActivity)getActivity()).doOrientationPortrait();
        View view = inflater.inflate(R.layout.tsapolicynotice, null, false);

        initView(view);
        return view;
    }

    private void initView(View view){
        mTitleTextView  = (TextView) view.findViewById(R.id.title_text);
        // The title is taken from the bookflight string resource, not from a policy-specific one.
        mTitleTextView.setText(getResources().getString(R.string.bookflight));
        imgVHome        = (ImageView) view.findViewById(R.id.imgViewHome);
        imgVMenu        = (ImageView) view.findViewById(R.id.imgViewMenu);
        imgVMaharaja    = (ImageView) view.findViewById(R.id.imgViewMaharaja);
        imgVMaharaja.setVisibility(View.GONE);
        imgVHome.setVisibility(View.VISIBLE);
        imgVHome.setOnClickListener(this);
        imgVMenu.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both drawer calls go through the host, so this fragment must be shown inside
            // MainActivity or the cast fails.
            case R.id.imgViewMenu: {
                System.out.println("*** MENU BUTTON CLICKED FROM BOOK FLIGHT****");
                ((MainActivity) getActivity()).setDrawerLayout();
                ((MainActivity) getActivity()).setDrawerToggle();
            }
            break;

            // A fresh BaseFragmentActivity is built only to call getListOfFragment with the host's
            // fragment manager.
            case R.id.imgViewHome: {
                System.out.println("*** HOME BUTTON CLICKED FROM BOOK FLIGHT****");
                BaseFragmentActivity baseFrag = new BaseFragmentActivity();
                baseFrag.getListOfFragment(getActivity().getSupportFragmentManager());
            }
            break;

        }

    }
}
