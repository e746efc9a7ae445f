/*
 * Shows a custom menu entry by adding a fragment that receives the intent extras, with customMenu
 * set to true, as its arguments. A "loadUrl" containing ".pdf" in any case opens the PDF viewer,
 * and any other URL opens the web content fragment.
 */
package aero.developer.itravel.foo;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.mobile.client.core.BaseActivity;
import app.mobile.client.core.screens.PdfViewerFragment;
import app.mobile.client.core.screens.info.WebContentFragment;
import app.mobile.client.core.screens.shared.resources.ResourceUtils;

public class CustomMenuItemsActivity extends BaseActivity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Bundle args = getIntent().getExtras();
		args.putBoolean("customMenu", true); //marker
		
		Fragment frag;
		// The check is a substring test, so "doc.PDF?x=1" also opens the PDF viewer.
		if (args.getString("loadUrl").toLowerCase().contains(".pdf")) {
			frag = new PdfViewerFragment();
		} else {
			frag = new WebContentFragment();
		}
		
		frag.setArguments(args);
		
		//setting the fragment to the container
		ResourceUtils.addFragment(this, frag, false, true);
	}

}
