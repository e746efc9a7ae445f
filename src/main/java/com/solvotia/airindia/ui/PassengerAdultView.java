/*
 * Builds and runs one adult passenger entry form. getAdultView inflates the layout, binds the
 * widget fields and registers this object as their click listener. Taps on title, frequent flyer
 * program, meal and special assistance open single-choice dialogs, and each open reloads its list
 * from a local database. A chosen title can set and lock the gender on the linked
 * PassengerApisView, and the chosen codes are kept in public string fields for the caller to read.
 */
package com.solvotia.airindia.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvotia.airindia.db.FFPDB;
import com.solvotia.airindia.db.MealDB;
import com.solvotia.airindia.db.SharedPrefDB;
import com.solvotia.airindia.db.SpecialReqDB;
import com.solvotia.airindia.model.FFP;
import com.solvotia.airindia.model.Meal;
import com.solvotia.airindia.model.SSR;

import java.util.ArrayList;

public class PassengerAdultView implements View.OnClickListener
{
	/**
	 * These public widget fields are rebound on every getAdultView call, so they point at the most
	 * recently inflated form.
	 */
	public EditText edtFirstName,edtMiddleName,edtlastName,edtFrequentFlyerNumber;
	public TextView txtMealPref,txtSpecialAsst,txtFrequentFlyerProgram,txtTitle;
	private ArrayList<SSR> arrSSR ;
	private ArrayList<Meal> arrMeals ;
	private ArrayList<FFP> arrFFP ; 
	public Activity activity;
	/**
	 * Codes of the last dialog choices; they stay empty until the user picks something.
	 */
	public String selectedMealCode="",selectedSSRCode="",selectedFFPCode="";
	/** APIS view */
	public PassengerApisView passengerApisView;
	/** meal layout hidden for domestic flights*/
	private LinearLayout llMeal;
	/** whether the meal layout is hidden for domestic flights*/
	private boolean isMealHiddeeForDomestic;
	
	/**
	 * When the flag is true, the meal section is hidden in every form this object inflates.
	 */
	public PassengerAdultView(Activity activity,boolean isMealHiddeeForDomestic)
	{
		this.activity=activity;
		this.isMealHiddeeForDomestic = isMealHiddeeForDomestic;
	}
	/**
	 * Optional; while it is unset, choosing a title leaves gender untouched.
	 */
	public void setApisView(PassengerApisView passengerApisView)
	{
		this.passengerApisView = passengerApisView;
	}
	public PassengerApisView getApisView()
	{
		return passengerApisView;
	}
	public View getAdultView(int counter)
	{

		LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent, so the caller has to add the returned view to its own layout.
		View adultsView = inflater.inflate(R.layout.passengeradults, null);
		TextView txtPassengerCounter=(TextView)adultsView.findViewById(R.id.txtPassengerCounter);
		// The counter is zero-based: counter 0 shows "Adults # 1".
		txtPassengerCounter.setText("Adults # "+(counter+1));

		edtFirstName=(EditText)adultsView.findViewById(R.id.edtFirstName);
		edtMiddleName=(EditText)adultsView.findViewById(R.id.edtMiddleName);
		edtlastName=(EditText)adultsView.findViewById(R.id.edtLastName);
		edtFrequentFlyerNumber=(EditText)adultsView.findViewById(R.id.edtFrequentFlyerNumber);
		txtTitle=(TextView)adultsView.findViewById(R.id.txtTitle);
		txtTitle.setOnClickListener(this);
		
		txtFrequentFlyerProgram=(TextView)adultsView.findViewById(R.id.txtFrequentFlyerProgram);
		txtFrequentFlyerProgram.setOnClickListener(this);
		txtMealPref=(TextView)adultsView.findViewById(R.id.txtMealPref);
		txtMealPref.setOnClickListener(this);
		txtSpecialAsst=(TextView)adultsView.findViewById(R.id.txtSpecialAsst);
		txtSpecialAsst.setOnClickListener(this);
		edtFrequentFlyerNumber=(EditText)adultsView.findViewById(R.id.edtFrequentFlyerNumber);
		/** 
		 first adult: fill in the saved frequent flyer number.
		 */
		if(counter==0)
		{
			SharedPrefDB spDB=new SharedPrefDB(activity);
			edtFrequentFlyerNumber.setText(spDB.getFreqFlyer());
		}
		llMeal = (LinearLayout)adultsView.findViewById(R.id.llMeal);
		if(isMealHiddeeForDomestic)
		{
			llMeal.setVisibility(View.GONE);
		}
		return adultsView;
	
	}
	
	
	
	
	
