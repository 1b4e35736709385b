package gank.com.androidgamesdk.utils;

import com.google.gson.Gson;
import com.google.gson.JsonNull;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

public class GsonUtil{
	
	private Gson mGson = null;
	private static volatile GsonUtil mInstance;

	
	public GsonUtil() {
		super();
		if (mGson == null) {
			 mGson = new Gson();
		}
	}
	
	/**
	 * Lazy singleton with double-checked locking: the volatile field makes the unlocked first read
	 * see a fully constructed instance, and the second null check inside the lock stops two
	 * threads that both saw null from each creating an instance.
	 */
	public static GsonUtil getInstance() {
		if (mInstance == null) {
			synchronized (GsonUtil.class) {
				if (mInstance == null) {
					mInstance = new GsonUtil();
				}
			}
		}
		return mInstance;
	}
	
	
    public <T> T parserGsonToObject(String gson,Class<T> cls) {
        return new Gson().fromJson(gson, cls);  
	}

	/**
	 * A null object is written as the JSON literal null. If Gson throws JsonSyntaxException, the
	 * trace is printed and null is returned.
	 */
	public String toJson(Object object) {
		String gsonString = null;
		if (object==null) {
			gsonString = mGson.toJson(JsonNull.INSTANCE);
		} else {
			try {
				gsonString = mGson.toJson(object);
			} catch (JsonSyntaxException e) {
				e.printStackTrace();
			}
		}
		return gsonString;
	}
	
	/**
	 * 转成bean
	 * @param gsonString
	 * @param cls
	 * @return
	 */
	public <T> T gsonToBean(String gsonString, Class<T> cls) {
		T t = null;
		if (mGson != null) {
			t = mGson.fromJson(gsonString, cls);
		}
		return t;
	}
	
	/**
	 * 转成map的
	 * 
	 * gsonString
	 * @param cls 值的类型
	 * @return
	 */
	 public <T> Map<String, T> GsonToMaps(String gsonString, Class<T> cls) {
		       Map<String, T> map = null;
		       if (mGson != null) {
		    	   map = mGson.fromJson(gsonString, TypeToken.getParameterized(Map.class, String.class, cls).getType());
		       }
		       return map;
		}
	
	/**
	 * Returns null instead of throwing when the JSON does not parse, so callers must check for
	 * null and cast the result.
	 */
	public <T> Object fromJson(String json, Class<T> classOfT) {
        Object object = null;
        try {
            object = mGson.fromJson(json, (Type) classOfT);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return object;
    }

    public Object fromJson(String json, Type typeOfT) {
        Object object = null;
        try {
            object = mGson.fromJson(json, typeOfT);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return object;
    }


	
}
