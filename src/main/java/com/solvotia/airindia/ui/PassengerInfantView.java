/*
 * Builds the entry row for one infant passenger and records the infant's meal choice.
 * getInfantView inflates the row, numbers it from 1 and routes taps on title, date of birth and
 * meal through onClick to the matching dialog. The meal dialog reloads its list from MealDB each
 * time it opens, with an "NA" placeholder first, and stores the chosen code in selectedMealCode
 * for the caller. The infant's travel-document section is a PassengerApisView that the caller
 * supplies through setApisView.
 */
package com.solvotia.airindia.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvotia.airindia.db.MealDB;
import com.solvotia.airindia.model.Meal;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class PassengerInfantView implements View.OnClickListener
{
	public TextView txtTitle,txtMealPref,txtDob;
	private LinearLayout llMeal;
	public EditText edtFirstName,edtMiddleName,edtlastName;
	/**
	 * Stays "" until a meal is picked, and always stays "" while the meal row is hidden.
	 */
	public String selectedMealCode="";
	public Activity activity;
	public PassengerApisView passengerApisView;
	private boolean isMealHiddeeForDomestic;;
	/**
	 * Only stores its arguments. The view fields stay null until getInfantView runs, so no tap can
	 * reach onClick before then.
	 */
	public PassengerInfantView(Activity activity, boolean isMealHiddeeForDomestic)
	{
        this.activity=activity;
        this.isMealHiddeeForDomestic=isMealHiddeeForDomestic;
	}

     private ArrayList<Meal> arrMeals;

     /**
      * counter is zero-based, so 0 shows "Infant # 1". Calling this again rebinds the fields to
      * the new row, so use one instance per infant.
      */
     public View getInfantView(int counter) {
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(R.layout.passengerinfant, null);
		TextView txtPassengerCounter=(TextView)rowView.findViewById(R.id.txtPassengerCounter);
		txtPassengerCounter.setText("Infant # "+(counter+1));
		txtTitle=(TextView)rowView.findViewById(R.id.txtTitle);
		txtTitle.setOnClickListener(this);
		edtFirstName=(EditText)rowView.findViewById(R.id.edtFirstName);
		edtMiddleName=(EditText)rowView.findViewById(R.id.edtMiddleName); 
		edtlastName=(EditText)rowView.findViewById(R.id.edtLastName);
		txtDob=(TextView)rowView.findViewById(R.id.txtDob);
		txtDob.setOnClickListener(this);	
		txtMealPref=(TextView)rowView.findViewById(R.id.txtMealPref);
		txtMealPref.setOnClickListener(this);
		llMeal=(LinearLayout)rowView.findViewById(R.id.llMeal);
		if(isMealHiddeeForDomestic){
			llMeal.setVisibility(View.GONE);
		}
		return rowView;
   }

     public void setApisView(PassengerApisView passengerApisView){
    	 this.passengerApisView=passengerApisView;
     }
  
     public PassengerApisView getApisView(){
    	 return passengerApisView;
    }
     
	@Override
	public void onClick(View v) {
		 // Matches by reference, so only taps on the views from the latest getInfantView call are
		 // handled.
		 if(v==txtDob){
			showDatePicker();
		 }else if(v==txtTitle){
			 showTitleList();
		 }else if(v==txtMealPref){
			 showMealPref();
		 }
	}
	
	private void showTitleList(){
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("Select Title ");
		final String []sTemp= {"Miss","Master"};   
		builder.setItems(sTemp, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				txtTitle.setText(sTemp[item]);
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	 
	   
	 /**
	  * Opens at today's date and writes the pick to txtDob as "dd MMM yyyy", with the month name
	  * from the default locale.
	  */
	 private void showDatePicker() {
		 Calendar c = Calendar.getInstance();
		  int mYear = c.get(Calendar.YEAR);
		  int mMonth = c.get(Calendar.MONTH);
		  int mDay = c.get(Calendar.DAY_OF_MONTH);
		  DatePickerDialog dpd = new DatePickerDialog(activity,
		          new DatePickerDialog.OnDateSetListener() {
		              @Override
		              public void onDateSet(DatePicker view, int year,
		                      int monthOfYear, int dayOfMonth) {
		                Calendar calendar = Calendar.getInstance();
		                calendar.set(Calendar.YEAR, year);
		                calendar.set(Calendar.MONTH, monthOfYear);
		                calendar.set(Calendar.DATE, dayOfMonth);
		                SimpleDateFormat sdf =new SimpleDateFormat("dd MMM yyyy");
		                String strDate=sdf.format(calendar.getTime());
		                txtDob.setText(strDate);
		              }
		          }, mYear, mMonth, mDay);
		  dpd.show();
	}
	 
	 /**
	  * Label i is built from arrMeals.get(i), so the tapped index sets both the shown text and the
	  * code. Index 0 is always the placeholder and sets "NA".
	  */
	 private  void showMealPref(){
		initMealArray();
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("Select Meal");
		final String []sTemp=new String[arrMeals.size()];
		for(int i=0;i<arrMeals.size();i++)
		{
		  Meal meal =arrMeals.get(i);
		  sTemp[i]=meal.getMealShortDesc();
		}
		builder.setItems(sTemp, new DialogInterface.OnClickListener() {
			 public void onClick(DialogInterface dialog, int item) {
			 txtMealPref.setText(sTemp[item]); 
			 selectedMealCode=arrMeals.get(item).getMealCode();
			 }
		}); 
		AlertDialog alert = builder.create();
		alert.show();
	} 
	 /**
	  * Reloaded on every open, with the placeholder first. If the database read throws, the list
	  * becomes a single "NA" entry, so the dialog always has at least one item.
	  */
	 private void initMealArray()
	   {
	    MealDB mealDb =new MealDB(activity);
		try {
			arrMeals=new ArrayList<Meal>();
			Meal mealNone =new Meal("NA","---No Meal Preference---","NA","CHD");
	        arrMeals.add(mealNone);
			arrMeals.addAll(mealDb.getAllMeal(3));
		} catch (Exception e) {
			  Meal meal =new Meal("NA","NA","NA","CHD");
			  arrMeals=new ArrayList<Meal>();
			  arrMeals.add(meal);
		}
	   }
	  
  }
