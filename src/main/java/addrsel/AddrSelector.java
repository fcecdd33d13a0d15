/*
 * Builds an in-memory province, city and district tree from a JSON array of areas in the app's
 * assets, once per process. getInstance creates the singleton and loads it on its first call;
 * later calls ignore the context. Each item is filed under provinces, cities or areas by its
 * parent, so the file must list every parent before its children.
 */
package addrsel;

import android.content.Context;

import com.google.gson.Gson;
import com.qx.starenjoyplus.datajson.user.Area;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 省市区数据，来自 assets/regions.json（父级在前的地区列表）
public class AddrSelector {
	private static AddrSelector instance;

	public List<Region> provinces = new ArrayList<Region>();
	public Map<String, List<Region>> cities = new HashMap<String, List<Region>>();
	public Map<String, List<Region>> areas = new HashMap<String, List<Region>>();
	private boolean loaded;

	/**
	 * Synchronized so that two threads calling at once cannot both create and load. A failed load
	 * is not retried, and isLoaded then stays false.
	 */
	public static synchronized AddrSelector getInstance(Context context) {
		if (instance == null) {
			instance = new AddrSelector();
			instance.load(context);
		}
		return instance;
	}

	public static void init(Context context) {
		getInstance(context);
	}

	public boolean isLoaded() {
		return loaded;
	}

	private void load(Context context) {
		try {
			InputStreamReader reader = new InputStreamReader(context.getAssets().open("regions.json"), "UTF-8");
			for (Area.Areas a : new Gson().fromJson(reader, Area.Areas[].class)) {
				Region r = new Region();
				r.code = String.valueOf(a.area_id);
				r.name = a.area_name;
				String parent = String.valueOf(a.parent_id);
				if (a.parent_id == 0) {
					provinces.add(r);
					cities.put(r.code, new ArrayList<Region>());
				} else if (cities.containsKey(parent)) {
					cities.get(parent).add(r);
					areas.put(r.code, new ArrayList<Region>());
				} else {
					areas.get(parent).add(r);
				}
			}
			reader.close();
			loaded = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
