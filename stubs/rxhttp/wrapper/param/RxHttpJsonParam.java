// Stand-in for RxHttp's JSON POST request: the added pairs form the JSON body.
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RxHttpJsonParam extends RxHttp {

    private final Map<String, Object> params = new LinkedHashMap<>();

    RxHttpJsonParam(String url) {
        super(url);
    }

    public RxHttpJsonParam add(String key, Object value) {
        params.put(key, value);
        return this;
    }

    @Override
    RequestBody body() {
        return RequestBody.create(new Gson().toJson(params), MediaType.get("application/json; charset=utf-8"));
    }
}
