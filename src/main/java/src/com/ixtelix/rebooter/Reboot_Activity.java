package com.ixtelix.rebooter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;

/**
 * Main screen of the app. It inflates the main layout and gives each of six buttons a listener
 * that runs one root power command. Each listener receives this activity so it can show toasts.
 * The options menu adds About, which opens AboutDialog, and Help, which starts the Help activity.
 */
public class Reboot_Activity extends Activity {

	/**
	 * These ids must stay final with constant values so they can be used as case labels in
	 * onOptionsItemSelected.
	 */
	public final int aboutItemId = 0;
	public final int helpItemId = 1;

    /** Called when the activity is first created. */
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        Button button = findViewById(R.id.button_reboot);
        button.setOnClickListener(new RebootClickListener(this));

        button = findViewById(R.id.button_hot_reboot);
        button.setOnClickListener(new HotRebootClickListener(this));

        button = findViewById(R.id.button_rebootrec);
        button.setOnClickListener(new RecoveryClickListener(this));

        button = findViewById(R.id.button_bootloader);
        button.setOnClickListener(new BootloaderClickListener(this));

        button = findViewById(R.id.button_2ndinit_rec);
        button.setOnClickListener(new SecondInitRecoveryClickListener(this));

        button = findViewById(R.id.button_pwroff);
        button.setOnClickListener(new PowerOffClickListener(this));
   }
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(Menu.NONE, aboutItemId, Menu.NONE, "About");
		menu.add(Menu.NONE, helpItemId, Menu.NONE, "Help");
		// Returning true lets the menu be displayed.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case aboutItemId:
			AboutDialog aboutDialog = new AboutDialog(this);
			aboutDialog.setTitle("About Rebooter");
			aboutDialog.show();
			break;
		case helpItemId:
			startActivity(new Intent(this, Help.class));
			break;
		}
		// True is returned for every item, even an id that matches no case.
		return true;
	}
}
