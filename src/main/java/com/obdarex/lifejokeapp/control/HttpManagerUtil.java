/*
 * HTTP client for three JSON web APIs. Each public method builds a query string, calls the private
 * get() helper, and copies the items of one JSON array into model objects. get() adds the apikey
 * header when a key is given, rejects any status other than 200, and parses the UTF-8 body as one
 * JSON object. Every exception is caught in the public method, logged with the url and turned into
 * null, so callers must check for null as well as for an empty list. These calls block on the
 * network, so callers such as BookListTask run them in the background.
 */
package com.obdarex.lifejokeapp.control;

import android.util.Log;

import com.obdarex.lifejokeapp.model.BookModel;
import com.obdarex.lifejokeapp.model.LifeHealthModel;
import com.obdarex.lifejokeapp.model.PicJokeModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * GET requests to the web APIs. Each returns the parsed list, or null on any failure: no
 * connection, an HTTP error status or malformed JSON. page and num ask for items
 * (page-1)*num+1 .. page*num.
 */
public class HttpManagerUtil {

	private static final String TAG = "HttpManagerUtil";

	/**
	 * Articles of the wxhot API; the key goes as the apikey header.
	 */
	public static List<LifeHealthModel> requestWeixin(String url, String page, String num, String key) {
		try {
			// Values are appended as given. For example, page 2 with num 10 requests
			// url?num=10&page=2.
			JSONArray items = get(url + "?num=" + num + "&page=" + page, key).getJSONArray("newslist");
			List<LifeHealthModel> list = new ArrayList<LifeHealthModel>();
			for (int i = 0; i < items.length(); i++) {
				JSONObject item = items.getJSONObject(i);
				LifeHealthModel model = new LifeHealthModel();
				// A missing field does not fail the item, because optString returns a default
				// instead of throwing.
				model.setTitle(item.optString("title"));
				model.setDescription(item.optString("description"));
				model.setUrl(item.optString("url"));
				model.setPicUrl(item.optString("picUrl"));
				model.setTime(item.optString("ctime"));
				list.add(model);
			}
			return list;
		} catch (Exception e) {
			Log.w(TAG, "request failed: " + url, e);
			return null;
		}
	}

	/**
	 * Funny pictures of the showapi API; app id, secret and timestamp go as query parameters.
	 */
	public static List<PicJokeModel> requestPicJokeContent(String url, String num, String page,
			String appId, String secret, String timestamp) {
		try {
			// No apikey header is sent here (key is null), because the credentials travel in the
			// query. The items sit two levels deep, under showapi_res_body and then contentlist.
			JSONArray items = get(url + "?showapi_appid=" + appId + "&showapi_sign=" + secret
					+ "&showapi_timestamp=" + timestamp + "&page=" + page + "&maxResult=" + num, null)
					.getJSONObject("showapi_res_body").getJSONArray("contentlist");
			List<PicJokeModel> list = new ArrayList<PicJokeModel>();
			for (int i = 0; i < items.length(); i++) {
				JSONObject item = items.getJSONObject(i);
				PicJokeModel model = new PicJokeModel();
				model.setTitle(item.optString("title"));
				model.setImg(item.optString("img"));
				list.add(model);
			}
			return list;
		} catch (Exception e) {
			Log.w(TAG, "request failed: " + url, e);
			return null;
		}
	}

	/**
	 * The content entries of one book; the key goes as the apikey header.
	 */
	public static List<BookModel> requestBookContent(String url, String bookId, String key) {
		// The book id becomes the only query parameter, and the answer is parsed exactly like the
		// book list, from its "list" array.
		return requestBookList(url + "?id=" + bookId, key);
	}

	/**
	 * The list of books, in the form of requestBookContent; both answer with a list of books.
	 */
	public static List<BookModel> requestBookList(String url, String key) {
		try {
			// A body without a "list" array throws JSONException, which the catch below turns into
			// null.
			JSONArray items = get(url, key).getJSONArray("list");
			List<BookModel> list = new ArrayList<BookModel>();
			for (int i = 0; i < items.length(); i++) {
				JSONObject item = items.getJSONObject(i);
				BookModel model = new BookModel();
				model.setId(item.optString("id"));
				model.setName(item.optString("name"));
				model.setAuthor(item.optString("author"));
				model.setTime(item.optString("time"));
				model.setImg(item.optString("img"));
				model.setSummary(item.optString("summary"));
				list.add(model);
			}
			return list;
		} catch (Exception e) {
			Log.w(TAG, "request failed: " + url, e);
			return null;
		}
	}

	private static JSONObject get(String url, String key) throws IOException, JSONException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			if (key != null) {
				connection.setRequestProperty("apikey", key);
			}
			// getResponseCode sends the request, so the header has to be set before this line.
			int code = connection.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK) {
				// Thrown as an IOException so that the caller's catch turns an HTTP error into
				// null like any other failure.
				throw new IOException("HTTP " + code);
			}
			BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
			StringBuilder text = new StringBuilder();
			String line;
			while ((line = reader.readLine()) != null) {
				// Line breaks are put back as newline characters, which the JSON parser skips
				// between tokens.
				text.append(line).append('\n');
			}
			reader.close();
			return new JSONObject(text.toString());
		} finally {
			// disconnect runs even when the status check or the parsing throws.
			connection.disconnect();
		}
	}
}
