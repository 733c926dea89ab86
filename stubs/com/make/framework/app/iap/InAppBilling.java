// Stand-in for the Google Play store as the maker's framework reaches it. The categories and packs
// come from the app's R.array class: category_N_name = {item count, free count}, package_N_name =
// the categories that pack N (product id showPackageNames[N]) holds. The store answers every
// purchase unpaid; only a test's own call (setOwnedByStore) makes the store report a pack owned.
// What the app has applied is kept in SharedPreferences.
package com.make.framework.app.iap;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class InAppBilling {
    /** Told when a pack becomes owned. */
    public interface Listener {
        void IAB_Succeeded();
    }

    private static InAppBilling instance;
    private final Map<String, Category> categories = new LinkedHashMap<String, Category>();
    private final String[] productIds;
    private final SharedPreferences owned;
    private final Set<String> storeOwned = new HashSet<String>();
    private Listener listener;

    private InAppBilling(Context context, Class<?> arrays, String[] productIds) {
        this.productIds = productIds;
        owned = context.getSharedPreferences("iab", 0);
        TreeMap<Integer, Field> categoryFields = new TreeMap<Integer, Field>();
        TreeMap<Integer, Field> packFields = new TreeMap<Integer, Field>();
        for (Field f : arrays.getFields()) {
            String[] parts = f.getName().split("_", 3);
            if (parts.length == 3 && parts[0].equals("category")) {
                categoryFields.put(Integer.parseInt(parts[1]), f);
            } else if (parts.length == 3 && parts[0].equals("package")) {
                packFields.put(Integer.parseInt(parts[1]), f);
            }
        }
        try {
            for (Field f : categoryFields.values()) {
                String[] values = context.getResources().getStringArray(f.getInt(null));
                categories.put(f.getName().split("_", 3)[2], new Category(Integer.parseInt(values[0]),
                        Integer.parseInt(values[1])));
            }
            for (Map.Entry<Integer, Field> pack : packFields.entrySet()) {
                for (String name : context.getResources().getStringArray(pack.getValue().getInt(null))) {
                    categories.get(name).packs.add(pack.getKey());
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public static void init(Context context, Class<?> arrays, String[] productIds) {
        instance = new InAppBilling(context, arrays, productIds);
    }

    public static InAppBilling getInstance() {
        return instance;
    }

    public static Category getCategory(String name) {
        return instance.categories.get(name);
    }

    public static String[] getCategoriesNames() {
        return instance.categories.keySet().toArray(new String[0]);
    }

    public static boolean isShowADs() {
        for (int i = 0; i < instance.productIds.length; i++) {
            if (instance.isOwned(i)) {
                return false;
            }
        }
        return true;
    }

    public boolean isOwned(int pack) {
        return owned.getBoolean(productIds[pack], false);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Asks the store to sell a pack: the stand-in answers unpaid and nothing changes. */
    public void purchase(String productId) {
        Log.i("InAppBilling", "purchase of " + productId + " not paid");
    }

    /** Test only: the store now reports the pack owned, and the purchase reaches the app. */
    public void setOwnedByStore(String productId) {
        storeOwned.add(productId);
        apply(productId);
    }

    /** Re-applies what the store reports as owned. */
    public void restore(boolean debug) {
        for (String productId : storeOwned) {
            apply(productId);
        }
    }

    private void apply(String productId) {
        if (Arrays.asList(productIds).contains(productId)) {
            owned.edit().putBoolean(productId, true).commit();
            if (listener != null) {
                listener.IAB_Succeeded();
            }
        }
    }
}
