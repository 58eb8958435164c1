/*
 * Lazily builds one shared Gson whose String handling turns JSON null into an empty string. The
 * holder is created once under a class lock. The Gson is built on the first getGson call, with a
 * factory that supplies the custom adapter only for String.
 */
package app.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class GsonHolder {
    public static GsonHolder instance;
    public static Gson gson;

    public static GsonHolder getInstance() {
        synchronized (GsonHolder.class) {
            if (instance == null) {
                instance = new GsonHolder();
            }
        }
        return instance;
    }

    public Gson getGson() {
        if (gson == null) {
            gson = new GsonBuilder().registerTypeAdapterFactory(new StringAdapterFactory<>()).create();
        }
        return gson;
    }

    public class EmptyStringAdapter extends TypeAdapter<String> {
        @Override
        public void write(JsonWriter out, String value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else {
                out.value(value);
            }
        }

        @Override
        public String read(JsonReader in) throws IOException {
            // A null token is consumed and read as "", so a field like "name": null deserializes
            // to an empty string instead of null.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return "";
            } else {
                // nextString also accepts a number token and returns its text, so 42 reads as
                // "42".
                return in.nextString();
            }
        }
    }

    public class StringAdapterFactory<T> implements TypeAdapterFactory {

        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            Class<T> rawType = (Class<T>) type.getRawType();
            if (rawType != String.class) {
                // Returning null for any other type lets Gson fall back to its other adapters.
                return null;
            }
            return (TypeAdapter<T>) new EmptyStringAdapter();
        }
    }
}
