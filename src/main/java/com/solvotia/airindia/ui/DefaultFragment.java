package com.solvotia.airindia.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The main screen's tabs: Home, My Account, Frequent Flyer and Boarding Pass. A tap on a tab
 * shows that page below the tab row.
 */
public class DefaultFragment extends Fragment implements View.OnClickListener {

	private static final String[] TITLES = { "Home", "My Account", "Frequent Flyer", "Boarding Pass" };

	private TextView[] tabs = new TextView[TITLES.length];
	private FrameLayout content;
	private int selected = -1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LinearLayout root = new LinearLayout(getActivity());
		root.setOrientation(LinearLayout.VERTICAL);
		content = new FrameLayout(getActivity());
		root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		LinearLayout tabRow = new LinearLayout(getActivity());
		for (int i = 0; i < TITLES.length; i++) {
			tabs[i] = new TextView(getActivity());
			tabs[i].setText(TITLES[i]);
			tabs[i].setGravity(Gravity.CENTER);
			tabs[i].setPadding(0, 24, 0, 24);
			tabs[i].setTag(i);
			tabs[i].setOnClickListener(this);
			tabRow.addView(tabs[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		}
		root.addView(tabRow);
		selected = -1;
		showPage(0);
		return root;
	}

	@Override
	public void onClick(View v) {
		showPage((Integer) v.getTag());
	}

	private void showPage(int position) {
		if (position == selected) {
			return;
		}
		selected = position;
		RootPagerView page;
		switch (position) {
		case 1:
			page = new MyAccountView(getActivity());
			break;
		case 2:
			page = new FrequentFlyerView(getActivity());
			break;
		case 3:
			page = new BoardingPassView(getActivity());
			break;
		default:
			page = new HomeView(getActivity());
		}
		content.removeAllViews();
		content.addView(page.getView());
		for (int i = 0; i < tabs.length; i++) {
			tabs[i].setBackgroundColor(getResources().getColor(i == position ? R.color.tabselected : R.color.tabbg));
		}
	}
}
