/* Replacement for the maker's shared library (brasatia.lb), which can't be had: hands on to Universal Image Loader. */
package brasatia.lb.imgloader;

import android.app.Activity;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class InitImageLoader {

	public InitImageLoader(Activity activity) {
	}

	public void init(Activity activity, ImageView imageView, String url) {
		ImageLoader imageLoader = ImageLoader.getInstance();
		if (!imageLoader.isInited()) {
			imageLoader.init(ImageLoaderConfiguration.createDefault(activity.getApplicationContext()));
		}
		imageLoader.displayImage(url, imageView);
	}
}
