package com.example.kanagu.myapplication;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class ReceiptTest {

	@Before
	public void stands() throws Exception {
		Shop.start();
	}

	private static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	@Test
	public void theSignedReceiptIsUploadedAndTexted() throws Exception {
		Intent start = new Intent().putExtra("txt_customername", "Ravi Kumar").putExtra("txt_area", "T Nagar")
				.putExtra("txt_district", "Chennai").putExtra("txt_mobile", "9876543210").putExtra("txt_email", "ravi@mail.example")
				.putExtra("Txt_Amount", "1500").putExtra("Txt_Insti_number", "CHQ-7731").putExtra("Bankname_spinner_str", "City Bank")
				.putExtra("paymentMode_spinner_str", "Cheque").putExtra("UserID", "staff7");
		Signature signature = Robolectric.buildActivity(Signature.class, start).setup().get();
		ViewGroup screen = (ViewGroup) ((ViewGroup) signature.findViewById(android.R.id.content)).getChildAt(0);
		View pad = screen.getChildAt(0);
		touch(pad, MotionEvent.ACTION_DOWN, 20, 20);
		touch(pad, MotionEvent.ACTION_MOVE, 60, 40);
		touch(pad, MotionEvent.ACTION_MOVE, 100, 80);
		touch(pad, MotionEvent.ACTION_UP, 100, 80);
		pad.draw(new Canvas(Bitmap.createBitmap(pad.getWidth(), pad.getHeight(), Bitmap.Config.ARGB_8888)));
		screen.getChildAt(1).performClick();
		View next = screen.getChildAt(3);
		assertEquals(View.VISIBLE, next.getVisibility());
		assertTrue(new File("/sdcard/signature.png").isFile());
		next.performClick();

		End_Activity end = Shop.opened(End_Activity.class);
		assertEquals("Ravi Kumar", ((TextView) end.findViewById(R.id.menu_news_from_notification)).getText().toString());
		assertEquals("1500", ((TextView) end.findViewById(R.id.menu_news_menu)).getText().toString());
		assertEquals("Cheque", ((TextView) end.findViewById(R.id.menu_newsdescription)).getText().toString());
		assertEquals("City Bank", ((TextView) end.findViewById(R.id.menu_no_internet_connection)).getText().toString());
		assertNotNull(((ImageView) end.findViewById(R.id.menu_newsboard)).getDrawable());

		ShopServer.down = true;
		try {
			end.findViewById(R.id.menu_ot).performClick();
			Shop.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Exception: "));
		} finally {
			ShopServer.down = false;
		}
		assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);

		int receipts = ShopServer.receipts.size();
		end.findViewById(R.id.menu_ot).performClick();
		assertEquals("Data Uploaded Successfully", Shop.alert());
		assertEquals("Data Uploaded Successfully", ShadowToast.getTextOfLatestToast());
		Map<String, String> receipt = ShopServer.receipts.get(receipts);
		assertEquals("9876543210", receipt.get("txt_mobile"));
		assertEquals("CHQ-7731", receipt.get("Txt_Insti_number_str"));
		byte[] png = Files.readAllBytes(Paths.get(receipt.get("image_file")));
		assertArrayEquals(new byte[] { (byte) 0x89, 'P', 'N', 'G' }, Arrays.copyOf(png, 4));
		String[] last = ShopServer.sms.get(ShopServer.sms.size() - 1);
		String[] customer = ShopServer.sms.get(ShopServer.sms.size() - 2);
		assertEquals("9876543210", customer[0]);
		assertEquals("9000000000", last[0]);
		assertTrue(customer[1].startsWith("Dear Ravi Kumar we have received 1500 from you through Cheque"));
		assertFalse(ShopServer.plain.contains("/js/App/CustomerReceipt.php") || ShopServer.plain.contains("/SendSMS/sendmsg.php"));

		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Success_end done = Shop.opened(Success_end.class);
		for (int button : new int[] { R.id.menu_success_page, R.id.menu_web_exit }) {
			done.findViewById(button).performClick();
			Shop.opened(MainActivity.class);
		}
	}
}
