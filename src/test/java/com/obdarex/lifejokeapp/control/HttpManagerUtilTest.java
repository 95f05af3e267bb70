/*
 * Calls HttpManagerUtil's static request methods with real hosts' URLs; the proxy sends them to
 * the test server. Each test pins the query or apikey header that was sent and how the JSON answer
 * becomes model objects in order. The last test checks that an error status, cut-off JSON or a
 * body without the list all give null.
 */
package com.obdarex.lifejokeapp.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.obdarex.lifejokeapp.AppTest;
import com.obdarex.lifejokeapp.model.BookModel;
import com.obdarex.lifejokeapp.model.LifeHealthModel;
import com.obdarex.lifejokeapp.model.PicJokeModel;

import org.junit.Test;

import java.util.List;

public class HttpManagerUtilTest extends AppTest {

	@Test
	public void articlesArePagedAndParsedInOrder() {
		// The exact path?query key pins the query: arguments "2" and "10" must become
		// num=10&page=2, in that order, or the answer is 404.
		answers.put("/txapi/weixin/wxhot?num=10&page=2", articles(11, 12));
		List<LifeHealthModel> list = HttpManagerUtil.requestWeixin("http://apis.baidu.com/txapi/weixin/wxhot", "2", "10", "key");
		assertEquals(2, list.size());
		LifeHealthModel second = list.get(1);
		// All five fields of the second item are joined with "|" and checked at once.
		assertEquals("Article 12|About 12|http://example.com/12|http://example.com/12.png|day 12",
				second.getTitle() + "|" + second.getDescription() + "|" + second.getUrl() + "|"
						+ second.getPicUrl() + "|" + second.getTime());
		// The last argument goes out as the apikey header.
		assertEquals("key", apikeys.get(0));
	}

	@Test
	public void picturesSendAppIdSecretAndTimestampAndAreParsedInOrder() {
		answers.put("/341-2", "{\"showapi_res_body\":{\"contentlist\":"
				+ items("{\"title\":\"Picture %1$d\",\"img\":\"http://example.com/p%1$d.png\"}", 1, 2) + "}}");
		// From the query checked below, the arguments are URL, maxResult "10", page "3", app id,
		// sign and timestamp.
		List<PicJokeModel> list = HttpManagerUtil.requestPicJokeContent("http://route.showapi.com/341-2", "10", "3",
				"id", "secret", "20160301120000");
		assertEquals("Picture 1 http://example.com/p1.png, Picture 2 http://example.com/p2.png",
				list.get(0).getTitle() + " " + list.get(0).getImg() + ", " + list.get(1).getTitle() + " " + list.get(1).getImg());
		// The whole query string is compared, so the parameter order is part of what is checked.
		assertEquals("showapi_appid=id&showapi_sign=secret&showapi_timestamp=20160301120000&page=3&maxResult=10",
				requests.get(0).getQuery());
	}

	@Test
	public void bookContentsAreAskedByIdAndParsedInOrder() {
		// Items get ids "71" and "72", from "7" followed by the item number.
		answers.put("/tngou/book/show?id=7", "{\"list\":" + items("{\"id\":\"7%1$d\",\"name\":\"Chapter %1$d\","
				+ "\"author\":\"A\",\"summary\":\"S%1$d\",\"img\":\"http://example.com/b.png\",\"time\":\"T\"}", 1, 2) + "}");
		List<BookModel> list = HttpManagerUtil.requestBookContent("http://apis.baidu.com/tngou/book/show", "7", "key");
		assertEquals(2, list.size());
		BookModel second = list.get(1);
		assertEquals("72|Chapter 2|A|S2|http://example.com/b.png|T", second.getId() + "|" + second.getName() + "|"
				+ second.getAuthor() + "|" + second.getSummary() + "|" + second.getImg() + "|" + second.getTime());
		assertEquals("key", apikeys.get(0));
	}

	@Test
	public void anErrorStatusMalformedJsonOrAMissingListGiveNull() {
		answers.put("/txapi/weixin/wxhot", articles(1, 2));
		// A 500 with a valid body must still give null.
		status = 500;
		assertNull(HttpManagerUtil.requestWeixin("http://apis.baidu.com/txapi/weixin/wxhot", "1", "10", "key"));
		status = 200;
		// Cut-off JSON gives null.
		answers.put("/341-2", "{\"showapi_res_body\":");
		assertNull(HttpManagerUtil.requestPicJokeContent("http://route.showapi.com/341-2", "10", "1", "id", "s", "t"));
		// Valid JSON without "list" gives null.
		answers.put("/tngou/book/list", "{\"status\":false}");
		assertNull(HttpManagerUtil.requestBookList("http://apis.baidu.com/tngou/book/list", "key"));
	}
}
