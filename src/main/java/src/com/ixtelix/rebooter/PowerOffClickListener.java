package com.ixtelix.rebooter;

import android.view.View;
import android.widget.Toast;

import java.io.IOException;
import java.io.OutputStreamWriter;

/**
 * Powers the device off when its button is clicked. It writes halt to a su shell, where the shell
 * resolves the command through its path, then shows a toast through the parent activity.
 */
class PowerOffClickListener implements View.OnClickListener {

	final Reboot_Activity parent;
	
	PowerOffClickListener (Reboot_Activity p) {
		parent = p;
	}
	
	@Override
	public void onClick(View v) {
		Runtime runtime = Runtime.getRuntime();
		
        OutputStreamWriter outstr = null;
        Process proc = null;

		try {
			proc = runtime.exec("su");
			outstr = new OutputStreamWriter(proc.getOutputStream());
			outstr.write("halt");
	        outstr.flush();
	        // Closing the input sends end-of-input, so the shell runs the line. The toast does not
	        // wait for it.
	        outstr.close();
	        
			Toast.makeText(parent.getApplicationContext(), "Powering Off", Toast.LENGTH_SHORT).show();
				
		} catch (IOException e) {
			// If su cannot start, only a stack trace results.
			e.printStackTrace();
		}
	}
}
