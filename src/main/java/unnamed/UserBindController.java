/*
 * Sends account-binding and user-update requests as JSON POSTs to the commerce host. Each public
 * method builds a JSON body and resolves its path through getNewUrl against the host and the
 * controller's function name. It then passes the success and error listeners to the shared request
 * builder, so results reach the caller only through those listeners.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserBindController extends BaseNetController {
	/**
	 * Each request method passes one of these paths to getNewUrl.
	 */
	public static final String WX_BIND_PATH = StringDecoder.decode("");
	public static final String ALT_BIND_PATH = StringDecoder.decode("");
	public static final String EXTRA_PATH = StringDecoder.decode("");
	public static final String BIND_ACCOUNTS_PATH = StringDecoder.decode("");
	public static final String UPDATE_USER_PATH = StringDecoder.decode("");
	public static final String API_QUERY_USER_INFO = StringDecoder.decode("");
	public static final String API_LOGIN_BY_AD_HEAD = StringDecoder.decode("");
	
	public UserBindController(Context context) {
		super(context);
	}
	
	/**
	 * 绑定第三方账号信息
	 */
	public void bindWx(String socialNumber, String socialCode, String headurl, String nickname, Response.Listener<JSONObject> success, Response.ErrorListener fail) {
		JSONObject jsonObject = new JSONObject();
		// If a put fails, the error is printed and the request still goes out with whatever fields
		// were added.
		try {
			jsonObject.put(StringDecoder.decode(""), socialNumber);
			jsonObject.put(StringDecoder.decode(""), socialCode);
			jsonObject.put(StringDecoder.decode(""), headurl);
			jsonObject.put(StringDecoder.decode(""), nickname);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		requestBuilder().Url(getNewUrl(WX_BIND_PATH)).Json(jsonObject).Success(success).Fail(fail).Method(Request.Method.POST).build().request();
	}
	
	/**
	 * 更新账号信息，params 为要更新的字段
	 */
	public void updateUser(Map<String, String> params, Response.Listener<JSONObject> success, Response.ErrorListener fail) {
		// Every map entry becomes a top-level string field of the body, so an empty map posts an
		// empty object.
		JSONObject jsonObject = new JSONObject(params);
		requestBuilder().Url(getNewUrl(UPDATE_USER_PATH)).Json(jsonObject).Success(success).Fail(fail).Method(Request.Method.POST).build().request();
	}
	
	@Override
	public String getFunName() {
		return StringDecoder.decode("");
	}
	
	@Override
	public String getNewUrl(String path) {
		// Because getFunName is called here, an override of it changes every URL this controller
		// builds.
		return NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), getFunName(), path);
	}
	
	/**
	 * 多账号绑定
	 */
	public void bindAccounts(Map<String, String> accounts, Response.Listener<JSONObject> success, Response.ErrorListener fail) {
		// Each map entry becomes its own object with two fields, the key and then the value, in
		// the map's iteration order. An empty map posts an empty array. The array is sent through
		// JsonArray rather than Json.
		JSONArray jsonArray = new JSONArray();
		for (Map.Entry<String, String> entry : accounts.entrySet()) {
			JSONObject jsonObject = new JSONObject();
			try {
				jsonObject.put(StringDecoder.decode(""), entry.getKey());
				jsonObject.put(StringDecoder.decode(""), entry.getValue());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			jsonArray.put(jsonObject);
		}
		requestBuilder().Url(getNewUrl(BIND_ACCOUNTS_PATH)).JsonArray(jsonArray).Success(success).Fail(fail).Method(Request.Method.POST).build().request();
	}
}
