package com.example.kanagu.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import stubs.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {
	static final String FESTIVAL = "All cotton sarees and shirts are 20 percent off during the festival week, in every branch of the shop, while stocks last. Ask the counter staff for the offer card.";

	@Before
	public void stands() throws Exception {
		Shop.start();
	}

	private static String text(android.view.View view) {
		return ((TextView) view).getText().toString();
	}

	private static LinearLayout board() {
		return (LinearLayout) Robolectric.buildActivity(Newsboard.class).setup().get().findViewById(R.id.search_client_holder);
	}

	@Test
	public void theBoardStoresAndListsTheNewsNewestFirst() throws Exception {
		LinearLayout list = board();
		assertEquals(2, list.getChildCount());
		LinearLayout newest = (LinearLayout) list.getChildAt(0);
		assertEquals("Festival offer", text(newest.getChildAt(0)));
		assertEquals("05-09-2016    " + FESTIVAL.substring(0, 100) + "....", text(newest.getChildAt(1)));
		assertEquals("01-09-2016    The shop stays open this Sunday from 10 am to 6 pm.",
				text(((LinearLayout) list.getChildAt(1)).getChildAt(1)));

		newest.getChildAt(1).performClick();
		Newsdescription news = Shop.opened(Newsdescription.class);
		assertEquals("Festival offer", text(news.findViewById(R.id.newsdes_head)));
		assertEquals(FESTIVAL, text(news.findViewById(R.id.newsdes_description)));
		assertEquals("News Created Date   2016-09-05", text(news.findViewById(R.id.news_create_date)));

		Newsboard again = Robolectric.buildActivity(Newsboard.class).setup().get();
		assertEquals(2, ((LinearLayout) again.findViewById(R.id.search_client_holder)).getChildCount());
		again.onBackPressed();
		Shop.opened(MainActivity.class);
	}

	private static void insert(db tool, String... fields) {
		int[] ids = { R.id.menu_bank_info, R.id.menu_bankinfo2, R.id.menu_home, R.id.menu_login, R.id.menu_main };
		for (int i = 0; i < ids.length; i++) {
			((EditText) tool.findViewById(ids[i])).setText(fields[i]);
		}
		tool.findViewById(R.id.menu_db).performClick();
		assertEquals("sucess", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theTableToolInsertsShowsCountsAndDeletes() {
		db tool = Robolectric.buildActivity(db.class).setup().get();
		tool.findViewById(R.id.menu_newclient_screen1).performClick();
		assertEquals("0", ShadowToast.getTextOfLatestToast());
		tool.findViewById(R.id.menu_db).performClick();
		assertEquals("NewsID must be a number", ShadowToast.getTextOfLatestToast());
		insert(tool, "1", "Sale", "Ten percent off", "2016-09-01", "2016-09-10");
		insert(tool, "2", "Stock", "New stock in", "2016-09-02", "2016-09-20");
		tool.findViewById(R.id.menu_newclient_screen1).performClick();
		assertEquals("2", ShadowToast.getTextOfLatestToast());

		tool.findViewById(R.id.menu_end_).performClick();
		assertEquals(",2,1", text(tool.findViewById(R.id.menu_bank_info)));
		assertEquals(",Stock,Sale", text(tool.findViewById(R.id.menu_bankinfo2)));
		assertEquals(",New stock in,Ten percent off", text(tool.findViewById(R.id.menu_home)));
		assertEquals(",2016-09-02,2016-09-01", text(tool.findViewById(R.id.menu_login)));
		assertEquals(",2016-09-20,2016-09-10", text(tool.findViewById(R.id.menu_main)));

		tool.findViewById(R.id.menu_news).performClick();
		assertEquals("News Table is empty now", ShadowToast.getTextOfLatestToast());
		tool.findViewById(R.id.menu_end_).performClick();
		assertEquals("Table is empty", ShadowToast.getTextOfLatestToast());

		insert(tool, "3", "Sale", "Ten percent off", "2016-09-01", "2016-09-10");
		MySQLiteHelper helper = new MySQLiteHelper(tool);
		helper.onUpgrade(helper.getWritableDatabase(), 1, 2);
		tool.findViewById(R.id.menu_end_).performClick();
		assertEquals("Table is empty", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theTableToolFetchesFromTheWebAndNotifies() throws Exception {
		db tool = Robolectric.buildActivity(db.class).setup().get();
		tool.findViewById(R.id.menu_menu).performClick();
		Shop.waitFor(() -> ShadowToast.shownToastCount() == 3);
		assertTrue(ShadowToast.showedToast("4") && ShadowToast.showedToast("5"));
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("[{\"NewsID\":\"4\""));
		ShopServer.down = true;
		try {
			tool.findViewById(R.id.menu_menu).performClick();
			Shop.waitFor(() -> ShadowToast.shownToastCount() == 4);
		} finally {
			ShopServer.down = false;
		}
		assertEquals("Service Unavailable", ShadowToast.getTextOfLatestToast());

		tool.findViewById(R.id.menu_news_from_notification).performClick();
		ShadowNotificationManager notifications = shadowOf((NotificationManager) tool.getSystemService(Context.NOTIFICATION_SERVICE));
		Shop.waitFor(() -> notifications.size() == 2);
		for (int id : new int[] { 2, 0 }) {
			assertEquals(MainActivity.class.getName(),
					shadowOf(notifications.getNotification(id).contentIntent).getSavedIntent().getComponent().getClassName());
		}
	}
}
