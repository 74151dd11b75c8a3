package com.dramevik.aware.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gson factory for values declared as the base type: a value is written through the adapter of
 * its own class. The base type names no concrete class to read into (the app declares no
 * subtype of DynamicModel), so an entry is skipped and reads as null instead of failing the whole
 * response.
 */
public class DynamicModelRuntimeTypeAdapterFactory<T> implements TypeAdapterFactory {

    private final Class<T> mBaseType;

    private DynamicModelRuntimeTypeAdapterFactory(Class<T> baseType) {
        mBaseType = baseType;
    }

    public static <T> DynamicModelRuntimeTypeAdapterFactory<T> of(Class<T> baseType) {
        return new DynamicModelRuntimeTypeAdapterFactory<>(baseType);
    }

    @Override
    public <R> TypeAdapter<R> create(final Gson gson, TypeToken<R> type) {
        if (type.getRawType() != mBaseType) {
            return null;
        }
        final TypeAdapterFactory skipPast = this;
        return new TypeAdapter<R>() {
            @Override
            @SuppressWarnings("unchecked")
            public void write(JsonWriter out, R value) throws IOException {
                if (value == null) {
                    out.nullValue();
                    return;
                }
                ((TypeAdapter<R>) gson.getDelegateAdapter(skipPast, TypeToken.get(value.getClass()))).write(out, value);
            }

            @Override
            public R read(JsonReader in) throws IOException {
                in.skipValue();
                return null;
            }
        };
    }
}
