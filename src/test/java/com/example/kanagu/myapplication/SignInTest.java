package com.example.kanagu.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

	@Before
	public void stands() throws Exception {
		Shop.start();
	}

	private MainActivity typeNumber(String number) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		((EditText) main.findViewById(R.id.Txt_Mobile_number)).setText(number);
		main.findViewById(R.id.Btn_send_otp).performClick();
		return main;
	}

	@Test
	public void signInWithTheOtpTyped() throws Exception {
		typeNumber("9876501234");
		OTP otp = Shop.opened(OTP.class);
		String[] sms = ShopServer.sms.get(ShopServer.sms.size() - 1);
		assertEquals("9876501234", sms[0]);
		otp.ET_OTP.setText(MainActivity.Pin);
		otp.findViewById(R.id.Btn_verify).performClick();
		Shop.opened(Person_information.class);
	}

	@Test
	public void signInWithTheOtpReadFromTheInbox() throws Exception {
		typeNumber("9876501235");
		OTP otp = Shop.opened(OTP.class);
		otp.findViewById(R.id.Btn_read_sms).performClick();
		assertEquals(MainActivity.Pin, otp.ET_OTP.getText().toString());
		Shop.opened(Person_information.class);
	}

	@Test
	public void aWrongOtpShowsTheErrorAndClearsTheField() throws Exception {
		typeNumber("9876501236");
		OTP otp = Shop.opened(OTP.class);
		otp.ET_OTP.setText("000000".equals(MainActivity.Pin) ? "111111" : "000000");
		otp.findViewById(R.id.Btn_verify).performClick();
		assertEquals("Invalid OTP.. Please Try Again...", Shop.alert());
		assertEquals("", otp.ET_OTP.getText().toString());
		assertNull(Shop.nextStarted());
	}

	@Test
	public void aNumberNotOfTenDigitsIsRefused() {
		int sent = ShopServer.sms.size();
		EditText number = (EditText) typeNumber("987650123").findViewById(R.id.Txt_Mobile_number);
		assertEquals("INVAILD MOBILE NUMBER", number.getError().toString());
		assertEquals(sent, ShopServer.sms.size());
	}

	@Test
	public void offlineShowsTheNoInternetAlert() throws Exception {
		Shop.offline();
		typeNumber("9876501237");
		assertEquals("No Internet Connection", Shop.alert());
		assertNull(Shop.nextStarted());
	}
}
