/*
 * Decodes an image file at a power-of-two reduced size. The first decode reads only the size, the
 * sample size is doubled while the halved picture would still be at least 480 by 800, and the
 * second decode uses that sample size.
 */
package Image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes a picture file at a reduced size for thumbnails and uploads.
 */
public class ImageCompression {
	private static final int REQ_WIDTH = 480;
	private static final int REQ_HEIGHT = 800;

	public static Bitmap getSmallBitmap(String filePath) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, options);
		// Both sides must stay at least the required size. A 3000x4000 file gets 2 (1500x2000),
		// then 4 (750x1000), and stops before 8 (375x500). A 4000x3000 file stops at 2, because
		// 3000/4 is below 800.
		int inSampleSize = 1;
		// If the file cannot be read, outWidth is -1, so the loop never runs and the second decode
		// returns null.
		while (options.outWidth / (inSampleSize * 2) >= REQ_WIDTH
				&& options.outHeight / (inSampleSize * 2) >= REQ_HEIGHT) {
			inSampleSize *= 2;
		}
		options.inSampleSize = inSampleSize;
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(filePath, options);
	}
}
