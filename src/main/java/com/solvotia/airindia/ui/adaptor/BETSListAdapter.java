package com.solvotia.airindia.ui.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * BETSListAdapter Basic list adapter
 *
 * @param <T>
 */
public class BETSListAdapter<T extends AdapterListItem> extends BaseAdapter {

	Context mContext;
	LayoutInflater inflater;
	private List<T> mList = null;
	private ArrayList<T> originalList;
	private int listViewItem;
	private int listViewField;
	

	/**
	 * Constructor
	 * @param context Context
	 * @param list List<T>
	 * @param itemView int
	 * @param itemField int
	 */
	public BETSListAdapter(Context context, List<T> list, int itemView, int itemField) {
		mContext = context;
		this.mList = list;
		inflater = LayoutInflater.from(mContext);
		this.originalList = new ArrayList<T>();
		this.originalList.addAll(mList);
		this.listViewItem = itemView;
		this.listViewField = itemField;
	}

	public class ViewHolder {
		TextView mField;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup arg2) {
		final ViewHolder holder;
		if (view == null) {
			holder = new ViewHolder();
			view = inflater.inflate(this.listViewItem, null);
			
			holder.mField = (TextView) view.findViewById(this.listViewField);
			
			
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		holder.mField.setText(mList.get(position).getString());
		return view;
	}
	
	
	/* (non-Javadoc)
	 * Reset the list to the original setting
	 */
	public void reset(){
		filter("");
	}

	/**
	 * Filter the list to show only the most suitable results from the last input
	 *
	 * @param charText String
	 */
	public void filter(String charText) {
		charText = charText.toLowerCase(Locale.getDefault());
		mList.clear();
		if (charText.length() == 0) {
			mList.addAll(originalList);
		} else {
			for (T ap : originalList) {
				if (ap.getString().toLowerCase(Locale.getDefault())
						.contains(charText)) {
					mList.add(ap);
				}
			}
		}
		notifyDataSetChanged();
	}

}
