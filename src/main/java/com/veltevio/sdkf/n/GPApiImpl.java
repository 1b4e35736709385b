/*
 * Implements IGPApi as a lazily created singleton that forwards each call to a delegate chosen by
 * method name. For each call, com.veltevio.sdkf.b.c.a().a(name) is checked first; when it returns
 * true, the call goes to the object returned by b(name). When it returns false, most calls are
 * deferred: a new thread blocks on that call's queue and retries the same method once fillQueues
 * adds a token. Calls that involve the user also start a loading PluginActivity first, and
 * fillQueues finishes it. Queries return null or false instead of waiting, and uploadPlayerInfo
 * reports code 1 at once.
 */
package com.veltevio.sdkf.n;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.veltevio.sdk.access.GPSDKGamePayment;
import com.veltevio.sdk.access.GPSDKPlayerInfo;
import com.veltevio.sdk.access.GPUploadPlayerInfoResult;
import com.veltevio.sdk.access.IGPApi;
import com.veltevio.sdk.access.IGPExitObsv;
import com.veltevio.sdk.access.IGPOpenCertWindowObsv;
import com.veltevio.sdk.access.IGPPayObsv;
import com.veltevio.sdk.access.IGPQueryCertInfoObsv;
import com.veltevio.sdk.access.IGPSDKInitObsv;
import com.veltevio.sdk.access.IGPSDKInnerEventObserver;
import com.veltevio.sdk.access.IGPUploadPlayerInfoObsv;
import com.veltevio.sdk.access.IGPUserObsv;
import com.veltevio.sdk.view.PluginActivity;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class GPApiImpl implements IGPApi {

	/**
	 * One queue per deferrable call. Each holds tokens added by fillQueues, and a waiting thread
	 * takes one token before it retries.
	 */
	BlockingQueue buyQueue = new LinkedBlockingQueue<Integer>();
	BlockingQueue exitQueue = new LinkedBlockingQueue<Integer>();
	BlockingQueue initSdkQueue = new LinkedBlockingQueue<Integer>();
	BlockingQueue loginQueue = new LinkedBlockingQueue<Integer>();

	BlockingQueue reLoginQueue = new LinkedBlockingQueue<Integer>();
	BlockingQueue innerEventObserverQueue = new LinkedBlockingQueue<Integer>();
	BlockingQueue queryCertInfoQueue = new LinkedBlockingQueue<Integer>();
	BlockingQueue openCertWindowQueue = new LinkedBlockingQueue<Integer>();

	/**
	 * Counts deferred calls by kind: index 0 buy, 1 exit, 2 initSdk, 3 login, 4 reLogin, 5
	 * setSDKInnerEventObserver, 6 queryCertInfo, 7 openCertWindow; the counts only go up here.
	 */
	int callCounts[] = { 0, 0, 0, 0, 0, 0, 0, 0 };

	private static GPApiImpl instance;

	/**
	 * Runs from the constructor. The steps after the first call run only when o.k.a() returns
	 * true, and the last of them runs on a new thread so construction does not wait for it.
	 */
	private void loadPlugin() {
		com.veltevio.sdkf.a.a.a(com.veltevio.sdkf.o.b.a());
		if (com.veltevio.sdkf.o.k.a()) {
			Log.i("GPApi", "loadPlugin inMainProcess");
			com.veltevio.sdkf.b.c.a(com.veltevio.sdkf.o.b.a());

			new Thread(new Runnable() {

				@Override
				public void run() {
					com.veltevio.sdkf.b.c.a();
				}
			}).start();
		} else {
			Log.i("GPApi", "loadPlugin is not inMainProcess");
		}
	}

	private GPApiImpl() {
		loadPlugin();
	}

	/**
	 * Synchronized so two threads cannot both see null and construct twice, which would run
	 * loadPlugin twice.
	 */
	public synchronized static GPApiImpl getInstance() {
		if (instance == null) {
			instance = new GPApiImpl();
		}
		return instance;
	}

	@Override
	public String getVersion() {
		String version = null;
		// Fallback order: the delegate's version, then the stored value under
		// PLUGIN_INFO_CUR_VERSION, then n.b() when that value is null or empty.
		boolean flag = com.veltevio.sdkf.b.c.a().a("getVersion");

		if (flag) {
			version = com.veltevio.sdkf.b.c.a().b("getVersion").getVersion();
			com.veltevio.sdkf.o.h.a("GPApi", "getVersion by plugin: " + version);
		} else {
			version = com.veltevio.sdkf.o.m.b("PLUGIN_INFO_CUR_VERSION");
			if (TextUtils.isEmpty(version)) {
				version = n.b();
			}
		}
		return version;
	}

	@Override
	public void setLogOpen(boolean isOpen) {
		com.veltevio.sdkf.o.h.a(false);
		com.veltevio.sdkf.o.h.b(false);
	}

	@Override
	public void initSdk(final Context ctx, final String appid, final String sdktoken, final IGPSDKInitObsv cb) {

		// The reporting setup catches Throwable, so even an Error here is printed and init
		// continues.
		try {
			com.veltevio.sdkf.p.l.a(ctx, "YOUR_CRASHEYE_APP_KEY");

			String type = "sdkType" + com.veltevio.sdkf.a.b.a().e();
			com.veltevio.sdkf.p.l.a(type);
			com.veltevio.sdkf.p.l.b(getVersion());

			Log.i("GPApi", "Crasheye.getCrasheyeUUID():" + com.veltevio.sdkf.p.l.b());
		} catch (Throwable e) {
			e.printStackTrace();
		}

		boolean flag = com.veltevio.sdkf.b.c.a().a("initSdk");
		if (flag) {
			com.veltevio.sdkf.b.c.a().b("initSdk").initSdk(ctx, appid, sdktoken, cb);
		} else {
			// Unlike the user-facing calls, initSdk defers without starting the loading activity.
			callCounts[2]++;

			new Thread(new Runnable() {

				@Override
				public void run() {
					try {
						initSdkQueue.take();
						// The retry checks availability again; if it is still false, the call is
						// deferred once more and waits for the next fillQueues.
						initSdk(ctx, appid, sdktoken, cb);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}).start();
		}
	}

	@Override
	public void login(final Context ctx, final IGPUserObsv cb) {

		boolean flag = com.veltevio.sdkf.b.c.a().a("login");

		if (flag) {
			com.veltevio.sdkf.b.c.a().b("login").login(ctx, cb);
		} else {
			// The loading activity covers the wait; fillQueues closes it before releasing the
			// queued calls.
			startLoadingActivity();
			callCounts[3]++;
			new Thread(new Runnable() {

				@Override
				public void run() {
					try {
						// An interrupt ends the wait silently, and the login is dropped.
						loginQueue.take();
						login(ctx, cb);
					} catch (final InterruptedException e) {
					}
				}
			}).start();
		}
	}

	@Override
	public void login(Activity ctx, IGPUserObsv cb) {
		// The cast selects the Context overload; without it this method would call itself.
		login((Context) ctx, cb);
	}

	@Override
	public void configure(int screenOrientation) {
	}

	@Override
	public void reLogin(final Context ctx, final IGPUserObsv cb) {

		boolean flag = com.veltevio.sdkf.b.c.a().a("reLogin");

		if (flag) {
			com.veltevio.sdkf.b.c.a().b("reLogin").reLogin(ctx, cb);
		} else {
			startLoadingActivity();
			callCounts[4]++;
			new Thread(new Runnable() {

				@Override
				public void run() {

					try {
						reLoginQueue.take();
						reLogin(ctx, cb);
					} catch (final InterruptedException e) {
					}

				}
			}).start();
		}

	}

	@Override
	public void buy(final GPSDKGamePayment payment, final IGPPayObsv cb) {
		boolean flag = com.veltevio.sdkf.b.c.a().a("buy");
		if (flag) {
			com.veltevio.sdkf.b.c.a().b("buy").buy(payment, cb);
		} else {
			startLoadingActivity();
			callCounts[0]++;
			new Thread(new Runnable() {

				@Override
				public void run() {

					try {
						buyQueue.take();
						buy(payment, cb);
					} catch (final InterruptedException e) {
					}
				}
			}).start();
		}
	}

	@Override
	public void createPlayerInfo(GPSDKPlayerInfo playerInfo, IGPUploadPlayerInfoObsv cb) {
	}

	@Override
	public void uploadPlayerInfo(GPSDKPlayerInfo playerInfo, IGPUploadPlayerInfoObsv cb) {
		boolean flag = com.veltevio.sdkf.b.c.a().a("uploadPlayerInfo");

		if (flag) {
			Log.i("GPApi", playerInfo.toString());
			com.veltevio.sdkf.b.c.a().b("uploadPlayerInfo").uploadPlayerInfo(playerInfo, cb);
		} else {
			// No deferral here: the callback runs at once on the caller's thread with result code
			// 1, so cb must not be null.
			GPUploadPlayerInfoResult result = new GPUploadPlayerInfoResult();
			result.mResultCode = 1;// 统一变成1.
			cb.onUploadFinish(result);
		}
	}

	@Override
	public boolean isLogin() {

		boolean ret = false;
		boolean flag = com.veltevio.sdkf.b.c.a().a("isLogin");
		if (flag) {
			ret = com.veltevio.sdkf.b.c.a().b("isLogin").isLogin();
		} else {
			// Without a delegate the user counts as not logged in, and the token, uin and
			// account-name getters likewise return null.
			ret = false;
		}

		return ret;
	}

	@Override
	public String getLoginToken() {
		String ret = null;
		boolean flag = com.veltevio.sdkf.b.c.a().a("getLoginToken");
		if (flag) {
			ret = com.veltevio.sdkf.b.c.a().b("getLoginToken").getLoginToken();
		} else {
			ret = null;
		}
		return ret;
	}

	@Override
	public String getLoginUin() {
		String ret = null;

		boolean flag = com.veltevio.sdkf.b.c.a().a("getLoginUin");
		if (flag) {
			ret = com.veltevio.sdkf.b.c.a().b("getLoginUin").getLoginUin();
		} else {
			ret = null;
		}

		return ret;
	}

	@Override
	public void logout() {

		boolean flag = com.veltevio.sdkf.b.c.a().a("logout");

		if (flag) {
			// Without a delegate, logout does nothing and is not queued.
			com.veltevio.sdkf.b.c.a().b("logout").logout();
		}
	}

	@Override
	public String getAccountName() {

		String ret = null;
		boolean flag = com.veltevio.sdkf.b.c.a().a("getAccountName");

		if (flag) {
			ret = com.veltevio.sdkf.b.c.a().b("getAccountName").getAccountName();
		}

		return ret;

	}

	@Override
	public void exit(final IGPExitObsv cb) {

		boolean flag = com.veltevio.sdkf.b.c.a().a("exit");
		if (flag) {
			com.veltevio.sdkf.b.c.a().b("exit").exit(cb);
		} else {
			startLoadingActivity();
			callCounts[1]++;
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						exitQueue.take();
						exit(cb);
					} catch (final InterruptedException e) {
					}
				}
			}).start();
		}
	}

	@Override
	public void setSDKInnerEventObserver(final IGPSDKInnerEventObserver observer) {

		boolean flag = com.veltevio.sdkf.b.c.a().a("setSDKInnerEventObserver");
		if (flag) {
			com.veltevio.sdkf.b.c.a().b("setSDKInnerEventObserver").setSDKInnerEventObserver(observer);
		} else {
			callCounts[5]++;
			new Thread(new Runnable() {

				@Override
				public void run() {

					try {
						innerEventObserverQueue.take();
						setSDKInnerEventObserver(observer);
					} catch (final InterruptedException e) {
					}
				}
			}).start();
		}

	}

	@Override
	public String getChannelName() {
		// A fixed name that does not depend on the delegate.
		return "guopan";
	}

	@Override
	public void queryCertInfo(IGPQueryCertInfoObsv obsv) {
		boolean flag = com.veltevio.sdkf.b.c.a().a("queryCertInfo");

		if (flag) {
			com.veltevio.sdkf.b.c.a().b("queryCertInfo").queryCertInfo(obsv);
		} else {
			startLoadingActivity();
			callCounts[6]++;
			new Thread(new Runnable() {

				@Override
				public void run() {

					try {
						queryCertInfoQueue.take();
						queryCertInfo(obsv);
					} catch (final InterruptedException e) {
					}
				}
			}).start();
		}
	}

	@Override
	public void openCertWindow(IGPOpenCertWindowObsv obsv) {
		boolean flag = com.veltevio.sdkf.b.c.a().a("openCertWindow");

		if (flag) {
			com.veltevio.sdkf.b.c.a().b("openCertWindow").openCertWindow(obsv);
		} else {
			startLoadingActivity();
			callCounts[7]++;
			new Thread(new Runnable() {

				@Override
				public void run() {

					try {
						openCertWindowQueue.take();
						openCertWindow(obsv);
					} catch (final InterruptedException e) {
					}
				}
			}).start();
		}
	}

	/**
	 * These lifecycle hooks are empty and are not forwarded to the delegate.
	 */
	@Override
	public void onNewIntent(Activity ctx) {
	}

	@Override
	public void onActivityResult(Activity ctx, int arg0, int arg1, Intent arg2) {
	}

	@Override
	public void onStart(Activity ctx) {
	}

	@Override
	public void onCreate(Activity arg0) {
	}

	@Override
	public void onDestroy(Activity ctx) {
	}

	@Override
	public void onPause(Activity ctx) {
	}

	@Override
	public void onRestart(Activity arg0) {
	}

	@Override
	public void onResume(Activity ctx) {
	}

	@Override
	public void onStop(Activity ctx) {
	}

	private void startLoadingActivity() {
		Intent mainIntent = new Intent(com.veltevio.sdkf.o.b.a(), PluginActivity.class);
		// FLAG_ACTIVITY_NEW_TASK lets the start succeed from a Context that is not an Activity;
		// the extra marks this start as the loading screen.
		mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mainIntent.putExtra("GP_SDK_LOADINGACTIVITY", true);
		com.veltevio.sdkf.o.b.a().startActivity(mainIntent);
	}

	final void finishPluginActivity() {
		// The static reference is cleared after finishing, so a second call does nothing.
		if (PluginActivity.a != null) {
			PluginActivity.a.finish();
			PluginActivity.a = null;
		}
	}

	/**
	 * Adds one token per queue, so at most one waiting thread per call kind wakes per call; two
	 * pending buys need two fillQueues calls. A token added while no thread waits stays in the
	 * queue and lets the next deferred call of that kind retry at once.
	 */
	public void fillQueues() {
		finishPluginActivity();
		buyQueue.add(0);
		loginQueue.add(0);
		exitQueue.add(0);
		reLoginQueue.add(0);
		initSdkQueue.add(0);
		innerEventObserverQueue.add(0);
		queryCertInfoQueue.add(0);
		openCertWindowQueue.add(0);
	}
}
