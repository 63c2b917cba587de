/*
 * Base for a JSON POST request that runs as a Runnable. run lowers the thread priority, calls the
 * callback's onStart and adds a Volley request to the given queue. The ResponseListener passes the
 * reply to the subclass's parseResponse before onSuccess, and the ErrorListener reports failures.
 * Both listeners read listener from this task.
 */
package vn.branovex.etheme.maker.manager.download;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.RequestQueue;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import egame.launcher.dev.emakerlib.b.AppConfig;

public abstract class JsonRequestTask implements Runnable {

	public static final String searchUrl = AppConfig.baseUrl + "/search/images?v=1.0";

	/**
	 * Held weakly, so get() returns null once the context has been collected, and subclasses
	 * reading it must allow for that.
	 */
	protected WeakReference<Context> contextRef;
	protected RequestQueue queue;
	protected ResultCallback listener;
	protected JsonObjectRequest request;
	protected String url;

	public JsonRequestTask(Context context, RequestQueue queue, ResultCallback listener, String url) {
		contextRef = new WeakReference<Context>(context);
		this.listener = listener;
		this.url = url;
		this.queue = queue;
	}

	protected void execute() {
		request = new JsonObjectRequest(Request.Method.POST, url, new ResponseListener(this), new ErrorListener(this));
		// A 5000 ms timeout with zero retries and a backoff of 1.0 means each request gets exactly
		// one attempt.
		request.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0f));
		request.setTag("EVRequest");
		queue.add(request);
	}

	protected abstract void parseResponse(JSONObject response) throws JSONException;

	@Override
	public void run() {
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
		if (listener != null) {
			listener.onStart();
		}
		// onStart always fires before the request is queued, on whichever thread runs this task.
		this.execute();
	}
}
