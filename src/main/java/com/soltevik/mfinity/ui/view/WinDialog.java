/*
 * A dialog that fills three text views, looked up by id, with caller-supplied strings for hints,
 * elapsed time and a new best time. The strings are held in fields set by the five-argument
 * constructor or setParam, and are copied into the views when onCreate runs, so they must be set
 * before the dialog is first shown. They are also saved and restored through the state bundle
 * under fixed keys.
 */
package com.soltevik.mfinity.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.soltevik.mfinity.sudoku.R;

public class WinDialog extends Dialog {

	private String timeString = "";
	private String hintString = "";
	private String newBestTime = "";
	public WinDialog(Context context, int theme) {
		super(context,theme);
	}
				
	public WinDialog(Context context,int theme,String time,String hint,String best){
		super(context,theme);
		setParam(time,hint,best);

	}
	  public void setParam(String time,String hint,String best){
		timeString = time;
		hintString = hint;
		newBestTime = best;
	}

	@Override
	protected void onCreate(Bundle bundle){
		super.onCreate(bundle);
		((TextView)findViewById(R.id.win_hints)).setText(hintString);
		((TextView)findViewById(R.id.win_time)).setText(timeString);
		((TextView)findViewById(R.id.win_new_besttime)).setText(newBestTime);
	}

	@Override
	public Bundle onSaveInstanceState(){
		Bundle bundle = super.onSaveInstanceState();
		bundle.putString("hintString",hintString);
		bundle.putString("timeString", timeString);
		bundle.putString("newBestTimeString", newBestTime);
		return bundle;
	}

	@Override
	public void onRestoreInstanceState(Bundle bundle){
		super.onRestoreInstanceState(bundle);
		if(bundle==null){
			return;
		}
		// These keys must match the ones written in onSaveInstanceState; a key missing from the
		// bundle yields null here.
		hintString = bundle.getString("hintString");
		timeString = bundle.getString("timeString");
		newBestTime = bundle.getString("newBestTimeString");

	}


	
}