	/** 
	 init meal array list.
	 */
	private void initMealArray()
	{
		MealDB mealDb=new MealDB(activity);
		try
		{
			
			// The placeholder at index 0 keeps dialog positions aligned with list positions.
			arrMeals=new ArrayList<Meal>();
			Meal m=new Meal("NA","---No Meal Preference---","NA","ADT");
			arrMeals.add(m);
			// adult meals
			arrMeals.addAll(mealDb.getAllMeal(1));
		}
		catch(Exception e)
		{
			// If the database read fails, the list holds only a placeholder, so the dialog still
			// opens with one entry.
			Meal m=new Meal("NA","NA","NA","ADT");
			arrMeals=new ArrayList<Meal>();
			arrMeals.add(m);
		}
	}
	
	
	/** 
	  init frequent flyer pref. list.
	 */
	private void initFFP()
	{
		FFPDB ffpDB=new FFPDB(activity);
		try
		{
			
			// As with meals, the placeholder comes first so that dialog index i maps to arrFFP
			// index i; after a failure only a placeholder remains.
			arrFFP=new ArrayList<FFP>();
			FFP ffp=new FFP("NA","None","");
			arrFFP.add(ffp);
			arrFFP.addAll(ffpDB.getAllFFP());
		}
		catch(Exception e)
		{
			FFP ffp=new FFP("NA","NA","NA");
			arrFFP=new ArrayList<FFP>();
			arrFFP.add(ffp);
		}
	}
	
	
	
	
	
	
	/** 
	 init SSR array list.
	 */
	private void initSSRArray()
	{
		SpecialReqDB ssrDb=new SpecialReqDB(activity);
		try
		{
			
			// The placeholder comes first; on failure the list falls back to a single placeholder
			// entry.
			arrSSR=new ArrayList<SSR>();
			SSR ssr=new SSR("NA","No Special Assistance Required.");
			arrSSR.add(ssr);
			arrSSR.addAll(ssrDb.getAllSSR());
		}
		catch(Exception e)
		{
			SSR ssr=new SSR("NA","NA");
			arrSSR=new ArrayList<SSR>();
			arrSSR.add(ssr);
		}
	}
	
	
	
	
	
	
	
	
	
	
	@Override
	public void onClick(View v)
	{
		// Each control opens its own dialog; clicks from any other view are ignored.
		if(v==txtTitle)
		{
			showTitleList();
		}
		else if(v==txtFrequentFlyerProgram) showFrequentFlyer();
		else if(v==txtMealPref) showMealPref();
		else if(v==txtSpecialAsst) showSSR();
		
		
	}
	
	
	
	
	
	
	/** 
	 show All Title's.
	 */
	private void showTitleList()
	{
		 AlertDialog.Builder builder = new AlertDialog.Builder(activity);
	      builder.setTitle("Select Title ");
	    
	      // Dialog positions index this resource array, so the gender rules below depend on its
	      // order.
	      final String[] sTemp=activity.getResources().getStringArray(R.array.adultsTitleList);
	      builder.setItems(sTemp, new DialogInterface.OnClickListener() 
	      {
	          public void onClick(DialogInterface dialog, int item)
	          {
	        	  txtTitle.setText(sTemp[item]);
	        	  // titles that imply a gender set it and lock the gender field
	        	  if(item==0 || item==4 || item==6 || item==11)
	        	  {
	        		  // Positions 0, 4, 6 and 11 set the first gender entry, and 1, 2, 3 and 7 set
	        		  // the second. Removing the listener locks the field: e.g. picking position 4
	        		  // fills gender[0] and the user can no longer change it.
	        		  if(passengerApisView!=null)
	        		  {
	        			  passengerApisView.txtGender.setText(activity.getResources().getStringArray(R.array.gender)[0]);
	        			  passengerApisView.txtGender.setOnClickListener(null);
	        		  }
	        	  }
	        	  else if(item==1 || item==2 || item==3 || item==7) 
					{
	        		  if(passengerApisView!=null)
		        		  {
		        			  passengerApisView.txtGender.setText(activity.getResources().getStringArray(R.array.gender)[1]);
		        			  passengerApisView.txtGender.setOnClickListener(null);
		        		  }
	        	  }
	        	  else
	    		  {
	    			/** set on click */
	        		  if(passengerApisView!=null)
		        		  {
		        			  // Any other title clears the gender and hands the click back to the
		        			  // APIS view, so the user chooses the gender there.
		        			  passengerApisView.txtGender.setText("");
		        			  passengerApisView.txtGender.setOnClickListener(passengerApisView);
		        		  }
	    		  }
	          }
	      });
	      
	      AlertDialog alert = builder.create();
	      alert.show();
	}
	
	
	
