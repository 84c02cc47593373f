/*
 * Robolectric tests, in native graphics mode so that bitmap pixels are real, of background tiling
 * and of the background list adapter.
 */
package ru.ralledex.ksolitaire.mylist;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import ru.ralledex.ksolitaire.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundTilesTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void tilesCoverTheWholeSize() {
		Bitmap tile = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
		tile.eraseColor(Color.RED);
		// A 30x30 tile over 100x50 needs four columns and two rows; red at (99,49) shows that the
		// last partial tiles are drawn too.
		Bitmap big = BitmapUtils.createBitmap(context, tile, 100, 50);
		assertEquals(Color.RED, big.getPixel(0, 0));
		assertEquals(Color.RED, big.getPixel(99, 49));
	}

	@Test
	public void theAdapterGivesOneViewPerItemInListOrder() {
		// The ids are out of resource order, so each view is checked to match its list position.
		int[] ids = {R.drawable.fon3, R.drawable.fon2, R.drawable.fon5};
		List<FonItem> items = new ArrayList<>();
		for (int id : ids) {
			items.add(new FonItem(context, id));
		}
		DefaultAdapter adapter = new DefaultAdapter(context);
		adapter.setItemListModels(items);
		assertEquals(ids.length, adapter.getCount());
		for (int i = 0; i < ids.length; i++) {
			View view = adapter.getView(i, null, null);
			assertEquals(ids[i], ((BackgroundView) view.findViewById(R.id.fon_v1)).getBitmapId());
		}
	}
}
