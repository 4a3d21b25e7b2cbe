package com.example.kanagu.pinky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.example.kanagu.myapplication.Shop;
import com.example.kanagu.myapplication.no_internet_connection;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

	@Before
	public void stands() throws Exception {
		Shop.start();
	}

	private static EditText field(Activity screen, int id) {
		return (EditText) screen.findViewById(id);
	}

	private static input_scr1 firstForm(String name, String mobile, boolean withBirthDate) throws Exception {
		home_scr home = Robolectric.buildActivity(home_scr.class).setup().get();
		home.findViewById(R.id.Btn_Next_home).performClick();
		input_scr1 form = Shop.opened(input_scr1.class);
		field(form, R.id.Txt_name).setText(name);
		field(form, R.id.Txt_Mobile_number).setText(mobile);
		if (withBirthDate) {
			Shop.pickDate(field(form, R.id.Txt_DOB), 1980, 2, 5);
		}
		((Spinner) form.findViewById(R.id.Combo_religon)).setSelection(2);
		((RadioGroup) form.findViewById(R.id.redio_group)).check(((RadioGroup) form.findViewById(R.id.redio_group)).getChildAt(1).getId());
		form.findViewById(R.id.Btn_Next).performClick();
		return form;
	}

	private static void answer(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
	}

	@Test
	public void aParentIsRegisteredWithTheTenFields() throws Exception {
		firstForm("Kavitha", "9876500001", true);
		input_scr2 second = Shop.opened(input_scr2.class);
		Shop.pickDate(field(second, R.id.Txt_wedding_data), 2005, 5, 20);
		field(second, R.id.txt_address).setText(" 3 Park Street ");
		field(second, R.id.txt_city).setText("Chennai");
		field(second, R.id.txt_pincode).setText("600017");
		field(second, R.id.txt_email_id).setText("kavitha@mail.example");
		int parents = ShopServer.parents.size();
		second.findViewById(R.id.Btn_Next_scr2).performClick();
		assertEquals("Do you want to Add your children details", Shop.alert());
		assertEquals("{Txt_name=Kavitha, Txt_Mobile_number=9876500001, Txt_DOB=5/3/1980 , Combo_religon=Christian, Radio_sex=Female,"
				+ " Txt_wedding_data=20/6/2005, txt_address=3 Park Street, txt_city=Chennai, txt_pincode=600017, txt_email_id=kavitha@mail.example}",
				ShopServer.parents.get(parents).toString());
		answer(DialogInterface.BUTTON_NEGATIVE);
		success_page done = Shop.opened(success_page.class);
		done.findViewById(R.id.Btn_goto_home).performClick();
		Shop.opened(home_scr.class);
	}

	@Test
	public void childrenAreRegisteredUnderTheParentsNumber() throws Exception {
		firstForm("Kavitha", "9876500002", true);
		input_scr2 second = Shop.opened(input_scr2.class);
		second.findViewById(R.id.Btn_Next_scr2).performClick();
		Shop.alert();
		answer(DialogInterface.BUTTON_POSITIVE);
		input_scr_children child = Shop.opened(input_scr_children.class);
		field(child, R.id.Txt_name_child).setText("Anu");
		Shop.pickDate(field(child, R.id.Txt_DOB_child), 2010, 0, 15);
		child.findViewById(R.id.Btn_Next_child).performClick();
		assertEquals("Do you want to add one more child detail", Shop.alert());
		List<Map<String, String>> children = ShopServer.children.get("9876500002");
		assertEquals("{Txt_Mobile_number=9876500002, Txt_name_child=Anu, Txt_Mobile_number_child=, Txt_DOB_child=15/1/2010, Radio_sex_child=Male}",
				children.get(0).toString());
		answer(DialogInterface.BUTTON_POSITIVE);
		input_scr_children another = Shop.opened(input_scr_children.class);
		assertEquals("", field(another, R.id.Txt_name_child).getText().toString());
		answer(DialogInterface.BUTTON_NEGATIVE);
		Shop.opened(success_page.class);
	}

	@Test
	public void theFirstFormRefusesAMissingNameAShortNumberAndNoBirthDate() throws Exception {
		assertEquals("Name is required", field(firstForm("", "9876500003", true), R.id.Txt_name).getError().toString());
		assertEquals("INVAILD MOBILE NUMBER", field(firstForm("Kavitha", "987650000", true), R.id.Txt_Mobile_number).getError().toString());
		assertEquals("Data of Birth is required", field(firstForm("Kavitha", "9876500003", false), R.id.Txt_DOB).getError().toString());
		assertNull(Shop.nextStarted());
	}

	@Test
	public void theChildFormNeedsANameAndTheNetwork() throws Exception {
		input_scr_children child = Robolectric.buildActivity(input_scr_children.class).setup().get();
		Shop.pickDate(field(child, R.id.Txt_DOB_child), 2010, 0, 15);
		child.findViewById(R.id.Btn_Next_child).performClick();
		assertEquals("Child  Name is required", field(child, R.id.Txt_name_child).getError().toString());
		assertNull(Shop.nextStarted());
		field(child, R.id.Txt_name_child).setText("Anu");
		Shop.offline();
		child.findViewById(R.id.Btn_Next_child).performClick();
		Shop.opened(no_internet_connection.class);
		Robolectric.buildActivity(input_scr2.class).setup().get().findViewById(R.id.Btn_Next_scr2).performClick();
		Shop.opened(no_internet_connection.class);
	}
}
