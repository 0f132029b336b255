/*
 * Loads payment plugin classes from .jar files and puts one instance per pay type into
 * ThirdPartyFactory.instanceCache. loadPlugins gets the file names from listFileNames, which also
 * hands them to FileUtils.cacheFileNames. For each jar it picks a class name in one of two ways:
 * from payconfig.txt through findPackageByName when OGSdkThran.mTypeConfig has no entry for the
 * pay type, or from mTypeConfig with "UP" appended. Both config texts start with one prefix
 * character: "0" means plain text follows, and any other character means the rest goes through
 * decryptWithDefaultKey.
 */
package dravovan;

import android.annotation.SuppressLint;

import com.og.unite.common.OGSdkPub;
import com.og.unite.main.OGSdkThran;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayPluginLoader {
	/**
	 * Scans the "pay" array and returns the "package" of the entry whose "name" equals payName.
	 * The loop never breaks, so the last match wins. Returns null for null text, an empty array or
	 * no match. A parse error, or an entry missing "name" or "package", ends the scan through the
	 * catch and returns whatever match was found before it. For example,
	 * {"pay":[{"name":"a","package":"x.A"}]} with "a" gives "x.A".
	 */
	public static String findPackageByName(String tem, String payName) {
		JSONArray payArray;
		String classPackageName = null;
		if (tem != "" && tem != null) {
			JSONObject json;
			try {
				json = new JSONObject(tem);
				payArray = json.getJSONArray("pay");
				if (payArray.length() > 0) {
					for (int i = 0; i < payArray.length(); i++) {
						if (payArray.getJSONObject(i).getString("name")
								.equals(payName)) {
							classPackageName = payArray.getJSONObject(i)
									.getString("package");
						}
					}
					return classPackageName;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return classPackageName;
	}

	/**
	 * Runs loadPlugins on a new instance; any exception reaches the caller.
	 */
	public static void reloadPlugins(String path) throws Exception {
		new PayPluginLoader().loadPlugins(path);
	}

	/**
	 * Returns null when path does not exist; otherwise returns the entry names in the order
	 * listFiles gives them, logs each one and caches the array through FileUtils.
	 */
	public static String[] listFileNames(String path) {
		File file = new File(path);
		String[] names = null;
		OGSdkPub.writeFileLog(1,"===================开始遍历文件夹=========start==========");
		if(file.exists()){
			File fl = new File(path);
			if (fl.exists()) {
				File[] files= fl.listFiles();
				// An empty directory gives a zero-length array, which loadPlugins treats as
				// nothing to load.
				names = new String[files.length];
				if (files.length != 0) {
					for (int i = 0; i < files.length; i++) {
						names[i] =files[i].getName();
					}
				}
				for (int i = 0; i < names.length; i++) {
					OGSdkPub.writeFileLog(1,"文件："+i+"名字："+names[i]);
				}
				FileUtils.cacheFileNames(names);
			} else {
				file =new File(path);
				file.mkdir();
				OGSdkPub.writeFileLog(1,path+"文件不存在!");
			}
		}
		OGSdkPub.writeFileLog(1,"===================开始遍历文件夹=========end==========");
		return names;
	}

	@SuppressLint("NewApi")
	public void loadPlugins(String path)//参数：jar包的存在路径
			throws Exception {
		OGSdkPub.writeFileLog(1,"再次加载支付方式......");
		// The names come from path, but each jar is later opened from OGSdkConstant.unzipDir under
		// the same name.
		String[] fNames = PayPluginLoader.listFileNames(path);
		if(fNames==null||fNames.length<=0){
			return;
		}
		for (int i = 0; i < fNames.length; i++) {
			String tem = null;
			// This resource is read for every listed name, jar or not, before the extension is
			// checked.
			InputStream tempIn = OGSdkThran.mApp
					.getApplicationContext().getClassLoader()
					.getResourceAsStream("res/drawable/pro");

			tem = OGSdkPub.readStream(tempIn);
			if (tem != null) {
				// Prefix rule: "0{...}" becomes "{...}", while any other first character sends the
				// remainder to decryptWithDefaultKey.
				if (tem.substring(0, 1).compareTo("0") != 0) {
					tem = OGSdkPub.decryptWithDefaultKey(tem.substring(1));
				} else {
					tem = tem.substring(1);
				}

				// Any name with ".jar" after its first character qualifies, for example
				// "alipay.jar"; a name starting with ".jar" does not.
				if (fNames[i].indexOf(".jar")>0) {
					OGSdkPub.writeFileLog(1,"检测到更新jar包.........."+fNames[i]);
					// The pay type is the text before the first dot: "alipay.jar" gives "alipay"
					// and "a.b.jar" gives "a".
					String payType = fNames[i].split("\\.")[0];
					// No class mapping means a new pay type, which must be described in
					// payconfig.txt; a mapped type takes the update branch further down.
					if (OGSdkThran.mTypeConfig.get(payType) == null
							|| OGSdkThran.mTypeConfig.get(payType) == "") {
						File jsonFile =new File(OGSdkConstant.unzipDir+File.separator+"payconfig.txt");
						if (!jsonFile.exists()) {
							// This throw leaves the loop, so no later file in the list is loaded.
							throw new Exception("payconfig is error.....");
						}
						InputStream inp = new FileInputStream(jsonFile);
						String temp = null;
						temp = OGSdkPub.readStream(inp);
						if (temp != null) {
							if (temp.substring(0, 1).compareTo("0") != 0) {
								temp = OGSdkPub.decryptWithDefaultKey(temp
										.substring(1));
							} else {
								temp = temp.substring(1);
							}

							String mClassName = findPackageByName(temp, payType);
							// A pay type that payconfig does not list is skipped.
							if (mClassName == null || mClassName.equals("")) {
							}
							else {
								OGSdkPub.writeFileLog(1,"检测到更新jar包(增加).........."+fNames[i]);
								OGSdkPub.writeFileLog(1,"getThirdInstance2_mClassName = "+mClassName);
								File dir = new File(OGSdkConstant.unzipDir);
								File file= new File(OGSdkConstant.unzipDir+File.separator+fNames[i]);
								// The host class loader is the parent, so the plugin resolves
								// ThranSdkBase from the host; the cast below depends on that.
								DexClassLoader cl = new DexClassLoader(file.getAbsolutePath(),dir.getAbsolutePath(), null, OGSdkThran.mApp.getClassLoader());
								Class pluginActivityClass = cl.loadClass(mClassName);
								ThranSdkBase	mThird = (ThranSdkBase)pluginActivityClass.newInstance();
								mThird.setContext(OGSdkThran.mApp);
								OGSdkPub.writeFileLog(1,"[OGUpAgainPay]UNZIPPATH 6 ");
								mThird.setmActivity(OGSdkThran.mApp);
								try {
									// init receives the matching "pay" entry serialized as JSON;
									// an init failure is only logged.
									JSONObject json = new JSONObject(temp);
									JSONArray payArray = json.getJSONArray("pay");
									if (payArray.length() > 0) {
										OGSdkPub.writeFileLog(1,"3243242423424");
										for (int r = 0; r < payArray.length(); r++) {
											if (payArray.getJSONObject(r).getString("name").equals(payType)) {
												mThird.init(payArray.get(r).toString());
												OGSdkPub.writeFileLog(1,"检测到更新jar包(增加).........."+fNames[i]+ "-- paytype:"+payType+"-init-end");
											}
										}
									}
								} catch (Exception e) {
									OGSdkPub.writeFileLog(1, "[loadModle]err="+ e.toString());
									e.printStackTrace();
								}

								// The instance is cached even if init failed, and it replaces any
								// earlier instance for this pay type.
								ThirdPartyFactory.instanceCache.put(payType, mThird);
								OGSdkPub.writeFileLog(1,"检测到更新jar包(增加).........."+fNames[i]+ "-- paytype:"+payType+"加载结束");

							}
						}
					} else {
						OGSdkPub.writeFileLog(1,"检测到更新jar包.........."+fNames[i]+"正在进行加载....");
						String mClassName = (String) OGSdkThran.mTypeConfig.get(payType);
						// A mapping of "com.x.Pay" loads "com.x.PayUP" from the jar.
						mClassName = mClassName+"UP";
						OGSdkPub.writeFileLog(1,"getThirdInstance_mClassName = "+mClassName+"--payType:"+payType);
						File dir = new File(OGSdkConstant.unzipDir);
						File file = new File(OGSdkConstant.unzipDir+File.separator+fNames[i]);
						DexClassLoader cl = new DexClassLoader(file.getAbsolutePath(),dir.getAbsolutePath(), null, OGSdkThran.mApp.getClassLoader());
						OGSdkPub.writeFileLog(1,"[OGUpAgainPay]UNZIPPATH 1 ");
						Class pluginActivityClass = cl.loadClass(mClassName);
						OGSdkPub.writeFileLog(1,"[OGUpAgainPay]UNZIPPATH 2");
						ThranSdkBase	mThird = (ThranSdkBase) pluginActivityClass.newInstance();
						OGSdkPub.writeFileLog(1,"[OGUpAgainPay]UNZIPPATH 3 ");
						mThird.setContext(OGSdkThran.mApp);
						OGSdkPub.writeFileLog(1,"[OGUpAgainPay]UNZIPPATH 4 ");
						mThird.setmActivity(OGSdkThran.mApp);
						OGSdkPub.writeFileLog(1,"[OGUpAgainPay]UNZIPPATH 5 ");
						try {
							JSONObject json = new JSONObject(tem);
							// The update branch takes its init data from the "modle" array of the
							// bundled resource, not from payconfig.
							JSONArray payArray = json.getJSONArray("modle");
							if (payArray.length() > 0) {
								for (int r = 0; r < payArray.length(); r++) {
									if (payArray.getJSONObject(r).getString("name").equals(payType)) {
										mThird.init(payArray.get(r).toString());
										OGSdkPub.writeFileLog(1,"检测到更新jar包.........."+fNames[i]+ " --paytype:"+payType+"-init-end");
									}
								}
							}
						} catch (Exception e) {
							OGSdkPub.writeFileLog(1, "[loadModle]err="+ e.toString());
							e.printStackTrace();
						}

						ThirdPartyFactory.instanceCache.put(payType, mThird);
						OGSdkPub.writeFileLog(1,"[OGUpAgainPay]UNZIPPATH 6 ");
						OGSdkPub.writeFileLog(1,"检测到更新jar包.........."+fNames[i]+"--payType:"+payType+"更新流程加载结束");
					}
				}
			}
		}
	}
}
