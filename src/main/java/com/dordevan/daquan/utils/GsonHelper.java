/*
 * Supplies a shared Gson that reads JSON null strings as "" but still writes Java null strings as
 * JSON null. getInstance creates one GsonHelper lazily under a class lock. getGson lazily builds
 * the static Gson with StringAdapterFactory registered.
 */
package com.dordevan.daquan.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class GsonHelper {
    public static Gson gson;
    public static GsonHelper instance;

    public static GsonHelper getInstance() {
        synchronized (GsonHelper.class) {
            if (instance == null)
                instance = new GsonHelper();
        }
        return instance;
    }

    public class StringAdapterFactory<T> implements TypeAdapterFactory {

        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            Class<T> rawType = (Class<T>) type.getRawType();
            // Returning null tells Gson this factory does not handle the type, so all non-String
            // types keep Gson's default adapters.
            if (rawType != String.class) {
                return null;
            }
            return (TypeAdapter<T>) new StringAdapter();
        }
    }

    // 将 null 字符串读为空串
    public class StringAdapter extends TypeAdapter<String> {
        @Override
        public String read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return "";
            }
            // nextString also accepts a JSON number and returns its text form.
            return reader.nextString();
        }

        @Override
        public void write(JsonWriter writer, String value) throws IOException {
            if (value == null) {
                writer.nullValue();
                return;
            }
            writer.value(value);
        }
    }

    public Gson getGson() {
        // gson is static, so every GsonHelper shares the first Gson built here.
        if (gson == null)
            gson = new GsonBuilder()
                .registerTypeAdapterFactory(
                    new StringAdapterFactory<String>()).create();
        return gson;
    }
}
