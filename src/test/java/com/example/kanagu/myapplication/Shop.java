package com.example.kanagu.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubs.ShopServer;
import stubs.SmsInbox;

/** Test helper: the stand-ins, and waiting for the app's worker threads. */
public final class Shop {

	/** Starts the shop's server once and registers the phone's SMS inbox. */
	public static void start() throws Exception {
		ShopServer.start();
		Robolectric.setupContentProvider(SmsInbox.class, "sms");
	}

	public static void offline() {
		Context app = RuntimeEnvironment.getApplication();
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	/** Runs the main looper until done holds; the app's worker threads run meanwhile. */
	public static void waitFor(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			Thread.sleep(20);
		}
	}

	/** Waits for the next activity the app starts, checks its class and opens it. */
	public static <T extends Activity> T opened(Class<T> screen) throws InterruptedException {
		Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = nextStarted()) != null);
		assertEquals(screen.getName(), next[0].getComponent().getClassName());
		return Robolectric.buildActivity(screen, next[0]).setup().get();
	}

	/** Taps a date field and sets the date in the picker that it opens. */
	public static void pickDate(EditText field, int year, int month, int day) throws InterruptedException {
		field.performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(year, month, day);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> field.getText().length() > 0);
	}

	public static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Waits for an alert other than a progress dialog and returns its message. */
	public static String alert() throws InterruptedException {
		waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog) && ShadowAlertDialog.getLatestAlertDialog() != null);
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}
}
