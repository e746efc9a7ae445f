package com.solvotia.airindia.ui.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvotia.airindia.model.FareRulesPojo;

import java.util.ArrayList;

/**
 * Lists the fare rule sections, one summary a row.
 */
public class FareRulesAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<FareRulesPojo> fareRules;

	public FareRulesAdapter(Context context, ArrayList<FareRulesPojo> fareRules) {
		this.context = context;
		this.fareRules = fareRules;
	}

	@Override
	public int getCount() {
		return fareRules.size();
	}

	@Override
	public Object getItem(int position) {
		return fareRules.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
		}
		((TextView) convertView.findViewById(android.R.id.text1)).setText(fareRules.get(position).getFareRulesContents());
		return convertView;
	}
}
