// Stand-in for RxHttp (rxhttp.wrapper.param.RxHttp): form POST to the domain over okhttp, answer parsed by Gson.
package rxhttp.wrapper.param;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class RxHttp {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();
    private static String domain = "";
    private final String path;
    private final FormBody.Builder form = new FormBody.Builder();

    private RxHttp(String path) {
        this.path = path;
    }

    public static void setDomain(String url) {
        domain = url == null ? "" : url;
    }

    public static RxHttp postForm(String path) {
        return new RxHttp(path);
    }

    public RxHttp add(String key, Object value) {
        form.add(key, value == null ? "" : String.valueOf(value));
        return this;
    }

    public <T> Observable<T> asClass(Class<T> type) {
        final String url = url();
        final FormBody body = form.build();
        return Observable.<T>create(emitter -> {
            try {
                Call call = CLIENT.newCall(new Request.Builder().url(url).post(body).build());
                emitter.setCancellable(call::cancel);
                try (Response response = call.execute()) {
                    ResponseBody responseBody = response.body();
                    if (!response.isSuccessful() || responseBody == null) {
                        throw new IOException("HTTP " + response.code() + " " + url);
                    }
                    T result = GSON.fromJson(responseBody.string(), type);
                    if (result == null) {
                        throw new JsonParseException("empty answer from " + url);
                    }
                    emitter.onNext(result);
                    emitter.onComplete();
                }
            } catch (Exception e) {
                emitter.tryOnError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    private String url() {
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        String p = path.startsWith("/") ? path.substring(1) : path;
        return domain.endsWith("/") ? domain + p : domain + "/" + p;
    }
}
