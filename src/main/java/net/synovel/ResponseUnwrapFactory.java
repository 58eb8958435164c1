package net.synovel;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 自动解包 ApiResponse 的 Converter 工厂
 */
public final class ResponseUnwrapFactory extends Converter.Factory {

    /**
     * Parses an ApiResponse<T> body, also when wrapped in Response, as the whole ApiResponse<T>, so
     * the caller gets its code, message and data; every other type goes to the next factory.
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(
            Type type,
            Annotation[] annotations,
            Retrofit retrofit
    ) {
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) type;

            // 处理 Response<ApiResponse<T>> 的情况
            if (parameterizedType.getRawType() == Response.class) {
                // Only the first type argument is read; a non-parameterized argument leaves the
                // Response type unchanged.
                Type actualType = parameterizedType.getActualTypeArguments()[0];
                if (actualType instanceof ParameterizedType) {
                    parameterizedType = (ParameterizedType) actualType;
                }
            }

            // 处理 ApiResponse<T> 类型
            if (parameterizedType.getRawType() == com.qg.music.wanneng.net.Response.class) {
                // The server sends the wrapper itself, so its converter reads the body
                return retrofit.nextResponseBodyConverter(this, parameterizedType, annotations);
            }
        }

        // 其他情况交给下一个转换器
        return retrofit.nextResponseBodyConverter(this, type, annotations);
    }
}
