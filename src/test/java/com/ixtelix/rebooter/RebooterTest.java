/*
 * Drives the launched main screen under Robolectric and checks each user action: the six buttons,
 * which must each show a toast and hand one shell command to su, and the About and Help options
 * menu items. Every test starts the app through Start.launch, so it follows whichever activity the
 * launch intent names. Menu items are reached through select, which builds the options menu and
 * picks the item by its title.
 */
package com.ixtelix.rebooter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Menu;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ScrollView;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RebooterTest {

	/** Selects the options menu item with the given title, as a tap on it does. */
	private static void select(Activity activity, String title) {
		Menu menu = new RoboMenu(activity);
		// The activity must fill the menu and return true, or the options menu would not be shown
		// at all.
		assertTrue(activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu));
		for (int i = 0; i < menu.size(); i++) {
			// Titles are CharSequences, so contentEquals compares their text whatever their type.
			if (title.contentEquals(menu.getItem(i).getTitle())) {
				activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.getItem(i));
				return;
			}
		}
		throw new AssertionError("no menu item " + title);
	}

	@Test
	public void eachButtonHandsItsCommandToSuAndToasts() throws Exception {
		Activity activity = Start.launch();
		// Each su call is expected to append one line to the file that SU_LOG names. Clearing it
		// first means the log holds only this test's commands.
		Path log = Paths.get(System.getenv("SU_LOG"));
		Files.deleteIfExists(log);
		int[] buttons = {R.id.button_reboot, R.id.button_hot_reboot, R.id.button_rebootrec,
				R.id.button_bootloader, R.id.button_2ndinit_rec, R.id.button_pwroff};
		String[] commands = {"/system/bin/reboot", "/system/bin/setprop ctl.restart zygote",
				"/system/bin/reboot recovery", "/system/bin/reboot bootloader",
				"echo 1 > /data/local/tmp/.recovery_mode; /system/bin/reboot", "halt"};
		String[] toasts = {"Rebooting", "Hot Rebooting", "Rebooting to Recovery", "Rebooting to Bootloader",
				"Rebooting to 2nd-int Recovery", "Powering Off"};
		// The arrays line up by index, so button i must produce toasts[i] and commands[i].
		for (int i = 0; i < buttons.length; i++) {
			assertTrue(activity.findViewById(buttons[i]).performClick());
			assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
			// su runs after the click returns: wait, bounded, for its record.
			for (int wait = 0; wait < 200 && !(Files.exists(log) && Files.readAllLines(log).size() > i); wait++) {
				// At most 200 waits of 50 ms, about 10 seconds, before the log is checked anyway.
				Thread.sleep(50);
			}
			// The whole log is compared, not just its last line: after the third click it must
			// hold exactly the first three commands in this order.
			assertEquals(Arrays.asList(commands).subList(0, i + 1), Files.readAllLines(log));
		}
	}

	@Test
	public void aboutShowsTheLegalTextOnItsLinesAndTheInfoAsHtml() throws Exception {
		Activity activity = Start.launch();
		select(activity, "About");
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("About Rebooter", shadowOf(dialog).getTitle().toString());
		String legal = ((TextView) dialog.findViewById(R.id.legal_text)).getText().toString();
		// The newline checks that the legal text is broken onto separate lines.
		assertTrue(legal, legal.startsWith("This app comes without any warranty; use it at your own risk.\nRebooting"));
		String info = ((TextView) dialog.findViewById(R.id.info_text)).getText().toString();
		assertTrue(info, info.startsWith("Rebooter\nReboots"));
		// No '<' left means the info was rendered from HTML, not shown as raw markup.
		assertFalse(info, info.contains("<"));
	}

	@Test
	public void helpOpensTheHelpScreen() throws Exception {
		Activity activity = Start.launch();
		select(activity, "Help");
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Help.class.getName(), intent.getComponent().getClassName());
		// Resolving the intent proves the manifest declares Help, which a real start needs.
		assertNotNull("Help is declared", activity.getPackageManager().resolveActivity(intent, 0));
		Help help = Robolectric.buildActivity(Help.class, intent).setup().get();
		// The Help layout is expected as a ScrollView directly under the content view, holding the
		// text as its first child.
		ScrollView scroll = (ScrollView) ((ViewGroup) help.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(help.getString(R.string.help_text), ((TextView) scroll.getChildAt(0)).getText().toString());
	}
}
