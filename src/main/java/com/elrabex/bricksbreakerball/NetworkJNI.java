/*
 * Static helpers that report device, network, locale and ad-ID details, and forward game requests
 * to the running activity held in mAct. Many requests are handed over in two steps: a field on
 * mAct is written first, and then a numbered Message is posted to mAct.mHandler, which reads that
 * field when it handles the message. Analytics, config and group updates run through runOnUiThread
 * instead, and sendHttpRequest runs on its own thread. Most methods use mAct without a null check,
 * so it must be set before they are called. The ad ID is shared across threads through the
 * volatile fields mGaid and isReady.
 */
package com.elrabex.bricksbreakerball;

import static com.elrabex.bricksbreakerball.BricksBallActivity.mAct;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import app.common.AppDataHelper;

import com.applovin.sdk.AppLovinSdk;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.elrabex.util.GroupReporter;
import com.elrabex.util.UtilInitializer;

import java.io.IOException;
import java.security.MessageDigest;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class NetworkJNI {
	/**
	 * Written by initGaidThread, usually from a worker thread, and declared volatile so readers
	 * see the update; it stays empty until a lookup succeeds.
	 */
	private static volatile String mGaid = "";
	private static volatile boolean isReady = false;
	/**
	 * Preference key for the persisted A/B group; getGroupNumber treats the default -1 as not yet
	 * assigned.
	 */
	private static String GroupNumberStr = "ud_gr_id_r1";

	/**
	 * Left-pads n with zeros up to digitCount characters, so (2, 5) gives "05". A longer number is
	 * appended whole, so (2, 123) gives "123".
	 */
	private static void appendNumber(StringBuilder sb, int digitCount, int n) {
		String str = Integer.toString(n);
		for (int i = 0; i < digitCount - str.length(); i++) {
			sb.append('0');
		}
		sb.append(str);
	}

	public static String getPackageName() {
		return mAct.getApplication().getPackageName();
	}

	public static void doGameCall(String strPid) {
		try {
			// The pid is stored before posting because the handler reads it from mAct; a second
			// call before the message is handled overwrites it. Any exception, such as a null
			// mAct, is swallowed and no message is sent.
			mAct.mstrPid = strPid;
			Message m = Message.obtain(mAct.mHandler, 103);
			mAct.mHandler.sendMessage(m);
		} catch (Exception e) {
		}
	}

	public static void doMsgToast(String strToast) {
		try {
			mAct.mStrToast = strToast;
			Message m = Message.obtain(mAct.mHandler, 93);
			mAct.mHandler.sendMessage(m);
		} catch (Exception e) {
		}
	}

	public static void doSaveGame_LoadInfo(int Pos, String name, String path) {
		try {
			// Pos indexes both arrays and is also sent as arg1, so the handler can find the same
			// slot; an out-of-range Pos throws, is swallowed, and nothing is posted.
			mAct.mStrSaveGameIndex[Pos] = name;
			mAct.mStrSaveGamePath[Pos] = path;
			Message m = Message.obtain(mAct.mHandler, 43, Pos, 0);
			mAct.mHandler.sendMessage(m);
		} catch (Exception e) {
		}
	}

	public static void doSaveGame_SaveInfo(int Pos, String name, String path) {
		try {
			mAct.mStrSaveGameIndex[Pos] = name;
			mAct.mStrSaveGamePath[Pos] = path;
			Message m = Message.obtain(mAct.mHandler, 42, Pos, 0);
			mAct.mHandler.sendMessage(m);
		} catch (Exception e) {
		}
	}

	public static boolean existSDCard() {
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			return true;
		}
		return false;
	}

	/**
	 * Result codes as traced: 0 when mAct is null or the lookup throws, 1 for 2G subtypes, 2 for
	 * 3G, 5 for LTE and 3 for confirmed Wi-Fi. Every other case gives 4, including no active
	 * network and an unlisted mobile subtype.
	 */
	public static int getNetworkState() {
		int state = 0;
		if (mAct != null) {
			try {
				ConnectivityManager connMgr = (ConnectivityManager) mAct.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();
				if (activeNetwork != null && activeNetwork.isConnected()) {
					// Everything except Wi-Fi is treated as mobile and classified by subtype.
					if (activeNetwork.getType() != ConnectivityManager.TYPE_WIFI) {
						int networkType = activeNetwork.getSubtype();
						// 2G subtypes
						if (networkType == TelephonyManager.NETWORK_TYPE_GPRS || networkType == TelephonyManager.NETWORK_TYPE_EDGE
								|| networkType == TelephonyManager.NETWORK_TYPE_CDMA || networkType == TelephonyManager.NETWORK_TYPE_1xRTT
								|| networkType == TelephonyManager.NETWORK_TYPE_IDEN) {
							return 1;
						}
						// 3G subtypes
						if (networkType == TelephonyManager.NETWORK_TYPE_EVDO_B || networkType == TelephonyManager.NETWORK_TYPE_HSPAP
								|| networkType == TelephonyManager.NETWORK_TYPE_EVDO_A || networkType == TelephonyManager.NETWORK_TYPE_EVDO_0
								|| networkType == TelephonyManager.NETWORK_TYPE_HSPA || networkType == TelephonyManager.NETWORK_TYPE_EHRPD
								|| networkType == TelephonyManager.NETWORK_TYPE_HSUPA || networkType == TelephonyManager.NETWORK_TYPE_UMTS
								|| networkType == TelephonyManager.NETWORK_TYPE_HSDPA) {
							return 2;
						}
						// LTE
						if (networkType == TelephonyManager.NETWORK_TYPE_LTE) {
							return 5;
						}
					} else {
						// query the active network again to confirm a Wi-Fi connection
						boolean wifi = false;
						try {
							NetworkInfo wifiInfo = ((ConnectivityManager) mAct.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
							wifi = wifiInfo != null && wifiInfo.isConnected() && wifiInfo.getType() == ConnectivityManager.TYPE_WIFI;
						} catch (Exception e) {
						}
						// If the second query fails or reports something other than Wi-Fi, control
						// falls through to state 4.
						if (wifi) {
							return 3;
						}
					}
				}
			} catch (Exception e) {
				return state;
			}
			// Reached whenever no branch returned earlier, which includes a disconnected device.
			state = 4;
		}
		return state;
	}

	public static void shareSystem(String strUrl, String strText) {
		try {
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, mAct.getString(R.string.app_name));
			intent.putExtra(Intent.EXTRA_TEXT, strText + "\n" + strUrl);
			mAct.startActivity(Intent.createChooser(intent, "Share"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void doAnalytics_Event(String tag, String action, String label) {
	}

	public static void doAnalytics_ScreenName(String tag) {
	}

	public static void shareFacebook(String strUrl) {
		if (mAct != null) {
			ShareDialog shareDialog = new ShareDialog(mAct);
			// When the share dialog cannot show link content, nothing happens and the caller is
			// not told.
			if (ShareDialog.canShow(ShareLinkContent.class)) {
				shareDialog.show(new ShareLinkContent.Builder().setContentUrl(Uri.parse(strUrl)).build());
			}
		}
	}

	public static String getAndroidID() {
		return mAct.getAndroidID(mAct);
	}

	public static void gotoMarket(String name) {
		try {
			// The market: scheme needs an app store to handle it; without one, startActivity
			// throws and only a stack trace is printed.
			Uri uri = Uri.parse("market://details?id=" + name);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			mAct.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static String createGmtOffsetString(boolean includeGmt, boolean includeMinuteSeparator, int offsetMillis) {
		// Integer division truncates to whole minutes. For example, -18000000 ms gives -300
		// minutes, sign '-', 5 hours and 0 minutes, so with both flags set the result is
		// "GMT-05:00".
		int offsetMinutes = offsetMillis / 60000;
		char sign = '+';
		if (offsetMinutes < 0) {
			sign = '-';
			offsetMinutes = -offsetMinutes;
		}
		StringBuilder builder = new StringBuilder(9);
		if (includeGmt) {
			builder.append("GMT");
		}
		builder.append(sign);
		appendNumber(builder, 2, offsetMinutes / 60);
		if (includeMinuteSeparator) {
			builder.append(':');
		}
		appendNumber(builder, 2, offsetMinutes % 60);
		return builder.toString();
	}

	public static String getTimeZone() {
		// getRawOffset leaves out daylight saving, so the string shows the standard offset all
		// year.
		return createGmtOffsetString(true, true, TimeZone.getDefault().getRawOffset());
	}

	public static String getLanguage() {
		return Locale.getDefault().toString();
	}

	public static String getAndroidId() {
		return Settings.Secure.getString(mAct.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static String getCountry() {
		TelephonyManager teleMgr = (TelephonyManager) mAct.getSystemService(Context.TELEPHONY_SERVICE);
		String country = teleMgr.getNetworkCountryIso();
		// getNetworkCountryIso can return an empty string, for example with no cellular network,
		// and the result is then "".
		return country.toUpperCase();
	}

	public static void ratingGame() {
		String pkgName = mAct.getPackageName();
		gotoMarket(pkgName);
	}

	public static String getPhoneInfo() {
		String data = "";
		try {
			JSONObject phone = new JSONObject();
			phone.put("ba", Build.MANUFACTURER);
			phone.put("md", Build.MODEL);
			phone.put("os", Build.VERSION.RELEASE);
			return phone.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return data;
		}
	}

	public static String getFilesDir() {
		return mAct.getFilesDir().getPath();
	}

	public static String getGaid() {
		return mGaid;
	}

	public static boolean isGaidReady() {
		return isReady;
	}

	public static void initPaySdk() {
		try {
			BricksBallActivity.paySDK();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * getAdvertisingIdInfo blocks, so this is meant to run on a background thread. isReady is set
	 * after the attempt whether or not the lookup failed, so callers wait on isGaidReady and may
	 * still read "" from getGaid.
	 */
	public static void initGaidThread(Context context) {
		AdvertisingIdClient.Info adInfo = null;
		try {
			adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
			mGaid = adInfo.getId();
		} catch (IOException e) {
		} catch (GooglePlayServicesNotAvailableException e2) {
		} catch (GooglePlayServicesRepairableException e3) {
		}
		isReady = true;
	}

	public static void exitGame() {
		mAct.finish();
		// finish alone would keep the process alive; System.exit then ends it.
		System.exit(0);
	}

	public static int getVersionCode() {
		return 10000019;
	}

	public static String getVersionName() {
		return "1.0.19";
	}

	public static void doJniMessage(int Type, int Msg, int Arg2) {
		try {
			// Generic bridge: Type becomes the message's what, and Msg and Arg2 become arg1 and
			// arg2.
			Message m = Message.obtain(mAct.mHandler, Type, Msg, Arg2);
			mAct.mHandler.sendMessage(m);
		} catch (Exception e) {
		}
	}

	public static void FinishLevel(final int value) {
		// The event is logged on the UI thread, whichever thread called this method.
		mAct.runOnUiThread(new Runnable() {
			public void run() {
				UtilInitializer.getInstance(mAct).logLevelReached(value);
			}
		});
	}

	public static void reportQiandao(final int value) {
		mAct.runOnUiThread(new Runnable() {
			public void run() {
				UtilInitializer.getInstance(mAct).logTutorialComplete(value);
			}
		});
	}

	public static void openShop() {
		mAct.runOnUiThread(new Runnable() {
			public void run() {
				UtilInitializer.getInstance(mAct).logShopOpen();
			}
		});
	}

	public static void showAdDebugger() {
		try {
			AppLovinSdk.getInstance(mAct).showMediationDebugger();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void getFriends() {
		mAct.getFBFriends();
	}

	public static void doStringMessage(int type, String data) {
		switch (type) {
		// Only type 53 is handled; it stores data in mStrUUID before posting, and every other type
		// is ignored.
		case 53:
			try {
				mAct.mStrUUID = data;
				Message m = Message.obtain(mAct.mHandler, 53);
				mAct.mHandler.sendMessage(m);
				return;
			} catch (Exception e) {
				return;
			}
		default:
		}
	}

	public static void setGDPRAgreedAdStayInformed(boolean isAgree) {
	}

	public static boolean checkIfGDPRAgreedAdStayInformed() {
		return true;
	}

	public static void showGDPRDialog() {
	}

	public static boolean canOpenNativeAdDialog() {
		return false;
	}

	public static boolean checkIsGDPREnforcedCountry() {
		return false;
	}

	public static boolean checkIfGDPRAgreedPolicyUpdates() {
		return false;
	}

	public static void doBrowser() {
	}

	public static void updateConfig(final String config) {
		mAct.runOnUiThread(new Runnable() {
			public void run() {
				AppDataHelper.putString("adconfig", config);
			}
		});
	}

	public static void updateGroup(final int value) {
		mAct.runOnUiThread(new Runnable() {
			public void run() {
				// The value is saved under a key different from the one getGroupNumber reads, and
				// a GroupReporter is then built with the activity and its handler.
				AppDataHelper.putInt("ud_grpNm", value);
				new GroupReporter(mAct, mAct.mHandler);
			}
		});
	}

	/**
	 * Returns the stored group, or creates one on first use. The MD5 of the Android ID plus the
	 * current time is written as lowercase hex, its last character picks 0 or 1, and that result
	 * is saved so later calls return the same group.
	 */
	public static int getGroupNumber() {
		int g = AppDataHelper.getInt(GroupNumberStr, -1);
		MessageDigest md;
		if (g < 0) {
			String seed = getAndroidId() + System.currentTimeMillis();
			String md5 = null;
			try {
				md = MessageDigest.getInstance("MD5");
				md.update(seed.getBytes());
				byte[] digest = md.digest();
				if (digest != null) {
					String HEX_DIGITS = "0123456789abcdef";
					int size = digest.length;
					StringBuilder sb = new StringBuilder(size * 2);
					for (int i = 0; i < size; i++) {
						// The high nibble and then the low nibble of each byte become two hex
						// characters, giving 32 characters for a 16-byte digest.
						sb.append(HEX_DIGITS.charAt((digest[i] & 240) >>> 4));
						sb.append(HEX_DIGITS.charAt(digest[i] & 15));
					}
					md5 = sb.toString();
				}
			} catch (Exception e) {
			}
			char[] chars = md5.toCharArray();
			// The character code decides the group: a final '7' (55) falls below 64, so ind is 0
			// and the group is 0, while a final 'c' (99) gives ind 1 and group 1.
			int ind = chars[chars.length - 1];
			if (ind < 64) {
				ind = 0;
			} else if (ind < 128) {
				ind = 1;
			} else if (ind < 192) {
				ind = 2;
			} else {
				ind = 3;
			}
			int group = (ind == 0 || ind == 2) ? 0 : 1;
			AppDataHelper.putInt(GroupNumberStr, group);
			return group;
		}
		return g;
	}

	public static String getCloudData(int action, String key) {
		return "";
	}

	public static String getKeyChainUserId() {
		return "";
	}

	public static boolean setKeyChainUserId(String val) {
		return false;
	}

	public static void doEmail() {
		mAct.toEmall();
	}

	public static void openBrowser(String path) {
		mAct.toBrowser(path);
	}

	public static void loginFB() {
		mAct.loginFB();
	}

	public static void logoutFB() {
		mAct.loginOutFB();
	}

	public static void getFBid() {
		mAct.getFBid();
	}

	public static String getToken() {
		return mAct.getFBToken();
	}

	public static void setNotify(int connId, String title, String content, long time, int cmd) {
		mAct.setNotify(connId, title, content, time, cmd);
	}

	public static void cancelNotification(int connId) {
		mAct.cancelNotification(connId);
	}

	public static boolean checkFriendPermissions() {
		return mAct.checkFriendPermissions();
	}

	public static void authorizeFriendPermissions() {
		mAct.authorizeFriendPermissions();
	}

	public static void gameRequest(String title, String body) {
		mAct.gameRequest(title, body);
	}

	public static void clearAllUserDefaults() {
		try {
			// apply() writes the cleared preferences asynchronously, so a read right after this
			// may still see old values in rare cases.
			SharedPreferences.Editor editor = mAct.getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE).edit();
			editor.clear();
			editor.apply();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static String getChannel() {
		return AppDataHelper.getString("af_channel", "");
	}

	public static String getMediaSource() {
		return AppDataHelper.getMediaSource();
	}

	public static void isHadDingyue() {
	}

	public static boolean getWrite() {
		return mAct.getWrite();
	}

	public static void setClipboardData(String data) {
		try {
			((ClipboardManager) mAct.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Label", data));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void sendHttpRequest(final String url) {
		// The request runs on a new thread so the caller does not block. Only a 200 response is
		// passed to handleHttpMsg, decoded as UTF-8 and called on this worker thread; the finally
		// block shuts down the client's connections on every path.
		new Thread(new Runnable() {
			public void run() {
				HttpClient httpClient = new DefaultHttpClient();
				HttpGet getRequest = new HttpGet(url);
				try {
					HttpResponse getResponse = httpClient.execute(getRequest);
					if (getResponse.getStatusLine().getStatusCode() == 200) {
						String retSrc = EntityUtils.toString(getResponse.getEntity(), "utf-8");
						mAct.handleHttpMsg(retSrc);
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					httpClient.getConnectionManager().shutdown();
				}
			}
		}).start();
	}
}
