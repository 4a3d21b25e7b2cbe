package com.example.kanagu.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

	@Before
	public void stands() throws Exception {
		Shop.start();
	}

	private Raise_report search(int day, String city) throws Exception {
		Person_information screen = Robolectric.buildActivity(Person_information.class).setup().get();
		EditText date = (EditText) screen.findViewById(R.id.Btn_Accept_TC);
		Shop.pickDate(date, 2016, 8, day);
		assertEquals(day + "-9-2016", date.getText().toString());
		Spinner cities = (Spinner) screen.findViewById(R.id.Product_base1_image);
		for (int i = 0; i < cities.getCount(); i++) {
			if (cities.getItemAtPosition(i).equals(city)) {
				cities.setSelection(i);
			}
		}
		screen.findViewById(R.id.Product_base1_title).performClick();
		Raise_report report = Shop.opened(Raise_report.class);
		Shop.waitFor(() -> !report.dialog.isShowing());
		return report;
	}

	private static String text(LinearLayout order) {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < order.getChildCount(); i++) {
			text.append(((TextView) order.getChildAt(i)).getText()).append('|');
		}
		return text.toString();
	}

	@Test
	public void listsTheOrdersOfTheDayInTheCity() throws Exception {
		Raise_report report = search(5, "Chennai");
		LinearLayout list = (LinearLayout) report.findViewById(R.id.Service_base1);
		assertEquals(2, list.getChildCount());
		String first = text((LinearLayout) list.getChildAt(0));
		assertTrue(first, first.startsWith("Name      : Ravi Kumar|Mobile No  : 9876543210|Status           :  Delivered|"));
		assertTrue(first, first.contains("12 North Street|") && first.contains("Near Bus Stand|") && first.contains("T Nagar|") && first.contains("Chennai|"));
		assertTrue(text((LinearLayout) list.getChildAt(1)).startsWith("Name      : Meena Devi|"));
		report.onBackPressed();
		Shop.opened(Person_information.class);
	}

	@Test
	public void aDayWithoutOrdersListsNone() throws Exception {
		assertEquals(0, ((LinearLayout) search(6, "Madurai").findViewById(R.id.Service_base1)).getChildCount());
	}

	@Test
	public void searchNeedsADateAndTheNetwork() throws Exception {
		Person_information screen = Robolectric.buildActivity(Person_information.class).setup().get();
		screen.findViewById(R.id.Product_base1_title).performClick();
		assertEquals("Date is required", ((EditText) screen.findViewById(R.id.Btn_Accept_TC)).getError().toString());
		assertEquals(null, Shop.nextStarted());
		((EditText) screen.findViewById(R.id.Btn_Accept_TC)).setText("5-9-2016");
		Shop.offline();
		screen.findViewById(R.id.Product_base1_title).performClick();
		Shop.opened(no_internet_connection.class);
	}
}
