/*
 * Creates and caches one ThranSdkBase per type key. The key is mapped to a class name through
 * OGSdkThran.mTypeConfig, and the class is loaded with the activity's application class loader.
 * The class is then instantiated by its no-arg constructor, given the activity, and stored in
 * instanceCache for later calls.
 */
package dravovan;

import android.app.Activity;

import com.og.unite.common.OGSdkPub;
import com.og.unite.main.OGSdkThran;

import java.util.HashMap;
import java.util.Map;

public class ThirdPartyFactory {
	public static Map instanceCache = new HashMap();

	public static ThranSdkBase getThirdInstance(Activity activity, String type) {
		ThranSdkBase third = null;
		try {
			third = (ThranSdkBase) instanceCache.get(type);
			// Null is returned when the type has no configured class name or when loading,
			// instantiating or casting throws; failures are not cached, so the next call tries
			// again.
			if (third == null) {
				String name = (String) OGSdkThran.mTypeConfig.get(type);
				if (name != null) {
					OGSdkPub.writeFileLog(1, "unipay ==============================  " + name + " activity ===== "
							+ activity);

					// Load through the application's class loader
					ClassLoader classLoaderLocal = activity.getApplicationContext().getClassLoader();
					Class forName = classLoaderLocal.loadClass(name);
					OGSdkPub.writeFileLog(1, "unipay ==============================  " + forName);

					third = (ThranSdkBase) forName.newInstance();
					OGSdkPub.writeFileLog(1, "unipay ==============================  " + third);
					third.setContext(activity);
					third.setmActivity(activity);
					instanceCache.put(type, third);
				}
			}
		} catch (Exception exception) {
			exception.printStackTrace();
			OGSdkPub.writeFileLog(1, "[getThirdInstance].type = " + type);
		}
		return third;
	}

}