	/** 
	 init and show FFP(frequent flyer program) List.
	 */
	
	private void showFrequentFlyer()
	{
		// The list is rebuilt on every open, so it picks up database changes.
		initFFP();
		 AlertDialog.Builder builder = new AlertDialog.Builder(activity);
	      builder.setTitle("Select Frequent Flyer Program");
	      
		
		String[]sTemp=new String[arrFFP.size()];
		for(int i=0;i<arrFFP.size();i++)
		{
			FFP ffp=arrFFP.get(i);
			// Each row reads airline name, a hyphen, then program name.
			sTemp[i]=ffp.getAirlineName()+"-"+ffp.getFfpName();;
		}
	      builder.setItems(sTemp, new DialogInterface.OnClickListener() 
	      {
	          
	          public void onClick(DialogInterface dialog, int item) 
	          {
	        	  
	            txtFrequentFlyerProgram.setText(sTemp[item]);
	            // The item index equals the list index because sTemp was built from arrFFP in the
	            // same order.
	            selectedFFPCode=arrFFP.get(item).getAirlineCode();;
	          }
	      });
	      
	      AlertDialog alert = builder.create();
	      alert.show();
	      
	}
	
	
	
	
	
	
	/** 
	  init and show Meal Pref.
	  */
	
	private void showMealPref()
	{
		initMealArray();
		 AlertDialog.Builder builder = new AlertDialog.Builder(activity);
	      builder.setTitle("Select Meal");
	      
		
		String[]sTemp=new String[arrMeals.size()];
		for(int i=0;i<arrMeals.size();i++)
		{
			Meal m=arrMeals.get(i);
			// The short description is shown; only the meal code is kept once an item is chosen.
			sTemp[i]=m.getMealShortDesc();
		}
	      builder.setItems(sTemp, new DialogInterface.OnClickListener() 
	      {
	          
	          public void onClick(DialogInterface dialog, int item) 
	          {
	        	  
	            txtMealPref.setText(sTemp[item]);
	            // Stores the code of the chosen entry, which is "NA" for the leading placeholder.
	            selectedMealCode=arrMeals.get(item).getMealCode();;
	            
	            
	          }
	      });
	      
	      AlertDialog alert = builder.create();
	      alert.show();
	      
	}



	/** 
	  init and show SSR.
	  */
	private void showSSR()
	{
		initSSRArray();
		 AlertDialog.Builder builder = new AlertDialog.Builder(activity);
	      builder.setTitle("Select Special Assistance");
	      
		
		String[]sTemp=new String[arrSSR.size()];
		for(int i=0;i<arrSSR.size();i++)
		{
			SSR ssr=arrSSR.get(i);
			sTemp[i]=ssr.getSsrName();
		}
	      builder.setItems(sTemp, new DialogInterface.OnClickListener() 
	      {
	          
	          public void onClick(DialogInterface dialog, int item) 
	          {
	        	  
	            txtSpecialAsst.setText(sTemp[item]);
	            // Stores the code matching the chosen row, since sTemp follows arrSSR's order.
	            selectedSSRCode=arrSSR.get(item).getSsrCode();;
	          }
	      });
	      
	      AlertDialog alert = builder.create();
	      alert.show();
	      
	}
}
