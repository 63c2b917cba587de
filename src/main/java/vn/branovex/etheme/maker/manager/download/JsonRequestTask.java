package vn.branovex.etheme.maker.manager.download;

import android.content.Context;

import com.a.a.a.m;
import com.a.a.t;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import egame.launcher.dev.emakerlib.b.AppConfig;

public abstract class JsonRequestTask implements Runnable {

	public static final String searchUrl = new StringBuilder(String.valueOf(AppConfig.baseUrl)).append("/search/images?v=1.0").toString();

	protected WeakReference<Context> contextRef;
	protected t queue;
	protected ResultCallback listener;
	protected m request;
	protected String url;

	public JsonRequestTask(Context context, t queue, ResultCallback listener, String url) {
		contextRef = new WeakReference<Context>(context);
		this.listener = listener;
		this.url = url;
		this.queue = queue;
	}

	protected void execute() {
		request = new m(1, url, new ResponseListener(this), new ErrorListener(this));
		request.a(new com.a.a.f(5000, 0, 1.0f));
		request.a((Object) "EVRequest");
		queue.a(request);
	}

	protected abstract void parseResponse(JSONObject response) throws JSONException;

	@Override
	public void run() {
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
		if (listener != null) {
			listener.onStart();
		}
		this.execute();
	}
}
