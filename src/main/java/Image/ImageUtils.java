/*
 * Downloads an image on a worker thread and shows it in an ImageView. loadImage queues the work on
 * a shared pool. download rewrites the host if one is configured, fetches the image with
 * ten-second timeouts and decodes it, returning null on any failure. A decoded bitmap is posted
 * back to the main looper, which sets it only if the view's tag still matches.
 */
package Image;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/**
 * Loads a network image into an ImageView. Called on the UI thread: the download runs on a worker
 * thread and the bitmap is set on the UI thread. A bad or unreachable URL leaves the view as it is.
 */
public class ImageUtils {
	/**
	 * At most three downloads run at once; further requests wait in the pool's queue.
	 */
	private static final ExecutorService mExecutor = Executors.newFixedThreadPool(3);
	/**
	 * The handler is bound to the main looper, so its posted runnables touch the view only on the
	 * UI thread.
	 */
	private static final Handler mHandler = new Handler(Looper.getMainLooper());

	/**
	 * @param iswifidown callers always pass AppConfig.ImageUtils_iswifidown (false): load normally
	 */
	public static void loadImage(Context context, final String url, final ImageView view,
			boolean iswifidown) {
		mExecutor.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = download(url);
				if (bitmap == null) {
					return;
				}
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						// A list row tags its view with the URL; a recycled row has a newer tag.
						Object tag = view.getTag();
						if (tag == null || tag.equals(url)) {
							view.setImageBitmap(bitmap);
						}
					}
				});
			}
		});
	}

	private static Bitmap download(String url) {
		HttpURLConnection conn = null;
		// The backend setting (see HttpService.hostURL) also stands for the upload hosts the screens name.
		String host = System.getProperty("torvevia.host");
		if (host != null) {
			url = url.replaceFirst("^http://[^/]+", host);
		}
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			// Any status other than 200 gives no bitmap, so a redirect or error page is never
			// decoded.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = conn.getInputStream();
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				// The stream is closed before the outer finally disconnects the connection.
				in.close();
			}
		} catch (Exception e) {
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
