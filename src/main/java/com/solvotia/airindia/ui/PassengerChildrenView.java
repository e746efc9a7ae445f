/*
 * Builds the entry row for one child passenger and records the child's meal and special-assistance
 * choices. getChildrenView inflates the row, labels it with a one-based number and routes taps on
 * title, date of birth, meal and assistance through onClick to the matching dialog. The meal and
 * assistance dialogs reload their lists from MealDB and SpecialReqDB each time they open, with an
 * "NA" placeholder always first. The chosen codes go into public fields that the caller reads
 * along with the name fields. The child's travel-document section is a PassengerApisView that the
 * caller supplies through setApisView; it is not created here.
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
import com.solvotia.airindia.db.SpecialReqDB;
import com.solvotia.airindia.model.Meal;
import com.solvotia.airindia.model.SSR;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class PassengerChildrenView implements View.OnClickListener
{
	public TextView txtTitle,txtMealPref,txtDob,txtSpecialAsst;  
	private LinearLayout llMeal;
	public EditText edtFirstName,edtMiddleName,edtlastName;
	public Activity activity;
	private ArrayList<Meal> arrMeals;
	private ArrayList<SSR> arrSSR;
	/**
	 * Both codes stay "" until the user picks something. Picking the first, placeholder entry sets
	 * "NA".
	 */
	public String selectedMealCode="";
	public String selectedSSRCode="";
	public PassengerApisView passengerApisView;
	/**
	 * When true, the meal row is hidden, so selectedMealCode can only stay "".
	 */
	private boolean isMealHiddeeForDomestic;
    /**
     * Only stores its arguments. Every view field stays null until getChildrenView runs.
     */
    public PassengerChildrenView(Activity activity,
			boolean isMealHiddeeForDomestic) {
		super();
        this.activity=activity;
        this.isMealHiddeeForDomestic=isMealHiddeeForDomestic;
	}

	public void setApisView(PassengerApisView passengerApisView){
   	 this.passengerApisView=passengerApisView;
    }

	public PassengerApisView getApisView(){
   	 return passengerApisView;
   }
   /**
    * Puts the placeholder at index 0 so the dialog always offers "no preference" first. If the
    * database read throws, any partly filled list is replaced by a single "NA" entry, so
    * showMealPref never builds an empty dialog.
    */
   private void initMealArray()
   {
    MealDB mealDb =new MealDB(activity);
	try {
		arrMeals=new ArrayList<Meal>();
		Meal mealNone =new Meal("NA","---No Meal Preference---","NA","CHD");
        arrMeals.add(mealNone);
		arrMeals.addAll(mealDb.getAllMeal(2));
	} catch (Exception e) {
		  Meal meal =new Meal("NA","NA","NA","CHD");
		  arrMeals=new ArrayList<Meal>();
		  arrMeals.add(meal);
	}
   }
   
   /**
    * Follows the same pattern as initMealArray: the placeholder goes first, and a failed read
    * leaves exactly one "NA" entry.
    */
   private void initSSRArray()
   {
    SpecialReqDB ssrDb =new SpecialReqDB(activity);
	try {
		arrSSR=new ArrayList<SSR>();
		SSR ssr =new SSR("NA","No Special Assistance Required.");
		arrSSR.add(ssr);
		arrSSR.addAll(ssrDb.getAllSSR());
	} catch (Exception e) {
		SSR ssr =new SSR("NA","NA");
		arrSSR=new ArrayList<SSR>();
		arrSSR.add(ssr);
	}
   }

   /**
    * counter is zero-based, so 0 shows "Child # 1". Each call reassigns this object's view fields,
    * so one instance serves one row.
    */
   public View getChildrenView(int counter) {
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(R.layout.passengerchildren, null);
		TextView txtPassengerCounter=(TextView)rowView.findViewById(R.id.txtPassengerCounter);
		txtPassengerCounter.setText("Child # "+(counter+1));
		txtTitle=(TextView)rowView.findViewById(R.id.txtTitle);
		txtTitle.setOnClickListener(this);
		edtFirstName=(EditText)rowView.findViewById(R.id.edtFirstName);
		edtMiddleName=(EditText)rowView.findViewById(R.id.edtMiddleName); 
		edtlastName=(EditText)rowView.findViewById(R.id.edtLastName);
		txtDob=(TextView)rowView.findViewById(R.id.txtDob);
		txtDob.setOnClickListener(this);
		
		txtMealPref=(TextView)rowView.findViewById(R.id.txtMealPref);
		txtMealPref.setOnClickListener(this);
		txtSpecialAsst=(TextView)rowView.findViewById(R.id.txtSpecialAsst);
		txtSpecialAsst.setOnClickListener(this);
		llMeal=(LinearLayout)rowView.findViewById(R.id.llMeal);
		
		if(isMealHiddeeForDomestic){
			llMeal.setVisibility(View.GONE);
		}
		return rowView;
   }

	@Override
	public void onClick(View v) {
		 // Matches by reference against the fields from the latest getChildrenView call.
		 if(v==txtDob){
				showDatePicker();
			 }else if(v==txtTitle){
				 showTitleList();
			 }else if(v==txtMealPref){
				 showMealPref();
			 }else if(v==txtSpecialAsst){
				 showSSR();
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
	 * The list is rebuilt on each open, and label i is built from arrMeals.get(i). The tapped
	 * index therefore selects both the text and the code. Tapping item 0 shows the placeholder and
	 * sets the code to "NA".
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
	 * Index i of the labels matches arrSSR index i, so the tapped item sets both the shown name
	 * and selectedSSRCode.
	 */
	private void showSSR(){
		initSSRArray();
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("Select Special Assistance");
		final String []sTemp=new String[arrSSR.size()];
		for(int i=0;i<arrSSR.size();i++)
		{
		  SSR ssr =arrSSR.get(i);
		  sTemp[i]=ssr.getSsrName();
		}
		builder.setItems(sTemp, new DialogInterface.OnClickListener() {
			 public void onClick(DialogInterface dialog, int item) {
			 txtSpecialAsst.setText(sTemp[item]);
			 selectedSSRCode=arrSSR.get(item).getSsrCode();
			 }
		}); 
		AlertDialog alert = builder.create();
		alert.show();
	} 
	
	
	/**
	 * Starts the picker at today. The picked date is written, formatted as "dd MMM yyyy", only
	 * into txtDob.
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
	
}
